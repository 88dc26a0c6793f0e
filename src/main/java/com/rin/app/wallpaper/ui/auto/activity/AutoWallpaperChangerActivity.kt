package com.rin.app.wallpaper.ui.auto.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import embedded.EmbeddedWallpaperFragment

/** The auto wallpaper screen, opened from the settings: the wallpapers to pick from. */
class AutoWallpaperChangerActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, EmbeddedWallpaperFragment())
                .commit()
        }
    }
}
