/*
 * Gives the wallpaper list screen typed access to its views: the grid, the pager and page buttons,
 * the selection bar, the empty state and the floating buttons. The constructor fills every field
 * once, and getRoot returns the ConstraintLayout.
 */
package databinding;

import android.widget.LinearLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

/** View binding of the layout, built by hand from the views its owner looks up. */
public final class FragmentWallpaperBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final MaterialButton backButton;
    public final MaterialTextView counter;
    public final MaterialButton deleteButton;
    public final MaterialTextView emptyStateText;
    public final LinearLayout emptyStateView;
    public final MaterialCardView floatingCard;
    public final MaterialButton firstPageButton;
    public final ViewPager2 viewPager;
    public final MaterialButton lastPageButton;
    public final MaterialButton nextPageButton;
    public final RecyclerView recyclerView;
    public final FloatingActionButton scrollTopButton;
    public final MaterialCardView selectionBar;
    public final FloatingActionButton actionButton;

    /**
     * Each argument is stored unchanged and may be null, since nothing is checked. Five are
     * MaterialButton, two MaterialTextView, two MaterialCardView and two FloatingActionButton, so
     * a swapped pair of the same type compiles silently and wires the wrong view.
     */
    public FragmentWallpaperBinding(ConstraintLayout rootView, MaterialButton backButton, MaterialTextView counter, MaterialButton deleteButton, MaterialTextView emptyStateText, LinearLayout emptyStateView, MaterialCardView floatingCard, MaterialButton firstPageButton, ViewPager2 viewPager, MaterialButton lastPageButton, MaterialButton nextPageButton, RecyclerView recyclerView, FloatingActionButton scrollTopButton, MaterialCardView selectionBar, FloatingActionButton actionButton) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.counter = counter;
        this.deleteButton = deleteButton;
        this.emptyStateText = emptyStateText;
        this.emptyStateView = emptyStateView;
        this.floatingCard = floatingCard;
        this.firstPageButton = firstPageButton;
        this.viewPager = viewPager;
        this.lastPageButton = lastPageButton;
        this.nextPageButton = nextPageButton;
        this.recyclerView = recyclerView;
        this.scrollTopButton = scrollTopButton;
        this.selectionBar = selectionBar;
        this.actionButton = actionButton;
    }

    /**
     * Returns the same root passed to the constructor, typed as ConstraintLayout.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
