package L5;

/** Holds the logger instance. */
public final class a_2 {
    public static final t4.a_2 a = new t4.a_2();
}
