/*
 * Viewer for one picture whose file path and content URI callers store in the static imgPath and
 * imgUri before launching. The path is loaded into the image view with Glide and is also converted
 * to a shareable URI. Deletion passes the URI to LookPictureDeletePermissionCallback through a
 * manage-external-storage permission request.
 */
package flc.ast.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.databinding.ActivityLookPictureBinding;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.StkPermissionHelper;
import stark.common.basic.utils.UriUtil;

public class LookPictureActivity extends BaseAc<ActivityLookPictureBinding> {

    public static String imgPath = "";
    public static String imgUri = "";

    @Override
    public int onCreate() {
        return R.layout.activity_look_picture;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        mDataBinding.ivBack.setOnClickListener(new FinishOnClickListener(this, 9));
        mDataBinding.tvShare.setOnClickListener(this);
        mDataBinding.tvDelete.setOnClickListener(this);
    }

    @Override
    public void initData() {
        if (TextUtils.isEmpty(imgPath)) {
            return;
        }
        Glide.with(this).load(imgPath).into(mDataBinding.ivShow);
    }

    @Override
    public void onClickCallback(View view) {
        // Clicks do nothing while imgPath is empty; this includes delete, even though delete only
        // uses imgUri.
        if (TextUtils.isEmpty(imgPath)) {
            return;
        }
        int id = view.getId();
        if (id == R.id.llSharePic) {
            sharePicture(imgPath);
        } else if (id == R.id.llDeletePic) {
            deletePicture(imgUri);
        }
    }

    private void sharePicture(String imgPath) {
        // The file path is turned into a content URI with UriUtil so it can go into EXTRA_STREAM
        // for the receiving app.
        Uri uri = UriUtil.path2Uri(mContext, imgPath);
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        Intent chooser = Intent.createChooser(intent, "Share");
        startActivity(chooser);
    }

    private void deletePicture(String uri) {
        // Deletion happens only in the callback, which is given the URI; this method just starts
        // the permission request with its description text.
        StkPermissionHelper.reqManageExternalStoragePermission()
            .reqPermissionDesc(getString(R.string.t_rec_desc_1))
            .callback(new LookPictureDeletePermissionCallback(this, uri))
            .request();
    }

}
