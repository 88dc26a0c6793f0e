/*
 * Holds the settings screen's views as final fields, set once by the constructor and never
 * reassigned; getRoot hands back the scroll view at the top of the layout.
 */
package databinding;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import com.google.android.material.materialswitch.MaterialSwitch;

import androidx.viewbinding.ViewBinding;

/** View binding of the layout, built by hand from the views its owner looks up. */
public final class FragmentSettingsBinding implements ViewBinding {
    /**
     * Returned by getRoot as the binding's root.
     */
    public final NestedScrollView rootView;
    public final LinearLayoutCompat about;
    public final LinearLayoutCompat autoWallpaper;
    public final LinearLayoutCompat generalCard;
    public final LinearLayoutCompat moreApp;
    public final LinearLayoutCompat pagination;
    /**
     * The only field that is a switch rather than a LinearLayoutCompat row.
     */
    public final MaterialSwitch paginationSwitch;
    public final LinearLayoutCompat privacyPolicy;
    public final LinearLayoutCompat rate;
    public final LinearLayoutCompat secondaryCard;
    public final LinearLayoutCompat share;
    public final LinearLayoutCompat theme;

    /**
     * Arguments are stored as given, with no null checks; ten of them share the LinearLayoutCompat
     * type, so swapping two in a call still compiles and callers must keep this order.
     */
    public FragmentSettingsBinding(NestedScrollView rootView, LinearLayoutCompat about, LinearLayoutCompat autoWallpaper, LinearLayoutCompat generalCard, LinearLayoutCompat moreApp, LinearLayoutCompat pagination, MaterialSwitch paginationSwitch, LinearLayoutCompat privacyPolicy, LinearLayoutCompat rate, LinearLayoutCompat secondaryCard, LinearLayoutCompat share, LinearLayoutCompat theme) {
        this.rootView = rootView;
        this.about = about;
        this.autoWallpaper = autoWallpaper;
        this.generalCard = generalCard;
        this.moreApp = moreApp;
        this.pagination = pagination;
        this.paginationSwitch = paginationSwitch;
        this.privacyPolicy = privacyPolicy;
        this.rate = rate;
        this.secondaryCard = secondaryCard;
        this.share = share;
        this.theme = theme;
    }

    /**
     * Narrows ViewBinding's View return type to NestedScrollView, so callers need no cast.
     */
    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }
}
