package app.viewmodel

import android.app.Activity
import android.app.Application
import android.app.WallpaperManager
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.data.dao.CacheDao
import app.data.dao.DaoHolder
import app.data.dao.EntityAdapter
import app.data.dao.SyncConfig
import com.rin.app.common.data.Favorite
import com.rin.app.common.data.KeyValue
import com.rin.app.wallpaper.R
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import storage.Database
import storage.InsertAdapter

/**
 * The previewed wallpaper (the "wallpaper_id" extra) and what the preview buttons do with it.
 * Outcomes go out on [eventFlow] as string resources; [stateFlow] is true while busy.
 */
class PreviewViewModel(application: Application, state: SavedStateHandle) : AndroidViewModel(application) {
    private val database = Database.get(application)

    val wallpaperFlow = MutableStateFlow(DaoHolder(database).getWallpaper(state.get<Long>("wallpaper_id") ?: -1L))
    val liveWallpaperFlow = wallpaperFlow.map { it?.videoName }
    val stateFlow = MutableStateFlow(false)
    val eventFlow = MutableSharedFlow<Int>(extraBufferCapacity = 8)

    /** Saves the image into the app's files and lists it among the downloads. */
    fun onPrimaryAction() {
        val wallpaper = wallpaperFlow.value ?: return
        val app = getApplication<Application>()
        val file = File(app.filesDir, "downloads/" + File(wallpaper.path!!).name)
        file.parentFile!!.mkdirs()
        app.assets.open(wallpaper.path).use { input -> file.outputStream().use { input.copyTo(it) } }
        (CacheDao(database).keyValueSet as InsertAdapter).insert(listOf(KeyValue("download_${wallpaper.id}", file.path)))
        eventFlow.tryEmit(R.string.saved)
    }

    /** The lock screen action starts, like the home screen one, by showing the busy state. */
    fun onSecondaryAction() {
        stateFlow.value = true
    }

    /**
     * Sets the image as the lock screen ([lockScreen]) or home screen wallpaper off the main thread;
     * the busy state lasts until it is set.
     */
    fun handleActivityAction(activity: Activity, lockScreen: Boolean) {
        val which = if (lockScreen) WallpaperManager.FLAG_LOCK else WallpaperManager.FLAG_SYSTEM
        val context = activity.applicationContext
        val path = wallpaperFlow.value?.path
        viewModelScope.launch {
            val event = withContext(Dispatchers.IO) {
                try {
                    context.assets.open(path!!).use {
                        WallpaperManager.getInstance(context).setStream(it, null, true, which)
                    }
                    R.string.applied
                } catch (e: Exception) {
                    R.string.action_failed
                }
            }
            stateFlow.value = false
            eventFlow.tryEmit(event)
        }
    }

    /** Adds the wallpaper to the favourites, or takes it out again. */
    fun toggleFavourite() {
        val wallpaper = wallpaperFlow.value ?: return
        val favourite = SyncConfig(database).getFavorite(wallpaper.id)
        val added = favourite?.isFavourite != true
        EntityAdapter(database, 5).insert(listOf(Favorite(favourite?.id ?: 0L, wallpaper.id, added, System.currentTimeMillis())))
        eventFlow.tryEmit(if (added) R.string.favourite_added else R.string.favourite_removed)
    }
}
