/*
 * Lists PDF documents and lets the user preview, share, rename or inspect one, or select several
 * to share or delete. Loading happens in onResume, and only once the manage-external-storage
 * permission is held. initData asks for that permission otherwise, so coming back from the grant
 * screen runs the load. Edit mode is kept in isEdit, the adapter's selectMode and each bean's
 * selected flag, while listUri mirrors the uris of the selected rows. Helper callback classes in
 * the package reach private state through the static accessors at the bottom.
 */
package flc.ast.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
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

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.AttachPopupView;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.DocumentAdapter;
import flc.ast.bean.MyDocumentBean;
import flc.ast.databinding.ActivityDocumentBinding;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

public class DocumentActivity extends BaseAc<ActivityDocumentBinding> {

    /**
     * Uri strings of the rows selected in edit mode, in click order. cancelEdit clears it, and the
     * share and delete actions read it.
     */
    private List<String> listUri = new ArrayList<>();
    private boolean isEdit = false;
    private DocumentAdapter documentAdapter;
    /**
     * Built once in initView by infoDialog and reused afterwards. The four info TextViews are
     * filled through the accessors before it is shown.
     */
    private Dialog myInfoDialog;
    private TextView infoName;
    private TextView infoPath;
    private TextView infoSize;
    private TextView infoDate;

    @Override
    public int onCreate() {
        return R.layout.activity_document;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        mDataBinding.ivBack.setOnClickListener(new FinishOnClickListener(this, 3));
        mDataBinding.tvEdit.setOnClickListener(this);
        mDataBinding.tvShare.setOnClickListener(this);
        mDataBinding.tvDelete.setOnClickListener(this);
        mDataBinding.rvDocument.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        documentAdapter = new DocumentAdapter();
        mDataBinding.rvDocument.setAdapter(documentAdapter);
        // Registers the row icons as child-click targets. Both item clicks and child clicks arrive
        // in onItemClickCallback, which tells them apart by view id.
        documentAdapter.addChildClickViewIds(R.id.ivItemDoc, R.id.ivItemDocMore);
        documentAdapter.setOnItemClickListener(this);
        documentAdapter.setOnItemChildClickListener(this);
        infoDialog();
    }

    @Override
    public void initData() {
        if (!StkPermissionHelper.hasGrantManageExternalStoragePermission(mContext)) {
            getPermission();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (StkPermissionHelper.hasGrantManageExternalStoragePermission(mContext)) {
            getData();
        }
    }

    private void getData() {
        ArrayList<String> list = new ArrayList<>();
        list.add("application/pdf");
        // Only the PDF MIME type is requested. The query is handed to RxUtil, and
        // DocumentLoadCallback does the work and handles the result.
        RxUtil.create(new DocumentLoadCallback(this, list));
    }

    @Override
    public void onClickCallback(View v) {
        // With an empty list every button here is ignored, so edit mode can't be entered when
        // there is nothing to select.
        if (documentAdapter.getItemCount() == 0) {
            return;
        }
        switch (v.getId()) {
            case R.id.ivEditDoc:
                // Toggles edit mode. Entering sets isEdit, relabels the button to cancel, shows
                // the edit menu and redraws every row in select mode. Leaving goes through
                // cancelEdit.
                if (isEdit) {
                    cancelEdit();
                } else {
                    isEdit = true;
                    mDataBinding.tvEdit.setText(R.string.cancel);
                    mDataBinding.llEditMenu.setVisibility(View.VISIBLE);
                    documentAdapter.selectMode = true;
                    documentAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.ivShareDoc:
                // Sharing and deleting need at least one selected row.
                if (listUri.size() == 0) {
                    return;
                }
                // The stored strings are parsed back into Uri objects. An ArrayList is built
                // because startShareIntent casts the list to ArrayList for the intent extra.
                List<Uri> listFileUri = new ArrayList<>();
                for (String uri : listUri) {
                    listFileUri.add(Uri.parse(uri));
                }
                startShareIntent(listFileUri);
                break;
            case R.id.ivDeleteDoc:
                if (listUri.size() == 0) {
                    return;
                }
                deleteDoc();
                break;
        }
    }

    private void cancelEdit() {
        // Resets all selection state at once: the list, the flag, the label, the menu, the bean
        // flags and the adapter mode. A full redraw follows because every row's selection view
        // changes.
        listUri.clear();
        isEdit = false;
        mDataBinding.tvEdit.setText(R.string.edit);
        mDataBinding.llEditMenu.setVisibility(View.GONE);
        for (MyDocumentBean bean : documentAdapter.getValidData()) {
            bean.selected = false;
        }
        documentAdapter.selectMode = false;
        documentAdapter.notifyDataSetChanged();
    }

    private void deleteDoc() {
        // Deleting is gated on the manage-external-storage permission again. The removal itself is
        // left to DocumentDeletePermissionCallback once the permission is granted.
        StkPermissionHelper.reqManageExternalStoragePermission()
                .reqPermissionDesc(getString(R.string.app_not_main_permission_desc))
                .callback(new DocumentDeletePermissionCallback(this))
                .request();
    }

    private void shareDoc(Uri uri) {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        // The wildcard type lets any receiving app be offered in the chooser.
        shareIntent.setType("*/*");
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        startActivity(Intent.createChooser(shareIntent, "Share"));
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // In edit mode a click toggles the row's selected flag and adds its uri to listUri or
        // removes it. For example, tapping row 2 twice leaves listUri as it was. Only that row is
        // redrawn.
        if (isEdit) {
            if (documentAdapter.getItem(position).selected) {
                documentAdapter.getItem(position).selected = false;
                listUri.remove(documentAdapter.getItem(position).uri);
            } else {
                documentAdapter.getItem(position).selected = true;
                listUri.add(documentAdapter.getItem(position).uri);
            }
            documentAdapter.notifyItemChanged(position);
        } else {
            // Outside edit mode only the preview icon and the more icon react. A click elsewhere
            // on the row does nothing.
            int id = view.getId();
            if (id == R.id.ivItemDoc) {
                gotoPreviewDoc(documentAdapter.getItem(position).uri);
            } else if (id == R.id.ivItemDocMore) {
                showMore(view, documentAdapter.getItem(position));
            }
        }
    }

    private void gotoPreviewDoc(String uriString) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setType("application/pdf");
        // The probe intent carries only the PDF type, so it checks whether any installed app
        // handles PDFs at all. If none does, a toast is shown instead of launching.
        List<ResolveInfo> resInfoList = getPackageManager().queryIntentActivities(intent, 0);
        if (resInfoList == null || resInfoList.isEmpty()) {
            ToastUtils.showShort(R.string.no_dest_app);
            return;
        }
        Uri uri = Uri.parse(uriString);
        // A fresh intent holding just the document uri is launched, with no explicit type set.
        intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(uri);
        startActivity(intent);
    }

    private void getPermission() {
        StkPermissionHelper.reqManageExternalStoragePermission()
                .reqPermissionDesc(getString(R.string.app_main_permission_desc))
                .callback(new DocumentLoadPermissionCallback(this))
                .request();
    }

    private void showMore(View view, MyDocumentBean data) {
        // The popup is anchored to the tapped more icon, without a dimmed background.
        XPopup.Builder builder = new XPopup.Builder(this)
                .hasShadowBg(false)
                .atView(view);
        AttachPopupView more = new MorePopupView(this, data);
        builder.asCustom(more).show();
    }

    /**
     * The row's more popup. DocumentPopupClickListener reads the activity and the document from it.
     */
    public static class MorePopupView extends AttachPopupView {
        public final DocumentActivity activity;
        public final MyDocumentBean bean;

        public MorePopupView(DocumentActivity activity, MyDocumentBean bean) {
            super(activity.mContext);
            this.activity = activity;
            this.bean = bean;
        }

        @Override
        public final int getImplLayoutId() {
            return R.layout.pop_more_doc;
        }

        @Override
        public final void onCreate() {
            super.onCreate();
            // Each option gets its own listener, told apart by the second argument: 0 for rename,
            // 1 for share and 2 for info.
            findViewById(R.id.tvMoreRename).setOnClickListener(new DocumentPopupClickListener(this, 0));
            findViewById(R.id.tvMoreShare).setOnClickListener(new DocumentPopupClickListener(this, 1));
            findViewById(R.id.tvMoreInfo).setOnClickListener(new DocumentPopupClickListener(this, 2));
        }
    }

    private void startShareIntent(List<Uri> uriList) {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
        // ACTION_SEND_MULTIPLE takes the uris in EXTRA_STREAM as a parcelable list.
        shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, (ArrayList<? extends Parcelable>) uriList);
        shareIntent.setType("*/*");
        startActivity(Intent.createChooser(shareIntent, "Share"));
    }

    private void infoDialog() {
        myInfoDialog = new Dialog(mContext, R.style.DialogTheme);
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_file_info, null);
        myInfoDialog.setContentView(dialogView);
        myInfoDialog.setCancelable(true);
        Window window = myInfoDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = window.getAttributes();
        // The dialog is centred at 90% of the screen width. For example, a 1080 px wide display
        // gives 972 px.
        params.width = (int) (dm.widthPixels * 0.9);
        window.setAttributes(params);
        infoName = dialogView.findViewById(R.id.tvConvInfoName);
        infoPath = dialogView.findViewById(R.id.tvConvInfoPath);
        infoSize = dialogView.findViewById(R.id.tvConvInfoSize);
        infoDate = dialogView.findViewById(R.id.tvConvInfoDate);
        infoName.setOnClickListener(this);
        infoPath.setOnClickListener(this);
        infoSize.setOnClickListener(this);
        infoDate.setOnClickListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Sends an ACTION_DATA broadcast whenever this screen is destroyed.
        mContext.sendBroadcast(new Intent("ACTION_DATA"));
    }

    // Accessors used by the helper callback classes of this package.
    public static DocumentAdapter getDocumentAdapter(DocumentActivity activity) {
        return activity.documentAdapter;
    }

    public static void runShareDoc(DocumentActivity activity, Uri uri) {
        activity.shareDoc(uri);
    }

    public static void runGetData(DocumentActivity activity) {
        activity.getData();
    }

    public static List<String> getListUri(DocumentActivity activity) {
        return activity.listUri;
    }

    public static void runCancelEdit(DocumentActivity activity) {
        activity.cancelEdit();
    }

    public static void runDeleteDoc(DocumentActivity activity) {
        activity.deleteDoc();
    }

    public static Dialog getMyInfoDialog(DocumentActivity activity) {
        return activity.myInfoDialog;
    }

    public static TextView getInfoName(DocumentActivity activity) {
        return activity.infoName;
    }

    public static TextView getInfoPath(DocumentActivity activity) {
        return activity.infoPath;
    }

    public static TextView getInfoSize(DocumentActivity activity) {
        return activity.infoSize;
    }

    public static TextView getInfoDate(DocumentActivity activity) {
        return activity.infoDate;
    }
}
