/*
 * Lists installed apps, loaded by AppLoadCallback through RxUtil, and exports a chosen app to a
 * backup file through AeExporter. An item click opens an attached popup whose three actions go to
 * AppPopupClickListener. Export runs in stages: handleExport checks storage access,
 * exportAfterGetPermission asks for confirmation through a dialog, and startExport hands the work
 * to AppExportCallback. The static accessors at the end let listener and callback classes call the
 * private steps. Leaving the screen sends an "ACTION_DATA" broadcast.
 */
package flc.ast.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.IntentUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.AttachPopupView;
import com.stark.apkextract.lib.model.AeExporter;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.AppAdapter;
import flc.ast.databinding.ActivityAppBinding;

import stark.common.basic.base.GeneralEvtDialog;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.RxUtil;

public class AppActivity extends BaseAc<ActivityAppBinding> {

    /**
     * Items are package names; getItem's result is passed on as a String.
     */
    private AppAdapter appAdapter;

    @Override
    public int onCreate() {
        return R.layout.activity_app;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        mDataBinding.ivBack.setOnClickListener(new FinishOnClickListener(this, 1));
        mDataBinding.tvRecord.setOnClickListener(this);

        mDataBinding.rvApp.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        appAdapter = new AppAdapter();
        mDataBinding.rvApp.setAdapter(appAdapter);
        appAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        getInstallData();
    }

    private void getInstallData() {
        // The loading dialog is shown before the background load starts.
        showDialog(getString(R.string.loading));
        RxUtil.create(new AppLoadCallback(this));
    }

    private void exportAfterGetPermission(String packageName){
        // Two confirmation dialogs are possible. If an export already exists, the dialog names the
        // existing file and root folder, has a cancel button, and confirms through
        // AppClickListener selector 0. Otherwise it names the app and confirms through selector 1.
        if (AeExporter.getInstance().isExportExist(packageName)) {
            String hint = getString(R.string.is_back_up_again,
                AeExporter.getExportFileName(packageName), AeExporter.getExportRootDir());
            new GeneralEvtDialog.Builder(AppActivity.this)
                .title(getString(R.string.hint))
                .content(hint)
                .leftBtnText(getString(R.string.cancel))
                .rightBtnListener(new AppClickListener(this, packageName, 0))
                .rightBtnText(getString(R.string.confirm))
                .rightBtnTextColor(Color.parseColor("#0000FF"))
                .build()
                .show();
        } else {
            // For a first export the message uses the app's display name from AppUtils, not the
            // export file name.
            String hint = getString(R.string.is_back_up,
                AppUtils.getAppName(packageName),
                AeExporter.getExportRootDir());
            new GeneralEvtDialog.Builder(AppActivity.this)
                .title(getString(R.string.hint))
                .content(hint)
                .rightBtnListener(new AppClickListener(this, packageName, 1))
                .rightBtnTextColor(Color.parseColor("#0000FF"))
                .build()
                .show();
        }
    }

    /**
     * Both entry points end in startExport. Listener classes reach them through
     * invokeReExportClick and invokeExportClick.
     */
    private void onReExportClick(String packageName, View view) {
        startExport(packageName);
    }

    private void onExportClick(String packageName, View view) {
        startExport(packageName);
    }

    private void handleExport(String packageName) {
        // On API 30 (R) and above, the all-files access setting is checked instead of a runtime
        // permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Without all-files access, the system settings page for this package opens and
            // nothing more happens here. The export has to be started again once access is
            // granted.
            if (!Environment.isExternalStorageManager()) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                Uri uri = Uri.fromParts("package", getPackageName(), null);
                intent.setData(uri);
                startActivity(intent);
            } else {
                // With access already granted, the flow goes straight to the confirmation dialog.
                exportAfterGetPermission(packageName);
            }
        } else {
            // Below API 30 the runtime WRITE_EXTERNAL_STORAGE permission is requested. The result
            // goes to DispatchCallback together with packageName.
            PermissionUtils.permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .callback(new callbacks.DispatchCallback(9, this, packageName))
                .request();
        }
    }

    @Override
    public void onClickCallback(View view) {
        // Only the ll_right id is handled here.
        if (view.getId() == R.id.ll_right) {
            startActivity(AppRecordActivity.class);
        }
    }

    private void lookAppDetail(String packageName) {
        // The false argument means the settings intent gets no new-task flag.
        Intent intent = IntentUtils.getLaunchAppDetailsSettingsIntent(packageName, false);
        // Any exception from launching the settings screen is caught and printed, so a missing
        // screen does not crash the activity.
        try {
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The popup is anchored to the clicked row and gets that row's package name.
        showMore(view, appAdapter.getItem(position));
    }

    private void showMore(View view, String packageName) {
        new XPopup.Builder(this)
            .hasShadowBg(false).atView(view)
            .asCustom(new OnlinePopupView(this, packageName)).show();
    }

    /**
     * The item popup. AppPopupClickListener reads the activity and the package name from it.
     */
    public static class OnlinePopupView extends AttachPopupView {
        /**
         * Public so AppPopupClickListener can read the activity and the package name.
         */
        public final AppActivity activity;
        public final String packageName;

        public OnlinePopupView(AppActivity activity, String packageName) {
            // The popup is built on the activity's mContext.
            super(activity.mContext);
            this.activity = activity;
            this.packageName = packageName;
        }

        @Override
        public final int getImplLayoutId() {
            return R.layout.app_pop_list;
        }

        @Override
        public final void onCreate() {
            // Once super.onCreate has run, the shared app_pop_list layout's views exist. The code
            // trims them to three actions, wired to AppPopupClickListener selectors 0, 1 and 2,
            // and hides clear cache and settings.
            super.onCreate();
            (findViewById(R.id.tv_upload)).setOnClickListener(new AppPopupClickListener(this, 0));
            (findViewById(R.id.tv_look)).setOnClickListener(new AppPopupClickListener(this, 1));
            (findViewById(R.id.tv_clear_cache)).setVisibility(View.GONE);
            (findViewById(R.id.tv_setting)).setVisibility(View.GONE);
            (findViewById(R.id.tv_uninstall)).setVisibility(View.VISIBLE);
            (findViewById(R.id.tv_uninstall)).setOnClickListener(new AppPopupClickListener(this, 2));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Any receiver registered for the "ACTION_DATA" action is notified after this screen is
        // destroyed.
        mContext.sendBroadcast(new Intent("ACTION_DATA"));
    }

    private void startExport(String packageName) {
        // A progress dialog is shown, then AppExportCallback receives the package name through
        // RxUtil.create.
        showDialog(getString(R.string.vip_dialog_title_three));
        RxUtil.create(new AppExportCallback(this, packageName));
    }

    // Accessors used by the callback classes of this package
    public static void invokeExportClick(AppActivity activity, String packageName, View view) {
        activity.onExportClick(packageName, view);
    }

    public static void invokeReExportClick(AppActivity activity, String packageName, View view) {
        activity.onReExportClick(packageName, view);
    }

    public static AppAdapter getAppAdapter(AppActivity activity) {
        return activity.appAdapter;
    }

    public static void invokeExportAfterGetPermission(AppActivity activity, String packageName) {
        activity.exportAfterGetPermission(packageName);
    }

    public static void invokeHandleExport(AppActivity activity, String packageName) {
        activity.handleExport(packageName);
    }

    public static void invokeLookAppDetail(AppActivity activity, String packageName) {
        activity.lookAppDetail(packageName);
    }
}
