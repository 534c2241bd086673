/*
 * Wraps one Handler on the main looper. post queues a runnable there, so code on any thread has it
 * run on the main thread in posting order.
 */
package mediaedit;

import android.os.Handler;
import android.os.Looper;

/**
 * Delivers the results of video editing jobs, which run on a worker thread, to the main thread.
 */
public final class VideoEditor {
    /**
     * Bound to the main looper whatever thread creates the editor.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public void post(Runnable runnable) {
        mainHandler.post(runnable);
    }
}
