/*
 * A Glide cache key whose digest part is written by updateDigest.
 */
package cache;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

public interface CacheKey extends Key {
    void updateDigest(MessageDigest messageDigest);

    @Override
    default void updateDiskCacheKey(MessageDigest messageDigest) {
        updateDigest(messageDigest);
    }
}
