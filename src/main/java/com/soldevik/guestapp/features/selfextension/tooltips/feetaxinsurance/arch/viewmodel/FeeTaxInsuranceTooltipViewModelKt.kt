package com.soldevik.guestapp.features.selfextension.tooltips.feetaxinsurance.arch.viewmodel
