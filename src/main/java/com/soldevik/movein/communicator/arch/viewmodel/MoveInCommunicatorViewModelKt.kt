package com.soldevik.movein.communicator.arch.viewmodel
