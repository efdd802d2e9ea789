package com.soldevik.support.cleaning.schedulecleaning.sessionlist.arch.viewmodel

internal data object NavigateBack : SessionListUIEvent()
