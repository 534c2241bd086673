/*
 * Shows a web page chosen elsewhere, records the visit in a history kept in shared preferences,
 * and lets the user share its address as text. The page comes in through the static bean fields,
 * which have to be set before the activity starts. An empty beanUrl makes both initData and the
 * share button do nothing.
 */
package flc.ast.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.bean.MyRecordBean;
import flc.ast.databinding.ActivityHomeDetailsBinding;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.SPUtil;

public class HomeDetailsActivity extends BaseAc<ActivityHomeDetailsBinding> {

    /**
     * These are static, so their values stay in place between launches until a caller overwrites
     * them.
     */
    public static String beanUrl = "";
    public static String beanImg = "";
    public static String beanDesc = "";
    public static String beanName = "";

    @Override
    public int onCreate() {
        return R.layout.activity_home_details;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        mDataBinding.ivBack.setOnClickListener(new FinishOnClickListener(this, 4));
        mDataBinding.ivMore.setOnClickListener(this);
    }

    @Override
    public void initData() {
        if (TextUtils.isEmpty(beanUrl)) {
            return;
        }
        mDataBinding.tvTitle.setText(beanName);
        loadUrl(beanUrl);
        addRecord();
    }

    private void loadUrl(String url) {
        mDataBinding.webView.setWebViewClient(new HomeDetailsWebViewClient(this));
        // JavaScript is enabled, and page navigation goes through HomeDetailsWebViewClient.
        mDataBinding.webView.getSettings().setJavaScriptEnabled(true);
        mDataBinding.webView.loadUrl(url);
    }

    private void addRecord() {
        List<MyRecordBean> beans = new ArrayList<>();
        MyRecordBean bean = new MyRecordBean(beanUrl, beanImg, beanName, beanDesc);
        beans.add(bean);
        // The history is a JSON list stored under HOME_RECORD. A missing or empty string, or a
        // list that parses to nothing, is replaced by a list holding just this visit.
        String homeRecord = SPUtil.getString(mContext, "HOME_RECORD", "");
        if (!TextUtils.isEmpty(homeRecord)) {
            Type type = new TypeToken<List<MyRecordBean>>() {
            }.getType();
            List<MyRecordBean> saveDownList = (List<MyRecordBean>) GsonUtils.fromJson(homeRecord, type);
            if (saveDownList == null || saveDownList.size() <= 0) {
                SPUtil.putString(mContext, "HOME_RECORD", GsonUtils.toJson(beans));
            } else {
                // An earlier entry with the same url is removed before the new one is appended, so
                // the latest visit ends up last. For example, [A, B] followed by a visit to A
                // gives [B, A].
                for (int i = 0; i < saveDownList.size(); i++) {
                    if (saveDownList.get(i).getUrl().equals(beanUrl)) {
                        saveDownList.remove(i);
                    }
                }
                saveDownList.addAll(beans);
                SPUtil.putString(mContext, "HOME_RECORD", GsonUtils.toJson(saveDownList));
            }
        } else {
            SPUtil.putString(mContext, "HOME_RECORD", GsonUtils.toJson(beans));
        }
    }

    @Override
    public void onClickCallback(View v) {
        if (TextUtils.isEmpty(beanUrl)) {
            return;
        }
        // Shares the url as plain text through the system chooser.
        if (v.getId() == R.id.ivDetailsHomeMore) {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_TEXT, beanUrl);
            shareIntent.setType("text/plain");
            startActivity(Intent.createChooser(shareIntent, "Share"));
        }
    }

}
