package app.crashlytics;

/** A Crashlytics log store: a closes it, d is the log as text, f writes one entry at a time. */
public interface LogStore {
    void a();

    String d();

    void f(String message, long timestamp);
}
