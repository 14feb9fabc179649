/*
 * Translates between locally stored settings and a flat map from mapping key to "groupId:value"
 * text exchanged with a server. getSettingsByKey builds a lookup from preference key to each
 * synced SettingKeys entry once and reuses it. getSyncedValues walks that lookup to export values,
 * taking them from a TokenHolder in valueCache when the setting has one and from SharedPreferences
 * otherwise. applySyncedValues walks it the other way to write received values back.
 * applyAndCommit wraps the import and, even if it throws, clears the shared syncInProgress flag
 * and posts theme and map-configuration events.
 */
package unnamed;

import android.content.SharedPreferences;

import java.security.InvalidParameterException;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.SortedSet;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.atomic.AtomicBoolean;

import pl.galnovex.common.AppBase;
import pl.galnovex.common.map.conf.MapConfiguration;
import pl.galnovex.common.map.conf.MapConfigurationBuilder;
import pl.galnovex.common.map.task.NightDaySwitchTask;

public class SettingsSynchronizer {
  public static final String TAG = LogUtils2.tagFor(SettingsSynchronizer.class);

  /**
   * Static, so shared by every instance; applyAndCommit clears it after each import.
   */
  public static AtomicBoolean syncInProgress = new AtomicBoolean(false);
  public final AppBase appBase;
  public PreferenceStore4 preferencesHolder;
  public final ThemeController2 syncHelper;

  /**
   * Null until getSettingsByKey first runs, then reused on every later call.
   */
  public TreeMap<String, SettingKeys> settingsByKey;
  /**
   * Settings found in the supplied map are read and written through a TokenHolder reached from the
   * map value instead of through SharedPreferences; get is called again on every use.
   */
  public Provider5<Map<SettingKeys, MapController2>> valueCache;

  public SettingsSynchronizer(AppBase appBase,
      PreferenceStore4 preferencesHolder,
      Provider5<Map<SettingKeys, MapController2>> cache, ThemeController2 syncHelper) {
    this.appBase = appBase;
    this.valueCache = cache;
    this.preferencesHolder = preferencesHolder;
    this.syncHelper = syncHelper;
  }

  /**
   * Returns the map's entries ordered by value, keeping every entry even when two values compare
   * equal.
   */
  public static <K, V extends Comparable<? super V>> SortedSet<Map.Entry<K, V>> sortedByValue(
      Map<K, V> map) {
    SortedSet<Map.Entry<K, V>> sortedEntries = new TreeSet<Map.Entry<K, V>>(
        new Comparator<Map.Entry<K, V>>() {
          @Override
          public int compare(Map.Entry<K, V> e1, Map.Entry<K, V> e2) {
            int res = e1.getValue().compareTo(e2.getValue());
            // Equal values return 1 instead of 0, so a TreeSet does not treat them as duplicates;
            // an entry added later with an equal value is placed after the earlier one. Because no
            // pair ever compares as 0, contains and remove on this set find no entry.
            return res != 0 ? res : 1;
          }
        }
    );
    sortedEntries.addAll(map.entrySet());
    return sortedEntries;
  }

  public final TreeMap<String, SettingKeys> getSettingsByKey() {
    if (settingsByKey != null) {
      return settingsByKey;
    }
    // Keyed by TreeMap, so iteration follows the text order of the preference keys; settings that
    // are not synced are skipped.
    settingsByKey = new TreeMap<String, SettingKeys>();
    for (SettingKeys setting : SettingKeys.values()) {
      if (!setting.isSynced()) {
        continue;
      }
      final String key;
      // A nonzero Integer is a resource id resolved to text and a String is used as it is. Any
      // other type, including resource id 0, throws InvalidParameterException.
      if (setting.getKeyValue() instanceof Integer && (Integer) setting.getKeyValue() != 0) {
        key = resourceToString((Integer) setting.getKeyValue()); //id resource to string
      } else if (setting.getKeyValue() instanceof String) {
        key = (String) setting.getKeyValue();
      } else {
        throw new InvalidParameterException(
            "getLocalKeysForSyncedSettings: " + setting.name() + ", unable to prepare value!");
      }

      // Two settings that resolve to the same text, for example a string resource whose content
      // equals another setting's literal key, are rejected.
      if (settingsByKey.containsKey(key)) {
        throw new InvalidParameterException(
            "getLocalKeysForSyncedSettings: mapping " + key + " (" + setting.getMappingKey()
                + ") already exists (as "+settingsByKey.get(key).getMappingKey()+")");
      }
      settingsByKey.put(key, setting);
    }
    return settingsByKey;
  }

  /**
   * Exports each synced setting as mapping key to "groupId:value", ordered by setting, with the
   * value replaced by DEFAULT when it matches the default. For example, a setting in group 2
   * holding its default gives "2:DEFAULT".
   */
  public Map<String, String> getSyncedValues() {
    final Map<String, String> ret = new LinkedHashMap<>();
    SharedPreferences sharedPreferences = getPreferences();

    for (Map.Entry<String, SettingKeys> entry : sortedByValue(getSettingsByKey())) {
      final SettingKeys setting = entry.getValue();
      final String key = entry.getKey();
      try {
        if (!setting.isSynced()) {
          continue;
        }

        final SyncState syncState = loadSyncState(setting);
        final String remoteDefault;
        final String tmpValue;
        final boolean isDefault;
        // A TokenHolder-backed setting takes its value and default flag from loadSyncState. Other
        // settings read SharedPreferences with the default as the fallback, so a key that was
        // never stored exports as DEFAULT.
        if (syncState.isLoaded) {
          tmpValue = syncState.value;
          isDefault = syncState.isDefault;
        } else {
          if (setting.isResourceKey()) {
            remoteDefault = resourceToString((Integer) setting.getDefaultValue());
          } else {
            remoteDefault = String.valueOf(setting.getDefaultValue());
          }
          tmpValue = setting.getStorage()
              .readValue(sharedPreferences, key, remoteDefault);
          // Case-insensitive, so a stored "True" against a default of "true" is exported as
          // DEFAULT.
          isDefault = tmpValue.equalsIgnoreCase(remoteDefault);
        }

        ret.put(setting.getMappingKey(), setting.getGroup().getId() + ":" + (isDefault ? "DEFAULT"
            : tmpValue));
      } catch (Exception e) {
        continue;
      }
    }
    return ret;
  }

  /**
   * Imports server values keyed by mapping key, in the same order as the export. Settings with no
   * entry in the map are left untouched. Each setting has its own try, so a failure skips only
   * that setting.
   */
  public final void applySyncedValues(final Map<String, String> groupsWithFilters) {
    for (Map.Entry<String, SettingKeys> next : sortedByValue(getSettingsByKey())) {
      SettingKeys valGroup = next.getValue();
      try {
        if (!valGroup.isSynced()) {
          continue;
        }

        final String receivedValue = groupsWithFilters.get(valGroup.getMappingKey());
        if (receivedValue == null) {
          continue;
        }
        final Map<SettingKeys, MapController2> map = valueCache.get();

        // For a TokenHolder-backed setting, a default value resets the holder unless its session
        // id already equals its token, ignoring case. Any other value becomes the token. Nothing
        // is written to preferences for these settings.
        if (map.containsKey(valGroup)) {
          TokenHolder holder = (TokenHolder) map.get(valGroup).get().get();
          if (receivedValue.toLowerCase().contains("default")) {
            if (!holder.getSessionId().equalsIgnoreCase(holder.getToken())) {
              holder.reset();
            }
          } else {
            // Split on every colon: "4:abc" and "abc" both give "abc", while "4:a:b" has three
            // parts and sets nothing.
            final String[] split = receivedValue.split(":");
            if (split.length == 2) {
              holder.setToken(split[1]);
            } else if (split.length == 1) {
              holder.setToken(split[0]);
            }
          }
          continue;
        }
        String key = getMappingKey(valGroup);

        // Tested with contains, not equals, so any value holding "default" in any case, such as
        // "7:DEFAULT", takes this branch.
        if (receivedValue.toLowerCase().contains("default")) { //default
          // The default is written only when isPresent reports the key in the default preferences;
          // otherwise nothing is written.
          if (valGroup.getStorage().isPresent(preferencesHolder.getDefaultPreferences(), key)) {
            final String value;
            if (valGroup.isResourceKey()) {
              value = resourceToString((Integer) valGroup.getDefaultValue());
            } else {
              value = String.valueOf(valGroup.getDefaultValue());
            }
            valGroup.getStorage().writeValue(preferencesHolder.getDefaultPreferences(), key, value);
          }
          continue;
        }

        String result = "";
        // The same split rule applies here: more than one colon leaves result empty, and nothing
        // is written.
        String[] split = receivedValue.split(":");
        if (split.length == 2) {
          result = split[1];
        } else if (split.length == 1) {
          result = split[0];
        }

        if (!result.isEmpty()) {
          boolean canSet = false;
          try {
            // Reads with the received text as the fallback first. A ClassCastException leaves
            // canSet false; otherwise the write happens only when isStored reports true. The value
            // read is not used.
            valGroup.getStorage().readValue(preferencesHolder.getDefaultPreferences(), key, result);
            canSet = valGroup.getStorage()
                .isStored(preferencesHolder.getDefaultPreferences(), key);
          } catch (ClassCastException ignored) {
          }

          if (canSet) {
            valGroup.getStorage().writeValue(preferencesHolder.getDefaultPreferences(), key, result);
          }
        }
      } catch (Exception ignore) {
      }
    }
  }

  public void applyAndCommit(Map<String, String> fromServer) {
    try {
      // The finally block runs even when the import throws. It clears syncInProgress, then posts a
      // NightDaySwitchTask built from the current preferences and theme, then an
      // ApplyMapConfigurationTask carrying a freshly built MapConfiguration.
      applySyncedValues(fromServer);
    } finally {
      syncInProgress.set(false);
      NightDaySwitchTask event = new NightDaySwitchTask(getPreferences(), false, true, syncHelper.theme);
      EventBus2.getDefault().post(event);
      final MapConfiguration mapConfiguration = new MapConfigurationBuilder().buildMapConfiguration();
      EventBus2.getDefault().post(new ApplyMapConfigurationTask(mapConfiguration));
    }
  }

  /**
   * isLoaded stays false when the setting has no valueCache entry. Otherwise value is the holder's
   * session id, and isDefault is true when token and session id are equal. That comparison is
   * case-sensitive here, unlike the case-insensitive check in applySyncedValues.
   */
  public final SyncState loadSyncState(SettingKeys setting) {
    final SyncState syncState = new SyncState();
    syncState.isLoaded = false;
    final Map<SettingKeys, MapController2> map = valueCache.get();
    if (map.containsKey(setting)) {
      TokenHolder holder = (TokenHolder) map.get(setting).get().get();
      syncState.value = holder.getSessionId();
      syncState.isDefault = holder.getToken().equals(holder.getSessionId());
      syncState.isLoaded = true;
    }
    return syncState;
  }

  public SharedPreferences getPreferences() {
    return preferencesHolder.getDefaultPreferences();
  }

  public synchronized boolean isSyncInProgress() {
    return syncInProgress.get();
  }

  /**
   * Result of loadSyncState; value and isDefault carry meaning only when isLoaded is true. It is
   * an inner class, so each instance keeps a reference to its SettingsSynchronizer.
   */
  public class SyncState {
    public boolean isLoaded;
    public String value;
    public boolean isDefault;
  }

  /**
   * Resolves the local preference key with the same rules as getSettingsByKey. It does not return
   * the setting's own getMappingKey, despite the method's name.
   */
  public String getMappingKey(SettingKeys setting) {
    if (setting.getKeyValue() instanceof Integer && (Integer) setting.getKeyValue() != 0) {
      return resourceToString((Integer) setting.getKeyValue()); //id resource to string
    }
    if (setting.getKeyValue() instanceof String) {
      return (String) setting.getKeyValue();
    }
    throw new InvalidParameterException(
        "getMappingKeyAsString: " + setting.name() + ", unable to prepare value!");
  }

  /**
   * With no app context it returns the id's decimal digits, so id 42 gives "42". A string resource
   * gives its text, a bool resource gives "true" or "false", and any other resource type gives
   * "0". An unknown id makes getResourceTypeName throw Resources.NotFoundException.
   */
  public String resourceToString(int id) {
    if (AppBase.getAppCtx() == null) {
      return Integer.toString(id);
    }

    String resourceType = AppBase.getAppCtx().getResources().getResourceTypeName(id);

    if ("string".equalsIgnoreCase(resourceType)) {
      return AppBase.getAppCtx().getString(id);
    }
    if ("bool".equalsIgnoreCase(resourceType)) {
      return String.valueOf(AppBase.getAppCtx().getResources().getBoolean(id));
    }
    return "0";
  }
}
