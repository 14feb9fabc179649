/*
 * Callback contract that reports progress as a long value and then signals completion.
 */
package unnamed;

public interface Callback3 {
    void onProgress(long progress);
    void onComplete();
}
