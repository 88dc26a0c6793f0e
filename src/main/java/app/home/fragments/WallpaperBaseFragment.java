/*
 * Base fragment for wallpaper list screens: inflates one layout into a FragmentWallpaperBinding,
 * sets up its RecyclerView with a WallpaperItemDecoration and a WallpaperAdapter, and opens a
 * preview activity when a wallpaper is clicked. The binding is assigned only in onCreateView and
 * read through getBinding, so every other method that touches views needs onCreateView to have run
 * first. showWallpapers pushes a new list into the adapter and toggles the empty state view, and
 * floatingCard can be slid in or out with setFloatingCardShown. Subclasses must answer
 * shouldShowFilter and may override createArgumentMap and the click callbacks.
 */
package app.home.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textview.MaterialTextView;
import com.rin.app.common.data.Wallpaper;
import com.rin.app.wallpaper.ui.preview.activity.LiveWallpaperPreviewActivity;
import com.rin.app.wallpaper.ui.preview.activity.WallpaperPreviewActivity;

import java.util.HashMap;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import adapters.WallpaperAdapter;
import base.BaseFragment;
import databinding.FragmentWallpaperBinding;
import wallpapers.WallpaperClickListener;
import wallpapers.WallpaperItemDecoration;

public abstract class WallpaperBaseFragment extends BaseFragment implements WallpaperClickListener {
    public static final int DEFAULT_VALUE;
    /**
     * Null until onCreateView succeeds; read it through getBinding, which refuses to hand out a
     * null binding.
     */
    public FragmentWallpaperBinding binding;
    /**
     * Each of these three wraps a ViewLazyInit built with this fragment and a distinct index (0,
     * 1, 2); their values are read through getValue, as onViewCreated and showWallpapers do for
     * the adapter and the grid flag.
     */
    public final Lazy wallpaperAdapter = LazyKt.lazy(new ViewLazyInit(this, 0));
    public final Lazy gridModeEnabled = LazyKt.lazy(new ViewLazyInit(this, 1));
    public final Lazy emptyStateAdapter = LazyKt.lazy(new ViewLazyInit(this, 2));
    public final k0.y_2 scrollListener = new k0.y_2(this, 1);

    static {
        DEFAULT_VALUE = 0;
    }

    // Slides the card out by its top offset when hidden; the tag remembers the last state
    public static final void setFloatingCardShown(WallpaperBaseFragment wallpaperBaseFragment, boolean shown) {
        if (!Intrinsics.areEqual(wallpaperBaseFragment.getBinding().floatingCard.getTag(), shown)) {
            wallpaperBaseFragment.getBinding().floatingCard.setTag(Boolean.valueOf(shown));
            // Hiding moves the card down by getTop(), its top offset inside the parent, so a card
            // placed at y = 600 slides 600 px; showing returns it to translation 0. Either way the
            // move takes 400 ms.
            wallpaperBaseFragment.getBinding().floatingCard.animate()
                    .translationY(shown ? 0.0F : wallpaperBaseFragment.getBinding().floatingCard.getTop())
                    .setDuration(400L)
                    .start();
        }
    }

    public final FragmentWallpaperBinding getBinding() {
        FragmentWallpaperBinding binding = this.binding;
        if (binding == null) {
            // The throw after the call ends the method with a NullPointerException if the call
            // returns, so null never reaches callers.
            Intrinsics.throwUninitializedPropertyAccessException("_binding");
            throw null;
        }
        return binding;
    }

    public abstract boolean shouldShowFilter();

    /**
     * Returns a new, empty map on every call; subclasses override it to add entries, and callers
     * can change the returned map without affecting later calls.
     */
    public HashMap createArgumentMap() {
        return new HashMap<>();
    }

    @Override
    public void onWallpaperClick(View view, int position, Wallpaper wallpaper) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(wallpaper, "wallpaper");
        try {
            // A non-null video name opens the live preview activity, otherwise the still-image
            // preview; either way the only extra sent is the wallpaper id under "wallpaper_id",
            // using requireContext() as the Intent's context.
            Intent intent = wallpaper.getVideoName() != null ? new Intent(requireContext(), LiveWallpaperPreviewActivity.class) : new Intent(requireContext(), WallpaperPreviewActivity.class);
            intent.putExtra("wallpaper_id", wallpaper.getId());
            startActivity(intent);
        } catch (Exception exception) {
            t4.a_2 logger = L5.a_2.a;
            exception.toString();
            Object[] args = new Object[0];
            logger.getClass();
            t4.a_2.c(args);
        }
    }

    @Override
    public void onWallpaperSaveClick(AppCompatImageView view, int position, Wallpaper wallpaper) {
        Intrinsics.checkNotNullParameter(wallpaper, "wallpaper");
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Passing false leaves attaching the root to the fragment framework, which takes the
        // returned view.
        View viewInflate = layoutInflater.inflate(2131558464, viewGroup, false);
        // i always holds the id being looked up, so when a lookup returns null the id left in i
        // names the missing view in the exception below.
        int i = 2131361888;
        // Each required child is looked up in turn; the first null ends the chain, skips the
        // binding and falls through to the throw.
        MaterialButton materialButton = ViewBindings.findChildViewById(viewInflate, 2131361888);
        if (materialButton != null) {
            i = 2131361941;
            MaterialTextView materialTextView = ViewBindings.findChildViewById(viewInflate, 2131361941);
            if (materialTextView != null) {
                i = 2131361954;
                MaterialButton materialButton2 = ViewBindings.findChildViewById(viewInflate, 2131361954);
                if (materialButton2 != null) {
                    i = 2131361998;
                    MaterialTextView materialTextView2 = ViewBindings.findChildViewById(viewInflate, 2131361998);
                    if (materialTextView2 != null) {
                        i = 2131361999;
                        LinearLayout linearLayout = ViewBindings.findChildViewById(viewInflate, 2131361999);
                        if (linearLayout != null) {
                            i = 2131362253;
                            MaterialCardView materialCardView = ViewBindings.findChildViewById(viewInflate, 2131362253);
                            if (materialCardView != null) {
                                i = 2131362254;
                                MaterialButton materialButton3 = ViewBindings.findChildViewById(viewInflate, 2131362254);
                                if (materialButton3 != null) {
                                    i = 2131362255;
                                    ViewPager2 viewPager2 = ViewBindings.findChildViewById(viewInflate, 2131362255);
                                    if (viewPager2 != null) {
                                        i = 2131362256;
                                        MaterialButton materialButton4 = ViewBindings.findChildViewById(viewInflate, 2131362256);
                                        if (materialButton4 != null) {
                                            i = 2131362257;
                                            MaterialButton materialButton5 = ViewBindings.findChildViewById(viewInflate, 2131362257);
                                            if (materialButton5 != null) {
                                                i = 2131362286;
                                                RecyclerView recyclerView = ViewBindings.findChildViewById(viewInflate, 2131362286);
                                                if (recyclerView != null) {
                                                    i = 2131362310;
                                                    FloatingActionButton floatingActionButton = ViewBindings.findChildViewById(viewInflate, 2131362310);
                                                    if (floatingActionButton != null) {
                                                        i = 2131362326;
                                                        MaterialCardView materialCardView2 = ViewBindings.findChildViewById(viewInflate, 2131362326);
                                                        if (materialCardView2 != null) {
                                                            i = 2131362347;
                                                            FloatingActionButton floatingActionButton2 = ViewBindings.findChildViewById(viewInflate, 2131362347);
                                                            if (floatingActionButton2 != null) {
                                                                // The root view must itself be a ConstraintLayout;
                                                                // the binding receives it first and then the
                                                                // fourteen children in lookup order.
                                                                ConstraintLayout constraintLayout = (ConstraintLayout) viewInflate;
                                                                this.binding = new FragmentWallpaperBinding(constraintLayout, materialButton, materialTextView, materialButton2, materialTextView2, linearLayout, materialCardView, materialButton3, viewPager2, materialButton4, materialButton5, recyclerView, floatingActionButton, materialCardView2, floatingActionButton2);
                                                                return constraintLayout;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id left in i into its resource name, so the message
        // says which view the layout lacked.
        String entryName = viewInflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(entryName));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        getBinding().actionButton.setVisibility(shouldShowFilter() ? View.VISIBLE : View.GONE);
        FragmentWallpaperBinding binding = getBinding();
        // The action button's click listener is built with this fragment and the index 8, after
        // the action button is shown or hidden above.
        com.google.android.material.datepicker.m_2 clickListener = new com.google.android.material.datepicker.m_2(this, 8);
        binding.actionButton.setOnClickListener(clickListener);
        RecyclerView recyclerView = getBinding().recyclerView;
        Context context = recyclerView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        // Reading gridModeEnabled here gives the decoration the same grid flag as the rest of the
        // fragment.
        boolean gridMode = (Boolean) this.gridModeEnabled.getValue();
        recyclerView.addItemDecoration(new WallpaperItemDecoration(context, gridMode));
        // Reads wallpaperAdapter's value here as well, after the decoration is added.
        recyclerView.setAdapter((WallpaperAdapter) this.wallpaperAdapter.getValue());
        recyclerView.addOnScrollListener(scrollListener);
    }

    public final void showWallpapers(List list) {
        Intrinsics.checkNotNullParameter(list, "wallpapers");
        FragmentWallpaperBinding binding = getBinding();
        // 0 is View.VISIBLE and 8 is View.GONE: an empty list shows the empty state view and a
        // non-empty one hides it.
        int visibility = list.isEmpty() ? 0 : 8;
        binding.emptyStateView.setVisibility(visibility);
        ((WallpaperAdapter) this.wallpaperAdapter.getValue()).k(list);
    }
}
