package com.soldevik.guestapp.features.movein.help.arch.viewmodel

/**
 * Loads the CX agent, whose phone adds the call option.
 */
data object LoadData : MoveInHelpIntent()
