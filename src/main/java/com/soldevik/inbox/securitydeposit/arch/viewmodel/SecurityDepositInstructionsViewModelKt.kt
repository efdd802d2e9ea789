package com.soldevik.inbox.securitydeposit.arch.viewmodel
