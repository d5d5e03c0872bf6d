/*
 * Receives Crashlytics breadcrumbs (the Crashlytics breadcrumb handler).
 */
package u6;

import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler;

public interface o_2 extends BreadcrumbHandler {
}
