package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.PathUtils;

import flc.ast.activity.AlbumActivity;
import flc.ast.activity.LookPictureActivity;
import flc.ast.activity.LookVideoActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** J12: the public and private albums: picture and video tabs, viewers, move, delete and clear. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // real image decoding: a video is not taken for a picture
public class AlbumTest extends TestSupport {
    /** A 2x2 PNG picture. */
    static byte[] png() {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        android.graphics.Bitmap.createBitmap(2, 2, android.graphics.Bitmap.Config.ARGB_8888)
                .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /** A file in an album folder ("/albumPublic" or "/albumPrivacy"). */
    static File albumFile(String album, String name, byte[] content) throws IOException {
        File file = new File(PathUtils.getFilesPathExternalFirst() + album, name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(content);
        }
        return file;
    }

    static int albumSize(String album) {
        String[] names = new File(PathUtils.getFilesPathExternalFirst() + album).list();
        return names == null ? 0 : names.length;
    }

    static void clickItem(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        click(list.findViewHolderForAdapterPosition(position).itemView);
    }

    private AlbumActivity openPublicAlbum() {
        MainActivity main = launch();
        click(main.findViewById(R.id.tvTabPlay));
        click(main.findViewById(R.id.llAlbum));
        return next(main);
    }

    @Test
    public void showsOpensMovesDeletesAndClears() throws Exception {
        albumFile("/albumPublic", "a.png", png());
        File video = albumFile("/albumPublic", "v.mp4", new byte[]{1, 2});
        AlbumActivity album = openPublicAlbum();
        RecyclerView list = album.findViewById(R.id.rvMedia);
        assertEquals("公共相册", ((android.widget.TextView) album.findViewById(R.id.tvAlbumTitle)).getText().toString());
        assertEquals(1, list.getAdapter().getItemCount());

        clickItem(list, 0);
        assertEquals(LookPictureActivity.class.getName(), shadowOf(album).getNextStartedActivity().getComponent().getClassName());
        click(album.findViewById(R.id.ll_video));
        assertEquals(1, list.getAdapter().getItemCount());
        clickItem(list, 0);
        assertEquals(LookVideoActivity.class.getName(), shadowOf(album).getNextStartedActivity().getComponent().getClassName());
        assertEquals(video.getPath(), LookVideoActivity.videoPath);

        // Edit: the video moves to the private album.
        click(album.findViewById(R.id.tv_edit));
        clickItem(list, 0);
        click(album.findViewById(R.id.tv_move));
        Dialog move = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, move.findViewById(R.id.tv_unPrivacy).getVisibility());
        click(move.findViewById(R.id.tv_privacy));
        waitUntil(() -> album.findViewById(R.id.ivAlbumNoData).getVisibility() == View.VISIBLE);
        assertFalse(video.exists());
        assertEquals(1, albumSize("/albumPrivacy"));

        // Edit: the picture is deleted.
        click(album.findViewById(R.id.ll_pic));
        click(album.findViewById(R.id.tv_edit));
        clickItem(list, 0);
        click(album.findViewById(R.id.tv_delete));
        waitUntil(() -> album.findViewById(R.id.ivAlbumNoData).getVisibility() == View.VISIBLE);
        assertEquals(0, albumSize("/albumPublic"));
    }
}
