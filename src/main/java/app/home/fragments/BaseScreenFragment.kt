package app.home.fragments

import androidx.fragment.app.Fragment

/** Base of the tab screens that are not wallpaper lists. */
open class BaseScreenFragment : Fragment()
