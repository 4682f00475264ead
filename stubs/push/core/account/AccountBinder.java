// Stand-in for the push SDK's AccountBinder: no push service here, so unbinding has nothing to do.
package push.core.account;

import android.content.Context;

public class AccountBinder {
    public static void unbind(Context context, String userId) {
    }
}
