/*
 * Settings screen whose whole setup happens in initView: the back icon gets a
 * FinishOnClickListener, and a vertical list shows two about rows built from the app name and
 * version name that AppUtils reports.
 */
package flc.ast.activity;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.AppUtils;
import com.stark.more.about.DefAboutItemAdapter;
import com.stark.more.entity.AboutItem;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.databinding.ActivitySettingsBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Settings: an about list with the app's name and version, and a back button.
 */
public class SettingsActivity extends BaseAc<ActivitySettingsBinding> {

    @Override
    public int onCreate() {
        return R.layout.activity_settings;
    }

    @Override
    public void initView() {
        mDataBinding.ivSettingsBack.setOnClickListener(new FinishOnClickListener(this, 16));
        mDataBinding.rvSettingsAbout.setLayoutManager(new LinearLayoutManager(mContext));
        DefAboutItemAdapter aboutAdapter = new DefAboutItemAdapter();
        mDataBinding.rvSettingsAbout.setAdapter(aboutAdapter);
        List<AboutItem> items = new ArrayList<>();
        // Each row joins fixed label text with a value read at run time, so the rows always follow
        // the installed build.
        items.add(new AboutItem("应用名称：" + AppUtils.getAppName()));
        items.add(new AboutItem("版本号：" + AppUtils.getAppVersionName()));
        aboutAdapter.setList(items);
    }

    @Override
    public void initData() {
    }
}
