package app.cache.key;

import java.security.MessageDigest;

import cache.CacheKey;

import util.Checks;

public final class ObjectKey implements CacheKey {
    public final Object key;

    public ObjectKey(Object obj) {
        // Null is rejected here, so equals, hashCode, toString and updateDigest never meet a null
        // key.
        Checks.requireNonNull(obj);
        this.key = obj;
    }

    @Override // cache.CacheKey
    public void updateDigest(MessageDigest messageDigest) {
        // The digest is built from the key's toString bytes, not from equals. Keys with the same
        // text digest alike even when unequal.
        messageDigest.update(this.key.toString().getBytes(CacheKey.CHARSET));
    }

    @Override
    public boolean equals(Object obj) {
        // instanceof is false for null, so equals(null) returns false.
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
