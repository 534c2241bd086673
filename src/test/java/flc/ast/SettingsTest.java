/*
 * Opens settings from the launcher, then inspects the about list's two rows and the back button.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import flc.ast.activity.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The home page's settings entry opens the about list; its back button closes it. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends TestSupport {

    @Test
    public void settingsShowsAboutListAndBackCloses() {
        MainActivity main = launch();
        click(main.findViewById(R.id.tvHomeSettings));
        SettingsActivity settings = next(main);

        RecyclerView list = settings.findViewById(R.id.rvSettingsAbout);
        assertEquals(2, list.getAdapter().getItemCount());
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        View last = list.findViewHolderForAdapterPosition(1).itemView;
        // Only the label prefix of the name row is checked, so the test does not depend on the app
        // name; the version row is compared whole.
        assertTrue(((TextView) first.findViewById(R.id.tvTitle)).getText().toString().startsWith("应用名称："));
        assertEquals("版本号：1.0", ((TextView) last.findViewById(R.id.tvTitle)).getText().toString());
        // Every row but the last shows its divider.
        assertEquals(View.VISIBLE, first.findViewById(R.id.vLine).getVisibility());
        // INVISIBLE rather than GONE keeps the last row's height the same as the others.
        assertEquals(View.INVISIBLE, last.findViewById(R.id.vLine).getVisibility());

        click(settings.findViewById(R.id.ivSettingsBack));
        // isFinishing turns true as soon as finish is called, before Robolectric would destroy the
        // activity.
        assertTrue(settings.isFinishing());
    }
}
