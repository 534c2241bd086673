/*
 * Lists the zip and rar files found by ZipLoadCallback in a vertical list, once file-management
 * access is granted. Tapping a row opens an OnlinePopupView anchored to that row, and each popup
 * entry gets its own ZipPopupClickListener. Those listeners reach the activity through the static
 * accessors and the start and loadData methods. The info dialog and its four text views are built
 * once in initView and exposed through the getInfo accessors. Extraction runs through
 * ZipExtractCallback, and deletion first asks for access through ZipPermissionCallback, which
 * carries the file's URI.
 */
package flc.ast.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.FileUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.AttachPopupView;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.ZipAdapter;
import flc.ast.databinding.ActivityZipBinding;

import java.io.File;
import java.util.ArrayList;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.media.MediaInfo;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

public class ZipActivity extends BaseAc<ActivityZipBinding> {

    /**
     * Created in initView and exposed through getZipAdapter.
     */
    private ZipAdapter zipAdapter;

    /**
     * Built once by infoDialog and reused for every row; the four TextViews below come from its
     * layout.
     */
    private Dialog myInfoDialog;
    private TextView infoName;
    private TextView infoPath;
    private TextView infoSize;
    private TextView infoDate;

    /**
     * Deleting needs file-management access; the URI is handed to ZipPermissionCallback, which the
     * helper calls on grant.
     */
    private void deleteZip(Uri zipUri) {
        StkPermissionHelper.reqManageExternalStoragePermission()
            .reqPermissionDesc(getString(R.string.permission_file_tips))
            .callback(new ZipPermissionCallback(this, zipUri))
            .request();
    }

    /**
     * Shows the extracting dialog and then gives ZipExtractCallback the source file and a target
     * name. The target name is the file name without its extension, followed by the
     * decompress_path string. For /sdcard/a/docs.zip the name is "docs" followed by that string,
     * so the directory part of the path is dropped.
     */
    private void deZip(String zipPath) {
        showDialog(getString(R.string.extracting_tips));
        File zipSrcFile = FileUtils.getFileByPath(zipPath);
        String decompressPath = FileUtils.getFileNameNoExtension(zipPath) + getString(R.string.decompress_path);
        RxUtil.create(new ZipExtractCallback(this, decompressPath, zipSrcFile));
    }

    private void getData() {
        // MIME types passed to ZipLoadCallback: zip plus both application/rar and
        // application/vnd.rar.
        ArrayList<String> filterList = new ArrayList<>();
        filterList.add("application/zip");
        filterList.add("application/rar");
        filterList.add("application/vnd.rar");
        RxUtil.create(new ZipLoadCallback(this, filterList));
    }

    /**
     * Listing needs file-management access; on grant ZipStoragePermissionCallback takes over.
     */
    private void getPermission() {
        StkPermissionHelper.reqManageExternalStoragePermission()
            .reqPermissionDesc(getString(2131755246))
            .callback(new ZipStoragePermissionCallback(this))
            .request();
    }

    /**
     * Builds a centered, cancelable dialog whose width is 90% of the screen width. For a 1080 px
     * wide screen, 1080 * 0.9 = 972 px after the int cast.
     */
    private void infoDialog() {
        myInfoDialog = new Dialog(mContext, R.style.BottomDialogStyle);
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_zip, null);
        myInfoDialog.setContentView(dialogView);
        myInfoDialog.setCancelable(true);
        Window window = myInfoDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = (int) (displayMetrics.widthPixels * 0.9);
        window.setAttributes(lp);
        infoName = dialogView.findViewById(R.id.tvInfoName);
        infoPath = dialogView.findViewById(R.id.tvInfoPath);
        infoSize = dialogView.findViewById(R.id.tvInfoSize);
        infoDate = dialogView.findViewById(R.id.tvInfoDate);
        infoName.setOnClickListener(this);
        infoPath.setOnClickListener(this);
        infoSize.setOnClickListener(this);
        infoDate.setOnClickListener(this);
    }

    // Accessors used by the callback classes of this package
    public static TextView getInfoDate(ZipActivity activity) {
        return activity.infoDate;
    }

    public static TextView getInfoName(ZipActivity activity) {
        return activity.infoName;
    }

    public static TextView getInfoPath(ZipActivity activity) {
        return activity.infoPath;
    }

    public static TextView getInfoSize(ZipActivity activity) {
        return activity.infoSize;
    }

    public static Dialog getInfoDialog(ZipActivity activity) {
        return activity.myInfoDialog;
    }

    public static ZipAdapter getZipAdapter(ZipActivity activity) {
        return activity.zipAdapter;
    }

    public static void startDeZip(ZipActivity activity, String zipPath) {
        activity.deZip(zipPath);
    }

    public static void startDeleteZip(ZipActivity activity, Uri zipUri) {
        activity.deleteZip(zipUri);
    }

    public static void loadData(ZipActivity activity) {
        activity.getData();
    }

    public static void startShareZip(ZipActivity activity, Uri zipUri) {
        activity.shareZip(zipUri);
    }

    /**
     * Shares a single file with a wildcard type, since a row can be a zip or a rar file;
     * startShareZip exposes it to the popup listener.
     */
    private void shareZip(Uri zipUri) {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("*/*");
        shareIntent.putExtra(Intent.EXTRA_STREAM, zipUri);
        startActivity(Intent.createChooser(shareIntent, "Share"));
    }

    /**
     * Opens the row's popup anchored to the tapped view, without a dimmed background.
     */
    private void showMore(View view, MediaInfo info) {
        // attach：依附于View显示
        new XPopup.Builder(this)
            .hasShadowBg(false)
            .atView(view)
            .asCustom(new OnlinePopupView(this, info)).show();
    }

    /**
     * The more popup of one row; ZipPopupClickListener reads its activity and info.
     */
    public static class OnlinePopupView extends AttachPopupView {
        public final ZipActivity activity;
        public final MediaInfo info;

        public OnlinePopupView(ZipActivity activity, MediaInfo info) {
            super(activity.mContext);
            this.activity = activity;
            this.info = info;
        }

        @Override
        public final int getImplLayoutId() {
            // This layout is shared with ZipRecordActivity's popup.
            return R.layout.more_zip;
        }

        @Override
        public final void onCreate() {
            super.onCreate();
            // Each entry gets its own ZipPopupClickListener, told apart by the second
            // argument.
            findViewById(R.id.tvInfo).setOnClickListener(new ZipPopupClickListener(this, 0));
            findViewById(R.id.tvShare).setOnClickListener(new ZipPopupClickListener(this, 1));
            findViewById(2131298069).setOnClickListener(new ZipPopupClickListener(this, 2));
            TextView tvDeZip = findViewById(R.id.tvDeZip);
            // Only this popup makes the extract entry visible; ZipRecordActivity's popup uses the
            // same layout and leaves that entry as it is.
            tvDeZip.setVisibility(VISIBLE);
            tvDeZip.setOnClickListener(new ZipPopupClickListener(this, 3));
        }
    }

    @Override
    public int onCreate() {
        return R.layout.activity_zip;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        mDataBinding.ivBack.setOnClickListener(new FinishOnClickListener(this, 20));
        mDataBinding.tvRecord.setOnClickListener(this);

        mDataBinding.rvZip.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        zipAdapter = new ZipAdapter();
        mDataBinding.rvZip.setAdapter(zipAdapter);
        zipAdapter.setOnItemClickListener(this);

        // Built here, once, so that every popup's info entry reuses the same dialog and views.
        infoDialog();
    }

    @Override
    public void initData() {
        // Files are listed only after the permission is granted.
        getPermission();
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivRecord:
                startActivity(ZipRecordActivity.class);
                break;
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Each tap passes the row's MediaInfo to a new popup anchored at the tapped row view.
        showMore(view, zipAdapter.getItem(position));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Broadcasts the plain ACTION_DATA action every time this screen is destroyed.
        mContext.sendBroadcast(new Intent("ACTION_DATA"));
    }
}
