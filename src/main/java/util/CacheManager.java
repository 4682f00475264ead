package util;

/**
 * Clears caches derived from the stored user. This build keeps no such cache.
 */
public class CacheManager {

    public static void clear() {
    }
}
