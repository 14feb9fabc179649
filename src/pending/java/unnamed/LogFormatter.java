/*
 * Formats task log lines and durations for fine-level logging.
 */
package unnamed;

import kotlin.jvm.internal.StringCompanionObject;
import java.util.Arrays;
import java.util.logging.Logger;
import kotlin.jvm.internal.Intrinsics;

public final class LogFormatter {
   public static final void logFormatted(Logger logger, Task2 task, TaskQueue2 queue, String category) {
      String queueName = queue.getName3();
      StringCompanionObject stringFormatter = StringCompanionObject.INSTANCE;
      // The category is left-justified to 22 characters so the task names line up; longer
      // categories are not cut.
      String paddedCategory = String.format("%-22s", Arrays.copyOf(new Object[]{category}, 1));
      Intrinsics.checkNotNullExpressionValue(paddedCategory, "format(...)");
      // Example: queue "q1", category "run", task "sync" logs "q1 run" followed by 19 spaces, then
      // ": sync".
      logger.fine(queueName + ' ' + paddedCategory + ": " + task.getName());
   }

   // Rounds a nanosecond duration to the nearest s, ms or \u00b5s and pads it to six characters.
   public static final String formatDuration(long nanos) {
      // Integer division cuts toward zero, so positives add half a unit and negatives subtract it,
      // which rounds halves away from zero. Example: 1,234,567 ns gives (1,234,567 + 500,000) /
      // 1,000,000 = 1, so "1 ms". The limits of 999,500 and 999,500,000 send values that would
      // round up to 1000 to the next larger unit instead. "s " has a trailing space so that every
      // unit takes three characters.
      String duration = nanos <= -999500000L ? (nanos - 500000000L) / 1000000000L + " s "
              : nanos <= -999500L ? (nanos - 500000L) / 1000000L + " ms"
              : nanos <= 0L ? (nanos - 500L) / 1000L + " \u00b5s"
              : nanos < 999500L ? (nanos + 500L) / 1000L + " \u00b5s"
              : nanos < 999500000L ? (nanos + 500000L) / 1000000L + " ms" : (nanos + 500000000L) / 1000000000L + " s ";
      StringCompanionObject stringFormatter = StringCompanionObject.INSTANCE;
      // "%6s" pads on the left; a longer string, such as "-123 ms", is kept whole.
      String formatted = String.format("%6s", Arrays.copyOf(new Object[]{duration}, 1));
      Intrinsics.checkNotNullExpressionValue(formatted, "format(...)");
      return formatted;
   }

   public static final void logMessage(Logger logger, Task2 task, TaskQueue2 queue, String category) {
      logFormatted(logger, task, queue, category);
   }
}
