/*
 * Holds the integer identifiers for drawable resources, one public static final int per drawable,
 * so other code can name a drawable by a constant rather than a raw number. These constants are
 * passed to platform methods that take a drawable resource id, such as Resources.getDrawable or
 * ImageView.setImageResource. The class keeps no state beyond the constants and has no instances.
 * Every value shares the upper half 0x7f08, and the values rise in the same order as the names are
 * listed.
 */
package com.dalretec.modellib;

/**
 * The class is final and its only constructor is private, so it is neither subclassed nor
 * instantiated; callers read the fields directly. Each field is a compile-time constant, so Java
 * copies its value into every class that refers to it when that class is compiled. If a value here
 * changes and a caller is not recompiled, the caller keeps using the old number.
 */
public final class R$drawable {
        /**
         * By the platform's resource id layout, the top byte 0x7f is the application package id,
         * the next byte 0x08 is the resource type shared by every field here, and the low 16 bits
         * are the entry index. For example, 0x7f080132 splits into 0x7f, 0x08 and 0x0132. The abc_
         * entries run without gaps from 0x0132 through 0x0180, one step per name in listed order.
         */
        public static final int abc_ab_share_pack_mtrl_alpha=0x7f080132;
        public static final int abc_action_bar_item_background_material=0x7f080133;
        public static final int abc_btn_borderless_material=0x7f080134;
        public static final int abc_btn_check_material=0x7f080135;
        public static final int abc_btn_check_material_anim=0x7f080136;
        public static final int abc_btn_check_to_on_mtrl_000=0x7f080137;
        public static final int abc_btn_check_to_on_mtrl_015=0x7f080138;
        public static final int abc_btn_colored_material=0x7f080139;
        public static final int abc_btn_default_mtrl_shape=0x7f08013a;
        public static final int abc_btn_radio_material=0x7f08013b;
        public static final int abc_btn_radio_material_anim=0x7f08013c;
        public static final int abc_btn_radio_to_on_mtrl_000=0x7f08013d;
        public static final int abc_btn_radio_to_on_mtrl_015=0x7f08013e;
        public static final int abc_btn_switch_to_on_mtrl_00001=0x7f08013f;
        public static final int abc_btn_switch_to_on_mtrl_00012=0x7f080140;
        public static final int abc_cab_background_internal_bg=0x7f080141;
        public static final int abc_cab_background_top_material=0x7f080142;
        public static final int abc_cab_background_top_mtrl_alpha=0x7f080143;
        public static final int abc_control_background_material=0x7f080144;
        public static final int abc_dialog_material_background=0x7f080145;
        public static final int abc_edit_text_material=0x7f080146;
        public static final int abc_ic_ab_back_material=0x7f080147;
        public static final int abc_ic_arrow_drop_right_black_24dp=0x7f080148;
        public static final int abc_ic_clear_material=0x7f080149;
        public static final int abc_ic_commit_search_api_mtrl_alpha=0x7f08014a;
        public static final int abc_ic_go_search_api_material=0x7f08014b;
        public static final int abc_ic_menu_copy_mtrl_am_alpha=0x7f08014c;
        public static final int abc_ic_menu_cut_mtrl_alpha=0x7f08014d;
        public static final int abc_ic_menu_overflow_material=0x7f08014e;
        public static final int abc_ic_menu_paste_mtrl_am_alpha=0x7f08014f;
        public static final int abc_ic_menu_selectall_mtrl_alpha=0x7f080150;
        public static final int abc_ic_menu_share_mtrl_alpha=0x7f080151;
        public static final int abc_ic_search_api_material=0x7f080152;
        public static final int abc_ic_voice_search_api_material=0x7f080153;
        public static final int abc_item_background_holo_dark=0x7f080154;
        public static final int abc_item_background_holo_light=0x7f080155;
        public static final int abc_list_divider_material=0x7f080156;
        public static final int abc_list_divider_mtrl_alpha=0x7f080157;
        public static final int abc_list_focused_holo=0x7f080158;
        public static final int abc_list_longpressed_holo=0x7f080159;
        public static final int abc_list_pressed_holo_dark=0x7f08015a;
        public static final int abc_list_pressed_holo_light=0x7f08015b;
        public static final int abc_list_selector_background_transition_holo_dark=0x7f08015c;
        public static final int abc_list_selector_background_transition_holo_light=0x7f08015d;
        public static final int abc_list_selector_disabled_holo_dark=0x7f08015e;
        public static final int abc_list_selector_disabled_holo_light=0x7f08015f;
        public static final int abc_list_selector_holo_dark=0x7f080160;
        public static final int abc_list_selector_holo_light=0x7f080161;
        public static final int abc_menu_hardkey_panel_mtrl_mult=0x7f080162;
        public static final int abc_popup_background_mtrl_mult=0x7f080163;
        public static final int abc_ratingbar_indicator_material=0x7f080164;
        public static final int abc_ratingbar_material=0x7f080165;
        public static final int abc_ratingbar_small_material=0x7f080166;
        public static final int abc_scrubber_control_off_mtrl_alpha=0x7f080167;
        public static final int abc_scrubber_control_to_pressed_mtrl_000=0x7f080168;
        public static final int abc_scrubber_control_to_pressed_mtrl_005=0x7f080169;
        public static final int abc_scrubber_primary_mtrl_alpha=0x7f08016a;
        public static final int abc_scrubber_track_mtrl_alpha=0x7f08016b;
        public static final int abc_seekbar_thumb_material=0x7f08016c;
        public static final int abc_seekbar_tick_mark_material=0x7f08016d;
        public static final int abc_seekbar_track_material=0x7f08016e;
        public static final int abc_spinner_mtrl_am_alpha=0x7f08016f;
        public static final int abc_spinner_textfield_background_material=0x7f080170;
        public static final int abc_star_black_48dp=0x7f080171;
        public static final int abc_star_half_black_48dp=0x7f080172;
        public static final int abc_switch_thumb_material=0x7f080173;
        public static final int abc_switch_track_mtrl_alpha=0x7f080174;
        public static final int abc_tab_indicator_material=0x7f080175;
        public static final int abc_tab_indicator_mtrl_alpha=0x7f080176;
        public static final int abc_text_cursor_material=0x7f080177;
        public static final int abc_text_select_handle_left_mtrl=0x7f080178;
        public static final int abc_text_select_handle_middle_mtrl=0x7f080179;
        public static final int abc_text_select_handle_right_mtrl=0x7f08017a;
        public static final int abc_textfield_activated_mtrl_alpha=0x7f08017b;
        public static final int abc_textfield_default_mtrl_alpha=0x7f08017c;
        public static final int abc_textfield_search_activated_mtrl_alpha=0x7f08017d;
        public static final int abc_textfield_search_default_mtrl_alpha=0x7f08017e;
        public static final int abc_textfield_search_material=0x7f08017f;
        public static final int abc_vector_test=0x7f080180;
        /**
         * The sequence jumps here from 0x0180 to 0x0189, and later gaps are larger still (0x0189
         * to 0x01c4 on the next line). Because the ids are not contiguous across the class, code
         * must not find one drawable by adding an offset to another's id. Each drawable should be
         * named by its own constant.
         */
        public static final int anim_rolling=0x7f080189;
        public static final int avd_hide_password=0x7f0801c4;
        public static final int avd_show_password=0x7f0801c5;
        public static final int bg_circle_placeholder_error=0x7f0801e5;
        public static final int bg_placeholder_error=0x7f08024d;
        public static final int bg_protocol_tip=0x7f080254;
        public static final int bg_surface_cover_b=0x7f080260;
        public static final int bg_surface_cover_t=0x7f080261;
        /**
         * These four checkbox ids are consecutive (0x0298 to 0x029b). The radio ids on the
         * following lines begin at 0x02a2, not 0x029c, which shows that neighbouring names do not
         * always have neighbouring values.
         */
        public static final int btn_checkbox_checked_mtrl=0x7f080298;
        public static final int btn_checkbox_checked_to_unchecked_mtrl_animation=0x7f080299;
        public static final int btn_checkbox_unchecked_mtrl=0x7f08029a;
        public static final int btn_checkbox_unchecked_to_checked_mtrl_animation=0x7f08029b;
        public static final int btn_radio_off_mtrl=0x7f0802a2;
        public static final int btn_radio_off_to_on_mtrl_animation=0x7f0802a3;
        public static final int btn_radio_on_mtrl=0x7f0802a4;
        public static final int btn_radio_on_to_off_mtrl_animation=0x7f0802a5;
        /**
         * In the common_bg_ run, 0x02b9 is followed by 0x02bb. This gap inside a group of similar
         * names is a further reason to treat each constant as an independent value rather than as
         * part of a numbered range.
         */
        public static final int common_bg_ff4674_round70_sp=0x7f0802b6;
        public static final int common_bg_gray_f3f4f6_30r=0x7f0802b7;
        public static final int common_bg_gray_round=0x7f0802b8;
        public static final int common_bg_gray_round_sp=0x7f0802b9;
        public static final int common_bg_pink_num_sp=0x7f0802bb;
        public static final int common_bg_pink_oval_shape=0x7f0802bc;
        public static final int common_bg_pink_round10_sp=0x7f0802bd;
        public static final int common_bg_pink_round30_sp=0x7f0802be;
        public static final int common_bg_pink_round5_sp=0x7f0802bf;
        public static final int common_bg_pink_shade16_sp=0x7f0802c0;
        public static final int common_bg_pink_shade25_sp=0x7f0802c1;
        public static final int common_bg_theme_shade25_sp=0x7f0802c2;
        public static final int common_bg_toast_shape=0x7f0802c3;
        public static final int common_bg_white_cricle30_sp=0x7f0802c4;
        public static final int common_bg_white_round10_sp=0x7f0802c5;
        public static final int common_bg_white_round15_sp=0x7f0802c6;
        public static final int common_bg_white_round16_sp=0x7f0802c7;
        public static final int common_bg_white_round20_sp=0x7f0802c8;
        public static final int common_bg_white_round30_sp=0x7f0802c9;
        /**
         * The design_ ids run from 0x02d2 to 0x02d7 and stay in ascending name order like the rest
         * of the class. Any search or lookup that relies on that ordering holds only for the
         * values exactly as they appear here.
         */
        public static final int design_bottom_navigation_item_background=0x7f0802d2;
        public static final int design_fab_background=0x7f0802d3;
        public static final int design_ic_visibility=0x7f0802d4;
        public static final int design_ic_visibility_off=0x7f0802d5;
        public static final int design_password_eye=0x7f0802d6;
        public static final int design_snackbar_background=0x7f0802d7;
        public static final int dialog_insert_bg=0x7f0802d9;
        public static final int dialog_origin_shape=0x7f0802da;
        public static final int edit_code_bg=0x7f0802dd;
        public static final int edit_cursor_style=0x7f0802de;
        /**
         * hms_core_icon (0x030b) and the hw_cloud_dialog_ run that starts at 0x030d are separated
         * by one unused index. The hw_cloud_dialog_ entries then run without gaps up to
         * hw_cloud_dialog_insert at 0x0317.
         */
        public static final int hms_core_icon=0x7f08030b;
        public static final int hw_cloud_dialog_bg=0x7f08030d;
        public static final int hw_cloud_dialog_button_bg=0x7f08030e;
        public static final int hw_cloud_dialog_button_bg_blue=0x7f08030f;
        public static final int hw_cloud_dialog_button_bg_without_insert=0x7f080310;
        public static final int hw_cloud_dialog_button_bg_without_insert_blue=0x7f080311;
        public static final int hw_cloud_dialog_button_normal=0x7f080312;
        public static final int hw_cloud_dialog_button_normal_blue=0x7f080313;
        public static final int hw_cloud_dialog_button_pressed=0x7f080314;
        public static final int hw_cloud_dialog_button_pressed_blue=0x7f080315;
        public static final int hw_cloud_dialog_divider=0x7f080316;
        public static final int hw_cloud_dialog_insert=0x7f080317;
        /**
         * ic_dice_1 to ic_dice_6 sit at 0x0351 to 0x0356, so here ic_dice_1 plus 5 equals
         * ic_dice_6. The f1 to f4 entries continue at 0x0357 to 0x035a. Nothing in this class
         * guarantees that adjacency will hold, so code that picks one of these by number should
         * map the number to the matching named constant rather than compute the id.
         */
        public static final int ic_dice_1=0x7f080351;
        public static final int ic_dice_2=0x7f080352;
        public static final int ic_dice_3=0x7f080353;
        public static final int ic_dice_4=0x7f080354;
        public static final int ic_dice_5=0x7f080355;
        public static final int ic_dice_6=0x7f080356;
        public static final int ic_dice_f1=0x7f080357;
        public static final int ic_dice_f2=0x7f080358;
        public static final int ic_dice_f3=0x7f080359;
        public static final int ic_dice_f4=0x7f08035a;
        /**
         * ic_game_big, ic_game_close and ic_game_small take 0x036b to 0x036d. They follow the
         * names' alphabetical order, not any order of size or use.
         */
        public static final int ic_game_big=0x7f08036b;
        public static final int ic_game_close=0x7f08036c;
        public static final int ic_game_small=0x7f08036d;
        public static final int ic_launcher=0x7f080389;
        /**
         * The ic_mtrl_ ids run from 0x039d to 0x03a0. The next group, material_ic_, starts at
         * 0x05f2, the largest jump in the class.
         */
        public static final int ic_mtrl_checked_circle=0x7f08039d;
        public static final int ic_mtrl_chip_checked_black=0x7f08039e;
        public static final int ic_mtrl_chip_checked_circle=0x7f08039f;
        public static final int ic_mtrl_chip_close_circle=0x7f0803a0;
        /**
         * These seven ids (0x05f2 to 0x05f8) are consecutive. The names end in the same size
         * suffix, but that suffix is only part of the name and is not stored in the value.
         */
        public static final int material_ic_calendar_black_24dp=0x7f0805f2;
        public static final int material_ic_clear_black_24dp=0x7f0805f3;
        public static final int material_ic_edit_black_24dp=0x7f0805f4;
        public static final int material_ic_keyboard_arrow_left_black_24dp=0x7f0805f5;
        public static final int material_ic_keyboard_arrow_right_black_24dp=0x7f0805f6;
        public static final int material_ic_menu_arrow_down_black_24dp=0x7f0805f7;
        public static final int material_ic_menu_arrow_up_black_24dp=0x7f0805f8;
        /**
         * The mtrl_ entries occupy 0x0613 to 0x061b. navigation_empty_icon follows at 0x0626, so
         * the indices between them are not held by any field of this class.
         */
        public static final int mtrl_dialog_background=0x7f080613;
        public static final int mtrl_dropdown_arrow=0x7f080614;
        public static final int mtrl_ic_arrow_drop_down=0x7f080615;
        public static final int mtrl_ic_arrow_drop_up=0x7f080616;
        public static final int mtrl_ic_cancel=0x7f080617;
        public static final int mtrl_ic_error=0x7f080618;
        public static final int mtrl_popupmenu_background=0x7f080619;
        public static final int mtrl_popupmenu_background_dark=0x7f08061a;
        public static final int mtrl_tabs_default_indicator=0x7f08061b;
        public static final int navigation_empty_icon=0x7f080626;
        /**
         * In the notification_ run, 0x06e6 is followed by 0x06e8. The notification and
         * notify_panel ids end at 0x06ec, and the ps_ group that follows starts at 0x06fe.
         */
        public static final int notification_action_background=0x7f0806e0;
        public static final int notification_bg=0x7f0806e1;
        public static final int notification_bg_low=0x7f0806e2;
        public static final int notification_bg_low_normal=0x7f0806e3;
        public static final int notification_bg_low_pressed=0x7f0806e4;
        public static final int notification_bg_normal=0x7f0806e5;
        public static final int notification_bg_normal_pressed=0x7f0806e6;
        public static final int notification_icon_background=0x7f0806e8;
        public static final int notification_template_icon_bg=0x7f0806e9;
        public static final int notification_template_icon_low_bg=0x7f0806ea;
        public static final int notification_tile_bg=0x7f0806eb;
        public static final int notify_panel_notification_icon_bg=0x7f0806ec;
        /**
         * The ps_ group is the largest continuous block here: 62 ids with no gaps from 0x06fe
         * through 0x073b. Within it, related names such as the normal and select variants of a
         * button sit next to each other only because they sort next to each other.
         */
        public static final int ps_album_bg=0x7f0806fe;
        public static final int ps_anim_progress=0x7f0806ff;
        public static final int ps_audio_placeholder=0x7f080700;
        public static final int ps_btn_left_bottom_selector=0x7f080701;
        public static final int ps_btn_left_normal=0x7f080702;
        public static final int ps_btn_left_select=0x7f080703;
        public static final int ps_btn_right_bottom_selector=0x7f080704;
        public static final int ps_btn_right_normal=0x7f080705;
        public static final int ps_btn_right_select=0x7f080706;
        public static final int ps_btn_selector=0x7f080707;
        public static final int ps_cancel_default_bg=0x7f080708;
        public static final int ps_checkbox_selector=0x7f080709;
        public static final int ps_default_num_oval_normal=0x7f08070a;
        public static final int ps_default_num_oval_selected=0x7f08070b;
        public static final int ps_default_num_selector=0x7f08070c;
        public static final int ps_dialog_loading_bg=0x7f08070d;
        public static final int ps_dialog_shadow=0x7f08070e;
        public static final int ps_gif_tag=0x7f08070f;
        public static final int ps_ic_audio=0x7f080710;
        public static final int ps_ic_audio_placeholder=0x7f080711;
        public static final int ps_ic_audio_play=0x7f080712;
        public static final int ps_ic_audio_play_cover=0x7f080713;
        public static final int ps_ic_audio_stop=0x7f080714;
        public static final int ps_ic_back=0x7f080715;
        public static final int ps_ic_black_back=0x7f080716;
        public static final int ps_ic_camera=0x7f080717;
        public static final int ps_ic_default_arrow=0x7f080718;
        public static final int ps_ic_delete=0x7f080719;
        public static final int ps_ic_editor=0x7f08071a;
        public static final int ps_ic_fast_play=0x7f08071b;
        public static final int ps_ic_grey_arrow=0x7f08071c;
        public static final int ps_ic_no_data=0x7f08071d;
        public static final int ps_ic_normal=0x7f08071e;
        public static final int ps_ic_normal_back=0x7f08071f;
        public static final int ps_ic_placeholder=0x7f080720;
        public static final int ps_ic_preview_selected=0x7f080721;
        public static final int ps_ic_progress=0x7f080722;
        public static final int ps_ic_seek_bar_thumb=0x7f080723;
        public static final int ps_ic_selected=0x7f080724;
        public static final int ps_ic_shadow_bg=0x7f080725;
        public static final int ps_ic_slow_audio=0x7f080726;
        public static final int ps_ic_trans_1px=0x7f080727;
        public static final int ps_ic_video=0x7f080728;
        public static final int ps_ic_video_play=0x7f080729;
        public static final int ps_image_placeholder=0x7f08072a;
        public static final int ps_item_select_bg=0x7f08072b;
        public static final int ps_layer_progress=0x7f08072c;
        public static final int ps_num_oval=0x7f08072d;
        public static final int ps_orange_oval=0x7f08072e;
        public static final int ps_original_checkbox=0x7f08072f;
        public static final int ps_original_wechat_normal=0x7f080730;
        public static final int ps_original_wechat_selected=0x7f080731;
        public static final int ps_preview_checkbox_selector=0x7f080732;
        public static final int ps_preview_gallery_bg=0x7f080733;
        public static final int ps_preview_gallery_frame=0x7f080734;
        public static final int ps_seek_bar_thumb_normal=0x7f080735;
        public static final int ps_seek_bar_thumb_pressed=0x7f080736;
        public static final int ps_select_complete_bg=0x7f080737;
        public static final int ps_select_complete_normal_bg=0x7f080738;
        public static final int ps_transparent_space=0x7f080739;
        public static final int ps_view_normal=0x7f08073a;
        public static final int ps_view_press=0x7f08073b;
        /**
         * push_pure_close (0x073c) directly follows the last ps_ id. The next field,
         * sample_footer_loading, jumps to 0x0875.
         */
        public static final int push_pure_close=0x7f08073c;
        public static final int sample_footer_loading=0x7f080875;
        public static final int sample_footer_loading_progress=0x7f080876;
        /**
         * shape_white_circle_shadow, splash_bg and stat_sys_third_app_notify take 0x089a, 0x089d
         * and 0x089e, so each differs from the one before it by a different step.
         */
        public static final int shape_white_circle_shadow=0x7f08089a;
        public static final int splash_bg=0x7f08089d;
        public static final int stat_sys_third_app_notify=0x7f08089e;
        /**
         * The test_ ids 0x08c3 and 0x08c4 are ordinary constants like the others. Removing either
         * field would break any class that still names it at compile time, while callers compiled
         * earlier keep the copied number.
         */
        public static final int test_custom_background=0x7f0808c3;
        public static final int test_level_drawable=0x7f0808c4;
        public static final int tooltip_frame_dark=0x7f0808cc;
        public static final int tooltip_frame_light=0x7f0808cd;
        /**
         * The ucrop_ entries run without gaps from 0x08ce to 0x08e2, directly after
         * tooltip_frame_light at 0x08cd. The paired names that end in _unselected sit right after
         * their base names because of alphabetical order.
         */
        public static final int ucrop_crop=0x7f0808ce;
        public static final int ucrop_gallery_bg=0x7f0808cf;
        public static final int ucrop_gallery_current=0x7f0808d0;
        public static final int ucrop_ic_angle=0x7f0808d1;
        public static final int ucrop_ic_crop=0x7f0808d2;
        public static final int ucrop_ic_crop_unselected=0x7f0808d3;
        public static final int ucrop_ic_cross=0x7f0808d4;
        public static final int ucrop_ic_done=0x7f0808d5;
        public static final int ucrop_ic_next=0x7f0808d6;
        public static final int ucrop_ic_reset=0x7f0808d7;
        public static final int ucrop_ic_rotate=0x7f0808d8;
        public static final int ucrop_ic_rotate_unselected=0x7f0808d9;
        public static final int ucrop_ic_scale=0x7f0808da;
        public static final int ucrop_ic_scale_unselected=0x7f0808db;
        public static final int ucrop_rotate=0x7f0808dc;
        public static final int ucrop_scale=0x7f0808dd;
        public static final int ucrop_shadow_upside=0x7f0808de;
        public static final int ucrop_vector_ic_crop=0x7f0808df;
        public static final int ucrop_vector_loader=0x7f0808e0;
        public static final int ucrop_vector_loader_animated=0x7f0808e1;
        public static final int ucrop_wrapper_controls_shape=0x7f0808e2;
        /**
         * The upsdk_ ids, 0x08f8 to 0x08fb, are the highest in the class. A value check such as id
         * >= abc_ab_share_pack_mtrl_alpha && id <= upsdk_third_download_bg would also accept the
         * unlisted indices in the gaps.
         */
        public static final int upsdk_cancel_bg=0x7f0808f8;
        public static final int upsdk_cancel_normal=0x7f0808f9;
        public static final int upsdk_cancel_pressed_bg=0x7f0808fa;
        public static final int upsdk_third_download_bg=0x7f0808fb;

        /**
         * This empty private constructor is the only one, so no code outside the class can create
         * an R$drawable. Without it Java would add a public no-argument constructor.
         */
        private R$drawable() {}
}
