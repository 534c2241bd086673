/*
 * Exercises the pictures grid using files in DCIM whose modification times fix the order newest
 * first. The viewer test opens one picture, shares it, and deletes it. Because Robolectric does
 * not deliver the viewer's result on its own, it is fed back by hand so that the grid reloads. The
 * edit test selects rows by tapping and checks the multi-share intent and the delete.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import flc.ast.activity.LookPictureActivity;
import flc.ast.adapter.AlbumAdapter;
import flc.ast.activity.PictureActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The pictures grid, the picture viewer, and edit mode. */
@RunWith(RobolectricTestRunner.class)
public class PictureTest extends TestSupport {

    /**
     * Three-byte image files. A larger modification time places the file earlier in the grid.
     */
    private static File picture(String name, long modified) throws Exception {
        File file = deviceFile("DCIM/" + name, new byte[]{1, 2, 3});
        file.setLastModified(modified);
        return file;
    }

    private PictureActivity openPictures() {
        return openFromFileTab(R.id.llFilePicture);
    }


    /**
     * Lays the grid out so that holders exist for the positions that are read.
     */
    private static RecyclerView grid(Activity activity) {
        RecyclerView rv = activity.findViewById(R.id.rvMedia);
        laidOut(rv);
        return rv;
    }

    private static void tapRow(Activity activity, int position) {
        click(grid(activity).findViewHolderForAdapterPosition(position).itemView);
    }

    /**
     * Takes the item's URI from the adapter so that the share intent can be checked against it.
     */
    private static Uri uriOf(PictureActivity pictures, int position) {
        return Uri.parse(((AlbumAdapter) grid(pictures).getAdapter()).getItem(position).getUri());
    }

    @Test
    public void viewerShowsSharesAndDeletesOne() throws Exception {
        File newer = picture("a.jpg", 2_000_000L);
        picture("b.jpg", 1_000_000L);
        PictureActivity pictures = openPictures();
        waitUntil(() -> grid(pictures).getAdapter().getItemCount() == 2);
        assertTrue(pictures.findViewById(R.id.rvMedia).isShown());

        tapRow(pictures, 0);
        LookPictureActivity look = next(pictures);
        // The viewer receives the tapped picture through static fields, imgPath here and imgUri in
        // the share check.
        assertEquals(newer.getAbsolutePath(), LookPictureActivity.imgPath);
        // The image loads asynchronously, so the check polls until a drawable is set.
        waitUntil(() -> ((ImageView) look.findViewById(R.id.ivLookPictureShow)).getDrawable() != null);

        click(look.findViewById(R.id.llSharePic));
        Intent send = shadowOf(look).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(LookPictureActivity.imgUri, send.getParcelableExtra(Intent.EXTRA_STREAM).toString());

        click(look.findViewById(R.id.llDeletePic));
        // The viewer finishes itself after a delay once the file is deleted.
        waitAfterDelay(look::isFinishing);
        assertFalse(newer.exists());
        assertEquals(Activity.RESULT_OK, shadowOf(look).getResultCode());
        // The viewer's own intent stands in for the request, and delivering RESULT_OK makes the
        // grid reload, going from 2 items to 1.
        shadowOf(pictures).receiveResult(look.getIntent(), Activity.RESULT_OK, null);
        waitUntil(() -> grid(pictures).getAdapter().getItemCount() == 1);
    }

    @Test
    public void editModeSharesAndDeletesTheSelected() throws Exception {
        File first = picture("a.jpg", 3_000_000L);
        File second = picture("b.jpg", 2_000_000L);
        File kept = picture("c.jpg", 1_000_000L);
        PictureActivity pictures = openPictures();
        waitUntil(() -> grid(pictures).getAdapter().getItemCount() == 3);

        click(pictures.findViewById(R.id.btnEdit));
        assertTrue(pictures.findViewById(R.id.llPictureEditMenu).isShown());
        tapRow(pictures, 0);
        tapRow(pictures, 1);
        tapRow(pictures, 2);
        // Taps on 0, 1, 2, 2 leave rows 0 and 1 selected, because the second tap on row 2
        // unselects it.
        tapRow(pictures, 2); // a second tap unselects
        click(pictures.findViewById(R.id.btnShare));
        Intent send = shadowOf(pictures).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // Two selected pictures are shared with ACTION_SEND_MULTIPLE, with the URIs in grid order.
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        ArrayList<Uri> uris = send.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(Arrays.asList(uriOf(pictures, 0), uriOf(pictures, 1)), uris);

        click(pictures.findViewById(R.id.btnDel));
        // Deleting removes a.jpg and b.jpg, leaves c.jpg, and hides the edit menu again.
        waitAfterDelay(() -> grid(pictures).getAdapter().getItemCount() == 1);
        assertFalse(first.exists() || second.exists());
        assertTrue(kept.exists());
        assertFalse(pictures.findViewById(R.id.llPictureEditMenu).isShown());
    }
}
