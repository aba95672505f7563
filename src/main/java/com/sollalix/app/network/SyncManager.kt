/*
 * Sends all local data in one POST and merges the server's reply back into Room. syncAll reads
 * records, goal and profile once and serialises them with the ToJson helpers, then parses the
 * reply with the FromJson helpers. Records are matched by recordKey; goal and profile are matched
 * by updatedAt. After a successful merge it stores the sync time; any exception, including a
 * missing token, becomes a failed Result.
 */
package com.sollalix.app.network

import android.content.Context
import com.sollalix.app.data.AppDatabase
import com.sollalix.app.data.entity.UserProfile
import com.sollalix.app.data.entity.WeightGoal
import com.sollalix.app.data.entity.WeightRecord
import java.io.IOException
import java.time.LocalDate
import org.json.JSONArray
import org.json.JSONObject

/**
 * Syncs this install's records, goal and profile with the logged-in account. The server keeps the
 * union of the records (one per date, time and weight) and the newer goal and profile, and answers
 * with them; what this install lacks, or holds in an older form, is written into Room.
 */
object SyncManager {
    suspend fun syncAll(context: Context): Result<Unit> = runCatching {
        // Without a token, an IOException ends the sync before any read or request.
        val token = AccountManager.getToken(context) ?: throw IOException("未登录")
        val db = AppDatabase.getDatabase(context)
        val recordDao = db.weightRecordDao()
        val goalDao = db.weightGoalDao()
        val profileDao = db.userProfileDao()

        val localRecords = recordDao.getAllRecordsOnce()
        val localGoal = goalDao.getGoalSync()
        val localProfile = profileDao.getProfileSync()
        val body = JSONObject()
            .put("records", JSONArray(localRecords.map { recordToJson(it) }))
            .put("goal", localGoal?.let { goalToJson(it) } ?: JSONObject.NULL)
            .put("profile", localProfile?.let { profileToJson(it) } ?: JSONObject.NULL)
        val account = CloudApi.request("POST", "/api/sync", body, token)

        // The set starts with the local keys and grows as remote records are added, so a key
        // repeated within the reply is inserted only once.
        val localKeys = localRecords.map { recordKey(it) }.toHashSet()
        val remoteRecords = account.optJSONArray("records") ?: JSONArray()
        for (i in 0 until remoteRecords.length()) {
            // A malformed entry throws here; records inserted before it stay in Room.
            val record = recordFromJson(remoteRecords.getJSONObject(i))
            // A remote record whose key matches a local one is skipped, even if its tags or note
            // differ.
            if (localKeys.add(recordKey(record))) recordDao.insert(record)
        }
        // The remote goal wins only if it is strictly newer. With equal updatedAt, for example 100
        // and 100, the local goal stays.
        account.optJSONObject("goal")?.let { goalFromJson(it) }?.let { goal ->
            if (localGoal == null || goal.updatedAt > localGoal.updatedAt) goalDao.setGoal(goal)
        }
        // The same rule applies to the profile: a strictly newer updatedAt, or no local profile.
        account.optJSONObject("profile")?.let { profileFromJson(it) }?.let { profile ->
            if (localProfile == null || profile.updatedAt > localProfile.updatedAt) profileDao.saveProfile(profile)
        }
        // This runs only after every write succeeded, so a failed sync leaves last_sync unchanged
        // and the view model's listener does not fire.
        AccountManager.setLastSyncTime(context, System.currentTimeMillis())
    }

    /** The same measurement on two installs: same date, time and weight. */
    private fun recordKey(record: WeightRecord): String = "${record.date}|${record.recordTime}|${record.weightKg}"

    private fun recordToJson(record: WeightRecord): JSONObject = JSONObject()
        .put("date", record.date.toString())
        .put("weight_kg", record.weightKg)
        .put("tags", record.tags)
        .put("note", record.note)
        .put("record_time", record.recordTime)
        .put("updated_at", record.updatedAt)

    /**
     * A missing date or weight_kg throws and fails the sync; the other fields default to "" or 0.
     */
    private fun recordFromJson(json: JSONObject): WeightRecord = WeightRecord(
        date = LocalDate.parse(json.getString("date")),
        weightKg = json.getDouble("weight_kg"),
        tags = json.optString("tags"),
        note = json.optString("note"),
        recordTime = json.optString("record_time"),
        updatedAt = json.optLong("updated_at")
    )

    private fun goalToJson(goal: WeightGoal): JSONObject = JSONObject()
        .put("target_weight_kg", goal.targetWeightKg)
        .put("start_weight_kg", goal.startWeightKg)
        .put("is_active", goal.isActive)
        .put("updated_at", goal.updatedAt)

    /**
     * is_active defaults to true when the field is absent.
     */
    private fun goalFromJson(json: JSONObject): WeightGoal = WeightGoal(
        targetWeightKg = json.getDouble("target_weight_kg"),
        startWeightKg = json.getDouble("start_weight_kg"),
        isActive = json.optBoolean("is_active", true),
        updatedAt = json.optLong("updated_at")
    )

    private fun profileToJson(profile: UserProfile): JSONObject = JSONObject()
        .put("height_cm", profile.heightCm)
        .put("display_name", profile.displayName)
        .put("gender", profile.gender)
        .put("age", profile.age)
        .put("updated_at", profile.updatedAt)

    /**
     * height_cm is required; the other fields default to "" or 0.
     */
    private fun profileFromJson(json: JSONObject): UserProfile = UserProfile(
        heightCm = json.getDouble("height_cm"),
        displayName = json.optString("display_name"),
        gender = json.optString("gender"),
        age = json.optInt("age"),
        updatedAt = json.optLong("updated_at")
    )
}
