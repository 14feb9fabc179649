/*
 * Maps string-resource names to fixed int identifiers that other code passes wherever a string
 * resource ID is expected; the class holds only constants and no behaviour. The names run in
 * ascending character order, and the values rise by exactly one from 0x7f130582 to 0x7f1306ee with
 * no gaps or repeats, so a name's position in the list and its value move together. Every field is
 * a static final int set from a literal, so the Java compiler copies the number into each class
 * that reads it. If a value is changed here, code that was not rebuilt still holds the old number.
 */
package pl.galnovex.common;

/**
 * String resource identifiers, covering command labels through dialog texts.
 */
public final class R$string {
    /**
     * Lowest value in the class. Each following name takes the previous value plus one, so
     * s_cmddelayedaddpoiontheleft on the next line is 0x7f130583. Inserting a name anywhere in the
     * list moves the value of every name after it up by one, which stays consistent only when
     * every reader is recompiled against the new numbers.
     */
    public static final int s_cmddelayedaddpoiatgpspt=0x7f130582;
    public static final int s_cmddelayedaddpoiontheleft=0x7f130583;
    public static final int s_cmddelayedaddpoiontheright=0x7f130584;
    public static final int s_cmdfavoritesdlg=0x7f130585;
    public static final int s_cmdfirstmaneuver=0x7f130586;
    public static final int s_cmdgotomenu=0x7f130587;
    public static final int s_cmdgpsmenuex=0x7f130588;
    public static final int s_cmdgpsonoff=0x7f130589;
    public static final int s_cmdgpsreplayspeeddec=0x7f13058a;
    public static final int s_cmdgpsreplayspeedinc=0x7f13058b;
    public static final int s_cmdgpsstatusexdlg=0x7f13058c;
    public static final int s_cmdhelpmenu=0x7f13058d;
    public static final int s_cmdhelproute=0x7f13058e;
    public static final int s_cmdhelpsms=0x7f13058f;
    public static final int s_cmdhide=0x7f130590;
    public static final int s_cmdhidetrack=0x7f130591;
    public static final int s_cmdhomelocation=0x7f130592;
    public static final int s_cmdkeyboardsettingsdlg=0x7f130593;
    public static final int s_cmdlastmaneuver=0x7f130594;
    public static final int s_cmdmapcenter=0x7f130595;
    public static final int s_cmdmapcenterongps=0x7f130596;
    public static final int s_cmdmapcursor=0x7f130597;
    public static final int s_cmdmapcursortracking=0x7f130598;
    public static final int s_cmdmapmovedown=0x7f130599;
    public static final int s_cmdmapmoveleft=0x7f13059a;
    public static final int s_cmdmapmoveright=0x7f13059b;
    public static final int s_cmdmapmovescreendown=0x7f13059c;
    public static final int s_cmdmapmovescreenleft=0x7f13059d;
    public static final int s_cmdmapmovescreenright=0x7f13059e;
    public static final int s_cmdmapmovescreenup=0x7f13059f;
    public static final int s_cmdmapmoveup=0x7f1305a0;
    public static final int s_cmdmaprotateleft=0x7f1305a1;
    public static final int s_cmdmaprotateonoff=0x7f1305a2;
    public static final int s_cmdmaprotateright=0x7f1305a3;
    public static final int s_cmdmapsearchdlg=0x7f1305a4;
    public static final int s_cmdmapzoomin=0x7f1305a5;
    public static final int s_cmdmapzoomout=0x7f1305a6;
    public static final int s_cmdmapzoomtowhole=0x7f1305a7;
    /**
     * Order comes from plain character comparison of whole names, not from any grouping by
     * meaning. s_cmdmenu lands after s_cmdmapzoomtowhole because, after the shared s_cmdm, 'e'
     * sorts above 'a'. Its value 0x7f1305a8 therefore sits between the map-movement entries and
     * s_cmdmuteonoff.
     */
    public static final int s_cmdmenu=0x7f1305a8;
    public static final int s_cmdmuteonoff=0x7f1305a9;
    public static final int s_cmdmyposition=0x7f1305aa;
    public static final int s_cmdnextmaneuver=0x7f1305ab;
    public static final int s_cmdnextturnsound=0x7f1305ac;
    public static final int s_cmdnightmodeonoff=0x7f1305ad;
    /**
     * A name that is a prefix of other names sorts before them. s_cmdnpasby (0x7f1305ae) therefore
     * precedes s_cmdnpasbyarea (0x7f1305af), s_cmdnpasbyex (0x7f1305b0) and s_cmdnpasbypoint
     * (0x7f1305b1), and all four values are distinct.
     */
    public static final int s_cmdnpasby=0x7f1305ae;
    public static final int s_cmdnpasbyarea=0x7f1305af;
    public static final int s_cmdnpasbyex=0x7f1305b0;
    public static final int s_cmdnpasbypoint=0x7f1305b1;
    public static final int s_cmdnpasend=0x7f1305b2;
    public static final int s_cmdnpasstart=0x7f1305b3;
    public static final int s_cmdnpgpstofavoritesbp=0x7f1305b4;
    public static final int s_cmdnpgpstopoibp=0x7f1305b5;
    public static final int s_cmdnptofavorites=0x7f1305b6;
    public static final int s_cmdnptopoi=0x7f1305b7;
    public static final int s_cmdonboardcomputeronoff=0x7f1305b8;
    public static final int s_cmdoptionsmenu=0x7f1305b9;
    public static final int s_cmdpilotonoff=0x7f1305ba;
    public static final int s_cmdpoicategoriesdlg=0x7f1305bb;
    public static final int s_cmdpoimenu=0x7f1305bc;
    public static final int s_cmdpoisearchdlg=0x7f1305bd;
    public static final int s_cmdpoiwarningdlg=0x7f1305be;
    public static final int s_cmdprevmaneuver=0x7f1305bf;
    public static final int s_cmdquit=0x7f1305c0;
    public static final int s_cmdrecentlocationsdlg=0x7f1305c1;
    public static final int s_cmdrecentroutes=0x7f1305c2;
    public static final int s_cmdremmeasurepoint=0x7f1305c3;
    public static final int s_cmdreplaytrack=0x7f1305c4;
    /**
     * Digits sort below lowercase letters, so s_cmdroad4x4 comes first among the s_cmdroad names
     * at 0x7f1305c5, ahead of s_cmdroadalternative at 0x7f1305c6.
     */
    public static final int s_cmdroad4x4=0x7f1305c5;
    public static final int s_cmdroadalternative=0x7f1305c6;
    public static final int s_cmdroadautorecalculate=0x7f1305c7;
    public static final int s_cmdroadcalculate=0x7f1305c8;
    public static final int s_cmdroadcrosscountry=0x7f1305c9;
    public static final int s_cmdroaddeletenextvia=0x7f1305ca;
    public static final int s_cmdroaddemo=0x7f1305cb;
    public static final int s_cmdroaddetourcancel=0x7f1305cc;
    public static final int s_cmdroaddetourmenu=0x7f1305cd;
    public static final int s_cmdroadeasy=0x7f1305ce;
    public static final int s_cmdroadinfodlg=0x7f1305cf;
    public static final int s_cmdroadloadpoints=0x7f1305d0;
    public static final int s_cmdroadmenu=0x7f1305d1;
    public static final int s_cmdroadmodifymenu=0x7f1305d2;
    public static final int s_cmdroadoptimal=0x7f1305d3;
    public static final int s_cmdroadoriginal=0x7f1305d4;
    public static final int s_cmdroadpointsrvrs=0x7f1305d5;
    public static final int s_cmdroadquick=0x7f1305d6;
    public static final int s_cmdroadremove=0x7f1305d7;
    public static final int s_cmdroadsavepoints=0x7f1305d8;
    public static final int s_cmdroadshort=0x7f1305d9;
    public static final int s_cmdroadshow=0x7f1305da;
    public static final int s_cmdroadsoft=0x7f1305db;
    public static final int s_cmdroadtrackonoff=0x7f1305dc;
    public static final int s_cmdroadtypedlg=0x7f1305dd;
    public static final int s_cmdroadtypemenu=0x7f1305de;
    public static final int s_cmdroadwalk=0x7f1305df;
    public static final int s_cmdrotatescreenleft=0x7f1305e0;
    public static final int s_cmdrotatescreenright=0x7f1305e1;
    public static final int s_cmdsaverouteastrack=0x7f1305e2;
    public static final int s_cmdsavetrack=0x7f1305e3;
    public static final int s_cmdsavetrackwithoutdlg=0x7f1305e4;
    public static final int s_cmdsettingsmenu=0x7f1305e5;
    public static final int s_cmdshowdeviceoverlaymenu=0x7f1305e6;
    public static final int s_cmdshowgpsptdlg=0x7f1305e7;
    public static final int s_cmdshowtrack=0x7f1305e8;
    public static final int s_cmdstartasgps=0x7f1305e9;
    public static final int s_cmdtogglefullscreen=0x7f1305ea;
    public static final int s_cmdtogglemousemapmovezoom=0x7f1305eb;
    public static final int s_cmdtogglenavigatetobyorendroadpoint=0x7f1305ec;
    public static final int s_cmdtoggleuseeasycommands=0x7f1305ed;
    public static final int s_cmdtrackingmenu=0x7f1305ee;
    public static final int s_cmdtrailhistoryonoff=0x7f1305ef;
    public static final int s_cmdusermenu=0x7f1305f0;
    public static final int s_cmdusermenucopy=0x7f1305f1;
    public static final int s_cmduserpoimanagerdlg=0x7f1305f2;
    public static final int s_cmdvideopoweronoff=0x7f1305f3;
    public static final int s_cmdvolumedown=0x7f1305f4;
    public static final int s_cmdvolumeup=0x7f1305f5;
    public static final int s_cmdworklocation=0x7f1305f6;
    /**
     * The underscore sorts below lowercase letters. s_com_port_name therefore comes before
     * s_contex_menu_notes: after the shared s_co, '_' is lower than 'n'. Both follow all the s_cmd
     * names because 'o' is above 'm'.
     */
    public static final int s_com_port_name=0x7f1305f7;
    public static final int s_contex_menu_notes=0x7f1305f8;
    public static final int s_copyright=0x7f1305f9;
    /**
     * The bare name precedes its numbered variants because it is their prefix. Its value,
     * 0x7f1305fa, is separate from all of them, so code that asks for this entry never gets one of
     * the numbered strings.
     */
    public static final int s_country=0x7f1305fa;
    /**
     * The numbered variants are ordered as text, not as numbers: s_country_1 is followed by
     * s_country_10 through s_country_19 before s_country_2 appears. A value therefore cannot be
     * computed as this entry's value plus n minus one. For n = 2 that formula gives 0x7f1305fc,
     * which is s_country_10.
     */
    public static final int s_country_1=0x7f1305fb;
    public static final int s_country_10=0x7f1305fc;
    public static final int s_country_11=0x7f1305fd;
    public static final int s_country_12=0x7f1305fe;
    public static final int s_country_13=0x7f1305ff;
    public static final int s_country_14=0x7f130600;
    public static final int s_country_15=0x7f130601;
    public static final int s_country_16=0x7f130602;
    public static final int s_country_17=0x7f130603;
    public static final int s_country_18=0x7f130604;
    public static final int s_country_19=0x7f130605;
    /**
     * The worked case of the text ordering. s_country_1 is 0x7f1305fb. The eleven names
     * s_country_1 and s_country_10 through s_country_19 fill 0x7f1305fb to 0x7f130605, so
     * s_country_2 lands at 0x7f1305fb plus 0xb, which is 0x7f130606.
     */
    public static final int s_country_2=0x7f130606;
    public static final int s_country_20=0x7f130607;
    public static final int s_country_21=0x7f130608;
    public static final int s_country_22=0x7f130609;
    public static final int s_country_23=0x7f13060a;
    public static final int s_country_24=0x7f13060b;
    public static final int s_country_25=0x7f13060c;
    public static final int s_country_26=0x7f13060d;
    public static final int s_country_27=0x7f13060e;
    public static final int s_country_28=0x7f13060f;
    public static final int s_country_29=0x7f130610;
    public static final int s_country_3=0x7f130611;
    public static final int s_country_30=0x7f130612;
    public static final int s_country_31=0x7f130613;
    public static final int s_country_32=0x7f130614;
    public static final int s_country_33=0x7f130615;
    public static final int s_country_34=0x7f130616;
    public static final int s_country_35=0x7f130617;
    public static final int s_country_36=0x7f130618;
    public static final int s_country_37=0x7f130619;
    public static final int s_country_38=0x7f13061a;
    public static final int s_country_39=0x7f13061b;
    public static final int s_country_4=0x7f13061c;
    public static final int s_country_40=0x7f13061d;
    public static final int s_country_41=0x7f13061e;
    public static final int s_country_42=0x7f13061f;
    public static final int s_country_43=0x7f130620;
    public static final int s_country_44=0x7f130621;
    public static final int s_country_45=0x7f130622;
    public static final int s_country_46=0x7f130623;
    public static final int s_country_47=0x7f130624;
    public static final int s_country_48=0x7f130625;
    public static final int s_country_49=0x7f130626;
    public static final int s_country_5=0x7f130627;
    public static final int s_country_50=0x7f130628;
    public static final int s_country_51=0x7f130629;
    public static final int s_country_52=0x7f13062a;
    public static final int s_country_53=0x7f13062b;
    public static final int s_country_54=0x7f13062c;
    public static final int s_country_55=0x7f13062d;
    public static final int s_country_56=0x7f13062e;
    public static final int s_country_57=0x7f13062f;
    public static final int s_country_58=0x7f130630;
    public static final int s_country_59=0x7f130631;
    public static final int s_country_6=0x7f130632;
    public static final int s_country_60=0x7f130633;
    public static final int s_country_61=0x7f130634;
    public static final int s_country_62=0x7f130635;
    public static final int s_country_63=0x7f130636;
    public static final int s_country_64=0x7f130637;
    public static final int s_country_65=0x7f130638;
    public static final int s_country_66=0x7f130639;
    public static final int s_country_67=0x7f13063a;
    public static final int s_country_68=0x7f13063b;
    public static final int s_country_69=0x7f13063c;
    public static final int s_country_7=0x7f13063d;
    public static final int s_country_70=0x7f13063e;
    public static final int s_country_71=0x7f13063f;
    public static final int s_country_72=0x7f130640;
    public static final int s_country_73=0x7f130641;
    public static final int s_country_74=0x7f130642;
    public static final int s_country_75=0x7f130643;
    public static final int s_country_76=0x7f130644;
    public static final int s_country_77=0x7f130645;
    public static final int s_country_78=0x7f130646;
    public static final int s_country_79=0x7f130647;
    public static final int s_country_8=0x7f130648;
    public static final int s_country_80=0x7f130649;
    public static final int s_country_81=0x7f13064a;
    public static final int s_country_82=0x7f13064b;
    /**
     * Last numbered variant, at 0x7f13064c. The suffixes cover 1 through 82 with none missing, so
     * 82 names fill 0x7f1305fb to 0x7f13064c, a span of 0x51, or 81 steps. Code that walks the
     * suffixes must look each name up rather than step through the values.
     */
    public static final int s_country_9=0x7f13064c;
    /**
     * Placed after every numbered variant because 'm' sorts above the digits. That keeps the
     * warning text's value, 0x7f13064d, outside the 82-entry numbered run.
     */
    public static final int s_country_missing_warning=0x7f13064d;
    public static final int s_cp_avg=0x7f13064e;
    /**
     * These distance-unit entries are separate from the s_distance_units names further down.
     * s_cp_distanceunits_km is 0x7f130650 and s_distance_units_km is 0x7f1306a2, so choosing one
     * or the other resolves to a different string resource even when the texts match.
     */
    public static final int s_cp_distanceunits=0x7f13064f;
    public static final int s_cp_distanceunits_km=0x7f130650;
    public static final int s_cp_distanceunits_miles=0x7f130651;
    public static final int s_cp_road_type_connecting=0x7f130652;
    public static final int s_cp_road_type_dirt=0x7f130653;
    public static final int s_cp_road_type_express=0x7f130654;
    public static final int s_cp_road_type_international=0x7f130655;
    public static final int s_cp_road_type_local=0x7f130656;
    public static final int s_cp_road_type_major=0x7f130657;
    public static final int s_cp_road_type_motorway=0x7f130658;
    public static final int s_cp_road_type_overall=0x7f130659;
    public static final int s_cp_road_type_secondary=0x7f13065a;
    public static final int s_cp_roadavggascons=0x7f13065b;
    public static final int s_cp_roadavgspeed=0x7f13065c;
    public static final int s_cp_roadavgstopduration=0x7f13065d;
    public static final int s_cp_roadmaxspeed=0x7f13065e;
    public static final int s_cp_roadstopfreq=0x7f13065f;
    public static final int s_cp_roadtypes=0x7f130660;
    public static final int s_cp_safetyspeed=0x7f130661;
    public static final int s_cp_safetyspeed_description=0x7f130662;
    public static final int s_create_new_file=0x7f130663;
    public static final int s_cross_short=0x7f130664;
    /**
     * The underscore again decides the order. s_ctl_address_or_cross comes before
     * s_ctl_addressbusiness because '_' is lower than 'b', while s_ctl_addresses follows
     * s_ctl_addressbusiness because 'e' is above 'b'.
     */
    public static final int s_ctl_address_or_cross=0x7f130665;
    public static final int s_ctl_addressbusiness=0x7f130666;
    public static final int s_ctl_addresses=0x7f130667;
    public static final int s_ctl_addresshome=0x7f130668;
    public static final int s_ctl_addressother=0x7f130669;
    public static final int s_ctl_category=0x7f13066a;
    public static final int s_ctl_category_short=0x7f13066b;
    public static final int s_ctl_city=0x7f13066c;
    public static final int s_ctl_click_to_choose=0x7f13066d;
    public static final int s_ctl_code_or_city=0x7f13066e;
    public static final int s_ctl_country=0x7f13066f;
    public static final int s_ctl_crosses=0x7f130670;
    public static final int s_ctl_crossing=0x7f130671;
    public static final int s_ctl_description=0x7f130672;
    public static final int s_ctl_housenr=0x7f130673;
    public static final int s_ctl_name=0x7f130674;
    public static final int s_ctl_play=0x7f130675;
    public static final int s_ctl_postcode=0x7f130676;
    public static final int s_ctl_priority=0x7f130677;
    public static final int s_ctl_record=0x7f130678;
    public static final int s_ctl_scale=0x7f130679;
    public static final int s_ctl_scalefrom=0x7f13067a;
    public static final int s_ctl_search=0x7f13067b;
    public static final int s_ctl_search_in=0x7f13067c;
    public static final int s_ctl_street=0x7f13067d;
    public static final int s_ctl_type=0x7f13067e;
    public static final int s_ctl_voicedescription=0x7f13067f;
    public static final int s_data_still_downloading=0x7f130680;
    public static final int s_datepicker_set_current_date=0x7f130681;
    /**
     * The date-and-time picker labels are ordered alphabetically: day, hour, minute, month,
     * second, year. Their values 0x7f130682 to 0x7f130687 therefore do not follow the size of the
     * time unit. Code that needs them from largest to smallest unit must map each one by name.
     */
    public static final int s_daypicker_day=0x7f130682;
    public static final int s_daypicker_hour=0x7f130683;
    public static final int s_daypicker_minute=0x7f130684;
    public static final int s_daypicker_month=0x7f130685;
    public static final int s_daypicker_second=0x7f130686;
    public static final int s_daypicker_year=0x7f130687;
    public static final int s_debug_options=0x7f130688;
    public static final int s_debug_properties=0x7f130689;
    public static final int s_debug_properties_aa=0x7f13068a;
    public static final int s_debug_properties_common=0x7f13068b;
    public static final int s_debug_properties_compass=0x7f13068c;
    public static final int s_debug_properties_gps=0x7f13068d;
    public static final int s_debug_properties_last_used=0x7f13068e;
    public static final int s_debug_properties_log=0x7f13068f;
    public static final int s_debug_properties_mapcloud=0x7f130690;
    public static final int s_debug_properties_route_point_summary_dialog=0x7f130691;
    public static final int s_debug_properties_ui=0x7f130692;
    public static final int s_default_country_missing=0x7f130693;
    public static final int s_delete_selected=0x7f130694;
    public static final int s_deletemarked_favorites_confirm=0x7f130695;
    public static final int s_deselectall_todel=0x7f130696;
    public static final int s_directory_already_exists=0x7f130697;
    public static final int s_dirsel_dlg_caption=0x7f130698;
    public static final int s_dirsel_dlg_newdir_name=0x7f130699;
    public static final int s_disk_space_check_on_start_result_below_required=0x7f13069a;
    public static final int s_disk_space_for_map_data_needed=0x7f13069b;
    /**
     * With fewer than ten suffixes, text order and numeric order agree here. s_distance_1 through
     * s_distance_4 take 0x7f13069c to 0x7f13069f, so s_distance_3 is 0x7f13069c plus 2, which is
     * 0x7f13069e. That holds only while no name sorting between them is added.
     */
    public static final int s_distance_1=0x7f13069c;
    public static final int s_distance_2=0x7f13069d;
    public static final int s_distance_3=0x7f13069e;
    public static final int s_distance_4=0x7f13069f;
    /**
     * The suffixes after s_distance_units_ sort alphabetically, so a full-word form such as
     * s_distance_units_meters_full (0x7f1306a4) directly follows its short form
     * s_distance_units_meters (0x7f1306a3), because the short form is its prefix.
     */
    public static final int s_distance_units_fasl=0x7f1306a0;
    public static final int s_distance_units_feet=0x7f1306a1;
    public static final int s_distance_units_km=0x7f1306a2;
    public static final int s_distance_units_meters=0x7f1306a3;
    public static final int s_distance_units_meters_full=0x7f1306a4;
    public static final int s_distance_units_miles=0x7f1306a5;
    public static final int s_distance_units_mnpm=0x7f1306a6;
    public static final int s_distance_units_yards=0x7f1306a7;
    public static final int s_distance_units_yards_full=0x7f1306a8;
    public static final int s_dl_request_failed_due_to_transfer_rate=0x7f1306a9;
    public static final int s_dlg_buying_in_progress=0x7f1306aa;
    /**
     * The lower and uper entries do not always come in pairs. altitude, curtime, mv, timeat and
     * timeto have both, but len, mileage and speed have only a lower entry. For example,
     * s_dlg_ind_len_lower at 0x7f1306af is followed by s_dlg_ind_mileage_lower at 0x7f1306b0, so
     * adding one to a lower value does not reliably give its uper partner.
     */
    public static final int s_dlg_ind_altitude_lower=0x7f1306ab;
    public static final int s_dlg_ind_altitude_uper=0x7f1306ac;
    public static final int s_dlg_ind_curtime_lower=0x7f1306ad;
    public static final int s_dlg_ind_curtime_uper=0x7f1306ae;
    public static final int s_dlg_ind_len_lower=0x7f1306af;
    public static final int s_dlg_ind_mileage_lower=0x7f1306b0;
    public static final int s_dlg_ind_mv_lower=0x7f1306b1;
    public static final int s_dlg_ind_mv_uper=0x7f1306b2;
    public static final int s_dlg_ind_speed_lower=0x7f1306b3;
    public static final int s_dlg_ind_timeat_lower=0x7f1306b4;
    public static final int s_dlg_ind_timeat_uper=0x7f1306b5;
    public static final int s_dlg_ind_timeto_lower=0x7f1306b6;
    public static final int s_dlg_ind_timeto_uper=0x7f1306b7;
    /**
     * s_dlg_my_routes_change_file_name is the prefix of s_dlg_my_routes_change_file_name_err, so
     * it takes the lower value, 0x7f1306b8, and the error text follows at 0x7f1306b9. The same
     * rule places s_dlg_my_routes_remove_from_favorites just before its _confirm entry.
     */
    public static final int s_dlg_my_routes_change_file_name=0x7f1306b8;
    public static final int s_dlg_my_routes_change_file_name_err=0x7f1306b9;
    public static final int s_dlg_my_routes_favorites=0x7f1306ba;
    public static final int s_dlg_my_routes_file_exists=0x7f1306bb;
    public static final int s_dlg_my_routes_history=0x7f1306bc;
    public static final int s_dlg_my_routes_not_on_map_err=0x7f1306bd;
    public static final int s_dlg_my_routes_remove_from_disk=0x7f1306be;
    public static final int s_dlg_my_routes_remove_from_favorites=0x7f1306bf;
    public static final int s_dlg_my_routes_remove_from_favorites_confirm=0x7f1306c0;
    public static final int s_dlg_my_routes_route_load_err=0x7f1306c1;
    /**
     * The four share entries sort as s_dlg_my_routes_share, _chooser, _sendfrom and _subject, from
     * 0x7f1306c2 to 0x7f1306c5. The alphabetical suffixes set this order, not the order in which
     * the texts would be shown.
     */
    public static final int s_dlg_my_routes_share=0x7f1306c2;
    public static final int s_dlg_my_routes_share_chooser=0x7f1306c3;
    public static final int s_dlg_my_routes_share_sendfrom=0x7f1306c4;
    public static final int s_dlg_my_routes_share_subject=0x7f1306c5;
    public static final int s_dlg_my_routes_targeo=0x7f1306c6;
    public static final int s_dlg_orange_alert_purchase_in_progress_confirm=0x7f1306c7;
    public static final int s_dlg_orange_buy_is_not_allow_because_of_orange=0x7f1306c8;
    public static final int s_dlg_orange_cancel_confirm=0x7f1306c9;
    public static final int s_dlg_orange_cancel_confirm_again=0x7f1306ca;
    public static final int s_dlg_orange_cancel_text=0x7f1306cb;
    public static final int s_dlg_orange_change_license_from_orange_to_normal=0x7f1306cc;
    public static final int s_dlg_orange_click_to_enter=0x7f1306cd;
    public static final int s_dlg_orange_confirm=0x7f1306ce;
    public static final int s_dlg_orange_err_connection=0x7f1306cf;
    public static final int s_dlg_orange_err_operator_aborted=0x7f1306d0;
    public static final int s_dlg_orange_err_sms_generic_failure=0x7f1306d1;
    public static final int s_dlg_orange_err_sms_no_service=0x7f1306d2;
    public static final int s_dlg_orange_err_sms_null_pdu=0x7f1306d3;
    public static final int s_dlg_orange_err_sms_radio_off=0x7f1306d4;
    public static final int s_dlg_orange_err_sms_was_not_delivered=0x7f1306d5;
    public static final int s_dlg_orange_err_sms_was_not_sent=0x7f1306d6;
    public static final int s_dlg_orange_err_timedout=0x7f1306d7;
    public static final int s_dlg_orange_err_unable_to_send_sms=0x7f1306d8;
    public static final int s_dlg_orange_err_unknown=0x7f1306d9;
    public static final int s_dlg_orange_found_conflicting_apps=0x7f1306da;
    public static final int s_dlg_orange_gotomap=0x7f1306db;
    public static final int s_dlg_orange_licence_problem=0x7f1306dc;
    public static final int s_dlg_orange_license=0x7f1306dd;
    public static final int s_dlg_orange_license_problem=0x7f1306de;
    public static final int s_dlg_orange_non_orange_license_problem=0x7f1306df;
    public static final int s_dlg_orange_state_cancelled=0x7f1306e0;
    public static final int s_dlg_orange_state_send_confirm_wait=0x7f1306e1;
    public static final int s_dlg_orange_state_send_delivery_wait=0x7f1306e2;
    public static final int s_dlg_orange_state_send_received=0x7f1306e3;
    public static final int s_dlg_orange_state_send_response=0x7f1306e4;
    public static final int s_dlg_orange_state_send_sms=0x7f1306e5;
    public static final int s_dlg_orange_state_waiting_too_long=0x7f1306e6;
    public static final int s_dlg_orange_text=0x7f1306e7;
    /**
     * The weekday names sort alphabetically, so friday is lowest at 0x7f1306e8 and sunday and
     * thursday follow saturday. The entries s_dlg_recentroutes_other and s_dlg_recentroutes_title
     * fall inside and after this run, so indexing by day of the week cannot use the values
     * directly.
     */
    public static final int s_dlg_recentroutes_friday=0x7f1306e8;
    public static final int s_dlg_recentroutes_monday=0x7f1306e9;
    public static final int s_dlg_recentroutes_other=0x7f1306ea;
    public static final int s_dlg_recentroutes_saturday=0x7f1306eb;
    public static final int s_dlg_recentroutes_sunday=0x7f1306ec;
    public static final int s_dlg_recentroutes_thursday=0x7f1306ed;
    /**
     * Highest value in the class, 0x7f1306ee, which is 0x16c, or 364, above the first value,
     * 0x7f130582. That difference matches the 365 names declared, which confirms the values rise
     * by exactly one with no gaps or duplicates.
     */
    public static final int s_dlg_recentroutes_title=0x7f1306ee;
}
