/*
 * Posts or cancels two notifications, one for a call in progress and one for a missed call. Both
 * are titled with the account given to init, so init must run first or the title is null.
 */
package com.netease.nim.demo.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import cn.mimilive.sysm.R;

/**
 * The ongoing-call and missed-call notifications for one peer account.
 */
public class NimNotification {
    /**
     * Each kind has a fixed id, so a new notification replaces its earlier one and cancel removes
     * it. The ids also serve as PendingIntent request codes, which keeps the two intents apart.
     */
    private static final int CALLING_ID = 11;
    private static final int MISS_CALL_ID = 12;
    private final Context context;
    private final NotificationManager manager;
    private String account;

    public NimNotification(Context context) {
        this.context = context;
        manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // From API 26 a notification needs a channel, so the "call" channel is created here and
        // the builder below posts to it.
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel("call", context.getString(R.string.avchat_notify_channel), NotificationManager.IMPORTANCE_DEFAULT));
        }
    }

    public void init(String account) {
        this.account = account;
    }

    public void activeCallingNotification(boolean active, Intent intent) {
        show(active, CALLING_ID, R.string.avchat_notify_calling, true);
    }

    public void activeMissCallNotification(boolean active) {
        show(active, MISS_CALL_ID, R.string.avchat_notify_miss_call, false);
    }

    private void show(boolean active, int id, int text, boolean ongoing) {
        if (!active) {
            manager.cancel(id);
            return;
        }
        // The app's own launch intent opens the app from either notification. If it is null, the
        // notification gets no tap action.
        Intent open = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Notification.Builder builder = Build.VERSION.SDK_INT >= 26 ? new Notification.Builder(context, "call") : new Notification.Builder(context);
        // The calling notification stays until it is cancelled, while the missed-call notification
        // can be swiped away and clears when tapped.
        builder.setSmallIcon(android.R.drawable.sym_call_incoming)
                .setContentTitle(account)
                .setContentText(context.getString(text))
                .setOngoing(ongoing)
                .setAutoCancel(!ongoing);
        if (open != null) {
            builder.setContentIntent(PendingIntent.getActivity(context, id, open, PendingIntent.FLAG_IMMUTABLE));
        }
        manager.notify(id, builder.build());
    }
}
