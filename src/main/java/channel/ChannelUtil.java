/*
 * Returns null for any context and reads nothing from the package or the manifest.
 */
package channel;

import android.content.Context;

/**
 * The channel written into the package: none is read, so it gives null and callers fall back to
 * the manifest's UMENG_CHANNEL.
 */
public class ChannelUtil {

    public static String getChannelName(Context context) {
        return null;
    }
}
