package unnamed;

import android.text.TextUtils;
import android.util.Log;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LogUtils {

  /** Regex to find specific characters */
  public static final Pattern sensitivePattern = Pattern.compile("[0-9]*[a-z|A-Z]*[\u4e00-\u9fa5]*");

  /**
   * Logging with INFO priority
   *
   * @param tag - tag of source
   * @param message - message to display
   */
  public static void logInfo(String tag, String message) {
    if (TextUtils.isEmpty(message)) {
      return;
    }

    // Passes false, so info and error messages are logged unmasked.
    Log.i(tag, buildLogMessage(message, false));
  }

  /**
   * Logging with ERROR priority
   *
   * @param tag - tag of source
   * @param message - message to display
   */
  public static void logError(String tag, String message) {
    if (TextUtils.isEmpty(message)) {
      return;
    }

    Log.e(tag, buildLogMessage(message, false));
  }

  /**
   * Replace every second matching character with "*"
   *
   * @param content - content to change
   * @return result with replaced chars
   */
  public static String maskString(String content){
    // Null or empty input is returned as is.
    if (TextUtils.isEmpty(content)) {
      return content;
    }
    int length = content.length();
    // A single character is always masked, even one the pattern would not match.
    if (1 == length) {
      return String.valueOf('*');
    }

    StringBuilder stringBuilder = new StringBuilder(length);
    char s;
    // index counts only matching characters, starting at 1, so the 2nd, 4th and later even matches
    // are masked. For example, "ab-cd" becomes "a*-c*".
    int index = 1;
    for (int i = 0; i < content.length(); i++) {
      s = content.charAt(i);
      Matcher matcher = sensitivePattern.matcher(String.valueOf(s));
      boolean sensitive = matcher.matches();
      // Replace every second matching character
      if (sensitive && index % 2 == 0) {
        s = '*';
      }

      if (sensitive) {
        index++;
      }
      stringBuilder.append(s);
    }

    return stringBuilder.toString();
  }

  /**
   * Join two strings
   *
   * @param first - first string before
   * @param second - second to clean chars and log
   * @return first followed by masked second
   */
  public static String concatMasked(String first, String second) {
    // 512 is only the initial capacity; longer input still fits.
    StringBuilder sb = new StringBuilder(512);
    if (!TextUtils.isEmpty(first)) {
      sb.append(first);
    }
    if(!TextUtils.isEmpty(second)) {
      sb.append(maskString(second));
    }
    return sb.toString();
  }

  /**
   * Logging with ERROR priority
   *
   * @param tag - tag of source
   * @param before - string before
   * @param second - second to clean chars and log
   */
  public static void logErrorPair(String tag, String before, String second) {
    // Skips logging only when both parts are empty. Only the second part is masked.
    if (TextUtils.isEmpty(before) && TextUtils.isEmpty(second)) {
      return;
    }

    String logMessage = concatMasked(before, second);
    Log.e(tag, logMessage);
  }

  /**
   * Build the log message, optionally masking it
   *
   * @param message - string to log
   * @param maskNeeded - true to mask the message
   * @return resulting message
   */
  public static String buildLogMessage(String message, boolean maskNeeded) {
    // A null or empty message yields an empty string, never null.
    StringBuilder sb = new StringBuilder(512);

    if (!TextUtils.isEmpty(message)) {
      if (maskNeeded) {
        sb.append(maskString(message));
      } else {
        sb.append(message);
      }
    }

    return sb.toString();
  }
}
