/*
 * Splash screen that plays an intro MotionLayout animation, then asks SplashViewModel where to go
 * and routes the answer through Navigator. onCreate sets the window exit transition before
 * super.onCreate, inflates the binding and waits for the intro transition to reach R.id.end. Only
 * then does it start collecting uiEvents and send InitiateNavigation. The login destination plays
 * a second walkthrough transition before navigating, while reservations and home navigate at once.
 * Each transition listener is swapped for a no-op adapter once it has acted, so a later completion
 * cannot repeat its work.
 */
package com.soldevik.splash

import android.os.Bundle
import androidx.activity.viewModels
import androidx.annotation.VisibleForTesting
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.motion.widget.TransitionAdapter
import com.google.android.material.transition.platform.MaterialFadeThrough
import com.soldevik.navigation.Navigator
import com.soldevik.splash.arch.viewmodel.SplashUIEvent
import com.soldevik.splash.arch.viewmodel.SplashUIEvent.NavigateToHome
import com.soldevik.splash.arch.viewmodel.SplashUIEvent.NavigateToLoginFlow
import com.soldevik.splash.arch.viewmodel.SplashUIEvent.NavigateToReservations
import com.soldevik.splash.arch.viewmodel.SplashUIIntent.InitiateNavigation
import com.soldevik.splash.arch.viewmodel.SplashViewModel
import com.soldevik.splash.databinding.ActivitySplashBinding
import com.soldevik.splash.databinding.ActivitySplashBinding.inflate
import com.soldevik.viewmodel.safeLaunchWhenStarted
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode.NONE

@AndroidEntryPoint
class SplashActivity : Hilt_SplashActivity() {

    @Inject lateinit var navigator: Navigator

    private val viewModel: SplashViewModel by viewModels()

    /**
     * Created on first access in onCreate; lazy(NONE) applies no synchronization.
     */
    private val binding: ActivitySplashBinding by lazy(NONE) {
        inflate(layoutInflater)
    }

    /**
     * Shared empty listener installed to detach the active listeners after they have fired.
     */
    private val noOpTransitionAdapter = object : TransitionAdapter() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate and setContentView, so the window already carries the exit
        // transition when content is added.
        prepareWindowTransitions()
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        with(binding) {
            motionLayoutLogin.setTransitionListener(object : TransitionAdapter() {
                override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
                    if (currentId == R.id.end) {
                        // Replaced first, so a repeated completion at R.id.end cannot start a
                        // second collector or send the intent again.
                        motionLayoutLogin.setTransitionListener(noOpTransitionAdapter)
                        // Events are collected only after the intro animation reaches its end
                        // state, so no navigation happens mid-animation; the view model keeps none,
                        // so they are listened for before the intent asks for them.
                        viewModel.uiEvents.safeLaunchWhenStarted(this@SplashActivity) { handleUIEvent(it) }
                        viewModel.processIntent(InitiateNavigation)
                    }
                }
            })
        }
    }

    private fun prepareWindowTransitions() {
        val fadeThrough = MaterialFadeThrough().apply {
            addTarget(R.id.motion_layout_login)
            // With a 10 ms duration, the fade-through is effectively instant.
            duration = 10L
        }
        window.exitTransition = fadeThrough
    }

    @VisibleForTesting
    internal fun handleUIEvent(uiEvent: SplashUIEvent) {
        when (uiEvent) {
            // Login plays the walkthrough animation first; the other destinations navigate
            // immediately.
            NavigateToLoginFlow -> navigateToLoginFlow()
            NavigateToReservations -> navigator.goToReservations()
            NavigateToHome -> navigator.goToHome()
        }
    }

    private fun navigateToLoginFlow() {
        // Switches the MotionLayout from the intro transition to the walkthrough transition before
        // it is played.
        binding.motionLayoutLogin.setTransition(R.id.walkthrough_transition)
        binding.motionLayoutLogin.setTransitionListener(object : TransitionAdapter() {
            override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
                if (currentId == R.id.walkthrough_transition_end) {
                    navigator.goToLogin()
                    // Cleared after navigating, so goToLogin runs at most once per walkthrough.
                    binding.motionLayoutLogin.setTransitionListener(noOpTransitionAdapter)
                }
            }
        })
        binding.motionLayoutLogin.transitionToEnd()
    }
}
