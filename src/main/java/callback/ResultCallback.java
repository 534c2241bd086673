/*
 * Single-method listener; a caller checks success before it uses data.
 */
package callback;

/**
 * Result of a resource request: success flag, a message and the loaded data (null on failure).
 */
public interface ResultCallback {
    void onResult(boolean success, String msg, Object data);
}
