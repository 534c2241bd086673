/*
 * Builds one newest-first list of media entries from the device's image and video tables. load
 * calls query once for each requested table. All calls add rows to one shared list, each row
 * pairing a modification time with its entity. load then sorts that list by time and drops the
 * times. query owns its cursor and always closes it, and loadMedia returns the same list as load
 * under its List type.
 */
package loader;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.stark.picselect.entity.SelectMediaEntity;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Reads the device's pictures and videos from the media store, newest first. type 1 is pictures,
 * 2 videos and 3 both.
 */
public final class LocationLoader {

    /**
     * Any type other than 1, 2 or 3 queries nothing and returns an empty list.
     */
    public static ArrayList<SelectMediaEntity> load(Context context, int type) {
        List<Map.Entry<Long, SelectMediaEntity>> rows = new ArrayList<>();
        if (type == 1 || type == 3) {
            query(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, rows);
        }
        if (type == 2 || type == 3) {
            query(context, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, rows);
        }
        // Newest first across both tables. The sort is stable, so rows of one date keep the
        // table's order.
        Collections.sort(rows, (a, b) -> Long.compare(b.getKey(), a.getKey()));
        ArrayList<SelectMediaEntity> list = new ArrayList<>();
        for (Map.Entry<Long, SelectMediaEntity> row : rows) {
            list.add(row.getValue());
        }
        return list;
    }

    public static List<SelectMediaEntity> loadMedia(Context context, int type) {
        return load(context, type);
    }

    private static void query(Context context, Uri table, List<Map.Entry<Long, SelectMediaEntity>> rows) {
        String[] columns = {MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA,
                MediaStore.MediaColumns.DURATION, MediaStore.MediaColumns.DATE_MODIFIED};
        // Each table arrives sorted by date already, but rows from two tables are appended one
        // after the other, so load still needs its own sort.
        Cursor cursor = context.getContentResolver().query(table, columns, null, null,
                MediaStore.MediaColumns.DATE_MODIFIED + " DESC");
        // A content resolver query can return null; that table then adds no rows instead of
        // throwing.
        if (cursor == null) {
            return;
        }
        try {
            while (cursor.moveToNext()) {
                // The content URI is the table's URI with the row id appended, so id 42 in the
                // video table gives that table's URI ending in /42.
                String uri = ContentUris.withAppendedId(table, cursor.getLong(0)).toString();
                // Column indexes follow the columns array: 0 id, 1 data path, 2 duration, 3 date
                // modified, which is used below as the sort key.
                SelectMediaEntity entity = new SelectMediaEntity(cursor.getString(1), uri, cursor.getLong(2));
                rows.add(new AbstractMap.SimpleEntry<>(cursor.getLong(3), entity));
            }
        } finally {
            // Closed in finally so the cursor is released even if reading a row throws.
            cursor.close();
        }
    }
}
