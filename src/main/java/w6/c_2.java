package w6;

/** A Crashlytics log store: a closes it, d is the log as text, f writes one entry at a time. */
public interface c_2 {
    void a();

    String d();

    void f(String message, long timestamp);
}
