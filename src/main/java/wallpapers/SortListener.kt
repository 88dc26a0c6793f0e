package wallpapers

import sorting.SortBy

/** A list that the sort sheet can reorder. */
interface SortListener {
    val sortBy: SortBy

    fun onSortSelected(sortBy: SortBy)
}
