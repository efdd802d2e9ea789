/*
 * Builds a Timeslot whose from and to default to the literal strings "from" and "to".
 */
package com.soldevik.support.cleaning.schedulecleaning.form.arch.viewmodel

internal fun createTimeslot(
    from: String = "from",
    to: String = "to",
) =
    Timeslot(from = from, to = to)
