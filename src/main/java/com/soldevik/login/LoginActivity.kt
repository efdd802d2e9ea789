/*
 * Hosts the login screens: it inflates the login layout through view binding and sets it as
 * content, with Hilt injecting its dependencies.
 */
package com.soldevik.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.soldevik.login.databinding.ActivityLoginNewBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LoginActivity : Hilt_LoginActivity() {

    /**
     * NONE skips locking, so binding must only be read on the main thread, as onCreate does.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityLoginNewBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)
    }

    companion object {

        fun callingIntent(context: Context): Intent = Intent(context, LoginActivity::class.java)
    }
}
