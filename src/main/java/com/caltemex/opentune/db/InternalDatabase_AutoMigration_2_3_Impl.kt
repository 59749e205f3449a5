package com.caltemex.opentune.db

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection

internal class InternalDatabase_AutoMigration_2_3_Impl : Migration(2, 3) {
  override fun migrate(connection: SQLiteConnection) {
    // The SQL of this schema step is not in the code.
  }
}
