/*
 * Writes dependencies straight into fields of an AddressListSelectionActivity, with one static
 * setter per field and no checks. Each call overwrites the field with the given reference, null
 * included, and no setter reads another field, so the calls can run in any order.
 */
package unnamed;

import pl.galnovex.common.address.activity.AddressListSelectionActivity;

public final class AddressListBinder {

 public static void bindThemeHolder(AddressListSelectionActivity instance, pl.galnovex.core.theme.ThemeApplier value) {
  instance.themeHolder = value;
 }

 public static void bindSearchTracker(AddressListSelectionActivity instance, AnalyticsWrapper value) {
  instance.searchTracker = value;
 }

 public static void bindSearchSession(AddressListSelectionActivity instance, SearchSession value) {
  instance.searchSession = value;
 }

 public static void bindResultsView(AddressListSelectionActivity instance, SearchClearer value) {
  instance.resultsView = value;
 }

}
