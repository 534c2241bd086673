/*
 * Launches the main screen and checks the default tab, the play tab's entries, and that the file
 * tab's storage text matches figures computed from StatFs on the data directory.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.os.StatFs;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The launcher opens on the home tab and shows its tabs, the play tab's entries and the file tab's storage figures. */
@RunWith(RobolectricTestRunner.class)
public class LauncherTest extends TestSupport {

    @Test
    public void showsPlayEntriesAndStorageFigures() {
        MainActivity main = launch();
        assertTrue(main.findViewById(R.id.tvTabHome).isSelected());
        click(main.findViewById(R.id.tvTabPlay));
        // The location entry is checked by its visibility flag, while the import entry must
        // actually be on screen.
        assertEquals(View.VISIBLE, main.findViewById(R.id.llPlayLocation).getVisibility());
        assertTrue(main.findViewById(R.id.llShootImport).isShown());

        click(main.findViewById(R.id.tvTabFile));
        assertTrue(main.findViewById(R.id.tvTabFile).isSelected());
        StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
        long total = statFs.getTotalBytes();
        // Used space is total minus available, as a percentage truncated by the int cast. For
        // example, 100 bytes total with 25 available gives 75, shown as "75%".
        int percent = (int) ((total - statFs.getAvailableBytes()) * 100f / total);
        assertEquals(percent + "%", ((TextView) main.findViewById(R.id.tvPercent)).getText().toString());
        assertTrue(((TextView) main.findViewById(R.id.tvTotalSize)).getText().length() > 0);
        // The used size ends with "/", which separates it from the total size.
        assertTrue(((TextView) main.findViewById(R.id.tvUsedSize)).getText().toString().endsWith("/"));
    }
}
