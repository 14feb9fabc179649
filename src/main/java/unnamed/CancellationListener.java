/*
 * A single-method callback interface whose onCanceled takes no arguments.
 */
package unnamed;

public interface CancellationListener {
    void onCanceled();
}
