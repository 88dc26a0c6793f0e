package preferences

import android.content.Context
import android.content.SharedPreferences

/** The app's settings: "pagination" and "theme" (the night mode). */
class AppPreferences(private val context: Context) {
    fun sharedPreferences(): SharedPreferences = context.getSharedPreferences("settings", Context.MODE_PRIVATE)
}
