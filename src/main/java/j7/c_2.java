/*
 * An enum constant with a fixed wire number, returned by a(); the JSON encoder writes that number.
 */
package j7;

import json.IntEnum;

public interface c_2 extends IntEnum {
    int a();

    @Override
    default int value() {
        return a();
    }
}
