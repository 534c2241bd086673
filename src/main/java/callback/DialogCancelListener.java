/*
 * Cancel listener for the play tab's dialogs, keyed by index so that one class can serve several
 * dialogs; only index 0 acts, and it clears four pieces of PlayFragment state through that class's
 * static helpers.
 */
package callback;

import android.content.DialogInterface;

import flc.ast.fragment.PlayFragment;

/**
 * index 0: the password keypad was cancelled, so the next opening starts over with an empty entry,
 * no first entry to repeat and not in the forgotten-password flow.
 */
public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final int index;
    public final PlayFragment fragment;

    public DialogCancelListener(int index, PlayFragment playFragment) {
        this.index = index;
        this.fragment = playFragment;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        // Any other index ignores the cancel and leaves PlayFragment's state as it was.
        switch (this.index) {
            case 0:
                PlayFragment.resetPass(this.fragment);
                PlayFragment.resetPasswordAgain(this.fragment);
                PlayFragment.resetAgain(this.fragment);
                PlayFragment.resetForget(this.fragment);
                return;
            default:
                return;
        }
    }
}
