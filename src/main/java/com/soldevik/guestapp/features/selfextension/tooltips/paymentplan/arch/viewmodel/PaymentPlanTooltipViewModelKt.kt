package com.soldevik.guestapp.features.selfextension.tooltips.paymentplan.arch.viewmodel
