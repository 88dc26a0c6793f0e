/*
 * Copies each boolean it receives onto the SettingsFragment's paginationSwitch. invoke boxes the
 * value and calls create, which stores it in checked on a new instance bound to the same fragment;
 * invokeSuspend then compares it with the switch and returns Unit.INSTANCE.
 */
package app.home.fragments;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class CheckedStateContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public boolean checked;
    public final SettingsFragment owner;

    public CheckedStateContinuation(SettingsFragment settingsFragment, Continuation continuation) {
        super(2, continuation);
        this.owner = settingsFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        CheckedStateContinuation checkedStateContinuation = new CheckedStateContinuation(this.owner, continuation);
        checkedStateContinuation.checked = ((Boolean) obj).booleanValue();
        return checkedStateContinuation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        boolean checked = (Boolean) obj;
        Continuation continuation = (Continuation) obj2;
        CheckedStateContinuation checkedStateContinuation = (CheckedStateContinuation) create(Boolean.valueOf(checked), continuation);
        Unit unit = Unit.INSTANCE;
        checkedStateContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        boolean z = this.checked;
        t4.a_2 logger = L5.a_2.a;
        SettingsFragment settingsFragment = this.owner;
        settingsFragment.getBinding().paginationSwitch.isChecked();
        Object[] args = new Object[0];
        logger.getClass();
        t4.a_2.b(args);
        // Writes only on a mismatch, so a value the switch already shows leaves it untouched and
        // setChecked isn't called again.
        if (settingsFragment.getBinding().paginationSwitch.isChecked() != z) {
            settingsFragment.getBinding().paginationSwitch.setChecked(z);
        }
        return Unit.INSTANCE;
    }
}
