/*
 * A Glide Key that adds no bytes to a disk-cache digest, exposed as the static instance EMPTY and
 * named by toString.
 */
package app.cache.key;

import java.security.MessageDigest;

import com.bumptech.glide.load.Key;

public final class EmptySignature implements Key {
    public static final EmptySignature EMPTY = new EmptySignature();

    // Contributes nothing to the digest.
    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
    }

    public String toString() {
        return "EmptySignature";
    }
}
