/*
 * One link of ToStringHelper's chain: an optional name, a value and the next link.
 */
package app.common;

public final class ValueNode {
    public String name;
    public Object value;
    public ValueNode next;

    public ValueNode(Object value) {
        this.value = value;
    }

    public ValueNode(String name, Object value) {
        this.name = name;
        this.value = value;
    }
}
