/*
 * Failure type with no message or cause that extends Throwable directly rather than Exception.
 */
package com.soldevik.guestapp.features.home.support.arch.remote

class AddCommentException : Throwable()
