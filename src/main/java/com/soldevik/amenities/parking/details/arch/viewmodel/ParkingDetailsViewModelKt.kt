package com.soldevik.amenities.parking.details.arch.viewmodel
