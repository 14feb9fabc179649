/*
 * Merges two locale lists into one, removing duplicates and keeping the order in which each locale
 * is first seen.
 */
package unnamed;

import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;

public final class LocaleUtils {
   public static LocaleListCompat merge(LocaleListCompat low, LocaleListCompat high) {
      Set<Locale> combinedLocales = new LinkedHashSet();

      // Walks low and then high as one index range. For example, low [en, fr] and high [fr, de]
      // give [en, fr, de]; null entries are skipped.
      for(int i = 0; i < low.size() + high.size(); ++i) {
         Locale locale = i < low.size() ? low.get(i) : high.get(i - low.size());
         if (locale != null) {
            combinedLocales.add(locale);
         }
      }

      return LocaleListCompat.forLocales(combinedLocales.toArray(new Locale[0]));
   }

   public static LocaleListCompat mergeNullable(LocaleListCompat low, LocaleListCompat high) {
      // A null or empty low gives an empty list, even when high has locales.
      if (low != null && !low.isEmpty()) {
         return merge(low, high);
      } else {
         return LocaleListCompat.getEmptyLocaleList();
      }
   }
}
