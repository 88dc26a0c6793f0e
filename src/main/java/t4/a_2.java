package t4;

import java.util.Arrays;

import timber.log.Timber;

/** The logger; debug and error lines go to Timber. */
public final class a_2 {
    public static void b(Object[] args) {
        Timber.d(Arrays.toString(args));
    }

    public static void c(Object[] args) {
        Timber.e(Arrays.toString(args));
    }
}
