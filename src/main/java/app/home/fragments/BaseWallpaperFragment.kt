/*
 * Makes a wallpaper grid multi-selectable: onWallpaperSelected, and clicks made while the state is
 * SELECTED, toggle wallpaper ids in the view model that subclasses supply through getStateHolder,
 * then refresh the counter and only the changed adapter row. Subclasses also supply
 * clearSelection. Two view-lifecycle collectors on selectionState keep the counter and the
 * state-dependent UI in step.
 */
package app.home.fragments

import adapters.WallpaperAdapter
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.lifecycleScope
import com.rin.app.common.data.Wallpaper
import com.rin.app.wallpaper.ui.home.activity.MainActivity
import java.util.HashMap
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import model.SelectionState
import nl.joery.animatedbottombar.AnimatedBottomBar
import viewmodel.SelectionViewModel

abstract class BaseWallpaperFragment : WallpaperBaseFragment() {
    companion object{
        const val DEFAULT_COUNT = 0
    }

    /**
     * Starts disabled, so it takes no back presses until something enables it; once enabled, back
     * clears the selection instead of leaving the screen.
     */
    val backCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            clearSelection()
        }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // Only switches the state to UNSELECTED; the chosen ids are not cleared here.
        binding.backButton.throttleClick {
            getStateHolder().setSelectionState(SelectionState.UNSELECTED)
        }

        binding.deleteButton.throttleClick {
            clearSelection()
            backCallback.handleOnBackPressed()
        }

        // Both collectors live in the view lifecycle scope, so they stop with the view;
        // collectLatest drops unfinished work for an older state.
        viewLifecycleOwner.lifecycleScope.launch {
            getStateHolder().selectionState.collectLatest {
                updateCount()
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            getStateHolder().selectionState.collectLatest { SelectionStateContinuation(this@BaseWallpaperFragment, null).invoke(it, null) }
        }
    }

    /**
     * ViewLazyInit hands this map to WallpaperAdapter, so the adapter and the counter both read
     * getStateHolder().selected; final keeps subclasses from changing that source.
     */
    final override fun createArgumentMap(): HashMap<Long, Long> {
        return getStateHolder().selected
    }

    abstract fun clearSelection()

    abstract fun getStateHolder(): SelectionViewModel

    /**
     * Null when the fragment is detached or its host is not MainActivity.
     */
    fun getBottomNavigationBar(): AnimatedBottomBar? {
        val activity = activity
        return if (activity is MainActivity) {
            activity.getBinding().bottomNavigationBar
        } else {
            null
        }
    }

    /**
     * Toggle first so the counter and the redrawn row at index both reflect the new selection,
     * then enter SELECTED.
     */
    override fun onWallpaperSelected(view: AppCompatImageView?, index: Int, wallpaper: Wallpaper) {
        getStateHolder().toggleSelection(wallpaper.id)
        updateCount()
        getStateHolder().setSelectionState(SelectionState.SELECTED)
        (wallpaperAdapter.value as WallpaperAdapter).notifyItemChanged(index)
    }

    override fun onWallpaperClick(view: View?, index: Int, wallpaper: Wallpaper) {
        // Uses the fragment's lifecycleScope and reads the current state once with first();
        // outside SELECTED the click falls through to the base behaviour.
        lifecycleScope.launch {
            // In selection mode a click toggles the item instead of opening it
            if (getStateHolder().selectionState.first() == SelectionState.SELECTED) {
                getStateHolder().toggleSelection(wallpaper.id)
                updateCount()
                (wallpaperAdapter.value as WallpaperAdapter).notifyItemChanged(index)
            } else {
                super.onWallpaperClick(view, index, wallpaper)
            }
        }
    }

    /**
     * Shows the map's entry count, e.g. three entries shows "3".
     */
    fun updateCount() {
        binding.counter.text = getStateHolder().selected.size.toString()
    }
}
