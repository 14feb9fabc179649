/*
 * A RetryPolicy that can produce a policy with a given delay in milliseconds.
 */
package unnamed;

public interface DelayedRetryPolicy
  extends RetryPolicy
{

  RetryPolicy withDelayMillis( long delayMillis );
}
