// Stands in for the device's media store (the "media" content provider), which Robolectric does not have.
package mediastore;

import static android.provider.MediaStore.Files.FileColumns.MEDIA_TYPE_AUDIO;
import static android.provider.MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE;
import static android.provider.MediaStore.Files.FileColumns.MEDIA_TYPE_NONE;
import static android.provider.MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Serves content://media/{external,external_primary}/{images/media,video/media,audio/media,file}[/id] over the
 * files under Environment.getExternalStorageDirectory(). Each query loads those files into an in-memory SQLite
 * table and runs the caller's projection, selection, arguments and sort order there.
 * Register with Robolectric.setupContentProvider(MediaStoreStandIn.class, "media").
 */
public class MediaStoreStandIn extends ContentProvider {

    private static final String TABLE = "files";
    private static final String COLUMNS = "_id INTEGER PRIMARY KEY, _data TEXT, _display_name TEXT, title TEXT,"
            + " _size INTEGER, mime_type TEXT, date_added INTEGER, date_modified INTEGER, duration INTEGER,"
            + " media_type INTEGER, relative_path TEXT, bucket_display_name TEXT";
    /** Stable ids per absolute path, shared by every instance. */
    private static final Map<String, Long> IDS = new HashMap<>();
    private static long lastId;

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Integer type = tableType(uri);
        if (type == null) return null;
        long id = itemId(uri);
        if (id >= 0) {
            selection = DatabaseUtils.concatenateWhere("_id = ?", selection);
            String[] idArg = {String.valueOf(id)};
            selectionArgs = selectionArgs == null ? idArg : DatabaseUtils.appendSelectionArgs(idArg, selectionArgs);
        }
        SQLiteDatabase db = load(type);
        try (Cursor c = db.query(TABLE, projection, selection, selectionArgs, null, null, sortOrder)) {
            MatrixCursor out = new MatrixCursor(c.getColumnNames());
            while (c.moveToNext()) {
                Object[] row = new Object[c.getColumnCount()];
                for (int i = 0; i < row.length; i++) {
                    int t = c.getType(i);
                    row[i] = t == Cursor.FIELD_TYPE_NULL ? null : t == Cursor.FIELD_TYPE_INTEGER ? (Object) c.getLong(i)
                            : t == Cursor.FIELD_TYPE_FLOAT ? (Object) c.getDouble(i) : c.getString(i);
                }
                out.addRow(row);
            }
            return out;
        } finally {
            db.close();
        }
    }

    @Override
    public String getType(Uri uri) {
        String path = pathOf(itemId(uri));
        return path == null ? null : mimeOf(new File(path).getName());
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        Integer type = tableType(uri);
        if (type == null || values == null) return null;
        String rel = values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH);
        if (rel == null) rel = type == MEDIA_TYPE_IMAGE ? Environment.DIRECTORY_PICTURES
                : type == MEDIA_TYPE_VIDEO ? Environment.DIRECTORY_MOVIES
                : type == MEDIA_TYPE_AUDIO ? Environment.DIRECTORY_MUSIC : Environment.DIRECTORY_DOWNLOADS;
        String name = values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME);
        if (name == null) name = String.valueOf(System.currentTimeMillis());
        File dir = new File(Environment.getExternalStorageDirectory(), rel);
        int dot = name.lastIndexOf('.');
        File file = new File(dir, name);
        for (int n = 1; file.exists(); n++) {
            String suffix = " (" + n + ")";
            file = new File(dir, dot > 0 ? name.substring(0, dot) + suffix + name.substring(dot) : name + suffix);
        }
        try {
            file.getParentFile().mkdirs();
            if (!file.createNewFile()) return null;
        } catch (IOException e) {
            return null;
        }
        return ContentUris.withAppendedId(uri, idOf(file.getAbsolutePath()));
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int count = 0;
        try (Cursor c = query(uri, new String[]{"_data"}, selection, selectionArgs, null)) {
            while (c != null && c.moveToNext()) {
                File file = new File(c.getString(0));
                if (file.delete()) {
                    count++;
                    synchronized (IDS) {
                        IDS.remove(file.getAbsolutePath());
                    }
                }
            }
        }
        return count;
    }

    /** Accepts updates of an existing item (e.g. clearing IS_PENDING after a write); stores none of the values. */
    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return pathOf(itemId(uri)) != null ? 1 : 0;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        String path = pathOf(itemId(uri));
        if (path == null) throw new FileNotFoundException(uri.toString());
        return ParcelFileDescriptor.open(new File(path), ParcelFileDescriptor.parseMode(mode));
    }

    /** The media_type a table holds (-1 any file), or null for an unknown uri. */
    private static Integer tableType(Uri uri) {
        List<String> s = uri.getPathSegments();
        if (s.size() < 2 || !s.get(0).startsWith("external")) return null;
        switch (s.get(1)) {
            case "images": return MEDIA_TYPE_IMAGE;
            case "video": return MEDIA_TYPE_VIDEO;
            case "audio": return MEDIA_TYPE_AUDIO;
            case "file": return -1;
            default: return null;
        }
    }

    private static long itemId(Uri uri) {
        String last = uri.getLastPathSegment();
        return last != null && last.matches("\\d+") ? Long.parseLong(last) : -1;
    }

    private static long idOf(String path) {
        synchronized (IDS) {
            Long id = IDS.get(path);
            if (id == null) {
                id = ++lastId;
                IDS.put(path, id);
            }
            return id;
        }
    }

    private static String pathOf(long id) {
        synchronized (IDS) {
            for (Map.Entry<String, Long> e : IDS.entrySet()) {
                if (e.getValue() == id && new File(e.getKey()).isFile()) return e.getKey();
            }
        }
        return null;
    }

    private static SQLiteDatabase load(int type) {
        SQLiteDatabase db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE " + TABLE + " (" + COLUMNS + ")");
        File root = Environment.getExternalStorageDirectory();
        scan(db, root.getAbsolutePath(), root, type);
        return db;
    }

    private static void scan(SQLiteDatabase db, String root, File dir, int type) {
        File[] files = dir.listFiles();
        if (files == null) return;
        for (File f : files) {
            if (f.isDirectory()) {
                scan(db, root, f, type);
                continue;
            }
            String name = f.getName();
            String mime = mimeOf(name);
            int mediaType = mime == null ? MEDIA_TYPE_NONE : mime.startsWith("image/") ? MEDIA_TYPE_IMAGE
                    : mime.startsWith("video/") ? MEDIA_TYPE_VIDEO : mime.startsWith("audio/") ? MEDIA_TYPE_AUDIO
                    : MEDIA_TYPE_NONE;
            if (type >= 0 && mediaType != type) continue;
            int dot = name.lastIndexOf('.');
            String parent = f.getParent();
            ContentValues v = new ContentValues();
            v.put("_id", idOf(f.getAbsolutePath()));
            v.put("_data", f.getAbsolutePath());
            v.put("_display_name", name);
            v.put("title", dot > 0 ? name.substring(0, dot) : name);
            v.put("_size", f.length());
            v.put("mime_type", mime);
            v.put("date_added", f.lastModified() / 1000);
            v.put("date_modified", f.lastModified() / 1000);
            v.put("duration", mediaType == MEDIA_TYPE_IMAGE || mediaType == MEDIA_TYPE_NONE ? 0 : duration(f.getAbsolutePath()));
            v.put("media_type", mediaType);
            v.put("relative_path", parent.length() > root.length() ? parent.substring(root.length() + 1) + "/" : "");
            v.put("bucket_display_name", f.getParentFile().getName());
            db.insert(TABLE, null, v);
        }
    }

    private static String mimeOf(String name) {
        int dot = name.lastIndexOf('.');
        String ext = name.substring(dot + 1).toLowerCase(Locale.ROOT);
        return dot < 0 ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
    }

    private static long duration(String path) {
        try (MediaMetadataRetriever retriever = new MediaMetadataRetriever()) {
            retriever.setDataSource(path);
            String ms = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return ms == null ? 0 : Long.parseLong(ms);
        } catch (Exception e) {
            return 0;
        }
    }
}
