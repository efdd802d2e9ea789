package com.soldevik.guestapp.features.home.inbox.items.action.selfextensionfailure.arch.viewmodel

object MakeCall : SelfExtensionFailureIntent()
