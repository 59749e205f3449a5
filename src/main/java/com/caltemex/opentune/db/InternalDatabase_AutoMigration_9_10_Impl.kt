package com.caltemex.opentune.db

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection

internal class InternalDatabase_AutoMigration_9_10_Impl : Migration(9, 10) {
  override fun migrate(connection: SQLiteConnection) {
    // The SQL of this schema step is not in the code.
  }
}
