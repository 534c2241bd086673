/*
 * Shows a paged grid of resources from one of two tag lists, chosen by the static isKind flag
 * before the activity opens. initData picks a two-column Home2Adapter or a three-column
 * Home1Adapter, each with its own request address and title. It then loads the first page and
 * hands pull-to-refresh and load-more to a SearchResultCallback. getData requests page `page` with
 * 12 items and passes the results to another SearchResultCallback. The static accessors let those
 * callbacks read or change the page, the adapters and refreshTime, and trigger a reload. Tapping
 * an item copies its fields into HomeDetailsActivity's static fields and opens it.
 */
package flc.ast.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.Home1Adapter;
import flc.ast.adapter.Home2Adapter;
import flc.ast.databinding.ActivityHomeMoreBinding;

import stark.common.api.StkResApi;
import stark.common.basic.event.EventStatProxy;
import stark.common.bean.StkResBean;

public class HomeMoreActivity extends BaseAc<ActivityHomeMoreBinding> {

    /**
     * 是否是分类：默认false
     */
    public static boolean isKind;

    private Home1Adapter home1Adapter;
    private Home2Adapter home2Adapter;

    /**
     * 刷新时间延迟
     */
    private int refreshTime = 200;

    /**
     * 默认第一页：默认1
     */
    private int page = 1;

    /**
     * 点击地址
     */
    private String selUrl = "";

    /**
     * initData creates only the adapter for the current mode, so this returns null while isKind is
     * true, and getHome2Adapter returns null while it is false.
     */
    public static Home1Adapter getHome1Adapter(HomeMoreActivity activity) {
        return activity.home1Adapter;
    }

    public static Home2Adapter getHome2Adapter(HomeMoreActivity activity) {
        return activity.home2Adapter;
    }

    public static int getPage(HomeMoreActivity activity) {
        return activity.page;
    }

    public static int getRefreshTime(HomeMoreActivity activity) {
        return activity.refreshTime;
    }

    /**
     * setPage and loadData together let a callback move to another page and fetch it, because
     * getData reads `page` at the moment it is called.
     */
    public static void setPage(HomeMoreActivity activity, int page) {
        activity.page = page;
    }

    public static void loadData(HomeMoreActivity activity) {
        activity.getData();
    }

    @Override
    public int onCreate() {
        return R.layout.activity_home_more;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        //返回
        mDataBinding.ivBack.setOnClickListener(new FinishOnClickListener(this, 5));
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        StkResBean stkResBean = (StkResBean) adapter.getItem(position);
        // HomeDetailsActivity reads these static fields, so all four must be set before
        // startActivity.
        HomeDetailsActivity.beanUrl = stkResBean.getUrl();
        HomeDetailsActivity.beanImg = stkResBean.getThumbUrl();
        HomeDetailsActivity.beanName = stkResBean.getName();
        HomeDetailsActivity.beanDesc = stkResBean.getDesc();
        startActivity(HomeDetailsActivity.class);
    }

    @Override
    public void initData() {
        // isKind is static, so the mode set for one opening stays in force for later openings
        // until something changes it.
        if (isKind){
            mDataBinding.rvMoreList.setLayoutManager(new GridLayoutManager(mContext, 2));
            home2Adapter = new Home2Adapter();
            mDataBinding.rvMoreList.setAdapter(home2Adapter);
            home2Adapter.setOnItemClickListener(this);

            selUrl = "http://res.example/api/tag/getTagResourceList/XaCmJmygzGJ";
            mDataBinding.tvTitle.setText(R.string.home_title2);
        }else{
            mDataBinding.rvMoreList.setLayoutManager(new GridLayoutManager(mContext, 3));
            home1Adapter = new Home1Adapter();
            mDataBinding.rvMoreList.setAdapter(home1Adapter);
            home1Adapter.setOnItemClickListener(this);

            selUrl = "http://res.example/api/tag/getTagResourceList/T3xRmeaIrjv";
            mDataBinding.tvTitle.setText(R.string.home_title1);
        }
        // selUrl and the adapter must already be set here, because the request uses the address
        // and its results go to the adapter; `page` is still 1 at this point.
        getData();

        //刷新加载更多
        SmartRefreshLayout smartRefreshLayout = mDataBinding.refreshLayout;

        //经典头部：按默认属性初始化
        smartRefreshLayout.setRefreshHeader(new ClassicsHeader(mContext));

        //经典尾部：按默认属性初始化
        smartRefreshLayout.setRefreshFooter(new ClassicsFooter(mContext));

        // This same callback class is also used with code 1 for request results in getData, so one
        // class serves both roles, told apart by the number.
        smartRefreshLayout.setOnRefreshLoadMoreListener(new SearchResultCallback(this, 0));
    }

    private void getData(){
        // Asks for page `page` with a page size of 12 from the address chosen in initData; the
        // first argument is passed as null.
        StkResApi.getTagResourceList(null,selUrl,
                StkResApi.createParamMap(page, 12),
                new SearchResultCallback(this,1));
    }
}
