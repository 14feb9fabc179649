/*
 * Callback interface passing a single boolean result to handleLoadResult.
 */
package unnamed;

public interface LoadResultListener {
    void handleLoadResult(boolean migrateResult);
}
