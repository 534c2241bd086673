/*
 * Shows the file screen. initData fills in internal storage usage, then starts counts of pictures,
 * videos, music, PDF documents and zip or rar archives, plus installed apps when the package-query
 * permission is held, and then registers a receiver for the ACTION_DATA action. Each count is
 * started through RxUtil.create with a callback object that receives this fragment, and
 * refreshFileNum lets other classes start the counts again. The receiver is unregistered in
 * onDestroyView. Tapping a category tile opens its activity, while the app tile first asks for the
 * package-query permission.
 */
package flc.ast.fragment;

import callback.AppNumCallback;
import callback.AppPermissionCallback;
import callback.DocNumCallback;
import callback.MusicNumCallback;
import callback.PictureNumCallback;
import callback.VideoNumCallback;
import callback.ZipNumCallback;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.StatFs;
import android.view.View;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.PermissionUtils;

import receiver.ActionReceiver;

import flc.ast.activity.DocumentActivity;
import flc.ast.activity.MusicActivity;
import flc.ast.activity.PictureActivity;
import flc.ast.activity.VideoActivity;
import flc.ast.activity.ZipActivity;
import flc.ast.databinding.FragmentFileBinding;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.device.StorageUtil;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.BroadcastReceiverUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

public class FileFragment extends BaseNoModelFragment<FragmentFileBinding> {

    /**
     * There is a single receiver built with this fragment, and the same instance is registered and
     * unregistered in each view lifecycle.
     */
    private final BroadcastReceiver mBr = new ActionReceiver(2, this);

    /**
     * Static entry that lets other classes rerun every count through the private setFileNum.
     */
    public static void refreshFileNum(FileFragment fragment) {
        fragment.setFileNum();
    }

    private void getAppNum() {
        RxUtil.create(new AppNumCallback(this));
    }

    private void getDocNum() {
        List<String> docType = new ArrayList<>();
        // Only the PDF MIME type counts as a document here.
        docType.add("application/pdf");
        RxUtil.create(new DocNumCallback(this, docType));
    }

    private void getMusicNum() {
        RxUtil.create(new MusicNumCallback(this));
    }

    private void getPictureNum() {
        RxUtil.create(new PictureNumCallback(this));
    }

    private void getVideoNum() {
        RxUtil.create(new VideoNumCallback(this));
    }

    private void getZipNum() {
        List<String> zipType = new ArrayList<>();
        // Both RAR MIME strings are listed beside zip, so archives tagged either way are counted.
        zipType.add("application/zip");
        zipType.add("application/rar");
        zipType.add("application/vnd.rar");
        RxUtil.create(new ZipNumCallback(this, zipType));
    }

    private void setFileNum() {
        // Each getter only starts a task through RxUtil, and the counts come back through the
        // callback objects, which hold this fragment.
        getPictureNum();
        getVideoNum();
        getMusicNum();
        getDocNum();
        getZipNum();
        // Apps are counted only once the package-query permission is held; otherwise the app
        // tile's click asks for it, and AppPermissionCallback handles the result.
        if (PermissionUtils.isGranted(Manifest.permission.QUERY_ALL_PACKAGES)){
            getAppNum();
        }
    }

    private void setStorageData() {
        StatFs statFs;
        long totalSize = 0;
        long availableSize = 0;
        int percent = 0;
        statFs = StorageUtil.getInternalMemory();
        availableSize = statFs.getAvailableBytes();
        totalSize = statFs.getTotalBytes();
        // The used share is a whole percent, truncated toward zero: 64 GB total with 16 GB free
        // gives 48 * 100 / 64 = 75. The float arithmetic keeps large byte counts from overflowing
        // a long, and a zero total gives NaN, which the int cast turns into 0.
        percent = (int) ((totalSize - availableSize) * 100f / totalSize);

        mDataBinding.storageProgress.setProgress(percent);
        // Precision 0 prints sizes without decimals, and the trailing slash lets the used and
        // total labels read together as used/total.
        mDataBinding.tvUsedSize.setText(ConvertUtils.byte2FitMemorySize(totalSize - availableSize, 0) + "/");
        mDataBinding.tvTotalSize.setText(ConvertUtils.byte2FitMemorySize(totalSize, 0) + "");
        mDataBinding.tvPercent.setText(percent + "%");
    }

    @Override
    public void onClickCallback(View v) {
        // The first case asks for the package-query permission with a rationale saying it is
        // needed to list installed apps, and it passes the result to AppPermissionCallback; the
        // other cases open the matching category activity.
        switch (v.getId()) {
            case 2131297554:
                StkPermissionHelper.permission(Manifest.permission.QUERY_ALL_PACKAGES)
                        .reqPermissionDesc("需要查询所有安装包列表权限，用于获取手机应用列表展示")
                        .callback(new AppPermissionCallback(this)).request();
                break;
            case 2131297555:
                startActivity(DocumentActivity.class);
                break;
            case 2131297556:
                startActivity(MusicActivity.class);
                break;
            case 2131297557:
                startActivity(PictureActivity.class);
                break;
            case 2131297558:
                startActivity(VideoActivity.class);
                break;
            case 2131297559:
                startActivity(ZipActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public void initData() {
        //计算内存
        setStorageData();
        // Counts start after the storage figures are shown and before the receiver is registered.
        setFileNum();
        //注册广播
        registerBroadcastReceiver();
    }

    @Override
    public void initView() {
        // Both event containers are handed to EventStatProxy together with the host activity.
        EventStatProxy.getInstance().statEvent1(mActivity, mDataBinding.event1Container);
        EventStatProxy.getInstance().statEvent5(mActivity, mDataBinding.event5Container);

        // All six tiles send their clicks to onClickCallback through this fragment.
        mDataBinding.llPicture.setOnClickListener(this);
        mDataBinding.llVideo.setOnClickListener(this);
        mDataBinding.llMusic.setOnClickListener(this);
        mDataBinding.llDocument.setOnClickListener(this);
        mDataBinding.llZip.setOnClickListener(this);
        mDataBinding.llApp.setOnClickListener(this);
    }

    @Override
    public int getPageType() {
        return 3;
    }

    @Override
    public int onCreate() {
        return 2131493007;
    }

    public void registerBroadcastReceiver(){
        // The filter matches only the custom ACTION_DATA action string.
        IntentFilter intentFilter = new IntentFilter("ACTION_DATA");
        BroadcastReceiverUtil.registerReceiver(mBr, intentFilter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // initData registers the receiver each time the view is created; it goes with the view.
        mContext.getApplicationContext().unregisterReceiver(mBr);
    }
}
