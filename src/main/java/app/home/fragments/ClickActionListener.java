/*
 * One click listener class serving two screens, with behaviour chosen by actionId. Ids 0, 1 and 2
 * pass the values 1, 2 and -1 to f.r_2.l and to the SettingsFragment's saveNightMode, then dismiss
 * the dialog; any other id treats target as a SortBy and dialog as a SortBottomSheet. Both Object
 * fields are cast per case, so a mismatched id and object pair throws ClassCastException on click.
 */
package app.home.fragments;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.internal.Intrinsics;

import sorting.SortBy;
import sortsheet.SortBottomSheet;
import wallpapers.SortListener;

public final class ClickActionListener implements View.OnClickListener {
    public final int actionId;
    /**
     * Holds the SettingsFragment for ids 0 to 2 and the chosen SortBy for any other id.
     */
    public final Object target;
    /**
     * Holds the AlertDialog dismissed after saving for ids 0 to 2, or the SortBottomSheet for any other
     * id.
     */
    public final Object dialog;

    public ClickActionListener(Object target, int actionId, Object dialog) {
        this.actionId = actionId;
        this.target = target;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int actionId = this.actionId;
        Object dialog = this.dialog;
        Object target = this.target;
        switch(actionId) {
            case 0:
                SettingsFragment fragment = (SettingsFragment) target;
                AlertDialog alertDialog = (AlertDialog) dialog;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The same value goes to f.r_2.l and to saveNightMode, and the dialog closes only
                // after both.
                f.r_2.l(1);
                fragment.getViewModel().saveNightMode(1);
                alertDialog.dismiss();
                return;

            case 1:
                fragment = (SettingsFragment) target;
                alertDialog = (AlertDialog) dialog;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                f.r_2.l(2);
                fragment.getViewModel().saveNightMode(2);
                alertDialog.dismiss();
                return;

            case 2:
                fragment = (SettingsFragment) target;
                alertDialog = (AlertDialog) dialog;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                f.r_2.l(-1);
                fragment.getViewModel().saveNightMode(-1);
                alertDialog.dismiss();
                return;

            default:
                SortBy sortBy = (SortBy) target;
                SortBottomSheet fragment2 = (SortBottomSheet) dialog;
                Intrinsics.checkNotNullParameter(sortBy, "$sortBy");
                Intrinsics.checkNotNullParameter(fragment2, "this$0");
                // Picking the sort already in currentSortBy, or having no sortListener set, skips
                // the callback without error.
                if (sortBy != ((SortBy) fragment2.currentSortBy.getValue())) {
                    SortListener sortListener = fragment2.sortListener;
                    if (sortListener != null) {
                        sortListener.onSortSelected(sortBy);
                    }
                }
                // dismiss runs in every case of this branch, whether or not the sort changed or a
                // listener was called.
                fragment2.dismiss();
                return;
        }
    }
}
