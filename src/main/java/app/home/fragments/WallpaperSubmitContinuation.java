/*
 * Passes each list it receives to ListFragment.showWallpapers. invoke casts its first argument to
 * List and calls create, which stores it in wallpapers on a new instance bound to the same
 * fragment; invokeSuspend then hands the list over and Unit.INSTANCE is returned every time.
 */
package app.home.fragments;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class WallpaperSubmitContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object wallpapers;
    public final ListFragment owner;

    public WallpaperSubmitContinuation(ListFragment listFragment, Continuation continuation) {
        super(2, continuation);
        this.owner = listFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        WallpaperSubmitContinuation wallpaperSubmitContinuation = new WallpaperSubmitContinuation(owner, continuation);
        wallpaperSubmitContinuation.wallpapers = obj;
        return wallpaperSubmitContinuation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        WallpaperSubmitContinuation wallpaperSubmitContinuation = (WallpaperSubmitContinuation) create((List) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        wallpaperSubmitContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Cast back from the Object field; create only ever stores what invoke cast to List.
        List list = (List) wallpapers;
        owner.showWallpapers(list);
        return Unit.INSTANCE;
    }
}
