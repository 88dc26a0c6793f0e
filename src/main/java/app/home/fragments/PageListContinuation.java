/*
 * Passes each list it receives to PagedFragment.showWallpapers. invoke casts its first argument to
 * List and calls create, which stores it in pageList on a new instance bound to the same fragment;
 * invokeSuspend hands the list over and Unit.INSTANCE is returned every time.
 */
package app.home.fragments;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class PageListContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object pageList;
    public final PagedFragment owner;

    public PageListContinuation(PagedFragment pagedFragment, Continuation continuation) {
        super(2, continuation);
        this.owner = pagedFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        PageListContinuation pageListContinuation = new PageListContinuation(owner, continuation);
        pageListContinuation.pageList = obj;
        return pageListContinuation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        PageListContinuation pageListContinuation = (PageListContinuation) create((List) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        pageListContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Cast back from the Object field; create only ever stores what invoke cast to List.
        List list = (List) pageList;
        owner.showWallpapers(list);
        return Unit.INSTANCE;
    }
}
