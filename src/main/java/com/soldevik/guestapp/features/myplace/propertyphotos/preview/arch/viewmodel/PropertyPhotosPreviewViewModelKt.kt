package com.soldevik.guestapp.features.myplace.propertyphotos.preview.arch.viewmodel
