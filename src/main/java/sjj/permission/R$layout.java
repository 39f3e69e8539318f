package sjj.permission;

/**
 * Layout resource IDs. Each field is a compile-time constant, so javac copies the number into any
 * class that reads it. Those classes must be rebuilt with this one whenever a number changes.
 */
public final class R$layout {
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
