/*
 * Dispatches named actions through one shared instance. Only "sendgift" does anything: it opens
 * ChargeCoinActivity and passes the caller's from tag as an extra.
 */
package app.core.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.dalretec.apppublicmodule.module.mine.ChargeCoinActivity;

import app.lib.base.AppContext;

/**
 * Runs an action the server or a screen names: "sendgift" (coins are short) opens the coin
 * screen, from the given context or the app.
 */
public class ActionDispatcher {
    private static final ActionDispatcher INSTANCE = new ActionDispatcher();

    public static ActionDispatcher getInstance() {
        return INSTANCE;
    }

    public void dispatch(Context context, String action, String from) {
        // Any other action, including null, is ignored without error.
        if ("sendgift".equals(action)) {
            Context from0 = context != null ? context : AppContext.getContext();
            Intent intent = new Intent(from0, ChargeCoinActivity.class).putExtra("from", from);
            // Android needs FLAG_ACTIVITY_NEW_TASK when an activity is started from a non-Activity
            // context. That happens with the application context used when context is null.
            if (!(from0 instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            from0.startActivity(intent);
        }
    }
}
