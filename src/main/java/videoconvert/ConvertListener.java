/*
 * The success callback carries the output file's path; failure carries no detail at all.
 */
package videoconvert;

/**
 * Receives the outcome of a video conversion on the main thread.
 */
public interface ConvertListener {
    void onSuccess(String outPath);

    void onFailure();

    /**
     * percent goes from 0 to 100.
     */
    void onProgress(int percent);
}
