package flc.ast.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.R$styleable;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.Home1Adapter;
import flc.ast.adapter.Home2Adapter;
import flc.ast.databinding.ActivityHomeMoreBinding;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import refreshdrawable.ArrowIconDrawable;
import refreshdrawable.ProgressIconDrawable;
import refreshfooter.ClassicFooterView;
import refreshheader.ClassicHeaderView;
import refreshkernel.RefreshHost;
import refreshstyle.SpinnerMode;
import refreshutil.DimensionUtil;
import stark.common.api.StkResApi;
import stark.common.basic.event.EventStatProxy;
import stark.common.bean.StkResBean;

/**
 * Lists the resources of one tag in a grid. The static isKind flag picks either two columns with
 * Home2Adapter or three columns with Home1Adapter, and the matching URL and title.
 */
public class HomeMoreActivity extends BaseAc<ActivityHomeMoreBinding> {

    /**
     * 是否是分类：默认false
     */
    public static boolean isKind;

    /**
     * Only the adapter matching isKind is created, so the other one stays null for this instance.
     */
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
     * Returns null when isKind was true at creation.
     */
    public static Home1Adapter getHome1Adapter(HomeMoreActivity activity) {
        return activity.home1Adapter;
    }

    /**
     * Returns null when isKind was false at creation.
     */
    public static Home2Adapter getHome2Adapter(HomeMoreActivity activity) {
        return activity.home2Adapter;
    }

    public static int getPage(HomeMoreActivity activity) {
        return activity.page;
    }

    public static int getRefreshTime(HomeMoreActivity activity) {
        return activity.refreshTime;
    }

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
        // Both adapters must hold StkResBean items, or this cast fails.
        StkResBean stkResBean = (StkResBean) adapter.getItem(position);
        // The details page reads these static fields, so they must be set before startActivity.
        // Each click overwrites the previous values.
        HomeDetailsActivity.beanUrl = stkResBean.getUrl();
        HomeDetailsActivity.beanImg = stkResBean.getThumbUrl();
        HomeDetailsActivity.beanName = stkResBean.getName();
        HomeDetailsActivity.beanDesc = stkResBean.getDesc();
        startActivity(HomeDetailsActivity.class);
    }

    @Override
    public void initData() {
        // Sets the layout manager, adapter and selUrl together, so they always belong to the same
        // mode.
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
        // Runs after selUrl is set, because getData reads it. The first request starts before the
        // refresh header and footer are built.
        getData();

        //刷新加载更多
        SmartRefreshLayout smartRefreshLayout = mDataBinding.refreshLayout;

        //经典头部：按默认属性初始化
        Context context = mContext;
        ClassicHeaderView header = new ClassicHeaderView(context);
        header.lastUpdateKey = "LAST_UPDATE_TIME";
        // Not used until the last line of this method.
        boolean enable = true;
        header.showLastUpdate = true;
        View.inflate(context, 2131493429, header);
        ImageView headerArrow = (ImageView) header.findViewById(2131297889);
        header.arrowView = headerArrow;
        TextView headerLastUpdate = (TextView) header.findViewById(2131297893);
        header.lastUpdateView = headerLastUpdate;
        ImageView headerProgress = (ImageView) header.findViewById(2131297891);
        header.progressView = headerProgress;
        header.titleView = (TextView) header.findViewById(2131297892);
        // With a null AttributeSet, no XML attributes are read and only theme values apply. Any
        // index without a theme value falls back to the defaults below. The indices are positions
        // in this styleable array.
        TypedArray headerArray = context.obtainStyledAttributes(null, R$styleable.d);
        RelativeLayout.LayoutParams headerArrowParams = (RelativeLayout.LayoutParams) headerArrow.getLayoutParams();
        RelativeLayout.LayoutParams headerProgressParams = (RelativeLayout.LayoutParams) headerProgress.getLayoutParams();
        new LinearLayout.LayoutParams(-2, -2).topMargin = headerArray.getDimensionPixelSize(20, DimensionUtil.dpToPx(0.0F));
        // The arrow and the progress icon share one right margin, which defaults to 20dp.
        headerArrowParams.rightMargin = headerProgressParams.rightMargin = headerArray.getDimensionPixelSize(4, DimensionUtil.dpToPx(20.0F));
        headerArrowParams.width = headerArray.getLayoutDimension(3, headerArrowParams.width);
        headerArrowParams.height = headerArray.getLayoutDimension(3, headerArrowParams.height);
        headerProgressParams.width = headerArray.getLayoutDimension(6, headerProgressParams.width);
        headerProgressParams.height = headerArray.getLayoutDimension(6, headerProgressParams.height);
        // Index 7 is read after indices 3 and 6. When it is set, it overrides the size of both
        // icons.
        headerArrowParams.width = headerArray.getLayoutDimension(7, headerArrowParams.width);
        headerArrowParams.height = headerArray.getLayoutDimension(7, headerArrowParams.height);
        headerProgressParams.width = headerArray.getLayoutDimension(7, headerProgressParams.width);
        headerProgressParams.height = headerArray.getLayoutDimension(7, headerProgressParams.height);
        // Keeps the existing duration when the attribute is absent.
        header.finishDuration = headerArray.getInt(9, header.finishDuration);
        // Defaults to true, whatever was assigned above.
        boolean showLastUpdate = header.showLastUpdate = headerArray.getBoolean(8, true);
        SpinnerMode[] modes = SpinnerMode.MODES;
        // A themed value outside MODES' range throws ArrayIndexOutOfBoundsException.
        header.spinnerMode = modes[headerArray.getInt(1, header.spinnerMode.index)];
        // A themed drawable wins. Otherwise a grey default is created only if the inflated layout
        // gave the view no image.
        if (headerArray.hasValue(2)) {
            header.arrowView.setImageDrawable(headerArray.getDrawable(2));
        } else if (header.arrowView.getDrawable() == null) {
            (header.arrowDrawable = new ArrowIconDrawable()).setColor(0xff666666);
            header.arrowView.setImageDrawable(header.arrowDrawable);
        }
        if (headerArray.hasValue(5)) {
            header.progressView.setImageDrawable(headerArray.getDrawable(5));
        } else if (header.progressView.getDrawable() == null) {
            (header.progressDrawable = new ProgressIconDrawable()).setColor(0xff666666);
            header.progressView.setImageDrawable(header.progressDrawable);
        }
        if (headerArray.hasValue(19)) {
            // Unit 0 is TypedValue.COMPLEX_UNIT_PX, which matches the pixel value from
            // getDimensionPixelSize.
            header.titleView.setTextSize(0, headerArray.getDimensionPixelSize(19, DimensionUtil.dpToPx(16.0F)));
        }
        if (headerArray.hasValue(18)) {
            headerLastUpdate.setTextSize(0, headerArray.getDimensionPixelSize(18, DimensionUtil.dpToPx(12.0F)));
        }
        // The color and flag are kept on the header. They are forwarded only if a host is already
        // set.
        if (headerArray.hasValue(10)) {
            int color = headerArray.getColor(10, 0);
            header.backgroundColorSet = true;
            header.backgroundColor = color;
            RefreshHost refreshHost = header.refreshHost;
            if (refreshHost != null) {
                refreshHost.requestBackgroundColor(header, color);
            }
        }
        if (headerArray.hasValue(0)) {
            header.setAccentColor(headerArray.getColor(0, 0));
        }
        if (headerArray.hasValue(14)) {
            header.pullingText = headerArray.getString(14);
        } else {
            header.pullingText = context.getString(2131755761);
        }
        if (headerArray.hasValue(13)) {
            header.loadingText = headerArray.getString(13);
        } else {
            header.loadingText = context.getString(2131755760);
        }
        if (headerArray.hasValue(16)) {
            header.releaseText = headerArray.getString(16);
        } else {
            header.releaseText = context.getString(2131755763);
        }
        if (headerArray.hasValue(12)) {
            header.finishText = headerArray.getString(12);
        } else {
            header.finishText = context.getString(2131755759);
        }
        if (headerArray.hasValue(11)) {
            headerArray.getString(11);
        } else {
            context.getString(2131755758);
        }
        if (headerArray.hasValue(17)) {
            header.secondaryText = headerArray.getString(17);
        } else {
            header.secondaryText = context.getString(2131755764);
        }
        if (headerArray.hasValue(15)) {
            header.refreshingText = headerArray.getString(15);
        } else {
            header.refreshingText = context.getString(2131755762);
        }
        if (headerArray.hasValue(21)) {
            header.timeFormat = headerArray.getString(21);
        } else {
            header.timeFormat = context.getString(2131755765);
        }
        // A timeFormat that SimpleDateFormat rejects throws IllegalArgumentException here.
        header.dateFormat = new SimpleDateFormat(header.timeFormat, Locale.getDefault());
        // Every read from headerArray must come before this line. A recycled TypedArray must not
        // be used again.
        headerArray.recycle();
        headerProgress.animate().setInterpolator(null);
        headerLastUpdate.setVisibility(showLastUpdate ? View.VISIBLE : View.GONE);
        // isInEditMode is true only in the layout editor. There the header shows the refreshing
        // state; at run time the progress icon is hidden.
        header.titleView.setText(header.isInEditMode() ? header.refreshingText : header.pullingText);
        if (header.isInEditMode()) {
            headerArrow.setVisibility(View.GONE);
        } else {
            headerProgress.setVisibility(View.GONE);
        }
        //上次更新时间：有Fragment时取当前时间，否则从本地读取
        lastUpdate:
        {
            // If the context is a FragmentActivity that already holds fragments, the time is set
            // to now and the break skips the preferences lookup. Any exception is printed and
            // falls through to the preferences.
            try {
                if (context instanceof FragmentActivity) {
                    FragmentManager supportFragmentManager = ((FragmentActivity) context).getSupportFragmentManager();
                    if (supportFragmentManager != null) {
                        List<Fragment> fragments = supportFragmentManager.getFragments();
                        if (fragments != null && fragments.size() > 0) {
                            header.setLastUpdateTime(new Date());
                            break lastUpdate;
                        }
                    }
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
            // The key becomes, for example, "LAST_UPDATE_TIME" +
            // "flc.ast.activity.HomeMoreActivity".
            String key = header.lastUpdateKey = header.lastUpdateKey + context.getClass().getName();
            SharedPreferences preferences = header.preferences = context.getSharedPreferences("ClassicsHeader", 0);
            // Mode 0 is Context.MODE_PRIVATE. A missing key defaults to the current time.
            header.setLastUpdateTime(new Date(preferences.getLong(key, System.currentTimeMillis())));
        }
        smartRefreshLayout.q(header);

        //经典尾部：按默认属性初始化
        ClassicFooterView footer = new ClassicFooterView(context);
        // The footer starts out with more data expected.
        footer.noMoreData = false;
        View.inflate(context, 2131493428, footer);
        ImageView footerArrow = (ImageView) footer.findViewById(2131297889);
        footer.arrowView = footerArrow;
        ImageView footerProgress = (ImageView) footer.findViewById(2131297891);
        footer.progressView = footerProgress;
        footer.titleView = (TextView) footer.findViewById(2131297892);
        // Null AttributeSet as for the header. Only theme values apply.
        TypedArray footerArray = context.obtainStyledAttributes(null, R$styleable.c);
        RelativeLayout.LayoutParams footerArrowParams = (RelativeLayout.LayoutParams) footerArrow.getLayoutParams();
        RelativeLayout.LayoutParams footerProgressParams = (RelativeLayout.LayoutParams) footerProgress.getLayoutParams();
        footerArrowParams.rightMargin = footerProgressParams.rightMargin = footerArray.getDimensionPixelSize(4, DimensionUtil.dpToPx(20.0F));
        footerArrowParams.width = footerArray.getLayoutDimension(3, footerArrowParams.width);
        footerArrowParams.height = footerArray.getLayoutDimension(3, footerArrowParams.height);
        footerProgressParams.width = footerArray.getLayoutDimension(6, footerProgressParams.width);
        footerProgressParams.height = footerArray.getLayoutDimension(6, footerProgressParams.height);
        footerArrowParams.width = footerArray.getLayoutDimension(7, footerArrowParams.width);
        footerArrowParams.height = footerArray.getLayoutDimension(7, footerArrowParams.height);
        footerProgressParams.width = footerArray.getLayoutDimension(7, footerProgressParams.width);
        footerProgressParams.height = footerArray.getLayoutDimension(7, footerProgressParams.height);
        // These indices follow the footer's own styleable array, so they differ from the header's.
        // For example, the finish duration is 8 here and 9 there.
        footer.finishDuration = footerArray.getInt(8, footer.finishDuration);
        // Reuses the MODES array fetched for the header. The same bounds rule applies.
        footer.spinnerMode = modes[footerArray.getInt(1, footer.spinnerMode.index)];
        if (footerArray.hasValue(2)) {
            footer.arrowView.setImageDrawable(footerArray.getDrawable(2));
        } else if (footer.arrowView.getDrawable() == null) {
            (footer.arrowDrawable = new ArrowIconDrawable()).setColor(0xff666666);
            footer.arrowView.setImageDrawable(footer.arrowDrawable);
        }
        if (footerArray.hasValue(5)) {
            footer.progressView.setImageDrawable(footerArray.getDrawable(5));
        } else if (footer.progressView.getDrawable() == null) {
            (footer.progressDrawable = new ProgressIconDrawable()).setColor(0xff666666);
            footer.progressView.setImageDrawable(footer.progressDrawable);
        }
        if (footerArray.hasValue(17)) {
            footer.titleView.setTextSize(0, footerArray.getDimensionPixelSize(17, DimensionUtil.dpToPx(16.0F)));
        }
        if (footerArray.hasValue(9)) {
            int color = footerArray.getColor(9, 0);
            footer.backgroundColorSet = true;
            footer.backgroundColor = color;
            RefreshHost refreshHost = footer.refreshHost;
            if (refreshHost != null) {
                refreshHost.requestBackgroundColor(footer, color);
            }
        }
        if (footerArray.hasValue(0)) {
            footer.setAccentColor(footerArray.getColor(0, 0));
        }
        if (footerArray.hasValue(14)) {
            footer.pullingText = footerArray.getString(14);
        } else {
            footer.pullingText = context.getString(2131755755);
        }
        if (footerArray.hasValue(16)) {
            footer.releaseText = footerArray.getString(16);
        } else {
            footer.releaseText = context.getString(2131755757);
        }
        if (footerArray.hasValue(12)) {
            footer.loadingText = footerArray.getString(12);
        } else {
            footer.loadingText = context.getString(2131755753);
        }
        if (footerArray.hasValue(15)) {
            footer.refreshingText = footerArray.getString(15);
        } else {
            footer.refreshingText = context.getString(2131755756);
        }
        if (footerArray.hasValue(11)) {
            footer.finishText = footerArray.getString(11);
        } else {
            footer.finishText = context.getString(2131755752);
        }
        if (footerArray.hasValue(10)) {
            footerArray.getString(10);
        } else {
            context.getString(2131755751);
        }
        if (footerArray.hasValue(13)) {
            footer.nothingText = footerArray.getString(13);
        } else {
            footer.nothingText = context.getString(2131755754);
        }
        footerArray.recycle();
        footerProgress.animate().setInterpolator(null);
        // In the layout editor the footer shows loadingText; at run time it shows pullingText.
        footer.titleView.setText(footer.isInEditMode() ? footer.loadingText : footer.pullingText);
        if (footer.isInEditMode()) {
            footerArrow.setVisibility(View.GONE);
        } else {
            footerProgress.setVisibility(View.GONE);
        }
        smartRefreshLayout.p(footer);

        SearchResultCallback refreshCallback = new SearchResultCallback(this, 0);
        smartRefreshLayout.V_3 = refreshCallback;
        smartRefreshLayout.W = refreshCallback;
        // With B false and U true, the result is false. Every other combination gives true.
        smartRefreshLayout.B = !smartRefreshLayout.B && smartRefreshLayout.U ? false : enable;
    }

    /**
     * Uses the URL chosen in initData. Calling this before initData sends an empty URL.
     */
    private void getData(){
        StkResApi.getTagResourceList(null,selUrl,
                StkResApi.createParamMap(1, 12),
                new SearchResultCallback(this,1));
    }
}
