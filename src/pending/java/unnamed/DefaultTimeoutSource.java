/*
 * Timeout source that always returns the constant 60000L, ignoring its context.
 */
package unnamed;

import android.content.Context;

public final class DefaultTimeoutSource implements Supplier2 {

  public DefaultTimeoutSource(Context context) {}

  @Override
  public final Object getTimeoutMillis() {
    return 60000L;
  }
}
