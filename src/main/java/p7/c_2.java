/*
 * Registration state of a stored Firebase installation.
 */
package p7;

public enum c_2 {
    ATTEMPT_MIGRATION,
    NOT_GENERATED,
    UNREGISTERED,
    REGISTERED,
    REGISTER_ERROR
}
