package f;

import androidx.appcompat.app.AppCompatDelegate;

public final class r_2 {
    /** Sets the app's night mode. */
    public static void l(int mode) {
        AppCompatDelegate.setDefaultNightMode(mode);
    }
}
