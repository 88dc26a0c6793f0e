package T4;

/** The continuation type that the continuation classes create. */
public interface e_2 {
}
