package app.core.model.net;

import java.io.IOException;

/**
 * The text to show for a failed request.
 */
public class ErrorHelper {

    public static String getErrorMessage(Throwable e) {
        return e instanceof IOException ? "网络连接失败，请稍后重试" : e.getMessage();
    }
}
