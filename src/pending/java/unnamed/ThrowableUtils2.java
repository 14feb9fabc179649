/*
 * Provides two Throwable helpers: adding a suppressed exception through a shared delegate, and
 * rendering a full stack trace to a string.
 */
package unnamed;

import java.io.PrintWriter;
import java.io.StringWriter;
import kotlin.jvm.internal.Intrinsics;

public class ThrowableUtils2 {
    public static void addSuppressed(Throwable th, Throwable exception) {
        Intrinsics.checkNotNullParameter(th, "<this>");
        Intrinsics.checkNotNullParameter(exception, "exception");
        // The same instance is skipped, since the JDK's Throwable.addSuppressed rejects
        // self-suppression.
        if (th != exception) {
            DefaultFactoryHolder.sharedDefaultInstance.addSuppressed(th, exception);
        }
    }

    public static String stackTraceToString(Throwable th) {
        Intrinsics.checkNotNullParameter(th, "<this>");
        StringWriter stringWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stringWriter);
        th.printStackTrace(printWriter);
        // Flushing moves anything the PrintWriter still holds into stringWriter before it is read.
        printWriter.flush();
        String result = stringWriter.toString();
        Intrinsics.checkNotNullExpressionValue(result, "toString(...)");
        return result;
    }
}
