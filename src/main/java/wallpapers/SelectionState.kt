package wallpapers

/** Whether a wallpaper list is in multi-select mode. */
enum class SelectionState { NONE, SELECTED, UNSELECTED }
