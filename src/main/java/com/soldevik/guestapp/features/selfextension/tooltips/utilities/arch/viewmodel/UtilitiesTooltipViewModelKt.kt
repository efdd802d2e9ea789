package com.soldevik.guestapp.features.selfextension.tooltips.utilities.arch.viewmodel
