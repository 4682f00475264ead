/*
 * A clear call with an empty body: invoking it has no effect, and the class holds no state.
 */
package util;

/**
 * Clears caches derived from the stored user: none is kept, so there is nothing to clear.
 */
public class CacheManager {

    public static void clear() {
    }
}
