package k0;

import androidx.recyclerview.widget.RecyclerView;

import app.home.fragments.WallpaperBaseFragment;

/** The wallpaper list's scroll listener: scrolling down slides floatingCard away, scrolling up brings it back. */
public final class y_2 extends RecyclerView.OnScrollListener {
    public final WallpaperBaseFragment fragment;
    public final int kind;

    public y_2(WallpaperBaseFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (dy != 0) {
            WallpaperBaseFragment.setFloatingCardShown(fragment, dy < 0);
        }
    }
}
