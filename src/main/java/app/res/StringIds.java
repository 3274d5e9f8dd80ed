/*
 * Holds int identifier constants as public static final fields, one per name, so other code can
 * refer to each value by name. Most fields are set with literals, which makes them compile-time
 * constants: a class that reads one keeps the value it had when that class was compiled. app_name
 * alone is a blank final set in the static block, so it is read from this class at run time, after
 * class initialization. The fields appear in two listings, but their values rise with name order
 * across both, and no two fields share a value.
 */
package app.res;

/**
 * The class is final and declares no constructor, so Java supplies a public no-argument one; it
 * has no instance state, and every field is static and used through the class name.
 */
public final class StringIds {
    /**
     * From here through yes_zh, values rise as the names sort by character code, with uppercase
     * before lowercase, which is why AppCallback and the Sure_ names come before abc_. Gaps are
     * normal: AppCallback is 2131886081 and the next value in this listing is 2131886096, fifteen
     * higher.
     */
    public static final int AppCallback = 2131886081;
    /**
     * Each Sure_Close_ name is followed by its _Hint name at the next integer, 2131886096 then
     * 2131886097, just as the longer name sorts right after the shorter one.
     */
    public static final int Sure_Close_Card_Screen = 2131886096;
    public static final int Sure_Close_Card_Screen_Hint = 2131886097;
    public static final int Sure_Close_Smart_Charge = 2131886098;
    public static final int Sure_Close_Smart_Charge_Hint = 2131886099;
    /**
     * The next value in this listing, 2131886137, is 35 higher than this one; the abc_,
     * androidx_startup and app_name fields further down take values inside that gap, from
     * 2131886103 to 2131886136.
     */
    public static final int abc_action_bar_home_description = 2131886102;
    public static final int appbar_scrolling_view_behavior = 2131886137;
    public static final int bottom_sheet_behavior = 2131886140;
    /**
     * The four brvah_ fields take 2131886141 to 2131886144 with no gap; load_complete, load_end
     * and load_failed come before loading because '_' has a lower character code than 'i'.
     */
    public static final int brvah_load_complete = 2131886141;
    public static final int brvah_load_end = 2131886142;
    public static final int brvah_load_failed = 2131886143;
    public static final int brvah_loading = 2131886144;
    /**
     * The values between brvah_loading at 2131886144 and this one include character_counter_,
     * chip_text and clear_text_ from the second listing; 2131886157 is used by no field.
     */
    public static final int copy = 2131886163;
    /**
     * These two fields at 2131886226 and 2131886227 follow expand_button_title at 2131886224 and
     * exposed_dropdown_menu_content_description at 2131886225 from the second listing, which shows
     * how the two listings interleave in a single name-ordered sequence.
     */
    public static final int fab_transformation_scrim_behavior = 2131886226;
    public static final int fab_transformation_sheet_behavior = 2131886227;
    public static final int icon_content_description = 2131886243;
    /**
     * The loading_ and ls fields fill 2131886348 to 2131886353 with no gap, and loading_error2
     * sits directly after loading_error.
     */
    public static final int loading_empty = 2131886348;
    public static final int loading_error = 2131886349;
    public static final int loading_error2 = 2131886350;
    public static final int loading_loading = 2131886351;
    public static final int lsEmpty = 2131886352;
    public static final int lsError = 2131886353;
    /**
     * no_zh at 2131886422 comes before not_set at 2131886423 because '_' has a lower character
     * code than 't'.
     */
    public static final int no_zh = 2131886422;
    public static final int not_set = 2131886423;
    /**
     * The open_ fields run from 2131886424 to 2131886457; 2131886430 and 2131886431 inside that
     * range are used by no field.
     */
    public static final int open_about_contact_details = 2131886424;
    public static final int open_cs_close_24h_summary = 2131886425;
    public static final int open_cs_close_24h_title = 2131886426;
    public static final int open_cs_close_forever_summary = 2131886427;
    public static final int open_cs_close_forever_title = 2131886428;
    public static final int open_cs_title = 2131886429;
    /**
     * The three cs fields take 2131886432 to 2131886434 and the three lsc_news fields take
     * 2131886435 to 2131886437, with the same suffixes in the same order.
     */
    public static final int open_key_cs_close_24h = 2131886432;
    public static final int open_key_cs_close_forever = 2131886433;
    public static final int open_key_cs_more_settings = 2131886434;
    public static final int open_key_lsc_news_close_24h = 2131886435;
    public static final int open_key_lsc_news_close_forever = 2131886436;
    public static final int open_key_lsc_news_more_settings = 2131886437;
    public static final int open_lsc_news_close_24h_summary = 2131886438;
    public static final int open_lsc_news_close_24h_title = 2131886439;
    public static final int open_lsc_news_close_forever_summary = 2131886440;
    public static final int open_lsc_news_close_forever_title = 2131886441;
    public static final int open_lsc_news_title = 2131886442;
    public static final int open_more_settings = 2131886443;
    /**
     * The six open_perm_ fields take 2131886444 to 2131886449: all desc_ names come before all
     * name_ names, each group using the same three suffixes in the same order.
     */
    public static final int open_perm_desc_cunchu = 2131886444;
    public static final int open_perm_desc_shebei = 2131886445;
    public static final int open_perm_desc_weizhi = 2131886446;
    public static final int open_perm_name_cunchu = 2131886447;
    public static final int open_perm_name_shebei = 2131886448;
    public static final int open_perm_name_weizhi = 2131886449;
    /**
     * The open_welcome_ fields end at 2131886457, and the next value, 2131886458, belongs to
     * password_toggle_content_description in the second listing.
     */
    public static final int open_welcome_confirm_msg = 2131886450;
    public static final int open_welcome_confirm_ok = 2131886451;
    public static final int open_welcome_confirm_title = 2131886452;
    public static final int open_welcome_continue = 2131886453;
    public static final int open_welcome_continue_hint = 2131886454;
    public static final int open_welcome_continue_hint2 = 2131886455;
    public static final int open_welcome_disagree = 2131886456;
    public static final int open_welcome_perm_req = 2131886457;
    /**
     * The password_ and path_ fields of the second listing take 2131886458 to 2131886462, the
     * values between open_welcome_perm_req and this field.
     */
    public static final int pipe__code_ver = 2131886473;
    public static final int popup_close_cardscreen = 2131886476;
    public static final int popup_close_news = 2131886477;
    public static final int popup_settings = 2131886478;
    public static final int preference_copied = 2131886508;
    public static final int search_menu_title = 2131886515;
    /**
     * The slide_to_unlock fields take 2131886521 to 2131886524;
     * status_bar_notification_info_overflow and summary_collapsed_preference_list from the second
     * listing follow at 2131886525 and 2131886526, before tab_act at 2131886531.
     */
    public static final int slide_to_unlock = 2131886521;
    public static final int slide_to_unlock2 = 2131886522;
    public static final int slide_to_unlock3 = 2131886523;
    public static final int slide_to_unlock4 = 2131886524;
    public static final int tab_act = 2131886531;
    public static final int tab_main = 2131886532;
    public static final int tab_news = 2131886533;
    public static final int tab_video = 2131886534;
    public static final int tip_smart_charge_closed = 2131886536;
    /**
     * The jump from tip_smart_charge_closed at 2131886536 to this 2131886714 is 178, and the ttdp_
     * fields of the second listing, 2131886655 to 2131886712, lie inside it.
     */
    public static final int txt_logout_content1 = 2131886714;
    public static final int txt_logout_content2 = 2131886715;
    public static final int txt_logout_title1 = 2131886716;
    public static final int txt_logout_title2 = 2131886717;
    public static final int v7_preference_off = 2131886719;
    public static final int v7_preference_on = 2131886720;
    /**
     * The vigame_ fields take 2131886733 to 2131886735 and the web_ fields 2131886739 to
     * 2131886741.
     */
    public static final int vigame_health_msg1 = 2131886733;
    public static final int vigame_health_msg2 = 2131886734;
    public static final int vigame_health_title = 2131886735;
    public static final int web_error_hint1 = 2131886739;
    public static final int web_error_hint2 = 2131886740;
    public static final int web_retry = 2131886741;
    /**
     * At 2131886750 this is the largest value in the class, and it is still below the int limit of
     * 2147483647.
     */
    public static final int yes_zh = 2131886750;
    /**
     * This field breaks the rising order of the lines above it; its value 2131886134 lies between
     * abc_toolbar_collapse_description at 2131886128 and appbar_scrolling_view_behavior at
     * 2131886137, which matches where its name sorts.
     */
    public static final int androidx_startup = 2131886134;
    /**
     * This is a blank final that only the static block assigns, and Java requires exactly one such
     * assignment. Because it is not a constant variable, it cannot serve as a switch case label,
     * and each read goes to this class at run time.
     */
    public static final int app_name;
    /**
     * The second listing starts here at 2131886103, one above abc_action_bar_home_description, and
     * its values rise with name order up to 2131886712 at the end.
     */
    public static final int abc_action_bar_up_description = 2131886103;
    public static final int abc_action_menu_overflow_description = 2131886104;
    public static final int abc_action_mode_done = 2131886105;
    public static final int abc_activity_chooser_view_see_all = 2131886106;
    public static final int abc_activitychooserview_choose_application = 2131886107;
    public static final int abc_capital_off = 2131886108;
    public static final int abc_capital_on = 2131886109;
    public static final int abc_menu_alt_shortcut_label = 2131886110;
    public static final int abc_menu_ctrl_shortcut_label = 2131886111;
    public static final int abc_menu_delete_shortcut_label = 2131886112;
    public static final int abc_menu_enter_shortcut_label = 2131886113;
    public static final int abc_menu_function_shortcut_label = 2131886114;
    public static final int abc_menu_meta_shortcut_label = 2131886115;
    public static final int abc_menu_shift_shortcut_label = 2131886116;
    public static final int abc_menu_space_shortcut_label = 2131886117;
    public static final int abc_menu_sym_shortcut_label = 2131886118;
    public static final int abc_prepend_shortcut_label = 2131886119;
    public static final int abc_search_hint = 2131886120;
    public static final int abc_searchview_description_clear = 2131886121;
    public static final int abc_searchview_description_query = 2131886122;
    public static final int abc_searchview_description_search = 2131886123;
    public static final int abc_searchview_description_submit = 2131886124;
    public static final int abc_searchview_description_voice = 2131886125;
    public static final int abc_shareactionprovider_share_with = 2131886126;
    public static final int abc_shareactionprovider_share_with_application = 2131886127;
    public static final int abc_toolbar_collapse_description = 2131886128;
    /**
     * These fields take 2131886153 to 2131886156 and 2131886158, all below copy at 2131886163 in
     * the first listing.
     */
    public static final int character_counter_content_description = 2131886153;
    public static final int character_counter_overflowed_content_description = 2131886154;
    public static final int character_counter_pattern = 2131886155;
    public static final int chip_text = 2131886156;
    public static final int clear_text_end_icon_content_description = 2131886158;
    public static final int error_icon_content_description = 2131886172;
    public static final int expand_button_title = 2131886224;
    public static final int exposed_dropdown_menu_content_description = 2131886225;
    public static final int hide_bottom_view_on_scroll_behavior = 2131886238;
    public static final int item_view_role_description = 2131886246;
    /**
     * These two fields at 2131886359 and 2131886360 follow lsError at 2131886353 from the first
     * listing.
     */
    public static final int material_slider_range_end = 2131886359;
    public static final int material_slider_range_start = 2131886360;
    /**
     * The mtrl_ fields fill 2131886386 to 2131886420 with no gap; 2131886421 is used by no field,
     * and no_zh follows at 2131886422.
     */
    public static final int mtrl_badge_numberless_content_description = 2131886386;
    public static final int mtrl_chip_close_icon_content_description = 2131886387;
    public static final int mtrl_exceed_max_badge_number_content_description = 2131886388;
    public static final int mtrl_exceed_max_badge_number_suffix = 2131886389;
    public static final int mtrl_picker_a11y_next_month = 2131886390;
    public static final int mtrl_picker_a11y_prev_month = 2131886391;
    public static final int mtrl_picker_announce_current_selection = 2131886392;
    public static final int mtrl_picker_cancel = 2131886393;
    public static final int mtrl_picker_confirm = 2131886394;
    public static final int mtrl_picker_date_header_selected = 2131886395;
    public static final int mtrl_picker_date_header_title = 2131886396;
    public static final int mtrl_picker_date_header_unselected = 2131886397;
    public static final int mtrl_picker_day_of_week_column_header = 2131886398;
    public static final int mtrl_picker_invalid_format = 2131886399;
    public static final int mtrl_picker_invalid_format_example = 2131886400;
    public static final int mtrl_picker_invalid_format_use = 2131886401;
    public static final int mtrl_picker_invalid_range = 2131886402;
    public static final int mtrl_picker_navigate_to_year_description = 2131886403;
    public static final int mtrl_picker_out_of_range = 2131886404;
    public static final int mtrl_picker_range_header_only_end_selected = 2131886405;
    public static final int mtrl_picker_range_header_only_start_selected = 2131886406;
    public static final int mtrl_picker_range_header_selected = 2131886407;
    public static final int mtrl_picker_range_header_title = 2131886408;
    public static final int mtrl_picker_range_header_unselected = 2131886409;
    public static final int mtrl_picker_save = 2131886410;
    public static final int mtrl_picker_text_input_date_hint = 2131886411;
    public static final int mtrl_picker_text_input_date_range_end_hint = 2131886412;
    public static final int mtrl_picker_text_input_date_range_start_hint = 2131886413;
    public static final int mtrl_picker_text_input_day_abbr = 2131886414;
    public static final int mtrl_picker_text_input_month_abbr = 2131886415;
    public static final int mtrl_picker_text_input_year_abbr = 2131886416;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131886417;
    public static final int mtrl_picker_toggle_to_day_selection = 2131886418;
    public static final int mtrl_picker_toggle_to_text_input_mode = 2131886419;
    public static final int mtrl_picker_toggle_to_year_selection = 2131886420;
    public static final int password_toggle_content_description = 2131886458;
    public static final int path_password_eye = 2131886459;
    public static final int path_password_eye_mask_strike_through = 2131886460;
    public static final int path_password_eye_mask_visible = 2131886461;
    public static final int path_password_strike_through = 2131886462;
    public static final int status_bar_notification_info_overflow = 2131886525;
    public static final int summary_collapsed_preference_list = 2131886526;
    /**
     * The ttdp_ fields fill 2131886655 to 2131886712 with no gap; 2131886713 is used by no field,
     * and txt_logout_content1 follows at 2131886714.
     */
    public static final int ttdp_complete = 2131886655;
    public static final int ttdp_dislike_index_dislike_hint = 2131886656;
    public static final int ttdp_dislike_index_dislike_text = 2131886657;
    public static final int ttdp_dislike_toast = 2131886658;
    public static final int ttdp_draw_item_native_ad_click_retry_text = 2131886659;
    public static final int ttdp_news_draw_video_text = 2131886660;
    public static final int ttdp_news_error_toast_text = 2131886661;
    public static final int ttdp_news_favor_cancel_text = 2131886662;
    public static final int ttdp_news_favor_success_text = 2131886663;
    public static final int ttdp_news_favor_text = 2131886664;
    public static final int ttdp_news_has_favor_text = 2131886665;
    public static final int ttdp_news_has_like_text = 2131886666;
    public static final int ttdp_news_like_text = 2131886667;
    public static final int ttdp_news_loading_text = 2131886668;
    public static final int ttdp_news_no_network_tip = 2131886669;
    public static final int ttdp_news_no_update_toast_text = 2131886670;
    public static final int ttdp_news_share_text = 2131886671;
    public static final int ttdp_news_stick_text = 2131886672;
    public static final int ttdp_news_update_toast_text = 2131886673;
    public static final int ttdp_privacy_desc = 2131886674;
    public static final int ttdp_red_first_tip = 2131886675;
    public static final int ttdp_report_fail_tip = 2131886676;
    public static final int ttdp_report_item_select_tip = 2131886677;
    public static final int ttdp_report_no_network_tip = 2131886678;
    public static final int ttdp_report_original_correct_link_tip = 2131886679;
    public static final int ttdp_report_original_link_tip = 2131886680;
    public static final int ttdp_report_success_tip = 2131886681;
    public static final int ttdp_str_author_page_error = 2131886682;
    public static final int ttdp_str_back = 2131886683;
    public static final int ttdp_str_cancel = 2131886684;
    public static final int ttdp_str_choose = 2131886685;
    public static final int ttdp_str_comment_count = 2131886686;
    public static final int ttdp_str_comment_count2 = 2131886687;
    public static final int ttdp_str_comment_tag1 = 2131886688;
    public static final int ttdp_str_comment_tag2 = 2131886689;
    public static final int ttdp_str_copy_success = 2131886690;
    public static final int ttdp_str_copylink = 2131886691;
    public static final int ttdp_str_draw_comment_error = 2131886692;
    public static final int ttdp_str_draw_guide = 2131886693;
    public static final int ttdp_str_draw_more = 2131886694;
    public static final int ttdp_str_draw_ringtone = 2131886695;
    public static final int ttdp_str_error_tip1 = 2131886696;
    public static final int ttdp_str_look_more = 2131886697;
    public static final int ttdp_str_no_comment_tip = 2131886698;
    public static final int ttdp_str_no_network_tip = 2131886699;
    public static final int ttdp_str_no_wifi_tip = 2131886700;
    public static final int ttdp_str_privacy_setting = 2131886701;
    public static final int ttdp_str_report = 2131886702;
    public static final int ttdp_str_retry = 2131886703;
    public static final int ttdp_str_seek_net_tip = 2131886704;
    public static final int ttdp_str_settle = 2131886705;
    public static final int ttdp_str_share_tag1 = 2131886706;
    public static final int ttdp_str_video_error = 2131886707;
    public static final int ttdp_str_video_replay = 2131886708;
    /**
     * This field comes after every ttdp_str_ name because 't' sorts after 's', and it comes before
     * the three ttdp_video_card_ fields at 2131886710 to 2131886712.
     */
    public static final int ttdp_title_personalized_recommendation = 2131886709;
    public static final int ttdp_video_card_load_text = 2131886710;
    public static final int ttdp_video_card_refresh_text = 2131886711;
    public static final int ttdp_video_card_text = 2131886712;

    static {
        // This runs when the class is initialized, for example on the first read of app_name from
        // another class; reading a literal-set field does not cause it, because those values are
        // constants.
        app_name = 2131886136;
    }
}
