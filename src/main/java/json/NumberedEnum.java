/*
 * An enum constant with a fixed wire number, returned by a(); the JSON encoder writes that number.
 */
package json;

public interface NumberedEnum extends IntEnum {
    int a();

    @Override
    default int value() {
        return a();
    }
}
