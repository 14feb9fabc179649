/*
 * Defines how a retrying operation decides, for each failed attempt, whether to retry and after
 * what delay. RetryDecision carries that answer, RetryAttempt describes the attempt, and
 * RetryPolicyState captures a policy's delay so it can be rebuilt into a new policy. Ready-made
 * policies include one that never retries and two CameraX provider policies with a 6000 ms
 * timeout.
 */
package unnamed;

import androidx.camera.core.impl.CameraProviderInitRetryPolicy;

public interface RetryPolicy {

  final class RetryDecision {

    public final boolean shouldRetry;

    public final long delayMillis;
    public final boolean completeWithoutFailure;

    public static long defaultDelayMillis() {
      return 500L;
    }

    /**
     * Uses the 500 ms default delay.
     */
    public RetryDecision(boolean shouldRetry) {
      this(shouldRetry, defaultDelayMillis());
    }

    public RetryDecision(boolean shouldRetry, long delayMillis) {
      this(shouldRetry, delayMillis,  false);
    }

    public boolean getShouldRetry() {
      return shouldRetry;
    }

    public long getDelayMillis() {
      return delayMillis;
    }

    public boolean isCompleteWithoutFailure() {
      return completeWithoutFailure;
    }

    public RetryDecision(boolean shouldRetry, long delayMillis, boolean completeWithoutFailure) {
      this.shouldRetry = shouldRetry;
      this.delayMillis = delayMillis;
      // A decision that completes without failure cannot also request a retry, and Checks.require
      // enforces this at construction.
      if (completeWithoutFailure) {
        Checks.require(
            !shouldRetry,
            "shouldRetry must be false when completeWithoutFailure is set to true");
      }
      this.completeWithoutFailure = completeWithoutFailure;
    }

    public static final RetryDecision RETRY_WITH_DEFAULT_DELAY = new RetryDecision(true);

    public static final RetryDecision RETRY_QUICKLY = new RetryDecision(true, 100L);

    public static final RetryDecision NO_RETRY = new RetryDecision(false, 0L);

    public static RetryDecision COMPLETE_WITHOUT_FAILURE = new RetryDecision(
      false,
      0L,
      true
    );
  }


  interface RetryAttempt {

    int getStatus();

    long getElapsedMillis();

    Throwable getThrowable();
  }


  final class RetryPolicyState {

    public final RetryPolicy policy;
    public long elapsedMillis;

    public RetryPolicyState(RetryPolicy policy) {

      this.policy = policy;

      // The policy's delay is captured once here, and resolve builds from this field rather than
      // from the policy.
      this.elapsedMillis = policy.getDelayMillis();
    }

    public RetryPolicy resolve() {
      RetryPolicy policy = this.policy;
      // A DelayedRetryPolicy is rebuilt with the stored delay. Any other policy is wrapped in a
      // FixedRetryPolicy that carries it.
      if (policy instanceof DelayedRetryPolicy) {
        return ((DelayedRetryPolicy) policy).withDelayMillis(elapsedMillis);
      } else {
        return new FixedRetryPolicy(elapsedMillis, policy);
      }
    }
  }


  /**
   * Policies that don't override this report no delay, so RetryPolicyState starts them at 0.
   */
  default long getDelayMillis() {
    return 0L;
  }

  static long defaultTimeoutMillis() {
    return 6_000L;
  }

  RetryDecision decide(RetryAttempt retryAttempt);

  RetryPolicy NEVER_RETRY = attempt -> RetryDecision.NO_RETRY;

  RetryPolicy FIXED_TIMEOUT = new CameraProviderInitRetryPolicy.Legacy(defaultTimeoutMillis());

  RetryPolicy BACKOFF_POLICY = new CameraProviderInitRetryPolicy(defaultTimeoutMillis());
}
