package s6;

/** Gives a fresh list. */
public interface a_2 {
    Object b();
}
