/*
 * Maps the supported UI languages to a native display name and an ISO language code, with
 * LOCALE_MAPPING_NOT_AVAILABLE as the no-match result. Each lookup scans the constants in
 * declaration order and returns the first one whose code matches. getCurrentOrDefault, and the two
 * getDefault helpers built on it, resolve the system language and fall back to ENGLISH when it has
 * no constant.
 */
package pl.galnovex.common.util;

import java.util.Locale;

//available languages titles
public enum LocaleMapping {
  GERMAN("Deutsch", "de"),
  FRENCH("Français", "fr"),
  ENGLISH("English", "en"),
  POLISH("Polski", "pl"),
  SLOVAK("Slovenčina", "sk"),
  CESTINA("Čeština", "cs"),
  LIETUVIU("Lietuvių", "lt"),
  ESPANOL("Español", "es"),
  MAGYAR("Magyar", "hu"),
  PORTUGUES("Português", "pt"),
  SUOMI("Suomi", "fi"),
  RUSSIAN("Русский", "ru"),
  ROMANA("Română", "ro"),

  LOCALE_MAPPING_NOT_AVAILABLE("", "");

  //native country file name string
  private String countryFileName;

  private String localeIsoCode;

  LocaleMapping(String countryFileName, String localeIsoCode) {
    this.countryFileName = countryFileName;
    this.localeIsoCode = localeIsoCode;
  }

  public static LocaleMapping fromSystemLanguage() {
    String systemLanguage = Locale.getDefault().getLanguage();
    for (LocaleMapping element : LocaleMapping.values()) {
      // Example: a system language of "de" gives GERMAN, while "it" matches no constant and yields
      // the sentinel.
      if (element.localeIsoCode.equals(systemLanguage)) {
        return element;
      }
    }
    return LOCALE_MAPPING_NOT_AVAILABLE;
  }

  public static String getDefaultIsoCode() {
    return getCurrentOrDefault().getLocaleIsoCode();
  }

  public static LocaleMapping fromIsoCode(String localeIsoCode) {
    for (LocaleMapping element : LocaleMapping.values()) {
      // A null code matches no constant, since equals(null) is false, and yields the sentinel.
      if (element.localeIsoCode.equals(localeIsoCode)) {
        return element;
      }
    }
    return LOCALE_MAPPING_NOT_AVAILABLE;
  }

  public static LocaleMapping getCurrentOrDefault() {
    LocaleMapping locale = fromSystemLanguage();
    // A system language without its own constant, such as "it", resolves to ENGLISH here.
    if (locale.getCountryFileName().equals(LOCALE_MAPPING_NOT_AVAILABLE.getCountryFileName())) {
      locale = ENGLISH;
    }
    return locale;
  }

  public static String getDefaultCountryFileName() {
    return getCurrentOrDefault().getCountryFileName();
  }

  public String getLocaleIsoCode() {
    return localeIsoCode;
  }

  public String getCountryFileName() {
    return countryFileName;
  }
}
