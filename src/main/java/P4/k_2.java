package P4;

/** The Unit value that the continuation classes return. */
public final class k_2 {
    public static final k_2 a = new k_2();

    private k_2() {
    }
}
