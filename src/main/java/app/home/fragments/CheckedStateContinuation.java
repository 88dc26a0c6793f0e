/*
 * Copies each boolean it receives onto the SettingsFragment's paginationSwitch. invoke boxes the
 * value and calls create, which stores it in checked on a new instance bound to the same fragment;
 * invokeSuspend then compares it with the switch and returns P4.k_2.a.
 */
package app.home.fragments;

public final class CheckedStateContinuation extends V4.i_2 implements a5.p_2 {
    public boolean checked;
    public final SettingsFragment owner;

    public CheckedStateContinuation(SettingsFragment settingsFragment, T4.e_2 continuation) {
        super(2, continuation);
        this.owner = settingsFragment;
    }

    @Override
    public final T4.e_2 create(Object obj, T4.e_2 continuation) {
        CheckedStateContinuation checkedStateContinuation = new CheckedStateContinuation(this.owner, continuation);
        checkedStateContinuation.checked = ((Boolean) obj).booleanValue();
        return checkedStateContinuation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        boolean checked = (Boolean) obj;
        T4.e_2 continuation = (T4.e_2) obj2;
        CheckedStateContinuation checkedStateContinuation = (CheckedStateContinuation) create(Boolean.valueOf(checked), continuation);
        P4.k_2 unit = P4.k_2.a;
        checkedStateContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        dagger.hilt.android.internal.managers.h_2.D0(obj);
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
        return P4.k_2.a;
    }
}
