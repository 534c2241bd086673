/*
 * Runs the play screen: most tiles open other activities, while the privacy album tile runs a
 * six-digit PIN flow across two dialogs built once in initView. Without a saved PIN, the user
 * enters six digits, repeats them, then picks a security question and answer, and savePassword
 * stores the PIN, the question, the answer and a has-password flag through SPUtil. With a saved
 * PIN, six digits are checked against it, and a match opens AlbumActivity in privacy mode. The
 * forget link asks the saved question, and a correct answer reopens the PIN dialog so a new PIN
 * can be set. The steps share state in private fields, which onClickCallback and the helpers read
 * and update in turn.
 */
package flc.ast.fragment;

import callback.DialogCancelListener;

import android.app.Dialog;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;

import flc.ast.activity.AlbumActivity;
import flc.ast.activity.PlayLocationActivity;
import flc.ast.activity.SelAlbumActivity;
import flc.ast.activity.ShootImportActivity;
import flc.ast.databinding.FragmentPlayBinding;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.SPUtil;
import stark.common.basic.view.container.StkRelativeLayout;

public class PlayFragment extends BaseNoModelFragment<FragmentPlayBinding> {

    //密码问题数据
    private String[] SecurityStr;
    /**
     * Stays within 0 to 2 through the cycle in onClickCallback, and it indexes SecurityStr both
     * when the question is shown and when it is saved.
     */
    private int problemPos = 0;   //选中问题索引
    //密码输入界面
    private String password = "";      //存储输入的密码
    /**
     * inputPass, the delete key and clearPass keep this equal to password.length(), and reaching 6
     * makes setPosition submit.
     */
    private int position = 0;    //输入密码的位置
    /**
     * True when a PIN is saved, so six digits are checked instead of set. It is reloaded from
     * isHavePassword on each privacy album tap and cleared after a correct forget answer.
     */
    private boolean isInput = false;  //是否已输入过密码
    //重复密码界面
    private String passwordAgain = "";      //存储再次输入的密码
    /**
     * Together with passwordAgain, this moves setPassword from the first entry to the confirm
     * entry. Once true, it stays so until the forget branch of savePassword or resetAgain clears
     * it, and a mismatch leaves it set.
     */
    private boolean isAgain = false;        //是否重复输入过密码
    //是否忘记密码,修改密码
    private boolean isForget = false;
    //弹窗
    private Dialog mySetPassDialog;
    private TextView dialogPassTitle;  //标题
    private TextView dialogText;       //提示说明文本
    private TextView dialogDot1;       //密码位
    private TextView dialogDot2;       //密码位
    private TextView dialogDot3;       //密码位
    private TextView dialogDot4;       //密码位
    private TextView dialogDot5;       //密码位
    private TextView dialogDot6;       //密码位
    private StkRelativeLayout dialogForget;        //忘记密码
    //答案弹窗
    private Dialog myAnswerDialog;
    private TextView dialogAnswerTitle;          //问题答案提示
    private TextView dialogProblem;              //答案问题
    private EditText dialogAnswer;           //输入答案
    /**
     * Hidden in the forget flow so the saved question cannot be swapped, and shown when a new PIN
     * still needs a question.
     */
    private ImageView dialogChange;                //更换问题

    /**
     * These static resetters let other classes reach private state: resetAgain and
     * resetPasswordAgain drop the first PIN entry, resetForget leaves the forget flow, and
     * resetPass clears the current entry and its dots.
     */
    public static void resetAgain(PlayFragment fragment) {
        fragment.isAgain = false;
    }

    public static void resetForget(PlayFragment fragment) {
        fragment.isForget = false;
    }

    public static void resetPasswordAgain(PlayFragment fragment) {
        fragment.passwordAgain = "";
    }

    public static void resetPass(PlayFragment fragment) {
        fragment.clearPass();
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(mActivity, mDataBinding.event1Container);
        EventStatProxy.getInstance().statEvent5(mActivity, mDataBinding.event5Container);

        mDataBinding.llPlayLocation.setOnClickListener(this);
        mDataBinding.llFormat.setOnClickListener(this);
        mDataBinding.llAlbum.setOnClickListener(this);
        mDataBinding.llPrivacyAlbum.setOnClickListener(this);
        mDataBinding.llShootImport.setOnClickListener(this);

        // The order fixes which question each problemPos value shows. myProblem stores the
        // question text itself, so a saved question does not depend on this order.
        SecurityStr = new String[]{getString(2131755934), getString(2131755933), getString(2131755935)};
        // Both dialogs are built once per view. Later taps only change their texts and show or
        // dismiss them, so the listeners wired here stay in place.
        setPassDialog();
        answerDialog();
    }

    @Override
    public void initData() {

    }

    private void answerDialog() {
        //设置问题答案界面
        myAnswerDialog = new Dialog(mContext, 2131820840);
        View myAnswerView = LayoutInflater.from(mContext).inflate(2131492978, null);
        myAnswerDialog.setContentView(myAnswerView);
        Window dialogWindow = myAnswerDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        DisplayMetrics d = getResources().getDisplayMetrics(); //获取屏幕尺寸
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); //获取对话框当前的参考值

        // The dialog takes 90% of the screen width, truncated, so a 1080-pixel-wide screen gives
        // 972 pixels. The attributes must be written back with setAttributes for the width to
        // apply.
        lp.width = (int) (d.widthPixels * 0.9); //宽度为屏幕90%
        dialogWindow.setAttributes(lp);

        dialogAnswerTitle = myAnswerView.findViewById(2131298035);
        dialogChange = myAnswerView.findViewById(2131296755);
        dialogProblem = myAnswerView.findViewById(2131298033);
        dialogAnswer = myAnswerView.findViewById(2131296537);
        TextView dialogReset = myAnswerView.findViewById(2131298032);
        TextView dialogSave = myAnswerView.findViewById(2131298034);

        // The dialog buttons also route to onClickCallback, so their ids share one switch with the
        // page tiles.
        dialogChange.setOnClickListener(this);
        dialogReset.setOnClickListener(this);
        dialogSave.setOnClickListener(this);
    }

    private void setPassDialog() {
        //设置密码界面
        mySetPassDialog = new Dialog(mContext, 2131820840);
        View mySetPassView = LayoutInflater.from(mContext).inflate(2131493000, null);
        mySetPassDialog.setContentView(mySetPassView);
        Window dialogWindow = mySetPassDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        DisplayMetrics d = getResources().getDisplayMetrics(); //获取屏幕尺寸
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); //获取对话框当前的参考值

        lp.width = (int) (d.widthPixels * 0.9); //宽度为屏幕90%
        dialogWindow.setAttributes(lp);

        dialogPassTitle = mySetPassView.findViewById(2131298067);
        dialogText = mySetPassView.findViewById(2131298066);
        StkRelativeLayout dialogDelete = mySetPassView.findViewById(2131297767);

        dialogDot1 = mySetPassView.findViewById(2131298060);
        dialogDot2 = mySetPassView.findViewById(2131298061);
        dialogDot3 = mySetPassView.findViewById(2131298062);
        dialogDot4 = mySetPassView.findViewById(2131298063);
        dialogDot5 = mySetPassView.findViewById(2131298064);
        dialogDot6 = mySetPassView.findViewById(2131298065);
        dialogForget = mySetPassView.findViewById(2131297768);

        // These are ten keypad keys, one per digit, and onClickCallback turns each id into its
        // digit through inputPass.
        StkRelativeLayout layout0 = mySetPassView.findViewById(2131297757);
        StkRelativeLayout layout1 = mySetPassView.findViewById(2131297758);
        StkRelativeLayout layout2 = mySetPassView.findViewById(2131297759);
        StkRelativeLayout layout3 = mySetPassView.findViewById(2131297760);
        StkRelativeLayout layout4 = mySetPassView.findViewById(2131297761);
        StkRelativeLayout layout5 = mySetPassView.findViewById(2131297762);
        StkRelativeLayout layout6 = mySetPassView.findViewById(2131297763);
        StkRelativeLayout layout7 = mySetPassView.findViewById(2131297764);
        StkRelativeLayout layout8 = mySetPassView.findViewById(2131297765);
        StkRelativeLayout layout9 = mySetPassView.findViewById(2131297766);

        dialogForget.setOnClickListener(this);
        dialogDelete.setOnClickListener(this);
        layout0.setOnClickListener(this);
        layout1.setOnClickListener(this);
        layout2.setOnClickListener(this);
        layout3.setOnClickListener(this);
        layout4.setOnClickListener(this);
        layout5.setOnClickListener(this);
        layout6.setOnClickListener(this);
        layout7.setOnClickListener(this);
        layout8.setOnClickListener(this);
        layout9.setOnClickListener(this);

        // Cancelling the PIN dialog goes to DialogCancelListener, which is given this fragment.
        mySetPassDialog.setOnCancelListener(new DialogCancelListener(0, this));
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            //相册
            case 2131297547:
                // The static flag is written before launch; this path opens the normal album,
                // while isPassword sets the flag true for the privacy album.
                AlbumActivity.isPrivacy = false;
                startActivity(AlbumActivity.class);
                break;
            case 2131297574:
                // The static isFormat flag is set before SelAlbumActivity starts.
                SelAlbumActivity.isFormat = true;
                startActivity(SelAlbumActivity.class);
                break;
            //隐私相册
            case 2131297546:
                // Each tap starts a fresh entry: the digits and dots are cleared, and isInput is
                // reloaded, defaulting to false when nothing was saved. The dialog therefore
                // verifies when a PIN exists and sets one otherwise, and the forget link is shown
                // only in verify mode.
                clearPass();
                isInput = SPUtil.getBoolean(mContext, "isHavePassword", false);
                if (isInput) {
                    dialogPassTitle.setText(2131755218);
                    dialogText.setText(2131755214);
                    dialogForget.setVisibility(View.VISIBLE);
                } else {
                    dialogPassTitle.setText(2131755217);
                    dialogText.setText(2131755214);
                    dialogForget.setVisibility(View.INVISIBLE);
                }
                mySetPassDialog.show();
                break;
            case 2131297581:
                startActivity(PlayLocationActivity.class);
                break;
            case 2131297583:
                startActivity(ShootImportActivity.class);
                break;
            case 2131297768:
                //忘记密码
                mySetPassDialog.dismiss();
                // In the forget flow, the PIN dialog closes and the saved question is shown with
                // the change button hidden, so it cannot be swapped. The answer box is emptied for
                // a fresh try.
                isForget = true;
                dialogAnswerTitle.setText(2131755204);
                dialogChange.setVisibility(View.INVISIBLE);
                dialogProblem.setText(SPUtil.getString(mContext, "myProblem", ""));
                dialogAnswer.setText("");
                myAnswerDialog.show();
                break;
            case 2131297757:
                // Each keypad key appends its digit, and the sixth digit submits through
                // setPosition.
                inputPass("0");
                break;
            case 2131297758:
                inputPass("1");
                break;
            case 2131297759:
                inputPass("2");
                break;
            case 2131297760:
                inputPass("3");
                break;
            case 2131297761:
                inputPass("4");
                break;
            case 2131297762:
                inputPass("5");
                break;
            case 2131297763:
                inputPass("6");
                break;
            case 2131297764:
                inputPass("7");
                break;
            case 2131297765:
                inputPass("8");
                break;
            case 2131297766:
                inputPass("9");
                break;
            case 2131297767:
                //删除
                int length = password.length();
                // Delete does nothing on an empty entry, so position never drops below 0.
                // Otherwise it removes the last digit and redraws the dots.
                if (length == 0) {
                    return;
                }
                //截取密码，去掉最后一位
                password = password.substring(0, length - 1);
                position--;
                setPosition();
                break;
            //设置密码问题
            case 2131296755:
                // Steps through the three questions as 0, 1, 2, 0 and shows the new one.
                if (problemPos == 0) {
                    problemPos++;
                } else if (problemPos == 1) {
                    problemPos++;
                } else if (problemPos == 2) {
                    problemPos = 0;
                }
                dialogProblem.setText(SecurityStr[problemPos]);
                break;
            //取消密码答案
            case 2131298032:
                myAnswerDialog.dismiss();
                break;
            //保存密码答案
            case 2131298034:
                //问题答案
                String answer = dialogAnswer.getText().toString();
                // An empty answer is refused with a toast and the dialog stays open; anything else
                // goes to savePassword.
                if (TextUtils.isEmpty(answer)) {
                    ToastUtils.showShort(2131755702);
                    return;
                }
                savePassword(answer);
                break;
            default:
                break;
        }
    }

    //输入键盘值
    private void inputPass(String digit) {
        // Digits build a string, so leading zeros are kept: the keys 0, 1, 2 give "012".
        password += digit;
        position++;
        setPosition();
    }

    //变换密码输入位
    private void setPosition() {
        // Redraws the dots from position: the first position dots get the entered background, and
        // the rest get the one clearPass uses, so position 3 marks dots 1 to 3. At 6 it also calls
        // setPassword, so the sixth digit submits without a confirm key.
        switch (position) {
            case 0:
                dialogDot1.setBackgroundResource(2131231700);
                dialogDot2.setBackgroundResource(2131231700);
                dialogDot3.setBackgroundResource(2131231700);
                dialogDot4.setBackgroundResource(2131231700);
                dialogDot5.setBackgroundResource(2131231700);
                dialogDot6.setBackgroundResource(2131231700);
                break;
            case 1:
                dialogDot1.setBackgroundResource(2131231701);
                dialogDot2.setBackgroundResource(2131231700);
                dialogDot3.setBackgroundResource(2131231700);
                dialogDot4.setBackgroundResource(2131231700);
                dialogDot5.setBackgroundResource(2131231700);
                dialogDot6.setBackgroundResource(2131231700);
                break;
            case 2:
                dialogDot1.setBackgroundResource(2131231701);
                dialogDot2.setBackgroundResource(2131231701);
                dialogDot3.setBackgroundResource(2131231700);
                dialogDot4.setBackgroundResource(2131231700);
                dialogDot5.setBackgroundResource(2131231700);
                dialogDot6.setBackgroundResource(2131231700);
                break;
            case 3:
                dialogDot1.setBackgroundResource(2131231701);
                dialogDot2.setBackgroundResource(2131231701);
                dialogDot3.setBackgroundResource(2131231701);
                dialogDot4.setBackgroundResource(2131231700);
                dialogDot5.setBackgroundResource(2131231700);
                dialogDot6.setBackgroundResource(2131231700);
                break;
            case 4:
                dialogDot1.setBackgroundResource(2131231701);
                dialogDot2.setBackgroundResource(2131231701);
                dialogDot3.setBackgroundResource(2131231701);
                dialogDot4.setBackgroundResource(2131231701);
                dialogDot5.setBackgroundResource(2131231700);
                dialogDot6.setBackgroundResource(2131231700);
                break;
            case 5:
                dialogDot1.setBackgroundResource(2131231701);
                dialogDot2.setBackgroundResource(2131231701);
                dialogDot3.setBackgroundResource(2131231701);
                dialogDot4.setBackgroundResource(2131231701);
                dialogDot5.setBackgroundResource(2131231701);
                dialogDot6.setBackgroundResource(2131231700);
                break;
            case 6:
                dialogDot1.setBackgroundResource(2131231701);
                dialogDot2.setBackgroundResource(2131231701);
                dialogDot3.setBackgroundResource(2131231701);
                dialogDot4.setBackgroundResource(2131231701);
                dialogDot5.setBackgroundResource(2131231701);
                dialogDot6.setBackgroundResource(2131231701);
                setPassword();
                break;
            default:
                break;
        }
    }

    //设置密码
    private void setPassword() {
        // Called on the sixth digit, this picks one of three steps: verify when a PIN is saved,
        // otherwise remember the first entry, otherwise compare the repeat with that first entry.
        if (isInput) {
            //校验输入密码
            isPassword();
            return;
        }
        if (isAgain) {
            // On a matching repeat, the forget flow saves the new PIN at once and keeps the stored
            // question and answer. The first-time flow instead opens the answer dialog with the
            // question picker shown, and nothing is stored until an answer is saved.
            if (passwordAgain.equals(password)) {
                //密码修改
                if (isForget) {
                    SPUtil.putString(mContext, "myPassword", password);
                    ToastUtils.showShort(2131755829);
                    mySetPassDialog.dismiss();
                    return;
                }
                mySetPassDialog.dismiss();
                dialogAnswerTitle.setText(2131755203);
                dialogChange.setVisibility(View.VISIBLE);
                dialogProblem.setText(SecurityStr[problemPos]);
                dialogAnswer.setText("");
                myAnswerDialog.show();
            } else {
                // A mismatch clears only the current entry; passwordAgain and isAgain stay, so the
                // next six digits are checked against the same first entry.
                clearPass();
                ToastUtils.showShort(2131755828);
            }
        } else {
            //记录输入的密码
            passwordAgain = password;
            // On the first entry, the digits are kept in passwordAgain, then the entry is cleared
            // and the prompt changes to ask for them again.
            isAgain = true;
            clearPass();
            dialogText.setText(2131755215);
        }
    }

    //密码界面位置重置
    private void clearPass() {
        // Resets the dots and the entry together so password and position stay in step;
        // passwordAgain and the flags are left as they are.
        dialogDot1.setBackgroundResource(2131231700);
        dialogDot2.setBackgroundResource(2131231700);
        dialogDot3.setBackgroundResource(2131231700);
        dialogDot4.setBackgroundResource(2131231700);
        dialogDot5.setBackgroundResource(2131231700);
        dialogDot6.setBackgroundResource(2131231700);
        password = "";
        position = 0;
    }

    //校验密码
    private void isPassword() {
        // Plain string comparison with the saved PIN. A match closes the dialog and opens
        // AlbumActivity with the static isPrivacy flag set true, while a miss clears the entry for
        // another try and leaves the dialog open.
        String MyPassword = SPUtil.getString(mContext, "myPassword", "");
        if (password.equals(MyPassword)) {
            mySetPassDialog.dismiss();
            AlbumActivity.isPrivacy = true;
            startActivity(AlbumActivity.class);
        } else {
            clearPass();
            ToastUtils.showShort(2131755683);
        }
    }

    //保存密码答案
    private void savePassword(String answer) {
        //忘记密码
        if (isForget) {
            //校验问题
            String myAnswer = SPUtil.getString(mContext, "myAnswer", "");
            // In the forget flow, a correct answer clears isInput and isAgain and reopens the PIN
            // dialog in set mode. Because isForget is still true, setPassword saves the confirmed
            // new PIN directly.
            if (answer.equals(myAnswer)) {
                myAnswerDialog.dismiss();
                //修改密码
                isInput = false;
                isAgain = false;
                clearPass();
                dialogPassTitle.setText(2131755217);
                dialogText.setText(2131755214);
                dialogForget.setVisibility(View.INVISIBLE);
                mySetPassDialog.show();
            } else {
                // A wrong answer empties the box and keeps the dialog open for another try.
                dialogAnswer.setText("");
                ToastUtils.showShort(2131755055);
            }
        } else {
            //不忘记密码
            //存储密码问题答案
            SPUtil.putBoolean(mContext, "isHavePassword", true);
            // First-time setup stores four values together: the has-password flag, the confirmed
            // PIN from passwordAgain, the chosen question text and the answer. After this, the
            // privacy tile opens in verify mode.
            SPUtil.putString(mContext, "myPassword", passwordAgain);
            SPUtil.putString(mContext, "myProblem", SecurityStr[problemPos]);
            SPUtil.putString(mContext, "myAnswer", answer);

            ToastUtils.showShort(2131755740);
            myAnswerDialog.dismiss();
        }
    }

    @Override
    public int getPageType() {
        return 2;
    }

    @Override
    public int onCreate() {
        return 2131493010;
    }
}
