package com.soldevik.inbox.overallfeedback.categories.arch.viewmodel
