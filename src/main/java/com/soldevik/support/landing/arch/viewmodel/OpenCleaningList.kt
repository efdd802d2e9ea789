/*
 * A SupportIntent singleton with no payload; as a data object, its toString prints its name.
 */
package com.soldevik.support.landing.arch.viewmodel

data object OpenCleaningList : SupportIntent()
