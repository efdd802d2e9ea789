package com.soldevik.guestapp.features.movein.details.arch.viewmodel
