package model

/** The same enum as wallpapers.SelectionState. */
typealias SelectionState = wallpapers.SelectionState
