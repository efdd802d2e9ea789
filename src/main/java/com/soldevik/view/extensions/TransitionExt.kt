/*
 * Registers a TransitionListener built from lambdas on a Transition and returns the registered
 * listener. addListener takes one lambda per callback, each defaulting to a no-op, while the five
 * single-callback helpers wire one lambda and leave the other four callbacks empty. Every helper
 * builds an anonymous listener, adds it to the receiver, then returns it.
 */
package com.soldevik.view.extensions

import androidx.transition.Transition

/**
 * Callers pass only the callbacks they need by name, e.g. addListener(onTransitionEnd = { ... })
 * leaves the other four as empty lambdas.
 */
inline fun Transition.addListener(
    crossinline onTransitionStart: (Transition) -> Unit = {},
    crossinline onTransitionEnd: (Transition) -> Unit = {},
    crossinline onTransitionCancel: (Transition) -> Unit = {},
    crossinline onTransitionPause: (Transition) -> Unit = {},
    crossinline onTransitionResume: (Transition) -> Unit = {},
): Transition.TransitionListener {
    // crossinline lets the lambdas be called from this object's methods, which run later outside
    // the inlined call, and forbids non-local returns from them.
    object : Transition.TransitionListener {
        override fun onTransitionEnd(transition: Transition) = onTransitionEnd.invoke(transition)
        override fun onTransitionResume(transition: Transition) = onTransitionResume.invoke(transition)
        override fun onTransitionPause(transition: Transition) = onTransitionPause.invoke(transition)
        override fun onTransitionCancel(transition: Transition) = onTransitionCancel.invoke(transition)
        override fun onTransitionStart(transition: Transition) = onTransitionStart.invoke(transition)
    }.also {
        // it is a TransitionListener, not a lambda, so this resolves to Transition's own
        // addListener and does not recurse.
        addListener(it)
        // Because also is inline, this return leaves the whole function with the listener just
        // registered.
        return it
    }
}

/**
 * Only onTransitionStart runs the action; the other four callbacks do nothing.
 */
inline fun Transition.onTransitionStart(crossinline action: (Transition) -> Unit): Transition.TransitionListener {
    object : Transition.TransitionListener {
        /**
         * Each unused callback must still be overridden, here with an empty body.
         */
        override fun onTransitionEnd(transition: Transition) {}
        override fun onTransitionResume(transition: Transition) {}
        override fun onTransitionPause(transition: Transition) {}
        override fun onTransitionCancel(transition: Transition) {}
        override fun onTransitionStart(transition: Transition) = action(transition)
    }.also {
        addListener(it)
        return it
    }
}

/**
 * Only onTransitionEnd runs the action; the other four callbacks do nothing.
 */
inline fun Transition.onTransitionEnd(crossinline action: (Transition) -> Unit): Transition.TransitionListener {
    object : Transition.TransitionListener {
        override fun onTransitionEnd(transition: Transition) = action(transition)
        override fun onTransitionResume(transition: Transition) {}
        override fun onTransitionPause(transition: Transition) {}
        override fun onTransitionCancel(transition: Transition) {}
        override fun onTransitionStart(transition: Transition) {}
    }.also {
        addListener(it)
        return it
    }
}

/**
 * Only onTransitionCancel runs the action; the other four callbacks do nothing.
 */
inline fun Transition.onTransitionCancel(crossinline action: (Transition) -> Unit): Transition.TransitionListener {
    object : Transition.TransitionListener {
        override fun onTransitionEnd(transition: Transition) {}
        override fun onTransitionResume(transition: Transition) {}
        override fun onTransitionPause(transition: Transition) {}
        override fun onTransitionCancel(transition: Transition) = action(transition)
        override fun onTransitionStart(transition: Transition) {}
    }.also {
        addListener(it)
        return it
    }
}

/**
 * Only onTransitionPause runs the action; the other four callbacks do nothing.
 */
inline fun Transition.onTransitionPause(crossinline action: (Transition) -> Unit): Transition.TransitionListener {
    object : Transition.TransitionListener {
        override fun onTransitionEnd(transition: Transition) {}
        override fun onTransitionResume(transition: Transition) {}
        override fun onTransitionPause(transition: Transition) = action(transition)
        override fun onTransitionCancel(transition: Transition) {}
        override fun onTransitionStart(transition: Transition) {}
    }.also {
        addListener(it)
        return it
    }
}

/**
 * Only onTransitionResume runs the action; the other four callbacks do nothing.
 */
inline fun Transition.onTransitionResume(crossinline action: (Transition) -> Unit): Transition.TransitionListener {
    object : Transition.TransitionListener {
        override fun onTransitionEnd(transition: Transition) {}
        override fun onTransitionResume(transition: Transition) = action(transition)
        override fun onTransitionPause(transition: Transition) {}
        override fun onTransitionCancel(transition: Transition) {}
        override fun onTransitionStart(transition: Transition) {}
    }.also {
        // Registering before returning means the caller gets a listener already attached to this
        // transition.
        addListener(it)
        return it
    }
}
