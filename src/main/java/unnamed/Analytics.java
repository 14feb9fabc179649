/*
 * Sends named user-interface events to Firebase Analytics through two static send methods: one
 * logs a bare event, the other attaches the originating screen under a "source" parameter. Events
 * is a stateless holder of one method per event. Every public static field here refers to the
 * single Events object created for tracker, so a call made through any of those names ends in the
 * same send. Three more events are sent from static methods on Analytics itself. Nothing is cached
 * or queued here; each call looks up the FirebaseAnalytics instance and logs straight away.
 */
package unnamed;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import pl.galnovex.common.AppBase;

/**
 * The app's user-interface events, sent to Firebase Analytics. Each method sends one event named
 * after it; the screens reach the same sender through the names below.
 */
public final class Analytics {

    /**
     * The single Events object behind every public field below; Events declares no fields, so
     * sharing it between screens shares no state.
     */
    public static final Events tracker = new Events();
    /**
     * Each of these seven fields is assigned the tracker reference rather than a new object, so
     * comparing any two of them with == gives true and a call through any name logs the same
     * event.
     */
    public static final Events instance = tracker;
    public static final Events INSTANCE = tracker;
    public static final Events events = tracker;
    public static final Events downloadEvents = tracker;
    public static final Events Companion = tracker;
    public static final Events VOICE_SEARCH = tracker;
    public static final Events TRAFFIC = tracker;

    /**
     * Private and never called, so Analytics has no instances; its members are all static.
     */
    private Analytics() {
    }

    /** The event with the screen or dialog it came from. */
    static void send(String event, String source) {
        // A new Bundle per call keeps the source of one event from leaking into the next.
        Bundle params = new Bundle();
        // The only parameter set anywhere here; for example, trackCallSupport with source "x" logs
        // call_support carrying source=x.
        params.putString("source", source);
        // FirebaseAnalytics.getInstance returns Firebase's shared instance, so looking it up on
        // every event does not create a new client; the context comes from AppBase.getAppCtx().
        FirebaseAnalytics.getInstance(AppBase.getAppCtx()).logEvent(event, params);
    }

    /**
     * Both send forms are package-private, so other classes in package unnamed can log any event
     * name directly, bypassing the Events methods and their fixed names.
     */
    static void send(String event) {
        // Passing null instead of a Bundle means the event is logged with no parameters of its
        // own.
        FirebaseAnalytics.getInstance(AppBase.getAppCtx()).logEvent(event, (Bundle) null);
    }

    /**
     * These three trackers live on Analytics itself rather than on Events, so callers reach them
     * without any Events field; they still go through the same parameterless send.
     */
    public static void trackDownloadFlow() {
        send("download_flow");
    }

    public static void trackEmailEdit() {
        send("email_edit");
    }

    /**
     * Like the two above, this sends no source; callers cannot add parameters through these static
     * methods.
     */
    public static void trackOfflineMaps() {
        send("offline_maps");
    }

    /**
     * Has only methods whose bodies each make one send call. Most event names are the method name
     * in lower snake_case, e.g. addViaPointClicked logs add_via_point_clicked; the exceptions are
     * noted where they start.
     */
    public static final class Events {

        /**
         * Logs on every call; repeated calls log repeated events, as nothing here deduplicates.
         */
        public void acceptPreferencesClicked() {
            send("accept_preferences_clicked");
        }

        public void addViaPointClicked() {
            send("add_via_point_clicked");
        }

        /**
         * chainage, mtf and ttd each have their own control-replaced event, so the three
         * replacements are counted separately rather than under one name with a parameter.
         */
        public void chainageControlReplaced() {
            send("chainage_control_replaced");
        }

        /**
         * confirm_clicked is a different event from on_confirm_clicked sent by onConfirmClicked
         * below; the same split exists for delete_clicked and on_delete_clicked, so the paired
         * methods are not interchangeable.
         */
        public void confirmClicked() {
            send("confirm_clicked");
        }

        public void deleteClicked() {
            send("delete_clicked");
        }

        public void demoClicked() {
            send("demo_clicked");
        }

        public void departureClicked() {
            send("departure_clicked");
        }

        /**
         * Storage choice events: device memory and SD card each have a chosen and a no-space
         * event, and the SD card alone has a not-writable event.
         */
        public void deviceMemoryChosen() {
            send("device_memory_chosen");
        }

        public void deviceMemoryNoSpaceClicked() {
            send("device_memory_no_space_clicked");
        }

        /**
         * The continue answers are separate from download_retry_cancelled,
         * download_retry_confirmed and download_list_confirmed, so each download dialog keeps its
         * own counts.
         */
        public void downloadContinueCancelled() {
            send("download_continue_cancelled");
        }

        public void downloadContinueConfirmed() {
            send("download_continue_confirmed");
        }

        public void downloadListConfirmed() {
            send("download_list_confirmed");
        }

        public void filterApplied() {
            send("filter_applied");
        }

        public void filterRecalculateSelected() {
            send("filter_recalculate_selected");
        }

        /**
         * Grid and list selections come in mirrored pairs, e.g. grid_events_selected and
         * list_events_selected, each a distinct name rather than one event with the layout as a
         * parameter.
         */
        public void gridEventsSelected() {
            send("grid_events_selected");
        }

        public void gridStatisticListSelected() {
            send("grid_statistic_list_selected");
        }

        public void historyClicked() {
            send("history_clicked");
        }

        public void listEventsSelected() {
            send("list_events_selected");
        }

        public void listStatisticGridSelected() {
            send("list_statistic_grid_selected");
        }

        /**
         * log_add_to_favorites is not the same event as track_add_favorites or
         * track_add_favorite_clicked below; the log_ prefix is part of the logged name.
         */
        public void logAddToFavorites() {
            send("log_add_to_favorites");
        }

        public void logCancelCopy() {
            send("log_cancel_copy");
        }

        public void logChangeFileName() {
            send("log_change_file_name");
        }

        public void logErrorDialog() {
            send("log_error_dialog");
        }

        public void logItemClick() {
            send("log_item_click");
        }

        public void logLoginDialog() {
            send("log_login_dialog");
        }

        public void logPinDialog() {
            send("log_pin_dialog");
        }

        public void logRemoveFromDisk() {
            send("log_remove_from_disk");
        }

        public void logRemoveFromFavorites() {
            send("log_remove_from_favorites");
        }

        public void logRenameDialog() {
            send("log_rename_dialog");
        }

        public void logRetryCopy() {
            send("log_retry_copy");
        }

        /**
         * The select and swipe events name the target list inside the event name, e.g.
         * log_swipe_to_history, so favorites, history and targeo are counted apart.
         */
        public void logSelectAllHistory() {
            send("log_select_all_history");
        }

        public void logSelectFavorites() {
            send("log_select_favorites");
        }

        public void logSelectTargeo() {
            send("log_select_targeo");
        }

        public void logShare() {
            send("log_share");
        }

        public void logShareDialog() {
            send("log_share_dialog");
        }

        public void logSwipeToFavorites() {
            send("log_swipe_to_favorites");
        }

        public void logSwipeToHistory() {
            send("log_swipe_to_history");
        }

        public void logSwipeToTargeo() {
            send("log_swipe_to_targeo");
        }

        /**
         * This name is spelled canceled with one l, while names such as
         * download_continue_cancelled use two; queries have to match each spelling exactly.
         */
        public void logUpdateCanceled() {
            send("log_update_canceled");
        }

        public void logUpdateComplete() {
            send("log_update_complete");
        }

        public void logWrongTimeCancel() {
            send("log_wrong_time_cancel");
        }

        public void logWrongTimeConfirm() {
            send("log_wrong_time_confirm");
        }

        public void mtfControlReplaced() {
            send("mtf_control_replaced");
        }

        /**
         * on_activation_failed carries no reason or error code; only the number of failures
         * reaches analytics.
         */
        public void onActivationFailed() {
            send("on_activation_failed");
        }

        public void onCancelClicked() {
            send("on_cancel_clicked");
        }

        public void onConfirmClicked() {
            send("on_confirm_clicked");
        }

        /**
         * on_connected and on_not_connected are two events rather than one with a flag, so the
         * outcome is read from which name was logged.
         */
        public void onConnected() {
            send("on_connected");
        }

        public void onDeleteClicked() {
            send("on_delete_clicked");
        }

        public void onMicCloseClicked() {
            send("on_mic_close_clicked");
        }

        public void onNotConnected() {
            send("on_not_connected");
        }

        public void onPlaceSelected() {
            send("on_place_selected");
        }

        public void onSettingsClicked() {
            send("on_settings_clicked");
        }

        /**
         * Accepted, confirmed and declined are three separate update events, and
         * pass_time_to_update further down is a fourth.
         */
        public void onUpdateAccepted() {
            send("on_update_accepted");
        }

        public void onUpdateConfirmed() {
            send("on_update_confirmed");
        }

        public void onUpdateDeclined() {
            send("on_update_declined");
        }

        /**
         * on_voice_search_clicked, on_web_microphone_clicked and on_mic_close_clicked are three
         * separate names.
         */
        public void onVoiceSearchClicked() {
            send("on_voice_search_clicked");
        }

        public void onWarningsReset() {
            send("on_warnings_reset");
        }

        public void onWebMicrophoneClicked() {
            send("on_web_microphone_clicked");
        }

        public void pilotExpandToggled() {
            send("pilot_expand_toggled");
        }

        public void reverseClicked() {
            send("reverse_clicked");
        }

        public void routeTypeClicked() {
            send("route_type_clicked");
        }

        public void saveClicked() {
            send("save_clicked");
        }

        /**
         * sd_card_chosen pairs with device_memory_chosen above; the storage target is part of the
         * event name.
         */
        public void sdCardChosen() {
            send("sd_card_chosen");
        }

        public void sdCardNoSpaceClicked() {
            send("sd_card_no_space_clicked");
        }

        public void sdCardNotWritableClicked() {
            send("sd_card_not_writable_clicked");
        }

        public void sendEmailEvent() {
            send("send_email_event");
        }

        public void startPointClicked() {
            send("start_point_clicked");
        }

        /**
         * start_point_clicked, stop_point_clicked, via_point_clicked and add_via_point_clicked are
         * four separate events.
         */
        public void stopPointClicked() {
            send("stop_point_clicked");
        }

        public void summaryClicked() {
            send("summary_clicked");
        }

        /**
         * Favorite events differ only slightly in name: track_add_favorite_clicked,
         * track_add_favorites, track_favorite_clicked and track_favorite_selected are four
         * separate events.
         */
        public void trackAddFavoriteClicked() {
            send("track_add_favorite_clicked");
        }

        public void trackAddFavorites() {
            send("track_add_favorites");
        }

        public void trackAddPoi() {
            send("track_add_poi");
        }

        public void trackAddressSelected() {
            send("track_address_selected");
        }

        public void trackAutoConfirm() {
            send("track_auto_confirm");
        }

        public void trackCancel() {
            send("track_cancel");
        }

        public void trackCancelMenu() {
            send("track_cancel_menu");
        }

        public void trackConfigOpenDisplay() {
            send("track_config_open_display");
        }

        public void trackConfigOpenWarning() {
            send("track_config_open_warning");
        }

        public void trackDemoSend() {
            send("track_demo_send");
        }

        public void trackDemoSkip() {
            send("track_demo_skip");
        }

        public void trackDeselectAllDisplay() {
            send("track_deselect_all_display");
        }

        public void trackDeselectAllWarning() {
            send("track_deselect_all_warning");
        }

        public void trackDetailsClicked() {
            send("track_details_clicked");
        }

        public void trackDoNothing() {
            send("track_do_nothing");
        }

        public void trackDownloadCancel() {
            send("track_download_cancel");
        }

        /**
         * track_download_confirm and track_download_confirmed are distinct names; the final
         * letters are the only thing separating their counts.
         */
        public void trackDownloadConfirm() {
            send("track_download_confirm");
        }

        public void trackDownloadConfirmed() {
            send("track_download_confirmed");
        }

        public void trackEventClick() {
            send("track_event_click");
        }

        public void trackFavoriteClicked() {
            send("track_favorite_clicked");
        }

        public void trackFavoriteSelected() {
            send("track_favorite_selected");
        }

        public void trackFilterClick() {
            send("track_filter_click");
        }

        public void trackFloatFlagClick() {
            send("track_float_flag_click");
        }

        public void trackGpsSelected() {
            send("track_gps_selected");
        }

        public void trackGridSelected() {
            send("track_grid_selected");
        }

        public void trackItemClick() {
            send("track_item_click");
        }

        /**
         * Display and warning variants come in pairs (item click, select all, deselect all, config
         * open, scale dialog), each logging its own name.
         */
        public void trackItemClickDisplay() {
            send("track_item_click_display");
        }

        public void trackItemClickWarning() {
            send("track_item_click_warning");
        }

        public void trackLicenseBuy() {
            send("track_license_buy");
        }

        public void trackLicenseClicked() {
            send("track_license_clicked");
        }

        public void trackLicenseConfirm() {
            send("track_license_confirm");
        }

        public void trackListSelected() {
            send("track_list_selected");
        }

        public void trackManualConfirm() {
            send("track_manual_confirm");
        }

        public void trackMissingFilesCancelled() {
            send("track_missing_files_cancelled");
        }

        public void trackMissingFilesConfirmed() {
            send("track_missing_files_confirmed");
        }

        public void trackNewUpdateCancelled() {
            send("track_new_update_cancelled");
        }

        public void trackNewUpdateConfirmed() {
            send("track_new_update_confirmed");
        }

        public void trackNotesOpened() {
            send("track_notes_opened");
        }

        public void trackOutdatedCancel() {
            send("track_outdated_cancel");
        }

        public void trackOutdatedConfirm() {
            send("track_outdated_confirm");
        }

        public void trackPauseClick() {
            send("track_pause_click");
        }

        public void trackPoiSelected() {
            send("track_poi_selected");
        }

        public void trackRecalcCancel() {
            send("track_recalc_cancel");
        }

        public void trackRecalcConfirm() {
            send("track_recalc_confirm");
        }

        public void trackRecalculate() {
            send("track_recalculate");
        }

        public void trackRecentLocationClicked() {
            send("track_recent_location_clicked");
        }

        public void trackRefreshClick() {
            send("track_refresh_click");
        }

        /**
         * Three retry events exist here, track_retry, track_retry_click and track_retry_download,
         * besides download_retry_confirmed and download_retry_cancelled.
         */
        public void trackRetry() {
            send("track_retry");
        }

        public void trackRetryClick() {
            send("track_retry_click");
        }

        public void trackRetryDownload() {
            send("track_retry_download");
        }

        public void trackScaleDialogDisplay() {
            send("track_scale_dialog_display");
        }

        public void trackScaleDialogWarning() {
            send("track_scale_dialog_warning");
        }

        public void trackScaleFlagClick() {
            send("track_scale_flag_click");
        }

        public void trackSearchClicked() {
            send("track_search_clicked");
        }

        public void trackSelectAddress() {
            send("track_select_address");
        }

        public void trackSelectAllDisplay() {
            send("track_select_all_display");
        }

        public void trackSelectAllWarning() {
            send("track_select_all_warning");
        }

        /**
         * track_select_gps_coords and track_gps_selected are separate, as are track_select_poi and
         * track_poi_selected, and track_select_address and track_address_selected.
         */
        public void trackSelectGpsCoords() {
            send("track_select_gps_coords");
        }

        public void trackSelectPoi() {
            send("track_select_poi");
        }

        public void trackSelectRecentLocation() {
            send("track_select_recent_location");
        }

        public void trackShortFlagClick() {
            send("track_short_flag_click");
        }

        public void trackShowEndOnMapClick() {
            send("track_show_end_on_map_click");
        }

        public void trackShowMap() {
            send("track_show_map");
        }

        public void trackShowOnMapClick() {
            send("track_show_on_map_click");
        }

        public void trackShowPointInfoClick() {
            send("track_show_point_info_click");
        }

        public void trackShowSettings() {
            send("track_show_settings");
        }

        /**
         * Enabling and disabling speed cams log two different names instead of one event with a
         * state parameter.
         */
        public void trackSpeedCamsDisable() {
            send("track_speed_cams_disable");
        }

        public void trackSpeedCamsEnable() {
            send("track_speed_cams_enable");
        }

        public void trackStartClick() {
            send("track_start_click");
        }

        public void trackStorageMapConfirmed() {
            send("track_storage_map_confirmed");
        }

        public void trackStrictFlagClick() {
            send("track_strict_flag_click");
        }

        public void trackSyncClick() {
            send("track_sync_click");
        }

        public void trackWelcomeConfirm() {
            send("track_welcome_confirm");
        }

        public void ttdControlReplaced() {
            send("ttd_control_replaced");
        }

        public void viaPointClicked() {
            send("via_point_clicked");
        }

        /**
         * One event for each ordered pair of the five names general, gps, map, route and sound, 20
         * in all, so generalToGps and gpsToGeneral log different names.
         */
        public void generalToGps() {
            send("general_to_gps");
        }

        public void generalToMap() {
            send("general_to_map");
        }

        public void generalToRoute() {
            send("general_to_route");
        }

        public void generalToSound() {
            send("general_to_sound");
        }

        public void gpsToGeneral() {
            send("gps_to_general");
        }

        public void gpsToMap() {
            send("gps_to_map");
        }

        public void gpsToRoute() {
            send("gps_to_route");
        }

        public void gpsToSound() {
            send("gps_to_sound");
        }

        /**
         * These log_ events follow the plain snake_case rule; the prefix stays in the logged name.
         */
        public void logNoteSent() {
            send("log_note_sent");
        }

        public void logOnlineMapInfoConfirmed() {
            send("log_online_map_info_confirmed");
        }

        public void logRegistrationCancelled() {
            send("log_registration_cancelled");
        }

        public void logRegistrationConfirmed() {
            send("log_registration_confirmed");
        }

        public void mapToGeneral() {
            send("map_to_general");
        }

        public void mapToGps() {
            send("map_to_gps");
        }

        public void mapToRoute() {
            send("map_to_route");
        }

        public void mapToSound() {
            send("map_to_sound");
        }

        public void routeToGeneral() {
            send("route_to_general");
        }

        public void routeToGps() {
            send("route_to_gps");
        }

        public void routeToMap() {
            send("route_to_map");
        }

        public void routeToSound() {
            send("route_to_sound");
        }

        public void soundToGeneral() {
            send("sound_to_general");
        }

        public void soundToGps() {
            send("sound_to_gps");
        }

        public void soundToMap() {
            send("sound_to_map");
        }

        public void soundToRoute() {
            send("sound_to_route");
        }

        /**
         * From here down, the track methods drop their prefix: track3DHorizon logs 3d_horizon and
         * trackAboutClick logs about_click, so searching for track_ finds none of them.
         */
        public void track3DHorizon() {
            send("3d_horizon");
        }

        public void track3DSlope() {
            send("3d_slope");
        }

        public void trackAboutClick() {
            send("about_click");
        }

        public void trackActiveCommandsChanged() {
            send("active_commands_changed");
        }

        public void trackAfterCreatingRoute() {
            send("after_creating_route");
        }

        public void trackAutoDeleteWhenFinishReached() {
            send("auto_delete_when_finish_reached");
        }

        public void trackAutoRadarClick() {
            send("auto_radar_click");
        }

        public void trackAutoSortOnInsert() {
            send("auto_sort_on_insert");
        }

        public void trackAutostartChanged() {
            send("autostart_changed");
        }

        /**
         * Option events such as avoid_road and avoid_road_categories log that an option was
         * touched, not its new value, since no parameter is sent.
         */
        public void trackAvoidCrossBorders() {
            send("avoid_cross_borders");
        }

        public void trackAvoidReverse() {
            send("avoid_reverse");
        }

        public void trackAvoidRoad() {
            send("avoid_road");
        }

        public void trackAvoidRoadCategories() {
            send("avoid_road_categories");
        }

        /**
         * Ten methods, this one and nine below, take a source and use the two-argument send; every
         * other method logs no parameters.
         */
        public void trackBaseAskLater(String source) {
            send("base_ask_later", source);
        }

        public void trackBaseNoAnswer(String source) {
            send("base_no_answer", source);
        }

        public void trackBuildingHeight() {
            send("building_height");
        }

        public void trackCallSupport(String source) {
            send("call_support", source);
        }

        public void trackColorModeClick() {
            send("color_mode_click");
        }

        public void trackControlVolumeChanged() {
            send("control_volume_changed");
        }

        public void trackControlVolumeSpeedChanged() {
            send("control_volume_speed_changed");
        }

        public void trackCoordSetupConfirm() {
            send("coord_setup_confirm");
        }

        public void trackCoordsConfirm() {
            send("coords_confirm");
        }

        /**
         * day_colors and night_colors are two names, so the chosen scheme is read from the event
         * name.
         */
        public void trackDayColors() {
            send("day_colors");
        }

        public void trackDescribeProblem(String source) {
            send("describe_problem", source);
        }

        /**
         * download_retry_cancelled and download_retry_confirmed sit beside the download_continue
         * pair above as separate events.
         */
        public void trackDownloadRetryCancelled() {
            send("download_retry_cancelled");
        }

        public void trackDownloadRetryConfirmed() {
            send("download_retry_confirmed");
        }

        public void trackEditLatitude() {
            send("edit_latitude");
        }

        public void trackEditLongitude() {
            send("edit_longitude");
        }

        public void trackEta() {
            send("eta");
        }

        public void trackHideInDistance() {
            send("hide_in_distance");
        }

        public void trackIgnoreDeviationsChanged() {
            send("ignore_deviations_changed");
        }

        public void trackLabelsSize() {
            send("labels_size");
        }

        public void trackLatencyDelayChanged() {
            send("latency_delay_changed");
        }

        public void trackLectorChanged() {
            send("lector_changed");
        }

        public void trackMapAuto() {
            send("map_auto");
        }

        public void trackMapScale() {
            send("map_scale");
        }

        /**
         * min_speed_changed and max_speed_changed are separate from volume_at_min_speed_changed,
         * volume_at_max_speed_changed and control_volume_speed_changed.
         */
        public void trackMaxSpeedChanged() {
            send("max_speed_changed");
        }

        public void trackMinSpeedChanged() {
            send("min_speed_changed");
        }

        public void trackNativeGpsChanged() {
            send("native_gps_changed");
        }

        public void trackNavigatorClick() {
            send("navigator_click");
        }

        public void trackNightColors() {
            send("night_colors");
        }

        /**
         * The no_ and yes_ answers carry the asking screen as source, so one name covers the same
         * answer on every screen that asks.
         */
        public void trackNoAskLater(String source) {
            send("no_ask_later", source);
        }

        public void trackNoNoAnswer(String source) {
            send("no_no_answer", source);
        }

        public void trackNoNotNow(String source) {
            send("no_not_now", source);
        }

        public void trackOutlineThickness() {
            send("outline_thickness");
        }

        public void trackRateAccepted(String source) {
            send("rate_accepted", source);
        }

        public void trackRemovalStrategy() {
            send("removal_strategy");
        }

        /**
         * remove_disk_cancelled and remove_disk_confirmed are separate from log_remove_from_disk
         * above.
         */
        public void trackRemoveDiskCancelled() {
            send("remove_disk_cancelled");
        }

        public void trackRemoveDiskConfirmed() {
            send("remove_disk_confirmed");
        }

        public void trackRoadBlockClick() {
            send("road_block_click");
        }

        public void trackRotateClick() {
            send("rotate_click");
        }

        public void trackRouteParameters() {
            send("route_parameters");
        }

        public void trackShowElements() {
            send("show_elements");
        }

        public void trackSleepModeClick() {
            send("sleep_mode_click");
        }

        public void trackSoundsClick() {
            send("sounds_click");
        }

        public void trackSoundsWhileCallingClick() {
            send("sounds_while_calling_click");
        }

        public void trackSpeedLimitExceededChanged() {
            send("speed_limit_exceeded_changed");
        }

        public void trackTraceClick() {
            send("trace_click");
        }

        /**
         * traffic_click and traffic_live_drive are separate events; neither carries the new state.
         */
        public void trackTrafficClick() {
            send("traffic_click");
        }

        public void trackTrafficLiveDrive() {
            send("traffic_live_drive");
        }

        /**
         * vehicle_data carries no parameters, so none of the entered vehicle values reach
         * analytics.
         */
        public void trackVehicleData() {
            send("vehicle_data");
        }

        public void trackVolumeAtMaxSpeedChanged() {
            send("volume_at_max_speed_changed");
        }

        public void trackVolumeAtMinSpeedChanged() {
            send("volume_at_min_speed_changed");
        }

        public void trackWidenedRoad() {
            send("widened_road");
        }

        /**
         * yes_ask_later and yes_declined mirror no_ask_later above; the answer word leads the
         * name.
         */
        public void trackYesAskLater(String source) {
            send("yes_ask_later", source);
        }

        public void trackYesDeclined(String source) {
            send("yes_declined", source);
        }

        /** The former AppRouteHolder events (search back, sound-off dialog, nightly update). */
        public void resetRoute() {
            // Logs reset_route with no parameters; nothing here touches a route.
            send("reset_route");
        }

        public void openSoundSettings() {
            send("open_sound_settings");
        }

        /**
         * go_back carries no source, so it cannot tell which screen was left.
         */
        public void goBack() {
            send("go_back");
        }

        public void finishDialog() {
            send("finish_dialog");
        }

        /**
         * Breaks the on_ pattern: it logs pass_time_to_update, not on_pass_time_to_update.
         */
        public void onPassTimeToUpdate() {
            send("pass_time_to_update");
        }
    }
}
