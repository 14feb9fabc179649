package unnamed;

/**
 * Each method builds an analytics event from a registered screen's (id, name) pair,
 * with an optional screen title, and hands it to the event broadcaster.
 */
public final class DialogLauncher {
   /**
    * This method only sends the analytics event to the broadcaster. Nothing in it shows a settings
    * screen or a dialog.
    */
   public final void openGpsSettings() {
      AnalyticsEvent.Companion companion = AnalyticsEvent.Companion;
      // The pair is read from the registry field on every call and not held here, so the next call
      // sees any later change to that field. If the field itself is null, reading first throws
      // NullPointerException before either named check runs.
      Pair2 screen = ScreenRegistry.gpsSettings;
      Object value = screen.first;
      // This check runs before the cast so that a null id fails with the name "first" rather than
      // at the unboxing call. A value that is not a Number throws ClassCastException on the next
      // line. Both checks run before the event is built, so a bad registry entry means no event is
      // sent.
      Preconditions6.checkNotNull(value, "first");
      // intValue() narrows any Number, so a Long or Double in the pair is cut down to an int
      // rather than rejected. For example, a Double of 3.9 becomes id 3.
      int id = ((Number)value).intValue();
      value = screen.second;
      // A null second value would pass the (String) cast below without error, so this check is
      // what keeps a null screen name out of the event. A value that is not a String still fails
      // at the cast with ClassCastException, also before anything is broadcast.
      Preconditions6.checkNotNull(value, "second");
      // Every method that passes a title uses 8, and every method that passes null uses 12, which
      // is 8 plus 4. The fourth and sixth arguments are null in all of them. Keep the flag in step
      // with the title whenever a title is added to or removed from any screen.
      EventBroadcaster.applySettings(new AnalyticsEvent(id, (String)value, "Gps Settings", (Object)null, 8, (Object)null));
   }

   public final void openMap() {
      AnalyticsEvent.Companion companion = AnalyticsEvent.Companion;
      Pair2 screen = ScreenRegistry.map;
      Object value = screen.first;
      Preconditions6.checkNotNull(value, "first");
      int id = ((Number)value).intValue();
      value = screen.second;
      Preconditions6.checkNotNull(value, "second");
      EventBroadcaster.applySettings(new AnalyticsEvent(id, (String)value, "Map", (Object)null, 8, (Object)null));
   }

   public final void openPlaceSelection() {
      AnalyticsEvent.Companion companion = AnalyticsEvent.Companion;
      Pair2 screen = ScreenRegistry.placeSelection;
      Object value = screen.first;
      Preconditions6.checkNotNull(value, "first");
      int id = ((Number)value).intValue();
      value = screen.second;
      Preconditions6.checkNotNull(value, "second");
      EventBroadcaster.applySettings(new AnalyticsEvent(id, (String)value, "Place Selection", (Object)null, 8, (Object)null));
   }

   public final void openUntitledScreen() {
      AnalyticsEvent.Companion companion = AnalyticsEvent.Companion;
      // This event carries the registry id and name but no title, so it can only be told apart
      // from other events by that id and name.
      Pair2 screen = ScreenRegistry.untitledScreen;
      Object value = screen.first;
      Preconditions6.checkNotNull(value, "first");
      int id = ((Number)value).intValue();
      value = screen.second;
      Preconditions6.checkNotNull(value, "second");
      // This is 12 rather than 8 because the title is null here. It is the same pairing used by
      // the other three untitled methods. If this screen gets a title, the 12 has to change with
      // it.
      EventBroadcaster.applySettings(new AnalyticsEvent(id, (String)value, (String)null, (Object)null, 12, (Object)null));
   }

   public final void openContextMenuMoreDialog() {
      AnalyticsEvent.Companion companion = AnalyticsEvent.Companion;
      Pair2 screen = ScreenRegistry.contextMenuMoreDialog;
      Object value = screen.first;
      Preconditions6.checkNotNull(value, "first");
      int id = ((Number)value).intValue();
      value = screen.second;
      Preconditions6.checkNotNull(value, "second");
      EventBroadcaster.applySettings(new AnalyticsEvent(id, (String)value, "Context Menu More Dialog", (Object)null, 8, (Object)null));
   }

   public final void openRouteSettings() {
      AnalyticsEvent.Companion companion = AnalyticsEvent.Companion;
      Pair2 screen = ScreenRegistry.routeSettings;
      Object value = screen.first;
      Preconditions6.checkNotNull(value, "first");
      int id = ((Number)value).intValue();
      value = screen.second;
      Preconditions6.checkNotNull(value, "second");
      EventBroadcaster.applySettings(new AnalyticsEvent(id, (String)value, "Route Settings", (Object)null, 8, (Object)null));
   }

   public final void openNavigation() {
      AnalyticsEvent.Companion companion = AnalyticsEvent.Companion;
      Pair2 screen = ScreenRegistry.navigation;
      Object value = screen.first;
      Preconditions6.checkNotNull(value, "first");
      int id = ((Number)value).intValue();
      value = screen.second;
      Preconditions6.checkNotNull(value, "second");
      EventBroadcaster.applySettings(new AnalyticsEvent(id, (String)value, "Navigation", (Object)null, 8, (Object)null));
   }

   public final void openSearch() {
      AnalyticsEvent.Companion companion = AnalyticsEvent.Companion;
      Pair2 screen = ScreenRegistry.search;
      Object value = screen.first;
      Preconditions6.checkNotNull(value, "first");
      int id = ((Number)value).intValue();
      value = screen.second;
      Preconditions6.checkNotNull(value, "second");
      EventBroadcaster.applySettings(new AnalyticsEvent(id, (String)value, "Search", (Object)null, 8, (Object)null));
   }

   public final void openCheckInternetConnectionDialog() {
      AnalyticsEvent.Companion companion = AnalyticsEvent.Companion;
      Pair2 screen = ScreenRegistry.checkInternetConnectionDialog;
      Object value = screen.first;
      Preconditions6.checkNotNull(value, "first");
      int id = ((Number)value).intValue();
      value = screen.second;
      Preconditions6.checkNotNull(value, "second");
      // This title is sent as a plain string literal, with no lookup. Changing the text here
      // changes only the title that this one method reports.
      EventBroadcaster.applySettings(new AnalyticsEvent(id, (String)value, "Check Internet Connection Dialog", (Object)null, 8, (Object)null));
   }

   public final void openPoiWarningsConfig() {
      AnalyticsEvent.Companion companion = AnalyticsEvent.Companion;
      Pair2 screen = ScreenRegistry.poiWarningsConfig;
      Object value = screen.first;
      Preconditions6.checkNotNull(value, "first");
      int id = ((Number)value).intValue();
      value = screen.second;
      Preconditions6.checkNotNull(value, "second");
      EventBroadcaster.applySettings(new AnalyticsEvent(id, (String)value, "POI Warnings Config", (Object)null, 8, (Object)null));
   }

   public final void openCategoriesWarningsList() {
      AnalyticsEvent.Companion companion = AnalyticsEvent.Companion;
      Pair2 screen = ScreenRegistry.categoriesWarningsList;
      Object value = screen.first;
      Preconditions6.checkNotNull(value, "first");
      int id = ((Number)value).intValue();
      value = screen.second;
      Preconditions6.checkNotNull(value, "second");
      EventBroadcaster.applySettings(new AnalyticsEvent(id, (String)value, "Categories Warnings List", (Object)null, 8, (Object)null));
   }

   public final void openSpeedUpdateDialog() {
      AnalyticsEvent.Companion companion = AnalyticsEvent.Companion;
      Pair2 screen = ScreenRegistry.speedUpdateDialog;
      Object value = screen.first;
      Preconditions6.checkNotNull(value, "first");
      int id = ((Number)value).intValue();
      value = screen.second;
      Preconditions6.checkNotNull(value, "second");
      // The title's letter case differs from most others here ("Speed update dialog" against "Map
      // Settings"). The string is passed exactly as written, so any match on it is case-sensitive
      // as far as this class goes.
      EventBroadcaster.applySettings(new AnalyticsEvent(id, (String)value, "Speed update dialog", (Object)null, 8, (Object)null));
   }

   public final void openAutomapa() {
      AnalyticsEvent.Companion companion = AnalyticsEvent.Companion;
      Pair2 screen = ScreenRegistry.automapa;
      Object value = screen.first;
      Preconditions6.checkNotNull(value, "first");
      int id = ((Number)value).intValue();
      value = screen.second;
      Preconditions6.checkNotNull(value, "second");
      EventBroadcaster.applySettings(new AnalyticsEvent(id, (String)value, "Automapa", (Object)null, 8, (Object)null));
   }

   public final void openSearchPanel() {
      AnalyticsEvent.Companion companion = AnalyticsEvent.Companion;
      Pair2 screen = ScreenRegistry.searchPanel;
      Object value = screen.first;
      Preconditions6.checkNotNull(value, "first");
      int id = ((Number)value).intValue();
      value = screen.second;
      Preconditions6.checkNotNull(value, "second");
      // The title "Search" is the same one openSearch sends. The two events differ only by the id
      // and name taken from their own registry entries, so anything keyed on the title alone
      // cannot tell them apart.
      EventBroadcaster.applySettings(new AnalyticsEvent(id, (String)value, "Search", (Object)null, 8, (Object)null));
   }

   public final void openUntitledScreenTwo() {
      AnalyticsEvent.Companion companion = AnalyticsEvent.Companion;
      // This method is untitled like openUntitledScreen, with null title and flag 12. Only its
      // registry entry differs.
      Pair2 screen = ScreenRegistry.untitledScreenTwo;
      Object value = screen.first;
      Preconditions6.checkNotNull(value, "first");
      int id = ((Number)value).intValue();
      value = screen.second;
      Preconditions6.checkNotNull(value, "second");
      EventBroadcaster.applySettings(new AnalyticsEvent(id, (String)value, (String)null, (Object)null, 12, (Object)null));
   }

   public final void openPlaySubscription() {
      AnalyticsEvent.Companion companion = AnalyticsEvent.Companion;
      Pair2 screen = ScreenRegistry.playSubscription;
      Object value = screen.first;
      Preconditions6.checkNotNull(value, "first");
      int id = ((Number)value).intValue();
      value = screen.second;
      Preconditions6.checkNotNull(value, "second");
      EventBroadcaster.applySettings(new AnalyticsEvent(id, (String)value, "Play Subscription", (Object)null, 8, (Object)null));
   }

   public final void openRoutePointSummary() {
      AnalyticsEvent.Companion companion = AnalyticsEvent.Companion;
      Pair2 screen = ScreenRegistry.routePointSummary;
      Object value = screen.first;
      Preconditions6.checkNotNull(value, "first");
      int id = ((Number)value).intValue();
      value = screen.second;
      Preconditions6.checkNotNull(value, "second");
      // This title is lower case after the first word, like "Speed update dialog" and "Install
      // map". It is sent exactly as written.
      EventBroadcaster.applySettings(new AnalyticsEvent(id, (String)value, "Route point summary", (Object)null, 8, (Object)null));
   }

   public final void openBlockadeDialog() {
      AnalyticsEvent.Companion companion = AnalyticsEvent.Companion;
      Pair2 screen = ScreenRegistry.blockadeDialog;
      Object value = screen.first;
      Preconditions6.checkNotNull(value, "first");
      int id = ((Number)value).intValue();
      value = screen.second;
      Preconditions6.checkNotNull(value, "second");
      EventBroadcaster.applySettings(new AnalyticsEvent(id, (String)value, "Blockade Dialog", (Object)null, 8, (Object)null));
   }

   public final void openAutoRadar() {
      AnalyticsEvent.Companion companion = AnalyticsEvent.Companion;
      Pair2 screen = ScreenRegistry.autoRadar;
      Object value = screen.first;
      Preconditions6.checkNotNull(value, "first");
      int id = ((Number)value).intValue();
      value = screen.second;
      Preconditions6.checkNotNull(value, "second");
      EventBroadcaster.applySettings(new AnalyticsEvent(id, (String)value, "AutoRadar", (Object)null, 8, (Object)null));
   }

   public final void openPoiListSelection() {
      AnalyticsEvent.Companion companion = AnalyticsEvent.Companion;
      Pair2 screen = ScreenRegistry.poiListSelection;
      Object value = screen.first;
      Preconditions6.checkNotNull(value, "first");
      int id = ((Number)value).intValue();
      value = screen.second;
      Preconditions6.checkNotNull(value, "second");
      EventBroadcaster.applySettings(new AnalyticsEvent(id, (String)value, "POI List Selection", (Object)null, 8, (Object)null));
   }

   public final void openPoiWarningsConfigTwo() {
      AnalyticsEvent.Companion companion = AnalyticsEvent.Companion;
      // Three registry entries send "POI Warnings Config": this one, openPoiWarningsConfig and
      // openPoiWarningsConfigThree. Only the id and name from each pair separate them.
      Pair2 screen = ScreenRegistry.poiWarningsConfigTwo;
      Object value = screen.first;
      Preconditions6.checkNotNull(value, "first");
      int id = ((Number)value).intValue();
      value = screen.second;
      Preconditions6.checkNotNull(value, "second");
      EventBroadcaster.applySettings(new AnalyticsEvent(id, (String)value, "POI Warnings Config", (Object)null, 8, (Object)null));
   }

   public final void openUntitledScreenThree() {
      AnalyticsEvent.Companion companion = AnalyticsEvent.Companion;
      // This is untitled with null title and flag 12. Its identity comes only from
      // ScreenRegistry.untitledScreenThree.
      Pair2 screen = ScreenRegistry.untitledScreenThree;
      Object value = screen.first;
      Preconditions6.checkNotNull(value, "first");
      int id = ((Number)value).intValue();
      value = screen.second;
      Preconditions6.checkNotNull(value, "second");
      EventBroadcaster.applySettings(new AnalyticsEvent(id, (String)value, (String)null, (Object)null, 12, (Object)null));
   }

   public final void openCategoriesWarningsListTwo() {
      AnalyticsEvent.Companion companion = AnalyticsEvent.Companion;
      // This sends the same "Categories Warnings List" title as openCategoriesWarningsList, using
      // a different registry pair.
      Pair2 screen = ScreenRegistry.categoriesWarningsListTwo;
      Object value = screen.first;
      Preconditions6.checkNotNull(value, "first");
      int id = ((Number)value).intValue();
      value = screen.second;
      Preconditions6.checkNotNull(value, "second");
      EventBroadcaster.applySettings(new AnalyticsEvent(id, (String)value, "Categories Warnings List", (Object)null, 8, (Object)null));
   }

   public final void openPoiDisplayConfig() {
      AnalyticsEvent.Companion companion = AnalyticsEvent.Companion;
      Pair2 screen = ScreenRegistry.poiDisplayConfig;
      Object value = screen.first;
      Preconditions6.checkNotNull(value, "first");
      int id = ((Number)value).intValue();
      value = screen.second;
      Preconditions6.checkNotNull(value, "second");
      EventBroadcaster.applySettings(new AnalyticsEvent(id, (String)value, "POI Display Config", (Object)null, 8, (Object)null));
   }

   public final void openPoiWarningsConfigThree() {
      AnalyticsEvent.Companion companion = AnalyticsEvent.Companion;
      Pair2 screen = ScreenRegistry.poiWarningsConfigThree;
      Object value = screen.first;
      Preconditions6.checkNotNull(value, "first");
      int id = ((Number)value).intValue();
      value = screen.second;
      Preconditions6.checkNotNull(value, "second");
      EventBroadcaster.applySettings(new AnalyticsEvent(id, (String)value, "POI Warnings Config", (Object)null, 8, (Object)null));
   }

   public final void openRoutePointSummaryTwo() {
      AnalyticsEvent.Companion companion = AnalyticsEvent.Companion;
      // "Route point summary" is sent from three registry entries: this one, openRoutePointSummary
      // and openRoutePointSummaryThree. The title is the same for all three.
      Pair2 screen = ScreenRegistry.routePointSummaryTwo;
      Object value = screen.first;
      Preconditions6.checkNotNull(value, "first");
      int id = ((Number)value).intValue();
      value = screen.second;
      Preconditions6.checkNotNull(value, "second");
      EventBroadcaster.applySettings(new AnalyticsEvent(id, (String)value, "Route point summary", (Object)null, 8, (Object)null));
   }

   public final void openSoundSettings() {
      AnalyticsEvent.Companion companion = AnalyticsEvent.Companion;
      Pair2 screen = ScreenRegistry.soundSettings;
      Object value = screen.first;
      Preconditions6.checkNotNull(value, "first");
      int id = ((Number)value).intValue();
      value = screen.second;
      Preconditions6.checkNotNull(value, "second");
      EventBroadcaster.applySettings(new AnalyticsEvent(id, (String)value, "Sound Settings", (Object)null, 8, (Object)null));
   }

   public final void openTracesList() {
      AnalyticsEvent.Companion companion = AnalyticsEvent.Companion;
      Pair2 screen = ScreenRegistry.tracesList;
      Object value = screen.first;
      Preconditions6.checkNotNull(value, "first");
      int id = ((Number)value).intValue();
      value = screen.second;
      Preconditions6.checkNotNull(value, "second");
      EventBroadcaster.applySettings(new AnalyticsEvent(id, (String)value, "Traces List", (Object)null, 8, (Object)null));
   }

   public final void openRoutePointSummaryThree() {
      AnalyticsEvent.Companion companion = AnalyticsEvent.Companion;
      Pair2 screen = ScreenRegistry.routePointSummaryThree;
      Object value = screen.first;
      Preconditions6.checkNotNull(value, "first");
      int id = ((Number)value).intValue();
      value = screen.second;
      Preconditions6.checkNotNull(value, "second");
      EventBroadcaster.applySettings(new AnalyticsEvent(id, (String)value, "Route point summary", (Object)null, 8, (Object)null));
   }

   public final void openMapSettings() {
      AnalyticsEvent.Companion companion = AnalyticsEvent.Companion;
      Pair2 screen = ScreenRegistry.mapSettings;
      Object value = screen.first;
      Preconditions6.checkNotNull(value, "first");
      int id = ((Number)value).intValue();
      value = screen.second;
      Preconditions6.checkNotNull(value, "second");
      EventBroadcaster.applySettings(new AnalyticsEvent(id, (String)value, "Map Settings", (Object)null, 8, (Object)null));
   }

   public final void openMapSettingsTwo() {
      AnalyticsEvent.Companion companion = AnalyticsEvent.Companion;
      // This sends the same "Map Settings" title as openMapSettings but reads
      // ScreenRegistry.mapSettingsTwo. Renaming one title leaves the other unchanged.
      Pair2 screen = ScreenRegistry.mapSettingsTwo;
      Object value = screen.first;
      Preconditions6.checkNotNull(value, "first");
      int id = ((Number)value).intValue();
      value = screen.second;
      Preconditions6.checkNotNull(value, "second");
      EventBroadcaster.applySettings(new AnalyticsEvent(id, (String)value, "Map Settings", (Object)null, 8, (Object)null));
   }

   public final void openContextMenuAddEditFavoriteDialog() {
      AnalyticsEvent.Companion companion = AnalyticsEvent.Companion;
      Pair2 screen = ScreenRegistry.contextMenuAddEditFavoriteDialog;
      Object value = screen.first;
      Preconditions6.checkNotNull(value, "first");
      int id = ((Number)value).intValue();
      value = screen.second;
      Preconditions6.checkNotNull(value, "second");
      EventBroadcaster.applySettings(new AnalyticsEvent(id, (String)value, "Context Menu Add Edit Favorite Dialog", (Object)null, 8, (Object)null));
   }

   public final void openBlockadeContextMenu() {
      AnalyticsEvent.Companion companion = AnalyticsEvent.Companion;
      Pair2 screen = ScreenRegistry.blockadeContextMenu;
      Object value = screen.first;
      Preconditions6.checkNotNull(value, "first");
      int id = ((Number)value).intValue();
      value = screen.second;
      Preconditions6.checkNotNull(value, "second");
      EventBroadcaster.applySettings(new AnalyticsEvent(id, (String)value, "Blockade Context Menu", (Object)null, 8, (Object)null));
   }

   public final void openInstallMap() {
      AnalyticsEvent.Companion companion = AnalyticsEvent.Companion;
      Pair2 screen = ScreenRegistry.installMap;
      Object value = screen.first;
      Preconditions6.checkNotNull(value, "first");
      int id = ((Number)value).intValue();
      value = screen.second;
      Preconditions6.checkNotNull(value, "second");
      EventBroadcaster.applySettings(new AnalyticsEvent(id, (String)value, "Install map", (Object)null, 8, (Object)null));
   }

   public final void openContextMenuFavoriteDialog() {
      AnalyticsEvent.Companion companion = AnalyticsEvent.Companion;
      Pair2 screen = ScreenRegistry.contextMenuFavoriteDialog;
      Object value = screen.first;
      Preconditions6.checkNotNull(value, "first");
      int id = ((Number)value).intValue();
      value = screen.second;
      Preconditions6.checkNotNull(value, "second");
      EventBroadcaster.applySettings(new AnalyticsEvent(id, (String)value, "Context Menu Favorite Dialog", (Object)null, 8, (Object)null));
   }

   public final void openGeneralSettings() {
      AnalyticsEvent.Companion companion = AnalyticsEvent.Companion;
      Pair2 screen = ScreenRegistry.generalSettings;
      Object value = screen.first;
      Preconditions6.checkNotNull(value, "first");
      int id = ((Number)value).intValue();
      value = screen.second;
      Preconditions6.checkNotNull(value, "second");
      EventBroadcaster.applySettings(new AnalyticsEvent(id, (String)value, "General Settings", (Object)null, 8, (Object)null));
   }

   public final void openPoiDisplayConfigTwo() {
      AnalyticsEvent.Companion companion = AnalyticsEvent.Companion;
      // "POI Display Config" is sent by this method, openPoiDisplayConfig and
      // openPoiDisplayConfigThree. Each reads a different registry pair, so the id and name are
      // what distinguish the events.
      Pair2 screen = ScreenRegistry.poiDisplayConfigTwo;
      Object value = screen.first;
      Preconditions6.checkNotNull(value, "first");
      int id = ((Number)value).intValue();
      value = screen.second;
      Preconditions6.checkNotNull(value, "second");
      EventBroadcaster.applySettings(new AnalyticsEvent(id, (String)value, "POI Display Config", (Object)null, 8, (Object)null));
   }

   public final void openPlaceSelectionTwo() {
      AnalyticsEvent.Companion companion = AnalyticsEvent.Companion;
      // This sends the same "Place Selection" title as openPlaceSelection, using a different
      // registry pair.
      Pair2 screen = ScreenRegistry.placeSelectionTwo;
      Object value = screen.first;
      Preconditions6.checkNotNull(value, "first");
      int id = ((Number)value).intValue();
      value = screen.second;
      Preconditions6.checkNotNull(value, "second");
      EventBroadcaster.applySettings(new AnalyticsEvent(id, (String)value, "Place Selection", (Object)null, 8, (Object)null));
   }

   public final void openUntitledScreenFour() {
      AnalyticsEvent.Companion companion = AnalyticsEvent.Companion;
      // This is untitled with null title and flag 12. Its identity comes only from
      // ScreenRegistry.untitledScreenFour.
      Pair2 screen = ScreenRegistry.untitledScreenFour;
      Object value = screen.first;
      Preconditions6.checkNotNull(value, "first");
      int id = ((Number)value).intValue();
      value = screen.second;
      Preconditions6.checkNotNull(value, "second");
      EventBroadcaster.applySettings(new AnalyticsEvent(id, (String)value, (String)null, (Object)null, 12, (Object)null));
   }

   public final void openContextMenuFavoriteDialogTwo() {
      AnalyticsEvent.Companion companion = AnalyticsEvent.Companion;
      // This sends the same "Context Menu Favorite Dialog" title as openContextMenuFavoriteDialog,
      // using a different registry pair.
      Pair2 screen = ScreenRegistry.contextMenuFavoriteDialogTwo;
      Object value = screen.first;
      Preconditions6.checkNotNull(value, "first");
      int id = ((Number)value).intValue();
      value = screen.second;
      Preconditions6.checkNotNull(value, "second");
      EventBroadcaster.applySettings(new AnalyticsEvent(id, (String)value, "Context Menu Favorite Dialog", (Object)null, 8, (Object)null));
   }

   public final void openSpeedUpdateDialogTwo() {
      AnalyticsEvent.Companion companion = AnalyticsEvent.Companion;
      // This sends the same "Speed update dialog" title as openSpeedUpdateDialog, using a
      // different registry pair.
      Pair2 screen = ScreenRegistry.speedUpdateDialogTwo;
      Object value = screen.first;
      Preconditions6.checkNotNull(value, "first");
      int id = ((Number)value).intValue();
      value = screen.second;
      Preconditions6.checkNotNull(value, "second");
      EventBroadcaster.applySettings(new AnalyticsEvent(id, (String)value, "Speed update dialog", (Object)null, 8, (Object)null));
   }

   public final void openPlaySubscriptionTwo() {
      AnalyticsEvent.Companion companion = AnalyticsEvent.Companion;
      // This sends the same "Play Subscription" title as openPlaySubscription, using a different
      // registry pair.
      Pair2 screen = ScreenRegistry.playSubscriptionTwo;
      Object value = screen.first;
      Preconditions6.checkNotNull(value, "first");
      int id = ((Number)value).intValue();
      value = screen.second;
      Preconditions6.checkNotNull(value, "second");
      EventBroadcaster.applySettings(new AnalyticsEvent(id, (String)value, "Play Subscription", (Object)null, 8, (Object)null));
   }

   public final void openBlockadeDialogTwo() {
      AnalyticsEvent.Companion companion = AnalyticsEvent.Companion;
      // This sends the same "Blockade Dialog" title as openBlockadeDialog, using a different
      // registry pair.
      Pair2 screen = ScreenRegistry.blockadeDialogTwo;
      Object value = screen.first;
      Preconditions6.checkNotNull(value, "first");
      int id = ((Number)value).intValue();
      value = screen.second;
      Preconditions6.checkNotNull(value, "second");
      EventBroadcaster.applySettings(new AnalyticsEvent(id, (String)value, "Blockade Dialog", (Object)null, 8, (Object)null));
   }

   public final void openPoiDisplayConfigThree() {
      AnalyticsEvent.Companion companion = AnalyticsEvent.Companion;
      Pair2 screen = ScreenRegistry.poiDisplayConfigThree;
      Object value = screen.first;
      Preconditions6.checkNotNull(value, "first");
      int id = ((Number)value).intValue();
      value = screen.second;
      Preconditions6.checkNotNull(value, "second");
      EventBroadcaster.applySettings(new AnalyticsEvent(id, (String)value, "POI Display Config", (Object)null, 8, (Object)null));
   }

   public final void openWelcome() {
      AnalyticsEvent.Companion companion = AnalyticsEvent.Companion;
      Pair2 screen = ScreenRegistry.welcome;
      Object value = screen.first;
      Preconditions6.checkNotNull(value, "first");
      int id = ((Number)value).intValue();
      value = screen.second;
      Preconditions6.checkNotNull(value, "second");
      // This follows the same order as every other method: read the pair, check and unbox the id,
      // check and cast the name, then broadcast once. If any step throws, the broadcast is
      // skipped.
      EventBroadcaster.applySettings(new AnalyticsEvent(id, (String)value, "Welcome", (Object)null, 8, (Object)null));
   }
}
