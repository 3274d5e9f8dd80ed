/*
 * Copies each R.id value into a constant of the same name, so the binding classes reach the app's
 * view ids through app.ui.open. The class has a private constructor and only static fields. If an
 * id is renamed or removed in a layout, this class fails to compile rather than failing at lookup.
 */
package app.ui.open;

import cn.bweandroidhvc.ldctspower.R;

/**
 * View ids of the open-module layouts, as the bindings of app.ui.binding look them up.
 */
public final class ViewIds {
    /**
     * The ids are grouped by prefix, such as cleaning_, clean_after_, current_, after_ and
     * welcome_, with unprefixed ones like close and content in between.
     */
    public static final int header_toolbar = R.id.header_toolbar;
    public static final int cleaning_title_tv = R.id.cleaning_title_tv;
    public static final int cleaning_desc_tv = R.id.cleaning_desc_tv;
    public static final int cleaning_lottie = R.id.cleaning_lottie;
    public static final int cleaning_close_iv = R.id.cleaning_close_iv;
    public static final int clean_after_content_layout = R.id.clean_after_content_layout;
    public static final int clean_title_tv = R.id.clean_title_tv;
    public static final int clean_after_ad_layout = R.id.clean_after_ad_layout;
    public static final int clean_after_close_iv = R.id.clean_after_close_iv;
    public static final int ad_container = R.id.ad_container;
    public static final int close = R.id.close;
    public static final int content = R.id.content;
    public static final int header_pic = R.id.header_pic;
    public static final int title = R.id.title;
    public static final int sub_title = R.id.sub_title;
    public static final int info1 = R.id.info1;
    public static final int info2 = R.id.info2;
    public static final int info3 = R.id.info3;
    public static final int info_divider_1 = R.id.info_divider_1;
    public static final int info_divider_2 = R.id.info_divider_2;
    public static final int next = R.id.next;
    /**
     * list, divider1 and customer have the same names as the views that AboutFragmentBaseBinding
     * takes in its constructor.
     */
    public static final int list = R.id.list;
    public static final int divider1 = R.id.divider1;
    public static final int customer = R.id.customer;
    public static final int current_title_tv = R.id.current_title_tv;
    public static final int current_desc_tv = R.id.current_desc_tv;
    public static final int current_lottie = R.id.current_lottie;
    public static final int current_close_iv = R.id.current_close_iv;
    /**
     * The six after_ ids line up by name with FragmentScenesAfterBinding's layout, image, title,
     * description, ad slot and close fields; its rootLayout has no after_ id.
     */
    public static final int after_layout = R.id.after_layout;
    public static final int after_iv = R.id.after_iv;
    public static final int after_title_tv = R.id.after_title_tv;
    public static final int after_desc_tv = R.id.after_desc_tv;
    public static final int after_ad_layout = R.id.after_ad_layout;
    public static final int after_close_iv = R.id.after_close_iv;
    /**
     * The seven welcome_ ids line up in number and name with the seven view fields of
     * WelcomeBaseBinding.
     */
    public static final int welcome_icon_iv = R.id.welcome_icon_iv;
    public static final int welcome_title_tv = R.id.welcome_title_tv;
    public static final int welcome_subtitle_tv = R.id.welcome_subtitle_tv;
    public static final int welcome_protocol_layout = R.id.welcome_protocol_layout;
    public static final int welcome_protocol_check = R.id.welcome_protocol_check;
    public static final int welcome_protocol_hint_tv = R.id.welcome_protocol_hint_tv;
    public static final int welcome_continue_btn = R.id.welcome_continue_btn;
    public static final int switch_btn = R.id.switch_btn;
    public static final int headerLayout = R.id.headerLayout;
    public static final int card_home = R.id.card_home;
    public static final int home_recycler = R.id.home_recycler;
    public static final int biz_card = R.id.biz_card;
    public static final int biz_recycler = R.id.biz_recycler;
    public static final int jump_recycler = R.id.jump_recycler;

    private ViewIds() {
    }
}
