// Stand-in for the video editor library's EpEditor: hands video compression to the system ffmpeg in its own process.
package VideoHandle;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EpEditor {
    private static final Pattern DURATION = Pattern.compile("Duration: (\\d+):(\\d+):(\\d+(?:\\.\\d+)?)");
    private static final Pattern TIME = Pattern.compile("time=(\\d+):(\\d+):(\\d+(?:\\.\\d+)?)");

    /**
     * Scales the video to width x height (0 keeps the input's size) at bitrate bits/s (0 or less keeps ffmpeg's
     * choice) on a background thread. The listener is called on the main thread.
     */
    public static void videoCompress(String in, String out, int width, int height, int bitrate,
            OnEditorListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        List<String> cmd = new ArrayList<>();
        cmd.add("ffmpeg");
        cmd.add("-nostdin");
        cmd.add("-y");
        cmd.add("-i");
        cmd.add(in);
        // The encoder needs even sizes.
        cmd.add("-vf");
        cmd.add("scale=" + (width - width % 2) + ":" + (height - height % 2));
        if (bitrate > 0) {
            cmd.add("-b:v");
            cmd.add(String.valueOf(bitrate));
        }
        cmd.add(out);
        new Thread(() -> {
            boolean ok;
            try {
                Process process = new ProcessBuilder(cmd).start();
                readProgress(new InputStreamReader(process.getErrorStream(), StandardCharsets.UTF_8), main, listener);
                ok = process.waitFor() == 0;
            } catch (IOException e) {
                ok = false;
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                ok = false;
            }
            boolean success = ok;
            main.post(() -> {
                if (success) {
                    listener.onProgress(1f);
                    listener.onSuccess();
                } else {
                    listener.onFailure();
                }
            });
        }, "EpEditor").start();
    }

    /** Reads ffmpeg's log (lines end with \r or \n) and reports "time=" against the input's "Duration:". */
    private static void readProgress(Reader err, Handler main, OnEditorListener listener) throws IOException {
        double duration = 0;
        StringBuilder line = new StringBuilder();
        int c;
        while ((c = err.read()) != -1) {
            if (c != '\r' && c != '\n') {
                line.append((char) c);
                continue;
            }
            Matcher m = DURATION.matcher(line);
            if (duration == 0 && m.find()) {
                duration = seconds(m);
            }
            m = TIME.matcher(line);
            if (duration > 0 && m.find()) {
                float progress = (float) Math.min(1.0, seconds(m) / duration);
                main.post(() -> listener.onProgress(progress));
            }
            line.setLength(0);
        }
    }

    private static double seconds(Matcher m) {
        return Integer.parseInt(m.group(1)) * 3600 + Integer.parseInt(m.group(2)) * 60 + Double.parseDouble(m.group(3));
    }
}
