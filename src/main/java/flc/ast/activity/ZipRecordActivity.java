/*
 * Lists the files in the myDecompress folder under PathUtils' external-first files directory. Each
 * row has a popup, and a select mode lets the user share or delete several files at once. getData
 * reads the folder directly on the calling thread and rebuilds listShow. Deletion runs through
 * RxUtil with ZipRecordDeleteCallback, which reads listPath via getListPath. The item tap handler
 * and cancelEdit keep listPath and each bean's selected flag in step. Popup entries get
 * ZipRecordPopupClickListener instances with indexes 0 to 2, and these reach the activity through
 * the static accessors.
 */
package flc.ast.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;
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
import com.blankj.utilcode.util.PathUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.AttachPopupView;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.ZipRecordAdapter;
import flc.ast.bean.MyDocumentBean;
import flc.ast.databinding.ActivityZipRecordBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.UriUtil;

public class ZipRecordActivity extends BaseAc<ActivityZipRecordBinding> {

    private ZipRecordAdapter recordAdapter;
    /**
     * The list handed to the adapter. getData clears and refills it in place, and its size gates
     * every button in onClickCallback.
     */
    private List<MyDocumentBean> listShow = new ArrayList<>();
    /**
     * Paths of the checked items, in tap order. ZipRecordDeleteCallback reads it through getListPath.
     */
    private List<String> listPath = new ArrayList<>();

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
     * True while select mode is on; the edit button's text switches between edit and cancel with
     * it.
     */
    private boolean isEdit = false;

    /**
     * Leaves edit mode. It clears listPath and every bean's selected flag together so they match,
     * and resets the edit button text.
     */
    private void cancelEdit() {
        listPath.clear();
        isEdit = false;
        mDataBinding.tvEdit.setText(R.string.edit);
        mDataBinding.llEditMenu.setVisibility(View.GONE);
        for (MyDocumentBean bean : recordAdapter.getValidData()) {
            bean.selected = false;
        }
        recordAdapter.selectMode = false;
        recordAdapter.notifyDataSetChanged();
    }

    /**
     * Shows the deleting dialog and then starts the background delete. Unlike the video delete, no
     * permission is requested first.
     */
    private void deleteRecord() {
        showDialog(getString(R.string.deleting_tips));
        RxUtil.create(new ZipRecordDeleteCallback(this));
    }

    /**
     * Rebuilds listShow from the folder's direct children (false means no recursion). Each file
     * becomes a bean holding its path, a file URI string, its name and its length in bytes. For
     * example, a 2048-byte file report.pdf becomes a bean with name "report.pdf" and size 2048.
     * The adapter gets the list only when it is non-empty; otherwise only the visibility of the
     * list and the empty view changes.
     */
    private void getData() {
        listShow.clear();
        List<File> fileList = FileUtils.listFilesInDir(FileUtils.getFileByPath(PathUtils.getFilesPathExternalFirst() +
            "/myDecompress"), false);
        if (fileList.size() > 0) {
            for (File file : fileList) {
                long fileLength = file.length();
                MyDocumentBean bean = new MyDocumentBean(file.getPath(),
                    Uri.fromFile(file).toString(),
                    file.getName(), fileLength);
                listShow.add(bean);
            }
        }
        if (listShow.size() > 0) {
            recordAdapter.setList(listShow);
            mDataBinding.rvZipRecord.setVisibility(View.VISIBLE);
            mDataBinding.tvNoData.setVisibility(View.GONE);
        } else {
            mDataBinding.rvZipRecord.setVisibility(View.GONE);
            mDataBinding.tvNoData.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds a centered, cancelable dialog whose width is 90% of the screen width, e.g. 972 px on
     * a 1080 px screen.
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
    public static TextView getInfoDate(ZipRecordActivity activity) {
        return activity.infoDate;
    }

    public static TextView getInfoName(ZipRecordActivity activity) {
        return activity.infoName;
    }

    public static TextView getInfoPath(ZipRecordActivity activity) {
        return activity.infoPath;
    }

    public static TextView getInfoSize(ZipRecordActivity activity) {
        return activity.infoSize;
    }

    public static List<String> getListPath(ZipRecordActivity activity) {
        return activity.listPath;
    }

    public static Dialog getInfoDialog(ZipRecordActivity activity) {
        return activity.myInfoDialog;
    }

    public static void exitEdit(ZipRecordActivity activity) {
        activity.cancelEdit();
    }

    public static void startDeleteRecord(ZipRecordActivity activity) {
        activity.deleteRecord();
    }

    public static void loadData(ZipRecordActivity activity) {
        activity.getData();
    }

    public static void startShareRecord(ZipRecordActivity activity, Uri zipUri) {
        activity.shareRecord(zipUri);
    }

    /**
     * Shares a single file with a wildcard type; startShareRecord exposes it to the popup
     * listener.
     */
    private void shareRecord(Uri zipUri) {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("*/*");
        shareIntent.putExtra(Intent.EXTRA_STREAM, zipUri);
        startActivity(Intent.createChooser(shareIntent, "Share"));
    }

    /**
     * Opens the row's popup anchored to the tapped view, without a dimmed background.
     */
    private void showMore(View view, MyDocumentBean bean) {
        // attach：依附于View显示
        new XPopup.Builder(this)
            .hasShadowBg(false)
            .atView(view)
            .asCustom(new OnlinePopupView(this, bean)).show();
    }

    /**
     * The more popup of one row; ZipRecordPopupClickListener reads its activity and bean.
     */
    public static class OnlinePopupView extends AttachPopupView {
        public final ZipRecordActivity activity;
        public final MyDocumentBean bean;

        public OnlinePopupView(ZipRecordActivity activity, MyDocumentBean bean) {
            super(activity.mContext);
            this.activity = activity;
            this.bean = bean;
        }

        @Override
        public final int getImplLayoutId() {
            return R.layout.more_zip;
        }

        @Override
        public final void onCreate() {
            super.onCreate();
            // Indexes 0 to 2 tell each ZipRecordPopupClickListener which entry it belongs to. The
            // extract entry is never made visible here.
            findViewById(R.id.tvInfo).setOnClickListener(new ZipRecordPopupClickListener(this, 0));
            findViewById(R.id.tvShare).setOnClickListener(new ZipRecordPopupClickListener(this, 1));
            findViewById(2131298069).setOnClickListener(new ZipRecordPopupClickListener(this, 2));
        }
    }

    /**
     * Sends all the URIs in one ACTION_SEND_MULTIPLE intent. The cast needs an ArrayList, which
     * onClickCallback builds.
     */
    private void startShareIntent(List<Uri> list) {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
        shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, (ArrayList<? extends Parcelable>) list);
        shareIntent.setType("*/*");
        startActivity(Intent.createChooser(shareIntent, "Share"));
    }

    @Override
    public int onCreate() {
        return R.layout.activity_zip_record;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        mDataBinding.ivBack.setOnClickListener(new FinishOnClickListener(this, 21));
        mDataBinding.tvEdit.setOnClickListener(this);
        mDataBinding.tvShare.setOnClickListener(this);
        mDataBinding.tvDelete.setOnClickListener(this);

        mDataBinding.rvZipRecord.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        recordAdapter = new ZipRecordAdapter();
        mDataBinding.rvZipRecord.setAdapter(recordAdapter);
        // Registers the checkbox and more icons as child-click targets, with this activity as the
        // listener for both row taps and child taps.
        recordAdapter.addChildClickViewIds(R.id.ivCheckbox, R.id.ivMore);
        recordAdapter.setOnItemClickListener(this);
        recordAdapter.setOnItemChildClickListener(this);

        infoDialog();
    }

    @Override
    public void initData() {
        // No permission is requested before listing, unlike ZipActivity, and the folder is read
        // directly here.
        getData();
    }

    @Override
    public void onClickCallback(View v) {
        // With nothing listed, every button is ignored, including the one that leaves select mode.
        if (listShow.size() == 0) {
            return;
        }
        switch (v.getId()) {
            case R.id.tvEdit:
                // The same button enters and leaves select mode; its text shows which action comes
                // next.
                if (isEdit) {
                    cancelEdit();
                } else {
                    isEdit = true;
                    mDataBinding.tvEdit.setText(R.string.cancel);
                    mDataBinding.llEditMenu.setVisibility(View.VISIBLE);
                    recordAdapter.selectMode = true;
                    recordAdapter.notifyDataSetChanged();
                }
                break;
            case 2131298197:
                // Delete and share need at least one checked file.
                if (listPath.size() == 0) {
                    return;
                }
                deleteRecord();
                break;
            case 2131298203:
                if (listPath.size() == 0) {
                    return;
                }
                List<Uri> listUris = new ArrayList<>();
                // listPath holds plain file paths, so each one is turned into a Uri with
                // UriUtil.path2Uri, not Uri.parse as in VideoActivity.
                for (String path : listPath) {
                    listUris.add(UriUtil.path2Uri(mContext, path));
                }
                startShareIntent(listUris);
                break;
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // A tap toggles the bean's selected flag and its path in listPath together. For example,
        // tapping an unchecked row appends its path, and tapping it again removes that path. Only
        // that row is redrawn.
        if (isEdit) {
            if (recordAdapter.getItem(position).selected) {
                recordAdapter.getItem(position).selected = false;
                listPath.remove(recordAdapter.getItem(position).getPath());
            } else {
                recordAdapter.getItem(position).selected = true;
                listPath.add(recordAdapter.getItem(position).getPath());
            }
            recordAdapter.notifyItemChanged(position);
        } else {
            // Outside select mode, the popup opens only when the tapped view is the more icon; any
            // other view does nothing.
            switch (view.getId()) {
                case R.id.ivMore:
                    showMore(view, recordAdapter.getItem(position));
                    break;
            }
        }
    }
}
