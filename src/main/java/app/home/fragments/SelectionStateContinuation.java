/*
 * Applies a SelectionState to a BaseWallpaperFragment's screen. SELECTED hands backCallback to the
 * activity's OnBackPressedDispatcher, hides the bottom navigation bar, shows the selection bar and
 * calls updateCount; any other state except NONE removes backCallback, restores the navigation
 * bar, hides the selection bar and starts a SelectionResetContinuation for the state holder. An
 * EmbeddedWallpaperFragment skips the back callback and selection bar but still toggles the
 * navigation bar. invoke builds a fresh instance through create, which stores the state, and runs
 * invokeSuspend at once.
 */
package app.home.fragments;

import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelKt;

import java.util.Objects;

import adapters.WallpaperAdapter;
import embedded.EmbeddedWallpaperFragment;
import k0.X_2;
import viewmodel.SelectionResetContinuation;
import viewmodel.WallpaperViewModel;
import wallpapers.SelectionState;

import kotlin.Lazy;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class SelectionStateContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object state;
    public final BaseWallpaperFragment owner;

    public SelectionStateContinuation(BaseWallpaperFragment baseWallpaperFragment, Continuation continuation) {
        super(2, continuation);
        this.owner = baseWallpaperFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SelectionStateContinuation selectionStateContinuation = new SelectionStateContinuation(this.owner, continuation);
        selectionStateContinuation.state = obj;
        return selectionStateContinuation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SelectionStateContinuation selectionStateContinuation = (SelectionStateContinuation) create((SelectionState) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        selectionStateContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        SelectionState selectionState = (SelectionState) state;
        t4.a_2 logger = L5.a_2.a;
        Objects.toString(selectionState);
        Object[] args = new Object[0];
        logger.getClass();
        t4.a_2.b(args);
        // NONE skips everything, including the adapter range update at the end, so the screen
        // keeps whatever it showed before.
        if (selectionState != SelectionState.NONE) {
            int defaultCount = BaseWallpaperFragment.DEFAULT_COUNT;
            BaseWallpaperFragment baseWallpaperFragment = this.owner;
            baseWallpaperFragment.getClass();
            SelectionState selected = SelectionState.SELECTED;
            OnBackPressedCallback backCallback = baseWallpaperFragment.getBackCallback();
            if (selectionState == selected) {
                // Computed once per branch: only fragments that aren't an
                // EmbeddedWallpaperFragment touch backCallback and the selection bar.
                boolean handlesSelection = !(baseWallpaperFragment instanceof EmbeddedWallpaperFragment);
                if (handlesSelection) {
                    ComponentActivity activity = baseWallpaperFragment.getActivity();
                    // A null activity or dispatcher only skips handing over backCallback; the rest
                    // of the SELECTED path still runs.
                    if (activity != null) {
                        OnBackPressedDispatcher onBackPressedDispatcher = activity.getOnBackPressedDispatcher();
                        if (onBackPressedDispatcher != null) {
                            LifecycleOwner viewLifecycleOwner = baseWallpaperFragment.getViewLifecycleOwnerLiveData().getValue();
                            if (viewLifecycleOwner == null) {
                                // This throws when there is no view lifecycle owner, so a SELECTED state must arrive
                                // while the fragment has a view, between onCreateView and
                                // onDestroyView.
                                throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner for "
                                        + baseWallpaperFragment
                                        + " when getView() is null i.e., before onCreateView() or after onDestroyView()");
                            }
                            // Created disabled, the callback is enabled here so that back leaves selection mode.
                            backCallback.setEnabled(true);
                            onBackPressedDispatcher.addCallback(viewLifecycleOwner, backCallback);
                        }
                    }
                }
                View bottomNavigationBar = baseWallpaperFragment.getBottomNavigationBar();
                if (bottomNavigationBar != null) {
                    // 8 is View.GONE; the other branch brings the bar back with 0, View.VISIBLE,
                    // and a fragment without a bar skips both.
                    bottomNavigationBar.setVisibility(8);
                }
                if (handlesSelection) {
                    baseWallpaperFragment.getBinding().selectionBar.setVisibility(0);
                }
                // updateCount runs only on the SELECTED path, after the selection bar has been
                // made visible.
                baseWallpaperFragment.updateCount();
            } else {
                boolean handlesSelection2 = !(baseWallpaperFragment instanceof EmbeddedWallpaperFragment);
                if (handlesSelection2) {
                    // b is called only for the same non-embedded fragments that handed
                    // backCallback to the dispatcher.
                    backCallback.remove();
                }
                View bottomNavigationBar2 = baseWallpaperFragment.getBottomNavigationBar();
                if (bottomNavigationBar2 != null) {
                    bottomNavigationBar2.setVisibility(0);
                }
                if (handlesSelection2) {
                    baseWallpaperFragment.getBinding().selectionBar.setVisibility(8);
                }
                WallpaperViewModel stateHolder = baseWallpaperFragment.getStateHolder();
                stateHolder.getClass();
                // Leaving selection also launches a SelectionResetContinuation built for the state
                // holder, in the view model's scope on the main thread.
                BuildersKt.launch(ViewModelKt.getViewModelScope(stateHolder), Dispatchers.getMain().getImmediate(), CoroutineStart.DEFAULT, new SelectionResetContinuation(stateHolder));
            }
            Lazy wallpaperAdapter = baseWallpaperFragment.wallpaperAdapter;
            X_2 adapter = (WallpaperAdapter) wallpaperAdapter.getValue();
            int itemCount = ((WallpaperAdapter) wallpaperAdapter.getValue()).a();
            // Runs after either branch, passing every item from 0 to the adapter's count, so all
            // rows see the state change, not only the selected ones.
            adapter.a.c(0, itemCount, null);
        }
        return Unit.INSTANCE;
    }
}
