package sorting

import com.rin.app.wallpaper.R

/** The orders a wallpaper list can be shown in, with the SQL ORDER BY term of each. */
enum class SortBy(val label: Int, val orderBy: String) {
    NEWEST(R.string.sort_newest, "date_added DESC"),
    OLDEST(R.string.sort_oldest, "date_added ASC"),
    NAME(R.string.sort_name, "name COLLATE NOCASE")
}
