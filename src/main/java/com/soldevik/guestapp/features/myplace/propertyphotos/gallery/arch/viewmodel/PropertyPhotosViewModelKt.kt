package com.soldevik.guestapp.features.myplace.propertyphotos.gallery.arch.viewmodel
