package com.soldevik.guestapp.features.movein.datetimeslotpicker.arch.viewmodel
