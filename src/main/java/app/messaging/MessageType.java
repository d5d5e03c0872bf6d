/*
 * Lists message kinds with fixed numbers 0 to 3, each returned unchanged by a() for NumberedEnum.
 */
package app.messaging;

import json.NumberedEnum;

public enum MessageType implements NumberedEnum {
  UNKNOWN(0),
  DATA_MESSAGE(1),
  TOPIC(2),
  DISPLAY_NOTIFICATION(3);

  public final int number;

  MessageType(int number) {
    this.number = number;
  }

  @Override
  public final int a() {
    return number;
  }
}
