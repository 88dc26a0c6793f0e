package viewmodel

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import wallpapers.SelectionState

/** The selection view model: the list's multi-select state and the selected wallpaper ids. */
class WallpaperViewModel : ViewModel() {
    val selectionState = MutableStateFlow(SelectionState.NONE)
    val selected = HashMap<Long, Long>()

    fun toggleSelection(id: Long) {
        if (selected.remove(id) == null) selected[id] = id
    }

    fun setSelectionState(state: SelectionState) {
        selectionState.value = state
    }
}

/** The same view model under the name the fragments use. */
typealias SelectionViewModel = WallpaperViewModel
