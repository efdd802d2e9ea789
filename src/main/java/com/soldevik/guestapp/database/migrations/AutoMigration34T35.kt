/*
 * Room auto-migration spec that declares no callback override or annotations.
 */
package com.soldevik.guestapp.database.migrations

import androidx.room.migration.AutoMigrationSpec

class AutoMigration34T35 : AutoMigrationSpec
