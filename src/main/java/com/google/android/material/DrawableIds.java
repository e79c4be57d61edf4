/*
 * Holds integer identifiers, one per named entry, as public static int fields of a final class
 * with no methods; other code reads a field by name to get its id. Each value is a fixed literal,
 * and the values rise from top to bottom with gaps, so an id cannot be derived from a neighbour by
 * adding or subtracting. No field is final, so these are not compile-time constants: readers fetch
 * the field at run time, and an assignment anywhere else changes what later readers get.
 */
package com.google.android.material;

/**
 * The class declares no constructor, so Java supplies a public no-argument one, but an instance
 * carries no state because every field is static.
 */
public final class DrawableIds {

    /**
     * Starts an unbroken run of 79 fields whose values climb by exactly one, from 2131230830 here
     * to 2131230908 on abc_vector_test.
     */
    public static int abc_ab_share_pack_mtrl_alpha = 2131230830;

    public static int abc_action_bar_item_background_material = 2131230831;

    public static int abc_btn_borderless_material = 2131230832;

    public static int abc_btn_check_material = 2131230833;

    public static int abc_btn_check_material_anim = 2131230834;

    /**
     * The numeric suffixes in these names do not track the ids: _000 and _015 on the next line sit
     * just one apart, at 2131230835 and 2131230836.
     */
    public static int abc_btn_check_to_on_mtrl_000 = 2131230835;

    public static int abc_btn_check_to_on_mtrl_015 = 2131230836;

    public static int abc_btn_colored_material = 2131230837;

    public static int abc_btn_default_mtrl_shape = 2131230838;

    public static int abc_btn_radio_material = 2131230839;

    public static int abc_btn_radio_material_anim = 2131230840;

    public static int abc_btn_radio_to_on_mtrl_000 = 2131230841;

    public static int abc_btn_radio_to_on_mtrl_015 = 2131230842;

    /**
     * Likewise _00001 and _00012 differ by 11 in their names but only by one in their values,
     * 2131230843 and 2131230844.
     */
    public static int abc_btn_switch_to_on_mtrl_00001 = 2131230843;

    public static int abc_btn_switch_to_on_mtrl_00012 = 2131230844;

    public static int abc_cab_background_internal_bg = 2131230845;

    public static int abc_cab_background_top_material = 2131230846;

    public static int abc_cab_background_top_mtrl_alpha = 2131230847;

    public static int abc_control_background_material = 2131230848;

    public static int abc_dialog_material_background = 2131230849;

    public static int abc_edit_text_material = 2131230850;

    public static int abc_ic_ab_back_material = 2131230851;

    public static int abc_ic_arrow_drop_right_black_24dp = 2131230852;

    public static int abc_ic_clear_material = 2131230853;

    public static int abc_ic_commit_search_api_mtrl_alpha = 2131230854;

    public static int abc_ic_go_search_api_material = 2131230855;

    public static int abc_ic_menu_copy_mtrl_am_alpha = 2131230856;

    public static int abc_ic_menu_cut_mtrl_alpha = 2131230857;

    public static int abc_ic_menu_overflow_material = 2131230858;

    public static int abc_ic_menu_paste_mtrl_am_alpha = 2131230859;

    public static int abc_ic_menu_selectall_mtrl_alpha = 2131230860;

    public static int abc_ic_menu_share_mtrl_alpha = 2131230861;

    public static int abc_ic_search_api_material = 2131230862;

    public static int abc_ic_voice_search_api_material = 2131230863;

    public static int abc_item_background_holo_dark = 2131230864;

    public static int abc_item_background_holo_light = 2131230865;

    public static int abc_list_divider_material = 2131230866;

    public static int abc_list_divider_mtrl_alpha = 2131230867;

    public static int abc_list_focused_holo = 2131230868;

    public static int abc_list_longpressed_holo = 2131230869;

    public static int abc_list_pressed_holo_dark = 2131230870;

    public static int abc_list_pressed_holo_light = 2131230871;

    public static int abc_list_selector_background_transition_holo_dark = 2131230872;

    public static int abc_list_selector_background_transition_holo_light = 2131230873;

    public static int abc_list_selector_disabled_holo_dark = 2131230874;

    public static int abc_list_selector_disabled_holo_light = 2131230875;

    public static int abc_list_selector_holo_dark = 2131230876;

    public static int abc_list_selector_holo_light = 2131230877;

    public static int abc_menu_hardkey_panel_mtrl_mult = 2131230878;

    public static int abc_popup_background_mtrl_mult = 2131230879;

    public static int abc_ratingbar_indicator_material = 2131230880;

    public static int abc_ratingbar_material = 2131230881;

    public static int abc_ratingbar_small_material = 2131230882;

    public static int abc_scrubber_control_off_mtrl_alpha = 2131230883;

    /**
     * The _000 and _005 pair follows the same pattern, with values 2131230884 and 2131230885.
     */
    public static int abc_scrubber_control_to_pressed_mtrl_000 = 2131230884;

    public static int abc_scrubber_control_to_pressed_mtrl_005 = 2131230885;

    public static int abc_scrubber_primary_mtrl_alpha = 2131230886;

    public static int abc_scrubber_track_mtrl_alpha = 2131230887;

    public static int abc_seekbar_thumb_material = 2131230888;

    public static int abc_seekbar_tick_mark_material = 2131230889;

    public static int abc_seekbar_track_material = 2131230890;

    public static int abc_spinner_mtrl_am_alpha = 2131230891;

    public static int abc_spinner_textfield_background_material = 2131230892;

    public static int abc_star_black_48dp = 2131230893;

    public static int abc_star_half_black_48dp = 2131230894;

    public static int abc_switch_thumb_material = 2131230895;

    public static int abc_switch_track_mtrl_alpha = 2131230896;

    public static int abc_tab_indicator_material = 2131230897;

    public static int abc_tab_indicator_mtrl_alpha = 2131230898;

    public static int abc_text_cursor_material = 2131230899;

    public static int abc_text_select_handle_left_mtrl = 2131230900;

    public static int abc_text_select_handle_middle_mtrl = 2131230901;

    public static int abc_text_select_handle_right_mtrl = 2131230902;

    public static int abc_textfield_activated_mtrl_alpha = 2131230903;

    public static int abc_textfield_default_mtrl_alpha = 2131230904;

    public static int abc_textfield_search_activated_mtrl_alpha = 2131230905;

    public static int abc_textfield_search_default_mtrl_alpha = 2131230906;

    public static int abc_textfield_search_material = 2131230907;

    /**
     * Closes the first run; the next field is two higher, not one.
     */
    public static int abc_vector_test = 2131230908;

    /**
     * Here 2131230910 skips 2131230909, which no field in this class holds, so code that adds one
     * to abc_vector_test would land on an unnamed value. avd_show_password then follows at
     * 2131230911.
     */
    public static int avd_hide_password = 2131230910;

    public static int avd_show_password = 2131230911;

    /**
     * The values jump from 2131230911 to 2131230919, leaving seven unused, and then run
     * consecutively through the eight btn_ fields to 2131230926.
     */
    public static int btn_checkbox_checked_mtrl = 2131230919;

    public static int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230920;

    public static int btn_checkbox_unchecked_mtrl = 2131230921;

    public static int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230922;

    public static int btn_radio_off_mtrl = 2131230923;

    public static int btn_radio_off_to_on_mtrl_animation = 2131230924;

    public static int btn_radio_on_mtrl = 2131230925;

    public static int btn_radio_on_to_off_mtrl_animation = 2131230926;

    /**
     * A gap of 107 values separates this from btn_radio_on_to_off_mtrl_animation (2131230926 to
     * 2131231034). The five design_ fields that start here are consecutive, up to 2131231038.
     */
    public static int design_fab_background = 2131231034;

    public static int design_ic_visibility = 2131231035;

    public static int design_ic_visibility_off = 2131231036;

    public static int design_password_eye = 2131231037;

    public static int design_snackbar_background = 2131231038;

    /**
     * Jumps 16 past design_snackbar_background (2131231039 through 2131231054 are unused).
     */
    public static int ic_arrow_back_black_24 = 2131231055;

    /**
     * Sits two above ic_arrow_back_black_24; the four ic_call_ fields up to 2131231062 then step
     * by one.
     */
    public static int ic_call_answer = 2131231057;

    public static int ic_call_answer_low = 2131231058;

    public static int ic_call_answer_video = 2131231059;

    public static int ic_call_answer_video_low = 2131231060;

    public static int ic_call_decline = 2131231061;

    public static int ic_call_decline_low = 2131231062;

    /**
     * Skips 2131231063, so ic_clear_black_24 is not ic_call_decline_low plus one.
     */
    public static int ic_clear_black_24 = 2131231064;

    public static int ic_clock_black_24dp = 2131231065;

    /**
     * The 11 values 2131231066 to 2131231076 have no field; ic_m3_chip_check then skips one more,
     * to 2131231079.
     */
    public static int ic_keyboard_black_24dp = 2131231077;

    public static int ic_m3_chip_check = 2131231079;

    public static int ic_m3_chip_checked_circle = 2131231080;

    public static int ic_m3_chip_close = 2131231081;

    /**
     * After 2131231081 the values 2131231082 and 2131231083 are unused.
     */
    public static int ic_mtrl_checked_circle = 2131231084;

    public static int ic_mtrl_chip_checked_black = 2131231085;

    public static int ic_mtrl_chip_checked_circle = 2131231086;

    public static int ic_mtrl_chip_close_circle = 2131231087;

    /**
     * Ten values above ic_mtrl_chip_close_circle (2131231087 to 2131231098).
     */
    public static int ic_search_black_24 = 2131231098;

    /**
     * Six above ic_search_black_24.
     */
    public static int indeterminate_static = 2131231105;

    /**
     * Starts the longest unbroken run here, with 59 fields from 2131231115 to 2131231173 ending at
     * navigation_empty_icon, after a gap of nine values.
     */
    public static int m3_avd_hide_password = 2131231115;

    public static int m3_avd_show_password = 2131231116;

    public static int m3_bottom_sheet_drag_handle = 2131231117;

    public static int m3_password_eye = 2131231118;

    public static int m3_popupmenu_background_overlay = 2131231119;

    public static int m3_radiobutton_ripple = 2131231120;

    public static int m3_selection_control_ripple = 2131231121;

    public static int m3_tabs_background = 2131231122;

    public static int m3_tabs_line_indicator = 2131231123;

    public static int m3_tabs_rounded_line_indicator = 2131231124;

    public static int m3_tabs_transparent_background = 2131231125;

    /**
     * The run continues across the change of name prefix: m3_tabs_transparent_background is
     * 2131231125 and this is 2131231126, so prefix boundaries do not mark gaps.
     */
    public static int material_cursor_drawable = 2131231126;

    public static int material_ic_calendar_black_24dp = 2131231127;

    public static int material_ic_clear_black_24dp = 2131231128;

    public static int material_ic_edit_black_24dp = 2131231129;

    public static int material_ic_keyboard_arrow_left_black_24dp = 2131231130;

    public static int material_ic_keyboard_arrow_next_black_24dp = 2131231131;

    public static int material_ic_keyboard_arrow_previous_black_24dp = 2131231132;

    public static int material_ic_keyboard_arrow_right_black_24dp = 2131231133;

    public static int material_ic_menu_arrow_down_black_24dp = 2131231134;

    public static int material_ic_menu_arrow_up_black_24dp = 2131231135;

    /**
     * Again no break between prefixes: material_ic_menu_arrow_up_black_24dp ends at 2131231135 and
     * this field takes 2131231136.
     */
    public static int mtrl_bottomsheet_drag_handle = 2131231136;

    public static int mtrl_checkbox_button = 2131231137;

    public static int mtrl_checkbox_button_checked_unchecked = 2131231138;

    public static int mtrl_checkbox_button_icon = 2131231139;

    public static int mtrl_checkbox_button_icon_checked_indeterminate = 2131231140;

    public static int mtrl_checkbox_button_icon_checked_unchecked = 2131231141;

    public static int mtrl_checkbox_button_icon_indeterminate_checked = 2131231142;

    public static int mtrl_checkbox_button_icon_indeterminate_unchecked = 2131231143;

    public static int mtrl_checkbox_button_icon_unchecked_checked = 2131231144;

    public static int mtrl_checkbox_button_icon_unchecked_indeterminate = 2131231145;

    /**
     * The twelfth of the mtrl_checkbox_ and related fields in sequence, at 2131231146; the run
     * carries straight on into mtrl_dialog_background.
     */
    public static int mtrl_checkbox_button_unchecked_checked = 2131231146;

    public static int mtrl_dialog_background = 2131231147;

    public static int mtrl_dropdown_arrow = 2131231148;

    public static int mtrl_ic_arrow_drop_down = 2131231149;

    public static int mtrl_ic_arrow_drop_up = 2131231150;

    public static int mtrl_ic_cancel = 2131231151;

    public static int mtrl_ic_check_mark = 2131231152;

    public static int mtrl_ic_checkbox_checked = 2131231153;

    public static int mtrl_ic_checkbox_unchecked = 2131231154;

    public static int mtrl_ic_error = 2131231155;

    public static int mtrl_ic_indeterminate = 2131231156;

    public static int mtrl_navigation_bar_item_background = 2131231157;

    public static int mtrl_popupmenu_background = 2131231158;

    public static int mtrl_popupmenu_background_overlay = 2131231159;

    /**
     * The eleven mtrl_switch_thumb fields take 2131231160 through 2131231170 without a gap, even
     * though their name suffixes mix checked, pressed and unchecked in several orders.
     */
    public static int mtrl_switch_thumb = 2131231160;

    public static int mtrl_switch_thumb_checked = 2131231161;

    public static int mtrl_switch_thumb_checked_pressed = 2131231162;

    public static int mtrl_switch_thumb_checked_unchecked = 2131231163;

    public static int mtrl_switch_thumb_pressed = 2131231164;

    public static int mtrl_switch_thumb_pressed_checked = 2131231165;

    public static int mtrl_switch_thumb_pressed_unchecked = 2131231166;

    public static int mtrl_switch_thumb_unchecked = 2131231167;

    public static int mtrl_switch_thumb_unchecked_checked = 2131231168;

    public static int mtrl_switch_thumb_unchecked_pressed = 2131231169;

    public static int mtrl_switch_track = 2131231170;

    public static int mtrl_switch_track_decoration = 2131231171;

    public static int mtrl_tabs_default_indicator = 2131231172;

    /**
     * Ends the 59-field run at 2131231173.
     */
    public static int navigation_empty_icon = 2131231173;

    /**
     * Three values are skipped (2131231174 to 2131231176), and notification_bg then skips
     * 2131231178.
     */
    public static int notification_action_background = 2131231177;

    /**
     * Starts a run of 12 consecutive fields, 2131231179 to 2131231190, ending at
     * notify_panel_notification_icon_bg.
     */
    public static int notification_bg = 2131231179;

    public static int notification_bg_low = 2131231180;

    public static int notification_bg_low_normal = 2131231181;

    public static int notification_bg_low_pressed = 2131231182;

    public static int notification_bg_normal = 2131231183;

    public static int notification_bg_normal_pressed = 2131231184;

    public static int notification_icon_background = 2131231185;

    public static int notification_oversize_large_icon_bg = 2131231186;

    public static int notification_template_icon_bg = 2131231187;

    public static int notification_template_icon_low_bg = 2131231188;

    public static int notification_tile_bg = 2131231189;

    public static int notify_panel_notification_icon_bg = 2131231190;

    /**
     * The largest gap in the class: 478 unused values between 2131231190 and 2131231669.
     */
    public static int test_level_drawable = 2131231669;

    /**
     * One value above test_level_drawable is skipped, so this is 2131231671 and
     * tooltip_frame_light is 2131231672.
     */
    public static int tooltip_frame_dark = 2131231671;

    /**
     * Holds the largest value here. Every value is positive and fits in int with room to spare,
     * since Integer.MAX_VALUE exceeds 2131231672 by 16251975.
     */
    public static int tooltip_frame_light = 2131231672;
}
