/*
 * Sends JSON requests to the configured server and turns the replies into JSONObject values or
 * failures. login and register share auth, which posts the credentials and reads back the token.
 * request does the HTTP work off the main thread and also serves sync and the update checks. auth
 * never throws; every error becomes a failed Result.
 */
package com.sollalix.app.network

import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/** The server's answer to a login or a register: the account's token. */
data class AuthResponse(val token: String)

/**
 * The account calls of the app's server (at [ServerConfig.baseUrl]), JSON over HTTP.
 */
object CloudApi {
    /**
     * A connection not made within 10 s, or a reply that stalls for 15 s, throws a timeout, which
     * auth turns into a failed Result.
     */
    private const val CONNECT_TIMEOUT_MS = 10_000
    private const val READ_TIMEOUT_MS = 15_000

    suspend fun login(email: String, password: String): Result<AuthResponse> =
        auth("/api/login", email, password)

    suspend fun register(email: String, password: String): Result<AuthResponse> =
        auth("/api/register", email, password)

    private suspend fun auth(path: String, email: String, password: String): Result<AuthResponse> =
        runCatching {
            val body = JSONObject().put("email", email).put("password", password)
            AuthResponse(request("POST", path, body, null).getString("token"))
        }

    /**
     * Sends [body] (if any) to [path] and returns the JSON object answered. A status other than
     * 2xx fails with the server's "error" text.
     */
    internal suspend fun request(method: String, path: String, body: JSONObject?, token: String?): JSONObject =
        withContext(Dispatchers.IO) {
            val connection = URL(ServerConfig.baseUrl.trimEnd('/') + path).openConnection() as HttpURLConnection
            try {
                connection.requestMethod = method
                connection.connectTimeout = CONNECT_TIMEOUT_MS
                connection.readTimeout = READ_TIMEOUT_MS
                connection.setRequestProperty("Accept", "application/json")
                if (token != null) connection.setRequestProperty("Authorization", "Bearer $token")
                if (body != null) {
                    // doOutput must be set before the output stream is opened; calls without a
                    // body, such as the GETs, send nothing.
                    connection.doOutput = true
                    connection.setRequestProperty("Content-Type", "application/json; charset=utf-8")
                    connection.outputStream.use { it.write(body.toString().toByteArray(Charsets.UTF_8)) }
                }
                // Reading responseCode sends the request and waits for the status.
                val status = connection.responseCode
                // errorStream can be null when there is no error body; the empty text then yields
                // an empty JSONObject.
                val stream = if (status in 200..299) connection.inputStream else connection.errorStream
                val text = stream?.use { it.readBytes().toString(Charsets.UTF_8) } ?: ""
                // A body that is not valid JSON throws here, even with a 2xx status.
                val json = if (text.isBlank()) JSONObject() else JSONObject(text)
                // Without an "error" text the message falls back to the status, for example "HTTP
                // 500".
                if (status !in 200..299) throw IOException(json.optString("error").ifBlank { "HTTP $status" })
                json
            } finally {
                // disconnect runs both on success and on every exception.
                connection.disconnect()
            }
        }
}
