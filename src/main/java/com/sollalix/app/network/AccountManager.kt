/*
 * Keeps the account's keys in one private SharedPreferences file, looked up from the given context
 * on every call, so any context of the app reaches the same values.
 */
package com.sollalix.app.network

import android.content.Context
import android.content.SharedPreferences

/**
 * The cloud account of this install, kept in the SharedPreferences "cloud_account": the email and
 * token of the logged-in account, whether sync is on, and the last sync time under "last_sync".
 */
object AccountManager {
    private const val PREFS_NAME = "cloud_account"
    private const val KEY_EMAIL = "email"
    private const val KEY_TOKEN = "token"
    private const val KEY_SYNC_ENABLED = "sync_enabled"
    private const val KEY_LAST_SYNC = "last_sync"

    private fun prefs(context: Context): SharedPreferences =
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    /**
     * apply makes the change visible in memory at once but may write it to disk later.
     */
    fun save(context: Context, email: String, token: String) {
        prefs(context).edit().putString(KEY_EMAIL, email).putString(KEY_TOKEN, token).apply()
    }

    fun getEmail(context: Context): String? = prefs(context).getString(KEY_EMAIL, null)

    fun getToken(context: Context): String? = prefs(context).getString(KEY_TOKEN, null)

    /**
     * Logged in means only that a token is stored; the server is not asked.
     */
    fun isLoggedIn(context: Context): Boolean = getToken(context) != null

    /**
     * Sync stays off until setSyncEnabled(true) is called.
     */
    fun isSyncEnabled(context: Context): Boolean = prefs(context).getBoolean(KEY_SYNC_ENABLED, false)

    fun setSyncEnabled(context: Context, enabled: Boolean) {
        prefs(context).edit().putBoolean(KEY_SYNC_ENABLED, enabled).apply()
    }

    /**
     * 0 means no sync has been recorded.
     */
    fun getLastSyncTime(context: Context): Long = prefs(context).getLong(KEY_LAST_SYNC, 0L)

    /**
     * Writing this key notifies listeners on this file; SettingsViewModel reloads its state in
     * response.
     */
    fun setLastSyncTime(context: Context, time: Long) {
        prefs(context).edit().putLong(KEY_LAST_SYNC, time).apply()
    }

    /** Forgets the account, its sync switch and its last sync time; the local data stays. */
    fun logout(context: Context) {
        // Every key lives in this file, so afterwards isLoggedIn is false and sync is off.
        prefs(context).edit().clear().apply()
    }
}
