package com.soldevik.guestapp.features.selfextension.calendar.arch.viewmodel
