package cn.raltano.download;

public final class R {

    public static final class string {

        public static final int
                abc_action_bar_home_description = 2131755008,
                abc_action_bar_up_description = 2131755009,
                abc_action_menu_overflow_description = 2131755010,
                abc_action_mode_done = 2131755011,
                abc_activity_chooser_view_see_all = 2131755012,
                abc_activitychooserview_choose_application = 2131755013,
                abc_capital_off = 2131755014,
                abc_capital_on = 2131755015,
                abc_font_family_body_1_material = 2131755016,
                abc_font_family_body_2_material = 2131755017,
                abc_font_family_button_material = 2131755018,
                abc_font_family_caption_material = 2131755019,
                abc_font_family_display_1_material = 2131755020,
                abc_font_family_display_2_material = 2131755021,
                abc_font_family_display_3_material = 2131755022,
                abc_font_family_display_4_material = 2131755023,
                abc_font_family_headline_material = 2131755024,
                abc_font_family_menu_material = 2131755025,
                abc_font_family_subhead_material = 2131755026,
                abc_font_family_title_material = 2131755027,
                abc_search_hint = 2131755028,
                abc_searchview_description_clear = 2131755029,
                abc_searchview_description_query = 2131755030,
                abc_searchview_description_search = 2131755031,
                abc_searchview_description_submit = 2131755032,
                abc_searchview_description_voice = 2131755033,
                abc_shareactionprovider_share_with = 2131755034,
                abc_shareactionprovider_share_with_application = 2131755035,
                abc_toolbar_collapse_description = 2131755036,
                app_name = 2131755043,
                permission_close = 2131755281,
                permission_confirm = 2131755282,
                permission_setting = 2131755283,
                search_menu_title = 2131755812,
                status_bar_notification_info_overflow = 2131755829,
                message_check_internet_connection = 2131755162;
    }
}
