/*
 * Each receiver is built with one fixed index and one file fragment. On every broadcast it routes
 * by that index alone, and any index other than 2 ignores the broadcast.
 */
package receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import flc.ast.fragment.FileFragment;

/**
 * Receives the "ACTION_DATA" broadcast that the file screens send when they close. index 2 makes
 * the file tab count its files again.
 */
public final class ActionReceiver extends BroadcastReceiver {
    public final int index;
    public final FileFragment fragment;

    public ActionReceiver(int index, FileFragment fileFragment) {
        this.index = index;
        this.fragment = fileFragment;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // The intent's action and extras are never read; the index chosen at construction decides
        // everything.
        switch (this.index) {
            case 2:
                FileFragment.refreshFileNum(this.fragment);
                return;
            default:
                return;
        }
    }
}
