// Guava's com.google.common.primitives.Ints.toArray.
package primitives;

import com.google.common.primitives.Ints;

import java.util.Collection;

public final class IntLists {
    private IntLists() {}

    public static int[] toArray(Collection<? extends Number> c) {
        // Guava narrows each element with intValue, so longs are truncated; a null element throws.
        return Ints.toArray(c);
    }
}
