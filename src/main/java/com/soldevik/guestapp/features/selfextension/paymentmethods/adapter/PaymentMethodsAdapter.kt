package com.soldevik.guestapp.features.selfextension.paymentmethods.adapter
