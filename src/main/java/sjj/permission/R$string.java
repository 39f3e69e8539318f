package sjj.permission;

/**
 * String resource IDs, resolved at runtime through the resource table. The numbers can differ
 * between builds, so code should store or compare the field, never a literal value.
 */
public final class R$string {
    /**
     * Same split as the layout IDs but with type 0x0c. Entry 0x0000 gives 0x7f0c0000, and every
     * string here shares the 0x7f0c prefix.
     */
    public static final int abc_action_bar_home_description = 0x7f0c0000;
    public static final int abc_action_bar_up_description = 0x7f0c0001;
    public static final int abc_action_menu_overflow_description = 0x7f0c0002;
    public static final int abc_action_mode_done = 0x7f0c0003;
    public static final int abc_activity_chooser_view_see_all = 0x7f0c0004;
    public static final int abc_activitychooserview_choose_application = 0x7f0c0005;
    public static final int abc_capital_off = 0x7f0c0006;
    public static final int abc_capital_on = 0x7f0c0007;
    public static final int abc_font_family_body_1_material = 0x7f0c0008;
    public static final int abc_font_family_body_2_material = 0x7f0c0009;
    public static final int abc_font_family_button_material = 0x7f0c000a;
    public static final int abc_font_family_caption_material = 0x7f0c000b;
    public static final int abc_font_family_display_1_material = 0x7f0c000c;
    public static final int abc_font_family_display_2_material = 0x7f0c000d;
    public static final int abc_font_family_display_3_material = 0x7f0c000e;
    public static final int abc_font_family_display_4_material = 0x7f0c000f;
    public static final int abc_font_family_headline_material = 0x7f0c0010;
    public static final int abc_font_family_menu_material = 0x7f0c0011;
    public static final int abc_font_family_subhead_material = 0x7f0c0012;
    public static final int abc_font_family_title_material = 0x7f0c0013;
    public static final int abc_search_hint = 0x7f0c001e;
    public static final int abc_searchview_description_clear = 0x7f0c001f;
    public static final int abc_searchview_description_query = 0x7f0c0020;
    public static final int abc_searchview_description_search = 0x7f0c0021;
    public static final int abc_searchview_description_submit = 0x7f0c0022;
    public static final int abc_searchview_description_voice = 0x7f0c0023;
    public static final int abc_shareactionprovider_share_with = 0x7f0c0024;
    public static final int abc_shareactionprovider_share_with_application = 0x7f0c0025;
    public static final int abc_toolbar_collapse_description = 0x7f0c0026;
    public static final int app_name = 0x7f0c0027;
    /**
     * The entry jumps from 0x0027 to 0x0064, so ID order means nothing beyond uniqueness.
     */
    public static final int search_menu_title = 0x7f0c0064;
    public static final int status_bar_notification_info_overflow = 0x7f0c006c;

}
