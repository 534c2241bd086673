/*
 * onResult sends a result to one of two screens by type. onRefresh and onLoadMore rewrite
 * HomeMoreActivity's page counter and call loadData again. That counter ties them together: page 1
 * makes the next result replace the adapter contents, and a higher page makes it append.
 * HomeMoreActivity's static isKind flag picks which of its two adapters gets the page.
 */
package flc.ast.activity;

import android.view.View;

import androidx.annotation.NonNull;

import callback.ResultCallback;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import flc.ast.BaseAc;

import java.util.List;

import stark.common.bean.StkResSetBean;

/**
 * One callback for two screens: type 1 fills HomeMoreActivity's paged lists, and any other type
 * fills HomeSearchActivity's results. The activity passed in must match the type, or the cast
 * fails. HomeMoreActivity also hands one in (type 0) as its pull-to-refresh and load-more
 * listener.
 */
public final class SearchResultCallback implements ResultCallback, OnRefreshLoadMoreListener {
    public final int type;
    public final BaseAc activity;

    public SearchResultCallback(BaseAc activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onResult(boolean success, String msg, Object data) {
        switch (this.type) {
            default:
                // The search path does nothing on failure, a null bean or a null article list, and
                // leaves the views as they were.
                StkResSetBean stkResSetBean = (StkResSetBean) data;
                if (success && stkResSetBean != null) {
                    if (stkResSetBean.articleList != null) {
                        HomeSearchActivity homeSearchActivity = (HomeSearchActivity) this.activity;
                        homeSearchActivity.mDataBinding.resultLayout.setVisibility(View.VISIBLE);
                        // An empty article list still shows the result layout, but replaces the
                        // list with the no-data view.
                        if (stkResSetBean.articleList.size() <= 0) {
                            homeSearchActivity.mDataBinding.rvSearchList.setVisibility(View.GONE);
                            homeSearchActivity.mDataBinding.noDataView.setVisibility(View.VISIBLE);
                            return;
                        } else {
                            HomeSearchActivity.getSearchAdapter(homeSearchActivity).setList(stkResSetBean.articleList);
                            homeSearchActivity.mDataBinding.rvSearchList.setVisibility(View.VISIBLE);
                            homeSearchActivity.mDataBinding.noDataView.setVisibility(View.GONE);
                            return;
                        }
                    }
                    return;
                }
                return;
            case 1:
                List page = (List) data;
                // A failed, null or empty page changes nothing, so a load past the last page
                // leaves the list as it was.
                if (success && page != null && page.size() != 0) {
                    HomeMoreActivity homeMoreActivity = (HomeMoreActivity) this.activity;
                    if (HomeMoreActivity.isKind) {
                        // Page 1 replaces the list, so a refresh drops old rows. After two
                        // load-mores the page is 3, and its rows are added to the end.
                        if (HomeMoreActivity.getPage(homeMoreActivity) == 1) {
                            HomeMoreActivity.getHome2Adapter(homeMoreActivity).setList(page);
                            return;
                        } else {
                            HomeMoreActivity.getHome2Adapter(homeMoreActivity).addData(page);
                            return;
                        }
                    } else if (HomeMoreActivity.getPage(homeMoreActivity) == 1) {
                        HomeMoreActivity.getHome1Adapter(homeMoreActivity).setList(page);
                        return;
                    } else {
                        HomeMoreActivity.getHome1Adapter(homeMoreActivity).addData(page);
                        return;
                    }
                }
                return;
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        HomeMoreActivity homeMoreActivity = (HomeMoreActivity) this.activity;
        // The page is reset before loadData so its result reaches the replace branch of onResult.
        HomeMoreActivity.setPage(homeMoreActivity, 1);
        HomeMoreActivity.loadData(homeMoreActivity);
        // The activity's refresh time is passed as the delay, so the spinner closes after that
        // time whether or not the result has arrived.
        refreshLayout.finishRefresh(HomeMoreActivity.getRefreshTime(homeMoreActivity));
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        HomeMoreActivity homeMoreActivity = (HomeMoreActivity) this.activity;
        // The counter is incremented before loadData, so the request asks for the next page and
        // onResult appends it.
        HomeMoreActivity.setPage(homeMoreActivity, HomeMoreActivity.getPage(homeMoreActivity) + 1);
        HomeMoreActivity.loadData(homeMoreActivity);
        refreshLayout.finishLoadMore(HomeMoreActivity.getRefreshTime(homeMoreActivity));
    }
}
