/*
 * Robolectric tests for the screen that lists folders in the app's myDecompress folder, reached
 * from the archive tab through its record icon. The folders are made directly by extracted, so
 * this screen is exercised without running an extraction. One test selects rows in edit mode,
 * shares them as several streams and deletes them, checking both the list and the disk. The other
 * test uses a single row's popup: its tvInfo entry shares, tvShare shows the info dialog and
 * tvDelete removes the folder.
 */
package flc.ast;

import static flc.ast.ZipTest.list;
import static flc.ast.ZipTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.PathUtils;

import flc.ast.activity.ZipActivity;
import flc.ast.activity.ZipRecordActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The extracted-files screen: edit mode select/share/delete and the row popup's share/info/delete. */
@RunWith(RobolectricTestRunner.class)
public class ZipRecordTest extends TestSupport {

    /** Folders in the app's myDecompress folder, as extraction leaves them, each holding one file. */
    private static File[] extracted(String... names) throws Exception {
        File[] folders = new File[names.length];
        for (int i = 0; i < names.length; i++) {
            // The base path comes from PathUtils.getFilesPathExternalFirst, the same base the
            // assertions later check on disk.
            folders[i] = new File(PathUtils.getFilesPathExternalFirst() + "/myDecompress/" + names[i]);
            // mkdirs also creates myDecompress itself on the first pass. Each folder then gets a
            // one-byte x.txt.
            folders[i].mkdirs();
            try (FileOutputStream out = new FileOutputStream(new File(folders[i], "x.txt"))) {
                out.write(1);
            }
        }
        return folders;
    }

    private ZipRecordActivity openRecords() {
        // Opens the screen the way a user does: the archive tab first, then a tap on its record
        // icon, then the activity that tap started.
        ZipActivity zips = openFromFileTab(R.id.llFileZip);
        click(zips.findViewById(R.id.ivRecord));
        return next(zips);
    }

    private static String name(RecyclerView rv, int position) {
        // Needs a laid-out holder at that position; otherwise findViewHolderForAdapterPosition
        // gives null and this throws.
        return text(rv.findViewHolderForAdapterPosition(position).itemView, R.id.tvZipRecordName);
    }

    private static Set<String> names(RecyclerView rv) {
        // A set, so the check against it ignores row order.
        Set<String> names = new HashSet<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            names.add(name(rv, i));
        }
        return names;
    }

    @Test
    public void editModeSharesAndDeletesTheSelected() throws Exception {
        extracted("a_解压", "b_解压", "c_解压");
        ZipRecordActivity records = openRecords();
        RecyclerView rv = list(records, R.id.rvZipRecord);
        assertEquals(new HashSet<>(Arrays.asList("a_解压", "b_解压", "c_解压")), names(rv));

        // Edit mode shows the edit menu and relabels tvEdit from 编辑 to 取消. Both revert after a
        // delete.
        click(records.findViewById(R.id.tvEdit));
        assertTrue(records.findViewById(R.id.llZipRecordEditMenu).isShown());
        assertEquals("取消", text(records.getWindow().getDecorView(), R.id.tvEdit));
        // The names of rows 0 and 1 are read before any tap, because the delete later changes what
        // those positions hold.
        String first = name(rv, 0);
        String second = name(rv, 1);
        click(rv.findViewHolderForAdapterPosition(0).itemView);
        click(rv.findViewHolderForAdapterPosition(1).itemView);
        click(rv.findViewHolderForAdapterPosition(2).itemView);
        // Row 2 is tapped twice, so only rows 0 and 1 stay selected, which the two shared uris
        // confirm.
        click(rv.findViewHolderForAdapterPosition(2).itemView); // a second tap unselects
        // Row 0's checkbox is visible while edit mode is on.
        assertTrue(list(records, R.id.rvZipRecord).findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.ivCheckbox).isShown());

        click(records.findViewById(R.id.tvZipRecordShare));
        // The chooser wraps an ACTION_SEND_MULTIPLE intent whose EXTRA_STREAM list holds one uri
        // per selected folder.
        Intent send = shadowOf(records).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        ArrayList<Uri> uris = send.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(2, uris.size());

        click(records.findViewById(R.id.tvZipRecordDelete));
        // Only the unselected third folder should remain, both in the list and on disk.
        waitAfterDelay(() -> rv.getAdapter().getItemCount() == 1);
        String base = PathUtils.getFilesPathExternalFirst() + "/myDecompress/";
        assertFalse(new File(base + first).exists() || new File(base + second).exists());
        // list() counts the direct entries of myDecompress, so exactly one folder must be left.
        assertEquals(1, new File(base).list().length);
        assertFalse(records.findViewById(R.id.llZipRecordEditMenu).isShown());
        assertEquals("编辑", text(records.getWindow().getDecorView(), R.id.tvEdit));
    }

    @Test
    public void popupSharesShowsInfoAndDeletes() throws Exception {
        File[] folders = extracted("a_解压");
        ZipRecordActivity records = openRecords();
        RecyclerView rv = list(records, R.id.rvZipRecord);

        // The popup's tvInfo entry shares: the send intent's stream is the file uri of the folder
        // itself.
        click(moreEntry(rv, R.id.tvInfo));
        Intent send = shadowOf(records).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Uri.fromFile(folders[0]), send.getParcelableExtra(Intent.EXTRA_STREAM));

        // The tvShare entry opens the info dialog, which shows the folder's name and full path.
        click(moreEntry(rv, R.id.tvShare));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("名称：a_解压", text(dialog.getWindow().getDecorView(), R.id.tvInfoName));
        assertEquals("路径：" + folders[0].getPath(), text(dialog.getWindow().getDecorView(), R.id.tvInfoPath));

        click(moreEntry(rv, R.id.tvDelete));
        // Deleting the only folder shows the no-data text and hides the list.
        waitAfterDelay(() -> records.findViewById(R.id.tvZipRecordNoData).isShown());
        assertFalse(folders[0].exists());
        assertFalse(rv.isShown());
    }

    /** Opens the first row's popup through its more icon and answers the popup's view with the id. */
    private static View moreEntry(RecyclerView rv, int id) {
        // Each call taps the more icon again and then reads the application's latest PopupWindow,
        // so every entry is taken from a freshly opened popup.
        click(rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivMore));
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(id);
    }
}
