/*
 * Declares a flat table of named int constants that other code refers to by name instead of by raw
 * number. The class holds no logic, methods or mutable state: every field is public, static and
 * final, with a literal initializer, and is simply read where it is needed. Values rise by one
 * from field to field, from 2131951940 at the top to 2131952291 at the bottom, except for one
 * skipped value where the fields starting with com_ begin. Reading a field needs nothing set up
 * first and has no required call order.
 */
package pl.galnovex.common;

/**
 * No constructor is declared, so Java supplies a public no-argument one; an instance can be made
 * but carries no data, because every field is static. Marking the class final only prevents
 * subclassing, so no subclass can declare fields with the same names that would hide these
 * constants when accessed through the subclass.
 */
public final class R$string {
    /**
     * Each initializer is a constant expression, so Java treats the field as a constant variable.
     * Code that names it has the number itself written in when that code is compiled. Changing a
     * value here therefore reaches other classes only after they are rebuilt. It also means these
     * fields may be used as case labels in a switch.
     */
    public static final int aam_dialog_button_autoclose_caption_format = 2131951940;
    /**
     * Each value is the previous one plus one. This first pair holds 2131951940 and 2131951941,
     * and in general the field at position n, counting from one at the top, holds 2131951939 + n.
     * That rule holds up to the com_ fields, where the step from the previous field becomes two.
     */
    public static final int aam_distance_units_meters_long = 2131951941;
    public static final int aam_distance_units_yards_long = 2131951942;
    /**
     * All values are positive and below Integer.MAX_VALUE, which is 2147483647. The largest value,
     * 2131952291, leaves a margin of 2147483647 − 2131952291 = 15531356. Arithmetic that adds less
     * than that margin to any of these numbers stays inside the int range and cannot wrap to a
     * negative value.
     */
    public static final int aam_ids_reg_wrong_platform = 2131951943;
    public static final int aam_message_compass_calibrate = 2131951944;
    public static final int aam_message_compass_calibrate_done = 2131951945;
    public static final int aam_message_compass_calibrate_instruction = 2131951946;
    public static final int aam_message_show_navigation = 2131951947;
    public static final int aam_msg_orange_wrong_time = 2131951948;
    public static final int aam_msg_orange_wrong_time_info = 2131951949;
    public static final int aam_send_licence_email = 2131951950;
    public static final int aam_settings_auto_lock_hide_bootom_toolbar = 2131951951;
    /**
     * Fields whose names differ only in _entry_ versus _value_ still hold different numbers,
     * 2131951952 and 2131951955 for the dark pair. One cannot stand in for the other wherever code
     * compares these ids. The gap of three between them comes purely from their positions in the
     * listing, not from any rule that links the two names.
     */
    public static final int aam_settings_general_day_theme_entry_dark = 2131951952;
    public static final int aam_settings_general_day_theme_entry_light = 2131951953;
    public static final int aam_settings_general_day_theme_entry_navy_blue = 2131951954;
    public static final int aam_settings_general_day_theme_value_dark = 2131951955;
    public static final int aam_settings_general_day_theme_value_light = 2131951956;
    public static final int aam_settings_general_day_theme_value_navy_blue = 2131951957;
    public static final int aam_settings_general_imsi = 2131951958;
    public static final int aam_settings_general_interface_category = 2131951959;
    public static final int aam_settings_general_interface_category_description = 2131951960;
    public static final int aam_settings_general_license = 2131951961;
    public static final int aam_settings_general_license_billing_buy = 2131951962;
    public static final int aam_settings_general_license_billing_continuation = 2131951963;
    public static final int aam_settings_general_license_billing_not_consume = 2131951964;
    public static final int aam_settings_general_license_billing_not_consume_after_buy = 2131951965;
    public static final int aam_settings_general_license_billing_purchase_on_another_device = 2131951966;
    public static final int aam_settings_general_license_device_id = 2131951967;
    public static final int aam_settings_general_license_email = 2131951968;
    public static final int aam_settings_general_license_expired_data = 2131951969;
    public static final int aam_settings_general_license_monthly = 2131951970;
    public static final int aam_settings_general_license_not_confirmed_msg_with_lic_no = 2131951971;
    public static final int aam_settings_general_license_not_confirmed_msg_without_lic_no = 2131951972;
    public static final int aam_settings_general_license_number = 2131951973;
    public static final int aam_settings_general_license_orange = 2131951974;
    public static final int aam_settings_general_license_orange_cancel = 2131951975;
    public static final int aam_settings_general_license_orange_in_progress = 2131951976;
    public static final int aam_settings_general_license_sdcard_id = 2131951977;
    public static final int aam_settings_general_license_vat_included = 2131951978;
    public static final int aam_settings_general_license_wait_for_confirm = 2131951979;
    public static final int aam_settings_general_purge_history_addresses_confirm = 2131951980;
    public static final int aam_settings_general_purge_history_all_confirm = 2131951981;
    public static final int aam_settings_general_purge_history_categories_confirm = 2131951982;
    public static final int aam_settings_general_purge_history_favourites_confirm = 2131951983;
    public static final int aam_settings_general_purge_history_places_confirm = 2131951984;
    public static final int aam_settings_general_store_gp = 2131951985;
    public static final int aam_settings_general_store_orange = 2131951986;
    /**
     * Digits inside a name, such as 30 and 7 in this pair, belong only to the identifier. The
     * values, 2131951987 and 2131951988, carry no such quantity. Their relative order follows the
     * listing, where the 30 field comes first, not the size of the number in the name.
     */
    public static final int aam_settings_general_subscription_30_days = 2131951987;
    public static final int aam_settings_general_subscription_7_days = 2131951988;
    public static final int aam_settings_general_support_for_android_wear = 2131951989;
    public static final int aam_settings_general_support_for_android_wear_description = 2131951990;
    public static final int aam_settings_gps_choose_trace_files_max_size_title = 2131951991;
    public static final int aam_settings_gps_compensate_signal_latency_delay_by_title = 2131951992;
    public static final int aam_settings_gps_precision_category = 2131951993;
    public static final int aam_settings_gps_trace_files_directory_title = 2131951994;
    public static final int aam_settings_map_3d_buildings_height = 2131951995;
    public static final int aam_settings_map_3d_buildings_height_description = 2131951996;
    public static final int aam_settings_map_roads_category = 2131951997;
    public static final int aam_settings_map_scale_before_poi_category = 2131951998;
    public static final int aam_settings_map_show_gps_bottom_belt = 2131951999;
    public static final int aam_settings_map_show_gps_bottom_belt_description = 2131952000;
    public static final int aam_settings_show_autocb = 2131952001;
    public static final int aam_settings_show_autocb_description = 2131952002;
    public static final int aam_settings_show_autocb_subtitle = 2131952003;
    public static final int aam_settings_sound_active_command_gps_signal_search_entries = 2131952004;
    public static final int aam_settings_sound_active_command_route_distance_category = 2131952005;
    public static final int aam_settings_sound_loudness_category = 2131952006;
    public static final int aam_settings_sound_navigation_commands_straight_ahead_before_manoeuvre_pattern_entries = 2131952007;
    public static final int aam_settings_sound_speed_limit_exceeded_by_pattern_entries = 2131952008;
    public static final int aam_settings_sound_voice_category = 2131952009;
    /**
     * Numbers follow listing position only, not the prefix of the name. The abc_ fields start at
     * 2131952010 simply because they come right after the last aam_ field, which holds 2131952009.
     * Nothing in the value itself marks where one prefix group ends and the next begins.
     */
    public static final int abc_action_bar_home_description = 2131952010;
    public static final int abc_action_bar_up_description = 2131952011;
    public static final int abc_action_menu_overflow_description = 2131952012;
    public static final int abc_action_mode_done = 2131952013;
    public static final int abc_activity_chooser_view_see_all = 2131952014;
    public static final int abc_activitychooserview_choose_application = 2131952015;
    public static final int abc_capital_off = 2131952016;
    public static final int abc_capital_on = 2131952017;
    public static final int abc_menu_alt_shortcut_label = 2131952018;
    public static final int abc_menu_ctrl_shortcut_label = 2131952019;
    public static final int abc_menu_delete_shortcut_label = 2131952020;
    public static final int abc_menu_enter_shortcut_label = 2131952021;
    public static final int abc_menu_function_shortcut_label = 2131952022;
    public static final int abc_menu_meta_shortcut_label = 2131952023;
    public static final int abc_menu_shift_shortcut_label = 2131952024;
    public static final int abc_menu_space_shortcut_label = 2131952025;
    public static final int abc_menu_sym_shortcut_label = 2131952026;
    public static final int abc_prepend_shortcut_label = 2131952027;
    public static final int abc_search_hint = 2131952028;
    public static final int abc_searchview_description_clear = 2131952029;
    public static final int abc_searchview_description_query = 2131952030;
    public static final int abc_searchview_description_search = 2131952031;
    public static final int abc_searchview_description_submit = 2131952032;
    public static final int abc_searchview_description_voice = 2131952033;
    public static final int abc_shareactionprovider_share_with = 2131952034;
    public static final int abc_shareactionprovider_share_with_application = 2131952035;
    public static final int abc_toolbar_collapse_description = 2131952036;
    /**
     * Because each value is larger than the one above it, no two fields in this class share a
     * number. A value obtained elsewhere and compared against these constants can therefore match
     * at most one field here. This remains true only while every new literal is kept distinct from
     * all existing ones.
     */
    public static final int abonament_europe = 2131952037;
    public static final int abonament_for_operator = 2131952038;
    public static final int abonament_poland = 2131952039;
    public static final int about_all_rights_reserved = 2131952040;
    public static final int about_build = 2131952041;
    public static final int about_config_map = 2131952042;
    public static final int about_cooperation = 2131952043;
    public static final int about_external_dir_checking = 2131952044;
    public static final int about_licenses_show_flutter_licenses = 2131952045;
    public static final int about_loading_map = 2131952046;
    public static final int about_mail_checking = 2131952047;
    public static final int about_map_not_up_to_date = 2131952048;
    public static final int about_map_up_to_date = 2131952049;
    public static final int about_map_verification = 2131952050;
    public static final int about_maps = 2131952051;
    public static final int about_resources_restoring = 2131952052;
    public static final int about_title_and_value = 2131952053;
    public static final int about_wifi_onoff_inprogress = 2131952054;
    public static final int accept = 2131952055;
    public static final int accept_permission = 2131952056;
    public static final int access_background_location = 2131952057;
    public static final int access_background_location_explanation = 2131952058;
    public static final int accessibility_explanation = 2131952059;
    public static final int accessibility_options = 2131952060;
    public static final int active_abonaments = 2131952061;
    public static final int add_edit_favorite_dialog_button_add = 2131952062;
    public static final int add_edit_favorite_dialog_button_save = 2131952063;
    public static final int add_edit_favorite_dialog_description_hint = 2131952064;
    public static final int add_edit_favorite_dialog_starred_switch_text = 2131952065;
    public static final int add_edit_favorite_dialog_title = 2131952066;
    public static final int address_list_empty_list_message_city_first_part = 2131952067;
    public static final int address_list_empty_list_message_city_second_part = 2131952068;
    public static final int address_list_empty_list_message_country = 2131952069;
    public static final int address_list_empty_list_message_default = 2131952070;
    public static final int address_list_empty_list_message_poi_first_part = 2131952071;
    public static final int address_list_empty_list_message_poi_second_part = 2131952072;
    public static final int address_list_empty_list_message_street_first_part = 2131952073;
    public static final int address_list_empty_list_message_street_second_part = 2131952074;
    /**
     * Short names such as this one share one flat namespace with the prefixed names. Declaring a
     * second field with an existing name is a compile error. So every name here is unique, just as
     * every number is, and a reference by name always resolves to exactly one value.
     */
    public static final int advanced = 2131952075;
    public static final int after = 2131952076;
    public static final int am_choose_map_confirm_question = 2131952077;
    public static final int am_conditions = 2131952078;
    public static final int am_config_common_title = 2131952079;
    public static final int am_config_configuration_storage_device_memory = 2131952080;
    public static final int am_config_configuration_storage_free_space = 2131952081;
    public static final int am_config_configuration_storage_memory_card = 2131952082;
    public static final int am_config_device_with_am_was_removed = 2131952083;
    public static final int am_config_error_during_creating_dirs = 2131952084;
    public static final int am_config_error_during_maps_setting = 2131952085;
    public static final int am_config_huawei_welcome_promotion = 2131952086;
    public static final int am_config_welcome_condition_btn_title = 2131952087;
    public static final int am_config_welcome_condition_question = 2131952088;
    public static final int am_config_welcome_confirm = 2131952089;
    public static final int am_config_welcome_play_number = 2131952090;
    public static final int am_config_welcome_reject = 2131952091;
    public static final int am_config_welcome_reject_question = 2131952092;
    public static final int am_config_welcome_reject_question_confirm = 2131952093;
    public static final int am_config_welcome_terms_of_license = 2131952094;
    public static final int am_config_welcome_terms_of_use = 2131952095;
    public static final int am_config_welcome_title = 2131952096;
    public static final int am_download_abort = 2131952097;
    public static final int am_download_addons = 2131952098;
    public static final int am_download_apps = 2131952099;
    public static final int am_download_ask_about_download_without_wifi = 2131952100;
    public static final int am_download_background_data_transfer_diasabled = 2131952101;
    public static final int am_download_check = 2131952102;
    public static final int am_download_choose_lector_message = 2131952103;
    public static final int am_download_choose_map_message = 2131952104;
    public static final int am_download_choose_maps = 2131952105;
    public static final int am_download_common_title = 2131952106;
    public static final int am_download_complete_but_no_restart = 2131952107;
    public static final int am_download_data_summary = 2131952108;
    public static final int am_download_data_summary_2 = 2131952109;
    public static final int am_download_error_during_something = 2131952110;
    public static final int am_download_error_lack_of_files = 2131952111;
    public static final int am_download_error_lack_of_links = 2131952112;
    public static final int am_download_error_no_addon_update = 2131952113;
    public static final int am_download_error_no_app_update = 2131952114;
    public static final int am_download_error_no_map_update = 2131952115;
    public static final int am_download_error_no_update_data = 2131952116;
    public static final int am_download_error_reading_file = 2131952117;
    public static final int am_download_error_too_many_redirects = 2131952118;
    public static final int am_download_external_location_contains_map = 2131952119;
    public static final int am_download_files_size = 2131952120;
    public static final int am_download_first_install_title = 2131952121;
    public static final int am_download_free_space = 2131952122;
    public static final int am_download_in_progress = 2131952123;
    public static final int am_download_in_progress_but_sleep = 2131952124;
    public static final int am_download_info_text = 2131952125;
    public static final int am_download_info_title = 2131952126;
    public static final int am_download_maps = 2131952127;
    public static final int am_download_no_data = 2131952128;
    public static final int am_download_no_internet_connection = 2131952129;
    public static final int am_download_no_internet_connection_wifi = 2131952130;
    public static final int am_download_no_mobile_data = 2131952131;
    public static final int am_download_no_wifi = 2131952132;
    public static final int am_download_not_enough_space_for_map = 2131952133;
    public static final int am_download_now = 2131952134;
    public static final int am_download_progresss = 2131952135;
    public static final int am_download_question_del_map = 2131952136;
    public static final int am_download_reader_title = 2131952137;
    public static final int am_download_service_error_state = 2131952138;
    public static final int am_download_service_error_state_en = 2131952139;
    public static final int am_download_stats_cancel_file = 2131952140;
    public static final int am_download_stats_cancel_msg = 2131952141;
    public static final int am_download_stats_connecting_file = 2131952142;
    public static final int am_download_stats_disk_usage = 2131952143;
    public static final int am_download_stats_disks_usage = 2131952144;
    public static final int am_download_stats_downloading_file = 2131952145;
    public static final int am_download_stats_error_file = 2131952146;
    /**
     * A field's place can be found from its number by subtracting the first value. For example,
     * 2131952147 − 2131951940 = 207, so this field sits 207 places after the first one. That
     * arithmetic holds for every field before the com_ group and is off by one place for each
     * field in or after it.
     */
    public static final int am_download_stats_eta = 2131952147;
    public static final int am_download_stats_idle_file = 2131952148;
    public static final int am_download_stats_pause_file = 2131952149;
    public static final int am_download_stats_retry_in = 2131952150;
    public static final int am_download_stats_saving_file = 2131952151;
    public static final int am_download_stats_start = 2131952152;
    public static final int am_download_stats_total_percent = 2131952153;
    public static final int am_download_stats_verification_file = 2131952154;
    public static final int am_download_traffic_update = 2131952155;
    public static final int am_download_try_again = 2131952156;
    public static final int am_download_type_color = 2131952157;
    public static final int am_download_type_speeds = 2131952158;
    public static final int am_download_type_voice = 2131952159;
    public static final int am_ephemeris_agreement = 2131952160;
    public static final int am_in_operator = 2131952161;
    public static final int am_in_play = 2131952162;
    public static final int am_no_external_storage = 2131952163;
    public static final int am_no_internet_connection_because_of_roaming = 2131952164;
    public static final int am_operator_abonament_for_you = 2131952165;
    public static final int am_operator_abonament_period_payment = 2131952166;
    public static final int am_operator_agreemnet = 2131952167;
    public static final int am_operator_confirm_btn = 2131952168;
    public static final int am_operator_customer_info = 2131952169;
    public static final int am_operator_orange_personal_data_admin_expand = 2131952170;
    public static final int am_operator_orange_sms_info = 2131952171;
    public static final int am_operator_payment_rules = 2131952172;
    public static final int am_operator_personal_data_admin = 2131952173;
    public static final int am_operator_poland_14_day_for_free = 2131952174;
    public static final int am_operator_rules = 2131952175;
    public static final int am_operator_tmobile_personal_data_admin_expand = 2131952176;
    public static final int am_option_navi_eco_mode = 2131952177;
    public static final int am_option_navi_screen_off = 2131952178;
    public static final int am_option_navi_sleep_mode = 2131952179;
    public static final int am_option_track_location = 2131952180;
    public static final int am_pin_route_expired_or_invalid = 2131952181;
    public static final int am_skip = 2131952182;
    public static final int am_traffic_bad_region_notification = 2131952183;
    public static final int am_traffic_notifications_channel_description = 2131952184;
    public static final int am_traffic_notifications_channel_name = 2131952185;
    public static final int am_traffic_unknown_location_notification = 2131952186;
    public static final int amt_error_1_6 = 2131952187;
    public static final int analytics_route_type_4x4 = 2131952188;
    public static final int analytics_route_type_crosscountry = 2131952189;
    public static final int analytics_route_type_easy = 2131952190;
    public static final int analytics_route_type_optimal = 2131952191;
    public static final int analytics_route_type_quick = 2131952192;
    public static final int analytics_route_type_short = 2131952193;
    public static final int analytics_route_type_soft = 2131952194;
    public static final int analytics_route_type_walk = 2131952195;
    /**
     * Names here are not in sorted order: android_credentials_ comes before android_auto_. A
     * search over field names cannot assume alphabetical order. Only the numbers are guaranteed to
     * increase down the listing, still by one per field at this point.
     */
    public static final int android_credentials_TYPE_PASSWORD_CREDENTIAL = 2131952196;
    public static final int android_auto_end_navigation = 2131952197;
    public static final int android_auto_grant_permission = 2131952198;
    public static final int android_auto_phone_attention_required = 2131952199;
    public static final int android_auto_phone_configuration_required = 2131952200;
    public static final int android_auto_phone_permission_required = 2131952201;
    /**
     * Java identifiers are case-sensitive, so the upper-case part of this name must be matched
     * exactly by any code that refers to it. A reference written with different letter case names
     * a different, undeclared field and fails to compile rather than falling back to this one.
     */
    public static final int androidx_credentials_TYPE_PUBLIC_KEY_CREDENTIAL = 2131952202;
    public static final int androidx_startup = 2131952203;
    public static final int another_license_disable_abonament_question = 2131952204;
    public static final int api_permission_desc = 2131952205;
    public static final int api_permission_label = 2131952206;
    public static final int api_permission_name = 2131952207;
    /**
     * Adjacent fields such as app_name and app_package hold neighbouring numbers, 2131952208 and
     * 2131952209, yet nothing ties them together beyond position. Every value is written as its
     * own literal rather than computed from another field. Removing or reordering a field here
     * therefore changes no other field's number.
     */
    public static final int app_name = 2131952208;
    public static final int app_package = 2131952209;
    public static final int app_sholud_be_restarted = 2131952210;
    public static final int appbar_scrolling_view_behavior = 2131952211;
    public static final int ar_log_add = 2131952212;
    public static final int ar_log_edit = 2131952213;
    public static final int ar_log_err = 2131952214;
    public static final int ar_log_fetch = 2131952215;
    public static final int ar_log_ok = 2131952216;
    public static final int ar_log_unk = 2131952217;
    public static final int at_night = 2131952218;
    public static final int auto_update_at_night_description = 2131952219;
    /**
     * The autoradar fields form one contiguous run, from 2131952220 to 2131952248, which is
     * 2131952248 − 2131952220 + 1 = 29 values. A range check on the numbers alone would match
     * exactly this group. That stays true only as long as no field is inserted into, removed from,
     * or moved out of the run.
     */
    public static final int autoradar = 2131952220;
    public static final int autoradar_accident = 2131952221;
    public static final int autoradar_added = 2131952222;
    public static final int autoradar_added_error = 2131952223;
    public static final int autoradar_added_error_no_fixed_pos = 2131952224;
    public static final int autoradar_added_error_outside_map = 2131952225;
    public static final int autoradar_added_error_too_close = 2131952226;
    public static final int autoradar_added_error_too_slow = 2131952227;
    public static final int autoradar_added_error_wrong_country = 2131952228;
    public static final int autoradar_confirm_object = 2131952229;
    public static final int autoradar_control = 2131952230;
    public static final int autoradar_danger = 2131952231;
    public static final int autoradar_edit_error = 2131952232;
    public static final int autoradar_edited = 2131952233;
    public static final int autoradar_error_forbidden_in_demo = 2131952234;
    public static final int autoradar_fetched = 2131952235;
    public static final int autoradar_fetched_error = 2131952236;
    public static final int autoradar_inspection = 2131952237;
    public static final int autoradar_is_it_still_here = 2131952238;
    public static final int autoradar_mobile_radar = 2131952239;
    public static final int autoradar_notes = 2131952240;
    public static final int autoradar_patrol = 2131952241;
    public static final int autoradar_reject_object = 2131952242;
    public static final int autoradar_report_new = 2131952243;
    public static final int autoradar_road_block = 2131952244;
    public static final int autoradar_speedcam = 2131952245;
    public static final int autoradar_stationary_radar = 2131952246;
    public static final int autoradar_thank_you = 2131952247;
    public static final int autoradar_traffic = 2131952248;
    /**
     * Reading any field cannot fail, throw or yield null, since each is a primitive int fixed at
     * declaration. There is no empty or missing case to handle in this class itself. Any such case
     * arises only where a caller turns one of these numbers into something else.
     */
    public static final int battery_optimization = 2131952249;
    public static final int battery_optimization_explanation = 2131952250;
    public static final int beta_version = 2131952251;
    public static final int bottom_sheet_behavior = 2131952252;
    public static final int bottomsheet_action_collapse = 2131952253;
    public static final int bottomsheet_action_expand = 2131952254;
    public static final int bottomsheet_action_expand_halfway = 2131952255;
    public static final int bottomsheet_drag_handle_content_description = 2131952256;
    public static final int bought = 2131952257;
    public static final int buy_license = 2131952258;
    public static final int buy_license_for_automapa = 2131952259;
    /**
     * The call_notification_ fields take seven consecutive values, 2131952260 through 2131952266.
     * Like every group here, they are ordinary static reads with no lookup cost. Reading one also
     * does not run class initialization, because Java substitutes constant variables directly at
     * the point of use.
     */
    public static final int call_notification_answer_action = 2131952260;
    public static final int call_notification_answer_video_action = 2131952261;
    public static final int call_notification_decline_action = 2131952262;
    public static final int call_notification_hang_up_action = 2131952263;
    public static final int call_notification_incoming_text = 2131952264;
    public static final int call_notification_ongoing_text = 2131952265;
    public static final int call_notification_screening_text = 2131952266;
    public static final int can_write_to_sdcard_msg = 2131952267;
    public static final int cancel_notification = 2131952268;
    public static final int car_app_library_version = 2131952269;
    public static final int card = 2131952270;
    public static final int cb_key_capture_option_subtitle = 2131952271;
    public static final int cb_key_capture_option_title = 2131952272;
    public static final int change_store_to_google_play = 2131952273;
    public static final int character_counter_content_description = 2131952274;
    public static final int character_counter_overflowed_content_description = 2131952275;
    public static final int character_counter_pattern = 2131952276;
    public static final int choose_device_info = 2131952277;
    public static final int circa_short = 2131952278;
    /**
     * This is the last field whose value equals the one before plus one. It holds 2131952279,
     * while the next field holds 2131952281, so 2131952280 belongs to no field in this class. Code
     * that maps a number back to a position by offset from the first value must account for this
     * one-place shift.
     */
    public static final int clear_text_end_icon_content_description = 2131952279;
    /**
     * From this field to the end, the value at position n is 2131951940 + (n − 1) + 1. For this
     * field, at position 341, that gives 2131951940 + 340 + 1 = 2131952281. The steps between the
     * fields of this final group are back to one each.
     */
    public static final int com_facebook_device_auth_instructions = 2131952281;
    public static final int com_facebook_image_download_unknown_error = 2131952282;
    public static final int com_facebook_internet_permission_error_message = 2131952283;
    public static final int com_facebook_internet_permission_error_title = 2131952284;
    public static final int com_facebook_like_button_liked = 2131952285;
    public static final int com_facebook_like_button_not_liked = 2131952286;
    public static final int com_facebook_loading = 2131952287;
    public static final int com_facebook_loginview_cancel_action = 2131952288;
    public static final int com_facebook_loginview_log_in_button = 2131952289;
    public static final int com_facebook_loginview_log_in_button_continue = 2131952290;
    /**
     * Last field and largest value: position 351 gives 2131951940 + 350 + 1 = 2131952291. Since no
     * field is derived from another, adding one below needs only a new name and a literal that
     * differs from every value above. Keeping the rising order is what preserves the no-duplicate
     * property.
     */
    public static final int com_facebook_loginview_log_in_button_long = 2131952291;
}
