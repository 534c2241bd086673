/*
 * Calls several classes directly, without going through any screen. GlLocation's applyPivot sets a
 * view's pivot on axis 0 (x) or axis 1 (y), either from a negative code or from an absolute
 * offset. PositionSmoothScroller takes its scroll figures from a DiscreteScrollLayoutManager.
 * InfoItemProvider binds four row types, shown through list, which puts a StkProviderMultiAdapter
 * in a laid-out RecyclerView on a real activity. A last test checks the generated binding mapper
 * against layout ids.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.graphics.PointF;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.ReplacementSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.stark.apkextract.lib.model.AeExportInfo;
import com.stark.camera.kit.height.AltimeterRetItem;
import com.stark.camera.kit.height.AltimeterTip;
import com.yarolegovich.discretescrollview.DiscreteScrollLayoutManager;
import com.yarolegovich.discretescrollview.DiscreteScrollView;
import effect.GlLocation;
import effect.PivotTransform;
import java.util.Arrays;
import kotlin.NoWhenBranchMatchedException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import provider.InfoItemProvider;
import scroll.LayoutManagerHolder;
import scroll.PositionSmoothScroller;
import scroll.ScrollViewHolder;
import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

/** Public classes that no screen uses, each working for a caller. */
@RunWith(RobolectricTestRunner.class)
public class UnusedClassesTest extends TestSupport {

    @Test
    public void pivotsAreSetOnAView() {
        View view = new View(app);
        // A 200x100 view lets each code be read off as a share of the size.
        view.layout(0, 0, 200, 100);
        PivotTransform transform = new PivotTransform();
        transform.pivotX = new GlLocation(0, -2);
        transform.pivotY = new GlLocation(1, -1);
        transform.pivotX.applyPivot(view);
        transform.pivotY.applyPivot(view);
        // On axis 0, code -2 gives the full width, 200. On axis 1, code -1 gives half the height,
        // 50.
        assertEquals(200f, view.getPivotX(), 0f);
        assertEquals(50f, view.getPivotY(), 0f);

        new GlLocation(0, -1).applyPivot(view);
        new GlLocation(1, -2).applyPivot(view);
        // Swapped: -1 on x gives half the width, 100, and -2 on y gives the full height, 100.
        assertEquals(100f, view.getPivotX(), 0f);
        assertEquals(100f, view.getPivotY(), 0f);

        // An absolute offset moves its own axis only; an axis other than 0 and 1 moves nothing.
        new GlLocation(0, 30).applyPivot(view);
        // (0, 30) changes only x, so y keeps its 100.
        assertEquals(100f, view.getPivotY(), 0f);
        new GlLocation(1, 12).applyPivot(view);
        new GlLocation(2, -2).applyPivot(view);
        // (2, -2) changed neither axis, so x stays at 30 from before and y at the 12 just set.
        assertEquals(30f, view.getPivotX(), 0f);
        assertEquals(12f, view.getPivotY(), 0f);
    }

    @Test
    public void glLocationRejectsAnUnknownTypeBeforeAnyGlCall() {
        // These arguments reach a Kotlin when with no matching branch. It throws before touching
        // OpenGL, so the test needs no GL context.
        assertThrows(NoWhenBranchMatchedException.class, () -> new GlLocation(1, 2, "uMVPMatrix"));
    }

    @Test
    public void smoothScrollerTakesItsFiguresFromTheLayoutManager() {
        // The DiscreteScrollView's own layout manager is the DiscreteScrollLayoutManager whose
        // fields are set below and read by the scroller.
        ScrollViewHolder views = new ScrollViewHolder(new DiscreteScrollView(app));
        LayoutManagerHolder managers = new LayoutManagerHolder();
        managers.layoutManager = (DiscreteScrollLayoutManager) views.scrollView.getLayoutManager();
        managers.layoutManager.pendingScroll = 120;
        managers.layoutManager.scrollToChangeCurrent = 100;
        managers.layoutManager.timeForItemSettle = 300;
        PositionSmoothScroller scroller = new PositionSmoothScroller(managers.layoutManager, app);

        // dx is the negative of pendingScroll: 120 becomes -120. dy stays 0 for this manager.
        assertEquals(-120, scroller.calculateDxToMakeVisible(null, 0));
        assertEquals(0, scroller.calculateDyToMakeVisible(null, 0));
        // The vector for position 3 carries pendingScroll as its x.
        assertEquals(new PointF(120, 0), scroller.computeScrollVectorForPosition(3));
        // Time scales with distance: 50 / 100 × 300 = 150, with the sign of dx ignored. 250 would
        // give 750 but is capped at timeForItemSettle, 300, and zero distance still yields 3.
        assertEquals(150, scroller.calculateTimeForScrolling(-50));
        assertEquals(3, scroller.calculateTimeForScrolling(0));
        assertEquals(300, scroller.calculateTimeForScrolling(250));
    }

    @Test
    public void infoItemType7ShowsAnInstalledApp() {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.example.notes";
        info.versionName = "2.1";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        info.applicationInfo.nonLocalizedLabel = "便签";
        // The shadow's package manager now answers for this package, which the type-7 row looks up
        // by name.
        shadowOf(app.getPackageManager()).installPackage(info);

        // Type-7 rows take a package name string as their item.
        View row = row(list(7, "com.example.notes"), 0);
        assertEquals("便签", text(row, R.id.tvName));
        // The version is shown in parentheses.
        assertEquals("(2.1)", text(row, R.id.tvVersion));
        assertEquals("com.example.notes", text(row, R.id.tvPackage));
        // The row shows a drawable even though none was set on the ApplicationInfo.
        assertNotNull(((ImageView) row.findViewById(R.id.ivIcon)).getDrawable());
    }

    @Test
    public void infoItemType8ShowsAnExportRecord() {
        AeExportInfo export = new AeExportInfo();
        export.packageName = app.getPackageName();
        export.appName = "文件管家";
        export.versionName = "1.0";
        // 3 × 1024 × 1024 = 3145728 bytes shows as 3.00MB, so the size is divided by 1024 twice
        // and kept to two decimals.
        export.fileSize = 3 * 1024 * 1024;
        // Calendar months count from 0, so month 4 appears as 05 in the row's time text.
        export.exportTime = new java.util.GregorianCalendar(2024, 4, 6, 9, 30).getTimeInMillis();

        View row = row(list(8, export), 0);
        assertEquals("文件管家", text(row, R.id.tvName));
        assertEquals("(1.0)", text(row, R.id.tvVersion));
        assertEquals("3.00MB", text(row, R.id.tvSize));
        assertEquals("2024-05-06 09:30", text(row, R.id.tvTime));
    }

    @Test
    public void infoItemType9ListsTwoStepsOnTheFirstTipAndThreeAfter() {
        // Type-9 rows take AltimeterTip items; the first row differs from the ones after it.
        RecyclerView list = list(9, new AltimeterTip("测底部", R.drawable.ic_tip_arrow),
                new AltimeterTip("测顶部", R.drawable.ic_tip_arrow));
        View first = row(list, 0);
        View second = row(list, 1);
        assertEquals("测底部", text(first, R.id.tvTitle));
        // Only the first tip shows the top view.
        assertEquals(View.VISIBLE, first.findViewById(R.id.vTop).getVisibility());
        assertEquals(View.GONE, second.findViewById(R.id.vTop).getVisibility());

        Spanned tip = (Spanned) ((TextView) first.findViewById(R.id.tvTip)).getText();
        // Each step ends with the arrow image, drawn over SpanUtils' "<img>" placeholder.
        assertEquals("1、请将手机对准物体底部, 点击下方按钮记录<img>\n\n2、请将手机对准物体顶部, 再次点击按钮得到高度<img>",
                tip.toString());
        // The first tip has two steps, so two ReplacementSpans draw two arrows.
        assertEquals(2, tip.getSpans(0, tip.length(), ReplacementSpan.class).length);
        // The first colour span is red and covers one phrase inside step one.
        ForegroundColorSpan red = tip.getSpans(0, tip.length(), ForegroundColorSpan.class)[0];
        assertEquals(Color.RED, red.getForegroundColor());
        assertEquals("对准物体底部", tip.subSequence(tip.getSpanStart(red), tip.getSpanEnd(red)).toString());
        Spanned steps = (Spanned) ((TextView) second.findViewById(R.id.tvTip)).getText();
        // Later tips have three steps, so three arrows, and their text starts at a different first
        // step.
        assertEquals(3, steps.getSpans(0, steps.length(), ReplacementSpan.class).length);
        assertEquals(0, steps.toString().indexOf("1、请将手机举到与眼睛同高, 并保持手机竖直<img>\n\n2、请将手机对准物体底部"));
    }

    @Test
    public void infoItemDefaultTypeShowsAnAltimeterResult() {
        // Type 10, used by no other test here, gets the result row with a name and a value.
        View row = row(list(10, new AltimeterRetItem("高度", "12.5m")), 0);
        assertEquals("高度", text(row, R.id.tvName));
        assertEquals("12.5m", text(row, R.id.tvValue));
    }

    @Test
    public void bindingTagLookupAnswersFromLayoutIds() {
        // Both asserts pin the mapper's answer for this tag to the same number R.layout gives.
        assertEquals(2131493342, new DataBinderMapperImpl().getLayoutId("layout/layout_common_no_data_0"));
        assertEquals(2131493342, R.layout.layout_common_no_data);
        // The layout is found from its tag; it has no binding class, so bind answers none, as the library does.
        View noData = View.inflate(app, R.layout.layout_common_no_data, null);
        assertNull(DataBindingUtil.bind(noData));
        noData.setTag("layout/unknown_0");
        // An unknown tag makes bind throw IllegalArgumentException instead of returning null.
        assertThrows(IllegalArgumentException.class, () -> DataBindingUtil.bind(noData));
    }

    /** A list whose adapter adds the provider of that type, as the app's adapters do, laid out on a screen. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static RecyclerView list(int type, Object... items) {
        // A real activity gives the list a window and a theme. setContentView plus laidOut then
        // make its rows exist.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        StkProviderMultiAdapter adapter = new StkProviderMultiAdapter();
        // Only one provider is registered, so every item is bound by that type's row.
        adapter.addItemProvider(new InfoItemProvider(type));
        list.setAdapter(adapter);
        adapter.setList(Arrays.asList(items));
        activity.setContentView(list);
        laidOut(list);
        return list;
    }

    private static View row(RecyclerView list, int position) {
        // If the position was never laid out, findViewHolderForAdapterPosition returns null and
        // this throws a NullPointerException.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
