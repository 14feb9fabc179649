package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The reader list: one group per language that has voices installed, holding one entry per voice
 * (its display name, with its path as the value).
 */
public final class VoiceItems
{
    /**
     * Groups keep the language order of the registry. A group is named and valued with the
     * language's country file name, which is what a group's language is looked up by. The phone
     * voice's entry, and the group holding it, are the default ones. Voices of a locale no language
     * maps are left out.
     */
    public static List<NamedItem2> buildItems(final LanguageRegistry registry, final VoiceFile phoneVoice) {
        final Map<Language, List<NamedItem2>> voicesByLanguage = new LinkedHashMap<>();
        final Map<Language, Boolean> holdsPhoneVoice = new LinkedHashMap<>();
        for (final VoiceFile voice : registry.getLanguages()) {
            final Language language = Language.fromLocaleCode(voice.getLocale());
            if (language == Language.LOCALE_MAPPING_NOT_AVAILABLE) {
                continue;
            }
            final boolean isPhoneVoice = voice.getPath().equals(phoneVoice.getPath());
            if (!voicesByLanguage.containsKey(language)) {
                voicesByLanguage.put(language, new ArrayList<>());
                holdsPhoneVoice.put(language, false);
            }
            voicesByLanguage.get(language).add(new BaseEntry(voice.getDisplayName(), voice.getPath(), isPhoneVoice));
            if (isPhoneVoice) {
                holdsPhoneVoice.put(language, true);
            }
        }
        final List<NamedItem2> items = new ArrayList<>();
        for (final Map.Entry<Language, List<NamedItem2>> entry : voicesByLanguage.entrySet()) {
            final String name = entry.getKey().getCountryFileName();
            items.add(new ItemGroup(name, name, holdsPhoneVoice.get(entry.getKey()), entry.getValue()));
        }
        return items;
    }
}
