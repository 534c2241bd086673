// Stand-in for the vendor base library's FileP2pUtil: copies an app-private video into the public Movies collection of the media store.
package stark.common.basic.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;

public class FileP2pUtil {

    public static Uri copyPrivateVideoToPublic(Context context, String srcPath) {
        return copyPrivateVideoToPublic(context, srcPath, new File(srcPath).getName());
    }

    /** Returns the new media store uri, or null when the copy failed. */
    public static Uri copyPrivateVideoToPublic(Context context, String srcPath, String displayName) {
        ContentResolver resolver = context.getContentResolver();
        String ext = displayName.substring(displayName.lastIndexOf('.') + 1).toLowerCase(Locale.US);
        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, displayName);
        values.put(MediaStore.MediaColumns.MIME_TYPE, mime != null ? mime : "video/mp4");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_MOVIES);
        } else {
            File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
            dir.mkdirs();
            values.put(MediaStore.MediaColumns.DATA, new File(dir, displayName).getAbsolutePath());
        }
        Uri uri = null;
        try {
            uri = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
            try (InputStream in = new FileInputStream(srcPath); OutputStream out = resolver.openOutputStream(uri)) {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                }
            }
            return uri;
        } catch (Exception e) {
            Log.e("FileP2pUtil", "copy failed: " + srcPath, e);
            if (uri != null) {
                resolver.delete(uri, null, null);
            }
            return null;
        }
    }
}
