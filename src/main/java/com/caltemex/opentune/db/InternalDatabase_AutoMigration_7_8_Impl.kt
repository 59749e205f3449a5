package com.caltemex.opentune.db

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection

internal class InternalDatabase_AutoMigration_7_8_Impl : Migration(7, 8) {
  override fun migrate(connection: SQLiteConnection) {
    // The SQL of this schema step is not in the code.
  }
}
