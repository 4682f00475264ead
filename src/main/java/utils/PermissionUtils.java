/*
 * Makes sure a set of runtime permissions is granted before a callback runs. requestPermissions
 * swaps in the older album permission below SDK 33 and checks each permission. Only if one is
 * missing does it register a one-off launcher on the activity's result registry and ask for the
 * whole list. The answer is walked in the order asked, so the first refused permission is the one
 * reported, by its display name; the callback is invoked exactly once per request.
 */
package utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.SystemClock;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs the callback when every permission is granted; else asks for them and follows the user's
 * answer: a grant runs the success path, a refusal the failure path with the refused permission's
 * name. Before SDK 33 the album is read under READ_EXTERNAL_STORAGE.
 */
public class PermissionUtils {

    public interface PermissionCallback {
        void onRequestSuccess();

        void onRequestFail(String permission);
    }

    /**
     * Asks for camera and microphone together; refusing either one reports failure.
     */
    public static void requestVideoPermission(Activity activity, PermissionCallback callback) {
        List<String> permissions = new ArrayList<>();
        permissions.add(Manifest.permission.CAMERA);
        permissions.add(Manifest.permission.RECORD_AUDIO);
        requestPermissions(activity, callback, permissions);
    }

    public static void requestPermissions(Activity activity, PermissionCallback callback, List<String> permissions) {
        // Copied so the swap below never changes the caller's list.
        List<String> asked = new ArrayList<>(permissions);
        // READ_MEDIA_IMAGES is replaced by READ_EXTERNAL_STORAGE, which is added at the end;
        // List.remove drops only the first occurrence, so a duplicate entry would stay.
        if (Build.VERSION.SDK_INT < 33 && asked.remove(Manifest.permission.READ_MEDIA_IMAGES)) {
            asked.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        for (String permission : asked) {
            // One missing permission is enough to ask for the whole list again, including those
            // already granted.
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                // The cast requires a ComponentActivity; any other Activity throws
                // ClassCastException here, but only when something is missing.
                ask((ComponentActivity) activity, callback, asked);
                return;
            }
        }
        // An empty list, or one that is already fully granted, reaches this point at once and
        // counts as success.
        callback.onRequestSuccess();
    }

    private static void ask(ComponentActivity activity, PermissionCallback callback, List<String> permissions) {
        // A one-element list holds the launcher so the result lambda can reach the object that
        // register returns and unregister it.
        List<ActivityResultLauncher<String[]>> launcher = new ArrayList<>();
        // The key is made unique with elapsed nanoseconds so that repeated requests do not
        // collide. This register overload takes no LifecycleOwner, so it can be called at any
        // lifecycle state, and unregistering is left to the caller.
        launcher.add(activity.getActivityResultRegistry().register("permissions" + SystemClock.elapsedRealtimeNanos(),
                new ActivityResultContracts.RequestMultiplePermissions(), granted -> {
                    // Unregistered before anything else, so each launcher serves exactly one
                    // answer.
                    launcher.get(0).unregister();
                    for (String permission : permissions) {
                        // A permission that is absent from the result map counts as refused, just
                        // as an explicit false does.
                        if (!Boolean.TRUE.equals(granted.get(permission))) {
                            callback.onRequestFail(nameOf(permission));
                            return;
                        }
                    }
                    callback.onRequestSuccess();
                }));
        // Launches with the full asked list, in its adjusted form, so the result keys match the
        // loop above.
        launcher.get(0).launch(permissions.toArray(new String[0]));
    }

    /** The name the user knows a permission by. */
    private static String nameOf(String permission) {
        // Anything other than camera or microphone maps to the album name; READ_EXTERNAL_STORAGE
        // and READ_MEDIA_IMAGES both land on the default.
        switch (permission) {
            case Manifest.permission.CAMERA:
                return "相机权限";
            case Manifest.permission.RECORD_AUDIO:
                return "麦克风权限";
            default:
                return "相册权限";
        }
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
