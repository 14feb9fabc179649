/*
 * Looks up voice files in a possibly null list by system locale, locale code, file path or display
 * name, with extra rules for Polish voices. findForLocale and findBestMatch both start from a
 * Language value and walk the list in several passes, each looser than the one before, and return
 * the first hit. findForLocale also reads the default lector file name from the app preferences
 * and uses it to choose among Polish voices by file-name prefix. The find methods return null for
 * a null list.
 */
package unnamed;

import java.io.File;
import java.util.List;

import pl.galnovex.common.AppBase;
import pl.galnovex.common.settings.SettingsValues;
import kotlin.io.FilesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class LanguageRegistry {
   public final List<VoiceFile> languages;
   public final int maxLanguages;
   public static final String defaultName;
   public static final LanguageRegistry.Companion Companion = new LanguageRegistry.Companion(null);

   static {
      defaultName = "Marzena";
   }

   public LanguageRegistry(List<VoiceFile> languages) {
      this.languages = languages;
      // The cap checked by hasRoomForMore; it is fixed and does not depend on the list passed in.
      this.maxLanguages = 19;
   }

   public final List<VoiceFile> getLanguages() {
      return this.languages;
   }

   public final boolean isEmpty() {
      List<VoiceFile> list = this.languages;
      // A null list counts as not empty here, so the result is true only for a list that is
      // present and has no entries.
      return list != null && list.isEmpty();
   }

   public final boolean hasRoomForMore() {
      // A null list counts as zero entries and so always has room; with the cap of 19, a list of
      // 18 has room and a list of 19 does not.
      int count = this.languages != null ? this.languages.size() : 0;
      return count < this.maxLanguages;
   }

   /**
    * Resolves the system locale to a Language and hands it to findForLocale, so the same passes
    * and fallbacks apply.
    */
   public final VoiceFile findCurrent() {
      Language language = Language.fromSystemLocale();
      Intrinsics.checkExpressionValueIsNotNull(language, "getCurrentlyUsedLanguage(...)");
      return this.findForLocale(language);
   }

   /**
    * Search order: the first voice whose locale matches, ignoring case, then the first whose file
    * name starts with defaultName, then the first entry. For Polish, the locale match also needs the
    * file name to start with the lector prefix. Returns null for a null or empty list.
    */
   public final VoiceFile findForLocale(Language localeMapping) {
      Intrinsics.checkNotNullParameter(localeMapping, "localeMapping");
      // The stored value defaults to "", and an empty value makes defaultName the lector prefix
      // below.
      String defaultSoundFileName = AppBase.getAppComponent().SDb().getPreferences()
            .getString(SettingsValues.SoundSettings.soundLectorDefault, "");
      if (this.languages != null) {
         CharSequence lectorPrefix;
         if (defaultSoundFileName != null && defaultSoundFileName.length() != 0) {
            String baseName = FilesKt.getNameWithoutExtension(new File(defaultSoundFileName));
            // The prefix is the base name up to its first underscore, or the whole base name when
            // there is none; for example a stored path dir/voiceA_pl.zip gives base name voiceA_pl
            // and prefix voiceA.
            lectorPrefix = StringsKt.substringBefore(baseName, "_", baseName);
         } else {
            lectorPrefix = defaultName;
         }

         // When the language has no mapping, the locale pass is skipped and only the defaultName
         // and first-entry fallbacks remain.
         if (Language.LOCALE_MAPPING_NOT_AVAILABLE != localeMapping) {
            for (VoiceFile voiceFile : this.languages) {
               if (StringsKt.equals(localeMapping.getLocaleIsoCode(), voiceFile.getLocale(), true)) {
                  if (Language.POLISH == localeMapping) {
                     // An empty prefix, as from a stored name such as _x.zip, accepts any Polish
                     // voice with a matching locale.
                     if (lectorPrefix.length() == 0) {
                        return voiceFile;
                     }
                     // The file's name, not its absolute path, starts with the lector's name.
                     String path = new File(voiceFile.getPath()).getName();
                     Intrinsics.checkExpressionValueIsNotNull(path, "getArchivedFilePath(...)");
                     // The prefix check is case-sensitive; a Polish voice from another lector is
                     // skipped, so the search goes on to a later voice with the same locale.
                     if (!StringsKt.startsWith(path, lectorPrefix, false)) {
                        continue;
                     }
                  }

                  return voiceFile;
               }
            }
         }

         // Second pass, reached only without a locale match: the first voice whose file name
         // starts with defaultName, compared with case.
         for (VoiceFile voiceFile : this.languages) {
            String path = new File(voiceFile.getPath()).getName();
            Intrinsics.checkExpressionValueIsNotNull(path, "getArchivedFilePath(...)");
            if (StringsKt.startsWith(path, defaultName, false)) {
               return voiceFile;
            }
         }

         // Last resort is the first entry, so a non-empty list never yields null from this method.
         if (!this.languages.isEmpty()) {
            return this.languages.get(0);
         }
      }

      return null;
   }

   public final VoiceFile findByLanguageCode(String languageCode) {
      Language language = Language.fromLocaleCode(languageCode);
      if (Language.LOCALE_MAPPING_NOT_AVAILABLE == language) {
         return null;
      } else {
         if (this.languages != null) {
            for (VoiceFile voiceFile : this.languages) {
               // Unlike findForLocale, this compares locale codes with case, so codes differing
               // only in case do not match.
               if (Intrinsics.areEqual(language.getLocaleIsoCode(), voiceFile.getLocale())) {
                  return voiceFile;
               }
            }
         }

         return null;
      }
   }

   public final Language findByFilePath(String filePath) {
      if (this.languages != null) {
         for (VoiceFile voiceFile : this.languages) {
            // Paths must be exactly equal; the locale of the first such voice is turned back into
            // a Language.
            if (Intrinsics.areEqual(voiceFile.getPath(), filePath)) {
               return Language.fromLocaleCode(voiceFile.getLocale());
            }
         }
      }

      return null;
   }

   /**
    * Tries three passes in order: locale code ignoring case, then display name equal to the
    * country file name, then display name starting with that name plus a space. For Polish, each
    * pass also requires the speaker to be defaultName.
    */
   public final VoiceFile findBestMatch() {
      Language language = Language.fromSystemLocale();
      // Unlike findForLocale, an unmapped language returns null at once, with no fallback to the
      // first entry.
      if (Language.LOCALE_MAPPING_NOT_AVAILABLE == language) {
         return null;
      }
      if (this.languages != null) {
         for (VoiceFile voiceFile : this.languages) {
            if (StringsKt.equals(language.getLocaleIsoCode(), voiceFile.getLocale(), true)
                  && (Language.POLISH != language || Intrinsics.areEqual(voiceFile.getSpeaker(), defaultName))) {
               return voiceFile;
            }
         }
         for (VoiceFile voiceFile : this.languages) {
            if (Intrinsics.areEqual(language.getCountryFileName(), voiceFile.getDisplayName())
                  && (Language.POLISH != language || Intrinsics.areEqual(voiceFile.getSpeaker(), defaultName))) {
               return voiceFile;
            }
         }
         for (VoiceFile voiceFile : this.languages) {
            String languageName = voiceFile.getDisplayName();
            Intrinsics.checkExpressionValueIsNotNull(languageName, "getLanguageName(...)");
            // The trailing space matters: if getCountryFileName returned X, a display name "X Y"
            // matches here but "XY" does not.
            if (StringsKt.startsWith(languageName, language.getCountryFileName() + " ", false)
                  && (Language.POLISH != language || Intrinsics.areEqual(voiceFile.getSpeaker(), defaultName))) {
               return voiceFile;
            }
         }
      }
      return null;
   }

   public static final class Companion {
      public Companion() {
      }

      public Companion(DefaultConstructorMarker constructorMarker) {
         this();
      }
   }
}
