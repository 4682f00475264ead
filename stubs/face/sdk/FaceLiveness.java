// Stand-in for the face-verification SDK that VerifyPresenter drives: there is no camera; the liveness
// check captures a small blank frame and gives it as Base64 JPEG.
package face.sdk;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

public class FaceLiveness {

    public interface Callback {
        void onCaptured(String imageBase64);
    }

    public static void detect(Activity activity, Callback callback) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
        String image = Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        new Handler(Looper.getMainLooper()).post(() -> callback.onCaptured(image));
    }
}
