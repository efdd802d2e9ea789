package com.soldevik.guestapp.features.selfextension.main.prompt.arch.viewmodel
