/*
 * A java.util.logging Handler that forwards each published record to LogForwarder.INSTANCE. It
 * passes the logger name, a level mapped by LevelMapper, the message and any throwable. It buffers
 * nothing, so flush and close have no work to do.
 */
package unnamed;

import java.util.logging.Handler;
import java.util.logging.LogRecord;
import kotlin.jvm.internal.Intrinsics;

public final class ForwardingLogHandler extends Handler {
    public static final ForwardingLogHandler INSTANCE = new ForwardingLogHandler();

    @Override
    public void close() {
    }

    @Override
    public void flush() {
    }

    @Override
    public void publish(LogRecord record) {
        Intrinsics.checkNotNullParameter(record, "record");
        LogForwarder logForwarder = LogForwarder.INSTANCE;
        String loggerName = record.getLoggerName();
        // A record without a logger name or message throws here and is not forwarded.
        Intrinsics.checkNotNullExpressionValue(loggerName, "getLoggerName(...)");
        int mapLevel = LevelMapper.mapLevel(record);
        String message = record.getMessage();
        Intrinsics.checkNotNullExpressionValue(message, "getMessage(...)");
        logForwarder.log(loggerName, mapLevel, message, record.getThrown());
    }
}
