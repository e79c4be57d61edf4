/*
 * Holds one integer per color name as public static int fields, with no methods. Values rise as
 * the names go down the list, following the names' character order. In that order uppercase
 * letters sort before underscores, so colorBackgroundPrimary comes before
 * color_green_ic_radio_button_checked. The fields are not final, so they are not compile-time
 * constants: any code may reassign them, readers see the current value, and they cannot serve as
 * switch case labels.
 */
package com.valdano.intent.sdk;

public final class ColorRes {
    /**
     * The 25 consecutive abc_ names hold the consecutive values 2131099648 through 2131099672,
     * with no gaps.
     */
    public static int abc_background_cache_hint_selector_material_dark = 2131099648;
    public static int abc_background_cache_hint_selector_material_light = 2131099649;
    public static int abc_btn_colored_borderless_text_material = 2131099650;
    public static int abc_btn_colored_text_material = 2131099651;
    public static int abc_color_highlight_material = 2131099652;
    public static int abc_decor_view_status_guard = 2131099653;
    public static int abc_decor_view_status_guard_light = 2131099654;
    public static int abc_hint_foreground_material_dark = 2131099655;
    public static int abc_hint_foreground_material_light = 2131099656;
    public static int abc_primary_text_disable_only_material_dark = 2131099657;
    public static int abc_primary_text_disable_only_material_light = 2131099658;
    public static int abc_primary_text_material_dark = 2131099659;
    public static int abc_primary_text_material_light = 2131099660;
    public static int abc_search_url_text = 2131099661;
    public static int abc_search_url_text_normal = 2131099662;
    public static int abc_search_url_text_pressed = 2131099663;
    public static int abc_search_url_text_selected = 2131099664;
    public static int abc_secondary_text_material_dark = 2131099665;
    public static int abc_secondary_text_material_light = 2131099666;
    public static int abc_tint_btn_checkable = 2131099667;
    public static int abc_tint_default = 2131099668;
    public static int abc_tint_edittext = 2131099669;
    public static int abc_tint_seek_thumb = 2131099670;
    public static int abc_tint_spinner = 2131099671;
    public static int abc_tint_switch_track = 2131099672;
    /**
     * Dark and light variants sit side by side, with the light value one more than the dark:
     * 2131099673 and 2131099674.
     */
    public static int accent_material_dark = 2131099673;
    public static int accent_material_light = 2131099674;
    public static int androidx_core_ripple_material_light = 2131099675;
    public static int androidx_core_secondary_text_default_material_light = 2131099676;
    /**
     * The values jump from 2131099676 to 2131099678, so 2131099677 belongs to no field in this
     * class.
     */
    public static int background_floating_material_dark = 2131099678;
    public static int background_floating_material_light = 2131099679;
    public static int background_material_dark = 2131099680;
    public static int background_material_light = 2131099681;
    /**
     * 2131099682 and 2131099683 are skipped before this group, and no name in this class takes
     * them.
     */
    public static int bright_foreground_disabled_material_dark = 2131099684;
    public static int bright_foreground_disabled_material_light = 2131099685;
    public static int bright_foreground_inverse_material_dark = 2131099686;
    public static int bright_foreground_inverse_material_light = 2131099687;
    public static int bright_foreground_material_dark = 2131099688;
    public static int bright_foreground_material_light = 2131099689;
    /**
     * Another gap: no field here holds 2131099690 through 2131099693.
     */
    public static int button_material_dark = 2131099694;
    public static int button_material_light = 2131099695;
    /**
     * The color-prefixed names use camel case and start at 2131099740, a jump of 45 from
     * button_material_light at 2131099695.
     */
    public static int colorBackgroundPrimary = 2131099740;
    public static int colorBrandPrimary = 2131099741;
    public static int colorButtonBrandFillDisabled = 2131099742;
    public static int colorButtonBrandText = 2131099743;
    public static int colorButtonBrandTextDisabled = 2131099744;
    public static int colorButtonBrandTextFocused = 2131099745;
    public static int colorButtonBrandTextPressed = 2131099746;
    public static int colorFillDisabled = 2131099747;
    public static int colorFillHint = 2131099748;
    public static int colorFillPrimary = 2131099749;
    public static int colorFillSecondary = 2131099750;
    /**
     * colorText is 2131099753, which skips 2131099751 and 2131099752 after colorFillSecondary at
     * 2131099750.
     */
    public static int colorText = 2131099753;
    public static int colorTextDisabled = 2131099754;
    public static int colorTextPrimary = 2131099755;
    public static int colorTextSecondary = 2131099756;
    public static int color_green_ic_radio_button_checked = 2131099764;
    public static int dim_foreground_disabled_material_dark = 2131099815;
    public static int dim_foreground_disabled_material_light = 2131099816;
    public static int dim_foreground_material_dark = 2131099817;
    public static int dim_foreground_material_light = 2131099818;
    public static int error_color_material_dark = 2131099820;
    public static int error_color_material_light = 2131099821;
    public static int foreground_material_dark = 2131099822;
    public static int foreground_material_light = 2131099823;
    public static int highlighted_text_material_dark = 2131099825;
    public static int highlighted_text_material_light = 2131099826;
    /**
     * The material_ block starts 437 above the previous field, highlighted_text_material_light at
     * 2131099826.
     */
    public static int material_blue_grey_800 = 2131100263;
    public static int material_blue_grey_900 = 2131100264;
    public static int material_blue_grey_950 = 2131100265;
    public static int material_deep_teal_200 = 2131100267;
    public static int material_deep_teal_500 = 2131100268;
    /**
     * The names sort as text, not as numbers: material_grey_50 is 2131100345, above both
     * material_grey_100 and material_grey_300, because the character 5 follows 1 and 3.
     */
    public static int material_grey_100 = 2131100343;
    public static int material_grey_300 = 2131100344;
    public static int material_grey_50 = 2131100345;
    public static int material_grey_600 = 2131100346;
    public static int material_grey_800 = 2131100347;
    public static int material_grey_850 = 2131100348;
    public static int material_grey_900 = 2131100349;
    public static int notification_action_color_filter = 2131100486;
    public static int notification_icon_bg_color = 2131100487;
    /**
     * The fields from ph_colorAccent through secondary_text_disabled_material_light run without
     * gaps from 2131100587 to 2131100607.
     */
    public static int ph_colorAccent = 2131100587;
    public static int ph_colorPrimary = 2131100588;
    public static int ph_colorPrimaryDark = 2131100589;
    public static int ph_textColor = 2131100590;
    public static int ph_textColorAccent = 2131100591;
    /**
     * end_color comes before start_color because e sorts before s, so the end value 2131100592 is
     * lower than the start value 2131100593.
     */
    public static int phone_pe_gradient_end_color = 2131100592;
    public static int phone_pe_gradient_start_color = 2131100593;
    public static int primary_dark_material_dark = 2131100594;
    public static int primary_dark_material_light = 2131100595;
    public static int primary_material_dark = 2131100596;
    public static int primary_material_light = 2131100597;
    public static int primary_text_default_material_dark = 2131100598;
    public static int primary_text_default_material_light = 2131100599;
    public static int primary_text_disabled_material_dark = 2131100600;
    public static int primary_text_disabled_material_light = 2131100601;
    public static int ripple_material_dark = 2131100602;
    public static int ripple_material_light = 2131100603;
    public static int secondary_text_default_material_dark = 2131100604;
    public static int secondary_text_default_material_light = 2131100605;
    public static int secondary_text_disabled_material_dark = 2131100606;
    public static int secondary_text_disabled_material_light = 2131100607;
    /**
     * The switch_ and tooltip_ fields run from 2131100683 to 2131100690 without gaps and end the
     * class.
     */
    public static int switch_thumb_disabled_material_dark = 2131100683;
    public static int switch_thumb_disabled_material_light = 2131100684;
    public static int switch_thumb_material_dark = 2131100685;
    public static int switch_thumb_material_light = 2131100686;
    public static int switch_thumb_normal_material_dark = 2131100687;
    public static int switch_thumb_normal_material_light = 2131100688;
    public static int tooltip_background_dark = 2131100689;
    public static int tooltip_background_light = 2131100690;
}
