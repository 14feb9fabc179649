/*
 * Converts raw string values read from the given config file into typed values. It handles
 * booleans in numeric or word form, floats with either decimal separator, timestamps in a fixed
 * pattern, and paths. Relative paths are resolved against the config file's directory after
 * backslashes become forward slashes.
 */
package unnamed;

import android.text.TextUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class ConfigValueParser {
   public final File configFile;

   public ConfigValueParser(File configFile) {
      Intrinsics.checkNotNullParameter(configFile, "configFile");
      this.configFile = configFile;
   }

   public final String normalizeSlashes(String value) {
      Intrinsics.checkNotNullParameter(value, "value");
      // Plain, case-sensitive replacement of every backslash, so "a\b" becomes "a/b".
      return StringsKt.replace(value, "\\", "/", false);
   }

   public final boolean parseBool(String it) throws Exception {
      Intrinsics.checkNotNullParameter(it, "it");
      boolean result;
      // For an all-digit value only "1" and "0" are accepted. Values such as "2" or "01" throw.
      if (TextUtils.isDigitsOnly(it)) {
         if (Intrinsics.areEqual(it, "1")) {
            result = true;
         } else {
            if (!Intrinsics.areEqual(it, "0")) {
               throw new Exception("Wrong value for boolean [" + it + "]");
            }

            result = false;
         }
      } else if (Intrinsics.areEqual(it, "true")) {
         result = true;
      } else if (Intrinsics.areEqual(it, "false")) {
         result = false;
      } else {
         // Boolean.parseBoolean ignores case, so "TRUE" yields true and any other text yields
         // false rather than throwing.
         result = Boolean.parseBoolean(it);
      }

      return result;
   }

   public final float parseFloatLocale(String value) {
      Intrinsics.checkNotNullParameter(value, "value");
      // Turns a comma decimal into a dot, so "3,5" parses as 3.5. A malformed value makes
      // Float.parseFloat throw NumberFormatException.
      return Float.parseFloat(StringsKt.replace(value, ",", ".", false));
   }

   public final long parseDateTime(String value) throws ParseException {
      Intrinsics.checkNotNullParameter(value, "value");
      // Uses the device's default time zone. A value that doesn't match the pattern throws
      // ParseException.
      Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).parse(value);
      if (date != null) {
         return date.getTime();
      }

      // A null Date falls back to 0 instead of failing.
      return 0L;
   }

   public final String resolvePath(String value) {
      Intrinsics.checkNotNullParameter(value, "value");
      String replaced = this.normalizeSlashes(value);
      // The value counts as absolute only when its normalized form starts with "/". Otherwise,
      // with a config at /sd/cfg/x.ini, "maps\a.dat" resolves to /sd/cfg/maps/a.dat.
      if (StringsKt.startsWith(replaced, "/", false)) {
         return replaced;
      }

      String absolutePath = new File(this.configFile.getParent(), replaced).getAbsolutePath();
      Intrinsics.checkNotNullExpressionValue(absolutePath, "getAbsolutePath(...)");
      return absolutePath;
   }
}
