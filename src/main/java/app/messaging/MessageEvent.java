/*
 * Names message event kinds, each carrying a fixed int that a() returns for NumberedEnum.
 */
package app.messaging;

import json.NumberedEnum;

public enum MessageEvent implements NumberedEnum {
  UNKNOWN_EVENT(0),
  MESSAGE_DELIVERED(1),
  MESSAGE_OPEN(2);

  public final int number;

  MessageEvent(int number) {
    this.number = number;
  }

  @Override
  public final int a() {
    return number;
  }
}
