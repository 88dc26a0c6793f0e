package com.rin.app.wallpaper

import android.app.Application
import androidx.lifecycle.ViewModelProvider

/** Robolectric makes a new Application for each test; AndroidViewModelFactory keeps the first in a static, dropped here. */
class TestApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
    }
}
