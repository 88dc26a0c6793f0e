package j;

import android.content.Context;

import androidx.appcompat.view.ContextThemeWrapper;

/** A ContextThemeWrapper that remembers its theme resource in a. */
public class e_2 extends ContextThemeWrapper {
    public final int a;

    public e_2(Context base, int themeResId) {
        super(base, themeResId);
        this.a = themeResId;
    }
}
