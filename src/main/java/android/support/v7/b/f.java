/*
 * A name-ordered holder of public static final int constants, each a fixed identifier, with no
 * methods and no state. Every field is a compile-time constant, so javac copies its value into any
 * class that reads it. Changing a number here therefore affects only code that is recompiled
 * against the new class. Constant values like these can also serve as case labels in a switch,
 * which requires them.
 */
package android.support.v7.b;

/**
 * Declared final, so it cannot be subclassed. No constructor is declared, so Java supplies a
 * public no-argument one, although every member is static and none needs an instance.
 */
public final class f
{
  /**
   * Fields are sorted by name in ASCII order, not by value, so neighbouring lines need not hold
   * neighbouring numbers. For example, action_bar_activity_content, the third field, holds the
   * lowest value in the block, 2131492864.
   */
  public static final int action0 = 2131493050;
  public static final int action_bar = 2131492993;
  public static final int action_bar_activity_content = 2131492864;
  public static final int action_bar_container = 2131492992;
  public static final int action_bar_root = 2131492988;
  public static final int action_bar_spinner = 2131492865;
  public static final int action_bar_subtitle = 2131492962;
  public static final int action_bar_title = 2131492961;
  public static final int action_context_bar = 2131492994;
  public static final int action_divider = 2131493054;
  public static final int action_menu_divider = 2131492866;
  public static final int action_menu_presenter = 2131492867;
  public static final int action_mode_bar = 2131492990;
  public static final int action_mode_bar_stub = 2131492989;
  public static final int action_mode_close_button = 2131492963;
  public static final int activity_chooser_view_content = 2131492964;
  public static final int alertTitle = 2131492976;
  /**
   * always, collapseActionView, ifRoom, never and withText hold the consecutive values 2131492921
   * to 2131492925, apart from the other fields near them in name order.
   */
  public static final int always = 2131492921;
  public static final int beginning = 2131492914;
  public static final int buttonPanel = 2131492971;
  public static final int cancel_action = 2131493051;
  public static final int checkbox = 2131492985;
  public static final int chronometer = 2131493057;
  public static final int collapseActionView = 2131492922;
  public static final int contentPanel = 2131492977;
  public static final int custom = 2131492983;
  public static final int customPanel = 2131492982;
  public static final int decor_content_parent = 2131492991;
  public static final int default_activity_button = 2131492967;
  /**
   * disableHome, homeAsUp, none, showCustom, showHome, showTitle and useLogo likewise take the
   * consecutive run 2131492879 to 2131492885.
   */
  public static final int disableHome = 2131492879;
  public static final int edit_query = 2131492995;
  public static final int end = 2131492897;
  public static final int end_padder = 2131493062;
  public static final int expand_activities_button = 2131492965;
  public static final int expanded_menu = 2131492984;
  public static final int home = 2131492869;
  public static final int homeAsUp = 2131492880;
  public static final int icon = 2131492969;
  public static final int ifRoom = 2131492923;
  public static final int image = 2131492966;
  public static final int info = 2131493061;
  public static final int line1 = 2131493055;
  public static final int line3 = 2131493059;
  /**
   * listMode, normal and tabMode take the consecutive values 2131492876, 2131492877 and
   * 2131492878.
   */
  public static final int listMode = 2131492876;
  public static final int list_item = 2131492968;
  public static final int media_actions = 2131493053;
  public static final int middle = 2131492915;
  /**
   * multiply, screen, src_atop, src_in and src_over form the consecutive run 2131492903 to
   * 2131492907.
   */
  public static final int multiply = 2131492903;
  public static final int never = 2131492924;
  public static final int none = 2131492881;
  public static final int normal = 2131492877;
  public static final int parentPanel = 2131492973;
  public static final int progress_circular = 2131492871;
  public static final int progress_horizontal = 2131492872;
  public static final int radio = 2131492987;
  public static final int screen = 2131492904;
  public static final int scrollIndicatorDown = 2131492981;
  public static final int scrollIndicatorUp = 2131492978;
  public static final int scrollView = 2131492979;
  /**
   * The values 2131492996 to 2131493007 belong to the ten search_ fields, submit_area and
   * select_dialog_listview. Within that range, value order differs from name order: search_bar is
   * one below search_badge, and submit_area (2131493004) sits between search_close_btn and
   * search_go_btn.
   */
  public static final int search_badge = 2131492997;
  public static final int search_bar = 2131492996;
  public static final int search_button = 2131492998;
  public static final int search_close_btn = 2131493003;
  public static final int search_edit_frame = 2131492999;
  public static final int search_go_btn = 2131493005;
  public static final int search_mag_icon = 2131493000;
  public static final int search_plate = 2131493001;
  public static final int search_src_text = 2131493002;
  public static final int search_voice_btn = 2131493006;
  public static final int select_dialog_listview = 2131493007;
  public static final int shortcut = 2131492986;
  public static final int showCustom = 2131492882;
  public static final int showHome = 2131492883;
  public static final int showTitle = 2131492884;
  public static final int spacer = 2131492972;
  public static final int split_action_bar = 2131492873;
  public static final int src_atop = 2131492905;
  public static final int src_in = 2131492906;
  public static final int src_over = 2131492907;
  public static final int status_bar_latest_event_content = 2131493052;
  public static final int submit_area = 2131493004;
  public static final int tabMode = 2131492878;
  public static final int text = 2131493060;
  public static final int text2 = 2131493058;
  public static final int textSpacerNoButtons = 2131492980;
  public static final int time = 2131493056;
  public static final int title = 2131492970;
  public static final int title_template = 2131492975;
  public static final int topPanel = 2131492974;
  public static final int up = 2131492874;
  public static final int useLogo = 2131492885;
  public static final int withText = 2131492925;
  public static final int wrap_content = 2131492934;
}
