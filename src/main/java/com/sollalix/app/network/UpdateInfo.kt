package com.sollalix.app.network

/**
 * The server's answer to the update check, under the server's own field names.
 */
data class UpdateInfo(
    val has_update: Boolean,
    val version_name: String,
    val changelog: String,
    val force_update: Boolean,
    val download_url: String
)
