/*
 * Turns any request error into display text by passing it to the library's NetErrorUtil.
 */
package app.core.model.net;

import com.dalretec.modellib.net.NetErrorUtil;

/**
 * The text to show for a failed request.
 */
public class ErrorHelper {

    public static String getErrorMessage(Throwable e) {
        return NetErrorUtil.getErrorMsg(e);
    }
}
