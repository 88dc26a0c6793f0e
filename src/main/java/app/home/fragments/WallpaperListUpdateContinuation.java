/*
 * Passes each list it receives to HomeFragment.showWallpapers. invoke casts its first argument to
 * List and calls create, which stores it in result on a new instance bound to the same fragment;
 * invokeSuspend then hands the list over and Unit.INSTANCE is returned every time.
 */
package app.home.fragments;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class WallpaperListUpdateContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object result;
    public final HomeFragment owner;

    public WallpaperListUpdateContinuation(HomeFragment homeFragment, Continuation continuation) {
        super(2, continuation);
        this.owner = homeFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        WallpaperListUpdateContinuation wallpaperListUpdateContinuation = new WallpaperListUpdateContinuation(owner, continuation);
        wallpaperListUpdateContinuation.result = obj;
        return wallpaperListUpdateContinuation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        WallpaperListUpdateContinuation wallpaperListUpdateContinuation = (WallpaperListUpdateContinuation) create((List) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        wallpaperListUpdateContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Cast back from the Object field; create only ever stores what invoke cast to List.
        List list = (List) result;
        owner.showWallpapers(list);
        return Unit.INSTANCE;
    }
}
