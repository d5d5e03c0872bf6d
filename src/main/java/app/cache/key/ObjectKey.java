/*
 * Wraps any non-null object as a Glide Key whose identity and disk-cache digest both come from
 * that object. equals and hashCode delegate to it, and the digest receives its toString text
 * encoded in Key.CHARSET.
 */
package app.cache.key;

import java.security.MessageDigest;

import com.bumptech.glide.load.Key;

import util.Checks;

public final class ObjectKey implements Key {
    public final Object key;

    public ObjectKey(Object obj) {
        // Null is rejected here, so equals, hashCode, toString and updateDiskCacheKey never meet a null
        // key.
        Checks.requireNonNull(obj);
        this.key = obj;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // The digest depends only on toString, so two keys whose objects print alike feed
        // identical bytes even when equals tells them apart.
        messageDigest.update(this.key.toString().getBytes(Key.CHARSET));
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof ObjectKey) {
            return this.key.equals(((ObjectKey) obj).key);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.key.hashCode();
    }

    @Override
    public String toString() {
        return "ObjectKey{object=" + this.key + '}';
    }
}
