/*
 * Click handler for a wallpaper fragment's action button. It opens a SortBottomSheet only when the
 * fragment's shouldShowFilter returns true. The sheet is seeded with the listener's current sort
 * order and reports the new choice back through sortListener.
 */
package com.google.android.material.datepicker;

import android.view.View;

import app.home.fragments.WallpaperBaseFragment;
import sortsheet.SortBottomSheet;
import wallpapers.SortListener;

/** The action button's click: opens the sort sheet for a fragment that shows the filter. */
public final class m_2 implements View.OnClickListener {
    public final WallpaperBaseFragment fragment;
    public final int kind;

    public m_2(WallpaperBaseFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (fragment.shouldShowFilter()) {
            // Any fragment that shows the filter must also implement SortListener, or this cast
            // throws ClassCastException; ListFragment meets both.
            SortListener listener = (SortListener) fragment;
            SortBottomSheet sheet = new SortBottomSheet();
            sheet.currentSortBy.setValue(listener.getSortBy());
            sheet.sortListener = listener;
            sheet.show(fragment.getChildFragmentManager(), "sort");
        }
    }
}
