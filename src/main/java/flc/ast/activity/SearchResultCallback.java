package flc.ast.activity;

import androidx.annotation.NonNull;

import callback.ResultCallback;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityHomeSearchBinding;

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

    public SearchResultCallback(BaseAc baseAc, int i) {
        this.type = i;
        this.activity = baseAc;
    }

    @Override // callback.ResultCallback
    public void onResult(boolean z, String str, Object obj) {
        switch (this.type) {
            default:
                StkResSetBean stkResSetBean = (StkResSetBean) obj;
                // A failed call, a null bean or a null article list leaves the search screen
                // unchanged.
                if (z && stkResSetBean != null) {
                    if (stkResSetBean.articleList != null) {
                        HomeSearchActivity homeSearchActivity = (HomeSearchActivity) this.activity;
                        ((ActivityHomeSearchBinding) homeSearchActivity.mDataBinding).resultLayout.setVisibility(0);
                        if (stkResSetBean.articleList.size() <= 0) {
                            ((ActivityHomeSearchBinding) homeSearchActivity.mDataBinding).rvSearchList.setVisibility(8);
                            ((ActivityHomeSearchBinding) homeSearchActivity.mDataBinding).noDataView.setVisibility(0);
                            return;
                        } else {
                            HomeSearchActivity.getSearchAdapter(homeSearchActivity).setList(stkResSetBean.articleList);
                            ((ActivityHomeSearchBinding) homeSearchActivity.mDataBinding).rvSearchList.setVisibility(0);
                            ((ActivityHomeSearchBinding) homeSearchActivity.mDataBinding).noDataView.setVisibility(8);
                            return;
                        }
                    }
                    return;
                }
                return;
            case 1:
                List list2 = (List) obj;
                // A failure or an empty page changes nothing, so earlier pages stay in the
                // adapter.
                if (z && list2 != null && list2.size() != 0) {
                    // isKind is static and shared by all instances, and it picks which of the two
                    // adapters receives the page.
                    boolean z2 = HomeMoreActivity.isKind;
                    HomeMoreActivity homeMoreActivity = (HomeMoreActivity) this.activity;
                    if (z2) {
                        // Page 1 replaces the adapter contents, and later pages append to them.
                        if (HomeMoreActivity.getPage(homeMoreActivity) == 1) {
                            HomeMoreActivity.getHome2Adapter(homeMoreActivity).setList(list2);
                            return;
                        } else {
                            HomeMoreActivity.getHome2Adapter(homeMoreActivity).addData(list2);
                            return;
                        }
                    } else if (HomeMoreActivity.getPage(homeMoreActivity) == 1) {
                        HomeMoreActivity.getHome1Adapter(homeMoreActivity).setList(list2);
                        return;
                    } else {
                        HomeMoreActivity.getHome1Adapter(homeMoreActivity).addData(list2);
                        return;
                    }
                }
                return;
        }
    }

    @Override // com.scwang.smart.refresh.layout.listener.OnRefreshListener
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        HomeMoreActivity homeMoreActivity = (HomeMoreActivity) this.activity;
        HomeMoreActivity.setPage(homeMoreActivity, 1);
        HomeMoreActivity.loadData(homeMoreActivity);
        refreshLayout.finishRefresh(HomeMoreActivity.getRefreshTime(homeMoreActivity));
    }

    @Override // com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        HomeMoreActivity homeMoreActivity = (HomeMoreActivity) this.activity;
        HomeMoreActivity.setPage(homeMoreActivity, HomeMoreActivity.getPage(homeMoreActivity) + 1);
        HomeMoreActivity.loadData(homeMoreActivity);
        refreshLayout.finishLoadMore(HomeMoreActivity.getRefreshTime(homeMoreActivity));
    }
}
