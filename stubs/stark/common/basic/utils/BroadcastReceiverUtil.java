// Stand-in for the vendor base library's BroadcastReceiverUtil: registers a receiver on the application context for the app's own broadcasts.
package stark.common.basic.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;

import com.blankj.utilcode.util.Utils;

public class BroadcastReceiverUtil {

    public static void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        Context app = Utils.getApp();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            app.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            app.registerReceiver(receiver, filter);
        }
    }
}
