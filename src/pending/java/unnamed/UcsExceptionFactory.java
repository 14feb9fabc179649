/*
 * Logs a formatted message under a tag through UcsLog, then returns an UcsException built from the
 * code and message without throwing it.
 */
package unnamed;

import com.huawei.wisesecurity.ucs.common.exception.UcsException;

public final class UcsExceptionFactory {
   public static UcsException newException(String tag, String format, Object[] args, long rcode, String message) {
      UcsLog.log(tag, format, args);
      return new UcsException(rcode, message);
   }
}
