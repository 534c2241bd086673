/*
 * Drives the privacy album's six-digit keypad dialog and its security-question dialog from the
 * play tab. The first entry sets the password: it is typed twice, then an answer is saved to one
 * of the rotating questions. Later entries check the password, and a correct one opens the album.
 * Forgetting the password asks the saved question, and the right answer puts the keypad back into
 * set mode. Dialogs are always taken as the latest one shown, so the helpers must be called in the
 * order the app shows them.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import flc.ast.activity.AlbumActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The privacy album's password: set twice with a security answer, checked on entry, reset by the answer. */
@RunWith(RobolectricTestRunner.class)
public class PasswordTest extends TestSupport {
    /**
     * Indexed by digit, so KEYS[3] is the button for 3.
     */
    private static final int[] KEYS = {R.id.rlKey0, R.id.rlKey1, R.id.rlKey2, R.id.rlKey3, R.id.rlKey4,
            R.id.rlKey5, R.id.rlKey6, R.id.rlKey7, R.id.rlKey8, R.id.rlKey9};

    private MainActivity openPlayTab() {
        MainActivity main = launch();
        click(main.findViewById(R.id.tvTabPlay));
        return main;
    }

    /** Clicks the privacy album entry and returns the keypad it shows. */
    private static Dialog openKeypad(MainActivity main) {
        click(main.findViewById(R.id.llPrivacyAlbum));
        Dialog keypad = ShadowDialog.getLatestDialog();
        assertTrue(keypad.isShowing());
        return keypad;
    }

    private static void type(Dialog keypad, String digits) {
        for (char c : digits.toCharArray()) {
            // c - '0' maps a digit character to its index. Only the characters 0 to 9 give a valid
            // index.
            click(keypad.findViewById(KEYS[c - '0']));
        }
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** Types the answer into the showing answer dialog and saves it. */
    private static Dialog answer(String text) {
        // Works on whichever dialog was shown last, so the answer dialog must be the latest one.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.etAnswer)).setText(text);
        click(dialog.findViewById(R.id.tvAnswerSave));
        return dialog;
    }

    /**
     * The first entry is titled 设置密码. After six digits the keypad asks for the password again, and
     * a matching second entry closes it and opens the question dialog. ivChange moves from the
     * first question to the second, and that is the one answered.
     */
    private void setFirstPassword(MainActivity main, String pass, String answer) {
        Dialog keypad = openKeypad(main);
        assertEquals("设置密码", text(keypad, R.id.tvDotTitle));
        type(keypad, pass);
        assertEquals("请再次输入密码", text(keypad, R.id.tvDotText));
        type(keypad, pass);
        assertFalse(keypad.isShowing());
        Dialog question = ShadowDialog.getLatestDialog();
        assertEquals("你母亲的名字是什么？", text(question, R.id.tvAnswerProblem));
        click(question.findViewById(R.id.ivChange));
        assertEquals("你的出生地是哪里？", text(question, R.id.tvAnswerProblem));
        answer(answer);
        assertTrue(toastShown("密码设置成功"));
        assertFalse(question.isShowing());
    }

    @Test
    public void setPasswordThenEnterPrivateAlbum() {
        MainActivity main = openPlayTab();
        setFirstPassword(main, "123456", "北京");

        Dialog keypad = openKeypad(main);
        assertEquals("输入密码", text(keypad, R.id.tvDotTitle));
        type(keypad, "123456");
        assertFalse(keypad.isShowing());
        AlbumActivity album = next(main);
        assertEquals("隐私相册", ((TextView) album.findViewById(R.id.tvAlbumTitle)).getText().toString());
    }

    @Test
    public void keypadRulesAndAnswerTip() {
        MainActivity main = openPlayTab();
        Dialog keypad = openKeypad(main);
        type(keypad, "111111");
        // Cancelling after only the first entry discards it, so the next keypad starts again from
        // the first entry.
        keypad.cancel(); // a cancelled keypad forgets the first entry
        idle();
        keypad = openKeypad(main);
        // 12345, then delete, then 56 gives 123456. Delete removes the last digit, and the sixth
        // digit completes the first entry.
        type(keypad, "12345");
        click(keypad.findViewById(R.id.rlKeyDelete));
        type(keypad, "56");
        assertEquals("请再次输入密码", text(keypad, R.id.tvDotText));
        assertFalse(toastShown("两次输入的密码不一致"));
        // A second entry that differs is rejected with a toast. The keypad stays open, and the
        // next six digits are taken as a new second entry.
        type(keypad, "654321");
        assertTrue(toastShown("两次输入的密码不一致"));
        type(keypad, "123456");
        // An empty answer is refused with a toast, and the question dialog stays open.
        Dialog question = answer("");
        assertTrue(toastShown("请输入答案"));
        assertTrue(question.isShowing());
        answer("北京");

        keypad = openKeypad(main);
        // A wrong password shows a toast, keeps the keypad open and starts nothing.
        type(keypad, "123455");
        assertTrue(toastShown("密码错误"));
        assertTrue(keypad.isShowing());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void forgottenPasswordIsResetByTheAnswer() {
        MainActivity main = openPlayTab();
        setFirstPassword(main, "123456", "北京");

        Dialog keypad = openKeypad(main);
        // Forget shows the question that was picked when the password was set, the birthplace one.
        click(keypad.findViewById(R.id.rlKeyForget));
        Dialog question = ShadowDialog.getLatestDialog();
        assertEquals("你的出生地是哪里？", text(question, R.id.tvAnswerProblem));
        // A wrong answer only toasts. The right answer closes the dialog and returns the keypad to
        // set mode.
        answer("上海");
        assertTrue(toastShown("答案错误"));
        answer("北京");
        assertFalse(question.isShowing());
        assertEquals("设置密码", text(keypad, R.id.tvDotTitle));
        type(keypad, "222222");
        type(keypad, "222222");
        // A reset ends with 密码修改成功, unlike the first setting's 密码设置成功.
        assertTrue(toastShown("密码修改成功"));

        type(openKeypad(main), "222222");
        assertTrue(next(main) instanceof AlbumActivity);
    }
}
