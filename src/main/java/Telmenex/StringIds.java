/*
 * Gives 628 names each a distinct int, from 2131820544 up to 2131821352, with no methods, no state
 * and no call order; other code uses a number through its field name. The values go up by one
 * along the sorted names in twelve unbroken runs. The eleven breaks between those runs leave 181
 * numbers of the span unnamed. So a field's value is the first value, plus the count of fields
 * sorted above it, plus the unnamed numbers above it, as worked out at several points below.
 */
package Telmenex;

/**
 * Holds only int constants and is declared final, so no subclass can add or hide fields. Every
 * field is a static final int set from a literal, which makes it a constant variable in Java. The
 * compiler copies the number into each class that reads the field rather than loading it at run
 * time. If a value here changes, a caller keeps the old number until that caller is recompiled
 * too. Being constants is also what lets these names appear as case labels in a switch.
 */
public final class StringIds {
    /**
     * The fields are sorted by name in character-code order, and the values climb with that order.
     * So each value is larger than the one above it and no two names share a number. The first
     * value, 2131820544, is 0x7F110000 in hex. Every later value keeps the same upper 16 bits,
     * 0x7F11, so the low 16 bits alone tell two fields apart.
     */
    public static final int abc_action_bar_home_description = 2131820544;
    /**
     * In this first run each value is 2131820544 plus the field's place counting from zero:
     * abc_action_bar_up_description is place 1, so it is 2131820545.
     */
    public static final int abc_action_bar_up_description = 2131820545;
    public static final int abc_action_menu_overflow_description = 2131820546;
    public static final int abc_action_mode_done = 2131820547;
    public static final int abc_activity_chooser_view_see_all = 2131820548;
    /**
     * abc_activity_chooser_view_see_all sorts above this name although both start with
     * abc_activity. The next characters are an underscore, code 95, and c, code 99, and the lower
     * code sorts first.
     */
    public static final int abc_activitychooserview_choose_application = 2131820549;
    /**
     * abc_capital_off precedes abc_capital_on because f is below n after abc_capital_o.
     */
    public static final int abc_capital_off = 2131820550;
    public static final int abc_capital_on = 2131820551;
    /**
     * The nine abc_menu_ shortcut labels are ordered by the word after abc_menu_: alt, ctrl,
     * delete, enter, function, meta, shift, space, sym.
     */
    public static final int abc_menu_alt_shortcut_label = 2131820552;
    public static final int abc_menu_ctrl_shortcut_label = 2131820553;
    public static final int abc_menu_delete_shortcut_label = 2131820554;
    public static final int abc_menu_enter_shortcut_label = 2131820555;
    public static final int abc_menu_function_shortcut_label = 2131820556;
    public static final int abc_menu_meta_shortcut_label = 2131820557;
    public static final int abc_menu_shift_shortcut_label = 2131820558;
    public static final int abc_menu_space_shortcut_label = 2131820559;
    public static final int abc_menu_sym_shortcut_label = 2131820560;
    /**
     * abc_prepend_shortcut_label follows the abc_menu_ names since p, code 112, is above m, code
     * 109. The 27 abc_ fields fill 2131820544 to 2131820570 with no break.
     */
    public static final int abc_prepend_shortcut_label = 2131820561;
    /**
     * abc_search_hint precedes the five abc_searchview_ names because the underscore after
     * abc_search is below v.
     */
    public static final int abc_search_hint = 2131820562;
    public static final int abc_searchview_description_clear = 2131820563;
    public static final int abc_searchview_description_query = 2131820564;
    public static final int abc_searchview_description_search = 2131820565;
    public static final int abc_searchview_description_submit = 2131820566;
    public static final int abc_searchview_description_voice = 2131820567;
    public static final int abc_shareactionprovider_share_with = 2131820568;
    /**
     * This name extends abc_shareactionprovider_share_with, so it takes the very next value,
     * 2131820569.
     */
    public static final int abc_shareactionprovider_share_with_application = 2131820569;
    public static final int abc_toolbar_collapse_description = 2131820570;
    /**
     * This is the first name outside the abc_ prefix, since ac sorts after ab. Its value,
     * 2131820571, is 27 above the first value because exactly 27 fields come before it.
     */
    public static final int account_not_email = 2131820571;
    public static final int ad_free_unlock_all_roles = 2131820572;
    public static final int ad_plus_times = 2131820573;
    /**
     * add_chat_times_tip, add_str and add_to share add_ and are then ordered by c, s and t, taking
     * 2131820574, 2131820575 and 2131820576.
     */
    public static final int add_chat_times_tip = 2131820574;
    public static final int add_str = 2131820575;
    /**
     * add_to closes the first run of 33 fields, 2131820544 through 2131820576. The next field's
     * value is 151 higher, not one higher.
     */
    public static final int add_to = 2131820576;
    /**
     * The values jump here from 2131820576 to 2131820727. The 150 numbers from 2131820577 to
     * 2131820726 belong to no field in this class. Anything that loops from the first value to the
     * last by steps of one will hit numbers with no name.
     */
    public static final int allow_notification_desc = 2131820727;
    /**
     * allow_notification_title is one above allow_notification_desc because, after the shared
     * allow_notification_ prefix, d sorts before t.
     */
    public static final int allow_notification_title = 2131820728;
    public static final int allow_now = 2131820729;
    /**
     * androidx_startup follows the allow_ names because l, code 108, is below n, code 110, in the
     * second letter.
     */
    public static final int androidx_startup = 2131820730;
    /**
     * After an, the d of and sorts before the i of ani, which puts animated_characters after
     * androidx_startup. animated_characters_intimate_topics follows it as a longer name with the
     * same start.
     */
    public static final int animated_characters = 2131820731;
    public static final int animated_characters_intimate_topics = 2131820732;
    public static final int app_name = 2131820733;
    /**
     * This name sorts after app_name because a name that is a prefix of another comes first. The
     * value follows the same rule: 2131820733 is for app_name and 2131820734 for app_name1.
     */
    public static final int app_name1 = 2131820734;
    public static final int app_rate_desc = 2131820735;
    /**
     * appbar_scrolling_view_behavior sorts after every app_ name because the underscore after app
     * is below b. Its value, 2131820736, is 192 above the first: 42 fields above it plus the 150
     * unnamed numbers of the first break.
     */
    public static final int appbar_scrolling_view_behavior = 2131820736;
    public static final int avatar = 2131820737;
    /**
     * back_prev ends the second run, twelve fields from 2131820727 to 2131820738.
     */
    public static final int back_prev = 2131820738;
    /**
     * The values jump here from 2131820738 to 2131820750. The 11 numbers from 2131820739 to
     * 2131820749 are unused here.
     */
    public static final int best_offer = 2131820750;
    /**
     * bottom_sheet_behavior precedes bottomsheet_action_expand_halfway because the underscore
     * after bottom is below s. Its value is 207 above the first: 46 fields above it plus the 161
     * unnamed numbers of the first two breaks.
     */
    public static final int bottom_sheet_behavior = 2131820751;
    public static final int bottomsheet_action_expand_halfway = 2131820752;
    /**
     * break_up follows the bottom names because r sorts after o in the second letter. break_up_tip
     * follows break_up as a longer name with the same start.
     */
    public static final int break_up = 2131820753;
    public static final int break_up_tip = 2131820754;
    public static final int break_video_ad_watch = 2131820755;
    public static final int bubble_color = 2131820756;
    public static final int camera = 2131820757;
    /**
     * cancel is followed by cancel_deletion and cancel_top: a name that starts another takes the
     * lower number, as with app_name and app_name1.
     */
    public static final int cancel = 2131820758;
    public static final int cancel_deletion = 2131820759;
    public static final int cancel_top = 2131820760;
    public static final int character_avatar = 2131820761;
    public static final int character_counter_content_description = 2131820762;
    public static final int character_counter_overflowed_content_description = 2131820763;
    /**
     * character_counter_pattern ends the three character_counter_ names, which are ordered by
     * their first differing letters c, o and p.
     */
    public static final int character_counter_pattern = 2131820764;
    public static final int character_desc_tip = 2131820765;
    public static final int character_description = 2131820766;
    public static final int character_gender = 2131820767;
    public static final int character_greeting = 2131820768;
    /**
     * character_greeting_error1 is one above character_greeting, whose name it extends, and one
     * below character_greeting_tip, since e sorts before t.
     */
    public static final int character_greeting_error1 = 2131820769;
    public static final int character_greeting_tip = 2131820770;
    public static final int character_name = 2131820771;
    public static final int character_photos = 2131820772;
    /**
     * chat sorts after every character_ name: both begin with cha, and the r of char is below the
     * t of chat. The chat_ names then follow chat itself.
     */
    public static final int chat = 2131820773;
    public static final int chat_background = 2131820774;
    public static final int chat_context_cleaned = 2131820775;
    public static final int chat_freely_with_more = 2131820776;
    public static final int chat_history_cache = 2131820777;
    public static final int chat_input_hint = 2131820778;
    public static final int chat_limit_reached = 2131820779;
    public static final int chat_tab = 2131820780;
    public static final int chat_time_info_str = 2131820781;
    public static final int chat_wait_second = 2131820782;
    /**
     * chip_text follows the chat_ names because i is above a in the third letter.
     */
    public static final int chip_text = 2131820783;
    public static final int clear_cache = 2131820784;
    public static final int clear_cache_tip = 2131820785;
    public static final int clear_history = 2131820786;
    public static final int clear_history_tip = 2131820787;
    /**
     * clear_text_end_icon_content_description follows clear_history_tip since, after clear_, t
     * sorts after h.
     */
    public static final int clear_text_end_icon_content_description = 2131820788;
    public static final int close_translate_tip = 2131820789;
    /**
     * The 23 com_facebook_ fields run from 2131820790 to 2131820813 with one unnamed number
     * inside, so they span 24 numbers. com_ sorts after close_ because o is above l.
     */
    public static final int com_facebook_device_auth_instructions = 2131820790;
    public static final int com_facebook_image_download_unknown_error = 2131820791;
    public static final int com_facebook_internet_permission_error_message = 2131820792;
    public static final int com_facebook_internet_permission_error_title = 2131820793;
    public static final int com_facebook_like_button_liked = 2131820794;
    public static final int com_facebook_like_button_not_liked = 2131820795;
    public static final int com_facebook_loading = 2131820796;
    public static final int com_facebook_loginview_cancel_action = 2131820797;
    public static final int com_facebook_loginview_log_in_button = 2131820798;
    public static final int com_facebook_loginview_log_in_button_continue = 2131820799;
    public static final int com_facebook_loginview_log_in_button_long = 2131820800;
    public static final int com_facebook_loginview_log_out_action = 2131820801;
    public static final int com_facebook_loginview_log_out_button = 2131820802;
    public static final int com_facebook_loginview_logged_in_as = 2131820803;
    /**
     * This is 2131820804, which is 260 above the first value: 99 fields above it plus 161 unnamed
     * numbers.
     */
    public static final int com_facebook_loginview_logged_in_using_facebook = 2131820804;
    /**
     * 2131820805 is skipped, so this field is two above the one before it.
     */
    public static final int com_facebook_send_button_text = 2131820806;
    public static final int com_facebook_share_button_text = 2131820807;
    public static final int com_facebook_smart_device_instructions = 2131820808;
    public static final int com_facebook_smart_device_instructions_or = 2131820809;
    public static final int com_facebook_smart_login_confirmation_cancel = 2131820810;
    public static final int com_facebook_smart_login_confirmation_continue_as = 2131820811;
    public static final int com_facebook_smart_login_confirmation_title = 2131820812;
    public static final int com_facebook_tooltip_default = 2131820813;
    /**
     * The common_ names follow every com_facebook_ name because the underscore in com_ is below
     * the m of comm. The 15 common_google_play_services_ fields fill 2131820814 to 2131820828.
     */
    public static final int common_google_play_services_enable_button = 2131820814;
    public static final int common_google_play_services_enable_text = 2131820815;
    public static final int common_google_play_services_enable_title = 2131820816;
    public static final int common_google_play_services_install_button = 2131820817;
    public static final int common_google_play_services_install_text = 2131820818;
    public static final int common_google_play_services_install_title = 2131820819;
    public static final int common_google_play_services_notification_channel_name = 2131820820;
    public static final int common_google_play_services_notification_ticker = 2131820821;
    public static final int common_google_play_services_unknown_issue = 2131820822;
    public static final int common_google_play_services_unsupported_text = 2131820823;
    public static final int common_google_play_services_update_button = 2131820824;
    public static final int common_google_play_services_update_text = 2131820825;
    public static final int common_google_play_services_update_title = 2131820826;
    public static final int common_google_play_services_updating_text = 2131820827;
    public static final int common_google_play_services_wear_update_text = 2131820828;
    /**
     * common_open_on_phone follows the common_google_ names since, after common_, o is above g.
     */
    public static final int common_open_on_phone = 2131820829;
    public static final int common_signin_button_text = 2131820830;
    public static final int common_signin_button_text_long = 2131820831;
    /**
     * confirm_deletion follows the common_ names because n is above m in the third letter.
     * confirm_reset follows it by d then r.
     */
    public static final int confirm_deletion = 2131820832;
    public static final int confirm_reset = 2131820833;
    /**
     * connection_information sits between the confirm_ and contact_ names: its fourth letter, n,
     * is above f and below t.
     */
    public static final int connection_information = 2131820834;
    public static final int contact_us_str = 2131820835;
    public static final int contact_us_tip = 2131820836;
    public static final int continue_text = 2131820837;
    /**
     * conversation_reset_tip follows continue_text since v is above t in the fourth letter. The
     * three conversation_ names are then ordered reset, setting, str.
     */
    public static final int conversation_reset_tip = 2131820838;
    public static final int conversation_setting = 2131820839;
    public static final int conversation_str = 2131820840;
    /**
     * copy_content follows every con name because p is above n in the third letter.
     */
    public static final int copy_content = 2131820841;
    public static final int copy_toast_msg = 2131820842;
    public static final int create_character = 2131820843;
    public static final int create_character_text = 2131820844;
    /**
     * custom_avatar_error1 opens the custom_ names. custom_description and
     * custom_description_error1 come after it, the shorter name first.
     */
    public static final int custom_avatar_error1 = 2131820845;
    public static final int custom_description = 2131820846;
    public static final int custom_description_error1 = 2131820847;
    public static final int custom_gender = 2131820848;
    /**
     * custom_girl_boy follows custom_gender because, after custom_g, the e of gender sorts before
     * the i of girl.
     */
    public static final int custom_girl_boy = 2131820849;
    public static final int custom_name = 2131820850;
    public static final int custom_name_error1 = 2131820851;
    public static final int custom_name_tip = 2131820852;
    /**
     * custom_need_tips follows the custom_name names because, after custom_n, e is above a.
     */
    public static final int custom_need_tips = 2131820853;
    public static final int custom_photo = 2131820854;
    public static final int custom_photo_error1 = 2131820855;
    public static final int custom_photo_tip = 2131820856;
    /**
     * custom_roles_count_limit is the last custom_ field, at 2131820857, placed after
     * custom_photo_tip because r follows p.
     */
    public static final int custom_roles_count_limit = 2131820857;
    /**
     * dark_model is 314 above the first value: 152 fields above it plus the 162 unnamed numbers of
     * the first three breaks.
     */
    public static final int dark_model = 2131820858;
    /**
     * 2131820859 is skipped here.
     */
    public static final int delete = 2131820860;
    /**
     * delete_account_success and delete_button follow delete because it is their prefix. Between
     * themselves they are ordered by a then b.
     */
    public static final int delete_account_success = 2131820861;
    public static final int delete_button = 2131820862;
    public static final int delete_custom_role_fail = 2131820863;
    public static final int delete_custom_role_tip = 2131820864;
    public static final int delete_success = 2131820865;
    public static final int delete_tip = 2131820866;
    /**
     * description_tip takes 2131820867. description_tip2 extends it by one digit and takes the
     * next number.
     */
    public static final int description_tip = 2131820867;
    public static final int description_tip2 = 2131820868;
    public static final int detail_str = 2131820869;
    /**
     * done follows detail_str since o is above e in the second letter. download_str follows done
     * since w is above n in the third letter.
     */
    public static final int done = 2131820870;
    public static final int download_str = 2131820871;
    public static final int dress_up = 2131820872;
    public static final int edit_role = 2131820873;
    public static final int enjoy_this_app = 2131820874;
    /**
     * error_icon_content_description sorts before error_tip because, after error_, i is below t.
     */
    public static final int error_icon_content_description = 2131820875;
    public static final int error_tip = 2131820876;
    public static final int exclusive_backgrounds = 2131820877;
    /**
     * exposed_dropdown_menu_content_description follows exclusive_backgrounds because p is above c
     * in the third letter.
     */
    public static final int exposed_dropdown_menu_content_description = 2131820878;
    public static final int fab_transformation_scrim_behavior = 2131820879;
    public static final int fab_transformation_sheet_behavior = 2131820880;
    /**
     * facebook_app_id follows the two fab_ names since c is above b in the third letter.
     */
    public static final int facebook_app_id = 2131820881;
    public static final int facebook_client_token = 2131820882;
    public static final int fallback_menu_item_copy_link = 2131820883;
    public static final int fallback_menu_item_open_in_browser = 2131820884;
    public static final int fallback_menu_item_share_link = 2131820885;
    /**
     * fb_login_protocol_scheme follows every fa name because b is above a in the second letter.
     * fcm_ follows it because c is above b.
     */
    public static final int fb_login_protocol_scheme = 2131820886;
    public static final int fcm_fallback_notification_channel_label = 2131820887;
    public static final int feedback = 2131820888;
    public static final int feedback_auto_reply = 2131820889;
    public static final int feedback_tip = 2131820890;
    public static final int feedback_words_limited = 2131820891;
    /**
     * gallery ends the fifth run, 33 fields from 2131820860 to 2131820892, just before a single
     * unnamed number.
     */
    public static final int gallery = 2131820892;
    /**
     * 2131820893 is skipped here.
     */
    public static final int gender = 2131820894;
    /**
     * gender_boys and the other gender_ names follow gender, their prefix, in the order b, f, g,
     * m, o.
     */
    public static final int gender_boys = 2131820895;
    public static final int gender_female = 2131820896;
    public static final int gender_girls = 2131820897;
    public static final int gender_male = 2131820898;
    public static final int gender_other = 2131820899;
    /**
     * generating follows every gender name since, after gen, the d of gend is below the e of gene.
     */
    public static final int generating = 2131820900;
    public static final int get_more_fun = 2131820901;
    /**
     * get_now ends the run of nine fields from gender to get_now, 2131820894 through 2131820902.
     * The next field, google_login_not_connect, stands alone between two breaks.
     */
    public static final int get_now = 2131820902;
    /**
     * 2131820903 to 2131820905 are skipped, three numbers with no field.
     */
    public static final int google_login_not_connect = 2131820906;
    /**
     * 2131820907 is skipped here.
     */
    public static final int gpt4_upgrade_vip = 2131820908;
    /**
     * he is 365 above the first value: 197 fields above it plus 168 unnamed numbers.
     */
    public static final int he = 2131820909;
    /**
     * hide_bottom_view_on_scroll_behavior follows he because i is above e in the second letter.
     */
    public static final int hide_bottom_view_on_scroll_behavior = 2131820910;
    public static final int home_tab = 2131820911;
    /**
     * home_tab_me follows home_tab, which it extends. human_like_chats follows both because u is
     * above o.
     */
    public static final int home_tab_me = 2131820912;
    public static final int human_like_chats = 2131820913;
    public static final int icon_content_description = 2131820914;
    public static final int image_cache = 2131820915;
    /**
     * image_view_enabled follows image_cache because, after image_, v is above c. It closes a run
     * of nine fields before one skipped number.
     */
    public static final int image_view_enabled = 2131820916;
    /**
     * 2131820917 is skipped here.
     */
    public static final int input_email_tip = 2131820918;
    public static final int input_nickname_tip = 2131820919;
    /**
     * input_nickname_toast follows input_nickname_tip since, after input_nickname_t, o is above i.
     */
    public static final int input_nickname_toast = 2131820920;
    public static final int input_your_content = 2131820921;
    public static final int interest_max_tip = 2131820922;
    public static final int item_view_role_description = 2131820923;
    public static final int join_pro = 2131820924;
    /**
     * join_vip follows join_pro because, after join_, v is above p.
     */
    public static final int join_vip = 2131820925;
    public static final int label = 2131820926;
    /**
     * The nine language_ fields run from 2131820927 to 2131820935 in the order da, english,
     * french, german, ja, ko, ms, spanish, sv. spanish precedes sv because p is below v.
     */
    public static final int language_da = 2131820927;
    public static final int language_english = 2131820928;
    public static final int language_french = 2131820929;
    public static final int language_german = 2131820930;
    public static final int language_ja = 2131820931;
    public static final int language_ko = 2131820932;
    public static final int language_ms = 2131820933;
    public static final int language_spanish = 2131820934;
    public static final int language_sv = 2131820935;
    public static final int login_got_it = 2131820936;
    public static final int logout_success = 2131820937;
    /**
     * The m3_ names come before main_ and every other ma name because the digit 3, code 51, is
     * below every letter. The 15 m3_ fields run from 2131820938 to 2131820952.
     */
    public static final int m3_ref_typeface_brand_medium = 2131820938;
    public static final int m3_ref_typeface_brand_regular = 2131820939;
    public static final int m3_ref_typeface_plain_medium = 2131820940;
    public static final int m3_ref_typeface_plain_regular = 2131820941;
    /**
     * m3_sys_motion_easing_emphasized is the prefix of three names: its _accelerate, _decelerate
     * and _path_data forms, which follow it in that order by a, d, p.
     */
    public static final int m3_sys_motion_easing_emphasized = 2131820942;
    public static final int m3_sys_motion_easing_emphasized_accelerate = 2131820943;
    public static final int m3_sys_motion_easing_emphasized_decelerate = 2131820944;
    public static final int m3_sys_motion_easing_emphasized_path_data = 2131820945;
    /**
     * After m3_sys_motion_easing_, the legacy and linear names follow emphasized because l is
     * above e. legacy precedes linear because e is below i.
     */
    public static final int m3_sys_motion_easing_legacy = 2131820946;
    public static final int m3_sys_motion_easing_legacy_accelerate = 2131820947;
    public static final int m3_sys_motion_easing_legacy_decelerate = 2131820948;
    public static final int m3_sys_motion_easing_linear = 2131820949;
    public static final int m3_sys_motion_easing_standard = 2131820950;
    public static final int m3_sys_motion_easing_standard_accelerate = 2131820951;
    public static final int m3_sys_motion_easing_standard_decelerate = 2131820952;
    /**
     * main_privacy_policy follows all m3_ names. main_terms_of_user follows it because t is above
     * p.
     */
    public static final int main_privacy_policy = 2131820953;
    public static final int main_terms_of_user = 2131820954;
    /**
     * making_answer_tip follows main_ because k is above i in the third letter. The material_
     * names follow it because t is above k.
     */
    public static final int making_answer_tip = 2131820955;
    public static final int material_clock_display_divider = 2131820956;
    public static final int material_clock_toggle_content_description = 2131820957;
    public static final int material_hour_selection = 2131820958;
    public static final int material_hour_suffix = 2131820959;
    public static final int material_minute_selection = 2131820960;
    public static final int material_minute_suffix = 2131820961;
    public static final int material_motion_easing_accelerated = 2131820962;
    public static final int material_motion_easing_decelerated = 2131820963;
    public static final int material_motion_easing_emphasized = 2131820964;
    public static final int material_motion_easing_linear = 2131820965;
    public static final int material_motion_easing_standard = 2131820966;
    /**
     * material_slider_range_end comes before material_slider_range_start since e is below s.
     */
    public static final int material_slider_range_end = 2131820967;
    public static final int material_slider_range_start = 2131820968;
    /**
     * The seven material_timepicker_ fields run from 2131820969 to 2131820975, ordered by their
     * first differing letters: am, clock, hour, minute, pm, select, text.
     */
    public static final int material_timepicker_am = 2131820969;
    public static final int material_timepicker_clock_mode_description = 2131820970;
    public static final int material_timepicker_hour = 2131820971;
    public static final int material_timepicker_minute = 2131820972;
    public static final int material_timepicker_pm = 2131820973;
    public static final int material_timepicker_select_time = 2131820974;
    public static final int material_timepicker_text_input_mode_description = 2131820975;
    /**
     * maybe_later follows every material_ name since y is above t in the third letter.
     */
    public static final int maybe_later = 2131820976;
    public static final int messenger_send_button_text = 2131820977;
    public static final int most_popular_text = 2131820978;
    /**
     * The 36 mtrl_ fields fill 2131820979 to 2131821014 without a break. mtrl_ follows most_
     * because t is above o in the second letter.
     */
    public static final int mtrl_badge_numberless_content_description = 2131820979;
    public static final int mtrl_chip_close_icon_content_description = 2131820980;
    public static final int mtrl_exceed_max_badge_number_content_description = 2131820981;
    public static final int mtrl_exceed_max_badge_number_suffix = 2131820982;
    /**
     * The two a11y names precede mtrl_picker_announce_current_selection because, after
     * mtrl_picker_a, the digit 1 is below the letter n.
     */
    public static final int mtrl_picker_a11y_next_month = 2131820983;
    public static final int mtrl_picker_a11y_prev_month = 2131820984;
    public static final int mtrl_picker_announce_current_selection = 2131820985;
    public static final int mtrl_picker_cancel = 2131820986;
    public static final int mtrl_picker_confirm = 2131820987;
    public static final int mtrl_picker_date_header_selected = 2131820988;
    public static final int mtrl_picker_date_header_title = 2131820989;
    public static final int mtrl_picker_date_header_unselected = 2131820990;
    public static final int mtrl_picker_day_of_week_column_header = 2131820991;
    /**
     * mtrl_picker_invalid_format is the prefix of the next two names. So it takes 2131820992, and
     * they take 2131820993 and 2131820994, before mtrl_picker_invalid_range.
     */
    public static final int mtrl_picker_invalid_format = 2131820992;
    public static final int mtrl_picker_invalid_format_example = 2131820993;
    public static final int mtrl_picker_invalid_format_use = 2131820994;
    public static final int mtrl_picker_invalid_range = 2131820995;
    public static final int mtrl_picker_navigate_to_year_description = 2131820996;
    public static final int mtrl_picker_out_of_range = 2131820997;
    /**
     * Among the range_header names, only_end_selected precedes only_start_selected because e is
     * below s. Both precede selected because o is below s.
     */
    public static final int mtrl_picker_range_header_only_end_selected = 2131820998;
    public static final int mtrl_picker_range_header_only_start_selected = 2131820999;
    public static final int mtrl_picker_range_header_selected = 2131821000;
    public static final int mtrl_picker_range_header_title = 2131821001;
    public static final int mtrl_picker_range_header_unselected = 2131821002;
    public static final int mtrl_picker_save = 2131821003;
    public static final int mtrl_picker_text_input_date_hint = 2131821004;
    public static final int mtrl_picker_text_input_date_range_end_hint = 2131821005;
    public static final int mtrl_picker_text_input_date_range_start_hint = 2131821006;
    public static final int mtrl_picker_text_input_day_abbr = 2131821007;
    public static final int mtrl_picker_text_input_month_abbr = 2131821008;
    public static final int mtrl_picker_text_input_year_abbr = 2131821009;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131821010;
    public static final int mtrl_picker_toggle_to_day_selection = 2131821011;
    public static final int mtrl_picker_toggle_to_text_input_mode = 2131821012;
    public static final int mtrl_picker_toggle_to_year_selection = 2131821013;
    /**
     * mtrl_timepicker_confirm, the last mtrl_ field at 2131821014, follows every mtrl_picker_ name
     * because, after mtrl_, t is above p.
     */
    public static final int mtrl_timepicker_confirm = 2131821014;
    /**
     * my_interest follows the mtrl_ names because y is above t in the second letter.
     */
    public static final int my_interest = 2131821015;
    public static final int native_body = 2131821016;
    public static final int native_headline = 2131821017;
    public static final int native_media_view = 2131821018;
    public static final int network_error = 2131821019;
    public static final int network_error_tip = 2131821020;
    public static final int new_conversation_str = 2131821021;
    public static final int new_conversation_tip = 2131821022;
    /**
     * next follows new_conversation_tip since x is above w in the third letter.
     */
    public static final int next = 2131821023;
    public static final int nice_to_meet_you = 2131821024;
    public static final int nickname_error_tip = 2131821025;
    public static final int nickname_tip = 2131821026;
    /**
     * no_now precedes not_now because the underscore after no is below t.
     * notifications_permission_confirm follows not_now because the underscore after not is below
     * i.
     */
    public static final int no_now = 2131821027;
    public static final int not_now = 2131821028;
    public static final int notifications_permission_confirm = 2131821029;
    public static final int notifications_permission_decline = 2131821030;
    public static final int notifications_permission_title = 2131821031;
    /**
     * notify_channel_name_fcm follows the notifications_ names since, after notif, y is above i.
     */
    public static final int notify_channel_name_fcm = 2131821032;
    public static final int offline_notification_text = 2131821033;
    public static final int offline_notification_title = 2131821034;
    public static final int offline_opt_in_confirm = 2131821035;
    public static final int offline_opt_in_confirmation = 2131821036;
    public static final int offline_opt_in_decline = 2131821037;
    public static final int offline_opt_in_message = 2131821038;
    public static final int offline_opt_in_title = 2131821039;
    /**
     * ok is 496 above the first value: 327 fields above it plus 169 unnamed numbers.
     */
    public static final int ok = 2131821040;
    public static final int open_translate_tip = 2131821041;
    public static final int password_toggle_content_description = 2131821042;
    public static final int path_password_eye = 2131821043;
    public static final int path_password_eye_mask_strike_through = 2131821044;
    public static final int path_password_eye_mask_visible = 2131821045;
    public static final int path_password_strike_through = 2131821046;
    /**
     * photo_expired_and_destroyed follows the path_ names because h is above a. photos_str follows
     * the three photo_ names because the underscore after photo is below s.
     */
    public static final int photo_expired_and_destroyed = 2131821047;
    public static final int photo_msg = 2131821048;
    public static final int photo_will_disappear = 2131821049;
    public static final int photos_str = 2131821050;
    /**
     * picture_current follows photos_str because i is above h in the second letter.
     */
    public static final int picture_current = 2131821051;
    public static final int please_wait = 2131821052;
    public static final int privacy_policy = 2131821053;
    public static final int privacy_reset_tip = 2131821054;
    /**
     * profile follows privacy_reset_tip because o is above i in the third letter. The profile_
     * names then follow profile.
     */
    public static final int profile = 2131821055;
    public static final int profile_avatar = 2131821056;
    public static final int profile_gender = 2131821057;
    /**
     * profile_name closes a run of 141 fields, 2131820918 through 2131821058, the longest so far,
     * before one skipped number.
     */
    public static final int profile_name = 2131821058;
    /**
     * 2131821059 is skipped here.
     */
    public static final int purchase_success_tip = 2131821060;
    public static final int purchase_successful = 2131821061;
    public static final int purchase_tip = 2131821062;
    /**
     * purchase_vip_tip1 to purchase_vip_tip6 take 2131821063 to 2131821068. purchase_vip_title
     * follows them since, after purchase_vip_ti, p is below t.
     */
    public static final int purchase_vip_tip1 = 2131821063;
    public static final int purchase_vip_tip2 = 2131821064;
    public static final int purchase_vip_tip3 = 2131821065;
    public static final int purchase_vip_tip4 = 2131821066;
    public static final int purchase_vip_tip5 = 2131821067;
    public static final int purchase_vip_tip6 = 2131821068;
    public static final int purchase_vip_title = 2131821069;
    public static final int rate_now = 2131821070;
    public static final int recommend_str = 2131821071;
    public static final int regenerate_response = 2131821072;
    public static final int reset_button = 2131821073;
    public static final int reset_chat = 2131821074;
    public static final int reset_chat_button = 2131821075;
    public static final int reset_privacy = 2131821076;
    public static final int restore_successful = 2131821077;
    /**
     * retry_response follows restore_successful because t is above s in the third letter.
     * reward_ad_no_cache follows it because w is above t.
     */
    public static final int retry_response = 2131821078;
    public static final int reward_ad_no_cache = 2131821079;
    public static final int role_filter_title = 2131821080;
    public static final int role_info = 2131821081;
    public static final int role_list_str = 2131821082;
    /**
     * The seven fields s1 to s7 take 2131821083 to 2131821089 in digit order. All of them sort
     * above save because each digit is below the letter a.
     */
    public static final int s1 = 2131821083;
    public static final int s2 = 2131821084;
    public static final int s3 = 2131821085;
    public static final int s4 = 2131821086;
    public static final int s5 = 2131821087;
    public static final int s6 = 2131821088;
    public static final int s7 = 2131821089;
    public static final int save = 2131821090;
    /**
     * save_photo_error1 to save_photo_error3 follow save, their prefix, at 2131821091 to
     * 2131821093.
     */
    public static final int save_photo_error1 = 2131821091;
    public static final int save_photo_error2 = 2131821092;
    public static final int save_photo_error3 = 2131821093;
    /**
     * search_menu_title follows the save names because e is above a in the second letter.
     */
    public static final int search_menu_title = 2131821094;
    /**
     * select_he and select_they precede the five select_your_ names since, after select_, h and t
     * are below y.
     */
    public static final int select_he = 2131821095;
    public static final int select_they = 2131821096;
    public static final int select_your_favor = 2131821097;
    public static final int select_your_girl = 2131821098;
    public static final int select_your_interest = 2131821099;
    public static final int select_your_language = 2131821100;
    public static final int select_your_pronouns = 2131821101;
    /**
     * send follows the select_ names because n is above l in the third letter.
     */
    public static final int send = 2131821102;
    public static final int send_feedback_tip = 2131821103;
    public static final int session_reset_tip = 2131821104;
    /**
     * send, send_feedback_tip, session_reset_tip and set_chat_background are ordered by their
     * third letters n, s and t.
     */
    public static final int set_chat_background = 2131821105;
    public static final int set_top = 2131821106;
    /**
     * set_up_info_tip precedes setting because the underscore after set is below t. For the same
     * reason, every set_ name sorts above every setting name.
     */
    public static final int set_up_info_tip = 2131821107;
    public static final int setting = 2131821108;
    /**
     * setting_contact precedes setting_contact_us, which extends it. The setting_ names then go on
     * with language, notification, privacy and rate.
     */
    public static final int setting_contact = 2131821109;
    public static final int setting_contact_us = 2131821110;
    public static final int setting_language = 2131821111;
    public static final int setting_notification = 2131821112;
    public static final int setting_privacy = 2131821113;
    public static final int setting_rate = 2131821114;
    public static final int setting_rate_us = 2131821115;
    public static final int setting_restore = 2131821116;
    public static final int setting_term = 2131821117;
    /**
     * setting_tip1 and setting_tip2 differ only in the final digit, which decides their order.
     */
    public static final int setting_tip1 = 2131821118;
    public static final int setting_tip2 = 2131821119;
    public static final int setting_version = 2131821120;
    /**
     * setup2_tip precedes setup_detail_tip because the digit 2, code 50, is below the underscore,
     * code 95. Both follow setting_version because, after set, u is above t.
     */
    public static final int setup2_tip = 2131821121;
    public static final int setup_detail_tip = 2131821122;
    public static final int setup_details = 2131821123;
    public static final int share_app = 2131821124;
    public static final int she = 2131821125;
    public static final int show_me = 2131821126;
    public static final int start_journey_now = 2131821127;
    public static final int status_bar_notification_info_overflow = 2131821128;
    /**
     * The four sub_ names are ordered monthly, restore, weekly, yearly by their first letter after
     * sub_. success follows them because c is above b.
     */
    public static final int sub_monthly_title = 2131821129;
    public static final int sub_restore_no_transaction = 2131821130;
    public static final int sub_weekly_title = 2131821131;
    public static final int sub_yearly_title = 2131821132;
    public static final int success = 2131821133;
    public static final int success_tip = 2131821134;
    /**
     * tab_boy, tab_girl and tab_hot are ordered by b, g and h after tab_. talk_to_me follows them
     * because l is above b.
     */
    public static final int tab_boy = 2131821135;
    public static final int tab_girl = 2131821136;
    public static final int tab_hot = 2131821137;
    public static final int talk_to_me = 2131821138;
    public static final int tell_us_your_likes = 2131821139;
    public static final int term_of_use = 2131821140;
    public static final int text_size = 2131821141;
    public static final int text_size_large = 2131821142;
    public static final int text_size_normal = 2131821143;
    public static final int text_size_small = 2131821144;
    /**
     * they follows text_size_small because h is above e in the second letter. tips follows they
     * because i is above h.
     */
    public static final int they = 2131821145;
    public static final int tips = 2131821146;
    public static final int toast_copied = 2131821147;
    public static final int toast_failed = 2131821148;
    public static final int toast_loading = 2131821149;
    public static final int toast_permission_deny = 2131821150;
    public static final int toast_result_activity_saved = 2131821151;
    public static final int toast_session_reset = 2131821152;
    public static final int toast_short_speak = 2131821153;
    public static final int toast_thanks_feedback = 2131821154;
    public static final int toast_unknown_error = 2131821155;
    /**
     * top follows every toast_ name because p is above a in the third letter. topics follows top
     * as its extension.
     */
    public static final int top = 2131821156;
    public static final int topics = 2131821157;
    /**
     * Digits sort before letters in character-code order, so tt_00_00 comes before tt_ad. Its
     * value, 2131821158, is therefore the lowest of the tt_ names.
     */
    public static final int tt_00_00 = 2131821158;
    /**
     * tt_ad takes 2131821159, right after tt_00_00. The 149 tt_ fields lie between 2131821158 and
     * 2131821309, with three numbers in that span unnamed.
     */
    public static final int tt_ad = 2131821159;
    public static final int tt_ad_clicked_text = 2131821160;
    public static final int tt_ad_close_text = 2131821161;
    public static final int tt_ad_data_error = 2131821162;
    public static final int tt_ad_is_closed = 2131821163;
    public static final int tt_ad_logo_txt = 2131821164;
    public static final int tt_ad_showed_text = 2131821165;
    /**
     * tt_adslot_empty follows every tt_ad_ name because the underscore after tt_ad is below s.
     * tt_adtype_not_match_rit follows the tt_adslot_ names because t is above s.
     */
    public static final int tt_adslot_empty = 2131821166;
    public static final int tt_adslot_id_error = 2131821167;
    public static final int tt_adslot_size_empty = 2131821168;
    public static final int tt_adtype_not_match_rit = 2131821169;
    /**
     * tt_app_empty and tt_app_name follow tt_adtype_ because, after tt_a, p is above d.
     */
    public static final int tt_app_empty = 2131821170;
    public static final int tt_app_name = 2131821171;
    public static final int tt_auto_play_cancel_text = 2131821172;
    public static final int tt_banner_ad_load_image_error = 2131821173;
    public static final int tt_cancel = 2131821174;
    public static final int tt_choose_language = 2131821175;
    public static final int tt_click_to_replay = 2131821176;
    public static final int tt_comment_num = 2131821177;
    /**
     * tt_comment_num_backup is one above tt_comment_num, the name it extends, and one below
     * tt_comment_score.
     */
    public static final int tt_comment_num_backup = 2131821178;
    public static final int tt_comment_score = 2131821179;
    public static final int tt_confirm_download = 2131821180;
    /**
     * tt_confirm_download_have_app_name follows tt_confirm_download, its prefix. It precedes
     * tt_content_type since, after tt_con, f is below t.
     */
    public static final int tt_confirm_download_have_app_name = 2131821181;
    public static final int tt_content_type = 2131821182;
    public static final int tt_count_down_view = 2131821183;
    public static final int tt_dislike_header_tv_back = 2131821184;
    public static final int tt_dislike_header_tv_title = 2131821185;
    public static final int tt_display_error = 2131821186;
    /**
     * tt_error_access_method_pass opens the 27 tt_error_ fields, which run from 2131821187 to
     * 2131821213.
     */
    public static final int tt_error_access_method_pass = 2131821187;
    public static final int tt_error_ad_able_false_msg = 2131821188;
    public static final int tt_error_ad_sec_false_msg = 2131821189;
    public static final int tt_error_ad_type = 2131821190;
    /**
     * tt_error_adtype_differ follows tt_error_ad_able_false_msg, tt_error_ad_sec_false_msg and
     * tt_error_ad_type because the underscore after their ad is below t.
     */
    public static final int tt_error_adtype_differ = 2131821191;
    public static final int tt_error_apk_sign_check_error = 2131821192;
    public static final int tt_error_bidding_type = 2131821193;
    public static final int tt_error_code_adcount_error = 2131821194;
    public static final int tt_error_code_click_event_error = 2131821195;
    public static final int tt_error_device_ip = 2131821196;
    public static final int tt_error_empty_content = 2131821197;
    public static final int tt_error_image_size = 2131821198;
    public static final int tt_error_interstitial_version = 2131821199;
    public static final int tt_error_media_id = 2131821200;
    public static final int tt_error_media_type = 2131821201;
    public static final int tt_error_new_register_limit = 2131821202;
    public static final int tt_error_origin_ad_error = 2131821203;
    public static final int tt_error_package_name = 2131821204;
    public static final int tt_error_redirect = 2131821205;
    public static final int tt_error_request_invalid = 2131821206;
    public static final int tt_error_slot_id_app_id_differ = 2131821207;
    public static final int tt_error_splash_ad_type = 2131821208;
    public static final int tt_error_union_os_error = 2131821209;
    public static final int tt_error_union_sdk_too_old = 2131821210;
    /**
     * tt_error_unknow precedes tt_error_update_version since, after tt_error_u, n is below p.
     */
    public static final int tt_error_unknow = 2131821211;
    public static final int tt_error_update_version = 2131821212;
    public static final int tt_error_verify_reward = 2131821213;
    public static final int tt_feedback_experience_text = 2131821214;
    public static final int tt_feedback_submit_text = 2131821215;
    public static final int tt_feedback_thank_text = 2131821216;
    /**
     * tt_frequent_call_erroe follows the tt_feedback_ names because, after tt_f, r is above e.
     */
    public static final int tt_frequent_call_erroe = 2131821217;
    public static final int tt_full_screen_skip_tx = 2131821218;
    public static final int tt_get_reward = 2131821219;
    public static final int tt_init_setting_config_not_complete = 2131821220;
    public static final int tt_insert_ad_load_image_error = 2131821221;
    public static final int tt_label_cancel = 2131821222;
    public static final int tt_label_ok = 2131821223;
    public static final int tt_lack_android_manifest_configuration = 2131821224;
    public static final int tt_load_creative_icon_error = 2131821225;
    public static final int tt_load_creative_icon_response_error = 2131821226;
    public static final int tt_load_failed_text = 2131821227;
    public static final int tt_load_success_text = 2131821228;
    public static final int tt_loading_language = 2131821229;
    /**
     * tt_logo_cn precedes tt_logo_en because c is below e.
     */
    public static final int tt_logo_cn = 2131821230;
    public static final int tt_logo_en = 2131821231;
    /**
     * tt_msgPlayable is 688 above the first value: 518 fields above it plus 170 unnamed numbers.
     */
    public static final int tt_msgPlayable = 2131821232;
    /**
     * An uppercase letter has a lower character code than an underscore. That is why
     * tt_negtiveBtnBtnText sorts and numbers before tt_negtive_txt, and tt_postiveBtnText before
     * tt_postive_txt.
     */
    public static final int tt_negtiveBtnBtnText = 2131821233;
    public static final int tt_negtive_txt = 2131821234;
    /**
     * tt_net_error follows the tt_negtive names because, after tt_ne, t is above g.
     */
    public static final int tt_net_error = 2131821235;
    /**
     * tt_no_ad precedes tt_no_ad_parse, which extends it. Both precede tt_no_network because a is
     * below n.
     */
    public static final int tt_no_ad = 2131821236;
    public static final int tt_no_ad_parse = 2131821237;
    public static final int tt_no_network = 2131821238;
    public static final int tt_no_thank_you = 2131821239;
    public static final int tt_parse_fail = 2131821240;
    public static final int tt_permission_denied = 2131821241;
    public static final int tt_playable_btn_play = 2131821242;
    public static final int tt_postiveBtnText = 2131821243;
    public static final int tt_postiveBtnTextPlayable = 2131821244;
    public static final int tt_postive_txt = 2131821245;
    public static final int tt_privacy_title = 2131821246;
    /**
     * tt_reder_ad_load_timeout precedes every tt_render_ name because, after tt_re, d is below n.
     */
    public static final int tt_reder_ad_load_timeout = 2131821247;
    public static final int tt_render_diff_template_invalid = 2131821248;
    public static final int tt_render_fail_meta_invalid = 2131821249;
    public static final int tt_render_fail_template_parse_error = 2131821250;
    public static final int tt_render_fail_timeout = 2131821251;
    public static final int tt_render_fail_unknown = 2131821252;
    public static final int tt_render_main_template_invalid = 2131821253;
    /**
     * tt_render_render_parse_error follows tt_render_main_template_invalid since, after
     * tt_render_, r is above m.
     */
    public static final int tt_render_render_parse_error = 2131821254;
    public static final int tt_request_body_error = 2131821255;
    /**
     * tt_request_pb_error, 2131821256, ends the run of 197 fields that starts at
     * purchase_success_tip, 2131821060.
     */
    public static final int tt_request_pb_error = 2131821256;
    /**
     * 2131821257 to 2131821259 are skipped, so this value is four above tt_request_pb_error.
     */
    public static final int tt_reward_feedback = 2131821260;
    public static final int tt_reward_full_skip = 2131821261;
    public static final int tt_reward_msg = 2131821262;
    public static final int tt_reward_screen_skip_tx = 2131821263;
    public static final int tt_reward_video_show_error = 2131821264;
    /**
     * tt_ror_code_show_event_error follows every tt_re name because, after tt_r, o is above e.
     */
    public static final int tt_ror_code_show_event_error = 2131821265;
    public static final int tt_skip_ad_time_text = 2131821266;
    public static final int tt_slide_up_3d = 2131821267;
    public static final int tt_splash_ad_load_image_error = 2131821268;
    public static final int tt_splash_brush_mask_hint = 2131821269;
    public static final int tt_splash_brush_mask_title = 2131821270;
    public static final int tt_splash_cache_expired_error = 2131821271;
    public static final int tt_splash_cache_parse_error = 2131821272;
    public static final int tt_splash_default_click_shake = 2131821273;
    public static final int tt_splash_not_have_cache_error = 2131821274;
    public static final int tt_splash_rock_text = 2131821275;
    public static final int tt_splash_rock_top_text = 2131821276;
    public static final int tt_splash_skip_tv = 2131821277;
    public static final int tt_splash_wriggle_text = 2131821278;
    public static final int tt_splash_wriggle_top_text = 2131821279;
    /**
     * This name extends tt_splash_wriggle_top_text and so takes the next value, 2131821280. Its
     * digits only come into play against names that share the _style_ part.
     */
    public static final int tt_splash_wriggle_top_text_style_17 = 2131821280;
    public static final int tt_suggestion_commit = 2131821281;
    public static final int tt_suggestion_description = 2131821282;
    public static final int tt_sys_error = 2131821283;
    public static final int tt_template_load_fail = 2131821284;
    public static final int tt_text_privacy_app_version = 2131821285;
    public static final int tt_text_privacy_development = 2131821286;
    /**
     * tt_tip follows the tt_text_privacy_ names because, after tt_t, i is above e.
     */
    public static final int tt_tip = 2131821287;
    public static final int tt_toast_ad_on_rewarded = 2131821288;
    public static final int tt_toast_later_download = 2131821289;
    public static final int tt_toast_no_ad = 2131821290;
    public static final int tt_toast_start_loading = 2131821291;
    public static final int tt_toast_tiktok_ad_failed = 2131821292;
    public static final int tt_try_now = 2131821293;
    /**
     * tt_txt_skip follows tt_try_now because, after tt_t, x is above r.
     */
    public static final int tt_txt_skip = 2131821294;
    public static final int tt_unlike = 2131821295;
    public static final int tt_video_bytesize = 2131821296;
    /**
     * The names differ only in an uppercase suffix. tt_video_bytesize, tt_video_bytesize_M and
     * tt_video_bytesize_MB still get three separate values: 2131821296, 2131821297 and 2131821298.
     */
    public static final int tt_video_bytesize_M = 2131821297;
    public static final int tt_video_bytesize_MB = 2131821298;
    /**
     * tt_video_continue_play follows the three bytesize names because, after tt_video_, c is above
     * b.
     */
    public static final int tt_video_continue_play = 2131821299;
    public static final int tt_video_dial_phone = 2131821300;
    public static final int tt_video_download_apk = 2131821301;
    public static final int tt_video_mobile_go_detail = 2131821302;
    public static final int tt_video_retry_des = 2131821303;
    public static final int tt_video_retry_des_txt = 2131821304;
    public static final int tt_video_without_wifi_tips = 2131821305;
    /**
     * tt_wap_empty and tt_web_title_default are ordered by a then e after tt_w.
     */
    public static final int tt_wap_empty = 2131821306;
    public static final int tt_web_title_default = 2131821307;
    public static final int tt_will_play = 2131821308;
    /**
     * tt_yes_i_agree, the last tt_ field, closes a run of 50 fields from tt_reward_feedback,
     * 2131821260, to 2131821309.
     */
    public static final int tt_yes_i_agree = 2131821309;
    /**
     * The values jump here from 2131821309 to 2131821318. The 8 numbers from 2131821310 to
     * 2131821317 are unused here.
     */
    public static final int unblur_str = 2131821318;
    /**
     * unlimited_chat_button follows unblur_str because, after un, l is above b. The last run of 35
     * fields, from 2131821318 to 2131821352, has no break.
     */
    public static final int unlimited_chat_button = 2131821319;
    public static final int unlimited_chat_times = 2131821320;
    /**
     * unlock follows the unlimited_ names because, after unl, o is above i. Its unlock_ forms
     * follow it.
     */
    public static final int unlock = 2131821321;
    public static final int unlock_all_animation = 2131821322;
    public static final int unlock_all_characters = 2131821323;
    public static final int unlock_all_features = 2131821324;
    public static final int unlock_all_friends = 2131821325;
    public static final int unlock_all_photo_and_video = 2131821326;
    public static final int unlock_all_roles = 2131821327;
    /**
     * unlock_animated_bgs_image_view follows the six unlock_all_ names because, after unlock_a, n
     * is above l.
     */
    public static final int unlock_animated_bgs_image_view = 2131821328;
    public static final int unlock_more_roles = 2131821329;
    public static final int unlock_success_tip = 2131821330;
    public static final int unlock_this_role = 2131821331;
    public static final int unlock_vip_role_title = 2131821332;
    /**
     * unsubscribe_str and unsubscribe_tip follow the unlock names because s is above l in the
     * third letter.
     */
    public static final int unsubscribe_str = 2131821333;
    public static final int unsubscribe_tip = 2131821334;
    /**
     * video_ad_no_available, video_cache and video_expired_and_destroyed are ordered by a, c and e
     * after video_. videos_str comes after every video_ name because the underscore is below s.
     */
    public static final int video_ad_no_available = 2131821335;
    public static final int video_cache = 2131821336;
    public static final int video_expired_and_destroyed = 2131821337;
    public static final int video_model = 2131821338;
    public static final int video_msg = 2131821339;
    public static final int video_will_disappear = 2131821340;
    public static final int videos_str = 2131821341;
    /**
     * The five vip_ names follow videos_str because p is above d in the third letter. They run
     * access, now, remove, unlimited, unlock.
     */
    public static final int vip_access_to_all_video = 2131821342;
    public static final int vip_now = 2131821343;
    public static final int vip_remove_all_ads = 2131821344;
    public static final int vip_unlimited_hot_chat = 2131821345;
    public static final int vip_unlock_all_roles = 2131821346;
    public static final int watch_again = 2131821347;
    public static final int watermark_label_prefix = 2131821348;
    public static final int what_is_your_name = 2131821349;
    /**
     * yes is 806 above the first value. The first value's low 16 bits are zero and 806 is far
     * below 65536, so the low 16 bits of yes are 806.
     */
    public static final int yes = 2131821350;
    /**
     * your_characters precedes your_chats because, after your_cha, r is below t, the same letters
     * that order the character_ names before chat.
     */
    public static final int your_characters = 2131821351;
    /**
     * This is the last and largest value. 2131821352 is 0x7F130328, which is 808 above the first
     * field. Every value here stays below Integer.MAX_VALUE (2147483647) by at least 15662295. So
     * all of them are positive ints, and signed comparison or sorting keeps the same order as the
     * names.
     */
    public static final int your_chats = 2131821352;
}
