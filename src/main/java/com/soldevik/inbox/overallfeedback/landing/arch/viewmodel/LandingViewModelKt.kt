package com.soldevik.inbox.overallfeedback.landing.arch.viewmodel
