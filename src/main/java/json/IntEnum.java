/*
 * An enum that is written as its number rather than its name.
 */
package json;

public interface IntEnum {
    int value();
}
