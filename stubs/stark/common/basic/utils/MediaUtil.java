// Stand-in for the vendor base library's MediaUtil: reads a media file's duration and bitrate with MediaMetadataRetriever.
package stark.common.basic.utils;

import android.media.MediaMetadataRetriever;
import android.util.Log;

import stark.common.basic.media.MediaMetadataInfo;

public class MediaUtil {

    /** Duration in ms, 0 when the file cannot be read. */
    public static long getDuration(String path) {
        String value = extract(path, MediaMetadataRetriever.METADATA_KEY_DURATION);
        return value == null ? 0 : Long.parseLong(value);
    }

    /** Null when the file cannot be read. */
    public static MediaMetadataInfo getMediaMetadataInfo(String path) {
        String bitrate = extract(path, MediaMetadataRetriever.METADATA_KEY_BITRATE);
        return bitrate == null ? null : new MediaMetadataInfo(Integer.parseInt(bitrate));
    }

    private static String extract(String path, int key) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            return retriever.extractMetadata(key);
        } catch (RuntimeException e) {
            Log.e("MediaUtil", "cannot read " + path, e);
            return null;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
