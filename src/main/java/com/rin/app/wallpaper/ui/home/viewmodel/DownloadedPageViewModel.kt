package com.rin.app.wallpaper.ui.home.viewmodel

import android.app.Application
import app.data.dao.CacheDao
import androidx.lifecycle.AndroidViewModel
import kotlinx.coroutines.flow.flow
import storage.Database

/** The saved wallpapers: those with a "download_<id>" entry among the key values. */
class DownloadedPageViewModel(application: Application) : AndroidViewModel(application) {
    val downloads = flow {
        emit(
            CacheDao(Database.get(application)).getWallpapers(
                "SELECT wallpapers.* FROM wallpapers JOIN key_values ON key_values._key = 'download_' || wallpapers.id"
            )
        )
    }
}
