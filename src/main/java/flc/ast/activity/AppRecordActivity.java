/*
 * Lists the export records kept by AeExporter and keeps the list in step by registering as its
 * listener in initData and removing itself in onDestroy. The first load runs through
 * AppRecordLoadCallback behind a loading dialog. After that, onAddExportInfo reloads the whole
 * list from the exporter and onDelExportInfo removes one record. An item click opens a popup with
 * two actions, handled by AppRecordPopupClickListener selectors 0 and 1.
 */
package flc.ast.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.AttachPopupView;
import com.stark.apkextract.lib.model.AeExportInfo;
import com.stark.apkextract.lib.model.AeExporter;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.AppRecordAdapter;
import flc.ast.databinding.ActivityAppRecordBinding;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.RxUtil;

public class AppRecordActivity extends BaseAc<ActivityAppRecordBinding> implements com.stark.apkextract.lib.model.d {
    /**
     * Items are AeExportInfo records; getItem passes one to showMore.
     */
    private AppRecordAdapter appAdapter;

    @Override
    public int onCreate() {
        return R.layout.activity_app_record;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        mDataBinding.ivBack.setOnClickListener(new FinishOnClickListener(this, 2));

        mDataBinding.rvRecord.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        appAdapter = new AppRecordAdapter();
        mDataBinding.rvRecord.setAdapter(appAdapter);
        appAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        // The listener is registered before the first load and paired with delListener in
        // onDestroy.
        AeExporter.getInstance().addListener(this);
        getExportData();
    }

    private void getExportData() {
        // The loading dialog is shown before the background load starts.
        showDialog(getString(R.string.loading));
        RxUtil.create(new AppRecordLoadCallback(this));
    }

    private void showMore(View view, AeExportInfo info) {
        new XPopup.Builder(this)
            .hasShadowBg(false).atView(view)
            .asCustom(new OnlinePopupView(this, info)).show();
    }

    /**
     * The record popup. AppRecordPopupClickListener reads the activity and the record from it.
     */
    public static class OnlinePopupView extends AttachPopupView {
        public final AppRecordActivity activity;
        public final AeExportInfo exportInfo;

        public OnlinePopupView(AppRecordActivity activity, AeExportInfo exportInfo) {
            super(activity.mContext);
            this.activity = activity;
            this.exportInfo = exportInfo;
        }

        @Override
        public final int getImplLayoutId() {
            return R.layout.app_pop_list;
        }

        @Override
        public final void onCreate() {
            // The shared popup layout is trimmed to the clear-cache and hide actions only.
            super.onCreate();
            (findViewById(R.id.tv_upload)).setVisibility(View.GONE);
            (findViewById(R.id.tv_look)).setVisibility(View.GONE);
            (findViewById(R.id.tv_clear_cache)).setVisibility(View.VISIBLE);
            (findViewById(R.id.tv_clear_cache)).setOnClickListener(new AppRecordPopupClickListener(this, 0));
            (findViewById(R.id.tv_setting)).setVisibility(View.GONE);
            (findViewById(R.id.tv_uninstall)).setVisibility(View.GONE);
            (findViewById(R.id.tv_hide)).setVisibility(View.VISIBLE);
            (findViewById(R.id.tv_hide)).setOnClickListener(new AppRecordPopupClickListener(this, 1));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AeExporter.getInstance().delListener(this);
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        showMore(view, appAdapter.getItem(position));
    }

    @Override
    public void onAddExportInfo(AeExportInfo exportInfo) {
        // The whole list is replaced with the exporter's current records rather than inserting
        // only the new one, so order follows getExportInfos.
        appAdapter.setList(AeExporter.getInstance().getExportInfos());
        mDataBinding.rvRecord.setVisibility(View.VISIBLE);
        mDataBinding.noDataView.setVisibility(View.GONE);
    }

    @Override
    public void onDelExportInfo(AeExportInfo exportInfo) {
        // After removing the record, the remaining count decides whether the empty view shows.
        appAdapter.remove(exportInfo);
        if (appAdapter.getValidData().size() == 0) {
            mDataBinding.noDataView.setVisibility(View.VISIBLE);
        } else {
            mDataBinding.noDataView.setVisibility(View.GONE);
        }
    }

    // Accessor used by the callback classes of this package
    public static AppRecordAdapter getAppAdapter(AppRecordActivity activity) {
        return activity.appAdapter;
    }
}
