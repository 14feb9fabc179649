/*
 * Declares a flat table of 349 named int constants, each with a distinct value. The values rise
 * with the alphabetical order of the names, by one per field except at one point. There are no
 * methods and no mutable state, so other code reads the fields directly and no call order applies.
 * Every field is a static final int set from a literal, so Java treats each one as a compile-time
 * constant and copies its value into any class that references it.
 */
package pl.galnovex.common;

/**
 * The class holds only static fields, so nothing in it depends on an instance, and being final it
 * cannot be subclassed to add or shadow entries. Each field is a constant expression, so callers
 * can use these names as switch case labels. A changed value reaches a caller only after that
 * caller is recompiled, because the old number is already copied into its compiled code.
 */
public final class R$string {
    /**
     * This is the first and lowest value. From here the values run upward in name order, so
     * s_m_advanced_commands is 2131953737 and s_m_altitude is 2131953738. Up to the skipped value
     * among the s_month fields, a field's value minus 2131953737 gives its zero-based position in
     * the sorted list. For example, s_m_bug_report at 2131953745 sits at position 8.
     */
    public final static int s_m_advanced_commands = 2131953737;

    public final static int s_m_altitude = 2131953738;

    public final static int s_m_antiblocksegment = 2131953739;

    public final static int s_m_auto_night_mode = 2131953740;

    public final static int s_m_beginroutecalculate = 2131953741;

    public final static int s_m_block_poi_display = 2131953742;

    public final static int s_m_block_poi_warning = 2131953743;

    public final static int s_m_blocksegment = 2131953744;

    public final static int s_m_bug_report = 2131953745;

    public final static int s_m_buildingslider = 2131953746;

    public final static int s_m_daypicker = 2131953747;

    public final static int s_m_delerase = 2131953748;

    public final static int s_m_easy_commands = 2131953749;

    public final static int s_m_export_gps_track = 2131953750;

    public final static int s_m_favorites = 2131953751;

    public final static int s_m_favorites_settings = 2131953752;

    public final static int s_m_file = 2131953753;

    public final static int s_m_gps = 2131953754;

    public final static int s_m_gps_compass = 2131953755;

    public final static int s_m_gps_in_autodetect = 2131953756;

    public final static int s_m_gps_off = 2131953757;

    public final static int s_m_gps_on = 2131953758;

    public final static int s_m_gps_position = 2131953759;

    public final static int s_m_gps_run_autodetect = 2131953760;

    public final static int s_m_gps_settings = 2131953761;

    public final static int s_m_gps_status_ex = 2131953762;

    public final static int s_m_gps_trail_history_off = 2131953763;

    public final static int s_m_gps_trail_history_on = 2131953764;

    public final static int s_m_help = 2131953765;

    public final static int s_m_help_about = 2131953766;

    public final static int s_m_help_drive = 2131953767;

    public final static int s_m_help_position = 2131953768;

    public final static int s_m_help_sms = 2131953769;

    public final static int s_m_hide_track = 2131953770;

    public final static int s_m_interface = 2131953771;

    public final static int s_m_keyboard_settings = 2131953772;

    public final static int s_m_main = 2131953773;

    public final static int s_m_map_add_measure_point = 2131953774;

    public final static int s_m_map_addrem_measure_point = 2131953775;

    public final static int s_m_map_area = 2131953776;

    public final static int s_m_map_center = 2131953777;

    public final static int s_m_map_center_on_gps = 2131953778;

    public final static int s_m_map_circum = 2131953779;

    public final static int s_m_map_clear_measure_points = 2131953780;

    public final static int s_m_map_dist_or_area = 2131953781;

    public final static int s_m_map_drive_scale = 2131953782;

    public final static int s_m_map_geo_tooltip = 2131953783;

    public final static int s_m_map_length = 2131953784;

    public final static int s_m_map_load = 2131953785;

    public final static int s_m_map_load_btn = 2131953786;

    public final static int s_m_map_measurements = 2131953787;

    public final static int s_m_map_measurements_edit_mode = 2131953788;

    public final static int s_m_map_perspective = 2131953789;

    public final static int s_m_map_postcode = 2131953790;

    public final static int s_m_map_rem_measure_point = 2131953791;

    public final static int s_m_map_rem_near_measure_point = 2131953792;

    public final static int s_m_map_road_alternative = 2131953793;

    public final static int s_m_map_road_block = 2131953794;

    public final static int s_m_map_road_block_in_tracking = 2131953795;

    public final static int s_m_map_road_block_unblock = 2131953796;

    public final static int s_m_map_road_cross_track = 2131953797;

    public final static int s_m_map_road_cross_track_info = 2131953798;

    public final static int s_m_map_road_delete_next_via = 2131953799;

    public final static int s_m_map_road_detour = 2131953800;

    /**
     * The detour fields are ordered character by character, not by the number in the name. _100
     * (2131953801) comes before _1000 (2131953802), _10000 and _15000, followed by _200
     * (2131953805), _2000, _500 and _5000 (2131953808). Code that picks one of these by distance
     * must map each distance to its field explicitly, because stepping through consecutive values
     * does not visit the distances in increasing order.
     */
    public final static int s_m_map_road_detour_100 = 2131953801;

    public final static int s_m_map_road_detour_1000 = 2131953802;

    public final static int s_m_map_road_detour_10000 = 2131953803;

    public final static int s_m_map_road_detour_15000 = 2131953804;

    public final static int s_m_map_road_detour_200 = 2131953805;

    public final static int s_m_map_road_detour_2000 = 2131953806;

    public final static int s_m_map_road_detour_500 = 2131953807;

    public final static int s_m_map_road_detour_5000 = 2131953808;

    /**
     * The cancel entry comes after every numbered detour because letters sort after digits ('c'
     * comes after '5'). This gives it 2131953809, one past the _5000 field.
     */
    public final static int s_m_map_road_detour_cancel = 2131953809;

    public final static int s_m_map_road_easy_track = 2131953810;

    public final static int s_m_map_road_easy_track_info = 2131953811;

    public final static int s_m_map_road_fast_track = 2131953812;

    public final static int s_m_map_road_fast_track_info = 2131953813;

    public final static int s_m_map_road_info = 2131953814;

    public final static int s_m_map_road_load_track_points = 2131953815;

    public final static int s_m_map_road_modify = 2131953816;

    public final static int s_m_map_road_next_turn_sound = 2131953817;

    public final static int s_m_map_road_off_road_track = 2131953818;

    public final static int s_m_map_road_off_road_track_info = 2131953819;

    public final static int s_m_map_road_optimal_track = 2131953820;

    public final static int s_m_map_road_optimal_track_info = 2131953821;

    public final static int s_m_map_road_original = 2131953822;

    public final static int s_m_map_road_region_block = 2131953823;

    public final static int s_m_map_road_region_unblock = 2131953824;

    public final static int s_m_map_road_remove_track = 2131953825;

    public final static int s_m_map_road_reverse_track_points = 2131953826;

    public final static int s_m_map_road_save_track_points = 2131953827;

    public final static int s_m_map_road_short_track = 2131953828;

    public final static int s_m_map_road_short_track_info = 2131953829;

    public final static int s_m_map_road_show = 2131953830;

    public final static int s_m_map_road_show_ex = 2131953831;

    public final static int s_m_map_road_soft_track = 2131953832;

    public final static int s_m_map_road_soft_track_info = 2131953833;

    public final static int s_m_map_road_track_points = 2131953834;

    public final static int s_m_map_road_type = 2131953835;

    public final static int s_m_map_road_unblock = 2131953836;

    public final static int s_m_map_road_walk_track = 2131953837;

    public final static int s_m_map_road_walk_track_info = 2131953838;

    /**
     * A bare name sorts before its suffixed forms, so s_m_map_rotate (2131953839) precedes _left,
     * _north and _right. Those three follow in letter order, 2131953840 to 2131953842, not in any
     * order of direction.
     */
    public final static int s_m_map_rotate = 2131953839;

    public final static int s_m_map_rotate_left = 2131953840;

    public final static int s_m_map_rotate_north = 2131953841;

    public final static int s_m_map_rotate_right = 2131953842;

    public final static int s_m_map_scale_whole = 2131953843;

    public final static int s_m_map_search = 2131953844;

    public final static int s_m_map_unload = 2131953845;

    public final static int s_m_map_zoom_to_whole = 2131953846;

    public final static int s_m_mute = 2131953847;

    public final static int s_m_navigator = 2131953848;

    public final static int s_m_navigator_description = 2131953849;

    public final static int s_m_night_mode = 2131953850;

    public final static int s_m_night_mode_off = 2131953851;

    public final static int s_m_onboard_computer = 2131953852;

    public final static int s_m_options = 2131953853;

    public final static int s_m_other = 2131953854;

    public final static int s_m_poi = 2131953855;

    public final static int s_m_poi_categories = 2131953856;

    public final static int s_m_poi_search = 2131953857;

    public final static int s_m_poi_warning = 2131953858;

    public final static int s_m_position_info = 2131953859;

    public final static int s_m_recent_locations = 2131953860;

    public final static int s_m_recentroutes = 2131953861;

    public final static int s_m_replay_track = 2131953862;

    public final static int s_m_road = 2131953863;

    public final static int s_m_road_open = 2131953864;

    public final static int s_m_road_parameters = 2131953865;

    public final static int s_m_road_points_reorder = 2131953866;

    public final static int s_m_road_points_reorder_closest_first = 2131953867;

    public final static int s_m_road_points_reorder_simple_sort = 2131953868;

    public final static int s_m_road_set_original_road_points = 2131953869;

    public final static int s_m_road_settings = 2131953870;

    public final static int s_m_road_toggle_navigate_to_by_road_point = 2131953871;

    public final static int s_m_road_toggle_navigate_to_end_road_point = 2131953872;

    public final static int s_m_road_warning = 2131953873;

    public final static int s_m_roadpointtoofar = 2131953874;

    public final static int s_m_rotate_screen = 2131953875;

    public final static int s_m_rotate_screen_up = 2131953876;

    public final static int s_m_route_demo = 2131953877;

    public final static int s_m_route_demo_stop = 2131953878;

    /**
     * The s_m_s_ fields start here. They come after s_m_route_demo_stop because 's' follows 'r',
     * and before s_m_save_route_as_track because the underscore sorts before lowercase letters.
     * This block holds 71 fields, covering 2131953879 through 2131953949 with no gap.
     */
    public final static int s_m_s_add_to_favorites = 2131953879;

    public final static int s_m_s_add_to_poi = 2131953880;

    public final static int s_m_s_city_center = 2131953881;

    public final static int s_m_s_click_to_choose = 2131953882;

    public final static int s_m_s_click_to_search_in_place = 2131953883;

    public final static int s_m_s_copy_point = 2131953884;

    public final static int s_m_s_cut_point = 2131953885;

    public final static int s_m_s_delete_all = 2131953886;

    public final static int s_m_s_delete_point = 2131953887;

    public final static int s_m_s_edit_point = 2131953888;

    public final static int s_m_s_enter_city_letter = 2131953889;

    public final static int s_m_s_enter_postcode = 2131953890;

    public final static int s_m_s_enter_street_letter = 2131953891;

    /**
     * The _2 variant sorts before _short because digits sort before letters. That puts it at
     * 2131953892, between the plain street-letter field at 2131953891 and _short at 2131953893.
     */
    public final static int s_m_s_enter_street_letter_2 = 2131953892;

    public final static int s_m_s_enter_street_letter_short = 2131953893;

    public final static int s_m_s_extended_streets = 2131953894;

    public final static int s_m_s_favorite_not_on_map = 2131953895;

    public final static int s_m_s_go_to_map_cursor = 2131953896;

    public final static int s_m_s_hide_point = 2131953897;

    public final static int s_m_s_no_contacts_for_name_found = 2131953898;

    public final static int s_m_s_no_contacts_found = 2131953899;

    public final static int s_m_s_no_countries_found = 2131953900;

    public final static int s_m_s_no_exect_street = 2131953901;

    public final static int s_m_s_no_places_found = 2131953902;

    public final static int s_m_s_no_streets_found = 2131953903;

    public final static int s_m_s_nonthisplacestreet = 2131953904;

    public final static int s_m_s_nonthisplacestreet_back = 2131953905;

    public final static int s_m_s_paste_point = 2131953906;

    public final static int s_m_s_place_not_on_map = 2131953907;

    public final static int s_m_s_poi_not_on_map = 2131953908;

    public final static int s_m_s_profile_ask = 2131953909;

    public final static int s_m_s_profile_ask_1 = 2131953910;

    public final static int s_m_s_profile_ask_2 = 2131953911;

    public final static int s_m_s_profile_delete = 2131953912;

    public final static int s_m_s_profile_edit = 2131953913;

    public final static int s_m_s_profile_switch = 2131953914;

    public final static int s_m_s_recentlocations_not_on_map = 2131953915;

    public final static int s_m_s_segment_blocks_parameters = 2131953916;

    public final static int s_m_s_set_as_by = 2131953917;

    public final static int s_m_s_set_as_by_area = 2131953918;

    public final static int s_m_s_set_as_by_point = 2131953919;

    public final static int s_m_s_set_as_end = 2131953920;

    public final static int s_m_s_set_as_end_start_as_gps = 2131953921;

    public final static int s_m_s_set_as_other = 2131953922;

    public final static int s_m_s_set_as_remove_by = 2131953923;

    public final static int s_m_s_set_as_remove_end = 2131953924;

    public final static int s_m_s_set_as_remove_start = 2131953925;

    public final static int s_m_s_set_as_start = 2131953926;

    public final static int s_m_s_set_start_as_gps = 2131953927;

    public final static int s_m_s_show_all_place_addresses = 2131953928;

    public final static int s_m_s_show_crossings = 2131953929;

    public final static int s_m_s_show_crossings_short = 2131953930;

    public final static int s_m_s_show_details = 2131953931;

    public final static int s_m_s_show_edit_point = 2131953932;

    public final static int s_m_s_show_on_map = 2131953933;

    public final static int s_m_s_show_point_info = 2131953934;

    public final static int s_m_s_show_show_addresses = 2131953935;

    public final static int s_m_s_show_show_addresses_short = 2131953936;

    public final static int s_m_s_sort = 2131953937;

    public final static int s_m_s_street_crosses_many_districts = 2131953938;

    public final static int s_m_s_street_is_around = 2131953939;

    public final static int s_m_s_street_not_on_map = 2131953940;

    public final static int s_m_s_summary_page_instruction = 2131953941;

    public final static int s_m_s_summary_page_street = 2131953942;

    /**
     * The unsuffixed field and results1 to results4 are consecutive, 2131953943 to 2131953947.
     * Within this group a suffix n therefore equals the value minus 2131953943: results3 is
     * 2131953946, offset 3. A name such as results10 would sort between results1 and results2, so
     * keeping the ascending order would mean renumbering results2 through results4 and every field
     * after them.
     */
    public final static int s_m_s_to_many_results = 2131953943;

    public final static int s_m_s_to_many_results1 = 2131953944;

    public final static int s_m_s_to_many_results2 = 2131953945;

    public final static int s_m_s_to_many_results3 = 2131953946;

    public final static int s_m_s_to_many_results4 = 2131953947;

    public final static int s_m_s_use_outer_street = 2131953948;

    public final static int s_m_s_whole_street = 2131953949;

    public final static int s_m_save_route_as_track = 2131953950;

    public final static int s_m_save_track = 2131953951;

    public final static int s_m_search = 2131953952;

    public final static int s_m_segment_blocks = 2131953953;

    public final static int s_m_set_home = 2131953954;

    public final static int s_m_set_work = 2131953955;

    public final static int s_m_settings = 2131953956;

    public final static int s_m_show_track = 2131953957;

    public final static int s_m_speed = 2131953958;

    public final static int s_m_stop_replay_track = 2131953959;

    public final static int s_m_stop_save_track = 2131953960;

    public final static int s_m_toolbar_options = 2131953961;

    public final static int s_m_tracking = 2131953962;

    public final static int s_m_tracking_w_road = 2131953963;

    public final static int s_m_user = 2131953964;

    public final static int s_m_userpoi_edit = 2131953965;

    public final static int s_m_view = 2131953966;

    public final static int s_m_voice = 2131953967;

    public final static int s_m_voice_search = 2131953968;

    public final static int s_m_voice_search_only_in_poland = 2131953969;

    public final static int s_m_volume = 2131953970;

    /**
     * This value, 2131953971, follows s_m_volume (2131953970) directly. The underscore in "s_m_"
     * sorts before the 'a' in "s_ma", so every s_m_ field comes before the s_make, s_map and later
     * fields. The first block ends at s_m_volume, 234 fields from 2131953737.
     */
    public final static int s_make_directory = 2131953971;

    public final static int s_make_phone_call = 2131953972;

    public final static int s_map_data_download_needed = 2131953973;

    public final static int s_map_downloading_title = 2131953974;

    public final static int s_map_error = 2131953975;

    public final static int s_map_expired = 2131953976;

    public final static int s_map_load = 2131953977;

    public final static int s_map_move_failed = 2131953978;

    public final static int s_map_name_eu = 2131953979;

    public final static int s_map_name_pl = 2131953980;

    public final static int s_map_name_unk = 2131953981;

    public final static int s_map_register = 2131953982;

    /**
     * The twelve fields with the s_map_server_ prefix hold the contiguous range 2131953983 to
     * 2131953994. A range check over that span matches exactly this group as written. Adding
     * another name with this prefix while keeping the values ascending in name order would mean
     * renumbering every field from its sorted position onward.
     */
    public final static int s_map_server_archive_write_error = 2131953983;

    public final static int s_map_server_disk_space_too_low_for_country_download = 2131953984;

    public final static int s_map_server_download_failed_due_to_low_disk_space = 2131953985;

    public final static int s_map_server_download_request_failed = 2131953986;

    public final static int s_map_server_hello_request_failed = 2131953987;

    public final static int s_map_server_hello_response_invalid = 2131953988;

    public final static int s_map_server_internal_error = 2131953989;

    public final static int s_map_server_invalid_license = 2131953990;

    public final static int s_map_server_map_move_failed = 2131953991;

    public final static int s_map_server_wrong_license = 2131953992;

    public final static int s_map_server_wrong_map_version_requested = 2131953993;

    public final static int s_map_server_wrong_map_version_returned = 2131953994;

    public final static int s_map_to_install_size = 2131953995;

    /**
     * The 24 fields with the s_mapregister_dlg_ prefix take 2131953996 to 2131954019. The err_
     * entries cluster in the middle, 2131953997 to 2131954007, because of letter order, not
     * because of any grouping by meaning. The s_mapregister_info field follows at 2131954020,
     * since 'i' sorts after 'd'.
     */
    public final static int s_mapregister_dlg_email_caption = 2131953996;

    public final static int s_mapregister_dlg_err_bad_server_respone = 2131953997;

    public final static int s_mapregister_dlg_err_cannot_send_data = 2131953998;

    public final static int s_mapregister_dlg_err_diff_device = 2131953999;

    public final static int s_mapregister_dlg_err_expired_license = 2131954000;

    public final static int s_mapregister_dlg_err_internal_error = 2131954001;

    public final static int s_mapregister_dlg_err_license = 2131954002;

    public final static int s_mapregister_dlg_err_license_not_suitable = 2131954003;

    public final static int s_mapregister_dlg_err_license_problem_contact_support = 2131954004;

    public final static int s_mapregister_dlg_err_other_plat_license = 2131954005;

    public final static int s_mapregister_dlg_err_server_connection_failed = 2131954006;

    public final static int s_mapregister_dlg_err_server_unreachable = 2131954007;

    public final static int s_mapregister_dlg_license_caption = 2131954008;

    public final static int s_mapregister_dlg_license_desc = 2131954009;

    public final static int s_mapregister_dlg_mapname_caption = 2131954010;

    public final static int s_mapregister_dlg_register = 2131954011;

    public final static int s_mapregister_dlg_register_in_progress = 2131954012;

    public final static int s_mapregister_dlg_register_is_ok = 2131954013;

    public final static int s_mapregister_dlg_regtype = 2131954014;

    public final static int s_mapregister_dlg_regtype_device = 2131954015;

    public final static int s_mapregister_dlg_regtype_sdcard = 2131954016;

    public final static int s_mapregister_dlg_tabs = 2131954017;

    public final static int s_mapregister_dlg_username_caption = 2131954018;

    public final static int s_mapregister_dlg_username_desc = 2131954019;

    public final static int s_mapregister_info = 2131954020;

    /**
     * The s_mapviewsett_dlg_ fields run from 2131954021 to 2131954057. Descriptive variants sit
     * right after their base names, for example _daymapcolors at 2131954022 and
     * _daymapcolors_description at 2131954023. This is because a name sorts just before any longer
     * name that starts with it.
     */
    public final static int s_mapviewsett_dlg_3dbuildings = 2131954021;

    public final static int s_mapviewsett_dlg_daymapcolors = 2131954022;

    public final static int s_mapviewsett_dlg_daymapcolors_description = 2131954023;

    public final static int s_mapviewsett_dlg_during_navigation = 2131954024;

    public final static int s_mapviewsett_dlg_fog = 2131954025;

    public final static int s_mapviewsett_dlg_font_size = 2131954026;

    /**
     * The eight font-size entries are consecutive. Here font_size_n equals 2131954027 plus n, so
     * size 3 gives 2131954030 and size 7 gives 2131954034. The order is by single characters, so a
     * size 10 field would sort between _1 and _2 and break this arithmetic for the later sizes.
     * The _description field sorts after the digits at 2131954035.
     */
    public final static int s_mapviewsett_dlg_font_size_0 = 2131954027;

    public final static int s_mapviewsett_dlg_font_size_1 = 2131954028;

    public final static int s_mapviewsett_dlg_font_size_2 = 2131954029;

    public final static int s_mapviewsett_dlg_font_size_3 = 2131954030;

    public final static int s_mapviewsett_dlg_font_size_4 = 2131954031;

    public final static int s_mapviewsett_dlg_font_size_5 = 2131954032;

    public final static int s_mapviewsett_dlg_font_size_6 = 2131954033;

    public final static int s_mapviewsett_dlg_font_size_7 = 2131954034;

    /**
     * The description field sorts after every numbered font-size entry because letters follow
     * digits. It is therefore one past _7, at 2131954035, not next to the base _font_size field at
     * 2131954026.
     */
    public final static int s_mapviewsett_dlg_font_size_description = 2131954035;

    public final static int s_mapviewsett_dlg_high = 2131954036;

    public final static int s_mapviewsett_dlg_horizont = 2131954037;

    public final static int s_mapviewsett_dlg_horizont_description = 2131954038;

    public final static int s_mapviewsett_dlg_low = 2131954039;

    public final static int s_mapviewsett_dlg_mapinclination = 2131954040;

    public final static int s_mapviewsett_dlg_mapinclination_description = 2131954041;

    public final static int s_mapviewsett_dlg_maprotatemode = 2131954042;

    public final static int s_mapviewsett_dlg_maprotatemode_description = 2131954043;

    public final static int s_mapviewsett_dlg_natural_horiz = 2131954044;

    public final static int s_mapviewsett_dlg_nightmapcolors = 2131954045;

    public final static int s_mapviewsett_dlg_nightmapcolors_description = 2131954046;

    public final static int s_mapviewsett_dlg_only_map = 2131954047;

    public final static int s_mapviewsett_dlg_outlines_all = 2131954048;

    public final static int s_mapviewsett_dlg_outlines_ex = 2131954049;

    public final static int s_mapviewsett_dlg_outlines_main = 2131954050;

    public final static int s_mapviewsett_dlg_outlines_none = 2131954051;

    public final static int s_mapviewsett_dlg_outlines_sel = 2131954052;

    public final static int s_mapviewsett_dlg_outlines_sel_description = 2131954053;

    public final static int s_mapviewsett_dlg_quality = 2131954054;

    public final static int s_mapviewsett_dlg_simpleview = 2131954055;

    public final static int s_mapviewsett_dlg_sky = 2131954056;

    public final static int s_mapviewsett_dlg_thick_roads = 2131954057;

    /**
     * These fields leave the s_map prefix because 'e' sorts after 'a'. The s_megabytes_short and
     * s_mem_is_not_correct fields take 2131954058 and 2131954059, and the s_minutes fields follow,
     * since 'i' comes after 'e'.
     */
    public final static int s_megabytes_short = 2131954058;

    public final static int s_mem_is_not_correct = 2131954059;

    public final static int s_minutes_short = 2131954060;

    public final static int s_minutes_shortest = 2131954061;

    /**
     * The month fields are in alphabetical order, not calendar order. April is 2131954062 and
     * August 2131954063, while January is 2131954069 and February 2131954068. So a month number
     * cannot be turned into a field value by adding it to January; code that maps months must name
     * each field.
     */
    public final static int s_month_april = 2131954062;

    public final static int s_month_august = 2131954063;

    public final static int s_month_conj = 2131954064;

    /**
     * The value 2131954065, between s_month_conj (2131954064) and this field (2131954066), belongs
     * to no name in this class. It is the one place where consecutive fields differ by two. Every
     * later value is therefore one more than its position from the first field would suggest:
     * December, at position 326, has 2131954067, not 2131954063.
     */
    public final static int s_month_conj_cy = 2131954066;

    public final static int s_month_december = 2131954067;

    public final static int s_month_february = 2131954068;

    public final static int s_month_january = 2131954069;

    public final static int s_month_july = 2131954070;

    public final static int s_month_june = 2131954071;

    public final static int s_month_march = 2131954072;

    public final static int s_month_may = 2131954073;

    public final static int s_month_november = 2131954074;

    public final static int s_month_october = 2131954075;

    public final static int s_month_september = 2131954076;

    /**
     * The two mouse-mode fields differ only in their last word, so 'm' (move) sorts before 'z'
     * (zoom). That gives 2131954077 and 2131954078.
     */
    public final static int s_mouse_mode_move = 2131954077;

    public final static int s_mouse_mode_zoom = 2131954078;

    /**
     * The s_mpi_dlg_ group comes after the s_mouse fields because 'p' follows 'o'. It holds the
     * last eight values, 2131954079 to 2131954086, in letter order from _choose_set to _roadboxes.
     */
    public final static int s_mpi_dlg_choose_set = 2131954079;

    public final static int s_mpi_dlg_city = 2131954080;

    public final static int s_mpi_dlg_clear = 2131954081;

    public final static int s_mpi_dlg_country = 2131954082;

    public final static int s_mpi_dlg_empty = 2131954083;

    public final static int s_mpi_dlg_info = 2131954084;

    public final static int s_mpi_dlg_kilometrage = 2131954085;

    /**
     * This is the final and highest value, 2131954086. Any field whose name sorts after
     * s_mpi_dlg_roadboxes would need a value above it to keep the table's ascending order.
     */
    public final static int s_mpi_dlg_roadboxes = 2131954086;

}
