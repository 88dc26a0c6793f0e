package com.rin.app.wallpaper.ui.home.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import preferences.AppPreferences

/** The settings screen's stored values. */
class SettingPageViewModel(application: Application) : AndroidViewModel(application) {
    val preference: Any = AppPreferences(application)
    private val settings = (preference as AppPreferences).sharedPreferences()

    /** Whether the home list is split into pages; on until the user turns it off. */
    val paginationEnabled = MutableStateFlow(settings.getBoolean("pagination", true))

    fun setPagination(enabled: Boolean) {
        settings.edit().putBoolean("pagination", enabled).apply()
        paginationEnabled.value = enabled
    }

    fun saveNightMode(mode: Int) {
        settings.edit().putInt("theme", mode).apply()
    }
}
