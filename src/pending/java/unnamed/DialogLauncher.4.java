package unnamed;

/**
 * Reports shown screens and dialogs as analytics events: each event takes its id and name
 * from a registered pair and is filed under a screen category.
 */
public final class DialogLauncher {
	/**
	 * This is the single shared instance. The methods keep no state of their own, so calls through
	 * it need no setup.
	 */
	public static final DialogLauncher INSTANCE = new DialogLauncher();

	
	public final void showPoiWarningsConfig() {
		// Every method relies on each registry pair holding a Number first and a String second.
		// Any other types fail with ClassCastException when the method runs, not at load time.
		EventBroadcaster.applySettings(new AnalyticsEvent(((Number)ScreenRegistry.poiWarningsConfig.first).intValue(), (String)ScreenRegistry.poiWarningsConfig.second, "POI Warnings Config", null, 8, null));
	}
	
	/**
	 * Several methods share one category name, such as this one and its numbered variants. Only
	 * the registry pair tells their events apart, so each pair needs its own entry.
	 */
	public final void showRoutePointSummary4() {
		EventBroadcaster.applySettings(new AnalyticsEvent(((Number)ScreenRegistry.routePointSummary4.first).intValue(), (String)ScreenRegistry.routePointSummary4.second, "Route point summary", null, 8, null));
	}
	
	public final void showPlaySubscription() {
		EventBroadcaster.applySettings(new AnalyticsEvent(((Number)ScreenRegistry.playSubscription.first).intValue(), (String)ScreenRegistry.playSubscription.second, "Play Subscription", null, 8, null));
	}
	
	public final void showGpsSettings() {
		EventBroadcaster.applySettings(new AnalyticsEvent(((Number)ScreenRegistry.gpsSettings.first).intValue(), (String)ScreenRegistry.gpsSettings.second, "Gps Settings", null, 8, null));
	}
	
	
	/**
	 * Both splash methods report under the same category and differ only by registry pair.
	 */
	public final void showSplashScreen2() {
		EventBroadcaster.applySettings(new AnalyticsEvent(((Number)ScreenRegistry.splashScreen2.first).intValue(), (String)ScreenRegistry.splashScreen2.second, "Splash Screen", null, 8, null));
	}
	
	public final void showSplashScreen3() {
		EventBroadcaster.applySettings(new AnalyticsEvent(((Number)ScreenRegistry.splashScreen3.first).intValue(), (String)ScreenRegistry.splashScreen3.second, "Splash Screen", null, 8, null));
	}
	
	public final void showLicense(TariffInfo info) {
		// The info argument must not be null. The message is the registered text, one space, then
		// the expiry date as StringBuilder.append renders it, so a null date prints as "null".
		// Only this and showLocation change the registered text; the others send it unchanged.
		String message = new StringBuilder((String)ScreenRegistry.license.second).append(" ").append(info.getExpiryDate()).toString();
		EventBroadcaster.applySettings(new AnalyticsEvent(((Number)ScreenRegistry.license.first).intValue(), message, "License", null, 8, null));
	}
	
	public final void showPlaceSelection() {
		EventBroadcaster.applySettings(new AnalyticsEvent(((Number)ScreenRegistry.placeSelection.first).intValue(), (String)ScreenRegistry.placeSelection.second, "Place Selection", null, 8, null));
	}
	
	public final void showSearch() {
		EventBroadcaster.applySettings(new AnalyticsEvent(((Number)ScreenRegistry.search.first).intValue(), (String)ScreenRegistry.search.second, "Search", null, 8, null));
	}
	
	public final void showRoutePointSummary() {
		EventBroadcaster.applySettings(new AnalyticsEvent(((Number)ScreenRegistry.routePointSummary.first).intValue(), (String)ScreenRegistry.routePointSummary.second, "Route point summary", null, 8, null));
	}
	
	public final void showPoiMain() {
		EventBroadcaster.applySettings(new AnalyticsEvent(((Number)ScreenRegistry.poiMain.first).intValue(), (String)ScreenRegistry.poiMain.second, "POI Main", null, 8, null));
	}
	
	public final void showPoiMain2() {
		EventBroadcaster.applySettings(new AnalyticsEvent(((Number)ScreenRegistry.poiMain2.first).intValue(), (String)ScreenRegistry.poiMain2.second, "POI Main", null, 8, null));
	}
	
	public final void showRoutePointSummary2() {
		EventBroadcaster.applySettings(new AnalyticsEvent(((Number)ScreenRegistry.routePointSummary2.first).intValue(), (String)ScreenRegistry.routePointSummary2.second, "Route point summary", null, 8, null));
	}
	
	public final void showPlaySubscription2() {
		EventBroadcaster.applySettings(new AnalyticsEvent(((Number)ScreenRegistry.playSubscription2.first).intValue(), (String)ScreenRegistry.playSubscription2.second, "Play Subscription", null, 8, null));
	}
	
	public final void showUnsupportedMapDialog() {
		EventBroadcaster.applySettings(new AnalyticsEvent(((Number)ScreenRegistry.unsupportedMapDialog.first).intValue(), (String)ScreenRegistry.unsupportedMapDialog.second, "USING_UNSUPPORTED_MAP_DIALOG", null, 8, null));
	}
	
	public final void showGeneralSettings() {
		EventBroadcaster.applySettings(new AnalyticsEvent(((Number)ScreenRegistry.generalSettings.first).intValue(), (String)ScreenRegistry.generalSettings.second, "General Settings", null, 8, null));
	}
	
	public final void showOptionsList() {
		EventBroadcaster.applySettings(new AnalyticsEvent(((Number)ScreenRegistry.optionsList.first).intValue(), (String)ScreenRegistry.optionsList.second, "Options List", null, 8, null));
	}
	
	public final void showPlaceSelection2() {
		EventBroadcaster.applySettings(new AnalyticsEvent(((Number)ScreenRegistry.placeSelection2.first).intValue(), (String)ScreenRegistry.placeSelection2.second, "Place Selection", null, 8, null));
	}
	
	/**
	 * The argument must not be null. Every path sends at least one event whose text is the
	 * registered text, " - ", then the point. This holds even when location is disabled.
	 */
	public final void showLocation(GeoOptions locationInfo) {
		if (locationInfo.getEnabled()) {
			if (locationInfo.getReverse()) {
				// Here second is joined by string concatenation, not cast, so it need not be a
				// String. A null point prints as "null".
				EventBroadcaster.applySettings(new AnalyticsEvent(((Number)ScreenRegistry.reversedLocation.first).intValue(), ScreenRegistry.reversedLocation.second + " - " + locationInfo.getPoint(), "Location", null, 8, null));
				// The reversed case sends two events in this order. Both carry the same point, and
				// only their registry pairs differ.
				EventBroadcaster.applySettings(new AnalyticsEvent(((Number)ScreenRegistry.reversedLocationFollowUp.first).intValue(), ScreenRegistry.reversedLocationFollowUp.second + " - " + locationInfo.getPoint(), "Location", null, 8, null));
			} else {
				EventBroadcaster.applySettings(new AnalyticsEvent(((Number)ScreenRegistry.enabledLocation.first).intValue(), ScreenRegistry.enabledLocation.second + " - " + locationInfo.getPoint(), "Location", null, 8, null));
			}
		} else {
			// When enabled is false, the reverse flag is never read.
			EventBroadcaster.applySettings(new AnalyticsEvent(((Number)ScreenRegistry.disabledLocation.first).intValue(), ScreenRegistry.disabledLocation.second + " - " + locationInfo.getPoint(), "Location", null, 8, null));
		}
	}
	
	public final void showContextMenuMoreDialog() {
		EventBroadcaster.applySettings(new AnalyticsEvent(((Number)ScreenRegistry.contextMenuMoreDialog.first).intValue(), (String)ScreenRegistry.contextMenuMoreDialog.second, "Context Menu More Dialog", null, 8, null));
	}
	
	public final void showWelcome() {
		EventBroadcaster.applySettings(new AnalyticsEvent(((Number)ScreenRegistry.welcome.first).intValue(), (String)ScreenRegistry.welcome.second, "Welcome", null, 8, null));
	}
	
	/**
	 * Branch order decides the event. A source that matches several of these types is reported
	 * under the first match. A null source matches none and falls through to the default search
	 * event.
	 */
	public final void showSearchResult(ContextMenuStrategy2 source) {
		if (source instanceof GpsCoordsMenuStrategy) {
			EventBroadcaster.applySettings(new AnalyticsEvent(((Number)ScreenRegistry.gpsCoordsSearch.first).intValue(), (String)ScreenRegistry.gpsCoordsSearch.second, "Search", null, 8, null));
		} else if (source instanceof FavoriteLocationScreen) {
			EventBroadcaster.applySettings(new AnalyticsEvent(((Number)ScreenRegistry.favoriteLocationSearch.first).intValue(), (String)ScreenRegistry.favoriteLocationSearch.second, "Search", null, 8, null));
		} else if (source instanceof LocationIndexHolder) {
			EventBroadcaster.applySettings(new AnalyticsEvent(((Number)ScreenRegistry.locationIndexSearch.first).intValue(), (String)ScreenRegistry.locationIndexSearch.second, "Search", null, 8, null));
		} else if (source instanceof LocationUpdateCommand) {
			EventBroadcaster.applySettings(new AnalyticsEvent(((Number)ScreenRegistry.locationUpdateSearch.first).intValue(), (String)ScreenRegistry.locationUpdateSearch.second, "Search", null, 8, null));
		} else if (source instanceof SoundMessagesSettingsBase) {
			EventBroadcaster.applySettings(new AnalyticsEvent(((Number)ScreenRegistry.soundMessagesSearch.first).intValue(), (String)ScreenRegistry.soundMessagesSearch.second, "Search", null, 8, null));
		} else if (source instanceof VoiceSearchScreen) {
			// The cast is safe because the instanceof check above succeeded. The voice flag only
			// picks which registered pair is used.
			VoiceSearchScreen vss = (VoiceSearchScreen)source;
			if (vss.isVoiceSearch()) {
				EventBroadcaster.applySettings(new AnalyticsEvent(((Number)ScreenRegistry.voiceSearch.first).intValue(), (String)ScreenRegistry.voiceSearch.second, "Search", null, 8, null));
			} else {
				EventBroadcaster.applySettings(new AnalyticsEvent(((Number)ScreenRegistry.voiceSearchInactive.first).intValue(), (String)ScreenRegistry.voiceSearchInactive.second, "Search", null, 8, null));
			}
		} else {
			// Sources of any unlisted type land here, so adding a type needs its own branch placed
			// above this one.
			EventBroadcaster.applySettings(new AnalyticsEvent(((Number)ScreenRegistry.defaultSearch.first).intValue(), (String)ScreenRegistry.defaultSearch.second, "Search", null, 8, null));
		}
	}
	
	public final void showPlaceSelectionList() {
		EventBroadcaster.applySettings(new AnalyticsEvent(((Number)ScreenRegistry.placeSelectionList.first).intValue(), (String)ScreenRegistry.placeSelectionList.second, "Place Selection", null, 8, null));
	}
	
	public final void showAutomapa() {
		EventBroadcaster.applySettings(new AnalyticsEvent(((Number)ScreenRegistry.automapa.first).intValue(), (String)ScreenRegistry.automapa.second, "Automapa", null, 8, null));
	}
	
	public final void showPoiDisplayConfig() {
		EventBroadcaster.applySettings(new AnalyticsEvent(((Number)ScreenRegistry.poiDisplayConfig.first).intValue(), (String)ScreenRegistry.poiDisplayConfig.second, "POI Display Config", null, 8, null));
	}
	
	public final void showRouteSelectionList() {
		EventBroadcaster.applySettings(new AnalyticsEvent(((Number)ScreenRegistry.routeSelectionList.first).intValue(), (String)ScreenRegistry.routeSelectionList.second, "Route Selection List", null, 8, null));
	}
	
	public final void showBlockadeDialog() {
		EventBroadcaster.applySettings(new AnalyticsEvent(((Number)ScreenRegistry.blockadeDialog.first).intValue(), (String)ScreenRegistry.blockadeDialog.second, "Blockade Dialog", null, 8, null));
	}
	
	public final void showCategoriesWarningsList() {
		EventBroadcaster.applySettings(new AnalyticsEvent(((Number)ScreenRegistry.categoriesWarningsList.first).intValue(), (String)ScreenRegistry.categoriesWarningsList.second, "Categories Warnings List", null, 8, null));
	}
	
	public final void showPoiMain3() {
		EventBroadcaster.applySettings(new AnalyticsEvent(((Number)ScreenRegistry.poiMain3.first).intValue(), (String)ScreenRegistry.poiMain3.second, "POI Main", null, 8, null));
	}
	
	public final void showOptionsList2() {
		EventBroadcaster.applySettings(new AnalyticsEvent(((Number)ScreenRegistry.optionsList2.first).intValue(), (String)ScreenRegistry.optionsList2.second, "Options List", null, 8, null));
	}
	
	public final void showUntitledDialog() {
		// Unlike the other events, this one passes no category name and passes 12 instead of 8.
		// The two untitled dialogs are the only methods that do this.
		EventBroadcaster.applySettings(new AnalyticsEvent(((Number)ScreenRegistry.untitledDialog.first).intValue(), (String)ScreenRegistry.untitledDialog.second, null, null, 12, null));
	}
	
	public final void showBlockadeDialog2() {
		EventBroadcaster.applySettings(new AnalyticsEvent(((Number)ScreenRegistry.blockadeDialog2.first).intValue(), (String)ScreenRegistry.blockadeDialog2.second, "Blockade Dialog", null, 8, null));
	}
	
	public final void showUntitledDialog2() {
		// This matches showUntitledDialog: no category name, and 12 instead of 8.
		EventBroadcaster.applySettings(new AnalyticsEvent(((Number)ScreenRegistry.untitledDialog2.first).intValue(), (String)ScreenRegistry.untitledDialog2.second, null, null, 12, null));
	}
	
	public final void showRemoveMapCloudAccountDialog() {
		EventBroadcaster.applySettings(new AnalyticsEvent(((Number)ScreenRegistry.removeMapCloudAccountDialog.first).intValue(), (String)ScreenRegistry.removeMapCloudAccountDialog.second, "removeMapCloudAccountDialog", null, 8, null));
	}
}
