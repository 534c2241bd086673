/*
 * Adapts an editor job's callbacks to a ConvertListener. Each callback is wrapped in a Runnable
 * and posted through the VideoEditor. Because the main handler runs posts in order, the listener
 * sees progress, success and failure in the order the job reported them.
 */
package mediacallback;

import VideoHandle.OnEditorListener;

import mediaedit.VideoEditor;

import videoconvert.ConvertListener;

/**
 * Receives the progress and outcome of a video compression on the editor's worker thread and hands
 * them on to the conversion listener on the main thread, with the output path on success. The
 * format conversion screen passes index 12.
 */
public final class EditorListener implements OnEditorListener {
    public final int index;
    public final VideoEditor editor;
    public final ConvertListener listener;
    public final String outPath;

    public EditorListener(int index, VideoEditor editor, ConvertListener listener, String outPath) {
        this.index = index;
        this.editor = editor;
        this.listener = listener;
        this.outPath = outPath;
    }

    @Override
    public final void onSuccess() {
        // outPath is fixed at construction, so the listener receives the path chosen before the
        // job started rather than one reported by the editor.
        this.editor.post(() -> this.listener.onSuccess(this.outPath));
    }

    @Override
    public final void onFailure() {
        this.editor.post(this.listener::onFailure);
    }

    @Override
    public final void onProgress(float progress) {
        // progress runs from 0 to 1.
        int percent = (int) (progress * 100);
        this.editor.post(() -> this.listener.onProgress(percent));
    }
}
