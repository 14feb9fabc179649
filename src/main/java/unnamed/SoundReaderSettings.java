/*
 * Maintains the voice-reader choices, a list of language groups that each hold voice entries, and
 * stores the chosen voice path in shared preferences under the settings_sound_lector key. The
 * constructor calls initialize, which builds the list from the voice catalog and the locale
 * provider's default voice, then publishes the current language. Selecting a group through addItem
 * or selectVoice saves one of its voices, tells the preferences service that settings changed, and
 * emits on the subjects. getCurrent and getSavedVoice map the stored path back to a group or an
 * entry.
 */
package unnamed;

import io.reactivex.subjects.PublishSubject;

import io.reactivex.subjects.BehaviorSubject;

import io.reactivex.Observable;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import pl.galnovex.automapa.R;

public class SoundReaderSettings implements ItemCollection, FlowProvider {


    public static final String TAG = LogUtils2.tagFor(SoundReaderSettings.class);


    /**
     * BehaviorSubjects replay their latest value to new subscribers, so values emitted during
     * construction still reach later subscribers; userSelectedSubject is a PublishSubject and does
     * not replay, so it only reaches subscribers present at emission.
     */
    public final BehaviorSubject<NamedItem2> selectedSubject = BehaviorSubject.create();
    public final BehaviorSubject<String> selectedLanguageSubject = BehaviorSubject.create();
    public final PublishSubject<String> userSelectedSubject = PublishSubject.create();


    /**
     * Replaced wholesale by loadVoices, and left empty when the locale provider has no default
     * voice.
     */
    public List<NamedItem2> items;
    public final AppBaseService preferences;
    public final VoiceSelector localeProvider;
    public final ValueSource voiceCatalog;

    public final PreferenceStore4 context;
    public final ResourceAccessor resources;


    public SoundReaderSettings(PreferenceStore4 context, ResourceAccessor resources, AppBaseService preferences, ValueSource voiceCatalog, VoiceSelector localeProvider) {
        this.context = context;
        this.resources = resources;
        this.preferences = preferences;
        this.localeProvider = localeProvider;
        this.voiceCatalog = voiceCatalog;

        initialize();
    }

    @Override
    public List<NamedItem2> getItems() {
        return items;
    }

    /**
     * Items that are not groups skip saving and only re-emit the current item. For a group, the
     * Language whose country file name equals the group value ignoring case is looked up, the
     * catalog is asked for that locale's voice file, and the child whose value equals the file
     * path ignoring case is saved. If no language matches, no file is found or no child matches,
     * the first child is saved instead, so a selected group needs at least one child.
     */
    public void selectVoice(NamedItem2 item, boolean notify) {
        if (item instanceof ItemGroup) {
            ItemGroup group = (ItemGroup) item;
            Language[] values = Language.values();
            Language countryFromLanguageCode = Language.LOCALE_MAPPING_NOT_AVAILABLE;
            int length = values.length;
            int i = 0;
            while (true) {
                if (i >= length) {
                    break;
                }
                Language language = values[i];
                if (language.getCountryFileName().equalsIgnoreCase(group.getValue())) {
                    countryFromLanguageCode = language;
                    break;
                }
                i++;
            }
            boolean voiceSaved = false;
            if (countryFromLanguageCode != Language.LOCALE_MAPPING_NOT_AVAILABLE) {
                VoiceFile voiceFile = voiceCatalog.getValue().findForLocale(countryFromLanguageCode);
                if (voiceFile != null) {
                    Iterator<NamedItem2> it = group.getItems().iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        NamedItem2 next = it.next();
                        if (next instanceof BaseEntry) {
                            BaseEntry entry = (BaseEntry) next;
                            if (entry.getValue().equalsIgnoreCase(voiceFile.getPath())) {
                                saveVoice(entry);
                                voiceSaved = true;
                                break;
                            }
                        }
                    }
                }
            }
            // Fall back to the group's first voice when no matching one was saved.
            if (!voiceSaved) {
                saveVoice((BaseEntry) group.getItems().get(0));
            }
            // The language subject gets the group value on every group selection;
            // userSelectedSubject gets it only when notify is true, which is what addItem passes.
            selectedLanguageSubject.onNext(((BaseEntry) item).getValue());
            if (notify) {
                userSelectedSubject.onNext(((BaseEntry) item).getValue());
            }
        }
        // Emitted on every call, group or not, and after any save, so getCurrent already reads the
        // new preference.
        selectedSubject.onNext(getCurrent());
    }

    @Override
    public void addItem(NamedItem2 item) {
        selectVoice(item, true);
    }

    /**
     * Saves the entry directly without emitting on any subject; items that are not BaseEntry are
     * ignored.
     */
    public void applyVoice(NamedItem2 item) {
        if (item instanceof BaseEntry) {
            saveVoice((BaseEntry) item);
        }
    }

    /**
     * With no default voice or an empty list, a "noReader" entry labelled settings_sound_no_lector
     * is appended and the first item is returned. Otherwise the stored path, which defaults to the
     * default voice path, is compared case-sensitively with each group's child values, and the
     * first group holding it is returned; with no match, the first item is returned.
     */
    @Override
    public NamedItem2 getCurrent() {
        VoiceFile voiceFile = localeProvider.getDefaultVoice();
        if (voiceFile == null || items.isEmpty()) {
            items.add(new BaseEntry(resources.getString(R.string.settings_sound_no_lector), "noReader", false));
            return items.get(0);
        }
        String path = voiceFile.getPath();
        SharedPreferences defaultPreferences = context.getDefaultPreferences();
        String savedVoice_caller_is_writting = defaultPreferences.getString(resources.getString(R.string.settings_sound_lector),path);
        for (NamedItem2 item : items) {
            if (item instanceof ItemGroup)
                for (NamedItem2 child : ((ItemGroup) item).getItems()) {
                    if (((BaseEntry) child).getValue().equals(savedVoice_caller_is_writting))
                        return item;
                }

        }
        return items.get(0);
    }

    @Override
    public Observable<NamedItem2> getFlow() {
        return selectedSubject;
    }

    /**
     * loadVoices has to run before getCurrent, because getCurrent reads items; the cast expects
     * getCurrent to return a BaseEntry.
     */
    public void initialize() {
        loadVoices();
        BaseEntry item = (BaseEntry) getCurrent();
        selectedLanguageSubject.onNext(item.getValue());
    }


    /**
     * The value is written before notifySettingsChanged, so anything reacting to the notification
     * reads the new path.
     */
    private void saveVoice(BaseEntry entry) {
        context.putValue(resources.getString(R.string.settings_sound_lector), entry.getValue());
        preferences.notifySettingsChanged();
    }


    public final void loadVoices() {
        VoiceFile phoneVoiceFile = localeProvider.getDefaultVoice();
        if (phoneVoiceFile == null) {
            this.items = new ArrayList<>();
            return;
        }
        this.items = VoiceItems.buildItems(voiceCatalog.getValue(), phoneVoiceFile);
        // The default voice path is the fallback when nothing is stored under the key.
        String savedVoicePath = phoneVoiceFile.getPath();
        SharedPreferences defaultPreferences = context.getDefaultPreferences();
        String savedVoice = defaultPreferences.getString(resources.getString(R.string.settings_sound_lector), savedVoicePath);
        // Auto-selection runs only when the stored string equals the literal
        // "<file_not_set_in_preferences>". Each child whose name equals the default voice's
        // display name then has its group selected through addItem, which saves and emits with
        // notify, and has the child itself saved. Every list item is cast to ItemGroup here.
        if (!this.items.isEmpty() && "<file_not_set_in_preferences>".equals(savedVoice)) {
            for (NamedItem2 item : this.items) {
                ItemGroup group = (ItemGroup) item;
                for (NamedItem2 entry : group.getItems()) {
                    if (entry.getName().equals(phoneVoiceFile.getDisplayName())) {
                        addItem(item);
                        applyVoice(entry);
                    }
                }
            }
        }
    }

    public PublishSubject<String> getSavedLanguage() {
        return userSelectedSubject;
    }

    /**
     * Returns the child entry whose value equals the stored path and searches only groups with
     * more than one child, passing over single-child groups and items that are not groups. With no
     * match the first list item is returned, so the list must not be empty. With no default voice
     * the fallback path is null.
     */
    public NamedItem2 getSavedVoice() {
        VoiceFile voiceFile = localeProvider.getDefaultVoice();
        String path = voiceFile != null ? voiceFile.getPath() : null;

        SharedPreferences defaultPreferences = context.getDefaultPreferences();
        String savedVoicePath = defaultPreferences.getString(resources.getString(R.string.settings_sound_lector),path);

        Iterator<NamedItem2> it = this.items.iterator();
        while (true) {
            NamedItem2 found = null;
            if (!it.hasNext()) {
                return items.get(0);
            }
            NamedItem2 next = it.next();
            if (next instanceof ItemGroup) {
                ItemGroup group = (ItemGroup) next;
                if (group.getItems().size() > 1) {
                    Iterator<NamedItem2> it2 = group.getItems().iterator();
                    while (true) {
                        if (it2.hasNext()) {
                            NamedItem2 next2 = it2.next();
                            if (((BaseEntry) next2).getValue().equals(savedVoicePath)) {
                                found = next2;
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                    if (found != null) {
                        return found;
                    }
                } else {
                    continue;
                }
            }
        }
    }

    public Observable<String> getSelectedLanguage() {
        return selectedLanguageSubject;
    }
}
