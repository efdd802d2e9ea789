/*
 * Supplies the already built ReviewViewModel through the shared base factory.
 */
package com.soldevik.inappreview.arch.viewmodel

import com.soldevik.viewmodel.BaseViewModelFactory

class ReviewViewModelFactory(reviewViewModel: ReviewViewModel) :
    BaseViewModelFactory<ReviewViewModel>(reviewViewModel)
