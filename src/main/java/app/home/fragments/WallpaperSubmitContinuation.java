/*
 * Passes each list it receives to ListFragment.showWallpapers. invoke casts its first argument to
 * List and calls create, which stores it in wallpapers on a new instance bound to the same
 * fragment; invokeSuspend then hands the list over and P4.k_2.a is returned every time.
 */
package app.home.fragments;

import java.util.List;

public final class WallpaperSubmitContinuation extends V4.i_2 implements a5.p_2 {
    public Object wallpapers;
    public final ListFragment owner;

    public WallpaperSubmitContinuation(ListFragment listFragment, T4.e_2 continuation) {
        super(2, continuation);
        this.owner = listFragment;
    }

    @Override
    public final T4.e_2 create(Object obj, T4.e_2 continuation) {
        WallpaperSubmitContinuation wallpaperSubmitContinuation = new WallpaperSubmitContinuation(owner, continuation);
        wallpaperSubmitContinuation.wallpapers = obj;
        return wallpaperSubmitContinuation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        WallpaperSubmitContinuation wallpaperSubmitContinuation = (WallpaperSubmitContinuation) create((List) obj, (T4.e_2) obj2);
        P4.k_2 unit = P4.k_2.a;
        wallpaperSubmitContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        dagger.hilt.android.internal.managers.h_2.D0(obj);
        // Cast back from the Object field; create only ever stores what invoke cast to List.
        List list = (List) wallpapers;
        owner.showWallpapers(list);
        return P4.k_2.a;
    }
}
