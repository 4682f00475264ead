package utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs the callback when every permission is granted; else asks for them and reports the first one
 * missing.
 */
public class PermissionUtils {

    public interface PermissionCallback {
        void onRequestSuccess();

        void onRequestFail(String permission);
    }

    public static void requestVideoPermission(Activity activity, PermissionCallback callback) {
        List<String> permissions = new ArrayList<>();
        permissions.add(Manifest.permission.CAMERA);
        permissions.add(Manifest.permission.RECORD_AUDIO);
        requestPermissions(activity, callback, permissions);
    }

    public static void requestPermissions(Activity activity, PermissionCallback callback, List<String> permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, permissions.toArray(new String[0]), 0);
                callback.onRequestFail(permission);
                return;
            }
        }
        callback.onRequestSuccess();
    }

    public static List<String> newPermissionList() {
        return new ArrayList<>();
    }

    /**
     * The tips and showTips arguments are not used: a refusal goes to the callback.
     */
    public static void requestPermissions(Activity activity, String tips, PermissionCallback callback, boolean showTips, List<String> permissions) {
        requestPermissions(activity, callback, permissions);
    }
}
