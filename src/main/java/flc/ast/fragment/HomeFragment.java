/*
 * Builds the home tab. initView wires the click handlers and a two-column grid with its adapter.
 * initData then asks the resource API for one page and fills the grid from the callback. Taps
 * either start a screen directly or first set static fields on the target class and then start it,
 * so each value is in place before its startActivity call runs.
 */
package flc.ast.fragment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import flc.ast.R;
import flc.ast.activity.HomeDetailsActivity;
import flc.ast.activity.HomeMoreActivity;
import flc.ast.activity.HomeRecordActivity;
import flc.ast.activity.HomeSearchActivity;
import flc.ast.activity.SettingsActivity;
import flc.ast.adapter.Home3Adapter;
import flc.ast.databinding.FragmentHomeBinding;

import java.util.List;

import stark.common.api.StkResApi;
import stark.common.basic.base.BaseNoModelFragment;
import stark.common.bean.StkResBean;

/**
 * The home page: a search field, the two "more" lists, history, settings and the first page of
 * recommended resources.
 */
public class HomeFragment extends BaseNoModelFragment<FragmentHomeBinding> implements OnItemClickListener {
    /**
     * Created in initView; the initData callback writes into it, so it must exist before that
     * callback fires.
     */
    private Home3Adapter home3Adapter;

    @Override
    public int onCreate() {
        return R.layout.fragment_home;
    }

    @Override
    public void initView() {
        mDataBinding.ivHomeSearch.setOnClickListener(this);
        mDataBinding.tvHomeMore1.setOnClickListener(this);
        mDataBinding.tvHomeMore2.setOnClickListener(this);
        mDataBinding.tvHomeRecord.setOnClickListener(this);
        mDataBinding.tvHomeSettings.setOnClickListener(this);
        // Two columns, and each cell shows one resource item from the adapter.
        mDataBinding.rvHomeList.setLayoutManager(new GridLayoutManager(mContext, 2));
        home3Adapter = new Home3Adapter();
        mDataBinding.rvHomeList.setAdapter(home3Adapter);
        // The fragment itself handles item taps in onItemClick.
        home3Adapter.setOnItemClickListener(this);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void initData() {
        // A failed request leaves the list as it was.
        StkResApi.getTagResourceList(this, "http://res.example/api/tag/getTagResourceList/T3xRmeaIrjv",
                StkResApi.createParamMap(1, 12), (success, msg, data) -> {
                    // setList replaces whatever the adapter held, so a later successful call
                    // overwrites the grid rather than appending to it.
                    if (success && data != null) {
                        // The unchecked cast assumes the callback's data is a list of StkResBean,
                        // which is why the method suppresses the warning.
                        home3Adapter.setList((List<StkResBean>) data);
                    }
                });
    }

    @Override
    public void onClickCallback(View v) {
        // Dispatches on the tapped view's id; any id not listed falls to default and does nothing.
        switch (v.getId()) {
            case R.id.ivHomeSearch:
                // An empty text opens the search page without a request.
                HomeSearchActivity.searchText = mDataBinding.etHomeSearch.getText().toString();
                startActivity(HomeSearchActivity.class);
                break;
            case R.id.tvHomeMore1:
                // One activity serves both "more" links; isKind false here and true below selects
                // which list it is asked for.
                HomeMoreActivity.isKind = false;
                startActivity(HomeMoreActivity.class);
                break;
            case R.id.tvHomeMore2:
                HomeMoreActivity.isKind = true;
                startActivity(HomeMoreActivity.class);
                break;
            case R.id.tvHomeRecord:
                startActivity(HomeRecordActivity.class);
                break;
            case R.id.tvHomeSettings:
                startActivity(SettingsActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The adapter only holds items that initData put there, so the cast matches. The four
        // values are copied into static fields before the start call so they are set when the
        // details screen is created.
        StkResBean stkResBean = (StkResBean) adapter.getItem(position);
        HomeDetailsActivity.beanUrl = stkResBean.getUrl();
        HomeDetailsActivity.beanImg = stkResBean.getThumbUrl();
        HomeDetailsActivity.beanName = stkResBean.getName();
        HomeDetailsActivity.beanDesc = stkResBean.getDesc();
        startActivity(HomeDetailsActivity.class);
    }
}
