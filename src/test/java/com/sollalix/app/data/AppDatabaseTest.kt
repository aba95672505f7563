/*
 * Checks AppDatabase and its three DAOs on the real database file. It covers the singleton,
 * insert, replace, update and delete by id, date ordering and range queries, single-row goal and
 * profile tables, and Flow queries emitting again after writes. Each test opens the database
 * through getDatabase. Teardown closes it, clears INSTANCE and deletes the file, so every test
 * starts empty.
 */
package com.sollalix.app.data

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.sollalix.app.data.entity.UserProfile
import com.sollalix.app.data.entity.WeightGoal
import com.sollalix.app.data.entity.WeightRecord
import java.time.LocalDate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {
    private lateinit var context: Context
    private lateinit var db: AppDatabase

    private val day1 = LocalDate.of(2024, 3, 1)
    private val day2 = LocalDate.of(2024, 3, 2)
    private val day3 = LocalDate.of(2024, 3, 10)

    @Before
    fun open() {
        context = ApplicationProvider.getApplicationContext()
        db = AppDatabase.getDatabase(context)
    }

    @After
    fun close() {
        db.close()
        AppDatabase.INSTANCE = null
        // Deleting the file keeps rows from reaching the next test, which reopens the same name.
        context.deleteDatabase("weight_tracker_db")
    }

    /**
     * Tags and note derive from kg, so rows with different weights differ in every field; an id of
     * 0 asks for a generated id.
     */
    private fun record(date: LocalDate, kg: Double, id: Long = 0) =
        WeightRecord(id = id, date = date, weightKg = kg, tags = "t$kg", note = "n$kg", recordTime = "08:00")

    private fun count(table: String): Int = runBlocking {
        // Raw query on the IO dispatcher; COUNT(*) yields one row with one column.
        withContext(Dispatchers.IO) {
            db.query("SELECT COUNT(*) FROM $table", null).use { it.moveToFirst(); it.getInt(0) }
        }
    }

    @Test
    fun getDatabaseIsOneInstanceInTheNamedFile() {
        assertSame(db, AppDatabase.getDatabase(context))
        runBlocking { db.weightRecordDao().insert(record(day1, 70.0)) }
        // The named file exists once the first write has happened.
        assertEquals(true, context.getDatabasePath("weight_tracker_db").exists())
    }

    @Test
    fun insertAssignsIdForZeroAndReplacesExistingId() = runBlocking {
        val dao = db.weightRecordDao()
        val first = dao.insert(record(day1, 70.0))
        val second = dao.insert(record(day2, 71.0))
        assertNotEquals(0L, first)
        assertNotEquals(first, second)

        // Inserting with an existing id replaces that row and returns the same id.
        val replaced = dao.insert(record(day3, 69.5, id = first))
        assertEquals(first, replaced)
        val all = dao.getAllRecordsOnce()
        // The order stays first, second even though first now holds the later date.
        assertEquals(listOf(first, second), all.map { it.id })
        // updatedAt is copied from the stored row because the test does not control it; every
        // other field must match the replacement.
        assertEquals(record(day3, 69.5, id = first).copy(updatedAt = all[0].updatedAt), all[0])
    }

    @Test
    fun updateAndDeleteMatchOnIdOnly() = runBlocking {
        val dao = db.weightRecordDao()
        val a = dao.insert(record(day1, 70.0))
        val b = dao.insert(record(day2, 71.0))

        // The row moves to day3, so a day1 lookup now finds nothing.
        dao.update(record(day3, 68.0, id = a))
        assertEquals(68.0, dao.getRecordByDate(day3)!!.weightKg, 0.0)
        assertEquals(a, dao.getRecordByDate(day3)!!.id)
        assertNull(dao.getRecordByDate(day1))

        // Only the id is matched: the other fields of the deleted record differ from the stored row.
        dao.delete(record(day1, 1.0, id = b))
        assertEquals(listOf(a), dao.getAllRecordsOnce().map { it.id })

        // An id with no row changes nothing.
        dao.update(record(day1, 50.0, id = 999))
        dao.delete(record(day1, 50.0, id = 999))
        assertEquals(listOf(a), dao.getAllRecordsOnce().map { it.id })
    }

    @Test
    fun queriesOrderAndFilterByDate() = runBlocking {
        val dao = db.weightRecordDao()
        assertNull(dao.getLatestRecord())
        assertNull(dao.getLatestRecordFlow().first())
        val day4 = day3.plusDays(1)
        val mid = dao.insert(record(day2, 71.0))
        val late = dao.insert(record(day3, 72.0))
        val early = dao.insert(record(day1, 70.0))
        // lateTwin shares day3 with late and has the higher id.
        val lateTwin = dao.insert(record(day3, 73.0))
        val outside = dao.insert(record(day4, 74.0))

        // getAllRecords is newest first and getAllRecordsAsc oldest first; the day3 pair sits
        // together in both.
        assertEquals(listOf(day4, day3, day3, day2, day1), dao.getAllRecords().first().map { it.date })
        assertEquals(listOf(day1, day2, day3, day3, day4), dao.getAllRecordsAsc().first().map { it.date })

        // Both ends are included; the day after the end is not.
        val between = dao.getRecordsBetween(day1, day3).first()
        assertEquals(setOf(early, mid, late, lateTwin), between.map { it.id }.toSet())
        assertEquals(listOf(day1, day2, day3, day3), between.map { it.date })
        assertEquals(listOf(mid), dao.getRecordsBetween(day2, day2).first().map { it.id })
        // Reversed bounds give an empty list rather than an error.
        assertEquals(emptyList<WeightRecord>(), dao.getRecordsBetween(day3, day1).first())

        // The newest date wins; on a same-date tie the higher id wins.
        dao.delete(record(day4, 74.0, id = outside))
        // With day4 gone, day3 is newest, and of its two rows the higher id, lateTwin, is
        // returned.
        assertEquals(lateTwin, dao.getLatestRecord()!!.id)
        assertEquals(lateTwin, dao.getLatestRecordFlow().first()!!.id)
        assertEquals(lateTwin, dao.getRecordByDate(day3)!!.id)
        val found = dao.getRecordByDate(day2)!!
        assertEquals(record(day2, 71.0, id = mid).copy(updatedAt = found.updatedAt), found)
        assertNull(dao.getRecordByDate(day1.minusDays(1)))
    }

    @Test
    fun goalAndProfileStaySingleRows() = runBlocking {
        val goals = db.weightGoalDao()
        val profiles = db.userProfileDao()
        assertNull(goals.getGoalSync())
        assertNull(profiles.getProfileSync())

        goals.setGoal(WeightGoal(targetWeightKg = 60.0, startWeightKg = 80.0))
        goals.setGoal(WeightGoal(targetWeightKg = 65.0, startWeightKg = 78.5, isActive = false))
        profiles.saveProfile(UserProfile(heightCm = 170.0, displayName = "A", gender = "male", age = 30))
        profiles.saveProfile(UserProfile(heightCm = 182.5, displayName = "B", gender = "female", age = 41))

        val goal = goals.getGoalSync()!!
        // The second setGoal overwrote the first: the single row has id 1 and the later values,
        // including isActive false.
        assertEquals(listOf(1, 65.0, 78.5, false), listOf(goal.id, goal.targetWeightKg, goal.startWeightKg, goal.isActive))
        assertEquals(goal, goals.getGoal().first())
        val profile = profiles.getProfileSync()!!
        assertEquals(listOf(1, 182.5, "B", "female", 41), listOf(profile.id, profile.heightCm, profile.displayName, profile.gender, profile.age))
        assertEquals(profile, profiles.getProfile().first())
        assertEquals(1, count("weight_goal"))
        assertEquals(1, count("user_profile"))
    }

    @Test
    fun flowsEmitAgainAfterAWrite() = runBlocking {
        val dao = db.weightRecordDao()
        // Unlimited channels let collectors send without waiting, so no emission is dropped while
        // the test does other work.
        val records = Channel<List<WeightRecord>>(Channel.UNLIMITED)
        val goals = Channel<WeightGoal?>(Channel.UNLIMITED)
        val profiles = Channel<UserProfile?>(Channel.UNLIMITED)
        val jobs = listOf(
            launch(Dispatchers.IO) { dao.getAllRecords().collect { records.send(it) } },
            launch(Dispatchers.IO) { db.weightGoalDao().getGoal().collect { goals.send(it) } },
            launch(Dispatchers.IO) { db.userProfileDao().getProfile().collect { profiles.send(it) } },
        )
        // Each flow first emits the current, empty state.
        records.next { it.isEmpty() }
        goals.next { it == null }
        profiles.next { it == null }

        val id = dao.insert(record(day1, 70.0))
        records.next { it.map { r -> r.id } == listOf(id) }
        dao.update(record(day1, 69.0, id = id))
        records.next { it.singleOrNull()?.weightKg == 69.0 }
        dao.delete(record(day1, 69.0, id = id))
        records.next { it.isEmpty() }
        db.weightGoalDao().setGoal(WeightGoal(targetWeightKg = 61.0))
        goals.next { it?.targetWeightKg == 61.0 }
        db.userProfileDao().saveProfile(UserProfile(displayName = "C"))
        profiles.next { it?.displayName == "C" }
        // The collectors never finish by themselves; cancelling them lets runBlocking return.
        jobs.forEach { it.cancel() }
    }

    /** Waits for the next emission that [matches], failing after a timeout. */
    private suspend fun <T> Channel<T>.next(matches: (T) -> Boolean) {
        // Emissions that don't match are consumed and skipped, so stale or repeated states don't
        // fail the wait; a TimeoutCancellationException fails it after 10 seconds.
        withTimeout(10_000) { while (!matches(receive())) { } }
    }
}
