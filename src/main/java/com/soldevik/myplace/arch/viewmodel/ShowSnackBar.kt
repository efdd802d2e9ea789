/*
 * MyPlaceUIEvent that holds a TextResource for the snackbar text; copy and equality come from the
 * data class.
 */
package com.soldevik.myplace.arch.viewmodel

import com.soldevik.core.platform.resources.TextResource

data class ShowSnackBar(val text: TextResource) : MyPlaceUIEvent()
