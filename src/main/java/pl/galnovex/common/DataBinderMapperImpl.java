/*
 * Turns an inflated Android view and its layout resource id into the ViewDataBinding class written
 * for that layout, and turns a root view's tag string back into its layout id. Two static tables
 * are filled once when the class loads: layoutCodes maps R.layout ids to small codes, and tagIds
 * maps tag strings to R.layout ids. getDataBinder turns the layout id into a code and reads the
 * view's tag, then hands both to one of two switch methods split by code range. Each case matches
 * the tag exactly against the folder variants of its layout, such as layout-land, and builds the
 * binding. collectDependencies lists three further mappers, and convertBrIdToString knows only id
 * 0.
 */
package pl.galnovex.common;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import pl.galnovex.automapa.R;

import unnamed.ActivityStoreBinding;
import unnamed.ActivityStoreHuaweiProductItemBinding;
import unnamed.ActivityRegulationBinding;
import unnamed.ActivityOnlineInstantUpdateBinding;
import unnamed.ActivitySubscriptionBinding;
import unnamed.AboutLayoutBinding;
import unnamed.AboutScreenBinding;
import unnamed.ArDistanceBinding;
import unnamed.ArOverlayBinding;
import unnamed.ActionBindingImpl;
import unnamed.ActionButtonBinding;
import unnamed.BindableRow;
import unnamed.BottomNavigationBinding;
import unnamed.ButtonBindingImpl;
import unnamed.ButtonRowBinding;
import unnamed.CheckableItemBindingImpl;
import unnamed.ClickableItemBinding;
import unnamed.ConstraintBinding;
import unnamed.ConstraintViewHolder;
import unnamed.ContentBindingImpl;
import androidx.databinding.DataBinderMapper;
import unnamed.DataBindingHolder;
import unnamed.DataBindingImpl;
import unnamed.DashboardBinding;
import unnamed.DashboardDataBinding;
import unnamed.DashboardItemBinding;
import unnamed.DetailViewBinding2;
import unnamed.DetourButtonBinding;
import unnamed.DetourButtonBinding2;
import unnamed.DetourListBinding;
import unnamed.DetourMessageLandBinding;
import unnamed.DetourOptionsBinding;
import unnamed.DetourPanelBinding;
import unnamed.DetourPanelBinding2;
import unnamed.DetoursBinding;
import unnamed.LocationPermissionBindingImpl;
import unnamed.DialogIgnoreBatteryOptimizationPermissionBinding;
import unnamed.DialogMapDataUpdateBinding;
import unnamed.BatteryPermissionBindingImpl;
import unnamed.DownloadFragmentBinding;
import unnamed.DownloadSummaryBinding;
import unnamed.FilterDialogBinding;
import unnamed.FixingBoardBinding;
import unnamed.HuaweiIdLoginBinding;
import unnamed.LeftPanelBinding;
import unnamed.LicenseStatusBinding;
import unnamed.LocationInfoBinding;
import unnamed.LocationPanelBinding;
import unnamed.LogoBannerBinding;
import unnamed.LogoScreenBinding;
import unnamed.ManeuverPanelBinding;
import unnamed.MaterialButtonBinding;
import unnamed.NavigationDashboardBinding;
import unnamed.NavigationLaneAssistantRoadBinding;
import unnamed.NavigationOptionsBarBinding;
import unnamed.NavigationOverlayButtonsBinding;
import unnamed.NavigationPanelBinding;
import unnamed.NextManeuversBinding;
import unnamed.OptionsItemClickableOneLineBinding;
import unnamed.OptionsItemsBinding;
import unnamed.OptionsPanelBinding;
import unnamed.OptionsTitleBinding;
import unnamed.PayButtonBindingImpl;
import unnamed.PipNavigationBinding;
import unnamed.PlaceSelectionBinding;
import unnamed.PlaceSelectionPanelBinding;
import unnamed.PointOptionsBarBinding;
import unnamed.PriceLabelBinding;
import unnamed.RouteBoardBinding;
import unnamed.RouteDialogBinding;
import unnamed.RouteSoundItemBinding;
import unnamed.RouteStatsBinding;
import unnamed.RouteSummaryBinding;
import unnamed.RoutePointSummaryStatisticsBinding;
import unnamed.RowStatsBinding;
import unnamed.ScrollCardBinding;
import unnamed.ScrollBindingImpl;
import unnamed.ScrollLayoutBinding;
import unnamed.ScrollLayoutBinding2;
import unnamed.ScrollViewBinding;
import unnamed.SearchItemBinding;
import unnamed.SearchPanelBinding;
import unnamed.SectionControlCameraOverlayBinding;
import unnamed.SettingsHeaderBinding;
import unnamed.SettingsItemBinding;
import unnamed.SettingsToolbarBinding;
import unnamed.SpeedLimitBinding3;
import unnamed.SubscriptionListBinding;
import unnamed.SwitchPanelBinding;
import unnamed.ViewBinder;
import unnamed.ViewBindingImpl;
import unnamed.ViewBindingImpl2;
import unnamed.ViewBindingImpl3;
import unnamed.ViewStateBinding;
import unnamed.WindowHeaderBinding;
import unnamed.ListMaterialBinding;
import unnamed.NavigationDashboardBinding3;
import unnamed.SignInBindingImpl;
import unnamed.ListItemBinding2;
import unnamed.NavigationLaneAssistantBinding;
import unnamed.BoardProgressBinding2;
import unnamed.ActivityDownloadRetryBinding;
import unnamed.ActivityBuyBinding;
import unnamed.SearchBinding;
import unnamed.ActivityDownloadMapsBinding;
import unnamed.WelcomeOnlineActivityBinding;

/**
 * The class has no instance fields, so every instance gives the same answers. Each lookup reads
 * the two static tables, which are written only inside the static initializers, before any method
 * of the class can run. Because nothing is kept per call, the methods can be called in any order
 * and any number of times.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps each R.layout id of this module to a dense code from 1 to 95. SparseIntArray.get
     * returns 0 for a key it does not hold. That is why no layout uses code 0 and why callers test
     * for a code above 0. The initial capacity of 95 equals the number of entries put below.
     */
    public static final SparseIntArray layoutCodes = new SparseIntArray(95);
    
    static {
        // Each code here must have a matching case label in the group method its number selects: 1
        // to 50 in createLayoutBindingGroupOne, 51 to 95 in createLayoutBindingGroupTwo. A code
        // with no case falls through to a null return instead of a binding.
        layoutCodes.put(R.layout.activity_divi, 1);
        // Each code below is one more than the one before it. So no two layouts share a code, none
        // is 0, and the largest code equals the number of entries.
        layoutCodes.put(R.layout.activity_download, 2);
        layoutCodes.put(R.layout.activity_hwid_request, 3);
        layoutCodes.put(R.layout.activity_license_promotion, 4);
        layoutCodes.put(R.layout.activity_mapfeedback, 5);
        layoutCodes.put(R.layout.activity_online_instant_update, 6);
        layoutCodes.put(R.layout.activity_play_phone_number, 7);
        layoutCodes.put(R.layout.activity_regulation, 8);
        layoutCodes.put(R.layout.activity_splash, 9);
        layoutCodes.put(R.layout.activity_store, 10);
        layoutCodes.put(R.layout.activity_store_huawei_panel, 11);
        layoutCodes.put(R.layout.activity_store_huawei_product_item, 12);
        layoutCodes.put(R.layout.autoradar_confirm_view, 13);
        layoutCodes.put(R.layout.debug_console_overlay, 14);
        layoutCodes.put(R.layout.detour, 15);
        layoutCodes.put(R.layout.detour_button, 16);
        layoutCodes.put(R.layout.detour_message, 17);
        layoutCodes.put(R.layout.detour_remove_panel, 18);
        layoutCodes.put(R.layout.detour_six_buttons_panel, 19);
        layoutCodes.put(R.layout.detour_three_buttons_panel, 20);
        layoutCodes.put(R.layout.dialog_access_background_location_permission, 21);
        layoutCodes.put(R.layout.dialog_am_alert, 22);
        layoutCodes.put(R.layout.dialog_am_alert_deprecated, 23);
        layoutCodes.put(R.layout.dialog_device_for_download, 24);
        layoutCodes.put(R.layout.dialog_disable_mobile_abonament, 25);
        layoutCodes.put(R.layout.dialog_ignore_battery_optimization_permission, 26);
        layoutCodes.put(R.layout.dialog_map_data_update, 27);
        layoutCodes.put(R.layout.dialog_nightly_update_error, 28);
        layoutCodes.put(R.layout.dialog_nightly_update_success, 29);
        layoutCodes.put(R.layout.dialog_permissions, 30);
        layoutCodes.put(R.layout.dialog_permissions_accessibility, 31);
        layoutCodes.put(R.layout.dialog_permissions_microphone, 32);
        layoutCodes.put(R.layout.dialog_permissions_optional, 33);
        layoutCodes.put(R.layout.dialog_permissions_post_notifications, 34);
        layoutCodes.put(R.layout.dialog_permissions_read_phone_state, 35);
        layoutCodes.put(R.layout.dialog_permissions_system_alert_window, 36);
        layoutCodes.put(R.layout.dialog_remove_via, 37);
        layoutCodes.put(R.layout.download_header, 38);
        layoutCodes.put(R.layout.download_item, 39);
        layoutCodes.put(R.layout.emblem, 40);
        layoutCodes.put(R.layout.filtering_panel_dual_flat, 41);
        layoutCodes.put(R.layout.fixing_board_progress, 42);
        layoutCodes.put(R.layout.lack_of_permissions_ask, 43);
        layoutCodes.put(R.layout.list_material, 44);
        layoutCodes.put(R.layout.map_cloud_local_data, 45);
        layoutCodes.put(R.layout.map_cloud_merge_conflict, 46);
        layoutCodes.put(R.layout.message_belt, 47);
        layoutCodes.put(R.layout.navigation, 48);
        layoutCodes.put(R.layout.navigation_current_location, 49);
        layoutCodes.put(R.layout.navigation_current_location_shadow, 50);
        layoutCodes.put(R.layout.navigation_dashboard, 51);
        layoutCodes.put(R.layout.navigation_lane_assistant, 52);
        layoutCodes.put(R.layout.navigation_lane_assistant_road, 53);
        layoutCodes.put(R.layout.navigation_next_maneuver_stripe, 54);
        layoutCodes.put(R.layout.navigation_next_maneuvers, 55);
        layoutCodes.put(R.layout.navigation_overlay_buttons, 56);
        layoutCodes.put(R.layout.navigation_pip_views, 57);
        layoutCodes.put(R.layout.navigation_point_options_bar, 58);
        layoutCodes.put(R.layout.navigation_scale, 59);
        layoutCodes.put(R.layout.navigation_speed_limit, 60);
        layoutCodes.put(R.layout.options_item_clickable_one_line, 61);
        layoutCodes.put(R.layout.options_item_clickable_two_lines, 62);
        layoutCodes.put(R.layout.options_item_clickable_two_lines_with_items_new, 63);
        layoutCodes.put(R.layout.options_item_clickable_two_lines_with_value, 64);
        layoutCodes.put(R.layout.options_title, 65);
        layoutCodes.put(R.layout.pilot_dashboard, 66);
        layoutCodes.put(R.layout.place_selection, 67);
        layoutCodes.put(R.layout.place_selection_bottom_navigation_panel, 68);
        layoutCodes.put(R.layout.place_selection_confirm_button, 69);
        layoutCodes.put(R.layout.place_selection_down_panel_legacy, 70);
        layoutCodes.put(R.layout.place_selection_header, 71);
        layoutCodes.put(R.layout.place_selection_selectors, 72);
        layoutCodes.put(R.layout.place_selection_show_button, 73);
        layoutCodes.put(R.layout.poi_main, 74);
        layoutCodes.put(R.layout.point_options_bar_menu, 75);
        layoutCodes.put(R.layout.purchase_item, 76);
        layoutCodes.put(R.layout.route_calculation_board_progress, 77);
        layoutCodes.put(R.layout.route_point_summary, 78);
        layoutCodes.put(R.layout.route_point_summary_action_buttons, 79);
        layoutCodes.put(R.layout.route_point_summary_buttons, 80);
        layoutCodes.put(R.layout.route_point_summary_statistics, 81);
        layoutCodes.put(R.layout.route_point_summary_target_description, 82);
        layoutCodes.put(R.layout.route_summary_button_ok, 83);
        layoutCodes.put(R.layout.section_control_camera_overlay, 84);
        layoutCodes.put(R.layout.settings, 85);
        layoutCodes.put(R.layout.settings_details, 86);
        layoutCodes.put(R.layout.settings_details_item, 87);
        layoutCodes.put(R.layout.settings_input_dialog, 88);
        layoutCodes.put(R.layout.slideshow_item, 89);
        layoutCodes.put(R.layout.window_header, 90);
        // The entries from 91 on break the alphabetical order of the earlier ones. The codes only
        // have to be distinct, above 0 and matched by a case in the right group method, so their
        // order in this block has no effect on any lookup.
        layoutCodes.put(R.layout.activity_download_retry_alert, 91);
        layoutCodes.put(R.layout.activity_buy, 92);
        layoutCodes.put(R.layout.activity_search, 93);
        layoutCodes.put(R.layout.activity_download_maps, 94);
        // To add a layout, put it here with code 96. Then add case 96 to
        // createLayoutBindingGroupTwo, since (96 - 1) / 50 = 1, and add a tagIds key for each of
        // its tag variants. Code 101 would need a third group method, because (101 - 1) / 50 = 2
        // has no case in getDataBinder.
        layoutCodes.put(R.layout.welcome_online_activity, 95);
    }


    /**
     * Builds the binding for codes 1 to 50. The code picks the layout, and the tag then picks the
     * binding class. Each if compares the whole tag string with equals, so an exact match returns
     * a new binding built from component and view. Any other tag, null included, reaches the
     * throw, whose message carries the tag. A code outside 1 to 50 matches no case and returns
     * null. For example, code 9 with tag "layout-land/activity_splash_0" fails the first test,
     * passes the second and returns an AboutLayoutBinding.
     */
    public final ViewDataBinding createLayoutBindingGroupOne(DataBindingComponent component, View view, int internalId, Object tag) {
        // No case falls through into the next, because each one ends in either a return or a
        // throw. So the order of the cases has no effect on the result, and a new case can go
        // anywhere in this switch.
        switch(internalId) {
            case  1:
                // The string literal is the receiver of equals. A tag that is null or not a String
                // simply fails the test and goes on to the throw, with no NullPointerException.
                if ("layout/activity_divi_0".equals(tag)) {
                    return new ActivitySubscriptionBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_divi is invalid. Received: " + tag);
            case  2:
                if ("layout/activity_download_0".equals(tag)) {
                    return new DownloadFragmentBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_download is invalid. Received: " + tag);
            // Code 3 is the first layout here with two accepted tags. The default-folder tag is
            // tested first, but both tests are exact string matches, so at most one of them can
            // succeed.
            case  3:
                if ("layout/activity_hwid_request_0".equals(tag)) {
                    return new SignInBindingImpl(component, view);
                }
                // The second tag covers the landscape copy of the layout. Every tag accepted here
                // must also be a key in tagIds, or getLayoutId would return 0 for a view carrying
                // it.
                if ("layout-land/activity_hwid_request_0".equals(tag)) {
                    return new HuaweiIdLoginBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_hwid_request is invalid. Received: " + tag);
            case  4:
                if ("layout/activity_license_promotion_0".equals(tag)) {
                    return new LogoScreenBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_license_promotion is invalid. Received: " + tag);
            case  5:
                if ("layout/activity_mapfeedback_0".equals(tag)) {
                    return new ViewBindingImpl2(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_mapfeedback is invalid. Received: " + tag);
            case  6:
                if ("layout/activity_online_instant_update_0".equals(tag)) {
                    return new ActivityOnlineInstantUpdateBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_online_instant_update is invalid. Received: " + tag);
            case  7:
                if ("layout/activity_play_phone_number_0".equals(tag)) {
                    return new LogoBannerBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_play_phone_number is invalid. Received: " + tag);
            case  8:
                if ("layout/activity_regulation_0".equals(tag)) {
                    return new ActivityRegulationBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_regulation is invalid. Received: " + tag);
            case  9:
                if ("layout/activity_splash_0".equals(tag)) {
                    return new AboutScreenBinding(component, view);
                }
                // The default and landscape variants of activity_splash get different classes,
                // AboutScreenBinding and AboutLayoutBinding. Code that casts the result of
                // getDataBinder for this layout cannot assume one type and has to check which one
                // it got.
                if ("layout-land/activity_splash_0".equals(tag)) {
                    return new AboutLayoutBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
            case  10:
                if ("layout/activity_store_0".equals(tag)) {
                    return new ActivityStoreBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_store is invalid. Received: " + tag);
            case  11:
                if ("layout/activity_store_huawei_panel_0".equals(tag)) {
                    return new SubscriptionListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_store_huawei_panel is invalid. Received: " + tag);
            case  12:
                if ("layout/activity_store_huawei_product_item_0".equals(tag)) {
                    return new ActivityStoreHuaweiProductItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_store_huawei_product_item is invalid. Received: " + tag);
            case  13:
                if ("layout/autoradar_confirm_view_0".equals(tag)) {
                    return new ArDistanceBinding(component, view);
                }
                // As with code 9, the landscape variant of autoradar_confirm_view yields a
                // different class: ArOverlayBinding instead of ArDistanceBinding.
                if ("layout-land/autoradar_confirm_view_0".equals(tag)) {
                    return new ArOverlayBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for autoradar_confirm_view is invalid. Received: " + tag);
            case  14:
                if ("layout/debug_console_overlay_0".equals(tag)) {
                    return new ConstraintBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for debug_console_overlay is invalid. Received: " + tag);
            case  15:
                // Here the landscape tag is tested before the default one, the reverse of code 3.
                // The strings differ, so only one test can pass and the order changes nothing.
                if ("layout-land/detour_0".equals(tag)) {
                    return new DetourPanelBinding2(component, view);
                }
                if ("layout/detour_0".equals(tag)) {
                    return new DetourPanelBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for detour is invalid. Received: " + tag);
            case  16:
                if ("layout/detour_button_0".equals(tag)) {
                    return new DetourButtonBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for detour_button is invalid. Received: " + tag);
            case  17:
                // Only the landscape tag is accepted for detour_message, which matches its single
                // key in tagIds. A view tagged "layout/detour_message_0" would reach the throw
                // below.
                if ("layout-land/detour_message_0".equals(tag)) {
                    return new DetourMessageLandBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for detour_message is invalid. Received: " + tag);
            case  18:
                if ("layout/detour_remove_panel_0".equals(tag)) {
                    return new DetoursBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for detour_remove_panel is invalid. Received: " + tag);
            case  19:
                // Likewise, code 19 accepts only "layout-land/detour_six_buttons_panel_0". Neither
                // this switch nor tagIds has a default-folder variant for this layout.
                if ("layout-land/detour_six_buttons_panel_0".equals(tag)) {
                    return new DetourButtonBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for detour_six_buttons_panel is invalid. Received: " + tag);
            case  20:
                if ("layout/detour_three_buttons_panel_0".equals(tag)) {
                    return new DetourListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for detour_three_buttons_panel is invalid. Received: " + tag);
            case  21:
                if ("layout/dialog_access_background_location_permission_0".equals(tag)) {
                    return new LocationPermissionBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_access_background_location_permission is invalid. Received: " + tag);
            case  22:
                if ("layout/dialog_am_alert_0".equals(tag)) {
                    return new ScrollCardBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_am_alert is invalid. Received: " + tag);
            case  23:
                if ("layout/dialog_am_alert_deprecated_0".equals(tag)) {
                    return new ScrollLayoutBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_am_alert_deprecated is invalid. Received: " + tag);
            case  24:
                if ("layout/dialog_device_for_download_0".equals(tag)) {
                    return new DetailViewBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_device_for_download is invalid. Received: " + tag);
            case  25:
                if ("layout/dialog_disable_mobile_abonament_0".equals(tag)) {
                    return new ButtonRowBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_disable_mobile_abonament is invalid. Received: " + tag);
            case  26:
                if ("layout/dialog_ignore_battery_optimization_permission_0".equals(tag)) {
                    return new DialogIgnoreBatteryOptimizationPermissionBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_ignore_battery_optimization_permission is invalid. Received: " + tag);
            case  27:
                if ("layout/dialog_map_data_update_0".equals(tag)) {
                    return new DialogMapDataUpdateBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_map_data_update is invalid. Received: " + tag);
            case  28:
                if ("layout/dialog_nightly_update_error_0".equals(tag)) {
                    return new RouteSoundItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_nightly_update_error is invalid. Received: " + tag);
            case  29:
                if ("layout/dialog_nightly_update_success_0".equals(tag)) {
                    return new RouteDialogBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_nightly_update_success is invalid. Received: " + tag);
            case  30:
                if ("layout/dialog_permissions_0".equals(tag)) {
                    return new ScrollLayoutBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_permissions is invalid. Received: " + tag);
            case  31:
                if ("layout/dialog_permissions_accessibility_0".equals(tag)) {
                    return new DashboardBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_permissions_accessibility is invalid. Received: " + tag);
            case  32:
                if ("layout/dialog_permissions_microphone_0".equals(tag)) {
                    return new ViewBindingImpl3(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_permissions_microphone is invalid. Received: " + tag);
            case  33:
                if ("layout/dialog_permissions_optional_0".equals(tag)) {
                    return new BatteryPermissionBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_permissions_optional is invalid. Received: " + tag);
            case  34:
                if ("layout/dialog_permissions_post_notifications_0".equals(tag)) {
                    return new RowStatsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_permissions_post_notifications is invalid. Received: " + tag);
            case  35:
                if ("layout/dialog_permissions_read_phone_state_0".equals(tag)) {
                    return new ContentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_permissions_read_phone_state is invalid. Received: " + tag);
            case  36:
                if ("layout/dialog_permissions_system_alert_window_0".equals(tag)) {
                    return new ListItemBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_permissions_system_alert_window is invalid. Received: " + tag);
            case  37:
                if ("layout/dialog_remove_via_0".equals(tag)) {
                    return new PayButtonBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_remove_via is invalid. Received: " + tag);
            case  38:
                if ("layout/download_header_0".equals(tag)) {
                    return new DownloadSummaryBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for download_header is invalid. Received: " + tag);
            case  39:
                if ("layout/download_item_0".equals(tag)) {
                    return new CheckableItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for download_item is invalid. Received: " + tag);
            case  40:
                if ("layout/emblem_0".equals(tag)) {
                    return new BindableRow(component, view);
                }
                throw new IllegalArgumentException("The tag for emblem is invalid. Received: " + tag);
            case  41:
                if ("layout/filtering_panel_dual_flat_0".equals(tag)) {
                    return new FilterDialogBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for filtering_panel_dual_flat is invalid. Received: " + tag);
            case  42:
                if ("layout/fixing_board_progress_0".equals(tag)) {
                    return new FixingBoardBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fixing_board_progress is invalid. Received: " + tag);
            case  43:
                if ("layout/lack_of_permissions_ask_0".equals(tag)) {
                    return new ScrollViewBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for lack_of_permissions_ask is invalid. Received: " + tag);
            case  44:
                if ("layout/list_material_0".equals(tag)) {
                    return new ListMaterialBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for list_material is invalid. Received: " + tag);
            case  45:
                if ("layout/map_cloud_local_data_0".equals(tag)) {
                    return new ScrollBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for map_cloud_local_data is invalid. Received: " + tag);
            case  46:
                if ("layout/map_cloud_merge_conflict_0".equals(tag)) {
                    return new OptionsPanelBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for map_cloud_merge_conflict is invalid. Received: " + tag);
            case  47:
                if ("layout/message_belt_0".equals(tag)) {
                    return new ViewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for message_belt is invalid. Received: " + tag);
            case  48:
                // Both navigation variants build NavigationDashboardBinding3. The second test only
                // widens the set of accepted tags, and the resulting class is the same whichever
                // one matches.
                if ("layout-land/navigation_0".equals(tag)) {
                    return new NavigationDashboardBinding3(component, view);
                }
                if ("layout/navigation_0".equals(tag)) {
                    return new NavigationDashboardBinding3(component, view);
                }
                // The message names the layout, not the code, and includes the tag as received. A
                // view from a folder with no case, for instance "layout-sw600dp/navigation_0",
                // would give "Received: layout-sw600dp/navigation_0".
                throw new IllegalArgumentException("The tag for navigation is invalid. Received: " + tag);
            case  49:
                if ("layout/navigation_current_location_0".equals(tag)) {
                    return new ConstraintViewHolder(component, view);
                }
                throw new IllegalArgumentException("The tag for navigation_current_location is invalid. Received: " + tag);
            case  50:
                if ("layout/navigation_current_location_shadow_0".equals(tag)) {
                    return new ViewBinder(component, view);
                }
                throw new IllegalArgumentException("The tag for navigation_current_location_shadow is invalid. Received: " + tag);
        }
        // Reached only when internalId is not 1 to 50, for example when 51 is passed to this
        // public method directly. getDataBinder never sends such a code here, because it routes 51
        // and above to group two.
        return null;
    }

    /**
     * The inflated root's tag for each layout variant, to its layout id (getLayoutId).
     */
    public static final HashMap<String, Integer> tagIds = new HashMap<>(109);

    static {
        // Every tag a group method tests must be a key here with the layout id of that case, and
        // every key here must be tested by that case. The two lists follow the same order, layout
        // by layout and variant by variant.
        tagIds.put("layout/activity_divi_0", R.layout.activity_divi);
        tagIds.put("layout/activity_download_0", R.layout.activity_download);
        tagIds.put("layout/activity_hwid_request_0", R.layout.activity_hwid_request);
        // Two keys map to one id. Both tag variants of activity_hwid_request return the same
        // R.layout value, so getLayoutId cannot tell the variants apart; only the group method's
        // tag test can.
        tagIds.put("layout-land/activity_hwid_request_0", R.layout.activity_hwid_request);
        tagIds.put("layout/activity_license_promotion_0", R.layout.activity_license_promotion);
        tagIds.put("layout/activity_mapfeedback_0", R.layout.activity_mapfeedback);
        tagIds.put("layout/activity_online_instant_update_0", R.layout.activity_online_instant_update);
        tagIds.put("layout/activity_play_phone_number_0", R.layout.activity_play_phone_number);
        tagIds.put("layout/activity_regulation_0", R.layout.activity_regulation);
        tagIds.put("layout/activity_splash_0", R.layout.activity_splash);
        tagIds.put("layout-land/activity_splash_0", R.layout.activity_splash);
        tagIds.put("layout/activity_store_0", R.layout.activity_store);
        tagIds.put("layout/activity_store_huawei_panel_0", R.layout.activity_store_huawei_panel);
        tagIds.put("layout/activity_store_huawei_product_item_0", R.layout.activity_store_huawei_product_item);
        tagIds.put("layout/autoradar_confirm_view_0", R.layout.autoradar_confirm_view);
        tagIds.put("layout-land/autoradar_confirm_view_0", R.layout.autoradar_confirm_view);
        tagIds.put("layout/debug_console_overlay_0", R.layout.debug_console_overlay);
        tagIds.put("layout-land/detour_0", R.layout.detour);
        tagIds.put("layout/detour_0", R.layout.detour);
        tagIds.put("layout/detour_button_0", R.layout.detour_button);
        // detour_message has only this landscape key. Its default-folder tag is not a key, so
        // getLayoutId returns 0 for it.
        tagIds.put("layout-land/detour_message_0", R.layout.detour_message);
        tagIds.put("layout/detour_remove_panel_0", R.layout.detour_remove_panel);
        tagIds.put("layout-land/detour_six_buttons_panel_0", R.layout.detour_six_buttons_panel);
        tagIds.put("layout/detour_three_buttons_panel_0", R.layout.detour_three_buttons_panel);
        tagIds.put("layout/dialog_access_background_location_permission_0", R.layout.dialog_access_background_location_permission);
        tagIds.put("layout/dialog_am_alert_0", R.layout.dialog_am_alert);
        tagIds.put("layout/dialog_am_alert_deprecated_0", R.layout.dialog_am_alert_deprecated);
        tagIds.put("layout/dialog_device_for_download_0", R.layout.dialog_device_for_download);
        tagIds.put("layout/dialog_disable_mobile_abonament_0", R.layout.dialog_disable_mobile_abonament);
        tagIds.put("layout/dialog_ignore_battery_optimization_permission_0", R.layout.dialog_ignore_battery_optimization_permission);
        tagIds.put("layout/dialog_map_data_update_0", R.layout.dialog_map_data_update);
        tagIds.put("layout/dialog_nightly_update_error_0", R.layout.dialog_nightly_update_error);
        tagIds.put("layout/dialog_nightly_update_success_0", R.layout.dialog_nightly_update_success);
        tagIds.put("layout/dialog_permissions_0", R.layout.dialog_permissions);
        tagIds.put("layout/dialog_permissions_accessibility_0", R.layout.dialog_permissions_accessibility);
        tagIds.put("layout/dialog_permissions_microphone_0", R.layout.dialog_permissions_microphone);
        tagIds.put("layout/dialog_permissions_optional_0", R.layout.dialog_permissions_optional);
        tagIds.put("layout/dialog_permissions_post_notifications_0", R.layout.dialog_permissions_post_notifications);
        tagIds.put("layout/dialog_permissions_read_phone_state_0", R.layout.dialog_permissions_read_phone_state);
        tagIds.put("layout/dialog_permissions_system_alert_window_0", R.layout.dialog_permissions_system_alert_window);
        tagIds.put("layout/dialog_remove_via_0", R.layout.dialog_remove_via);
        tagIds.put("layout/download_header_0", R.layout.download_header);
        tagIds.put("layout/download_item_0", R.layout.download_item);
        tagIds.put("layout/emblem_0", R.layout.emblem);
        tagIds.put("layout/filtering_panel_dual_flat_0", R.layout.filtering_panel_dual_flat);
        tagIds.put("layout/fixing_board_progress_0", R.layout.fixing_board_progress);
        tagIds.put("layout/lack_of_permissions_ask_0", R.layout.lack_of_permissions_ask);
        tagIds.put("layout/list_material_0", R.layout.list_material);
        tagIds.put("layout/map_cloud_local_data_0", R.layout.map_cloud_local_data);
        tagIds.put("layout/map_cloud_merge_conflict_0", R.layout.map_cloud_merge_conflict);
        tagIds.put("layout/message_belt_0", R.layout.message_belt);
        tagIds.put("layout-land/navigation_0", R.layout.navigation);
        tagIds.put("layout/navigation_0", R.layout.navigation);
        tagIds.put("layout/navigation_current_location_0", R.layout.navigation_current_location);
        tagIds.put("layout/navigation_current_location_shadow_0", R.layout.navigation_current_location_shadow);
        // navigation_dashboard has four keys, for the default, sw600dp-land, sw600dp and land
        // folders. All four give R.layout.navigation_dashboard. The tag, not the id, later decides
        // between NavigationDashboardBinding and DashboardDataBinding in case 51.
        tagIds.put("layout/navigation_dashboard_0", R.layout.navigation_dashboard);
        tagIds.put("layout-sw600dp-land/navigation_dashboard_0", R.layout.navigation_dashboard);
        tagIds.put("layout-sw600dp/navigation_dashboard_0", R.layout.navigation_dashboard);
        tagIds.put("layout-land/navigation_dashboard_0", R.layout.navigation_dashboard);
        tagIds.put("layout/navigation_lane_assistant_0", R.layout.navigation_lane_assistant);
        tagIds.put("layout/navigation_lane_assistant_road_0", R.layout.navigation_lane_assistant_road);
        tagIds.put("layout/navigation_next_maneuver_stripe_0", R.layout.navigation_next_maneuver_stripe);
        tagIds.put("layout/navigation_next_maneuvers_0", R.layout.navigation_next_maneuvers);
        tagIds.put("layout/navigation_overlay_buttons_0", R.layout.navigation_overlay_buttons);
        tagIds.put("layout/navigation_pip_views_0", R.layout.navigation_pip_views);
        // navigation_point_options_bar also has four keys, combining the land and v26 qualifiers.
        // Each maps to the one layout id, while case 58 gives each variant its own binding class.
        tagIds.put("layout-land/navigation_point_options_bar_0", R.layout.navigation_point_options_bar);
        tagIds.put("layout-v26/navigation_point_options_bar_0", R.layout.navigation_point_options_bar);
        tagIds.put("layout-land-v26/navigation_point_options_bar_0", R.layout.navigation_point_options_bar);
        tagIds.put("layout/navigation_point_options_bar_0", R.layout.navigation_point_options_bar);
        tagIds.put("layout/navigation_scale_0", R.layout.navigation_scale);
        tagIds.put("layout/navigation_speed_limit_0", R.layout.navigation_speed_limit);
        tagIds.put("layout/options_item_clickable_one_line_0", R.layout.options_item_clickable_one_line);
        tagIds.put("layout/options_item_clickable_two_lines_0", R.layout.options_item_clickable_two_lines);
        tagIds.put("layout/options_item_clickable_two_lines_with_items_new_0", R.layout.options_item_clickable_two_lines_with_items_new);
        tagIds.put("layout/options_item_clickable_two_lines_with_value_0", R.layout.options_item_clickable_two_lines_with_value);
        tagIds.put("layout/options_title_0", R.layout.options_title);
        // pilot_dashboard has a single key. It is the only layout that the view-array form of
        // getDataBinder can build a binding for.
        tagIds.put("layout/pilot_dashboard_0", R.layout.pilot_dashboard);
        tagIds.put("layout/place_selection_0", R.layout.place_selection);
        tagIds.put("layout-land/place_selection_0", R.layout.place_selection);
        tagIds.put("layout/place_selection_bottom_navigation_panel_0", R.layout.place_selection_bottom_navigation_panel);
        tagIds.put("layout-v26/place_selection_confirm_button_0", R.layout.place_selection_confirm_button);
        tagIds.put("layout/place_selection_confirm_button_0", R.layout.place_selection_confirm_button);
        tagIds.put("layout-land/place_selection_down_panel_legacy_0", R.layout.place_selection_down_panel_legacy);
        tagIds.put("layout/place_selection_down_panel_legacy_0", R.layout.place_selection_down_panel_legacy);
        tagIds.put("layout/place_selection_header_0", R.layout.place_selection_header);
        tagIds.put("layout/place_selection_selectors_0", R.layout.place_selection_selectors);
        tagIds.put("layout-v26/place_selection_show_button_0", R.layout.place_selection_show_button);
        tagIds.put("layout/place_selection_show_button_0", R.layout.place_selection_show_button);
        tagIds.put("layout/poi_main_0", R.layout.poi_main);
        tagIds.put("layout/point_options_bar_menu_0", R.layout.point_options_bar_menu);
        tagIds.put("layout/purchase_item_0", R.layout.purchase_item);
        tagIds.put("layout/route_calculation_board_progress_0", R.layout.route_calculation_board_progress);
        tagIds.put("layout/route_point_summary_0", R.layout.route_point_summary);
        tagIds.put("layout/route_point_summary_action_buttons_0", R.layout.route_point_summary_action_buttons);
        tagIds.put("layout/route_point_summary_buttons_0", R.layout.route_point_summary_buttons);
        tagIds.put("layout-land/route_point_summary_buttons_0", R.layout.route_point_summary_buttons);
        tagIds.put("layout/route_point_summary_statistics_0", R.layout.route_point_summary_statistics);
        tagIds.put("layout/route_point_summary_target_description_0", R.layout.route_point_summary_target_description);
        tagIds.put("layout-land/route_point_summary_target_description_0", R.layout.route_point_summary_target_description);
        tagIds.put("layout/route_summary_button_ok_0", R.layout.route_summary_button_ok);
        tagIds.put("layout-v26/route_summary_button_ok_0", R.layout.route_summary_button_ok);
        tagIds.put("layout/section_control_camera_overlay_0", R.layout.section_control_camera_overlay);
        tagIds.put("layout/settings_0", R.layout.settings);
        tagIds.put("layout/settings_details_0", R.layout.settings_details);
        tagIds.put("layout-land/settings_details_0", R.layout.settings_details);
        tagIds.put("layout/settings_details_item_0", R.layout.settings_details_item);
        tagIds.put("layout/settings_input_dialog_0", R.layout.settings_input_dialog);
        tagIds.put("layout/slideshow_item_0", R.layout.slideshow_item);
        tagIds.put("layout/window_header_0", R.layout.window_header);
        tagIds.put("layout/activity_download_retry_alert_0", R.layout.activity_download_retry_alert);
        tagIds.put("layout/activity_buy_0", R.layout.activity_buy);
        tagIds.put("layout/activity_search_0", R.layout.activity_search);
        tagIds.put("layout/activity_download_maps_0", R.layout.activity_download_maps);
        // The table ends with 114 keys for 95 layouts. Fifteen layouts have more than one tag
        // variant, and together they add 19 extra keys.
        tagIds.put("layout/welcome_online_activity_0", R.layout.welcome_online_activity);
    }

    /**
     * Turns a root view's tag into its R.layout id, the same kind of id that getDataBinder takes.
     * The lookups chain as tag to id here, then id to code through layoutCodes. For
     * "layout-sw600dp/navigation_dashboard_0" it returns R.layout.navigation_dashboard; for a tag
     * that is not a key it returns 0.
     */
    @Override
    public int getLayoutId(String tag) {
        // A null tag skips the map lookup and counts as unknown. A tag absent from tagIds also
        // leaves id null.
        final Integer id = tag == null ? null : tagIds.get(tag);
        // 0 stands for both a null tag and an unknown one, so a caller cannot tell the two apart.
        // The Integer is unboxed only when it is not null, so this line cannot throw.
        return id == null ? 0 : id;
    }

    /**
     * The BR names are not in the tree (the bindings use the numbers), so only 0, "_all", is known.
     */
    @Override
    public String convertBrIdToString(int localId) {
        // Any localId other than 0, including negative ones, gives null instead of a name.
        return localId == 0 ? "_all" : null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Returns the mappers of the base adapters library, the flexible adapter databinding
        // module and pl.galnovex.core. A new list holding new mapper instances is built on every
        // call. The capacity of 3 matches the three adds.
        ArrayList<DataBinderMapper> result = new ArrayList<>(3);
        // Each entry is a different class with the same simple name, DataBinderMapperImpl. Fully
        // qualified names are needed so they do not clash with this class.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new eu.davidea.flexibleadapter.databinding.DataBinderMapperImpl());
        result.add(new pl.galnovex.core.DataBinderMapperImpl());
        // The caller gets an ordinary mutable ArrayList. Changing it does not affect later calls,
        // which each build their own list and instances.
        return result;
    }

    /**
     * Looks up the code for layoutId, requires a tag on view and picks a group method from the
     * code. It returns null for a layout id missing from layoutCodes and throws RuntimeException
     * for a known layout whose view has no tag. A tag that names no variant of that layout leads
     * to IllegalArgumentException from the group method. Example: R.layout.activity_splash gives
     * code 9, and (9 - 1) / 50 = 0, so group one builds the binding.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int layoutId) {
        // For a layout id from another module, or any id not put in the static block, this is 0,
        // and the method goes straight to the null return below.
        int localizedLayoutId = layoutCodes.get(layoutId);
        if (localizedLayoutId > 0) {
            // The tag is read only after the layout is known. An untagged view of an unknown
            // layout therefore returns null instead of throwing.
            final Object tag = view.getTag();
            if (tag == null) {
                // Thrown here, before dispatch, so the null-tag throw inside the group methods is
                // never reached through this path.
                throw new RuntimeException("view must have a tag");
            }
            // find which method will have it. -1 is necessary becausefirst layout starts with 1;
            int methodIndex = (localizedLayoutId - 1) / 50;
            // With 95 codes, 1 to 50 give method index 0 and 51 to 95 give index 1. For example,
            // code 50 gives 49 / 50 = 0 and code 51 gives 50 / 50 = 1. Any other index falls out
            // of the switch and returns null, so codes from 101 up would need another group and
            // another case here.
            switch(methodIndex) {
                case 0: {
                    // Passes the code itself, not the R.layout id, because the group switches are
                    // keyed on codes.
                    return createLayoutBindingGroupOne(dataBindingComponent, view, localizedLayoutId, tag);
                }
                case 1: {
                    // Codes 51 to 95 land here. The tag object is passed unchanged, and the group
                    // method does the exact string comparison.
                    return createLayoutBindingGroupTwo(dataBindingComponent, view, localizedLayoutId, tag);
                }
            }
        }
        // Reached for an unknown layout id. It would also be reached for a code whose method index
        // is neither 0 nor 1, which the 95 codes now in layoutCodes cannot produce.
        return null;
    }

    /**
     * Builds the binding for codes 51 to 95 under the same rules as group one. An exact tag match
     * picks the class, an unmatched tag throws IllegalArgumentException, and a code outside the
     * range returns null.
     */
    public final ViewDataBinding createLayoutBindingGroupTwo(DataBindingComponent component, View view, int internalId, Object tag) {
        // Several cases below accept more than one tag. Where they do, the folder prefix of the
        // tag decides the class, and two tags may also share one class.
        switch(internalId) {
            case  51:
                if ("layout/navigation_dashboard_0".equals(tag)) {
                    return new NavigationDashboardBinding(component, view);
                }
                // For code 51, tags from the sw600dp and sw600dp-land folders build
                // DashboardDataBinding, while the default and land tags build
                // NavigationDashboardBinding. For example, "layout-land/navigation_dashboard_0"
                // fails the first three tests and returns a NavigationDashboardBinding at the
                // fourth.
                if ("layout-sw600dp-land/navigation_dashboard_0".equals(tag)) {
                    return new DashboardDataBinding(component, view);
                }
                if ("layout-sw600dp/navigation_dashboard_0".equals(tag)) {
                    return new DashboardDataBinding(component, view);
                }
                if ("layout-land/navigation_dashboard_0".equals(tag)) {
                    return new NavigationDashboardBinding(component, view);
                }
                // A tag from any fifth folder variant ends here until both a test above and a
                // matching tagIds key are added.
                throw new IllegalArgumentException("The tag for navigation_dashboard is invalid. Received: " + tag);
            case  52:
                if ("layout/navigation_lane_assistant_0".equals(tag)) {
                    return new NavigationLaneAssistantBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for navigation_lane_assistant is invalid. Received: " + tag);
            case  53:
                if ("layout/navigation_lane_assistant_road_0".equals(tag)) {
                    return new NavigationLaneAssistantRoadBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for navigation_lane_assistant_road is invalid. Received: " + tag);
            case  54:
                if ("layout/navigation_next_maneuver_stripe_0".equals(tag)) {
                    return new ManeuverPanelBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for navigation_next_maneuver_stripe is invalid. Received: " + tag);
            case  55:
                if ("layout/navigation_next_maneuvers_0".equals(tag)) {
                    return new NextManeuversBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for navigation_next_maneuvers is invalid. Received: " + tag);
            case  56:
                if ("layout/navigation_overlay_buttons_0".equals(tag)) {
                    return new NavigationOverlayButtonsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for navigation_overlay_buttons is invalid. Received: " + tag);
            case  57:
                if ("layout/navigation_pip_views_0".equals(tag)) {
                    return new PipNavigationBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for navigation_pip_views is invalid. Received: " + tag);
            case  58:
                // Each of the four navigation_point_options_bar tags gets its own class. The land
                // and v26 qualifiers are matched as whole strings, so
                // "layout-land-v26/navigation_point_options_bar_0" matches only its own test, not
                // the land test or the v26 test.
                if ("layout-land/navigation_point_options_bar_0".equals(tag)) {
                    return new NavigationPanelBinding(component, view);
                }
                if ("layout-v26/navigation_point_options_bar_0".equals(tag)) {
                    return new NavigationOptionsBarBinding(component, view);
                }
                if ("layout-land-v26/navigation_point_options_bar_0".equals(tag)) {
                    return new LocationPanelBinding(component, view);
                }
                if ("layout/navigation_point_options_bar_0".equals(tag)) {
                    return new PointOptionsBarBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for navigation_point_options_bar is invalid. Received: " + tag);
            case  59:
                if ("layout/navigation_scale_0".equals(tag)) {
                    return new ViewStateBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for navigation_scale is invalid. Received: " + tag);
            case  60:
                if ("layout/navigation_speed_limit_0".equals(tag)) {
                    return new SpeedLimitBinding3(component, view);
                }
                throw new IllegalArgumentException("The tag for navigation_speed_limit is invalid. Received: " + tag);
            case  61:
                if ("layout/options_item_clickable_one_line_0".equals(tag)) {
                    return new OptionsItemClickableOneLineBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for options_item_clickable_one_line is invalid. Received: " + tag);
            case  62:
                if ("layout/options_item_clickable_two_lines_0".equals(tag)) {
                    return new DashboardItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for options_item_clickable_two_lines is invalid. Received: " + tag);
            case  63:
                if ("layout/options_item_clickable_two_lines_with_items_new_0".equals(tag)) {
                    return new OptionsItemsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for options_item_clickable_two_lines_with_items_new is invalid. Received: " + tag);
            case  64:
                if ("layout/options_item_clickable_two_lines_with_value_0".equals(tag)) {
                    return new ClickableItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for options_item_clickable_two_lines_with_value is invalid. Received: " + tag);
            case  65:
                if ("layout/options_title_0".equals(tag)) {
                    return new OptionsTitleBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for options_title is invalid. Received: " + tag);
            case  66:
                if ("layout/pilot_dashboard_0".equals(tag)) {
                    // This binding is constructed from an array of root views. The single inflated
                    // view is wrapped in a one-element array so the same constructor serves here
                    // and in getDataBinder for several views.
                    return new BoardProgressBinding2(component, new View[]{view});
                }
                // The view-array form of getDataBinder throws this same message for a wrong
                // pilot_dashboard tag. Both paths accept only the default-folder tag.
                throw new IllegalArgumentException("The tag for pilot_dashboard is invalid. Received: " + tag);
            case  67:
                if ("layout/place_selection_0".equals(tag)) {
                    return new PlaceSelectionBinding(component, view);
                }
                // Both place_selection tags build PlaceSelectionBinding. The second test only
                // widens the set of accepted tags.
                if ("layout-land/place_selection_0".equals(tag)) {
                    return new PlaceSelectionBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for place_selection is invalid. Received: " + tag);
            case  68:
                if ("layout/place_selection_bottom_navigation_panel_0".equals(tag)) {
                    return new BottomNavigationBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for place_selection_bottom_navigation_panel is invalid. Received: " + tag);
            case  69:
                // Codes 69, 70, 73, 80 and 83 follow the same pattern as 67: two tags and one
                // class. A new folder variant for one of these layouts needs a new test here and a
                // new tagIds key, but no new class.
                if ("layout-v26/place_selection_confirm_button_0".equals(tag)) {
                    return new ButtonBindingImpl(component, view);
                }
                if ("layout/place_selection_confirm_button_0".equals(tag)) {
                    return new ButtonBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for place_selection_confirm_button is invalid. Received: " + tag);
            case  70:
                if ("layout-land/place_selection_down_panel_legacy_0".equals(tag)) {
                    return new LocationInfoBinding(component, view);
                }
                if ("layout/place_selection_down_panel_legacy_0".equals(tag)) {
                    return new LocationInfoBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for place_selection_down_panel_legacy is invalid. Received: " + tag);
            case  71:
                if ("layout/place_selection_header_0".equals(tag)) {
                    return new DataBindingHolder(component, view);
                }
                throw new IllegalArgumentException("The tag for place_selection_header is invalid. Received: " + tag);
            case  72:
                if ("layout/place_selection_selectors_0".equals(tag)) {
                    return new SearchPanelBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for place_selection_selectors is invalid. Received: " + tag);
            case  73:
                if ("layout-v26/place_selection_show_button_0".equals(tag)) {
                    return new MaterialButtonBinding(component, view);
                }
                if ("layout/place_selection_show_button_0".equals(tag)) {
                    return new MaterialButtonBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for place_selection_show_button is invalid. Received: " + tag);
            case  74:
                if ("layout/poi_main_0".equals(tag)) {
                    return new PlaceSelectionPanelBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for poi_main is invalid. Received: " + tag);
            case  75:
                if ("layout/point_options_bar_menu_0".equals(tag)) {
                    return new ActionBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for point_options_bar_menu is invalid. Received: " + tag);
            case  76:
                if ("layout/purchase_item_0".equals(tag)) {
                    return new LeftPanelBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for purchase_item is invalid. Received: " + tag);
            case  77:
                if ("layout/route_calculation_board_progress_0".equals(tag)) {
                    return new RouteBoardBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for route_calculation_board_progress is invalid. Received: " + tag);
            case  78:
                if ("layout/route_point_summary_0".equals(tag)) {
                    return new RouteStatsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for route_point_summary is invalid. Received: " + tag);
            case  79:
                if ("layout/route_point_summary_action_buttons_0".equals(tag)) {
                    return new DetourOptionsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for route_point_summary_action_buttons is invalid. Received: " + tag);
            case  80:
                if ("layout/route_point_summary_buttons_0".equals(tag)) {
                    return new RouteSummaryBinding(component, view);
                }
                if ("layout-land/route_point_summary_buttons_0".equals(tag)) {
                    return new RouteSummaryBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for route_point_summary_buttons is invalid. Received: " + tag);
            case  81:
                if ("layout/route_point_summary_statistics_0".equals(tag)) {
                    return new RoutePointSummaryStatisticsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for route_point_summary_statistics is invalid. Received: " + tag);
            case  82:
                // As with code 86 below, the two variants of
                // route_point_summary_target_description build different classes:
                // PriceLabelBinding for the default folder and LicenseStatusBinding for land.
                if ("layout/route_point_summary_target_description_0".equals(tag)) {
                    return new PriceLabelBinding(component, view);
                }
                if ("layout-land/route_point_summary_target_description_0".equals(tag)) {
                    return new LicenseStatusBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for route_point_summary_target_description is invalid. Received: " + tag);
            case  83:
                if ("layout/route_summary_button_ok_0".equals(tag)) {
                    return new ActionButtonBinding(component, view);
                }
                if ("layout-v26/route_summary_button_ok_0".equals(tag)) {
                    return new ActionButtonBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for route_summary_button_ok is invalid. Received: " + tag);
            case  84:
                if ("layout/section_control_camera_overlay_0".equals(tag)) {
                    return new SectionControlCameraOverlayBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for section_control_camera_overlay is invalid. Received: " + tag);
            case  85:
                if ("layout/settings_0".equals(tag)) {
                    return new SettingsToolbarBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for settings is invalid. Received: " + tag);
            case  86:
                if ("layout/settings_details_0".equals(tag)) {
                    return new SearchItemBinding(component, view);
                }
                if ("layout-land/settings_details_0".equals(tag)) {
                    return new SettingsHeaderBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for settings_details is invalid. Received: " + tag);
            case  87:
                if ("layout/settings_details_item_0".equals(tag)) {
                    return new SettingsItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for settings_details_item is invalid. Received: " + tag);
            case  88:
                if ("layout/settings_input_dialog_0".equals(tag)) {
                    return new DataBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for settings_input_dialog is invalid. Received: " + tag);
            case  89:
                if ("layout/slideshow_item_0".equals(tag)) {
                    return new SwitchPanelBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for slideshow_item is invalid. Received: " + tag);
            case  90:
                if ("layout/window_header_0".equals(tag)) {
                    return new WindowHeaderBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for window_header is invalid. Received: " + tag);
            case  91:
                if ("layout/activity_download_retry_alert_0".equals(tag)) {
                    return new ActivityDownloadRetryBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_download_retry_alert is invalid. Received: " + tag);
            case  92:
                if ("layout/activity_buy_0".equals(tag)) {
                    return new ActivityBuyBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_buy is invalid. Received: " + tag);
            case  93:
                if ("layout/activity_search_0".equals(tag)) {
                    return new SearchBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
            case  94:
                if ("layout/activity_download_maps_0".equals(tag)) {
                    return new ActivityDownloadMapsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_download_maps is invalid. Received: " + tag);
            case  95:
                // Code 95 is the highest code. A layout added with code 96 needs its case after
                // this one, since getDataBinder routes codes 51 to 100 to this method.
                if ("layout/welcome_online_activity_0".equals(tag)) {
                    return new WelcomeOnlineActivityBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for welcome_online_activity is invalid. Received: " + tag);
        }
        // Reached only for a code outside 51 to 95, because every case above either returns or
        // throws.
        return null;
    }

    /**
     * Builds one binding from several root views that share a layout. It returns null for a null
     * or empty array and for any layout id not in layoutCodes. Of the 95 codes only 66,
     * pilot_dashboard, is handled. Every other known code falls out of the switch to null, even
     * when its tag is valid.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] viewArray, int layoutId) {
        // Checked first, so that reading viewArray[0] below cannot throw for an empty array.
        if(viewArray == null || viewArray.length == 0) {
            return null;
        }
        // Same lookup as in the single-view path. No group method is called, because only one code
        // is handled here.
        int localizedLayoutId = layoutCodes.get(layoutId);
        if (localizedLayoutId > 0) {
            // Only the first view's tag is read. Tags on later views in the array are not checked.
            final Object tag = viewArray[0].getTag();
            // As in the single-view path, a known layout with an untagged first view throws
            // RuntimeException instead of returning null.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case 66: {
                    if ("layout/pilot_dashboard_0".equals(tag)) {
                        // Passes the caller's whole array through, whereas the single-view path in
                        // group two wraps its one view in a new one-element array.
                        return new BoardProgressBinding2(dataBindingComponent, viewArray);
                    }
                    throw new IllegalArgumentException("The tag for pilot_dashboard is invalid. Received: " + tag);
                }
            }
        }
        // Reached for an unknown layout id and for every known code other than 66.
        return null;
    }
}
