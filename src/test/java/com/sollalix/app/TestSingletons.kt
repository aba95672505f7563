/*
 * Clears AndroidViewModelFactory's cached instance by reflection, setting the static _instance
 * field to null so the next request builds a fresh factory.
 */
package com.sollalix.app

import androidx.lifecycle.ViewModelProvider

/**
 * Robolectric gives each test a new Application, but AndroidViewModelFactory keeps the first one in
 * a static field, so a later test's view model would open an earlier test's database and prefs.
 */
fun resetViewModelFactory() {
    ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("_instance")
        .apply { isAccessible = true }.set(null, null)
}
