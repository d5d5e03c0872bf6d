/*
 * Registry of object encoders by class; a registers one and returns the registry for chaining.
 */
package app.viewmodel;

import app.codec.d_2;

public interface a_2 {
    a_2 a(Class cls, d_2 encoder);
}
