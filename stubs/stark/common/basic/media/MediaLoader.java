// Stand-in for the vendor base library's MediaLoader: lists documents and audio from the device's media store.
package stark.common.basic.media;

import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import stark.common.basic.media.bean.AudioBean;

public class MediaLoader {

    private interface Factory<T> {
        T create(String path, String uri, String name, long size);
    }

    /** Files whose mime type is one of mimeTypes, newest first. */
    public static List<MediaInfo> loadDoc(List<String> mimeTypes) {
        if (mimeTypes == null || mimeTypes.isEmpty()) {
            return new ArrayList<>();
        }
        String selection = MediaStore.MediaColumns.MIME_TYPE + " IN ("
                + TextUtils.join(",", Collections.nCopies(mimeTypes.size(), "?")) + ")";
        return query(MediaStore.Files.getContentUri("external"), selection, mimeTypes.toArray(new String[0]), MediaInfo::new);
    }

    /** All audio, newest first. */
    public static List<AudioBean> loadAudio() {
        return query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, null, AudioBean::new);
    }

    private static <T> List<T> query(Uri table, String selection, String[] args, Factory<T> factory) {
        List<T> list = new ArrayList<>();
        String[] columns = {MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA,
                MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.SIZE};
        try (Cursor c = Utils.getApp().getContentResolver().query(table, columns, selection, args,
                MediaStore.MediaColumns.DATE_MODIFIED + " DESC")) {
            while (c != null && c.moveToNext()) {
                String path = c.getString(1);
                if (path == null) {
                    continue;
                }
                String name = c.getString(2) != null ? c.getString(2) : new File(path).getName();
                String uri = ContentUris.withAppendedId(table, c.getLong(0)).toString();
                list.add(factory.create(path, uri, name, c.getLong(3)));
            }
        }
        return list;
    }
}
