package app.crashlytics;

import u6.o_2;

/**
 * Contract for accepting a breadcrumb handler; implementations decide whether it is kept.
 */
public interface BreadcrumbHandler {
  void registerHandler(o_2 handler);
}
