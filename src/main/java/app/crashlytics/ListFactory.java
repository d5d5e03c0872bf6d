package app.crashlytics;

/** Gives a fresh list. */
public interface ListFactory {
    Object b();
}
