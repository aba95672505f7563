/*
 * Fetches update and config data with GET requests that send no token, each wrapped in a Result.
 */
package com.sollalix.app.network

/**
 * The update check and the app config (the about_* texts) served by the app's server.
 */
object UpdateChecker {
    suspend fun checkUpdate(versionCode: Int): Result<UpdateInfo> = runCatching {
        // has_update is required, so a reply without it fails the check; missing text fields
        // become empty strings.
        val json = CloudApi.request("GET", "/api/update?version_code=$versionCode", null, null)
        UpdateInfo(
            has_update = json.getBoolean("has_update"),
            version_name = json.optString("version_name"),
            changelog = json.optString("changelog"),
            force_update = json.optBoolean("force_update"),
            download_url = json.optString("download_url")
        )
    }

    suspend fun getAppConfig(): Result<Map<String, String>> = runCatching {
        val json = CloudApi.request("GET", "/api/config", null, null)
        // Every top-level key of the reply becomes one map entry, with its value read as a string.
        json.keys().asSequence().associateWith { json.getString(it) }
    }
}
