/*
 * Builds a "ClassName{a=1, b, c=[1, 2]}" string from a singly linked chain of named values that
 * starts after a dummy head node. Entries print in chain order and are separated by commas, and
 * unnamed entries print without "name=".
 */
package app.util3;

import app.common.ValueNode;

import java.util.Arrays;

public final class ToStringHelper {
    public final String className;
    public final ValueNode head;
    public ValueNode tail;

    public ToStringHelper(String str) {
        // The head is a sentinel holding no value, so toString always starts from head.next and an
        // empty chain prints "ClassName{}".
        ValueNode valueNode = new ValueNode(null);
        this.head = valueNode;
        this.tail = valueNode;
        this.className = str;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder(32);
        sb.append(this.className);
        sb.append('{');
        ValueNode valueNode = this.head.next;
        // The separator starts empty so that only the second and later entries get a leading ", ".
        String str = "";
        while (valueNode != null) {
            Object obj = valueNode.value;
            sb.append(str);
            String str2 = valueNode.name;
            if (str2 != null) {
                sb.append(str2);
                sb.append('=');
            }
            if (obj == null || !obj.getClass().isArray()) {
                sb.append(obj);
            } else {
                // Arrays.deepToString wraps the value in brackets, which are cut off here
                String deepToString = Arrays.deepToString(new Object[]{obj});
                // For example, an int array {1, 2} gives "[[1, 2]]", which is trimmed to "[1, 2]";
                // nested and primitive arrays print their contents.
                sb.append(deepToString, 1, deepToString.length() - 1);
            }
            valueNode = valueNode.next;
            str = ", ";
        }
        sb.append('}');
        return sb.toString();
    }
}
