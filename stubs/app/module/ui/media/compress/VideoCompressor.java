// Stand-in for the video compressor (a device codec): it cannot re-encode here,
// so on a background thread it writes the video to the output path as it is and reports that path.
package app.module.ui.media.compress;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class VideoCompressor {

    public static void compress(Context context, String sourcePath, String outputPath, CompressListener listener) {
        new Thread(() -> {
            try {
                Files.copy(new File(sourcePath).toPath(), new File(outputPath).toPath(), StandardCopyOption.REPLACE_EXISTING);
                listener.onSuccess(outputPath);
            } catch (IOException e) {
                listener.onFailure(e.getMessage());
            }
        }).start();
    }
}
