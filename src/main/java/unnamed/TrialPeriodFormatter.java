/*
 * Turns a count of free trial days into display text from string resources. formatDays maps 7, 30
 * and 365 to the week, month and year names and any other count to its digits.
 * formatFreePeriodText then picks the "in days" template when that result is all digits and the
 * generic template otherwise. Counts of zero or less give empty text.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Arrays;

import pl.galnovex.automapa.R;
import kotlin.jvm.internal.Intrinsics;

public final class TrialPeriodFormatter {

  public final int days;
  public final ResourceAccessor resourceProvider;

  public TrialPeriodFormatter(ResourceAccessor resourceProvider, int numberOfDays) {
    Intrinsics.checkNotNullParameter(resourceProvider, "resourceProvider");
    this.resourceProvider = resourceProvider;
    this.days = numberOfDays;
  }

  public final boolean hasFreePeriod() {
    // Zero or negative counts mean there is no free period.
    return days > 0;
  }

  public final String formatDays() {
    String result;
    int period = days;
    switch(period) {
      case 7:
        String string = resourceProvider.getString(R.string.week);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        result = string;
        break;
      case 30:
        String string1 = resourceProvider.getString(R.string.month);
        Intrinsics.checkNotNullExpressionValue(string1, "getString(...)");
        result = string1;
        break;
      case 365:
        String string2 = resourceProvider.getString(R.string.year);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
        result = string2;
        break;
      default:
        // For example, 14 becomes "14", which formatFreePeriodText later detects as digits only.
        result = String.valueOf(days);
    }
    return result;
  }

  public final String formatFreePeriodText() {
    if(days > 0) {
      String freePeriodDuration = formatDays();
      // For example, 14 days gives "14" and the in-days template, while 7 gives the week name and
      // the generic template.
      boolean isDaysNumberOnly = TextUtils.isDigitsOnly(freePeriodDuration);
      if(isDaysNumberOnly) {
        String string = resourceProvider.getString(R.string.first_period_for_free_in_days);
        Intrinsics.checkNotNull(string);
        String text = String.format(string, Arrays.copyOf(new Object[]{freePeriodDuration}, 1));
        Intrinsics.checkNotNullExpressionValue(text, "format(...)");
        return text;
      }

      String string = resourceProvider.getString(R.string.first_period_for_free);
      Intrinsics.checkNotNull(string);
      String text = String.format(string, Arrays.copyOf(new Object[]{freePeriodDuration}, 1));
      Intrinsics.checkNotNullExpressionValue(text, "format(...)");
      return text;
    }
    // Reached only when days is 0 or less, matching hasFreePeriod returning false.
    return "";
  }
}
