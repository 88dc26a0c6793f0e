package dagger.hilt.android.internal.managers;

import android.database.Cursor;
import android.view.View;

import androidx.viewbinding.ViewBindings;

import java.util.Objects;

import kotlin.UninitializedPropertyAccessException;

/** The static helpers that the decompiled classes call by short names. */
public final class h_2 {
    /** The column's index; IllegalArgumentException when the cursor has no such column. */
    public static int S(Cursor cursor, String name) {
        return cursor.getColumnIndexOrThrow(name);
    }

    public static void u(String name, Object value) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    public static void t(String expression, Object value) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }

    public static View N(View view, int id) {
        return ViewBindings.findChildViewById(view, id);
    }

    public static boolean e(Object first, Object second) {
        return Objects.equals(first, second);
    }

    public static void F0(String name) {
        throw new UninitializedPropertyAccessException("lateinit property " + name + " has not been initialized");
    }

    public static void o(boolean value) {
        if (!value) {
            throw new IllegalArgumentException();
        }
    }

    public static void x(boolean value) {
        if (!value) {
            throw new IllegalStateException();
        }
    }
}
