/*
 * Passes each list it receives to HomeFragment.showWallpapers. invoke casts its first argument to
 * List and calls create, which stores it in result on a new instance bound to the same fragment;
 * invokeSuspend then hands the list over and P4.k_2.a is returned every time.
 */
package app.home.fragments;

import java.util.List;

public final class WallpaperListUpdateContinuation extends V4.i_2 implements a5.p_2 {
    public Object result;
    public final HomeFragment owner;

    public WallpaperListUpdateContinuation(HomeFragment homeFragment, T4.e_2 continuation) {
        super(2, continuation);
        this.owner = homeFragment;
    }

    @Override
    public final T4.e_2 create(Object obj, T4.e_2 continuation) {
        WallpaperListUpdateContinuation wallpaperListUpdateContinuation = new WallpaperListUpdateContinuation(owner, continuation);
        wallpaperListUpdateContinuation.result = obj;
        return wallpaperListUpdateContinuation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        WallpaperListUpdateContinuation wallpaperListUpdateContinuation = (WallpaperListUpdateContinuation) create((List) obj, (T4.e_2) obj2);
        P4.k_2 unit = P4.k_2.a;
        wallpaperListUpdateContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        dagger.hilt.android.internal.managers.h_2.D0(obj);
        // Cast back from the Object field; create only ever stores what invoke cast to List.
        List list = (List) result;
        owner.showWallpapers(list);
        return P4.k_2.a;
    }
}
