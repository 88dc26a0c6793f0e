/*
 * Resolves a style resource from the view's attributes and, if one is set, returns a new e_2
 * around the context with that style, with the theme attribute (or the second attribute as a
 * fallback) applied to the wrapper's theme. If there is no style, or the context is already an e_2
 * whose field a equals it, the input context comes back unchanged.
 */
package app.ui.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import j.e_2;

public abstract class ContextThemeHelper {
    /**
     * Index order matters: getResourceId(0) below reads android.R.attr.theme and getResourceId(1)
     * reads the second entry.
     */
    public static final int[] themeAttrs = { android.R.attr.theme, 2130969919 };
    public static final int[] styleAttrs = { 2130969474 };

    public static Context wrapWithStyle(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray a = context.obtainStyledAttributes(attrs, styleAttrs, defStyleAttr, defStyleRes);
        int style = a.getResourceId(0, 0);
        a.recycle();

        // Comparing field a with the style stops a second wrapper for the same style from being
        // nested when this runs again on a context it already returned.
        boolean styleOverwritten = context instanceof e_2
                && ((e_2) context).a == style;

        if (style == 0 || styleOverwritten) {
            // No style to wrap with or
            // the context is already wrapped with the style
            return context;
        }

        // Wrap the context
        e_2 wrapper = new e_2(context, style);
        a = context.obtainStyledAttributes(attrs, themeAttrs);
        int theme = a.getResourceId(0, 0);
        int fallbackTheme = a.getResourceId(1, 0);
        a.recycle();

        // Apply the theme
        if (theme == 0) {
            theme = fallbackTheme;
        }
        // With both ids 0 the wrapper keeps its theme as created; applyStyle's true lets the
        // applied theme override values already there.
        if (theme != 0) {
            wrapper.getTheme().applyStyle(theme, true);
        }

        return wrapper;
    }
}
