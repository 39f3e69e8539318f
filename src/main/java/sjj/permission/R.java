package sjj.permission;

public final class R {
    /**
     * Layout resource IDs. Each field is a compile-time constant, so javac copies the number into any
     * class that reads it. Those classes must be rebuilt with this one whenever a number changes.
     */
    public static final class layout {
        /**
         * IDs follow the 0xPPTTEEEE split. Here the package is 0x7f, the type is 0x09 (shared by every
         * layout below), and the entry is 0x0000. The next field takes entry 0x0001.
         */
        public static final int abc_action_bar_title_item = 0x7f090000;
        public static final int abc_action_bar_up_container = 0x7f090001;
        public static final int abc_action_menu_item_layout = 0x7f090002;
        public static final int abc_action_menu_layout = 0x7f090003;
        public static final int abc_action_mode_bar = 0x7f090004;
        public static final int abc_action_mode_close_item_material = 0x7f090005;
        public static final int abc_activity_chooser_view = 0x7f090006;
        public static final int abc_activity_chooser_view_list_item = 0x7f090007;
        public static final int abc_alert_dialog_button_bar_material = 0x7f090008;
        public static final int abc_alert_dialog_material = 0x7f090009;
        public static final int abc_alert_dialog_title_material = 0x7f09000a;
        public static final int abc_dialog_title_material = 0x7f09000c;
        public static final int abc_expanded_menu_layout = 0x7f09000d;
        public static final int abc_list_menu_item_checkbox = 0x7f09000e;
        public static final int abc_list_menu_item_icon = 0x7f09000f;
        public static final int abc_list_menu_item_layout = 0x7f090010;
        public static final int abc_list_menu_item_radio = 0x7f090011;
        public static final int abc_popup_menu_header_item_layout = 0x7f090012;
        public static final int abc_popup_menu_item_layout = 0x7f090013;
        public static final int abc_screen_content_include = 0x7f090014;
        public static final int abc_screen_simple = 0x7f090015;
        public static final int abc_screen_simple_overlay_action_mode = 0x7f090016;
        public static final int abc_screen_toolbar = 0x7f090017;
        public static final int abc_search_dropdown_item_icons_2line = 0x7f090018;
        public static final int abc_search_view = 0x7f090019;
        public static final int abc_select_dialog_material = 0x7f09001a;
        /**
         * Entry numbers are not contiguous, so code must never reach one ID by adding an offset to
         * another. Refer to each one by its field name.
         */
        public static final int notification_action = 0x7f09002b;
        public static final int notification_action_tombstone = 0x7f09002c;
        public static final int notification_media_action = 0x7f09002d;
        public static final int notification_media_cancel_action = 0x7f09002e;
        public static final int notification_template_big_media = 0x7f09002f;
        public static final int notification_template_big_media_custom = 0x7f090030;
        public static final int notification_template_big_media_narrow = 0x7f090031;
        public static final int notification_template_big_media_narrow_custom = 0x7f090032;
        public static final int notification_template_custom_big = 0x7f090033;
        public static final int notification_template_icon_group = 0x7f090034;
        public static final int notification_template_lines_media = 0x7f090035;
        public static final int notification_template_media = 0x7f090036;
        public static final int notification_template_media_custom = 0x7f090037;
        public static final int notification_template_part_chronometer = 0x7f090038;
        public static final int notification_template_part_time = 0x7f090039;
        public static final int select_dialog_item_material = 0x7f09003a;
        public static final int select_dialog_multichoice_material = 0x7f09003b;
        public static final int select_dialog_singlechoice_material = 0x7f09003c;
        public static final int support_simple_spinner_dropdown_item = 0x7f09003e;

    }

    /**
     * String resource IDs, resolved at runtime through the resource table. The numbers can differ
     * between builds, so code should store or compare the field, never a literal value.
     */
    public static final class string {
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
}
