package com.caltemex.opentune.db

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection

internal class InternalDatabase_AutoMigration_10_11_Impl : Migration(10, 11) {
  override fun migrate(connection: SQLiteConnection) {
    // The SQL of this schema step is not in the code.
  }
}
