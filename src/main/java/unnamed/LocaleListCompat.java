/*
 * Wraps a platform LocaleList behind a LocaleList2 field, so size, indexed access, tag strings,
 * equality and hashing all delegate to it. Instances come from forLocales, which builds a
 * LocaleList and wraps it in a LocaleListWrapper, or from forLanguageTags, which first turns a
 * comma-separated tag string into Locales. EMPTY is built once from an empty locale array.
 */
package unnamed;

import android.os.LocaleList;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import java.util.Locale;

@SuppressWarnings({"unused", "WeakerAccess", "deprecation"})
public final class LocaleListCompat {
  public final LocaleList2 localeList;

  public LocaleListCompat(LocaleList2 localeList) {
    this.localeList = localeList;
  }

  @SuppressWarnings("WeakerAccess")
  public static LocaleListCompat getEmpty() {
    return EMPTY;
  }

  public static final LocaleListCompat EMPTY = forLocales();

  @NonNull
  public static LocaleListCompat forLocales(@Nullable Locale... locales) {
    return wrap(LocaleListHelper.createLocaleList(locales));
  }

  @NonNull
  public static LocaleListCompat forLanguageTags(@Nullable String list) {
    // Null or empty input returns the shared EMPTY instance instead of building a new list.
    if (list == null || list.isEmpty()) {
      return getEmpty();
    }
    // The -1 limit keeps trailing empty pieces, so "en," yields two tags, the second one empty;
    // each piece is then parsed by Locale.forLanguageTag.
    String[] tags = list.split(",", -1);
    Locale[] localeArrs = new Locale[tags.length];
    for (int i = 0; i < localeArrs.length; i++) {
      localeArrs[i] = LocaleConstants.forTag(tags[i]);
    }
    return forLocales(localeArrs);
  }

  @NonNull
  @RequiresApi(24)
  public static LocaleListCompat wrap(@NonNull LocaleList localeList) {
    return new LocaleListCompat(new LocaleListWrapper(localeList));
  }

  /**
   * Returns the number of locales in this list.
   */
  public int size() {
    return localeList.size();
  }

  public boolean isEmpty() {
    return localeList.isEmpty();
  }

  public Locale get(int index) {
    return localeList.get(index);
  }

  public String toLanguageTags() {
    return localeList.toTagString();
  }

  @Override
  public boolean equals(Object other) {
    // Only another LocaleListCompat whose wrapped list is equal counts as equal; hashCode
    // delegates to the same list, so the two stay consistent.
    return other instanceof LocaleListCompat && localeList.equals(
      ((LocaleListCompat) other).localeList);
  }

  @Override
  public int hashCode() {
    return localeList.hashCode();
  }

  public static class LocaleListHelper {
    @NonNull
    public static LocaleList createLocaleList(@Nullable Locale... localeArrs) {
      return new LocaleList(localeArrs);
    }
  }

  @NonNull
  @Override
  public String toString() {
    return localeList.toString();
  }

  @RequiresApi(21)
  public static class LocaleConstants {

    @NonNull
    public static Locale forTag(String tag) {
      return Locale.forLanguageTag(tag);
    }

    public static final Locale[] PSEUDO_LOCALES = new Locale[]{
      new Locale("en", "XA"), new Locale("ar", "XB")
    };
  }
}
