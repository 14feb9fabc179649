/*
 * Maps each supported language to a display name and an ISO language code, and picks the device
 * language from the default Locale. LOCALE_MAPPING_NOT_AVAILABLE, with empty strings, is the
 * result when nothing matches. getDefault turns that result into ENGLISH.
 */
package unnamed;

import java.util.Locale;

public enum Language {
  GERMAN("Deutsch", "de"), FRENCH("Français", "fr"), ENGLISH("English", "en"),
  POLISH("Polski", "pl"), SLOVAK("Slovenčina", "sk"), CESTINA("Čeština", "cs"),
  LIETUVIU("Lietuvių", "lt"), ESPANOL("Español", "es"), MAGYAR("Magyar", "hu"),
  PORTUGUES("Português", "pt"), SUOMI("Suomi", "fi"), RUSSIAN("Русский", "ru"),
  ROMANA("Română", "ro"), LOCALE_MAPPING_NOT_AVAILABLE("", "");

  private String countryFileName;
  private String localeIsoCode;

  Language(String countryFileName, String localeIsoCode) {
    this.countryFileName = countryFileName;
    this.localeIsoCode = localeIsoCode;
  }

  public static Language fromSystemLocale() {
    Locale locale = Locale.getDefault();
    String isoCode = locale.getLanguage();

    // Compares against Locale.getLanguage(). The first entry whose code matches wins, and a
    // language with no entry (for example "it") returns the sentinel.
    for (Language l : Language.values()) {
      if (l.getLocaleIsoCode().equals(isoCode))
        return l;
    }

    return LOCALE_MAPPING_NOT_AVAILABLE;
  }

  public static String getDefaultCountryFileName(){
    return getDefault().getCountryFileName();
  }

  public static Language[] getAll(){
    // Builds a new array on each call, in declaration order, with the sentinel included.
    return new Language[]{GERMAN, FRENCH, ENGLISH, POLISH, SLOVAK, CESTINA, LIETUVIU, ESPANOL, MAGYAR, PORTUGUES, SUOMI, RUSSIAN, ROMANA, LOCALE_MAPPING_NOT_AVAILABLE};
  }

  public static Language getDefault(){
    Language locale = fromSystemLocale();
    String systemFileName = locale.getCountryFileName();
    Language notAvailable = LOCALE_MAPPING_NOT_AVAILABLE;
    String fileName = notAvailable.getCountryFileName();
    // The sentinel is recognised by its display name matching the sentinel's own. In that case
    // ENGLISH is returned instead.
    return systemFileName.equals(fileName) ? Language.ENGLISH : locale;
  }

  public static String getDefaultLocaleCode(){
    return getDefault().getLocaleIsoCode();
  }

  public static Language fromLocaleCode(String localeCode){
    for (Language entry : values()){
      // Exact, case-sensitive match. A null code never equals any entry, so it gives the sentinel.
      if (entry.getLocaleIsoCode().equals(localeCode)){
        return entry;
      }
    }
    return LOCALE_MAPPING_NOT_AVAILABLE;
  }

  public String getCountryFileName() {
    return countryFileName;
  }

  public String getLocaleIsoCode(){
    return localeIsoCode;
  }
}
