/*
 * Re-exports view ids from R.id as static int constants, each named exactly like the R.id entry it
 * reads. The values are plain ints assigned by the resource build, for APIs taking a view id such
 * as View.findViewById(int), or for comparison with View.getId(). Some names also occur in
 * StringIds, such as mon, sat and sun, but these read R.id, not R.string, so the two are never
 * interchangeable. No field carries a resource-type annotation, so the compiler accepts any of
 * these wherever an int is expected.
 */
package app.res3;

/**
 * Every member is static, so an instance carries no state. The class is final, so ids cannot be
 * added by extending it.
 */
public final class ViewIds {

    /**
     * The five capitalised names come first because the fields follow character-code order, in
     * which upper-case letters sort before lower-case ones. Adding entries in that order keeps
     * near-identical names next to each other.
     */
    public static final int FixedBehind=R.id.FixedBehind;
    public static final int FixedFront=R.id.FixedFront;
    public static final int MatchLayout=R.id.MatchLayout;
    public static final int Scale=R.id.Scale;
    public static final int Translate=R.id.Translate;
    /**
     * accessibility_action_clickable_span is a single id, separate from the numbered
     * accessibility_custom_action_ series that follows.
     */
    public static final int accessibility_action_clickable_span=R.id.accessibility_action_clickable_span;
    /**
     * The custom-action ids run from 0 to 31, thirty-two fields, sorted as text rather than by
     * number. After _1 come _10 through _19 and only then _2, so find a number by name, not by
     * position.
     */
    public static final int accessibility_custom_action_0=R.id.accessibility_custom_action_0;
    public static final int accessibility_custom_action_1=R.id.accessibility_custom_action_1;
    public static final int accessibility_custom_action_10=R.id.accessibility_custom_action_10;
    public static final int accessibility_custom_action_11=R.id.accessibility_custom_action_11;
    public static final int accessibility_custom_action_12=R.id.accessibility_custom_action_12;
    public static final int accessibility_custom_action_13=R.id.accessibility_custom_action_13;
    public static final int accessibility_custom_action_14=R.id.accessibility_custom_action_14;
    public static final int accessibility_custom_action_15=R.id.accessibility_custom_action_15;
    public static final int accessibility_custom_action_16=R.id.accessibility_custom_action_16;
    public static final int accessibility_custom_action_17=R.id.accessibility_custom_action_17;
    public static final int accessibility_custom_action_18=R.id.accessibility_custom_action_18;
    public static final int accessibility_custom_action_19=R.id.accessibility_custom_action_19;
    /**
     * _2 appears only after _19 because the suffix is compared as characters. The same happens
     * with _3, which follows _29.
     */
    public static final int accessibility_custom_action_2=R.id.accessibility_custom_action_2;
    public static final int accessibility_custom_action_20=R.id.accessibility_custom_action_20;
    public static final int accessibility_custom_action_21=R.id.accessibility_custom_action_21;
    public static final int accessibility_custom_action_22=R.id.accessibility_custom_action_22;
    public static final int accessibility_custom_action_23=R.id.accessibility_custom_action_23;
    public static final int accessibility_custom_action_24=R.id.accessibility_custom_action_24;
    public static final int accessibility_custom_action_25=R.id.accessibility_custom_action_25;
    public static final int accessibility_custom_action_26=R.id.accessibility_custom_action_26;
    public static final int accessibility_custom_action_27=R.id.accessibility_custom_action_27;
    public static final int accessibility_custom_action_28=R.id.accessibility_custom_action_28;
    public static final int accessibility_custom_action_29=R.id.accessibility_custom_action_29;
    public static final int accessibility_custom_action_3=R.id.accessibility_custom_action_3;
    public static final int accessibility_custom_action_30=R.id.accessibility_custom_action_30;
    public static final int accessibility_custom_action_31=R.id.accessibility_custom_action_31;
    /**
     * _4 through _9 close the series. There is no field for any number above 31.
     */
    public static final int accessibility_custom_action_4=R.id.accessibility_custom_action_4;
    public static final int accessibility_custom_action_5=R.id.accessibility_custom_action_5;
    public static final int accessibility_custom_action_6=R.id.accessibility_custom_action_6;
    public static final int accessibility_custom_action_7=R.id.accessibility_custom_action_7;
    public static final int accessibility_custom_action_8=R.id.accessibility_custom_action_8;
    public static final int accessibility_custom_action_9=R.id.accessibility_custom_action_9;
    public static final int action0=R.id.action0;
    /**
     * The seven action_bar fields, including this one, each read a distinct R.id entry. Resource
     * ids are assigned per name, so similar names still get different values.
     */
    public static final int action_bar=R.id.action_bar;
    public static final int action_bar_activity_content=R.id.action_bar_activity_content;
    public static final int action_bar_container=R.id.action_bar_container;
    public static final int action_bar_root=R.id.action_bar_root;
    public static final int action_bar_spinner=R.id.action_bar_spinner;
    public static final int action_bar_subtitle=R.id.action_bar_subtitle;
    public static final int action_bar_title=R.id.action_bar_title;
    public static final int action_complite_habit=R.id.action_complite_habit;
    public static final int action_container=R.id.action_container;
    public static final int action_context_bar=R.id.action_context_bar;
    public static final int action_divider=R.id.action_divider;
    public static final int action_image=R.id.action_image;
    public static final int action_menu_divider=R.id.action_menu_divider;
    public static final int action_menu_presenter=R.id.action_menu_presenter;
    public static final int action_mode_bar=R.id.action_mode_bar;
    public static final int action_mode_bar_stub=R.id.action_mode_bar_stub;
    public static final int action_mode_close_button=R.id.action_mode_close_button;
    public static final int action_text=R.id.action_text;
    public static final int actions=R.id.actions;
    public static final int activity_chooser_view_content=R.id.activity_chooser_view_content;
    public static final int add=R.id.add;
    /**
     * Having an id here does not mean a given layout contains a view with it. View.findViewById
     * returns null when no view in the searched hierarchy carries the id, and callers must handle
     * that.
     */
    public static final int addIv=R.id.addIv;
    public static final int alertTitle=R.id.alertTitle;
    /**
     * always and never here are R.id entries, not MenuItem show-as-action flags, and cannot stand
     * in for them.
     */
    public static final int always=R.id.always;
    public static final int archiveBtn=R.id.archiveBtn;
    public static final int async=R.id.async;
    public static final int barrier=R.id.barrier;
    public static final int baseToolBar=R.id.baseToolBar;
    public static final int base_holder=R.id.base_holder;
    public static final int base_item=R.id.base_item;
    public static final int base_item_click_support=R.id.base_item_click_support;
    public static final int beginning=R.id.beginning;
    public static final int blocking=R.id.blocking;
    public static final int both_month_week_view=R.id.both_month_week_view;
    /**
     * bottom, center, left, right and top in this class are ids, not android.view.Gravity values.
     * Passing them as gravity would hand over a resource id rather than a flag.
     */
    public static final int bottom=R.id.bottom;
    /**
     * Click handlers that branch on View.getId() compare against these fields. A switch case label
     * using one compiles only if the R.id field it reads is a constant variable; otherwise an if
     * chain is needed.
     */
    public static final int btnFinish=R.id.btnFinish;
    public static final int btn_archiving=R.id.btn_archiving;
    /**
     * deleteBtn above and btn_delete here are different ids. Use the one the inflated layout
     * actually declares, or the lookup returns null.
     */
    public static final int btn_delete=R.id.btn_delete;
    public static final int btn_edit=R.id.btn_edit;
    public static final int btn_test=R.id.btn_test;
    public static final int buttonPanel=R.id.buttonPanel;
    public static final int calendarLayout=R.id.calendarLayout;
    public static final int calendarView=R.id.calendarView;
    public static final int cancel_action=R.id.cancel_action;
    public static final int capsuleview=R.id.capsuleview;
    public static final int cb_text=R.id.cb_text;
    public static final int center=R.id.center;
    public static final int chains=R.id.chains;
    public static final int checkbox=R.id.checkbox;
    public static final int checked=R.id.checked;
    public static final int chronometer=R.id.chronometer;
    public static final int circular=R.id.circular;
    public static final int cl_container=R.id.cl_container;
    public static final int collapseActionView=R.id.collapseActionView;
    public static final int completeCirecle=R.id.completeCirecle;
    public static final int completeConditionRl=R.id.completeConditionRl;
    public static final int completeCover=R.id.completeCover;
    /**
     * container, containerCl, containerFl, containerLl and cl_container above are five distinct
     * ids. A view found by one of them is not found by another.
     */
    public static final int container=R.id.container;
    public static final int containerCl=R.id.containerCl;
    public static final int containerFl=R.id.containerFl;
    public static final int containerLl=R.id.containerLl;
    /**
     * content reads the app's own R.id.content, which is a separate resource from the platform's
     * android.R.id.content and holds a different value.
     */
    public static final int content=R.id.content;
    public static final int contentPanel=R.id.contentPanel;
    public static final int createTime=R.id.createTime;
    public static final int currentContinueText=R.id.currentContinueText;
    public static final int custom=R.id.custom;
    public static final int customPanel=R.id.customPanel;
    public static final int dayCountLayout=R.id.dayCountLayout;
    public static final int decor_content_parent=R.id.decor_content_parent;
    public static final int default_activity_button=R.id.default_activity_button;
    public static final int default_mode=R.id.default_mode;
    public static final int deleteBtn=R.id.deleteBtn;
    public static final int dialog_button=R.id.dialog_button;
    public static final int dimensions=R.id.dimensions;
    public static final int direct=R.id.direct;
    public static final int disableHome=R.id.disableHome;
    public static final int disabled=R.id.disabled;
    public static final int dynamic=R.id.dynamic;
    public static final int edit=R.id.edit;
    public static final int edit_query=R.id.edit_query;
    public static final int empty=R.id.empty;
    public static final int end=R.id.end;
    public static final int end_padder=R.id.end_padder;
    public static final int et_one_word=R.id.et_one_word;
    public static final int expand=R.id.expand;
    public static final int expand_activities_button=R.id.expand_activities_button;
    public static final int expanded_menu=R.id.expanded_menu;
    /**
     * first_day_of_month, like mode_all, multi_mode or only_week_view further down, only reads an
     * R.id entry. Any meaning these names carry is given where they are used, not here.
     */
    public static final int first_day_of_month=R.id.first_day_of_month;
    public static final int forever=R.id.forever;
    public static final int frameContent=R.id.frameContent;
    public static final int glide_custom_view_target_tag=R.id.glide_custom_view_target_tag;
    /**
     * gone and invisible are R.id entries, not the View.GONE and View.INVISIBLE constants. Passing
     * them to setVisibility would give an id value, not a visibility state.
     */
    public static final int gone=R.id.gone;
    public static final int group_divider=R.id.group_divider;
    public static final int habitMenuSave=R.id.habitMenuSave;
    public static final int historyContinueText=R.id.historyContinueText;
    public static final int home=R.id.home;
    public static final int homeAsUp=R.id.homeAsUp;
    /**
     * horizontal is an id, not LinearLayout.HORIZONTAL, and is not a valid orientation argument.
     */
    public static final int horizontal=R.id.horizontal;
    /**
     * icon, iconBg and icon_group are three separate ids despite the shared stem.
     */
    public static final int icon=R.id.icon;
    public static final int iconBg=R.id.iconBg;
    public static final int icon_group=R.id.icon_group;
    public static final int ifRoom=R.id.ifRoom;
    public static final int image=R.id.image;
    public static final int immersion_fits_layout_overlap=R.id.immersion_fits_layout_overlap;
    public static final int immersion_navigation_bar_view=R.id.immersion_navigation_bar_view;
    public static final int immersion_status_bar_view=R.id.immersion_status_bar_view;
    public static final int info=R.id.info;
    public static final int invisible=R.id.invisible;
    /**
     * italic and normal here are ids, not Typeface style constants.
     */
    public static final int italic=R.id.italic;
    public static final int item_touch_helper_previous_elevation=R.id.item_touch_helper_previous_elevation;
    /**
     * The seven iv_ ids that start here are independent entries. iv_icon and icon above are
     * different ids.
     */
    public static final int iv_all=R.id.iv_all;
    public static final int iv_bg=R.id.iv_bg;
    public static final int iv_color=R.id.iv_color;
    public static final int iv_icon=R.id.iv_icon;
    public static final int iv_img=R.id.iv_img;
    public static final int iv_loading=R.id.iv_loading;
    public static final int iv_progress_icon=R.id.iv_progress_icon;
    public static final int last_select_day=R.id.last_select_day;
    public static final int last_select_day_ignore_current=R.id.last_select_day_ignore_current;
    /**
     * The four layout_ ids each read their own entry. layout_progress and layout_progress_holder
     * are not the same view id.
     */
    public static final int layout_background=R.id.layout_background;
    public static final int layout_progress=R.id.layout_progress;
    public static final int layout_progress_holder=R.id.layout_progress_holder;
    public static final int layout_secondary_progress=R.id.layout_secondary_progress;
    public static final int left=R.id.left;
    /**
     * line, line1 and line3 are three separate entries; there is no line2 field.
     */
    public static final int line=R.id.line;
    public static final int line1=R.id.line1;
    public static final int line3=R.id.line3;
    public static final int listMode=R.id.listMode;
    public static final int list_item=R.id.list_item;
    public static final int ll_guide=R.id.ll_guide;
    public static final int ll_item=R.id.ll_item;
    public static final int ll_main=R.id.ll_main;
    public static final int ll_main_container=R.id.ll_main_container;
    public static final int ll_week=R.id.ll_week;
    public static final int loading_gv=R.id.loading_gv;
    public static final int lottie_layer_name=R.id.lottie_layer_name;
    public static final int lv_test=R.id.lv_test;
    /**
     * The sixteen md_ ids run from here to md_titleFrame. The three md_buttonDefault ids are
     * separate, so code telling those views apart by id compares against each field.
     */
    public static final int md_buttonDefaultNegative=R.id.md_buttonDefaultNegative;
    public static final int md_buttonDefaultNeutral=R.id.md_buttonDefaultNeutral;
    public static final int md_buttonDefaultPositive=R.id.md_buttonDefaultPositive;
    public static final int md_content=R.id.md_content;
    public static final int md_contentListViewFrame=R.id.md_contentListViewFrame;
    public static final int md_contentRecyclerView=R.id.md_contentRecyclerView;
    public static final int md_contentScrollView=R.id.md_contentScrollView;
    public static final int md_control=R.id.md_control;
    public static final int md_customViewFrame=R.id.md_customViewFrame;
    public static final int md_icon=R.id.md_icon;
    public static final int md_label=R.id.md_label;
    public static final int md_minMax=R.id.md_minMax;
    public static final int md_promptCheckbox=R.id.md_promptCheckbox;
    public static final int md_root=R.id.md_root;
    public static final int md_title=R.id.md_title;
    public static final int md_titleFrame=R.id.md_titleFrame;
    public static final int media_actions=R.id.media_actions;
    public static final int message=R.id.message;
    public static final int middle=R.id.middle;
    public static final int mode_all=R.id.mode_all;
    public static final int mode_fix=R.id.mode_fix;
    public static final int mode_only_current=R.id.mode_only_current;
    /**
     * mon, sat and sun here are R.id entries, not the StringIds fields of the same names. Passing
     * this mon to Resources.getString would throw Resources.NotFoundException. tue through fri
     * have no field in this class.
     */
    public static final int mon=R.id.mon;
    public static final int msg=R.id.msg;
    public static final int multi_mode=R.id.multi_mode;
    public static final int multiply=R.id.multiply;
    public static final int never=R.id.never;
    public static final int none=R.id.none;
    public static final int normal=R.id.normal;
    /**
     * The three notification_ ids are independent of one another. notification_main_column and
     * notification_main_column_container name different views.
     */
    public static final int notification_background=R.id.notification_background;
    public static final int notification_main_column=R.id.notification_main_column;
    public static final int notification_main_column_container=R.id.notification_main_column_container;
    public static final int off=R.id.off;
    public static final int on=R.id.on;
    public static final int only_month_view=R.id.only_month_view;
    public static final int only_week_view=R.id.only_week_view;
    public static final int packed=R.id.packed;
    /**
     * parent is an R.id entry, not a layout size or a constraint target constant.
     */
    public static final int parent=R.id.parent;
    public static final int parentPanel=R.id.parentPanel;
    public static final int percent=R.id.percent;
    public static final int period=R.id.period;
    public static final int playCardDayText=R.id.playCardDayText;
    public static final int progress_circular=R.id.progress_circular;
    public static final int progress_horizontal=R.id.progress_horizontal;
    public static final int radio=R.id.radio;
    public static final int range_mode=R.id.range_mode;
    /**
     * rcl_content, recycle_repeat_info and recyclerView are three different ids. A lookup with the
     * wrong one returns null.
     */
    public static final int rcl_content=R.id.rcl_content;
    public static final int recycle_repeat_info=R.id.recycle_repeat_info;
    public static final int recyclerView=R.id.recyclerView;
    public static final int refresh=R.id.refresh;
    public static final int restart=R.id.restart;
    public static final int reverse=R.id.reverse;
    public static final int right=R.id.right;
    public static final int right_icon=R.id.right_icon;
    public static final int right_side=R.id.right_side;
    public static final int rl_tool=R.id.rl_tool;
    /**
     * root, rootLayout and root_layout differ only in case and underscores, yet they are three
     * ids. findViewById with the wrong one returns null even when a root view exists.
     */
    public static final int root=R.id.root;
    public static final int rootLayout=R.id.rootLayout;
    public static final int root_layout=R.id.root_layout;
    /**
     * The three rv_ ids are separate from recyclerView above.
     */
    public static final int rv_colors=R.id.rv_colors;
    public static final int rv_icons=R.id.rv_icons;
    public static final int rv_week=R.id.rv_week;
    public static final int sat=R.id.sat;
    public static final int screen=R.id.screen;
    public static final int scrollIndicatorDown=R.id.scrollIndicatorDown;
    public static final int scrollIndicatorUp=R.id.scrollIndicatorUp;
    public static final int scrollView=R.id.scrollView;
    /**
     * The ten search_ ids each read their own R.id entry. They are unrelated to
     * StringIds.search_menu_title and the abc_searchview_ strings, which are string ids.
     */
    public static final int search_badge=R.id.search_badge;
    public static final int search_bar=R.id.search_bar;
    public static final int search_button=R.id.search_button;
    public static final int search_close_btn=R.id.search_close_btn;
    public static final int search_edit_frame=R.id.search_edit_frame;
    public static final int search_go_btn=R.id.search_go_btn;
    public static final int search_mag_icon=R.id.search_mag_icon;
    public static final int search_plate=R.id.search_plate;
    public static final int search_src_text=R.id.search_src_text;
    public static final int search_voice_btn=R.id.search_voice_btn;
    public static final int selectLayout=R.id.selectLayout;
    public static final int select_dialog_listview=R.id.select_dialog_listview;
    public static final int shortcut=R.id.shortcut;
    public static final int showCustom=R.id.showCustom;
    public static final int showHome=R.id.showHome;
    public static final int showTitle=R.id.showTitle;
    public static final int shrink=R.id.shrink;
    public static final int single_mode=R.id.single_mode;
    public static final int spacer=R.id.spacer;
    public static final int split_action_bar=R.id.split_action_bar;
    public static final int spread=R.id.spread;
    public static final int spread_inside=R.id.spread_inside;
    public static final int src_atop=R.id.src_atop;
    public static final int src_in=R.id.src_in;
    public static final int src_over=R.id.src_over;
    /**
     * The five srl_classics_ ids and srl_tag after them are view ids. The srl_ fields in StringIds
     * are string ids and cannot replace them.
     */
    public static final int srl_classics_arrow=R.id.srl_classics_arrow;
    public static final int srl_classics_center=R.id.srl_classics_center;
    public static final int srl_classics_progress=R.id.srl_classics_progress;
    public static final int srl_classics_title=R.id.srl_classics_title;
    public static final int srl_classics_update=R.id.srl_classics_update;
    public static final int srl_tag=R.id.srl_tag;
    public static final int standard=R.id.standard;
    public static final int start=R.id.start;
    public static final int status_bar_latest_event_content=R.id.status_bar_latest_event_content;
    public static final int strong=R.id.strong;
    public static final int subTitle=R.id.subTitle;
    public static final int submenuarrow=R.id.submenuarrow;
    public static final int submit_area=R.id.submit_area;
    /**
     * success_frame and success_tick are separate from view_success further down.
     */
    public static final int success_frame=R.id.success_frame;
    public static final int success_tick=R.id.success_tick;
    public static final int sun=R.id.sun;
    public static final int swipe_layout=R.id.swipe_layout;
    public static final int tabMode=R.id.tabMode;
    /**
     * Any resource id here, including the tag_ ids, is accepted as a key by View.setTag(int,
     * Object). That method rejects keys that are not application resource ids, so a literal int
     * key would throw IllegalArgumentException.
     */
    public static final int tag_accessibility_actions=R.id.tag_accessibility_actions;
    public static final int tag_accessibility_clickable_spans=R.id.tag_accessibility_clickable_spans;
    public static final int tag_accessibility_heading=R.id.tag_accessibility_heading;
    public static final int tag_accessibility_pane_title=R.id.tag_accessibility_pane_title;
    public static final int tag_screen_reader_focusable=R.id.tag_screen_reader_focusable;
    public static final int tag_transition_group=R.id.tag_transition_group;
    /**
     * tag_tv shares the tag_ prefix but is not one of the tag_accessibility_ group; each is an
     * independent id.
     */
    public static final int tag_tv=R.id.tag_tv;
    public static final int tag_unhandled_key_event_manager=R.id.tag_unhandled_key_event_manager;
    public static final int tag_unhandled_key_listeners=R.id.tag_unhandled_key_listeners;
    /**
     * text and text2 are separate ids, as are title and tv_title further down.
     */
    public static final int text=R.id.text;
    public static final int text2=R.id.text2;
    public static final int textSpacerNoButtons=R.id.textSpacerNoButtons;
    public static final int textSpacerNoTitle=R.id.textSpacerNoTitle;
    public static final int thumbnail_image=R.id.thumbnail_image;
    public static final int time=R.id.time;
    public static final int title=R.id.title;
    public static final int titleDividerNoCustom=R.id.titleDividerNoCustom;
    public static final int title_template=R.id.title_template;
    public static final int toolbar=R.id.toolbar;
    public static final int topPanel=R.id.topPanel;
    public static final int top=R.id.top;
    /**
     * tvComplete, in camel case, precedes the ten tv_ ids, which use an underscore. The two styles
     * are different ids.
     */
    public static final int tvComplete=R.id.tvComplete;
    public static final int tv_add_to_screen=R.id.tv_add_to_screen;
    public static final int tv_guide=R.id.tv_guide;
    public static final int tv_habits=R.id.tv_habits;
    public static final int tv_month=R.id.tv_month;
    public static final int tv_name=R.id.tv_name;
    public static final int tv_no_data=R.id.tv_no_data;
    public static final int tv_one_word=R.id.tv_one_word;
    public static final int tv_progress=R.id.tv_progress;
    public static final int tv_tip=R.id.tv_tip;
    public static final int tv_title=R.id.tv_title;
    public static final int unchecked=R.id.unchecked;
    public static final int uniform=R.id.uniform;
    public static final int up=R.id.up;
    public static final int useLogo=R.id.useLogo;
    public static final int vf_container=R.id.vf_container;
    public static final int view_success=R.id.view_success;
    public static final int vp_month=R.id.vp_month;
    public static final int vp_week=R.id.vp_week;
    public static final int weak=R.id.weak;
    /**
     * day, month and year each have two ids, a bare one and a _tv one. A view found by one is not
     * found by the other.
     */
    public static final int wheel_date_picker_day=R.id.wheel_date_picker_day;
    public static final int wheel_date_picker_day_tv=R.id.wheel_date_picker_day_tv;
    public static final int wheel_date_picker_month=R.id.wheel_date_picker_month;
    public static final int wheel_date_picker_month_tv=R.id.wheel_date_picker_month_tv;
    public static final int wheel_date_picker_year=R.id.wheel_date_picker_year;
    public static final int wheel_date_picker_year_tv=R.id.wheel_date_picker_year_tv;
    public static final int withText=R.id.withText;
    public static final int wrap=R.id.wrap;
    /**
     * wrap_content is an R.id entry, unrelated to ViewGroup.LayoutParams.WRAP_CONTENT. Using it as
     * a width or height would pass a resource id, not a size.
     */
    public static final int wrap_content=R.id.wrap_content;
}
