/*
 * Declares an empty class with no members or behavior.
 */
package com.soldevik.guestapp.features.router.arch.viewmodel

class RouterViewModelKt {
}
