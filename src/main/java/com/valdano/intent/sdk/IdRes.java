/*
 * Holds one integer per view or tag ID name as public static int fields and nothing else. Values
 * rise as the names go down the list, in character order, where digits sort before uppercase
 * letters and uppercase letters before underscores. Because the fields are not final, their values
 * are read at run time rather than inlined, any code may reassign them, and they cannot be used as
 * switch case labels.
 */
package com.valdano.intent.sdk;

public final class IdRes {
    /**
     * accessibility_action_clickable_span sorts before every custom action because a comes before
     * c, so it takes 2131361808, one below accessibility_custom_action_0.
     */
    public static int accessibility_action_clickable_span = 2131361808;
    /**
     * The 32 custom actions fill 2131361809 through 2131361840 in the text order of their
     * suffixes, not in numeric order. So the ID for action n is not the first value plus n:
     * accessibility_custom_action_2 is 2131361821, while accessibility_custom_action_10 is
     * 2131361811.
     */
    public static int accessibility_custom_action_0 = 2131361809;
    public static int accessibility_custom_action_1 = 2131361810;
    public static int accessibility_custom_action_10 = 2131361811;
    public static int accessibility_custom_action_11 = 2131361812;
    public static int accessibility_custom_action_12 = 2131361813;
    public static int accessibility_custom_action_13 = 2131361814;
    public static int accessibility_custom_action_14 = 2131361815;
    public static int accessibility_custom_action_15 = 2131361816;
    public static int accessibility_custom_action_16 = 2131361817;
    public static int accessibility_custom_action_17 = 2131361818;
    public static int accessibility_custom_action_18 = 2131361819;
    public static int accessibility_custom_action_19 = 2131361820;
    /**
     * _2 comes after _19 because suffixes compare as characters; 1 sorts before 2, so every 1x
     * name comes first.
     */
    public static int accessibility_custom_action_2 = 2131361821;
    public static int accessibility_custom_action_20 = 2131361822;
    public static int accessibility_custom_action_21 = 2131361823;
    public static int accessibility_custom_action_22 = 2131361824;
    public static int accessibility_custom_action_23 = 2131361825;
    public static int accessibility_custom_action_24 = 2131361826;
    public static int accessibility_custom_action_25 = 2131361827;
    public static int accessibility_custom_action_26 = 2131361828;
    public static int accessibility_custom_action_27 = 2131361829;
    public static int accessibility_custom_action_28 = 2131361830;
    public static int accessibility_custom_action_29 = 2131361831;
    /**
     * _3 lands at 2131361832, after _29 and before _30.
     */
    public static int accessibility_custom_action_3 = 2131361832;
    public static int accessibility_custom_action_30 = 2131361833;
    public static int accessibility_custom_action_31 = 2131361834;
    /**
     * _4 through _9 close the run at 2131361835 to 2131361840, after _31.
     */
    public static int accessibility_custom_action_4 = 2131361835;
    public static int accessibility_custom_action_5 = 2131361836;
    public static int accessibility_custom_action_6 = 2131361837;
    public static int accessibility_custom_action_7 = 2131361838;
    public static int accessibility_custom_action_8 = 2131361839;
    public static int accessibility_custom_action_9 = 2131361840;
    /**
     * action_bar starts at 2131361847, so no field here holds 2131361841 to 2131361846.
     */
    public static int action_bar = 2131361847;
    public static int action_bar_activity_content = 2131361848;
    public static int action_bar_container = 2131361849;
    public static int action_bar_root = 2131361850;
    public static int action_bar_spinner = 2131361851;
    public static int action_bar_subtitle = 2131361852;
    public static int action_bar_title = 2131361853;
    public static int action_container = 2131361855;
    public static int action_context_bar = 2131361856;
    public static int action_divider = 2131361857;
    public static int action_image = 2131361860;
    public static int action_menu_divider = 2131361861;
    public static int action_menu_presenter = 2131361862;
    public static int action_mode_bar = 2131361863;
    public static int action_mode_bar_stub = 2131361864;
    public static int action_mode_close_button = 2131361865;
    /**
     * action_text is 2131361869; the values 2131361866 to 2131361868, between it and
     * action_mode_close_button at 2131361865, belong to no field.
     */
    public static int action_text = 2131361869;
    public static int actions = 2131361870;
    public static int activity_chooser_view_content = 2131361871;
    public static int add = 2131361872;
    public static int alertTitle = 2131361877;
    public static int app_icon = 2131361897;
    public static int app_name = 2131361901;
    public static int async = 2131361906;
    public static int blocking = 2131361930;
    public static int buttonPanel = 2131361990;
    public static int checkbox = 2131362051;
    public static int checked = 2131362052;
    public static int chronometer = 2131362056;
    /**
     * The circle_ names sort alphabetically, so circle_four takes the lowest value, 2131362059,
     * and the rest follow in the order one, three, two rather than in counting order.
     */
    public static int circle_four = 2131362059;
    public static int circle_one = 2131362060;
    public static int circle_three = 2131362061;
    public static int circle_two = 2131362062;
    public static int content = 2131362100;
    public static int contentPanel = 2131362101;
    public static int custom = 2131362113;
    public static int customPanel = 2131362114;
    public static int decor_content_parent = 2131362143;
    public static int default_activity_button = 2131362144;
    public static int dialog_button = 2131362156;
    public static int edit_query = 2131362187;
    public static int error_container = 2131362214;
    public static int error_message = 2131362215;
    public static int expand_activities_button = 2131362262;
    public static int expanded_menu = 2131362267;
    public static int forever = 2131362293;
    public static int fragment_container_view_tag = 2131362295;
    public static int gridview = 2131362318;
    public static int group_divider = 2131362320;
    public static int home = 2131362342;
    public static int icon = 2131362349;
    public static int icon_group = 2131362350;
    public static int image = 2131362355;
    public static int info = 2131362363;
    public static int italic = 2131362370;
    /**
     * line1 and line3 hold the consecutive values 2131362486 and 2131362487, so no line2 number
     * sits between them in this class.
     */
    public static int line1 = 2131362486;
    public static int line3 = 2131362487;
    /**
     * listMode comes before list_item because uppercase M sorts before the underscore; their
     * values are 2131362493 and 2131362494.
     */
    public static int listMode = 2131362493;
    public static int list_item = 2131362494;
    public static int loading_animation = 2131362552;
    public static int message = 2131362598;
    public static int multiply = 2131362633;
    public static int none = 2131362659;
    public static int normal = 2131362660;
    /**
     * notification_background through off run without gaps from 2131362662 to 2131362665, but on
     * jumps to 2131362672.
     */
    public static int notification_background = 2131362662;
    public static int notification_main_column = 2131362663;
    public static int notification_main_column_container = 2131362664;
    public static int off = 2131362665;
    public static int on = 2131362672;
    public static int parentPanel = 2131362703;
    public static int pay_via_text_view = 2131362714;
    public static int phonepe_webview = 2131362735;
    public static int progressBar = 2131362750;
    public static int progress_circular = 2131362752;
    public static int progress_horizontal = 2131362753;
    public static int radio = 2131362757;
    public static int right_icon = 2131362783;
    public static int right_side = 2131362784;
    public static int screen = 2131362901;
    public static int scrollIndicatorDown = 2131362903;
    public static int scrollIndicatorUp = 2131362904;
    public static int scrollView = 2131362905;
    /**
     * The ten search_ fields hold 2131362912 to 2131362921 with no gaps.
     */
    public static int search_badge = 2131362912;
    public static int search_bar = 2131362913;
    public static int search_button = 2131362914;
    public static int search_close_btn = 2131362915;
    public static int search_edit_frame = 2131362916;
    public static int search_go_btn = 2131362917;
    public static int search_mag_icon = 2131362918;
    public static int search_plate = 2131362919;
    public static int search_src_text = 2131362920;
    public static int search_voice_btn = 2131362921;
    public static int select_dialog_listview = 2131362923;
    public static int shortcut = 2131362935;
    public static int spacer = 2131362953;
    public static int special_effects_controller_view_tag = 2131362954;
    public static int split_action_bar = 2131362956;
    public static int src_atop = 2131362961;
    public static int src_in = 2131362962;
    public static int src_over = 2131362963;
    public static int submenuarrow = 2131362987;
    public static int submit_area = 2131362988;
    public static int tabMode = 2131362999;
    /**
     * The 13 tag_ fields run from 2131363000 to 2131363012 without gaps, in the text order of
     * their names.
     */
    public static int tag_accessibility_actions = 2131363000;
    public static int tag_accessibility_clickable_spans = 2131363001;
    public static int tag_accessibility_heading = 2131363002;
    public static int tag_accessibility_pane_title = 2131363003;
    public static int tag_on_apply_window_listener = 2131363004;
    public static int tag_on_receive_content_listener = 2131363005;
    public static int tag_on_receive_content_mime_types = 2131363006;
    public static int tag_screen_reader_focusable = 2131363007;
    public static int tag_state_description = 2131363008;
    public static int tag_transition_group = 2131363009;
    public static int tag_unhandled_key_event_manager = 2131363010;
    public static int tag_unhandled_key_listeners = 2131363011;
    public static int tag_window_insets_animation_callback = 2131363012;
    /**
     * text2 directly follows text, 2131363015 then 2131363016, because the digit 2 sorts before
     * the uppercase S of textSpacerNoButtons, which skips ahead to 2131363018.
     */
    public static int text = 2131363015;
    public static int text2 = 2131363016;
    public static int textSpacerNoButtons = 2131363018;
    public static int textSpacerNoTitle = 2131363019;
    public static int time = 2131363067;
    public static int title = 2131363068;
    /**
     * titleDividerNoCustom sits between title and title_template because uppercase D sorts before
     * the underscore.
     */
    public static int titleDividerNoCustom = 2131363069;
    public static int title_template = 2131363070;
    public static int topPanel = 2131363086;
    /**
     * unchecked jumps to 2131363417 from topPanel at 2131363086, a gap of 331 values with no
     * field.
     */
    public static int unchecked = 2131363417;
    public static int uniform = 2131363418;
    public static int up = 2131363422;
    /**
     * view_tree_lifecycle_owner is 2131363455 and view_tree_saved_state_registry_owner is
     * 2131363457; no field here holds 2131363456.
     */
    public static int view_tree_lifecycle_owner = 2131363455;
    public static int view_tree_saved_state_registry_owner = 2131363457;
    public static int view_tree_view_model_store_owner = 2131363458;
    public static int visible_removing_fragment_view_tag = 2131363464;
    public static int wrap_content = 2131363480;
}
