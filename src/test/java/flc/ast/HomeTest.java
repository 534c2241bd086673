/*
 * Runs the home tab and its online screens against a local resource server that is started before
 * each test and stopped after it. The tests cover the home list, the two "more" lists with
 * load-more and refresh, search results, the details page with its web view and share, and the
 * visit history. The last test stops the server partway through and checks that lists already
 * shown keep their items. rowText scrolls a row into layout before reading it. settle pumps the
 * main looper for real time so that animations and network callbacks get to run.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import flc.ast.activity.HomeDetailsActivity;
import flc.ast.activity.HomeMoreActivity;
import flc.ast.activity.HomeRecordActivity;
import flc.ast.activity.HomeSearchActivity;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import resserver.ResServer;

/** The home tab and its online resources: home page, "more" lists, search, details and history. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest extends TestSupport {
    /**
     * One server per test, created in startServer and stopped in stopServer.
     */
    private ResServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, so baseUrl is read back from the running
        // server.
        server = ResServer.start(0);
        // The property is set before any activity is launched in the test, so code that reads
        // stk.res.baseUrl sees this server's address.
        System.setProperty("stk.res.baseUrl", server.baseUrl());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void homeTabListsResourcesAndOpensDetails() {
        MainActivity main = launch();
        assertTrue(main.findViewById(R.id.tvTabHome).isSelected());
        RecyclerView list = main.findViewById(R.id.rvHomeList);
        // 12 is the size of the first page the server returns for the home list.
        waitUntil(() -> list.getAdapter().getItemCount() == 12);
        assertEquals("手机摄影的三分构图法:把画面横竖各分三份，主体放在交点上更耐看", rowText(list, 0, R.id.tvHome3Name));

        click(list.findViewHolderForAdapterPosition(0).itemView);
        HomeDetailsActivity details = next(main);
        assertEquals("手机摄影的三分构图法", ((TextView) details.findViewById(R.id.tvDetailsTitle)).getText().toString());
        // The details web view loads the resource's page on the same server; the first home row
        // maps to /res/101.
        assertEquals(server.baseUrl() + "/res/101", shadowOf(details.mDataBinding.webView).getLastLoadedUrl());

        click(details.findViewById(R.id.ivDetailsHomeMore));
        // The share button starts a chooser, and the actual send intent is the one wrapped in its
        // EXTRA_INTENT.
        Intent share = shadowOf(details).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(server.baseUrl() + "/res/101", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void moreListsRefreshAndLoadMore() {
        MainActivity main = launch();
        click(main.findViewById(R.id.tvHomeMore1));
        HomeMoreActivity hot = next(main);
        // The two "more" entries are told apart by grid width: 3 columns for the first, 2 for the
        // second.
        assertEquals(3, ((GridLayoutManager) hot.mDataBinding.rvMoreList.getLayoutManager()).getSpanCount());
        waitUntil(() -> hot.mDataBinding.rvMoreList.getAdapter().getItemCount() == 12);

        click(main.findViewById(R.id.tvHomeMore2));
        HomeMoreActivity kind = next(main);
        RecyclerView list = kind.mDataBinding.rvMoreList;
        assertEquals(2, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        waitUntil(() -> list.getAdapter().getItemCount() == 12);
        assertEquals("视频剪辑入门第一课", rowText(list, 0, R.id.tvHome2Name));

        SmartRefreshLayout refresh = kind.mDataBinding.refreshLayout;
        // Load-more appends the next page: 12 items become 24, and position 12 is the first row of
        // page two.
        refresh.autoLoadMore();
        waitUntil(() -> list.getAdapter().getItemCount() == 24);
        assertEquals("收音清晰的小窍门", rowText(list, 12, R.id.tvHome2Name));
        // Lets the first load-more finish before the second is triggered.
        settle();
        refresh.autoLoadMore();
        // Only one more item arrives this time, taking the count from 24 to 25.
        waitUntil(() -> list.getAdapter().getItemCount() == 25);
        settle();
        refresh.autoRefresh();
        // Refresh replaces the list with the first page, so the count goes from 25 back to 12.
        waitUntil(() -> list.getAdapter().getItemCount() == 12);
    }

    @Test
    public void searchListsMatchesOrNoDataOrTip() {
        MainActivity main = launch();
        ((TextView) main.findViewById(R.id.etHomeSearch)).setText("夜景");
        click(main.findViewById(R.id.ivHomeSearch));
        HomeSearchActivity search = next(main);
        assertEquals("夜景", search.mDataBinding.etSearch.getText().toString());
        RecyclerView list = search.mDataBinding.rvSearchList;
        // The server returns 7 matches for this query.
        waitUntil(() -> list.getAdapter().getItemCount() == 7);
        assertTrue(list.isShown());
        assertEquals("夜景拍摄不糊的窍门", rowText(list, 0, R.id.tvHomeSearchName));

        search.mDataBinding.etSearch.setText("zzz");
        click(search.mDataBinding.ivSearch);
        // A query with no matches shows the no-data view and hides the list.
        waitUntil(() -> search.mDataBinding.noDataView.isShown());
        assertFalse(list.isShown());

        search.mDataBinding.etSearch.setText("");
        click(search.mDataBinding.ivSearch);
        // An empty query is rejected with the search_tip toast, and no wait is needed before
        // checking it.
        assertTrue(toastShown(app.getString(R.string.search_tip)));
    }

    @Test
    public void historyListsNewestFirstOnceAndClears() {
        MainActivity main = launch();
        RecyclerView list = main.findViewById(R.id.rvHomeList);
        waitUntil(() -> list.getAdapter().getItemCount() == 12);
        // Rows 0, 1 and 0 are opened in turn. History keeps each resource once with the latest
        // visit first, so row 0's title is at the top and row 1's is second.
        for (int position : new int[] {0, 1, 0}) {
            click(list.findViewHolderForAdapterPosition(position).itemView);
            next(main);
        }

        click(main.findViewById(R.id.tvHomeRecord));
        HomeRecordActivity record = next(main);
        RecyclerView records = record.mDataBinding.rvRecordList;
        assertEquals(2, records.getAdapter().getItemCount());
        assertEquals("手机摄影的三分构图法", rowText(records, 0, R.id.tvHomeRecordName));
        assertEquals("逆光人像怎么拍", rowText(records, 1, R.id.tvHomeRecordName));

        click(record.mDataBinding.tvClear);
        // Advances the main looper clock by 600 ms so that any delayed work after the clear has
        // run before visibility is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertTrue(record.mDataBinding.ivNoData.isShown());
        assertFalse(records.isShown());
    }

    @Test
    public void serverDownLeavesScreensAsTheyWere() {
        MainActivity main = launch();
        click(main.findViewById(R.id.tvHomeMore2));
        HomeMoreActivity kind = next(main);
        RecyclerView list = kind.mDataBinding.rvMoreList;
        waitUntil(() -> list.getAdapter().getItemCount() == 12);
        // The first page is already loaded here, so only later requests hit a stopped server.
        server.stop();

        kind.mDataBinding.refreshLayout.autoLoadMore();
        settle();
        // The failed load-more leaves the 12 rows already shown.
        assertEquals(12, list.getAdapter().getItemCount());

        // A fresh launch with the server down keeps its home list empty.
        MainActivity offline = launch();
        RecyclerView home = offline.findViewById(R.id.rvHomeList);
        settle();
        assertEquals(0, home.getAdapter().getItemCount());
    }

    /** The text of one view in the row at position (the list is laid out first). */
    private static String rowText(RecyclerView list, int position, int textId) {
        // findViewHolderForAdapterPosition returns null for rows that are not laid out, so the row
        // is scrolled to and the looper idled before it is read.
        list.scrollToPosition(position);
        idle();
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(textId)).getText()
                .toString();
    }

    /** Lets the refresh layout's animations and any pending request finish. */
    private static void settle() {
        // The wait is bounded by one second of wall-clock time. Each 100 ms idle also moves the
        // looper clock, so callbacks from background requests that finish in real time get run.
        long end = System.currentTimeMillis() + 1000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }
}
