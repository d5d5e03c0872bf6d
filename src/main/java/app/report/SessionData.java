package app.report;

import com.google.firebase.crashlytics.internal.model.StaticSessionData;

/**
 * The fixed data of a session (app, OS and device) handed to a native session when it opens.
 */
public final class SessionData {
  public final StaticSessionData data;

  public SessionData(StaticSessionData data) {
    this.data = data;
  }
}
