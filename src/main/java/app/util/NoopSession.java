/*
 * Answers every NativeSessionFileProvider getter with null, so callers get no minidump, exit info,
 * metadata or session files.
 */
package app.util;

import com.google.firebase.crashlytics.internal.NativeSessionFileProvider;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;

import java.io.File;

/**
 * The session files of a native crash component that is not there: every file is absent.
 */
public class NoopSession implements NativeSessionFileProvider {
  /**
   * Callers must treat null from each getter as absent; none of these getters creates or reads a
   * file.
   */
  @Override
  public File getMinidumpFile() {
    return null;
  }

  @Override
  public CrashlyticsReport.ApplicationExitInfo getApplicationExitInto() {
    return null;
  }

  @Override
  public File getBinaryImagesFile() {
    return null;
  }

  @Override
  public File getMetadataFile() {
    return null;
  }

  @Override
  public File getSessionFile() {
    return null;
  }

  @Override
  public File getAppFile() {
    return null;
  }

  @Override
  public File getDeviceFile() {
    return null;
  }

  @Override
  public File getOsFile() {
    return null;
  }
}
