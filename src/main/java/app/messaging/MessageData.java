/*
 * Carries one message's metadata in final public fields, all set once by the single constructor in
 * parameter order, so an instance cannot change after it is built. The message's kind, origin
 * platform and event are typed by the MessageType, Platform and MessageEvent enums, while the rest
 * are strings, a long timestamp, and int ttl and priority values.
 */
package app.messaging;

public final class MessageData {

  public final long timestamp;

  public final String messageId;

  public final String senderId;

  public final MessageType messageType;

  public final Platform platform;

  public final String title;

  public final String body;

  public final int ttl;

  public final int priority;

  public final String category;

  public final MessageEvent event;

  public final String imageUrl;

  public final String link;

  public MessageData(long timestamp, String messageId, String senderId, MessageType messageType, Platform platform, String title, String body, int ttl, int priority, String category, MessageEvent event, String imageUrl, String link) {
    super();
    this.timestamp = timestamp;
    this.messageId = messageId;
    this.senderId = senderId;
    this.messageType = messageType;
    this.platform = platform;
    this.title = title;
    this.body = body;
    this.ttl = ttl;
    this.priority = priority;
    this.category = category;
    this.event = event;
    this.imageUrl = imageUrl;
    this.link = link;
  }
}
