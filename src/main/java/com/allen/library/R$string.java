/*
 * Holds integer identifiers for string resources, one public static final field per resource, so
 * that code can pass a name such as app_name to an Android lookup like Resources.getString instead
 * of a bare number. The class has no state and no behaviour. Every field is a compile-time
 * constant, the private constructor blocks instances, and final blocks subclasses. Java inlines
 * such constants into each class that reads them, so a changed value here only reaches callers
 * after they are recompiled.
 */
package com.allen.library;

/**
 * Fields are declared in alphabetical order of name, and their values rise strictly in that same
 * order, so no value appears twice. A new entry should keep both orders and must not reuse an
 * existing value, or two names would resolve to the same string.
 */
public final class R$string {
  /**
   * The 27 abc_ entries take consecutive values, so the last one,
   * abc_toolbar_collapse_description, equals this first value plus 0x1a (0x7f0c00b1 + 26 =
   * 0x7f0c00cb).
   */
  public static final int abc_action_bar_home_description = 0x7f0c00b1;
  public static final int abc_action_bar_up_description = 0x7f0c00b2;
  public static final int abc_action_menu_overflow_description = 0x7f0c00b3;
  public static final int abc_action_mode_done = 0x7f0c00b4;
  public static final int abc_activity_chooser_view_see_all = 0x7f0c00b5;
  public static final int abc_activitychooserview_choose_application = 0x7f0c00b6;
  public static final int abc_capital_off = 0x7f0c00b7;
  public static final int abc_capital_on = 0x7f0c00b8;
  public static final int abc_menu_alt_shortcut_label = 0x7f0c00b9;
  public static final int abc_menu_ctrl_shortcut_label = 0x7f0c00ba;
  public static final int abc_menu_delete_shortcut_label = 0x7f0c00bb;
  public static final int abc_menu_enter_shortcut_label = 0x7f0c00bc;
  public static final int abc_menu_function_shortcut_label = 0x7f0c00bd;
  public static final int abc_menu_meta_shortcut_label = 0x7f0c00be;
  public static final int abc_menu_shift_shortcut_label = 0x7f0c00bf;
  public static final int abc_menu_space_shortcut_label = 0x7f0c00c0;
  public static final int abc_menu_sym_shortcut_label = 0x7f0c00c1;
  public static final int abc_prepend_shortcut_label = 0x7f0c00c2;
  public static final int abc_search_hint = 0x7f0c00c3;
  public static final int abc_searchview_description_clear = 0x7f0c00c4;
  public static final int abc_searchview_description_query = 0x7f0c00c5;
  public static final int abc_searchview_description_search = 0x7f0c00c6;
  public static final int abc_searchview_description_submit = 0x7f0c00c7;
  public static final int abc_searchview_description_voice = 0x7f0c00c8;
  public static final int abc_shareactionprovider_share_with = 0x7f0c00c9;
  public static final int abc_shareactionprovider_share_with_application = 0x7f0c00ca;
  public static final int abc_toolbar_collapse_description = 0x7f0c00cb;
  /**
   * app_name jumps from 0x7f0c00cb to 0x7f0c00ef, so neighbouring names need not have neighbouring
   * values. Callers must refer to each field by name and never derive one value from another by
   * adding an offset.
   */
  public static final int app_name = 0x7f0c00ef;
  public static final int appbar_scrolling_view_behavior = 0x7f0c00f1;
  public static final int bottom_sheet_behavior = 0x7f0c0110;
  /**
   * These three character_counter_ values are consecutive, 0x7f0c011f to 0x7f0c0121, but chip_text
   * then skips 0x7f0c0122.
   */
  public static final int character_counter_content_description = 0x7f0c011f;
  public static final int character_counter_overflowed_content_description = 0x7f0c0120;
  public static final int character_counter_pattern = 0x7f0c0121;
  public static final int chip_text = 0x7f0c0123;
  public static final int clear_text_end_icon_content_description = 0x7f0c0124;
  public static final int error_icon_content_description = 0x7f0c0142;
  public static final int exposed_dropdown_menu_content_description = 0x7f0c0144;
  public static final int fab_transformation_scrim_behavior = 0x7f0c0147;
  public static final int fab_transformation_sheet_behavior = 0x7f0c0148;
  public static final int hide_bottom_view_on_scroll_behavior = 0x7f0c015a;
  public static final int icon_content_description = 0x7f0c015b;
  public static final int item_view_role_description = 0x7f0c0162;
  public static final int material_slider_range_end = 0x7f0c01be;
  public static final int material_slider_range_start = 0x7f0c01bf;
  /**
   * The mtrl_ entries form the longest unbroken run: 35 values from 0x7f0c01c9 to 0x7f0c01eb, each
   * one higher than the field before it.
   */
  public static final int mtrl_badge_numberless_content_description = 0x7f0c01c9;
  public static final int mtrl_chip_close_icon_content_description = 0x7f0c01ca;
  public static final int mtrl_exceed_max_badge_number_content_description = 0x7f0c01cb;
  public static final int mtrl_exceed_max_badge_number_suffix = 0x7f0c01cc;
  /**
   * Picker names share the mtrl_picker_ prefix and stay in alphabetical order, so a11y_next_month
   * (0x7f0c01cd) sorts before announce_current_selection (0x7f0c01cf) because the digit 1 sorts
   * before the letter n.
   */
  public static final int mtrl_picker_a11y_next_month = 0x7f0c01cd;
  public static final int mtrl_picker_a11y_prev_month = 0x7f0c01ce;
  public static final int mtrl_picker_announce_current_selection = 0x7f0c01cf;
  public static final int mtrl_picker_cancel = 0x7f0c01d0;
  public static final int mtrl_picker_confirm = 0x7f0c01d1;
  public static final int mtrl_picker_date_header_selected = 0x7f0c01d2;
  public static final int mtrl_picker_date_header_title = 0x7f0c01d3;
  public static final int mtrl_picker_date_header_unselected = 0x7f0c01d4;
  public static final int mtrl_picker_day_of_week_column_header = 0x7f0c01d5;
  public static final int mtrl_picker_invalid_format = 0x7f0c01d6;
  public static final int mtrl_picker_invalid_format_example = 0x7f0c01d7;
  public static final int mtrl_picker_invalid_format_use = 0x7f0c01d8;
  public static final int mtrl_picker_invalid_range = 0x7f0c01d9;
  public static final int mtrl_picker_navigate_to_year_description = 0x7f0c01da;
  public static final int mtrl_picker_out_of_range = 0x7f0c01db;
  public static final int mtrl_picker_range_header_only_end_selected = 0x7f0c01dc;
  public static final int mtrl_picker_range_header_only_start_selected = 0x7f0c01dd;
  public static final int mtrl_picker_range_header_selected = 0x7f0c01de;
  public static final int mtrl_picker_range_header_title = 0x7f0c01df;
  public static final int mtrl_picker_range_header_unselected = 0x7f0c01e0;
  public static final int mtrl_picker_save = 0x7f0c01e1;
  public static final int mtrl_picker_text_input_date_hint = 0x7f0c01e2;
  public static final int mtrl_picker_text_input_date_range_end_hint = 0x7f0c01e3;
  public static final int mtrl_picker_text_input_date_range_start_hint = 0x7f0c01e4;
  public static final int mtrl_picker_text_input_day_abbr = 0x7f0c01e5;
  public static final int mtrl_picker_text_input_month_abbr = 0x7f0c01e6;
  public static final int mtrl_picker_text_input_year_abbr = 0x7f0c01e7;
  public static final int mtrl_picker_toggle_to_calendar_input_mode = 0x7f0c01e8;
  public static final int mtrl_picker_toggle_to_day_selection = 0x7f0c01e9;
  public static final int mtrl_picker_toggle_to_text_input_mode = 0x7f0c01ea;
  public static final int mtrl_picker_toggle_to_year_selection = 0x7f0c01eb;
  public static final int password_toggle_content_description = 0x7f0c01f8;
  /**
   * The four path_ entries directly follow password_toggle_content_description and continue its
   * numbering from 0x7f0c01f9 through 0x7f0c01fc.
   */
  public static final int path_password_eye = 0x7f0c01f9;
  public static final int path_password_eye_mask_strike_through = 0x7f0c01fa;
  public static final int path_password_eye_mask_visible = 0x7f0c01fb;
  public static final int path_password_strike_through = 0x7f0c01fc;
  public static final int search_menu_title = 0x7f0c0227;
  /**
   * This field holds the highest value in the class, so an entry sorting after this name would
   * need a larger value to keep the rising order.
   */
  public static final int status_bar_notification_info_overflow = 0x7f0c0268;

  /**
   * Only this class can call the private constructor, and since every field is static an instance
   * would hold nothing.
   */
  private R$string() {}
}
