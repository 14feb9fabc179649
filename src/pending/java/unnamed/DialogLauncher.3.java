package unnamed;

/**
 * Reports screen views as analytics events. Each method reads one ScreenPair from ScreenRegistry,
 * takes its first value as the numeric screen id and its second as the screen name, and passes a
 * new AnalyticsEvent to SettingsManager.applySettings. The first value must be a Number and the
 * second a String, or the casts throw ClassCastException.
 */
public final class DialogLauncher {

   public final void showContextMenuFavoriteDialog2() {
      Object companion = AnalyticsEvent.DEFAULT_INSTANCE;
      ScreenPair contextMenuFavorite = ScreenRegistry.contextMenuFavoriteDialog;
      Object first = contextMenuFavorite.first;
      // Without this check, a null id would throw NullPointerException at intValue below.
      NullGuard.checkNotNull(first, "first");
      // intValue narrows any Number to an int, so a Long or Double id is truncated rather than
      // rejected.
      int id = ((Number) first).intValue();
      Object second = contextMenuFavorite.second;
      // Casting null to String succeeds, so this is the only null test on the name before it
      // reaches the event.
      NullGuard.checkNotNull(second, "second");
      String name = (String) second;
      // Titled events pass 8 as the fifth argument. The untitled methods pass 12 with a null
      // title, so keep the title and that value together when copying a method.
      SettingsManager.applySettings(new AnalyticsEvent(id, name, "Context Menu Favorite Dialog", null, 8, null));
   }

   public final void showPoiMain() {
      Object companion = AnalyticsEvent.DEFAULT_INSTANCE;
      ScreenPair poiMain = ScreenRegistry.poiMain;
      Object first = poiMain.first;
      NullGuard.checkNotNull(first, "first");
      int id = ((Number) first).intValue();
      Object second = poiMain.second;
      NullGuard.checkNotNull(second, "second");
      String name = (String) second;
      SettingsManager.applySettings(new AnalyticsEvent(id, name, "POI Main", null, 8, null));
   }

   /**
    * Unlike the other methods, this one may send nothing. The event is skipped when the map id
    * equals the current mode read from SettingsManager.
    */
   public final void showMapDialog() {
      ScreenPair state = ScreenRegistry.mapState;
      // state.first is cast to Integer, not Number, so any other Number type throws
      // ClassCastException here before the comparison.
      Integer stateId = (Integer) state.first;
      // The mode is read on every call, so the comparison always uses the setting as it is at that
      // moment.
      int currentMode = SettingsManager.getSettings().getCurrentMode();
      // only reported when the map screen id differs from the current mode
      if (stateId == null || stateId.intValue() != currentMode) {
         Object companion = AnalyticsEvent.DEFAULT_INSTANCE;
         Object first = state.first;
         NullGuard.checkNotNull(first, "first");
         int id = ((Number) first).intValue();
         Object second = state.second;
         NullGuard.checkNotNull(second, "second");
         String name = (String) second;
         SettingsManager.applySettings(new AnalyticsEvent(id, name, "Map", null, 8, null));
      }

   }

   public final void showSpeedUpdateDialog() {
      Object companion = AnalyticsEvent.DEFAULT_INSTANCE;
      ScreenPair speedUpdateDialog = ScreenRegistry.speedUpdateDialog;
      Object first = speedUpdateDialog.first;
      NullGuard.checkNotNull(first, "first");
      int id = ((Number) first).intValue();
      Object second = speedUpdateDialog.second;
      NullGuard.checkNotNull(second, "second");
      String name = (String) second;
      SettingsManager.applySettings(new AnalyticsEvent(id, name, "Speed update dialog", null, 8, null));
   }

   public final void showContextMenuMoreDialog2() {
      Object companion = AnalyticsEvent.DEFAULT_INSTANCE;
      ScreenPair contextMenuMore = ScreenRegistry.contextMenuMoreDialog;
      Object first = contextMenuMore.first;
      NullGuard.checkNotNull(first, "first");
      int id = ((Number) first).intValue();
      Object second = contextMenuMore.second;
      NullGuard.checkNotNull(second, "second");
      String name = (String) second;
      SettingsManager.applySettings(new AnalyticsEvent(id, name, "Context Menu More Dialog", null, 8, null));
   }

   /**
    * Uses the same title as showContextMenuMoreDialog2 and the C and D variants. Only the registry
    * entry, and with it the id and name, differs.
    */
   public final void showContextMenuMoreDialogB() {
      Object companion = AnalyticsEvent.DEFAULT_INSTANCE;
      ScreenPair contextMenuMoreB = ScreenRegistry.contextMenuMoreDialogB;
      Object first = contextMenuMoreB.first;
      NullGuard.checkNotNull(first, "first");
      int id = ((Number) first).intValue();
      Object second = contextMenuMoreB.second;
      NullGuard.checkNotNull(second, "second");
      String name = (String) second;
      SettingsManager.applySettings(new AnalyticsEvent(id, name, "Context Menu More Dialog", null, 8, null));
   }

   public final void showMapSettings() {
      Object companion = AnalyticsEvent.DEFAULT_INSTANCE;
      ScreenPair mapSettings = ScreenRegistry.mapSettings;
      Object first = mapSettings.first;
      NullGuard.checkNotNull(first, "first");
      int id = ((Number) first).intValue();
      Object second = mapSettings.second;
      NullGuard.checkNotNull(second, "second");
      String name = (String) second;
      SettingsManager.applySettings(new AnalyticsEvent(id, name, "Map Settings", null, 8, null));
   }

   /**
    * Uses the same title as showContextMenuFavoriteDialog2 but reads a different registry entry.
    */
   public final void showContextMenuFavoriteDialogB() {
      Object companion = AnalyticsEvent.DEFAULT_INSTANCE;
      ScreenPair contextMenuFavoriteB = ScreenRegistry.contextMenuFavoriteDialogB;
      Object first = contextMenuFavoriteB.first;
      NullGuard.checkNotNull(first, "first");
      int id = ((Number) first).intValue();
      Object second = contextMenuFavoriteB.second;
      NullGuard.checkNotNull(second, "second");
      String name = (String) second;
      SettingsManager.applySettings(new AnalyticsEvent(id, name, "Context Menu Favorite Dialog", null, 8, null));
   }

   public final void showContextMenuMoreDialogC() {
      Object companion = AnalyticsEvent.DEFAULT_INSTANCE;
      ScreenPair contextMenuMoreC = ScreenRegistry.contextMenuMoreDialogC;
      Object first = contextMenuMoreC.first;
      NullGuard.checkNotNull(first, "first");
      int id = ((Number) first).intValue();
      Object second = contextMenuMoreC.second;
      NullGuard.checkNotNull(second, "second");
      String name = (String) second;
      SettingsManager.applySettings(new AnalyticsEvent(id, name, "Context Menu More Dialog", null, 8, null));
   }

   public final void showRoutePointSummary6() {
      Object companion = AnalyticsEvent.DEFAULT_INSTANCE;
      ScreenPair routePointSummary = ScreenRegistry.routePointSummary;
      Object first = routePointSummary.first;
      NullGuard.checkNotNull(first, "first");
      int id = ((Number) first).intValue();
      Object second = routePointSummary.second;
      NullGuard.checkNotNull(second, "second");
      String name = (String) second;
      SettingsManager.applySettings(new AnalyticsEvent(id, name, "Route point summary", null, 8, null));
   }

   public final void showBlockadeDialog2() {
      Object companion = AnalyticsEvent.DEFAULT_INSTANCE;
      ScreenPair blockadeDialog = ScreenRegistry.blockadeDialog;
      Object first = blockadeDialog.first;
      NullGuard.checkNotNull(first, "first");
      int id = ((Number) first).intValue();
      Object second = blockadeDialog.second;
      NullGuard.checkNotNull(second, "second");
      String name = (String) second;
      SettingsManager.applySettings(new AnalyticsEvent(id, name, "Blockade Dialog", null, 8, null));
   }

   /**
    * Builds the name as "<screen name> <carrier> <PL|EU> <valid days>" and sends it with the title
    * "License". For a Google Play tariff in region PL valid for 30 days this gives "<screen name>
    * Google Play PL 30".
    */
   public final void showLicenseWithMarket(TariffInfo info) {
      NullGuard.checkNotNullParameter(info, "info");
      ScreenPair licenseWithMarket = ScreenRegistry.licenseWithMarket;
      // The screen name must be non-null here, because new StringBuilder(null) throws
      // NullPointerException.
      StringBuilder name = (new StringBuilder((String)licenseWithMarket.second)).append(" ");
      Object carrier = info.getCarrier();
      // A null carrier becomes "", which matches none of the branches below. No carrier text is
      // appended then, so the name keeps two adjacent spaces, for example "<screen name>  EU 30".
      if (carrier == null) {
         carrier = "";
      }

      // Enum constants are compared by identity. A carrier outside these seven values also appends
      // nothing, and gives the same double space as a null carrier.
      if (carrier == TariffInfo.Carrier.GP) {
         name.append("Google Play");
      } else if (carrier == TariffInfo.Carrier.PLAY) {
         name.append("Play");
      } else if (carrier == TariffInfo.Carrier.MOBILE) {
         name.append("Mobile");
      } else if (carrier == TariffInfo.Carrier.OTHER) {
         name.append("Other");
      } else if (carrier == TariffInfo.Carrier.T_MOBILE) {
         name.append("T-Mobile");
      } else if (carrier == TariffInfo.Carrier.PLUS) {
         name.append("Plus");
      } else if (carrier == TariffInfo.Carrier.ORANGE) {
         name.append("Orange");
      }

      // Every region other than PL, null included, is reported as "EU".
      name.append(" ").append(info.getRegion() == TariffInfo.Region.PL ? "PL" : "EU").append(" ").append(info.getValidDays());
      Object companion = AnalyticsEvent.DEFAULT_INSTANCE;
      Object first = licenseWithMarket.first;
      NullGuard.checkNotNull(first, "first");
      int id = ((Number) first).intValue();
      String label = name.toString();
      NullGuard.checkNotNull(label, "toString(...)");
      SettingsManager.applySettings(new AnalyticsEvent(id, label, "License", null, 8, null));
   }

   /**
    * Shares the "Map Settings" title with showMapSettings and reads its own registry entry.
    */
   public final void showMapSettingsB() {
      Object companion = AnalyticsEvent.DEFAULT_INSTANCE;
      ScreenPair mapSettingsB = ScreenRegistry.mapSettingsB;
      Object first = mapSettingsB.first;
      NullGuard.checkNotNull(first, "first");
      int id = ((Number) first).intValue();
      Object second = mapSettingsB.second;
      NullGuard.checkNotNull(second, "second");
      String name = (String) second;
      SettingsManager.applySettings(new AnalyticsEvent(id, name, "Map Settings", null, 8, null));
   }

   public final void showPoiWarningsConfig6() {
      Object companion = AnalyticsEvent.DEFAULT_INSTANCE;
      ScreenPair poiWarningsConfig = ScreenRegistry.poiWarningsConfig;
      Object first = poiWarningsConfig.first;
      NullGuard.checkNotNull(first, "first");
      int id = ((Number) first).intValue();
      Object second = poiWarningsConfig.second;
      NullGuard.checkNotNull(second, "second");
      String name = (String) second;
      SettingsManager.applySettings(new AnalyticsEvent(id, name, "POI Warnings Config", null, 8, null));
   }

   /**
    * Sends the same "Map" title as showMapDialog but has no mode check, so it always reports.
    * showMapC behaves the same way.
    */
   public final void showMapB() {
      Object companion = AnalyticsEvent.DEFAULT_INSTANCE;
      ScreenPair mapB = ScreenRegistry.mapB;
      Object first = mapB.first;
      NullGuard.checkNotNull(first, "first");
      int id = ((Number) first).intValue();
      Object second = mapB.second;
      NullGuard.checkNotNull(second, "second");
      String name = (String) second;
      SettingsManager.applySettings(new AnalyticsEvent(id, name, "Map", null, 8, null));
   }

   /**
    * Shares the "Route point summary" title with showRoutePointSummary6.
    */
   public final void showRoutePointSummaryB() {
      Object companion = AnalyticsEvent.DEFAULT_INSTANCE;
      ScreenPair routePointSummaryB = ScreenRegistry.routePointSummaryB;
      Object first = routePointSummaryB.first;
      NullGuard.checkNotNull(first, "first");
      int id = ((Number) first).intValue();
      Object second = routePointSummaryB.second;
      NullGuard.checkNotNull(second, "second");
      String name = (String) second;
      SettingsManager.applySettings(new AnalyticsEvent(id, name, "Route point summary", null, 8, null));
   }

   /**
    * The name is the screen name, a space and the tariff's date string. StringBuilder appends a
    * null date string as the text "null". As in showLicenseWithMarket, a null screen name makes
    * the StringBuilder constructor throw NullPointerException.
    */
   public final void showLicenseWithVersion(TariffInfo info) {
      NullGuard.checkNotNullParameter(info, "info");
      ScreenPair licenseWithVersion = ScreenRegistry.licenseWithVersion;
      StringBuilder builder = (new StringBuilder((String)licenseWithVersion.second)).append(" ").append(info.getDateString());
      Object companion = AnalyticsEvent.DEFAULT_INSTANCE;
      Object first = licenseWithVersion.first;
      NullGuard.checkNotNull(first, "first");
      int id = ((Number) first).intValue();
      String label = builder.toString();
      NullGuard.checkNotNull(label, "toString(...)");
      SettingsManager.applySettings(new AnalyticsEvent(id, label, "License", null, 8, null));
   }

   public final void showPoiDisplayConfig4() {
      Object companion = AnalyticsEvent.DEFAULT_INSTANCE;
      ScreenPair poiDisplayConfig = ScreenRegistry.poiDisplayConfig;
      Object first = poiDisplayConfig.first;
      NullGuard.checkNotNull(first, "first");
      int id = ((Number) first).intValue();
      Object second = poiDisplayConfig.second;
      NullGuard.checkNotNull(second, "second");
      String name = (String) second;
      SettingsManager.applySettings(new AnalyticsEvent(id, name, "POI Display Config", null, 8, null));
   }

   /**
    * Sends no title, only the id and the name, with 12 where titled events pass 8.
    * showUntitledDialogB and showUntitledDialogC follow the same form with their own registry
    * entries.
    */
   public final void showUntitledDialog() {
      Object companion = AnalyticsEvent.DEFAULT_INSTANCE;
      ScreenPair untitledDialog = ScreenRegistry.untitledDialog;
      Object first = untitledDialog.first;
      NullGuard.checkNotNull(first, "first");
      int id = ((Number) first).intValue();
      Object second = untitledDialog.second;
      NullGuard.checkNotNull(second, "second");
      String name = (String) second;
      SettingsManager.applySettings(new AnalyticsEvent(id, name, null, null, 12, null));
   }

   /**
    * Shares the "Blockade Dialog" title with showBlockadeDialog2 and showBlockadeDialogC. Only the
    * registry entry differs.
    */
   public final void showBlockadeDialogB() {
      Object companion = AnalyticsEvent.DEFAULT_INSTANCE;
      ScreenPair blockadeDialogB = ScreenRegistry.blockadeDialogB;
      Object first = blockadeDialogB.first;
      NullGuard.checkNotNull(first, "first");
      int id = ((Number) first).intValue();
      Object second = blockadeDialogB.second;
      NullGuard.checkNotNull(second, "second");
      String name = (String) second;
      SettingsManager.applySettings(new AnalyticsEvent(id, name, "Blockade Dialog", null, 8, null));
   }

   public final void showPlaceSelection2() {
      Object companion = AnalyticsEvent.DEFAULT_INSTANCE;
      ScreenPair placeSelection = ScreenRegistry.placeSelection;
      Object first = placeSelection.first;
      NullGuard.checkNotNull(first, "first");
      int id = ((Number) first).intValue();
      Object second = placeSelection.second;
      NullGuard.checkNotNull(second, "second");
      String name = (String) second;
      SettingsManager.applySettings(new AnalyticsEvent(id, name, "Place Selection", null, 8, null));
   }

   public final void showQuestSpeedCamsToggleDialog() {
      Object companion = AnalyticsEvent.DEFAULT_INSTANCE;
      ScreenPair questSpeedCamsToggle = ScreenRegistry.questSpeedCamsToggle;
      Object first = questSpeedCamsToggle.first;
      NullGuard.checkNotNull(first, "first");
      int id = ((Number) first).intValue();
      Object second = questSpeedCamsToggle.second;
      NullGuard.checkNotNull(second, "second");
      String name = (String) second;
      SettingsManager.applySettings(new AnalyticsEvent(id, name, "Quest Show Speed Cams On Off Dialog", null, 8, null));
   }

   public final void showUntitledDialogB() {
      Object companion = AnalyticsEvent.DEFAULT_INSTANCE;
      ScreenPair untitledDialogB = ScreenRegistry.untitledDialogB;
      Object first = untitledDialogB.first;
      NullGuard.checkNotNull(first, "first");
      int id = ((Number) first).intValue();
      Object second = untitledDialogB.second;
      NullGuard.checkNotNull(second, "second");
      String name = (String) second;
      SettingsManager.applySettings(new AnalyticsEvent(id, name, null, null, 12, null));
   }

   /**
    * This is the only method here that uses the four-argument constructor, which carries value as
    * the event amount. The int widens to double exactly, so 3 becomes 3.0, and is then boxed to a
    * Double.
    */
   public final void showDetoursBeltDialog(int value) {
      Object companion = AnalyticsEvent.DEFAULT_INSTANCE;
      ScreenPair detoursBelt = ScreenRegistry.detoursBelt;
      Object first = detoursBelt.first;
      NullGuard.checkNotNull(first, "first");
      int id = ((Number) first).intValue();
      Object second = detoursBelt.second;
      NullGuard.checkNotNull(second, "second");
      String name = (String) second;
      Double amount = (double) value;
      SettingsManager.applySettings(new AnalyticsEvent(id, name, "Show detours belt", amount));
   }

   public final void showVoicePlaceSelection() {
      Object companion = AnalyticsEvent.DEFAULT_INSTANCE;
      ScreenPair voicePlaceSelection = ScreenRegistry.voicePlaceSelection;
      Object first = voicePlaceSelection.first;
      NullGuard.checkNotNull(first, "first");
      int id = ((Number) first).intValue();
      Object second = voicePlaceSelection.second;
      NullGuard.checkNotNull(second, "second");
      String name = (String) second;
      SettingsManager.applySettings(new AnalyticsEvent(id, name, "Voice Place Selection", null, 8, null));
   }

   /**
    * Shares the "Speed update dialog" title with showSpeedUpdateDialog.
    */
   public final void showSpeedUpdateDialogB() {
      Object companion = AnalyticsEvent.DEFAULT_INSTANCE;
      ScreenPair speedUpdateDialogB = ScreenRegistry.speedUpdateDialogB;
      Object first = speedUpdateDialogB.first;
      NullGuard.checkNotNull(first, "first");
      int id = ((Number) first).intValue();
      Object second = speedUpdateDialogB.second;
      NullGuard.checkNotNull(second, "second");
      String name = (String) second;
      SettingsManager.applySettings(new AnalyticsEvent(id, name, "Speed update dialog", null, 8, null));
   }

   /**
    * One of three "POI Main" reporters, with showPoiMain and showPoiMainC. Each reads a different
    * registry entry.
    */
   public final void showPoiMainB() {
      Object companion = AnalyticsEvent.DEFAULT_INSTANCE;
      ScreenPair poiMainB = ScreenRegistry.poiMainB;
      Object first = poiMainB.first;
      NullGuard.checkNotNull(first, "first");
      int id = ((Number) first).intValue();
      Object second = poiMainB.second;
      NullGuard.checkNotNull(second, "second");
      String name = (String) second;
      SettingsManager.applySettings(new AnalyticsEvent(id, name, "POI Main", null, 8, null));
   }

   public final void showPoiMainC() {
      Object companion = AnalyticsEvent.DEFAULT_INSTANCE;
      ScreenPair poiMainC = ScreenRegistry.poiMainC;
      Object first = poiMainC.first;
      NullGuard.checkNotNull(first, "first");
      int id = ((Number) first).intValue();
      Object second = poiMainC.second;
      NullGuard.checkNotNull(second, "second");
      String name = (String) second;
      SettingsManager.applySettings(new AnalyticsEvent(id, name, "POI Main", null, 8, null));
   }

   public final void showPlaySubscription() {
      Object companion = AnalyticsEvent.DEFAULT_INSTANCE;
      ScreenPair playSubscription = ScreenRegistry.playSubscription;
      Object first = playSubscription.first;
      NullGuard.checkNotNull(first, "first");
      int id = ((Number) first).intValue();
      Object second = playSubscription.second;
      NullGuard.checkNotNull(second, "second");
      String name = (String) second;
      SettingsManager.applySettings(new AnalyticsEvent(id, name, "Play Subscription", null, 8, null));
   }

   /**
    * Shares the "POI Warnings Config" title with showPoiWarningsConfig6.
    */
   public final void showPoiWarningsConfigB() {
      Object companion = AnalyticsEvent.DEFAULT_INSTANCE;
      ScreenPair poiWarningsConfigB = ScreenRegistry.poiWarningsConfigB;
      Object first = poiWarningsConfigB.first;
      NullGuard.checkNotNull(first, "first");
      int id = ((Number) first).intValue();
      Object second = poiWarningsConfigB.second;
      NullGuard.checkNotNull(second, "second");
      String name = (String) second;
      SettingsManager.applySettings(new AnalyticsEvent(id, name, "POI Warnings Config", null, 8, null));
   }

   public final void showContextMenuMoreDialogD() {
      Object companion = AnalyticsEvent.DEFAULT_INSTANCE;
      ScreenPair contextMenuMoreD = ScreenRegistry.contextMenuMoreDialogD;
      Object first = contextMenuMoreD.first;
      NullGuard.checkNotNull(first, "first");
      int id = ((Number) first).intValue();
      Object second = contextMenuMoreD.second;
      NullGuard.checkNotNull(second, "second");
      String name = (String) second;
      SettingsManager.applySettings(new AnalyticsEvent(id, name, "Context Menu More Dialog", null, 8, null));
   }

   public final void showOptionsList2() {
      Object companion = AnalyticsEvent.DEFAULT_INSTANCE;
      ScreenPair optionsList = ScreenRegistry.optionsList;
      Object first = optionsList.first;
      NullGuard.checkNotNull(first, "first");
      int id = ((Number) first).intValue();
      Object second = optionsList.second;
      NullGuard.checkNotNull(second, "second");
      String name = (String) second;
      SettingsManager.applySettings(new AnalyticsEvent(id, name, "Options List", null, 8, null));
   }

   public final void showBlockadeList() {
      Object companion = AnalyticsEvent.DEFAULT_INSTANCE;
      ScreenPair blockadeList = ScreenRegistry.blockadeList;
      Object first = blockadeList.first;
      NullGuard.checkNotNull(first, "first");
      int id = ((Number) first).intValue();
      Object second = blockadeList.second;
      NullGuard.checkNotNull(second, "second");
      String name = (String) second;
      SettingsManager.applySettings(new AnalyticsEvent(id, name, "Blockade List", null, 8, null));
   }

   public final void showContextMenuByTypeDialog() {
      Object companion = AnalyticsEvent.DEFAULT_INSTANCE;
      ScreenPair contextMenuByType = ScreenRegistry.contextMenuByType;
      Object first = contextMenuByType.first;
      NullGuard.checkNotNull(first, "first");
      int id = ((Number) first).intValue();
      Object second = contextMenuByType.second;
      NullGuard.checkNotNull(second, "second");
      String name = (String) second;
      SettingsManager.applySettings(new AnalyticsEvent(id, name, "Context Menu By Type Dialog", null, 8, null));
   }

   public final void showCheckInternetConnectionDialog() {
      Object companion = AnalyticsEvent.DEFAULT_INSTANCE;
      ScreenPair checkInternetDialog = ScreenRegistry.checkInternetDialog;
      Object first = checkInternetDialog.first;
      NullGuard.checkNotNull(first, "first");
      int id = ((Number) first).intValue();
      Object second = checkInternetDialog.second;
      NullGuard.checkNotNull(second, "second");
      String name = (String) second;
      SettingsManager.applySettings(new AnalyticsEvent(id, name, "Check Internet Connection Dialog", null, 8, null));
   }

   public final void showUntitledDialogC() {
      Object companion = AnalyticsEvent.DEFAULT_INSTANCE;
      ScreenPair untitledDialogC = ScreenRegistry.untitledDialogC;
      Object first = untitledDialogC.first;
      NullGuard.checkNotNull(first, "first");
      int id = ((Number) first).intValue();
      Object second = untitledDialogC.second;
      NullGuard.checkNotNull(second, "second");
      String name = (String) second;
      SettingsManager.applySettings(new AnalyticsEvent(id, name, null, null, 12, null));
   }

   /**
    * Shares the "POI Display Config" title with showPoiDisplayConfig4.
    */
   public final void showPoiDisplayConfigB() {
      Object companion = AnalyticsEvent.DEFAULT_INSTANCE;
      ScreenPair poiDisplayConfigB = ScreenRegistry.poiDisplayConfigB;
      Object first = poiDisplayConfigB.first;
      NullGuard.checkNotNull(first, "first");
      int id = ((Number) first).intValue();
      Object second = poiDisplayConfigB.second;
      NullGuard.checkNotNull(second, "second");
      String name = (String) second;
      SettingsManager.applySettings(new AnalyticsEvent(id, name, "POI Display Config", null, 8, null));
   }

   public final void showSearch() {
      Object companion = AnalyticsEvent.DEFAULT_INSTANCE;
      ScreenPair search = ScreenRegistry.search;
      Object first = search.first;
      NullGuard.checkNotNull(first, "first");
      int id = ((Number) first).intValue();
      Object second = search.second;
      NullGuard.checkNotNull(second, "second");
      String name = (String) second;
      SettingsManager.applySettings(new AnalyticsEvent(id, name, "Search", null, 8, null));
   }

   public final void showBlockadeDialogC() {
      Object companion = AnalyticsEvent.DEFAULT_INSTANCE;
      ScreenPair blockadeDialogC = ScreenRegistry.blockadeDialogC;
      Object first = blockadeDialogC.first;
      NullGuard.checkNotNull(first, "first");
      int id = ((Number) first).intValue();
      Object second = blockadeDialogC.second;
      NullGuard.checkNotNull(second, "second");
      String name = (String) second;
      SettingsManager.applySettings(new AnalyticsEvent(id, name, "Blockade Dialog", null, 8, null));
   }

   public final void showMapC() {
      Object companion = AnalyticsEvent.DEFAULT_INSTANCE;
      ScreenPair mapC = ScreenRegistry.mapC;
      Object first = mapC.first;
      NullGuard.checkNotNull(first, "first");
      int id = ((Number) first).intValue();
      Object second = mapC.second;
      NullGuard.checkNotNull(second, "second");
      String name = (String) second;
      SettingsManager.applySettings(new AnalyticsEvent(id, name, "Map", null, 8, null));
   }

   public final void showCategoriesWarningsList4() {
      Object companion = AnalyticsEvent.DEFAULT_INSTANCE;
      ScreenPair categoriesWarningsList = ScreenRegistry.categoriesWarningsList;
      Object first = categoriesWarningsList.first;
      NullGuard.checkNotNull(first, "first");
      int id = ((Number) first).intValue();
      Object second = categoriesWarningsList.second;
      NullGuard.checkNotNull(second, "second");
      String name = (String) second;
      SettingsManager.applySettings(new AnalyticsEvent(id, name, "Categories Warnings List", null, 8, null));
   }
}
