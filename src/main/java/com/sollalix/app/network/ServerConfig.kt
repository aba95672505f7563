/*
 * CloudApi reads baseUrl on every request and the property is mutable, so a new value affects the
 * next call.
 */
package com.sollalix.app.network

/**
 * Where the app's server is. The default is read from the system property "sollalix.server.url",
 * else this machine; tests and local runs point it at the stub server.
 */
object ServerConfig {
    var baseUrl: String = System.getProperty("sollalix.server.url") ?: "http://localhost:8787"
}
