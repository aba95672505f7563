/*
 * Tests SettingsViewModel against a real Room database, Robolectric's main looper and a local
 * StubServer. Each test clears the database singleton and seeds rows if it needs them. It then
 * builds the view model and idles the main looper with waitUntil until the state flows reflect the
 * data, since the view model loads and saves in viewModelScope. Suspend calls go through
 * runInViewModel so they run in that same scope. Update and config tests point
 * ServerConfig.baseUrl at the stub server, and tearDown stops the server and restores the shared
 * URL.
 */
package app.viewmodel

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ApplicationProvider
import com.sollalix.app.data.AppDatabase
import com.sollalix.app.data.entity.UserProfile
import com.sollalix.app.data.entity.WeightGoal
import com.sollalix.app.data.entity.WeightRecord
import com.sollalix.app.network.ServerConfig
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class SettingsViewModelTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val db get() = AppDatabase.getDatabase(app)
    private var server: StubServer? = null
    /**
     * Captured before any test changes it, so tearDown can restore the global base URL.
     */
    private val defaultBaseUrl = ServerConfig.baseUrl

    @Before
    fun freshDatabase() {
        // A new INSTANCE is created from this test's Application on first use.
        AppDatabase.INSTANCE = null
    }

    @After
    fun tearDown() {
        server?.stop()
        ServerConfig.baseUrl = defaultBaseUrl
        AppDatabase.INSTANCE?.close()
        AppDatabase.INSTANCE = null
    }

    /** Runs the main looper (where viewModelScope resumes) until [condition] holds. */
    private fun waitUntil(condition: () -> Boolean) {
        // Fails after 10 seconds instead of hanging; idling runs queued view model work, and the
        // short sleep lets database and network threads progress between passes.
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition()) {
            assertTrue("timed out waiting", System.currentTimeMillis() < deadline)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    /** A view model whose start (defaults created, state loaded) has finished. */
    private fun startedViewModel(): SettingsViewModel {
        val viewModel = SettingsViewModel(app)
        // Both become non-null only after start, which creates a default goal and profile when
        // none are stored.
        waitUntil { viewModel.goal.value != null && viewModel.profile.value != null }
        return viewModel
    }

    private fun runInViewModel(viewModel: SettingsViewModel, block: suspend () -> Unit) {
        // Launched in viewModelScope so a suspend method runs as the view model's own calls do;
        // job.isCompleted covers the whole body.
        val job = viewModel.viewModelScope.launch { block() }
        waitUntil { job.isCompleted }
    }

    private fun startServer(latestVersionCode: Int): Int {
        val stub = StubServer(0, latestVersionCode, "2.0.0", "修复问题", false, mapOf("about_text" to "服务器文字"))
        server = stub
        // Port 0 lets the system pick a free port, which start returns and the base URL then uses.
        val port = stub.start()
        ServerConfig.baseUrl = "http://localhost:$port"
        return port
    }

    /**
     * A server reporting one more than this announces an update; an equal code means up to date.
     */
    private fun appVersionCode(): Int = app.packageManager.getPackageInfo(app.packageName, 0).versionCode

    @Test
    fun recordsNewestFirstAndBmiProgressDeltaFromLatestRecord() {
        runBlocking {
            db.userProfileDao().saveProfile(UserProfile(heightCm = 180.0, displayName = "小明"))
            db.weightGoalDao().setGoal(WeightGoal(targetWeightKg = 70.0, startWeightKg = 80.0))
            // Inserted out of date order, so newest-first order must come from the query and not
            // from insertion.
            db.weightRecordDao().insert(WeightRecord(date = LocalDate.of(2024, 1, 1), weightKg = 78.0))
            db.weightRecordDao().insert(WeightRecord(date = LocalDate.of(2024, 1, 3), weightKg = 75.0))
            db.weightRecordDao().insert(WeightRecord(date = LocalDate.of(2024, 1, 2), weightKg = 77.0))
        }
        val viewModel = startedViewModel()
        waitUntil { viewModel.records.value.size == 3 }

        // Worked through: the latest is 75 kg on Jan 3, BMI is 75 / 1.8² ≈ 23.15, progress from 80
        // to 70 is (80 − 75) / (80 − 70) = 0.5, and delta is 75 − 80 = −5.
        assertEquals(listOf(75.0, 77.0, 78.0), viewModel.records.value.map { it.weightKg })
        assertEquals(75.0, viewModel.latestRecord.value!!.weightKg, 0.0)
        assertEquals(75.0 / (1.8 * 1.8), viewModel.bmi.value!!, 1e-9)
        assertEquals(0.5f, viewModel.goalProgress.value, 1e-6f)
        assertEquals(-5.0, viewModel.weightDelta.value!!, 1e-9)
    }

    @Test
    fun goalProgressFollowsTheGoalsDirectionAndStaysWithinZeroToOne() {
        runBlocking { db.weightRecordDao().insert(WeightRecord(date = LocalDate.of(2024, 3, 1), weightKg = 65.0)) }
        val viewModel = startedViewModel()
        fun progressFor(start: Double, target: Double): Float {
            runBlocking { db.weightGoalDao().setGoal(WeightGoal(targetWeightKg = target, startWeightKg = start)) }
            // refresh is needed because the goal changed in the database after the view model
            // started.
            viewModel.refresh()
            waitUntil { viewModel.goal.value?.targetWeightKg == target && viewModel.goal.value?.startWeightKg == start }
            return viewModel.goalProgress.value
        }
        // Gaining from 60 to 70: 65 is half way.
        assertEquals(0.5f, progressFor(60.0, 70.0), 1e-6f)
        // Losing from 80 to 70 and already at 65: past the target, full.
        assertEquals(1f, progressFor(80.0, 70.0), 0f)
        // Losing from 60 to 50 but at 65: further away than the start, none.
        assertEquals(0f, progressFor(60.0, 50.0), 0f)
        // Start and target equal: full once at or below the target.
        assertEquals(1f, progressFor(65.0, 65.0), 0f)
    }

    @Test
    fun withoutRecordsThereIsNoBmiProgressOrDeltaAndDefaultsAreCreated() {
        val viewModel = startedViewModel()

        assertTrue(viewModel.records.value.isEmpty())
        assertNull(viewModel.latestRecord.value)
        assertNull(viewModel.bmi.value)
        // With no record there is no current weight, so progress falls back to 0 and BMI and delta
        // stay null.
        assertEquals(0f, viewModel.goalProgress.value, 0f)
        assertNull(viewModel.weightDelta.value)
        runBlocking {
            // The goal and profile created at start carry the entities' default values.
            assertEquals(WeightGoal().targetWeightKg, db.weightGoalDao().getGoalSync()!!.targetWeightKg, 0.0)
            assertEquals(UserProfile().heightCm, db.userProfileDao().getProfileSync()!!.heightCm, 0.0)
        }
    }

    @Test
    fun addRecordFromTheDialogSavesEveryFieldAndDeleteRemovesIt() {
        val viewModel = startedViewModel()
        viewModel.onAddRecord()
        assertTrue(viewModel.showDialog.value)

        // Tags arrive as one comma-joined string and are stored exactly as given.
        viewModel.addRecord(70.5, LocalDate.of(2024, 5, 6), "早餐后,运动后", "跑步", "07:30")
        // The dialog closes at once, before the asynchronous save ends, so records is awaited
        // separately.
        assertFalse(viewModel.showDialog.value)
        waitUntil { viewModel.records.value.size == 1 }

        val stored = runBlocking { db.weightRecordDao().getAllRecordsOnce() }.single()
        assertEquals(LocalDate.of(2024, 5, 6), stored.date)
        assertEquals(70.5, stored.weightKg, 0.0)
        assertEquals("早餐后,运动后", stored.tags)
        assertEquals("跑步", stored.note)
        assertEquals("07:30", stored.recordTime)
        assertEquals(stored, viewModel.latestRecord.value)
        assertFalse(viewModel.isSaving.value)

        runInViewModel(viewModel) { viewModel.deleteRecord(viewModel.records.value.single()) }
        waitUntil { viewModel.records.value.isEmpty() }
        assertNull(viewModel.latestRecord.value)
        assertTrue(runBlocking { db.weightRecordDao().getAllRecordsOnce() }.isEmpty())
    }

    @Test
    fun resetGoalStoresTargetAndStartAndClearsTheCelebrationFlag() {
        val celebration = app.getSharedPreferences("celebration", Context.MODE_PRIVATE)
        celebration.edit().putBoolean("goal_celebrated", true).commit()
        val viewModel = startedViewModel()

        runInViewModel(viewModel) { viewModel.resetGoal(targetWeight = 62.5, startWeight = 74.0) }
        // Awaiting the view model's goal shows the reset reached its state, not only the database.
        waitUntil { viewModel.goal.value?.targetWeightKg == 62.5 }

        val stored = runBlocking { db.weightGoalDao().getGoalSync() }!!
        assertEquals(62.5, stored.targetWeightKg, 0.0)
        assertEquals(74.0, stored.startWeightKg, 0.0)
        assertEquals(74.0, viewModel.goal.value!!.startWeightKg, 0.0)
        assertFalse(celebration.getBoolean("goal_celebrated", true))
    }

    @Test
    fun saveProfileStoresHeightNameGenderAndAge() {
        val viewModel = startedViewModel()

        // Arguments are height, gender, name and age, in that order.
        viewModel.saveProfile(182.0, "female", "小红", 28)
        waitUntil { viewModel.profile.value?.displayName == "小红" }

        val stored = runBlocking { db.userProfileDao().getProfileSync() }!!
        assertEquals(182.0, stored.heightCm, 0.0)
        assertEquals("小红", stored.displayName)
        assertEquals("female", stored.gender)
        assertEquals(28, stored.age)
    }

    @Test
    fun updateFoundAtStartIsShownWithoutAskingAndCanBeDismissed() {
        startServer(appVersionCode() + 1)
        // Built directly instead of through startedViewModel: the update check run at start is
        // what fills updateInfo.
        val viewModel = SettingsViewModel(app)

        waitUntil { viewModel.updateInfo.value != null }
        assertEquals("2.0.0", viewModel.updateInfo.value!!.version_name)
        assertEquals("修复问题", viewModel.updateInfo.value!!.changelog)
        assertFalse(viewModel.isChecking.value)

        viewModel.onUpdateDismiss()
        assertNull(viewModel.updateInfo.value)
    }

    @Test
    fun checkForUpdatesReportsUpToDateAndFailureAsMessages() {
        startServer(appVersionCode())
        val viewModel = startedViewModel()
        val messages = mutableListOf<String>()
        // UNDISPATCHED starts collecting before launch returns, so no message from the next call
        // is missed.
        viewModel.viewModelScope.launch(start = CoroutineStart.UNDISPATCHED) {
            viewModel.messages.collect { messages.add(it) }
        }

        viewModel.checkForUpdates()
        waitUntil { messages.size == 1 }
        assertEquals("✅ 当前已是最新版本", messages[0])
        assertNull(viewModel.updateInfo.value)

        // With the server stopped the request fails, and the failure arrives as a message, not an
        // exception.
        server!!.stop()
        server = null
        viewModel.checkForUpdates()
        waitUntil { messages.size == 2 }
        assertTrue(messages[1], messages[1].startsWith("❌ 检查更新失败"))
        assertFalse(viewModel.isChecking.value)
    }

    @Test
    fun loadAppConfigTakesTheServersAboutTexts() {
        startServer(appVersionCode())
        val viewModel = startedViewModel()

        viewModel.loadAppConfig()
        waitUntil { viewModel.appConfig.value.isNotEmpty() }
        // The map is taken whole from the server's config entries.
        assertEquals(mapOf("about_text" to "服务器文字"), viewModel.appConfig.value)
    }
}
