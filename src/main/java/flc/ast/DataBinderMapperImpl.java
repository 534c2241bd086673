/*
 * Builds data bindings by reflection from a table of layout ids. getDataBinder looks up the
 * binding class, gets its view ids through viewIds, finds each view under the root and fills the
 * parameters of the class's first public constructor in id order. getLayoutId turns a layout tag
 * into its id through LayoutIds.
 */
package flc.ast;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.layoutids.LayoutIds;

import flc.ast.databinding.ActivityAlbumBindingImpl;
import flc.ast.databinding.ActivityAppBindingImpl;
import flc.ast.databinding.ActivityAppRecordBindingImpl;
import flc.ast.databinding.ActivityDocumentBindingImpl;
import flc.ast.databinding.ActivityHomeDetailsBindingImpl;
import flc.ast.databinding.ActivityHomeMoreBindingImpl;
import flc.ast.databinding.ActivityHomeRecordBindingImpl;
import flc.ast.databinding.ActivityHomeSearchBindingImpl;
import flc.ast.databinding.ActivityLookMusicBindingImpl;
import flc.ast.databinding.ActivityLookPictureBindingImpl;
import flc.ast.databinding.ActivityLookVideoBindingImpl;
import flc.ast.databinding.ActivityMainBindingImpl;
import flc.ast.databinding.ActivityMusicBindingImpl;
import flc.ast.databinding.ActivityPictureBindingImpl;
import flc.ast.databinding.ActivityPlayFormatBindingImpl;
import flc.ast.databinding.ActivityPlayLocationBindingImpl;
import flc.ast.databinding.ActivitySelAlbumBindingImpl;
import flc.ast.databinding.ActivitySettingsBindingImpl;
import flc.ast.databinding.ActivityShootImportBindingImpl;
import flc.ast.databinding.ActivityShootResultBindingImpl;
import flc.ast.databinding.ActivityVideoBindingImpl;
import flc.ast.databinding.ActivityZipBindingImpl;
import flc.ast.databinding.ActivityZipRecordBindingImpl;
import flc.ast.databinding.FragmentFileBindingImpl;
import flc.ast.databinding.FragmentHomeBindingImpl;
import flc.ast.databinding.FragmentPlayBindingImpl;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Creates the binding of an inflated layout. Each binding class keeps its views' ids in one static
 * SparseIntArray; its constructor takes, after the component and the root, the views of those ids
 * in ascending id order. An id whose view does not fit the next parameter is passed over.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Keyed by layout id and holding the concrete binding class to build; it is written only in
     * the static initializer, and a second put for the same id would replace the first.
     */
    private static final SparseArray<Class<? extends ViewDataBinding>> BINDINGS = new SparseArray<>();

    static {
        BINDINGS.put(R.layout.activity_album, ActivityAlbumBindingImpl.class);
        BINDINGS.put(R.layout.activity_app, ActivityAppBindingImpl.class);
        BINDINGS.put(R.layout.activity_app_record, ActivityAppRecordBindingImpl.class);
        BINDINGS.put(R.layout.activity_document, ActivityDocumentBindingImpl.class);
        BINDINGS.put(R.layout.activity_home_details, ActivityHomeDetailsBindingImpl.class);
        BINDINGS.put(R.layout.activity_home_more, ActivityHomeMoreBindingImpl.class);
        BINDINGS.put(R.layout.activity_home_record, ActivityHomeRecordBindingImpl.class);
        BINDINGS.put(R.layout.activity_home_search, ActivityHomeSearchBindingImpl.class);
        BINDINGS.put(R.layout.activity_look_music, ActivityLookMusicBindingImpl.class);
        BINDINGS.put(R.layout.activity_look_picture, ActivityLookPictureBindingImpl.class);
        BINDINGS.put(R.layout.activity_look_video, ActivityLookVideoBindingImpl.class);
        BINDINGS.put(R.layout.activity_main, ActivityMainBindingImpl.class);
        BINDINGS.put(R.layout.activity_music, ActivityMusicBindingImpl.class);
        BINDINGS.put(R.layout.activity_picture, ActivityPictureBindingImpl.class);
        BINDINGS.put(R.layout.activity_play_format, ActivityPlayFormatBindingImpl.class);
        BINDINGS.put(R.layout.activity_play_location, ActivityPlayLocationBindingImpl.class);
        BINDINGS.put(R.layout.activity_sel_album, ActivitySelAlbumBindingImpl.class);
        BINDINGS.put(R.layout.activity_settings, ActivitySettingsBindingImpl.class);
        BINDINGS.put(R.layout.activity_shoot_import, ActivityShootImportBindingImpl.class);
        BINDINGS.put(R.layout.activity_shoot_result, ActivityShootResultBindingImpl.class);
        BINDINGS.put(R.layout.activity_video, ActivityVideoBindingImpl.class);
        BINDINGS.put(R.layout.activity_zip, ActivityZipBindingImpl.class);
        BINDINGS.put(R.layout.activity_zip_record, ActivityZipRecordBindingImpl.class);
        // fragment_file and fragment_play, the ids the fragments return
        BINDINGS.put(2131493007, FragmentFileBindingImpl.class);
        BINDINGS.put(2131493010, FragmentPlayBindingImpl.class);
        BINDINGS.put(R.layout.fragment_home, FragmentHomeBindingImpl.class);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View root, int layoutId) {
        Class<? extends ViewDataBinding> type = BINDINGS.get(layoutId);
        // A layout that was never registered gives null, not an exception.
        if (type == null) {
            return null;
        }
        try {
            int[] ids = viewIds(type);
            // getConstructors returns only public constructors and in no set order, so the binding
            // class is expected to declare exactly one; its first two parameters get the component
            // and the root.
            Constructor<?> constructor = type.getConstructors()[0];
            Class<?>[] params = constructor.getParameterTypes();
            Object[] args = new Object[params.length];
            args[0] = bindingComponent;
            args[1] = root;
            int next = 2;
            // How many ids have no parameter; a missing view is passed over only while some do.
            int spare = ids.length - (params.length - 2);
            for (int id : ids) {
                // Once every view parameter holds a value, the remaining ids are not read.
                if (next == params.length) {
                    break;
                }
                View view = root.findViewById(id);
                // A missing view fits only when spare has run out, and then its slot gets null; a
                // view that is found fits only if it is an instance of the next parameter type.
                // Example: ids a, b, c with two view parameters give spare 3 - 2 = 1; if b is
                // missing, b is passed over and spare drops to 0, so a and c fill the slots. With
                // ids a, b and spare 0, a missing a puts null in the first slot.
                boolean fits = view == null ? spare <= 0 : params[next].isInstance(view);
                if (fits) {
                    args[next++] = view;
                } else {
                    // Every id that goes unused, whether its view is missing or of the wrong type,
                    // lowers spare; once spare is below zero, every later missing view fills its
                    // slot with null.
                    spare--;
                }
            }
            // Slots the loop never reached stay null, since a new Object array starts out filled
            // with nulls.
            return (ViewDataBinding) constructor.newInstance(args);
        } catch (ReflectiveOperationException e) {
            // A reflection failure becomes an unchecked exception that names the binding class, so
            // inflating that layout stops here.
            throw new RuntimeException("Cannot create " + type.getName(), e);
        }
    }

    @Override
    public int getLayoutId(String tag) {
        Object id = LayoutIds.LAYOUT_IDS.get(tag);
        // An unknown tag gives 0; the cast expects LayoutIds to hold Integer values.
        return id == null ? 0 : (Integer) id;
    }

    private static int[] viewIds(Class<?> type) throws IllegalAccessException {
        // Takes the first static SparseIntArray field it meets; getDeclaredFields returns fields
        // in no set order, so a class with two such fields could give either one.
        for (Field field : type.getDeclaredFields()) {
            if (field.getType() == SparseIntArray.class && Modifier.isStatic(field.getModifiers())) {
                // get(null) reads a static field without an instance; an inaccessible field throws
                // IllegalAccessException, which reaches the catch in getDataBinder.
                SparseIntArray map = (SparseIntArray) field.get(null);
                // keyAt runs through the keys in ascending order.
                int[] ids = new int[map.size()];
                for (int i = 0; i < ids.length; i++) {
                    ids[i] = map.keyAt(i);
                }
                return ids;
            }
        }
        // Without such a field no ids are read, and every view parameter stays null.
        return new int[0];
    }
}
