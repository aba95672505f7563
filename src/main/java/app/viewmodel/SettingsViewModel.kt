/*
 * Holds the app's UI state as StateFlows and runs every action through task objects. Each write is
 * followed by a database reload. refresh is the single place where records, goal and profile are
 * read and where bmi, goalProgress and weightDelta are derived, so these always come from one
 * read. At start, init fills in defaults, syncs if enabled and checks for updates, each in its own
 * coroutine.
 */
package app.viewmodel

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.repository.WeightRepository
import com.sollalix.app.data.AppDatabase
import com.sollalix.app.data.entity.UserProfile
import com.sollalix.app.data.entity.WeightGoal
import com.sollalix.app.data.entity.WeightRecord
import com.sollalix.app.network.AccountManager
import com.sollalix.app.network.UpdateInfo
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import java.time.LocalDate

/**
 * The app's one view model: home, history and every settings page read its state and call its
 * actions. The state is reloaded from the database by [refresh] after each write.
 */
class SettingsViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Built once from the shared database's three DAOs; every read in refresh goes through it.
     */
    val repository: WeightRepository = AppDatabase.getDatabase(application).let { db ->
        WeightRepository(db.weightRecordDao(), db.weightGoalDao(), db.userProfileDao())
    }

    /** All records, newest first. */
    val records = MutableStateFlow<List<WeightRecord>>(emptyList())
    /**
     * The view model writes these through refresh; the UI only reads them.
     */
    val latestRecord = MutableStateFlow<WeightRecord?>(null)
    val goal = MutableStateFlow<WeightGoal?>(null)
    val profile = MutableStateFlow<UserProfile?>(null)

    /** The latest weight over the profile's height in metres squared; null without both. */
    val bmi = MutableStateFlow<Double?>(null)

    /** How far the latest weight has come from the goal's start towards its target, 0..1. */
    val goalProgress = MutableStateFlow(0f)

    /** The latest weight minus the goal's start weight; null without both. */
    val weightDelta = MutableStateFlow<Double?>(null)

    /**
     * showDialog is set only by onAddRecord, onDismissDialog and addRecord.
     */
    val showDialog = MutableStateFlow(false)
    val updateInfo = MutableStateFlow<UpdateInfo?>(null)
    val isChecking = MutableStateFlow(false)
    /**
     * isSaving is set to true in saveWeightRecord before its task runs; this class never sets it
     * back.
     */
    val isSaving = MutableStateFlow(false)

    /** The server's about_* texts; empty until loaded. */
    val appConfig = MutableStateFlow<Map<String, String>>(emptyMap())
    /**
     * It has no replay, so a message sent while nothing collects is lost.
     */
    val messages = MutableSharedFlow<String>()

    /** Each sync ends by storing its time ("last_sync"): what the cloud page's syncs wrote to Room is reloaded then. */
    private val syncListener = SharedPreferences.OnSharedPreferenceChangeListener { _, key -> if (key == "last_sync") refresh() }

    init {
        // Registered before any coroutine starts, so a last_sync write from the sync below
        // triggers a reload.
        application.getSharedPreferences("cloud_account", Context.MODE_PRIVATE).registerOnSharedPreferenceChangeListener(syncListener)
        // Defaults are written before the first refresh, so the first published state already
        // includes them.
        viewModelScope.launch {
            EnsureDefaultsTask(this@SettingsViewModel)()
            refresh()
        }
        // Sync starts only when the switch is on. It runs apart from the defaults job and is not
        // ordered against it, and each job ends with its own refresh.
        if (AccountManager.isSyncEnabled(application)) {
            viewModelScope.launch {
                SyncAllTask(application)()
                refresh()
            }
        }
        // The check at start is silent: only a found update shows.
        viewModelScope.launch { CheckUpdateTask(this@SettingsViewModel, false)() }
    }

    /**
     * Each call takes the first value of every repository flow in a new coroutine, then publishes
     * it. The derived values use only the latest record, goal and profile read in this same call.
     */
    fun refresh() {
        viewModelScope.launch {
            val latest = repository.latestRecord.first()
            val currentGoal = repository.goalFlow.first()
            val currentProfile = repository.profileFlow.first()
            records.value = repository.allRecords.first()
            latestRecord.value = latest
            goal.value = currentGoal
            profile.value = currentProfile
            // A height of 0 or less gives null instead of dividing by zero.
            bmi.value = if (latest != null && currentProfile != null && currentProfile.heightCm > 0) {
                // heightCm is a Double, so this division keeps fractions. For example, 175 cm
                // gives 1.75 m, and 70 kg / (1.75 × 1.75) gives about 22.86.
                val heightM = currentProfile.heightCm / 100
                latest.weightKg / (heightM * heightM)
            } else null
            // For example, start 80 and target 70 with latest 75 gives (80 − 75) / 10 = 0.5.
            // Latest 82 gives −0.2, clamped to 0, and 68 gives 1.2, clamped to 1. A gain goal also
            // works: start 60, target 70, latest 65 gives −5 / −10 = 0.5.
            goalProgress.value = if (latest != null && currentGoal != null) {
                val total = currentGoal.startWeightKg - currentGoal.targetWeightKg
                // When start equals target, progress is all or nothing: 1 at or below the target,
                // otherwise 0.
                if (total == 0.0) {
                    if (latest.weightKg <= currentGoal.targetWeightKg) 1f else 0f
                } else {
                    ((currentGoal.startWeightKg - latest.weightKg) / total).toFloat().coerceIn(0f, 1f)
                }
            } else 0f
            // Negative means below the start weight; for example, latest 75 with start 80 gives
            // −5.0.
            weightDelta.value = if (latest != null && currentGoal != null) {
                latest.weightKg - currentGoal.startWeightKg
            } else null
        }
    }

    fun onAddRecord() {
        showDialog.value = true
    }

    fun onDismissDialog() {
        showDialog.value = false
    }

    /** The add-record dialog's confirm: weight, date, tags, note, time ("HH:mm"). */
    fun addRecord(weight: Double, date: LocalDate, tags: String, note: String?, time: String) {
        // The dialog closes before saving starts, so it is gone even while the save is still
        // running.
        showDialog.value = false
        // A null note is stored as an empty string.
        viewModelScope.launch { saveWeightRecord(date, weight, tags, note ?: "", time) }
    }

    suspend fun saveWeightRecord(date: LocalDate, weightKg: Double, tags: String, note: String, recordTime: String?) {
        isSaving.value = true
        // A null recordTime becomes an empty string. The task takes the time before the note, the
        // reverse of this method's parameter order.
        SaveWeightRecordTask(this, date, weightKg, tags, recordTime ?: "", note)()
    }

    /** Deletes [record]. */
    suspend fun deleteRecord(record: WeightRecord) {
        // This is a suspend call, so the caller's coroutine waits for the task; nothing is
        // launched here.
        DeleteWeightRecordTask(this, record)()
    }

    suspend fun resetGoal(targetWeight: Double, startWeight: Double) {
        // The task gets the target first, then the start, matching this method's order.
        ResetGoalTask(this, targetWeight, startWeight)()
    }

    fun saveProfile(heightCm: Double, gender: String, displayName: String, age: Int) {
        // Launched in viewModelScope, so this returns at once, and the save is cancelled if the
        // view model is cleared.
        viewModelScope.launch { SaveProfileTask(this@SettingsViewModel, heightCm, gender, displayName, age)() }
    }

    /** The update check About asks for: "up to date" and failures show as messages. */
    fun checkForUpdates() {
        // Passing true is what separates this check from the silent one started in init, which
        // passes false.
        viewModelScope.launch { CheckUpdateTask(this@SettingsViewModel, true)() }
    }

    fun onUpdateDismiss() {
        // Clearing updateInfo drops the found update until a later check sets it again.
        updateInfo.value = null
    }

    fun loadAppConfig() {
        viewModelScope.launch { LoadAppConfigTask(this@SettingsViewModel)() }
    }

    /**
     * Both click handlers only reload state from the database.
     */
    fun onThemeClick() {
        refresh()
    }

    fun onModuleClick() {
        refresh()
    }
}
