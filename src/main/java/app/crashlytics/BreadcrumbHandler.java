/*
 * Declares a single method for registering a Crashlytics breadcrumb handler.
 */
package app.crashlytics;

public interface BreadcrumbHandler {
  void registerHandler(com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler handler);
}
