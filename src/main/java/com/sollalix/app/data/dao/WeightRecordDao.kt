/*
 * Reads and edits weight records: Flow methods serve observers, and suspend methods serve one-off
 * reads and writes.
 */
package com.sollalix.app.data.dao

import com.sollalix.app.data.entity.WeightRecord
import java.time.LocalDate
import kotlinx.coroutines.flow.Flow

/**
 * The suspend methods are the ones whose Java form takes a Continuation and returns Object. The
 * Flow-returning methods are not suspend.
 */
interface WeightRecordDao {
    fun getAllRecords(): Flow<List<WeightRecord>>

    fun getAllRecordsAsc(): Flow<List<WeightRecord>>

    /**
     * Sync reads every record through this in one call before sending them all to the server.
     */
    suspend fun getAllRecordsOnce(): List<WeightRecord>

    suspend fun getRecordByDate(date: LocalDate): WeightRecord?

    fun getLatestRecordFlow(): Flow<WeightRecord?>

    suspend fun getLatestRecord(): WeightRecord?

    fun getRecordsBetween(startDate: LocalDate, endDate: LocalDate): Flow<List<WeightRecord>>

    /**
     * Sync inserts each remote record that is missing locally, and ignores the returned Long.
     */
    suspend fun insert(record: WeightRecord): Long

    suspend fun update(record: WeightRecord)

    suspend fun delete(record: WeightRecord)
}
