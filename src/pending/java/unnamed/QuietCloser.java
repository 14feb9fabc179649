/*
 * Shared callback that closes each non-null AutoCloseable it receives through
 * ResourceReleaser.closeQuietly and skips null results.
 */
package unnamed;

public final class QuietCloser implements ResultCallback12<AutoCloseable> {
  public static final QuietCloser instance = new QuietCloser();

  @Override
  public void onResult(AutoCloseable closeable) {
    if (closeable != null) {
      ResourceReleaser.closeQuietly(closeable);
    }
  }
}
