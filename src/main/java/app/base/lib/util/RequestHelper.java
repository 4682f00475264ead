package app.base.lib.util;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.pingan.baselibs.utils.ToastUtil;

/**
 * Camera and microphone for calls and live shows: the callback runs when both are granted;
 * otherwise the user is told what they are for and asked for them.
 */
public class RequestHelper {

    public static final String[] PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};

    public static void checkPermissions(Activity activity, String target, RequestCallback callback) {
        for (String permission : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                ToastUtil.show(target);
                ActivityCompat.requestPermissions(activity, PERMISSIONS, 1);
                return;
            }
        }
        callback.onRequestSuccess();
    }

    public interface RequestCallback {
        void onRequestSuccess();
    }

    /**
     * The album, for picking an image: target says what it is for.
     */
    public static void requestPermission(Activity activity, String target, RequestCallback callback) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED) {
            ToastUtil.show(target);
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_MEDIA_IMAGES}, 1);
            return;
        }
        callback.onRequestSuccess();
    }
}
