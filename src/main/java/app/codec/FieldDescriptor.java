/*
 * Identifies a field for encoding by a name and a map of properties. Two descriptors are equal
 * only when both the name and the properties match, and the hash combines both.
 */
package app.codec;

import builders.FieldDescriptorBuilder;

import java.util.Collections;
import java.util.Map;

public final class FieldDescriptor {
    public final String name;
    public final Map properties;

    public FieldDescriptor(String name, Map properties) {
        this.name = name;
        this.properties = properties;
    }

    /**
     * Starts a FieldDescriptorBuilder for the given name, for descriptors that need properties.
     */
    public static FieldDescriptorBuilder builder(String str) {
        return new FieldDescriptorBuilder(str, 19);
    }

    /**
     * A descriptor without properties, which equals any other property-less descriptor of the same
     * name.
     */
    public static FieldDescriptor of(String name) {
        return new FieldDescriptor(name, Collections.emptyMap());
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FieldDescriptor)) {
            return false;
        }
        FieldDescriptor fieldDescriptor = (FieldDescriptor) o;
        return this.name.equals(fieldDescriptor.name) && this.properties.equals(fieldDescriptor.properties);
    }

    @Override
    public final int hashCode() {
        // Name hash times 31 plus the properties hash, which stays consistent with equals.
        return this.properties.hashCode() + (this.name.hashCode() * 31);
    }

    @Override
    public final String toString() {
        // Prints only the property values and leaves out their keys.
        return "FieldDescriptor{name=" + this.name + ", properties=" + this.properties.values() + "}";
    }

}
