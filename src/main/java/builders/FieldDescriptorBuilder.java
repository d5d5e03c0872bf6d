/*
 * Collects the properties of a FieldDescriptor (annotations by type) before building it.
 */
package builders;

import app.codec.FieldDescriptor;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class FieldDescriptorBuilder {
    public final String name;
    public final int kind;
    /**
     * Stays null until the first withProperty call, so a builder that gets no properties never
     * allocates a map.
     */
    public Map properties = null;

    public FieldDescriptorBuilder(String name, int kind) {
        this.name = name;
        this.kind = kind;
    }

    public final FieldDescriptorBuilder withProperty(Annotation property) {
        if (this.properties == null) {
            this.properties = new HashMap();
        }
        // The map is keyed by annotation type. A second annotation of the same type replaces the
        // first rather than adding to it.
        this.properties.put(property.annotationType(), property);
        return this;
    }

    public final FieldDescriptor build() {
        // The map is copied before it is wrapped as unmodifiable. Later withProperty calls on this
        // builder therefore do not change a descriptor that was already built.
        return new FieldDescriptor(this.name, this.properties == null
                ? Collections.emptyMap()
                : Collections.unmodifiableMap(new HashMap(this.properties)));
    }
}
