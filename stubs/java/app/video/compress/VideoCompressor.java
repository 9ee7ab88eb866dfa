// Stand-in for the video compression library the app used (not served), written for this project:
// re-encoding video needs the device's codecs, so compress() copies the source video into the
// destination directory unchanged and reports that copy as its output.
package app.video.compress;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class VideoCompressor {
    private static final String TAG = "VideoCompressor";

    /** The outcome of one compress() call: success and, on success, the output file's path. */
    public static class CompressResult {
        public final boolean success;
        public final String path;

        public CompressResult(boolean success, String path) {
            this.success = success;
            this.path = path;
        }
    }

    public final Context context;

    private VideoCompressor(Context context) {
        this.context = context.getApplicationContext();
    }

    public static VideoCompressor with(Context context) {
        return new VideoCompressor(context);
    }

    /** Writes the output as a new file in destinationDir; the source file stays as it is. */
    public CompressResult compress(String sourcePath, String destinationDir) {
        File source = new File(sourcePath);
        String name = source.getName();
        int dot = name.lastIndexOf('.');
        String extension = dot > 0 ? name.substring(dot) : ".mp4";
        File output = new File(destinationDir, "VIDEO_" + System.currentTimeMillis() + extension);
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(output)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) out.write(buffer, 0, read);
        } catch (IOException e) {
            Log.w(TAG, "video not compressed: " + sourcePath, e);
            output.delete();
            return new CompressResult(false, null);
        }
        return new CompressResult(true, output.getAbsolutePath());
    }
}
