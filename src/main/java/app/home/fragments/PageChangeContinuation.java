/*
 * Reacts to a newly selected page number by storing it in the pager adapter's selectedPage,
 * passing the adapter's whole item range to a.c, and moving the ViewPager2 to the group index for
 * that page. invoke builds a fresh instance through create, which copies the page into the page
 * field, then runs invokeSuspend on it and returns Unit.INSTANCE. Nothing changes when the adapter is
 * empty.
 */
package app.home.fragments;

import androidx.viewpager2.widget.ViewPager2;

import k0.X_2;
import wallpapers.PageGroup;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class PageChangeContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public int page;
    public final HomeFragment owner;

    public PageChangeContinuation(HomeFragment homeFragment, Continuation continuation) {
        super(2, continuation);
        this.owner = homeFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        PageChangeContinuation pageChangeContinuation = new PageChangeContinuation(this.owner, continuation);
        pageChangeContinuation.page = ((Number) obj).intValue();
        return pageChangeContinuation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int page = ((Number) obj).intValue();
        Continuation continuation = (Continuation) obj2;
        PageChangeContinuation pageChangeContinuation = (PageChangeContinuation) create(Integer.valueOf(page), continuation);
        Unit unit = Unit.INSTANCE;
        pageChangeContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        int page = this.page;
        HomeFragment homeFragment = this.owner;
        homeFragment.getClass();
        t4.a_2 logger = L5.a_2.a;
        Object[] args = new Object[0];
        logger.getClass();
        t4.a_2.b(args);
        k0.M_2 adapter = homeFragment.getPagerAdapter();
        PageGroup firstGroup;
        // An empty adapter leaves firstGroup null, which skips the whole update; otherwise only
        // the first group's size is used for every page.
        if (adapter.a() == 0) {
            firstGroup = null;
        } else {
            firstGroup = (PageGroup) adapter.d.f.get(0);
        }
        if (firstGroup != null) {
            homeFragment.getPagerAdapter().selectedPage = page;
            X_2 pagerAdapter = homeFragment.getPagerAdapter();
            int itemCount = homeFragment.getPagerAdapter().a();
            // The range passed runs from 0 to the adapter's count, so it covers every item and not
            // only the ones holding the old and new page.
            pagerAdapter.a.c(0, itemCount, null);
            int groupSize = firstGroup.groupSize;
            // A groupSize of 0 still stores the page and passes the range, but skips the move,
            // which also keeps the division below from dividing by zero.
            if (groupSize != 0) {
                // Integer division picks the index: with groupSize 5, page 12 gives 12 / 5 = 2, as
                // do pages 10 to 14.
                int groupIndex = page / groupSize;
                if (homeFragment.getBinding().viewPager.getCurrentItem() != groupIndex) {
                    ViewPager2 viewPager2 = homeFragment.getBinding().viewPager;
                    // The guard comes before the move; per its message, the current item can't
                    // change during a fake drag, so this throws rather than calling setCurrentItem.
                    if (viewPager2.isFakeDragging()) {
                        throw new IllegalStateException("Cannot change current item when ViewPager2 is fake dragging");
                    }
                    viewPager2.setCurrentItem(groupIndex);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
