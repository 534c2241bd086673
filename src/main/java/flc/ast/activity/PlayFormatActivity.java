/*
 * Plays one video, whose path must be placed in the static videoPath before launch, and compresses
 * it to a size and bitrate picked through dialogs. initView builds six dialogs once and sends
 * every button click to onClickCallback, which stores each pick as a label string (selFormat,
 * selFbl, selMl, selZl) and shows it in the layout. initData returns early when the path is empty;
 * otherwise it sets the name and default labels and calls setPlayer, which starts playback, the
 * time-update task and an RxUtil job given this activity. startConv turns the labels into a scale
 * and a bitrate, using the width, height and original bitrate stored through the static setters,
 * and runs EpEditor.videoCompress behind a progress dialog.
 */
package flc.ast.activity;

import VideoHandle.EpEditor;

import android.app.Dialog;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.databinding.ActivityPlayFormatBinding;

import mediaapi.MediaApi;
import mediacallback.EditorListener;
import mediaedit.VideoEditor;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.TimeUtil;
import stark.common.basic.utils.WorkPathUtil;

public class PlayFormatActivity extends BaseAc<ActivityPlayFormatBinding> {

    private Dialog myRenameDialog;
    private EditText dialogRename;
    private String newName;

    /**
     * Null until a format option is clicked; conversion is refused while it is empty.
     */
    private Dialog myFormatDialog;
    private String selFormat;
    private Dialog myFblDialog;
    private Dialog myMlDialog;
    private Dialog myZlDialog;
    /**
     * Defaults match the texts that initData puts in tvFbl, tvMl and tvZl.
     */
    private String selFbl = "1080P";
    private String selMl = "5000kbps";
    private String selZl = "50fps";

    private Dialog myConvDialog;
    private TextView dialogConv1, dialogConv2;

    /**
     * Static so it can be set before the activity exists; an empty value means no player is set
     * up.
     */
    public static String videoPath = "";
    private Handler mHandler;
    /**
     * Duration in milliseconds, as the division by 1000 and TimeUtil.getMmss in setPlayer imply.
     */
    private long videoLength;

    /**
     * Both stay 0 until the static setters are called, and startConv would then pass 0 for width
     * and height.
     */
    private int videoWidth;
    private int videoHeight;

    /**
     * Not cancelable, so the back key cannot close it while a conversion runs; like the other
     * dialogs its width is 90% of the screen, e.g. 972 px on a 1080 px wide display.
     */
    private void convDialog() {
        myConvDialog = new Dialog(mContext, R.style.MyDialog);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_conv, null);
        myConvDialog.setContentView(inflate);
        myConvDialog.setCancelable(false);
        Window window = myConvDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = (int) (dm.widthPixels * 0.9);
        window.setAttributes(lp);

        dialogConv1 = inflate.findViewById(R.id.tvConv1);
        dialogConv2 = inflate.findViewById(R.id.tvConv2);

    }

    /**
     * Five resolution options, each routed to onClickCallback by its id.
     */
    private void fblDialog() {
        myFblDialog = new Dialog(mContext, R.style.MyDialog);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_fbl, null);
        myFblDialog.setContentView(inflate);
        Window window = myFblDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = (int) (dm.widthPixels * 0.9);
        window.setAttributes(lp);
        TextView tv1 = inflate.findViewById(R.id.tv11);
        TextView tv2 = inflate.findViewById(R.id.tv22);
        TextView tv3 = inflate.findViewById(R.id.tv33);
        TextView tv4 = inflate.findViewById(R.id.tv44);
        TextView tv5 = inflate.findViewById(R.id.tv55);
        tv1.setOnClickListener(this);
        tv2.setOnClickListener(this);
        tv3.setOnClickListener(this);
        tv4.setOnClickListener(this);
        tv5.setOnClickListener(this);
    }

    /**
     * Five container-format options whose clicks set selFormat.
     */
    private void formatDialog() {
        myFormatDialog = new Dialog(mContext, R.style.MyDialog);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_format, null);
        myFormatDialog.setContentView(inflate);
        Window window = myFormatDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = (int) (dm.widthPixels * 0.9);
        window.setAttributes(lp);
        TextView tv1 = inflate.findViewById(R.id.tv1);
        TextView tv2 = inflate.findViewById(R.id.tv2);
        TextView tv3 = inflate.findViewById(R.id.tv3);
        TextView tv4 = inflate.findViewById(R.id.tv5);
        TextView tv5 = inflate.findViewById(R.id.tv4);
        tv1.setOnClickListener(this);
        tv2.setOnClickListener(this);
        tv3.setOnClickListener(this);
        tv4.setOnClickListener(this);
        tv5.setOnClickListener(this);
    }

    /**
     * Maps the resolution label to a scale applied to both sides in startConv; "720P" gives 0.6,
     * so a 1920x1080 source becomes 1152x648. "2K" and any label not listed give 1.
     */
    private float getFbl() {
        float bl = 1;
        if (selFbl.equals("2K")) {
            bl = (float) 1;
        } else if (selFbl.equals("1080P")) {
            bl = (float) 0.8;
        } else if (selFbl.equals("720P")) {
            bl = (float) 0.6;
        } else if (selFbl.equals("540P")) {
            bl = (float) 0.5;
        } else if (selFbl.equals("480P")) {
            bl = (float) 0.4;
        }
        return bl;
    }

    /**
     * Original bitrate of the source, 0 until setOriVideoBitrate is called, in which case getMl
     * returns 0 too.
     */
    private int mOriVideoBitrate;

    /**
     * The label picks a factor and the result is a fraction of the original bitrate rather than
     * the labelled rate; with an original of 10000000 and "2000kbps", the factor 0.6 gives
     * 6000000. Labels not listed keep the factor 1.
     */
    private int getMl() {
        float bl = 1;
        if (selMl.equals("250kbps")) {
            bl = (float) 0.4;
        } else if (selMl.equals("2000kbps")) {
            bl = (float) 0.6;
        } else if (selMl.equals("5000kbps")) {
            bl = (float) 0.8;
        } else if (selMl.equals("8000kbps")) {
            bl = (float) 1;
        }
        return (int) (mOriVideoBitrate * bl);
    }

    /**
     * Four bitrate options routed to onClickCallback.
     */
    private void mlDialog() {
        myMlDialog = new Dialog(mContext, R.style.MyDialog);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_ml, null);
        myMlDialog.setContentView(inflate);
        Window window = myMlDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = (int) (dm.widthPixels * 0.9);
        window.setAttributes(lp);
        TextView tv1 = inflate.findViewById(R.id.tv111);
        TextView tv2 = inflate.findViewById(R.id.tv222);
        TextView tv3 = inflate.findViewById(R.id.tv333);
        TextView tv4 = inflate.findViewById(R.id.tv444);
        tv1.setOnClickListener(this);
        tv2.setOnClickListener(this);
        tv3.setOnClickListener(this);
        tv4.setOnClickListener(this);
    }

    /**
     * The rename dialog's cancel and confirm buttons and the text field used in onClickCallback.
     */
    private void renameDialog() {
        myRenameDialog = new Dialog(mContext, R.style.MyDialog);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_rename, null);
        myRenameDialog.setContentView(inflate);
        Window window = myRenameDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = (int) (dm.widthPixels * 0.9);
        window.setAttributes(lp);
        TextView tvCancel = inflate.findViewById(R.id.tvCancel);
        TextView tvSure = inflate.findViewById(R.id.tvSure);
        dialogRename = inflate.findViewById(R.id.etRename);
        tvCancel.setOnClickListener(this);
        tvSure.setOnClickListener(this);
    }

    /**
     * Replaces the handler made in initData, so the time task is posted on this new instance from
     * here on.
     */
    private void setPlayer() {
        mHandler = new Handler();

        videoLength = MediaUtil.getDuration(videoPath);

        // The seek bar's max is the duration in whole seconds.
        mDataBinding.seekBar.setMax((int) (videoLength / 1000));
        // For a 125500 ms clip the seek bar max is 125 and the total time reads through
        // TimeUtil.getMmss.
        mDataBinding.tvCurrentTime.setText("00:00");
        mDataBinding.tvTotalTime.setText(TimeUtil.getMmss(videoLength));
        mDataBinding.videoView.setOnPreparedListener(new PlayFormatPreparedListener(this));
        mDataBinding.videoView.setVideoPath(videoPath);
        // Seeking to 1 ms before start places the view on the first frame.
        mDataBinding.videoView.seekTo(1);
        //监听视频是否播放完毕
        mDataBinding.videoView.setOnCompletionListener(new MediaCompletionListener(this, 1));
        mDataBinding.ivPlay.setImageResource(R.drawable.ic_vidstus_play);
        mDataBinding.videoView.start();
        startTime();

        // The media-information job receives this activity.
        RxUtil.create(new MediaInfoCallback(this));
    }

    /**
     * Sizes are truncated to int, so a 1280x720 source at 0.5 gives 640x360; the output path comes
     * from videoPath alone.
     */
    private void startConv(float fbl, int ml) {
        dialogConv1.setText(getString(R.string.data_handling));
        dialogConv2.setText(getString(R.string.maybe_slow));
        myConvDialog.show();
        //fbl 分辨率
        int w = (int) (videoWidth * fbl);
        int h = (int) (videoHeight * fbl);

        VideoEditor editor = MediaApi.videoEditor;
        PlayFormatDownloadCallback callback = new PlayFormatDownloadCallback(this);
        String outPath = WorkPathUtil.generateVideoFilePath(videoPath);
        // Progress and completion go through EditorListener, which gets the editor, the download
        // callback and the output path.
        EpEditor.videoCompress(videoPath, outPath, w, h, ml, new EditorListener(12, editor, callback, outPath));
    }

    /**
     * Posts the task at once; the task itself decides any further posting.
     */
    private void startTime() {
        mHandler.post(mTaskUpdateTime);
    }

    /**
     * Removes pending posts of the same Runnable, so pausing halts the time display.
     */
    private void stopTime() {
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    /**
     * One final instance is required so that removeCallbacks in stopTime matches what startTime
     * posted.
     */
    private final Runnable mTaskUpdateTime = new DelayedTask(this, 8);

    /**
     * Five frame-rate options routed to onClickCallback.
     */
    private void zlDialog() {
        myZlDialog = new Dialog(mContext, R.style.MyDialog);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_zl, null);
        myZlDialog.setContentView(inflate);
        Window window = myZlDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = (int) (dm.widthPixels * 0.9);
        window.setAttributes(lp);
        TextView tv1 = inflate.findViewById(R.id.tv5555);
        TextView tv2 = inflate.findViewById(R.id.tv4444);
        TextView tv3 = inflate.findViewById(R.id.tv3333);
        TextView tv4 = inflate.findViewById(R.id.tv2222);
        TextView tv5 = inflate.findViewById(R.id.tv1111);
        tv1.setOnClickListener(this);
        tv2.setOnClickListener(this);
        tv3.setOnClickListener(this);
        tv4.setOnClickListener(this);
        tv5.setOnClickListener(this);
    }

    @Override
    public void initData() {
        mHandler = new Handler(); // the play button posts the timer even when there is no video
        // With no path, only the dialogs built in initView and this handler exist.
        if (TextUtils.isEmpty(videoPath)) return;
        // The displayed name starts as FileUtils.getFileNameNoExtension of the path and is
        // replaced only by a non-empty rename.
        newName = com.blankj.utilcode.util.FileUtils.getFileNameNoExtension(videoPath);
        mDataBinding.tvName.setText(newName);
        mDataBinding.tvFbl.setText("1080P");
        mDataBinding.tvMl.setText("5000kbps");
        mDataBinding.tvZl.setText("50fps");
        setPlayer();
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        EventStatProxy.getInstance().statEvent5(this, mDataBinding.event5Container);
        mDataBinding.ivBack.setOnClickListener(new FinishOnClickListener(this, 13));
        mDataBinding.ivPlay.setOnClickListener(this);
        mDataBinding.llNewFormat.setOnClickListener(this);
        mDataBinding.llRename.setOnClickListener(this);
        mDataBinding.llFbl.setOnClickListener(this);
        mDataBinding.llMl.setOnClickListener(this);
        mDataBinding.llZl.setOnClickListener(this);
        mDataBinding.llFormatConversion.setOnClickListener(this);

        // Dialogs are built once here and then only shown and dismissed, so their views and fields
        // keep living between uses.
        renameDialog();
        formatDialog();
        fblDialog();
        mlDialog();
        zlDialog();
        convDialog();
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.tvCancel:
                myRenameDialog.dismiss();
                break;
            case R.id.tvSure:
                // An empty name is rejected with a toast, and the dialog stays open with newName
                // unchanged.
                String name = dialogRename.getText().toString();
                if (!TextUtils.isEmpty(name)) {
                    newName = name;
                    mDataBinding.tvName.setText(newName);
                    myRenameDialog.dismiss();
                } else {
                    com.blankj.utilcode.util.ToastUtils.showShort(R.string.new_name_not);
                }
                break;
            case R.id.llRename://重命名
                // The field is cleared each time so earlier input is not shown again.
                dialogRename.setText("");
                myRenameDialog.show();
                break;
            case R.id.llNewFormat://选择新格式
                myFormatDialog.show();
                break;
            // Each option closes its dialog, stores the label and mirrors it on screen.
            case R.id.tv1:
                myFormatDialog.dismiss();
                selFormat = ".mp4";
                mDataBinding.tvFormat.setText(".mp4");
                break;
            case R.id.tv2:
                myFormatDialog.dismiss();
                selFormat = ".avi";
                mDataBinding.tvFormat.setText(".avi");
                break;
            case R.id.tv3:
                myFormatDialog.dismiss();
                selFormat = ".mkv";
                mDataBinding.tvFormat.setText(".mkv");
                break;
            case R.id.tv4:
                myFormatDialog.dismiss();
                selFormat = ".mov";
                mDataBinding.tvFormat.setText(".mov");
                break;
            case R.id.tv5:
                myFormatDialog.dismiss();
                selFormat = ".3gp";
                mDataBinding.tvFormat.setText(".3gp");
                break;
            case R.id.tv11:
                myFblDialog.dismiss();
                // Stored as "2k"; getFbl returns 1 for it, the same as for "2K".
                selFbl = "2k";
                mDataBinding.tvFbl.setText("2k");
                break;
            case R.id.tv22:
                myFblDialog.dismiss();
                selFbl = "1080P";
                mDataBinding.tvFbl.setText("1080P");
                break;
            case R.id.tv33:
                myFblDialog.dismiss();
                selFbl = "720P";
                mDataBinding.tvFbl.setText("720P");
                break;
            case R.id.tv44:
                myFblDialog.dismiss();
                selFbl = "540P";
                mDataBinding.tvFbl.setText("540P");
                break;
            case R.id.tv55:
                myFblDialog.dismiss();
                selFbl = "480P";
                mDataBinding.tvFbl.setText("480P");
                break;
            case R.id.tv111:
                myMlDialog.dismiss();
                selMl = "250kbps";
                mDataBinding.tvMl.setText("250kbps");
                break;
            case R.id.tv222:
                myMlDialog.dismiss();
                selMl = "2000kbps";
                mDataBinding.tvMl.setText("2000kbps");
                break;
            case R.id.tv333:
                myMlDialog.dismiss();
                selMl = "5000kbps";
                mDataBinding.tvMl.setText("5000kbps");
                break;
            case R.id.tv444:
                myMlDialog.dismiss();
                selMl = "8000kbps";
                mDataBinding.tvMl.setText("8000kbps");
                break;
            case R.id.tv1111:
                myZlDialog.dismiss();
                selZl = "20fps";
                mDataBinding.tvZl.setText("20fps");
                break;
            case R.id.tv2222:
                myZlDialog.dismiss();
                selZl = "30fps";
                mDataBinding.tvZl.setText("30fps");
                break;
            case R.id.tv3333:
                myZlDialog.dismiss();
                selZl = "40fps";
                mDataBinding.tvZl.setText("40fps");
                break;
            case R.id.tv4444:
                myZlDialog.dismiss();
                selZl = "50fps";
                mDataBinding.tvZl.setText("50fps");
                break;
            case R.id.tv5555:
                myZlDialog.dismiss();
                selZl = "80fps";
                mDataBinding.tvZl.setText("80fps");
                break;
            case R.id.llFbl:
                myFblDialog.show();
                break;
            case R.id.llMl:
                myMlDialog.show();
                break;
            case R.id.llZl:
                myZlDialog.show();
                break;
            case R.id.llFormatConversion:
                // Only the format has no default, so it is the single choice checked before
                // converting.
                if (TextUtils.isEmpty(selFormat)) {
                    com.blankj.utilcode.util.ToastUtils.showShort(R.string.select_conv_format);
                } else {
                    startConv(getFbl(), getMl());
                }
                break;
            case R.id.ivVidPlay:
                // Toggles playback and keeps the icon and the time task in step with the player.
                if (mDataBinding.videoView.isPlaying()) {
                    mDataBinding.ivPlay.setImageResource(R.drawable.ic_vidstus_stop);
                    mDataBinding.videoView.pause();
                    stopTime();
                } else {
                    mDataBinding.ivPlay.setImageResource(R.drawable.ic_vidstus_play);
                    mDataBinding.videoView.start();
                    startTime();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Playback is paused whenever the activity stops, and the icon shows the stopped state.
        mDataBinding.ivPlay.setImageResource(R.drawable.ic_vidstus_stop);
        mDataBinding.videoView.pause();
    }

    @Override
    public int onCreate() {
        return R.layout.activity_play_format;
    }

    /**
     * These static accessors let code holding an instance read the conversion dialog, its texts,
     * the name, the format and the handler, and store the video's width, height and bitrate.
     */
    public static Dialog getMyConvDialog(PlayFormatActivity activity) {
        return activity.myConvDialog;
    }

    public static TextView getDialogConv1(PlayFormatActivity activity) {
        return activity.dialogConv1;
    }

    public static TextView getDialogConv2(PlayFormatActivity activity) {
        return activity.dialogConv2;
    }

    public static String getNewName(PlayFormatActivity activity) {
        return activity.newName;
    }

    public static String getSelFormat(PlayFormatActivity activity) {
        return activity.selFormat;
    }

    public static Handler getHandler(PlayFormatActivity activity) {
        return activity.mHandler;
    }

    public static void setVideoWidth(PlayFormatActivity activity, int videoWidth) {
        activity.videoWidth = videoWidth;
    }

    public static void setVideoHeight(PlayFormatActivity activity, int videoHeight) {
        activity.videoHeight = videoHeight;
    }

    public static void setOriVideoBitrate(PlayFormatActivity activity, int videoBitrate) {
        activity.mOriVideoBitrate = videoBitrate;
    }
}
