/*
 * Writes dependencies straight into eight fields of an OptInOutSettingsActivity, with one static
 * method per field. None of these methods validates its value: each call overwrites the field with
 * the given reference, null included. Calling a method twice keeps only the last value, and since
 * no method reads another field the calls can run in any order.
 */
package unnamed;

import pl.galnovex.common.settings.optinout.OptInOutSettingsActivity;

public final class OptInOutSettingsBinder {

 public static void bindScreen(OptInOutSettingsActivity instance, ResourceAccessor value) {
  instance.screen = value;
 }

 public static void bindBinding(OptInOutSettingsActivity instance, ConfiguredRouter value) {
  instance.binding = value;
 }

 public static void bindSettingsTree(OptInOutSettingsActivity instance, ProviderRegistry value) {
  instance.settingsTree = value;
 }

 public static void bindSwitches(OptInOutSettingsActivity instance, DslAdapter value) {
  instance.switches = value;
 }

 public static void bindDefaults(OptInOutSettingsActivity instance, OptInDefaults value) {
  instance.defaults = value;
 }

 public static void bindPreferences(OptInOutSettingsActivity instance, SimplePickerViewModel value) {
  instance.preferences = value;
 }

 public static void bindTheme(OptInOutSettingsActivity instance, pl.galnovex.core.theme.ThemeManager value) {
  instance.theme = value;
 }

 public static void bindToolbarProvider(OptInOutSettingsActivity instance, ThemeViewModel value) {
  instance.toolbarProvider = value;
 }

}
