/*
 * Searches a resource set for the static searchText and shows up to 20 results in a two-column
 * grid. initData searches at once when searchText was set before the screen opened. The search
 * button copies the edit box into searchText, rejects empty input with a toast, and then searches.
 * getData writes searchText back into the edit box and sends one first-page request, whose results
 * go to SearchResultCallback with code 2. Tapping a result fills HomeDetailsActivity's static
 * fields and opens it.
 */
package flc.ast.activity;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.HomeSearchAdapter;
import flc.ast.databinding.ActivityHomeSearchBinding;

import stark.common.api.StkResApi;
import stark.common.basic.event.EventStatProxy;
import stark.common.bean.StkResBean;

public class HomeSearchActivity extends BaseAc<ActivityHomeSearchBinding> {

    /**
     * 搜索的文本：默认空
     */
    public static String searchText = "";
    /**
     * getSearchAdapter exposes this to code outside the activity. The adapter exists only after
     * initView has run.
     */
    private HomeSearchAdapter searchAdapter;

    public static HomeSearchAdapter getSearchAdapter(HomeSearchActivity activity) {
        return activity.searchAdapter;
    }

    @Override
    public int onCreate() {
        return R.layout.activity_home_search;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        //返回
        mDataBinding.ivBack.setOnClickListener(new FinishOnClickListener(this, 7));
        //清除文本
        mDataBinding.ivClear.setOnClickListener(this);
        //开始搜索
        mDataBinding.ivSearch.setOnClickListener(this);
        //数据
        mDataBinding.rvSearchList.setLayoutManager(new GridLayoutManager(mContext, 2));
        searchAdapter = new HomeSearchAdapter();
        mDataBinding.rvSearchList.setAdapter(searchAdapter);
        searchAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivSearch:
                searchText = mDataBinding.etSearch.getText().toString();
                // TextUtils.isEmpty rejects only a null or zero-length string, so a query made of
                // spaces is still sent.
                if (TextUtils.isEmpty(searchText)){
                    ToastUtils.showShort(R.string.search_tip);
                    return;
                }
                getData();
                break;
            case R.id.ivClear:
                // Clearing the box leaves both searchText and the shown results unchanged.
                mDataBinding.etSearch.setText("");
                break;
        }
    }

    @Override
    public void initData() {
        getData();
    }

    private void getData(){
        // With empty searchText nothing is requested at startup, and the grid stays empty until
        // the user searches.
        if (TextUtils.isEmpty(searchText))return;
        mDataBinding.etSearch.setText(searchText);
        //异步Api
        StkResApi.getTagResourceSetsList(null,
                "http://res.example/api/tag/getTagResourceSetsList/FbsgLp1TEuj",
                searchText,
                StkResApi.createParamMap(1, 20),
                new SearchResultCallback(this, 2));
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        StkResBean stkResBean = (StkResBean) adapter.getItem(position);
        HomeDetailsActivity.beanUrl = stkResBean.getUrl();
        HomeDetailsActivity.beanImg = stkResBean.getThumbUrl();
        HomeDetailsActivity.beanName = stkResBean.getName();
        HomeDetailsActivity.beanDesc = stkResBean.getDesc();
        startActivity(HomeDetailsActivity.class);
    }
}
