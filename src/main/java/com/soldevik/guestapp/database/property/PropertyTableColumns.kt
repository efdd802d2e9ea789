/*
 * Holds the property table's id column name as a constant.
 */
package com.soldevik.guestapp.database.property

internal object PropertyTableColumns {
    const val ID = "id"
}
