/*
 * Sends each call to the LogPrinter held in logger, then, in every method except log, to the
 * matching LogSink method with null as the third argument. The popup flags add a
 * DebugMessages.show call between those two steps. Instead of a plain message, log formats a
 * NameListHolder's names.
 */
package unnamed;

import android.util.Log;

public final class LoggerAdapter implements TypeTag<NameListHolder> {

  public final LogPrinter logger = new LogPrinter();

  @Override
  public final void error(String tag, String message, Throwable throwable) {
    // Only logThrowable receives the throwable; LogSink.error gets the tag and message alone.
    logger.logThrowable(6, tag, message, throwable);
    LogSink.error(tag, message, null);
  }

  @Override
  public final void log(String tag, Object value, boolean includeInLogReports) {
    // Casts without a check: a value of another type throws ClassCastException, and null throws
    // NullPointerException at getNames. The entry is logged at ERROR level whatever the flag; the
    // flag only decides whether a popup is shown.
    NameListHolder dto = (NameListHolder) value;
    logger.log(Log.ERROR, tag, DebugMessages.formatNames(
        dto.getNames()));
    if (includeInLogReports) {
      DebugMessages.show(DebugMessages.buildNamesMessage(tag, dto.getNames()), tag);
    }
  }

  @Override
  public final void warn(String tag, String message) {
    logger.log(Log.WARN, tag, message);
    LogSink.warn(tag, message, null);
  }

  @Override
  public final void info(String tag, String message) {
    logger.log(Log.INFO, tag, message);
    LogSink.info(tag, message, null);
  }

  @Override
  public final void error(String tag, String message) {
    logger.log(Log.ERROR, tag, message);
    LogSink.error(tag, message, null);
  }

  @Override
  public final void info(String tag, String message, boolean displayInPopUpForDebug) {
    logger.log(Log.INFO, tag, message);
    if (displayInPopUpForDebug) {
      DebugMessages.show(DebugMessages.buildMessage(tag, message), tag);
    }
    LogSink.info(tag, message, null);
  }

  @Override
  public final void error(String tag, String message, boolean displayInPopUpForDebug) {
    logger.log(Log.ERROR, tag, message);
    if (displayInPopUpForDebug) {
      DebugMessages.show(DebugMessages.buildMessage(tag, message), tag);
    }
    LogSink.error(tag, message, null);
  }
}
