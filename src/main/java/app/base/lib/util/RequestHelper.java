/*
 * Both public requests go through PermissionUtils with a callback from then. That callback
 * forwards a grant to the caller's RequestCallback, and on a refusal only shows target as a toast.
 * In that case the caller's callback never runs.
 */
package app.base.lib.util;

import android.Manifest;
import android.app.Activity;

import com.pingan.baselibs.utils.ToastUtil;

import java.util.Arrays;

import utils.PermissionUtils;

/**
 * Camera and microphone for calls and live shows, and the album: the callback runs once they are
 * granted; a refusal tells the user what they are for.
 */
public class RequestHelper {

    /**
     * The list that checkPermissions passes to PermissionUtils in a single request.
     */
    public static final String[] PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};

    public static void checkPermissions(Activity activity, String target, RequestCallback callback) {
        PermissionUtils.requestPermissions(activity, then(target, callback), Arrays.asList(PERMISSIONS));
    }

    /** Runs the callback after a grant; a refusal tells the user what the permission is for. */
    private static PermissionUtils.PermissionCallback then(String target, RequestCallback callback) {
        return new PermissionUtils.PermissionCallback() {
            @Override
            public void onRequestSuccess() {
                callback.onRequestSuccess();
            }

            @Override
            public void onRequestFail(String permission) {
                // The refused permission's name is ignored; the toast text is always target.
                ToastUtil.show(target);
            }
        };
    }

    public interface RequestCallback {
        void onRequestSuccess();
    }

    /**
     * The album, for picking an image: target says what it is for.
     */
    public static void requestPermission(Activity activity, String target, RequestCallback callback) {
        // Asks only for the image-read permission, separate from PERMISSIONS, so picking from the
        // album never asks for camera or microphone.
        PermissionUtils.requestPermissions(activity, then(target, callback), Arrays.asList(Manifest.permission.READ_MEDIA_IMAGES));
    }
}
