/*
 * Builds a vertical column of text rows, one per SortBy in declaration order, and bolds the row
 * for currentSortBy; each click goes to a ClickActionListener holding that row's order and this
 * sheet.
 */
package sortsheet

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.home.fragments.ClickActionListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.textview.MaterialTextView
import kotlinx.coroutines.flow.MutableStateFlow
import sorting.SortBy
import wallpapers.SortListener

/** Lists the sort orders; the current one is bold and a click on any goes to ClickActionListener. */
class SortBottomSheet : BottomSheetDialogFragment() {
    /**
     * Read only in onCreateView, so setting it after the view exists leaves the old row bold until
     * the sheet is rebuilt.
     */
    @JvmField
    val currentSortBy = MutableStateFlow(SortBy.NEWEST)

    @JvmField
    var sortListener: SortListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }
        for (sortBy in SortBy.entries) {
            list.addView(MaterialTextView(inflater.context).apply {
                setText(sortBy.label)
                // Padding is in raw pixels, not density-scaled.
                setPadding(48, 32, 48, 32)
                if (sortBy == currentSortBy.value) setTypeface(typeface, Typeface.BOLD)
                setOnClickListener(ClickActionListener(sortBy, 3, this@SortBottomSheet))
            })
        }
        return list
    }
}
