package com.rin.app.wallpaper

import android.app.Application
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.ViewModelProvider

/**
 * Robolectric makes a new Application for each test, but statics outlive it: the view model
 * factory keeps the first Application, and AppCompat keeps earlier tests' activities, which a
 * night mode change would recreate. Both are dropped here.
 */
class TestApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        (AppCompatDelegate::class.java.getDeclaredField("sActivityDelegates").apply { isAccessible = true }.get(null) as MutableCollection<*>).clear()
    }
}
