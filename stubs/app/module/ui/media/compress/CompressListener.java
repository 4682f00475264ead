// Stand-in for the video compressor's callback: the outcome of VideoCompressor.compress.
package app.module.ui.media.compress;

public class CompressListener {

    public void onSuccess(String outputPath) {
    }

    public void onFailure(String message) {
    }
}
