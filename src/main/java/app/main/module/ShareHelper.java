package app.main.module;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.dalretec.rabbitapp.thirdparty.wx.ShareInfo;

import java.io.File;

/**
 * Shares through the system's share sheet: the title, text and link, with the image file when there is one.
 */
public class ShareHelper {

    public static void share(Activity activity, ShareInfo info, int requestCode) {
        activity.startActivity(Intent.createChooser(intent(info), info.title));
    }

    public static void shareWithImage(Activity activity, ShareInfo info, int requestCode) {
        // info.image is used as a local file path; the subject and text extras stay on the intent
        // alongside the stream.
        Intent intent = intent(info).setType("image/*").putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(info.image)));
        activity.startActivity(Intent.createChooser(intent, info.title));
    }

    private static Intent intent(ShareInfo info) {
        return new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_SUBJECT, info.title)
                .putExtra(Intent.EXTRA_TEXT, info.content + " " + info.link);
    }
}
