/*
 * One no-argument callback for a successfully loaded model file.
 */
package unnamed;

public interface ModelLoadListener {
    void modelFileLoadSuccess();
}
