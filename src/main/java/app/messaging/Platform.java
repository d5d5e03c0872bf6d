/*
 * Lists client platforms with fixed numbers 0 to 3, returned by a() for NumberedEnum.
 */
package app.messaging;

import json.NumberedEnum;

public enum Platform implements NumberedEnum {
  UNKNOWN_OS(0),
  ANDROID(1),
  IOS(2),
  WEB(3);

  public final int number;

  Platform(int number) {
    this.number = number;
  }

  @Override
  public final int a() {
    return number;
  }
}
