package base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

/** Fragment base whose subclasses build their view in the two-argument onCreateView. */
abstract class BaseFragment : Fragment() {
    /** Wallpapers on one page of a paged list. */
    val pages = 198

    abstract fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        onCreateView(inflater, container)
}
