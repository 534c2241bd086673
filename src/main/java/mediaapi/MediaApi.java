/*
 * Keeps one VideoEditor, created when the class loads, that any caller can use to post results to
 * the main thread.
 */
package mediaapi;

import mediaedit.VideoEditor;

/**
 * Shared media helpers.
 */
public final class MediaApi {
    public static VideoEditor videoEditor = new VideoEditor();
}
