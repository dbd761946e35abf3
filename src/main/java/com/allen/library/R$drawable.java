/*
 * Holds integer identifiers for drawable resources as static constants, one field per drawable
 * name, so code can refer to a drawable through a field instead of a bare number. The class only
 * carries data: it has no instance state and no methods. Every value is fixed once the class is
 * initialized, most by an inline literal and selector_white by the static block. In this listing
 * the values rise as the names run alphabetically, from the abc_ group through
 * tooltip_frame_light.
 */
package com.allen.library;

/**
 * Being final with only a private constructor, it can be neither subclassed nor instantiated, so
 * every use goes through the static fields by class name.
 */
public final class R$drawable {
  /**
   * A static final int initialized with a literal is a compile-time constant, so javac copies the
   * number into any class that reads it. Changing a value here therefore has no effect on callers
   * that are already compiled until they are rebuilt. The same holds for every field below except
   * selector_white.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f07007a;

  /**
   * No two fields in the class share a value, so each number maps back to exactly one name here.
   * Anything that looks a drawable up by number and expects a single match depends on this staying
   * true when entries are added.
   */
  public static final int abc_action_bar_item_background_material = 0x7f07007b;

  public static final int abc_btn_borderless_material = 0x7f07007c;

  public static final int abc_btn_check_material = 0x7f07007d;

  public static final int abc_btn_check_material_anim = 0x7f07007e;

  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f07007f;

  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f070080;

  public static final int abc_btn_colored_material = 0x7f070081;

  public static final int abc_btn_default_mtrl_shape = 0x7f070082;

  public static final int abc_btn_radio_material = 0x7f070083;

  public static final int abc_btn_radio_material_anim = 0x7f070084;

  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f070085;

  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f070086;

  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f070087;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f070088;

  public static final int abc_cab_background_internal_bg = 0x7f070089;

  public static final int abc_cab_background_top_material = 0x7f07008a;

  public static final int abc_cab_background_top_mtrl_alpha = 0x7f07008b;

  public static final int abc_control_background_material = 0x7f07008c;

  public static final int abc_dialog_material_background = 0x7f07008d;

  public static final int abc_edit_text_material = 0x7f07008e;

  public static final int abc_ic_ab_back_material = 0x7f07008f;

  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f070090;

  public static final int abc_ic_clear_material = 0x7f070091;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f070092;

  public static final int abc_ic_go_search_api_material = 0x7f070093;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f070094;

  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f070095;

  public static final int abc_ic_menu_overflow_material = 0x7f070096;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f070097;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f070098;

  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f070099;

  public static final int abc_ic_search_api_material = 0x7f07009a;

  public static final int abc_ic_voice_search_api_material = 0x7f07009b;

  public static final int abc_item_background_holo_dark = 0x7f07009c;

  public static final int abc_item_background_holo_light = 0x7f07009d;

  public static final int abc_list_divider_material = 0x7f07009e;

  public static final int abc_list_divider_mtrl_alpha = 0x7f07009f;

  public static final int abc_list_focused_holo = 0x7f0700a0;

  public static final int abc_list_longpressed_holo = 0x7f0700a1;

  public static final int abc_list_pressed_holo_dark = 0x7f0700a2;

  public static final int abc_list_pressed_holo_light = 0x7f0700a3;

  public static final int abc_list_selector_background_transition_holo_dark = 0x7f0700a4;

  public static final int abc_list_selector_background_transition_holo_light = 0x7f0700a5;

  public static final int abc_list_selector_disabled_holo_dark = 0x7f0700a6;

  public static final int abc_list_selector_disabled_holo_light = 0x7f0700a7;

  public static final int abc_list_selector_holo_dark = 0x7f0700a8;

  public static final int abc_list_selector_holo_light = 0x7f0700a9;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f0700aa;

  public static final int abc_popup_background_mtrl_mult = 0x7f0700ab;

  public static final int abc_ratingbar_indicator_material = 0x7f0700ac;

  public static final int abc_ratingbar_material = 0x7f0700ad;

  public static final int abc_ratingbar_small_material = 0x7f0700ae;

  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f0700af;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f0700b0;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f0700b1;

  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f0700b2;

  public static final int abc_scrubber_track_mtrl_alpha = 0x7f0700b3;

  public static final int abc_seekbar_thumb_material = 0x7f0700b4;

  public static final int abc_seekbar_tick_mark_material = 0x7f0700b5;

  public static final int abc_seekbar_track_material = 0x7f0700b6;

  public static final int abc_spinner_mtrl_am_alpha = 0x7f0700b7;

  /**
   * This is the last value before a jump: the next field holds 0x7f0700bb, not 0x7f0700b9.
   */
  public static final int abc_spinner_textfield_background_material = 0x7f0700b8;

  /**
   * Because of the jump from 0x7f0700b8 to this value, the IDs are not consecutive. Code must
   * never compute one drawable's ID by adding an offset to a neighbour's; it should read the named
   * field.
   */
  public static final int abc_switch_thumb_material = 0x7f0700bb;

  public static final int abc_switch_track_mtrl_alpha = 0x7f0700bc;

  public static final int abc_tab_indicator_material = 0x7f0700bd;

  public static final int abc_tab_indicator_mtrl_alpha = 0x7f0700be;

  public static final int abc_text_cursor_material = 0x7f0700bf;

  /**
   * A further jump, from 0x7f0700bf on the previous field to 0x7f0700c3 here, shows again that the
   * order of the fields says nothing about the distance between their values.
   */
  public static final int abc_textfield_activated_mtrl_alpha = 0x7f0700c3;

  public static final int abc_textfield_default_mtrl_alpha = 0x7f0700c4;

  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f0700c5;

  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f0700c6;

  public static final int abc_textfield_search_material = 0x7f0700c7;

  public static final int abc_vector_test = 0x7f0700c8;

  public static final int avd_hide_password = 0x7f0700c9;

  public static final int avd_show_password = 0x7f0700ca;

  /**
   * The values leap from 0x7f0700ca to 0x7f070161 at this group. Sorting or range checks over
   * these IDs should rely only on their relative order, never on the ranges being dense.
   */
  public static final int btn_checkbox_checked_mtrl = 0x7f070161;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f070162;

  public static final int btn_checkbox_unchecked_mtrl = 0x7f070163;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f070164;

  public static final int btn_radio_off_mtrl = 0x7f070165;

  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f070166;

  public static final int btn_radio_on_mtrl = 0x7f070167;

  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f070168;

  public static final int design_fab_background = 0x7f070177;

  public static final int design_ic_visibility = 0x7f070178;

  public static final int design_ic_visibility_off = 0x7f070179;

  public static final int design_password_eye = 0x7f07017a;

  public static final int design_snackbar_background = 0x7f07017b;

  public static final int ic_mtrl_checked_circle = 0x7f0701f8;

  public static final int ic_mtrl_chip_checked_black = 0x7f0701f9;

  public static final int ic_mtrl_chip_checked_circle = 0x7f0701fa;

  public static final int ic_mtrl_chip_close_circle = 0x7f0701fb;

  /**
   * Another large step, from 0x7f0701fb to 0x7f07046f, starts the material_ icon group. The values
   * still keep rising in name order.
   */
  public static final int material_ic_calendar_black_24dp = 0x7f07046f;

  public static final int material_ic_clear_black_24dp = 0x7f070470;

  public static final int material_ic_edit_black_24dp = 0x7f070471;

  public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f070472;

  public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f070475;

  public static final int material_ic_menu_arrow_down_black_24dp = 0x7f070476;

  public static final int material_ic_menu_arrow_up_black_24dp = 0x7f070477;

  public static final int mtrl_dialog_background = 0x7f070478;

  public static final int mtrl_dropdown_arrow = 0x7f070479;

  public static final int mtrl_ic_arrow_drop_down = 0x7f07047a;

  public static final int mtrl_ic_arrow_drop_up = 0x7f07047b;

  public static final int mtrl_ic_cancel = 0x7f07047c;

  public static final int mtrl_ic_error = 0x7f07047d;

  public static final int mtrl_popupmenu_background = 0x7f07047f;

  public static final int mtrl_tabs_default_indicator = 0x7f070481;

  public static final int navigation_empty_icon = 0x7f070482;

  public static final int notification_action_background = 0x7f070483;

  public static final int notification_bg = 0x7f070484;

  public static final int notification_bg_low = 0x7f070485;

  public static final int notification_bg_low_normal = 0x7f070486;

  public static final int notification_bg_low_pressed = 0x7f070487;

  public static final int notification_bg_normal = 0x7f070488;

  public static final int notification_bg_normal_pressed = 0x7f070489;

  public static final int notification_icon_background = 0x7f07048a;

  public static final int notification_template_icon_bg = 0x7f07048b;

  public static final int notification_template_icon_low_bg = 0x7f07048c;

  public static final int notification_tile_bg = 0x7f07048d;

  public static final int notify_panel_notification_icon_bg = 0x7f07048e;

  public static final int progress = 0x7f07049a;

  /**
   * This field is declared without an initializer, as a blank final. The Java compiler then
   * requires it to be assigned exactly once, in the static block. Since it is not a constant
   * expression, javac does not copy its value into callers. Each read loads it at run time, and
   * the first such read triggers initialization of this class.
   */
  public static final int selector_white;

  public static final int test_custom_background = 0x7f070527;

  public static final int tooltip_frame_dark = 0x7f070529;

  public static final int tooltip_frame_light = 0x7f07052a;

  static {
    // The static block is the single place where selector_white gets its value. Removing this
    // assignment, or adding a second one, is a compile error for a blank final. The number
    // 0x7f0704c6 sits between progress at 0x7f07049a and test_custom_background at 0x7f070527, so
    // it keeps the rising order.
    selector_white = 0x7f0704c6;
  }

  /**
   * The constructor is empty and private, so no object of this type is ever created outside the
   * class, and the class itself never creates one. The class acts only as a namespace for the
   * constants above.
   */
  private R$drawable() {
  }
}
