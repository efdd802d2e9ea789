/*
 * Exception logged when no snackbar anchor container is found in the window.
 */
package com.soldevik.snackbar

class SnackbarAnchorException :
    Exception("Could not find CoordinatorLayout to place snackbar")
