/*
 * Immutable record of a login event that holds a login method and a skip count and turns them into
 * an analytics Bundle. It compares and hashes by both fields.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class AnalyticsLoginData {
  @NonNull
  public final String loginMethod;

  public final int loginSkipCount;

  /**
   * Intrinsics rejects a null loginMethod, so toBundle, equals and hashCode can use the field
   * without null checks.
   */
  public AnalyticsLoginData(@NonNull final String loginMethod, final int loginSkipCount) {
    Intrinsics.checkNotNullParameter(loginMethod, "loginMethod");
    this.loginMethod = loginMethod;
    this.loginSkipCount = loginSkipCount;
  }

  @NonNull
  public final Bundle toBundle() {
    // "method" is always written. The count goes under "talk_time" only when it is below zero, so
    // counts of 0 or 5 leave that key out of the Bundle.
    final Bundle params = new Bundle();
    params.putString("method", this.loginMethod);
    if (this.loginSkipCount < 0) {
      params.putInt("talk_time", this.loginSkipCount);
    }
    return params;
  }

  @Override
  public boolean equals(@Nullable final Object o) {
    if (this == o) return true;
    if (!(o instanceof AnalyticsLoginData)) return false;
    AnalyticsLoginData other = (AnalyticsLoginData) o;
    if (!Intrinsics.areEqual(this.loginMethod, other.loginMethod)) return false;
    return this.loginSkipCount == other.loginSkipCount;
  }

  @Override
  public int hashCode() {
    // Combines both fields with the usual 31 multiplier, so objects that equals treats as the same
    // get the same hash.
    int result = this.loginMethod.hashCode();
    result = 31 * result + Integer.hashCode(this.loginSkipCount);
    return result;
  }

  @NonNull
  @Override
  public String toString() {
    return "AnalyticsLoginMC(loginMethod=" + this.loginMethod + ", loginSkipCount=" + this.loginSkipCount + ")";
  }
}
