/*
 * Lists recently played records, stored as a JSON array under the "HOME_RECORD" preference, with
 * the last stored entry first, and lets the user clear them. getRecord starts with the empty
 * placeholder shown and switches to the list only when the stored JSON parses into a non-empty
 * list. It runs at startup and through reloadRecord. The clear button writes an empty JSON array
 * back and posts DelayedTask code 3 after 500 ms. Tapping a record fills HomeDetailsActivity's
 * static fields and opens it.
 */
package flc.ast.activity;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.GsonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.HomeRecordAdapter;
import flc.ast.bean.MyRecordBean;
import flc.ast.databinding.ActivityHomeRecordBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.SPUtil;

public class HomeRecordActivity extends BaseAc<ActivityHomeRecordBinding> {
    private HomeRecordAdapter recordAdapter;

    public static void reloadRecord(HomeRecordActivity activity) {
        activity.getRecord();
    }

    @Override
    public int onCreate() {
        return R.layout.activity_home_record;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        //返回
        mDataBinding.ivBack.setOnClickListener(new FinishOnClickListener(this, 6));
        //清除全部
        mDataBinding.tvClear.setOnClickListener(this);
        //数据
        mDataBinding.rvRecordList.setLayoutManager(new GridLayoutManager(mContext, 2));
        recordAdapter = new HomeRecordAdapter();
        mDataBinding.rvRecordList.setAdapter(recordAdapter);
        recordAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        //最近播放
        getRecord();
    }

    private void getRecord() {
        // The screen starts in the placeholder state, so several cases all leave the placeholder
        // visible: a missing key, an empty string, a null parse result or an empty list. In those
        // cases the adapter also keeps whatever list it already had.
        mDataBinding.rvRecordList.setVisibility(View.GONE);
        mDataBinding.ivNoData.setVisibility(View.VISIBLE);
        String json = SPUtil.getString(mContext, "HOME_RECORD", "");
        if (!TextUtils.isEmpty(json)){
            List<MyRecordBean> recordList = GsonUtils.fromJson(json, new TypeToken<List<MyRecordBean>>() {}.getType());
            if (recordList != null && recordList.size() > 0){
                // Reversing shows the last stored entry first; for example, stored [A, B, C]
                // displays as C, B, A.
                Collections.reverse(recordList);
                recordAdapter.setList(recordList);

                mDataBinding.rvRecordList.setVisibility(View.VISIBLE);
                mDataBinding.ivNoData.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClickCallback(View view) {
        // Every click is ignored while the list is empty, so clearing an already empty history
        // shows no dialog.
        if (recordAdapter.getItemCount() == 0) return;
        if (view.getId() == R.id.tvClear) {
            showDialog(getString(R.string.my_record_tip));
            ArrayList<MyRecordBean> list = new ArrayList<>();
            String s = GsonUtils.toJson(list);
            // The key is not removed; it holds "[]" instead. getRecord parses that to an empty
            // list and shows the placeholder.
            SPUtil.putString(mContext, "HOME_RECORD", s);
            // The adapter is not cleared here. By the time this task runs 500 ms later, the stored
            // list is already empty.
            new Handler().postDelayed(new DelayedTask(this,3),500);
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        MyRecordBean myRecordBean = recordAdapter.getItem(position);
        HomeDetailsActivity.beanUrl = myRecordBean.getUrl();
        HomeDetailsActivity.beanImg = myRecordBean.title;
        HomeDetailsActivity.beanName = myRecordBean.duration;
        HomeDetailsActivity.beanDesc = myRecordBean.date;
        startActivity(HomeDetailsActivity.class);
    }
}
