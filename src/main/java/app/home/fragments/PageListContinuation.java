/*
 * Passes each list it receives to PagedFragment.showWallpapers. invoke casts its first argument to
 * List and calls create, which stores it in pageList on a new instance bound to the same fragment;
 * invokeSuspend hands the list over and P4.k_2.a is returned every time.
 */
package app.home.fragments;

import java.util.List;

public final class PageListContinuation extends V4.i_2 implements a5.p_2 {
    public Object pageList;
    public final PagedFragment owner;

    public PageListContinuation(PagedFragment pagedFragment, T4.e_2 continuation) {
        super(2, continuation);
        this.owner = pagedFragment;
    }

    @Override
    public final T4.e_2 create(Object obj, T4.e_2 continuation) {
        PageListContinuation pageListContinuation = new PageListContinuation(owner, continuation);
        pageListContinuation.pageList = obj;
        return pageListContinuation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        PageListContinuation pageListContinuation = (PageListContinuation) create((List) obj, (T4.e_2) obj2);
        P4.k_2 unit = P4.k_2.a;
        pageListContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        dagger.hilt.android.internal.managers.h_2.D0(obj);
        // Cast back from the Object field; create only ever stores what invoke cast to List.
        List list = (List) pageList;
        owner.showWallpapers(list);
        return P4.k_2.a;
    }
}
