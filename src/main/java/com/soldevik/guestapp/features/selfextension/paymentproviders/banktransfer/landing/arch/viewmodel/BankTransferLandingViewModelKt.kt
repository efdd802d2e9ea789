package com.soldevik.guestapp.features.selfextension.paymentproviders.banktransfer.landing.arch.viewmodel
