/*
 * Turns a total item count into a list of PageGroup objects for the home pager and hands it to the
 * adapter through k. The count is divided by 198 and rounded up to get pages, and pages are split
 * into groups of as many as fit across the pager width. invoke builds a fresh instance through
 * create, which stores the count, then runs invokeSuspend at once.
 */
package app.home.fragments;

import java.util.ArrayList;

import wallpapers.PageGroup;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class PageCountContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public int itemCount;
    public final HomeFragment owner;

    public PageCountContinuation(HomeFragment homeFragment, Continuation continuation) {
        super(2, continuation);
        this.owner = homeFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        PageCountContinuation pageCountContinuation = new PageCountContinuation(this.owner, continuation);
        pageCountContinuation.itemCount = ((Number) obj).intValue();
        return pageCountContinuation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int itemCount = ((Number) obj).intValue();
        Continuation continuation = (Continuation) obj2;
        PageCountContinuation pageCountContinuation = (PageCountContinuation) create(Integer.valueOf(itemCount), continuation);
        Unit unit = Unit.INSTANCE;
        pageCountContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        int itemCount = this.itemCount;
        HomeFragment homeFragment = this.owner;
        homeFragment.getClass();
        t4.a_2 logger = L5.a_2.a;
        homeFragment.getBinding().viewPager.getWidth();
        Object[] args = new Object[0];
        logger.getClass();
        t4.a_2.b(args);
        // A count of 0 leaves the adapter's current groups untouched rather than passing it an
        // empty list.
        if (itemCount != 0) {
            int itemWidth = homeFragment.getResources().getDimensionPixelSize(2131166021);
            int itemSpacing = homeFragment.getResources().getDimensionPixelSize(2131166019);
            // As many page buttons per group as fit into the pager width
            int pagesPerGroup;
            // getWidth is 0 before the pager is laid out, so a fixed 5 pages per group is used
            // until a real width exists.
            if (homeFragment.getBinding().viewPager.getWidth() == 0) {
                pagesPerGroup = 5;
            } else {
                pagesPerGroup = homeFragment.getBinding().viewPager.getWidth() / (itemWidth + itemSpacing);
            }
            float count = itemCount;
            // Worked example: 1000 items with 5 pages per group gives groupCount = ceil(1000 /
            // 990) = 2 and pageCount = ceil(1000 / 198) = 6.
            int groupCount = (int) (float) Math.ceil(count / (pagesPerGroup * 198));
            int pageCount = (int) (float) Math.ceil(count / 198);
            ArrayList arrayList = new ArrayList<>();
            for (int groupIndex = 0; groupIndex < groupCount; groupIndex++) {
                // Every group except the last is full; the last takes the remainder, so with the
                // numbers above group 0 has 5 pages and group 1 has 6 - 5 = 1.
                int pagesInGroup = groupIndex == groupCount - 1 ? pageCount - groupIndex * pagesPerGroup : pagesPerGroup;
                // Values passed are the group's first page index (0, then 5 above), its page
                // count, the pages per group and the total page count.
                arrayList.add(new PageGroup(groupIndex * pagesPerGroup, pagesInGroup, pagesPerGroup, pageCount));
            }
            t4.a_2 logger2 = L5.a_2.a;
            arrayList.toString();
            Object[] args2 = new Object[0];
            logger2.getClass();
            t4.a_2.b(args2);
            homeFragment.getPagerAdapter().k(arrayList);
        }
        return Unit.INSTANCE;
    }
}
