/*
 * Holds a fixed table of named int constants and nothing else: no methods, no instance state. The
 * fields are declared in ASCII order of their names, and their values rise by exactly one from
 * 2131296256 at the first field to 2131296874 at the last, so each of the 619 names maps to a
 * distinct value. Callers read them statically as ResourceIds.NAME. Each field is static final
 * with a constant initializer, so each is a compile-time constant that javac copies into every
 * class that uses it; a changed value reaches those classes only when they are recompiled too.
 */
package com.evrilix.ghosthunter;

/**
 * Declared final, so it cannot be subclassed. Every member is static, so an instance of the class
 * would carry no data of its own; all reads go through the class name.
 */
public final class ResourceIds {
  /**
   * This is the first and lowest value of the run. Every later field equals 2131296256 plus its
   * position counted from zero here: the 619th field, zero_corner_chip, is 2131296256 + 618 =
   * 2131296874. Because these are constant expressions they can serve as switch case labels. Java
   * rejects duplicate case labels, and this table never produces one, since each value differs
   * from the one before it.
   */
  public static final int ALT = 2131296256;
  
  /**
   * Names sort by character code, not by word: after the shared prefix BOTTOM_, 'E' (69) comes
   * before 'S' (83), so BOTTOM_END is 2131296257 and BOTTOM_START is 2131296258.
   */
  public static final int BOTTOM_END = 2131296257;
  
  public static final int BOTTOM_START = 2131296258;
  
  /**
   * In ASCII every uppercase letter sorts below every lowercase one. So CTRL (2131296259) precedes
   * ConsoleActivityLayout (2131296260): their second characters are 'T' (84) and 'o' (111).
   */
  public static final int CTRL = 2131296259;
  
  public static final int ConsoleActivityLayout = 2131296260;
  
  public static final int ConsoleToMainMenu = 2131296261;
  
  public static final int FUNCTION = 2131296262;
  
  public static final int InfoActivityLayout = 2131296263;
  
  public static final int InfoToMainMenu = 2131296264;
  
  public static final int LauncherActivityLayout = 2131296265;
  
  public static final int LoginActivityLayout = 2131296266;
  
  public static final int LoginToMainMenu = 2131296267;
  
  /**
   * META (2131296268) comes before MainMenuActivityLayout (2131296269) because its second
   * character 'E' (69) is below 'a' (97), even though a dictionary ordering would not separate
   * them that way.
   */
  public static final int META = 2131296268;
  
  public static final int MainMenuActivityLayout = 2131296269;
  
  public static final int NO_DEBUG = 2131296270;
  
  public static final int OptionsActivityLayout = 2131296271;
  
  /**
   * SHIFT precedes the three SHOW_ names because 'I' (73) is below 'O' (79). Within the SHOW_
   * names, SHOW_ALL (2131296273) comes before SHOW_PATH (2131296274) and SHOW_PROGRESS
   * (2131296275), since 'A' (65) < 'P' (80). The last two are then split by 'A' (65) < 'R' (82) at
   * their sixth character.
   */
  public static final int SHIFT = 2131296272;
  
  public static final int SHOW_ALL = 2131296273;
  
  public static final int SHOW_PATH = 2131296274;
  
  public static final int SHOW_PROGRESS = 2131296275;
  
  public static final int SYM = 2131296276;
  
  /**
   * SpiritBoxActivityLayout (2131296277) follows SYM (2131296276) because the second characters
   * compare as 'Y' (89) < 'p' (112).
   */
  public static final int SpiritBoxActivityLayout = 2131296277;
  
  public static final int SpiritBoxToMainMenu = 2131296278;
  
  public static final int TOP_END = 2131296279;
  
  public static final int TOP_START = 2131296280;
  
  /**
   * Every name starting with an uppercase letter comes before every name starting with a lowercase
   * one, since 'Z' is 90 and 'a' is 97. So TOP_START, at 2131296280, is the last of the uppercase
   * group, and accelerate, at 2131296281, is the first lowercase name.
   */
  public static final int accelerate = 2131296281;
  
  public static final int accessibility_action_clickable_span = 2131296282;
  
  /**
   * The numeric suffixes sort as text, so they do not predict the values. _1 is a prefix of _10,
   * so it comes first; _10 through _19 (2131296285 to 2131296294) then precede _2 because '1' (49)
   * < '2' (50). As a result accessibility_custom_action_2 is 2131296295, eleven above
   * accessibility_custom_action_1 at 2131296284.
   */
  public static final int accessibility_custom_action_0 = 2131296283;
  
  public static final int accessibility_custom_action_1 = 2131296284;
  
  public static final int accessibility_custom_action_10 = 2131296285;
  
  public static final int accessibility_custom_action_11 = 2131296286;
  
  public static final int accessibility_custom_action_12 = 2131296287;
  
  public static final int accessibility_custom_action_13 = 2131296288;
  
  public static final int accessibility_custom_action_14 = 2131296289;
  
  public static final int accessibility_custom_action_15 = 2131296290;
  
  public static final int accessibility_custom_action_16 = 2131296291;
  
  public static final int accessibility_custom_action_17 = 2131296292;
  
  public static final int accessibility_custom_action_18 = 2131296293;
  
  public static final int accessibility_custom_action_19 = 2131296294;
  
  public static final int accessibility_custom_action_2 = 2131296295;
  
  public static final int accessibility_custom_action_20 = 2131296296;
  
  public static final int accessibility_custom_action_21 = 2131296297;
  
  public static final int accessibility_custom_action_22 = 2131296298;
  
  public static final int accessibility_custom_action_23 = 2131296299;
  
  public static final int accessibility_custom_action_24 = 2131296300;
  
  public static final int accessibility_custom_action_25 = 2131296301;
  
  public static final int accessibility_custom_action_26 = 2131296302;
  
  public static final int accessibility_custom_action_27 = 2131296303;
  
  public static final int accessibility_custom_action_28 = 2131296304;
  
  public static final int accessibility_custom_action_29 = 2131296305;
  
  /**
   * The same text ordering puts accessibility_custom_action_3 (2131296306) after _29 (2131296305),
   * and it places _30 and _31 before _4 (2131296309).
   */
  public static final int accessibility_custom_action_3 = 2131296306;
  
  public static final int accessibility_custom_action_30 = 2131296307;
  
  public static final int accessibility_custom_action_31 = 2131296308;
  
  public static final int accessibility_custom_action_4 = 2131296309;
  
  public static final int accessibility_custom_action_5 = 2131296310;
  
  public static final int accessibility_custom_action_6 = 2131296311;
  
  public static final int accessibility_custom_action_7 = 2131296312;
  
  public static final int accessibility_custom_action_8 = 2131296313;
  
  public static final int accessibility_custom_action_9 = 2131296314;
  
  /**
   * A name that is a prefix of a longer name sorts first. So action_bar (2131296315) is
   * immediately followed by action_bar_activity_content (2131296316) and the other action_bar_
   * names.
   */
  public static final int action_bar = 2131296315;
  
  public static final int action_bar_activity_content = 2131296316;
  
  public static final int action_bar_container = 2131296317;
  
  public static final int action_bar_root = 2131296318;
  
  public static final int action_bar_spinner = 2131296319;
  
  public static final int action_bar_subtitle = 2131296320;
  
  public static final int action_bar_title = 2131296321;
  
  public static final int action_camera_to_gallery = 2131296322;
  
  public static final int action_camera_to_permissions = 2131296323;
  
  public static final int action_container = 2131296324;
  
  public static final int action_context_bar = 2131296325;
  
  public static final int action_divider = 2131296326;
  
  public static final int action_image = 2131296327;
  
  public static final int action_menu_divider = 2131296328;
  
  public static final int action_menu_presenter = 2131296329;
  
  public static final int action_mode_bar = 2131296330;
  
  public static final int action_mode_bar_stub = 2131296331;
  
  public static final int action_mode_close_button = 2131296332;
  
  public static final int action_permissions_to_camera = 2131296333;
  
  public static final int action_text = 2131296334;
  
  /**
   * actions (2131296335) comes after every action_ name because the underscore is 95 and 's' is
   * 115, so "action_text" < "actions".
   */
  public static final int actions = 2131296335;
  
  public static final int activity_chooser_view_content = 2131296336;
  
  public static final int adView = 2131296337;
  
  public static final int add = 2131296338;
  
  public static final int alertTitle = 2131296339;
  
  public static final int aligned = 2131296340;
  
  public static final int all = 2131296341;
  
  public static final int always = 2131296342;
  
  public static final int animateToEnd = 2131296343;
  
  public static final int animateToStart = 2131296344;
  
  public static final int asConfigured = 2131296345;
  
  public static final int async = 2131296346;
  
  /**
   * auto (2131296347), autoComplete (2131296348), autoCompleteToEnd (2131296349) and
   * autoCompleteToStart (2131296350) form a prefix chain: each shorter name sorts ahead of the
   * names that extend it. The last two are split by 'E' (69) < 'S' (83).
   */
  public static final int auto = 2131296347;
  
  public static final int autoComplete = 2131296348;
  
  public static final int autoCompleteToEnd = 2131296349;
  
  public static final int autoCompleteToStart = 2131296350;
  
  public static final int back = 2131296351;
  
  public static final int back_button = 2131296352;
  
  public static final int barrier = 2131296353;
  
  public static final int baseline = 2131296354;
  
  public static final int beginOnFirstDraw = 2131296355;
  
  public static final int beginning = 2131296356;
  
  public static final int blackhue = 2131296357;
  
  public static final int blocking = 2131296358;
  
  public static final int bottom = 2131296359;
  
  public static final int bounce = 2131296360;
  
  public static final int browser_actions_header_text = 2131296361;
  
  public static final int browser_actions_menu_item_icon = 2131296362;
  
  public static final int browser_actions_menu_item_text = 2131296363;
  
  public static final int browser_actions_menu_items = 2131296364;
  
  public static final int browser_actions_menu_view = 2131296365;
  
  /**
   * btn1 to btn3 take 2131296366 to 2131296368. btnLogin follows at 2131296369 because 'L' (76) is
   * above the digit characters 49 to 51.
   */
  public static final int btn1 = 2131296366;
  
  public static final int btn2 = 2131296367;
  
  public static final int btn3 = 2131296368;
  
  public static final int btnLogin = 2131296369;
  
  public static final int buttonPanel = 2131296370;
  
  /**
   * A digit as the second character sorts before any letter: '2' is 50 and 'a' is 97. So the c2
   * names occupy 2131296371 to 2131296380 and come before cache_measures at 2131296381.
   */
  public static final int c2emfmeteruitext = 2131296371;
  
  public static final int c2microtesla = 2131296372;
  
  public static final int c2progressbar = 2131296373;
  
  public static final int c2rlmetervaluesEMF = 2131296374;
  
  public static final int c2uihighemftext = 2131296375;
  
  public static final int c2uilowemftext = 2131296376;
  
  public static final int c2uinormalemftext = 2131296377;
  
  public static final int c2valMag_X = 2131296378;
  
  public static final int c2valMag_Y = 2131296379;
  
  public static final int c2valMag_Z = 2131296380;
  
  public static final int cache_measures = 2131296381;
  
  public static final int camera_capture_button = 2131296382;
  
  public static final int camera_container = 2131296383;
  
  public static final int camera_fragment = 2131296384;
  
  public static final int camera_switch_button = 2131296385;
  
  public static final int camera_ui_container = 2131296386;
  
  public static final int camera_ui_inner = 2131296387;
  
  public static final int cancel_button = 2131296388;
  
  public static final int center = 2131296389;
  
  public static final int center_horizontal = 2131296390;
  
  public static final int center_vertical = 2131296391;
  
  public static final int chain = 2131296392;
  
  public static final int chains = 2131296393;
  
  public static final int checkbox = 2131296394;
  
  public static final int checked = 2131296395;
  
  public static final int chip = 2131296396;
  
  /**
   * chip (2131296396) comes first as the shared prefix. chip1 to chip3 (2131296397 to 2131296399)
   * come before chip_group (2131296400) because the digits 49 to 51 are below the underscore at
   * 95.
   */
  public static final int chip1 = 2131296397;
  
  public static final int chip2 = 2131296398;
  
  public static final int chip3 = 2131296399;
  
  public static final int chip_group = 2131296400;
  
  public static final int chronometer = 2131296401;
  
  public static final int circle_center = 2131296402;
  
  public static final int clear_text = 2131296403;
  
  public static final int clip_horizontal = 2131296404;
  
  public static final int clip_vertical = 2131296405;
  
  public static final int clockwise = 2131296406;
  
  public static final int collapseActionView = 2131296407;
  
  public static final int compatible = 2131296408;
  
  public static final int confirm_button = 2131296409;
  
  public static final int container = 2131296410;
  
  public static final int content = 2131296411;
  
  public static final int contentPanel = 2131296412;
  
  public static final int contiguous = 2131296413;
  
  public static final int continueText = 2131296414;
  
  public static final int coordinator = 2131296415;
  
  public static final int cos = 2131296416;
  
  public static final int counterclockwise = 2131296417;
  
  public static final int custom = 2131296418;
  
  public static final int customPanel = 2131296419;
  
  public static final int cut = 2131296420;
  
  public static final int cutout_safe_area = 2131296421;
  
  public static final int date_picker_actions = 2131296422;
  
  public static final int decelerate = 2131296423;
  
  public static final int decelerateAndComplete = 2131296424;
  
  public static final int decor_content_parent = 2131296425;
  
  public static final int default_activity_button = 2131296426;
  
  public static final int delete_button = 2131296427;
  
  public static final int deltaRelative = 2131296428;
  
  public static final int dependency_ordering = 2131296429;
  
  public static final int design_bottom_sheet = 2131296430;
  
  public static final int design_menu_item_action_area = 2131296431;
  
  public static final int design_menu_item_action_area_stub = 2131296432;
  
  public static final int design_menu_item_text = 2131296433;
  
  public static final int design_navigation_view = 2131296434;
  
  public static final int dialog_button = 2131296435;
  
  public static final int dimensions = 2131296436;
  
  public static final int direct = 2131296437;
  
  public static final int disableHome = 2131296438;
  
  public static final int disablePostScroll = 2131296439;
  
  public static final int disableScroll = 2131296440;
  
  public static final int disjoint = 2131296441;
  
  public static final int dragDown = 2131296442;
  
  public static final int dragEnd = 2131296443;
  
  public static final int dragLeft = 2131296444;
  
  public static final int dragRight = 2131296445;
  
  public static final int dragStart = 2131296446;
  
  public static final int dragUp = 2131296447;
  
  public static final int dropdown_menu = 2131296448;
  
  public static final int easeIn = 2131296449;
  
  public static final int easeInOut = 2131296450;
  
  public static final int easeOut = 2131296451;
  
  public static final int edit_query = 2131296452;
  
  public static final int elastic = 2131296453;
  
  /**
   * emfmeteruitext (2131296454) and c2emfmeteruitext (2131296371) are distinct constants. Their
   * names differ only by the c2 prefix, but sorting places them 2131296454 - 2131296371 = 83
   * apart.
   */
  public static final int emfmeteruitext = 2131296454;
  
  public static final int end = 2131296455;
  
  public static final int endToStart = 2131296456;
  
  public static final int enterAlways = 2131296457;
  
  public static final int enterAlwaysCollapsed = 2131296458;
  
  public static final int exitText = 2131296459;
  
  public static final int exitUntilCollapsed = 2131296460;
  
  public static final int exitbutton = 2131296461;
  
  public static final int expand_activities_button = 2131296462;
  
  public static final int expanded_menu = 2131296463;
  
  public static final int fade = 2131296464;
  
  /**
   * fill (2131296465) is followed by fillCenter, fillEnd and fillStart, ordered 'C' (67) < 'E'
   * (69) < 'S' (83). Next come fill_horizontal and fill_vertical, because '_' is 95. filled
   * (2131296471) is last, since 'e' is 101.
   */
  public static final int fill = 2131296465;
  
  public static final int fillCenter = 2131296466;
  
  public static final int fillEnd = 2131296467;
  
  public static final int fillStart = 2131296468;
  
  public static final int fill_horizontal = 2131296469;
  
  public static final int fill_vertical = 2131296470;
  
  public static final int filled = 2131296471;
  
  public static final int fitCenter = 2131296472;
  
  public static final int fitEnd = 2131296473;
  
  public static final int fitStart = 2131296474;
  
  public static final int fitToContents = 2131296475;
  
  public static final int fixed = 2131296476;
  
  public static final int flip = 2131296477;
  
  public static final int floating = 2131296478;
  
  public static final int forever = 2131296479;
  
  public static final int fragment_container = 2131296480;
  
  public static final int fragment_container_view_tag = 2131296481;
  
  public static final int front = 2131296482;
  
  public static final int gallery_fragment = 2131296483;
  
  public static final int ghost_view = 2131296484;
  
  public static final int ghost_view_holder = 2131296485;
  
  /**
   * ghostbox (2131296486) follows ghost_view_holder (2131296485) because, after "ghost", the
   * underscore (95) sorts below 'b' (98).
   */
  public static final int ghostbox = 2131296486;
  
  public static final int ghostboxbutton = 2131296487;
  
  public static final int glide_custom_view_target_tag = 2131296488;
  
  public static final int gone = 2131296489;
  
  public static final int graph = 2131296490;
  
  public static final int graph_wrap = 2131296491;
  
  public static final int group_divider = 2131296492;
  
  public static final int grouping = 2131296493;
  
  public static final int groups = 2131296494;
  
  public static final int guideline = 2131296495;
  
  public static final int header_title = 2131296496;
  
  public static final int hideable = 2131296497;
  
  public static final int home = 2131296498;
  
  public static final int homeAsUp = 2131296499;
  
  public static final int honorRequest = 2131296500;
  
  public static final int icon = 2131296501;
  
  public static final int icon_group = 2131296502;
  
  public static final int ifRoom = 2131296503;
  
  public static final int ignore = 2131296504;
  
  public static final int ignoreRequest = 2131296505;
  
  public static final int image = 2131296506;
  
  public static final int imageView = 2131296507;
  
  /**
   * info (2131296508) is the prefix of the group. The camel-case names infoText through
   * infoToWebsite (2131296509 to 2131296513) come next, because 'T' (84) is below '_' (95). The
   * info_ names follow from info_textv0 at 2131296514.
   */
  public static final int info = 2131296508;
  
  public static final int infoText = 2131296509;
  
  public static final int infoToConsole = 2131296510;
  
  public static final int infoToOptions = 2131296511;
  
  public static final int infoToPrivacyPolicy = 2131296512;
  
  public static final int infoToWebsite = 2131296513;
  
  public static final int info_textv0 = 2131296514;
  
  public static final int info_textv1 = 2131296515;
  
  public static final int info_textv2 = 2131296516;
  
  /**
   * The digit in the name is not tied to the value. info_textv2 is 2131296516 and info_textv4 is
   * 2131296517, one apart, because only the position in the sorted list sets the value.
   */
  public static final int info_textv4 = 2131296517;
  
  public static final int info_textv5 = 2131296518;
  
  public static final int info_textv6 = 2131296519;
  
  public static final int info_textv7 = 2131296520;
  
  public static final int info_textv8 = 2131296521;
  
  public static final int info_ui_header = 2131296522;
  
  public static final int info_ui_header_icon = 2131296523;
  
  public static final int info_ui_textview8 = 2131296524;
  
  /**
   * infobutton (2131296525) comes after info_ui_textview8 (2131296524) because, after "info", '_'
   * (95) sorts below 'b' (98).
   */
  public static final int infobutton = 2131296525;
  
  public static final int introhue = 2131296526;
  
  public static final int invisible = 2131296527;
  
  public static final int inward = 2131296528;
  
  public static final int italic = 2131296529;
  
  public static final int item_touch_helper_previous_elevation = 2131296530;
  
  /**
   * Within the names starting "iv", the capital letter in third place decides the order:
   * Anomalies, CameraToggle, Capture, Flashlight, Nightvision, NightvisionHue, Options, at
   * 2131296531 to 2131296537. CameraToggle precedes Capture because 'm' (109) < 'p' (112).
   */
  public static final int ivAnomalies = 2131296531;
  
  public static final int ivCameraToggle = 2131296532;
  
  public static final int ivCapture = 2131296533;
  
  public static final int ivFlashlight = 2131296534;
  
  public static final int ivNightvision = 2131296535;
  
  public static final int ivNightvisionHue = 2131296536;
  
  public static final int ivOptions = 2131296537;
  
  public static final int jumpToEnd = 2131296538;
  
  public static final int jumpToStart = 2131296539;
  
  public static final int labelGroup = 2131296540;
  
  public static final int labeled = 2131296541;
  
  public static final int largeLabel = 2131296542;
  
  public static final int layout = 2131296543;
  
  public static final int left = 2131296544;
  
  public static final int leftToRight = 2131296545;
  
  public static final int line1 = 2131296546;
  
  /**
   * As with info_textv4, line3 (2131296547) is only one above line1 (2131296546); the suffix says
   * nothing about the gap.
   */
  public static final int line3 = 2131296547;
  
  public static final int linear = 2131296548;
  
  public static final int listMode = 2131296549;
  
  public static final int list_item = 2131296550;
  
  /**
   * llExit (2131296551) and llSpiritBox (2131296552) come before the lltoggle names because 'E'
   * (69) and 'S' (83) are below 't' (116). llSpiritBox2 (2131296553) follows llSpiritBox as the
   * longer string with the same prefix.
   */
  public static final int llExit = 2131296551;
  
  public static final int llSpiritBox = 2131296552;
  
  public static final int llSpiritBox2 = 2131296553;
  
  public static final int lltoggleGhostBox = 2131296554;
  
  public static final int lltoggleInfo = 2131296555;
  
  public static final int lltogglePower = 2131296556;
  
  public static final int lltoggleintroOptions = 2131296557;
  
  public static final int login_ui_header = 2131296558;
  
  public static final int login_ui_header_icon = 2131296559;
  
  public static final int login_ui_textview11 = 2131296560;
  
  public static final int masked = 2131296561;
  
  public static final int material_clock_display = 2131296562;
  
  public static final int material_clock_face = 2131296563;
  
  public static final int material_clock_hand = 2131296564;
  
  public static final int material_clock_period_am_button = 2131296565;
  
  public static final int material_clock_period_pm_button = 2131296566;
  
  public static final int material_clock_period_toggle = 2131296567;
  
  public static final int material_hour_text_input = 2131296568;
  
  public static final int material_hour_tv = 2131296569;
  
  public static final int material_label = 2131296570;
  
  public static final int material_minute_text_input = 2131296571;
  
  public static final int material_minute_tv = 2131296572;
  
  public static final int material_textinput_timepicker = 2131296573;
  
  public static final int material_timepicker_cancel_button = 2131296574;
  
  public static final int material_timepicker_container = 2131296575;
  
  public static final int material_timepicker_edit_text = 2131296576;
  
  public static final int material_timepicker_mode_button = 2131296577;
  
  public static final int material_timepicker_ok_button = 2131296578;
  
  public static final int material_timepicker_view = 2131296579;
  
  public static final int material_value_index = 2131296580;
  
  public static final int message = 2131296581;
  
  /**
   * microtesla (2131296582) and c2microtesla (2131296372) are 210 apart, so neither value can be
   * derived from the other by any fixed offset shared with other c2 pairs.
   */
  public static final int microtesla = 2131296582;
  
  public static final int middle = 2131296583;
  
  public static final int mini = 2131296584;
  
  public static final int mixed = 2131296585;
  
  public static final int month_grid = 2131296586;
  
  public static final int month_navigation_bar = 2131296587;
  
  public static final int month_navigation_fragment_toggle = 2131296588;
  
  public static final int month_navigation_next = 2131296589;
  
  public static final int month_navigation_previous = 2131296590;
  
  public static final int month_title = 2131296591;
  
  public static final int motion_base = 2131296592;
  
  public static final int mtrl_anchor_parent = 2131296593;
  
  public static final int mtrl_calendar_day_selector_frame = 2131296594;
  
  public static final int mtrl_calendar_days_of_week = 2131296595;
  
  public static final int mtrl_calendar_frame = 2131296596;
  
  public static final int mtrl_calendar_main_pane = 2131296597;
  
  public static final int mtrl_calendar_months = 2131296598;
  
  public static final int mtrl_calendar_selection_frame = 2131296599;
  
  public static final int mtrl_calendar_text_input_frame = 2131296600;
  
  public static final int mtrl_calendar_year_selector_frame = 2131296601;
  
  public static final int mtrl_card_checked_layer_id = 2131296602;
  
  public static final int mtrl_child_content_container = 2131296603;
  
  public static final int mtrl_internal_children_alpha_tag = 2131296604;
  
  public static final int mtrl_motion_snapshot_view = 2131296605;
  
  public static final int mtrl_picker_fullscreen = 2131296606;
  
  public static final int mtrl_picker_header = 2131296607;
  
  public static final int mtrl_picker_header_selection_text = 2131296608;
  
  public static final int mtrl_picker_header_title_and_selection = 2131296609;
  
  public static final int mtrl_picker_header_toggle = 2131296610;
  
  public static final int mtrl_picker_text_input_date = 2131296611;
  
  public static final int mtrl_picker_text_input_range_end = 2131296612;
  
  public static final int mtrl_picker_text_input_range_start = 2131296613;
  
  public static final int mtrl_picker_title_text = 2131296614;
  
  public static final int mtrl_view_tag_bottom_padding = 2131296615;
  
  /**
   * multiply (2131296616) follows the whole mtrl_ block because the second characters compare as
   * 't' (116) < 'u' (117).
   */
  public static final int multiply = 2131296616;
  
  public static final int nav_controller_view_tag = 2131296617;
  
  public static final int nav_graph = 2131296618;
  
  public static final int nav_host_fragment_container = 2131296619;
  
  public static final int navigation_header_container = 2131296620;
  
  public static final int never = 2131296621;
  
  public static final int noScroll = 2131296622;
  
  public static final int none = 2131296623;
  
  public static final int normal = 2131296624;
  
  public static final int notification_background = 2131296625;
  
  public static final int notification_main_column = 2131296626;
  
  public static final int notification_main_column_container = 2131296627;
  
  public static final int off = 2131296628;
  
  public static final int on = 2131296629;
  
  /**
   * optionsText (2131296630) comes before options_ui_camera2 (2131296631) because, after
   * "options", 'T' (84) < '_' (95). optionsbutton, at 2131296646, follows every options_ name,
   * since 'b' is 98.
   */
  public static final int optionsText = 2131296630;
  
  public static final int options_ui_camera2 = 2131296631;
  
  public static final int options_ui_camera3 = 2131296632;
  
  public static final int options_ui_camera4 = 2131296633;
  
  public static final int options_ui_header = 2131296634;
  
  public static final int options_ui_header_icon = 2131296635;
  
  public static final int options_ui_hwcamera = 2131296636;
  
  public static final int options_ui_inner = 2131296637;
  
  public static final int options_ui_inner2 = 2131296638;
  
  public static final int options_ui_inner3 = 2131296639;
  
  public static final int options_ui_savesettings = 2131296640;
  
  /**
   * options_ui_textview (2131296641) is the bare prefix, so it precedes the suffixed names. The
   * suffixes 2, 3, 5 and 8 then take consecutive values through 2131296645, whatever their digits.
   */
  public static final int options_ui_textview = 2131296641;
  
  public static final int options_ui_textview2 = 2131296642;
  
  public static final int options_ui_textview3 = 2131296643;
  
  public static final int options_ui_textview5 = 2131296644;
  
  public static final int options_ui_textview8 = 2131296645;
  
  public static final int optionsbutton = 2131296646;
  
  public static final int outline = 2131296647;
  
  public static final int outward = 2131296648;
  
  public static final int packed = 2131296649;
  
  public static final int parallax = 2131296650;
  
  public static final int parent = 2131296651;
  
  public static final int parentPanel = 2131296652;
  
  public static final int parentRelative = 2131296653;
  
  public static final int parent_matrix = 2131296654;
  
  public static final int password_toggle = 2131296655;
  
  public static final int path = 2131296656;
  
  public static final int pathRelative = 2131296657;
  
  public static final int peekHeight = 2131296658;
  
  public static final int percent = 2131296659;
  
  public static final int performance = 2131296660;
  
  public static final int permissions_fragment = 2131296661;
  
  public static final int photo_view_button = 2131296662;
  
  public static final int photo_view_pager = 2131296663;
  
  public static final int picture = 2131296664;
  
  public static final int pin = 2131296665;
  
  public static final int playAudio = 2131296666;
  
  public static final int position = 2131296667;
  
  public static final int postLayout = 2131296668;
  
  public static final int powerbutton = 2131296669;
  
  /**
   * progressBar (2131296670) and progressbar (2131296675) are separate constants whose names
   * differ only in letter case. Java identifiers are case-sensitive, so using one in place of the
   * other still compiles but yields a value five away. Between them lie progressBar1,
   * progressBar_cyclic, progress_circular and progress_horizontal, ordered after "progress" by 'B'
   * (66) < '_' (95) < 'b' (98).
   */
  public static final int progressBar = 2131296670;
  
  public static final int progressBar1 = 2131296671;
  
  public static final int progressBar_cyclic = 2131296672;
  
  public static final int progress_circular = 2131296673;
  
  public static final int progress_horizontal = 2131296674;
  
  public static final int progressbar = 2131296675;
  
  public static final int radio = 2131296676;
  
  public static final int ratio = 2131296677;
  
  public static final int recordAudio = 2131296678;
  
  public static final int rectangles = 2131296679;
  
  public static final int reverseSawtooth = 2131296680;
  
  public static final int right = 2131296681;
  
  public static final int rightToLeft = 2131296682;
  
  public static final int right_icon = 2131296683;
  
  public static final int right_side = 2131296684;
  
  /**
   * rlCameraPreview (2131296685) comes before rlexit (2131296686) because 'C' is 67 and 'e' is
   * 101. rlmetervaluesEMF, at 2131296691, is 317 above c2rlmetervaluesEMF at 2131296374.
   */
  public static final int rlCameraPreview = 2131296685;
  
  public static final int rlexit = 2131296686;
  
  public static final int rlinfoToConsole = 2131296687;
  
  public static final int rlinfoToOptions = 2131296688;
  
  public static final int rlinfoToPrivacyPolicy = 2131296689;
  
  public static final int rlinfoToWebsite = 2131296690;
  
  public static final int rlmetervaluesEMF = 2131296691;
  
  public static final int rlnews = 2131296692;
  
  public static final int rlnews2 = 2131296693;
  
  public static final int rlnews3 = 2131296694;
  
  public static final int rlplaymicrophone = 2131296695;
  
  public static final int rlrecordmicrophone = 2131296696;
  
  public static final int rlstopmicrophone = 2131296697;
  
  public static final int rltoggleAnomalies = 2131296698;
  
  public static final int rltoggleCamera = 2131296699;
  
  public static final int rltoggleFlashlight = 2131296700;
  
  public static final int rltoggleNightvision = 2131296701;
  
  public static final int rltoggleOptions = 2131296702;
  
  public static final int rlwholeapp = 2131296703;
  
  public static final int rounded = 2131296704;
  
  public static final int row_index_key = 2131296705;
  
  /**
   * save_button (2131296706) is followed by save_button2 to save_button4 and then
   * save_button_settings (2131296710): digits sort below the underscore, and the bare name comes
   * first as a prefix. save_non_transition_alpha follows because 'b' (98) < 'n' (110).
   */
  public static final int save_button = 2131296706;
  
  public static final int save_button2 = 2131296707;
  
  public static final int save_button3 = 2131296708;
  
  public static final int save_button4 = 2131296709;
  
  public static final int save_button_settings = 2131296710;
  
  public static final int save_non_transition_alpha = 2131296711;
  
  public static final int save_overlay_view = 2131296712;
  
  public static final int sawtooth = 2131296713;
  
  public static final int scale = 2131296714;
  
  public static final int screen = 2131296715;
  
  public static final int scroll = 2131296716;
  
  public static final int scrollIndicatorDown = 2131296717;
  
  public static final int scrollIndicatorUp = 2131296718;
  
  public static final int scrollView = 2131296719;
  
  public static final int scrollable = 2131296720;
  
  public static final int search_badge = 2131296721;
  
  public static final int search_bar = 2131296722;
  
  public static final int search_button = 2131296723;
  
  public static final int search_close_btn = 2131296724;
  
  public static final int search_edit_frame = 2131296725;
  
  public static final int search_go_btn = 2131296726;
  
  public static final int search_mag_icon = 2131296727;
  
  public static final int search_plate = 2131296728;
  
  public static final int search_src_text = 2131296729;
  
  public static final int search_voice_btn = 2131296730;
  
  public static final int select_dialog_listview = 2131296731;
  
  public static final int selected = 2131296732;
  
  public static final int selection_type = 2131296733;
  
  public static final int share_button = 2131296734;
  
  public static final int shortcut = 2131296735;
  
  public static final int showCustom = 2131296736;
  
  public static final int showHome = 2131296737;
  
  public static final int showTitle = 2131296738;
  
  public static final int sin = 2131296739;
  
  public static final int skipCollapsed = 2131296740;
  
  public static final int slide = 2131296741;
  
  public static final int smallLabel = 2131296742;
  
  public static final int snackbar_action = 2131296743;
  
  public static final int snackbar_text = 2131296744;
  
  public static final int snap = 2131296745;
  
  public static final int snapMargins = 2131296746;
  
  public static final int spacer = 2131296747;
  
  public static final int special_effects_controller_view_tag = 2131296748;
  
  public static final int spiritboxText = 2131296749;
  
  public static final int spiritboxpowerbutton = 2131296750;
  
  public static final int spline = 2131296751;
  
  public static final int split_action_bar = 2131296752;
  
  public static final int spread = 2131296753;
  
  public static final int spread_inside = 2131296754;
  
  public static final int square = 2131296755;
  
  public static final int src_atop = 2131296756;
  
  public static final int src_in = 2131296757;
  
  public static final int src_over = 2131296758;
  
  public static final int standard = 2131296759;
  
  /**
   * start (2131296760) is the prefix of the next four names. Among them, startHorizontal precedes
   * the two T names because 'H' (72) < 'T' (84). startText comes before startToEnd because 'e'
   * (101) < 'o' (111), and startVertical (2131296764) is last.
   */
  public static final int start = 2131296760;
  
  public static final int startHorizontal = 2131296761;
  
  public static final int startText = 2131296762;
  
  public static final int startToEnd = 2131296763;
  
  public static final int startVertical = 2131296764;
  
  public static final int staticLayout = 2131296765;
  
  public static final int staticPostLayout = 2131296766;
  
  /**
   * stop (2131296767) precedes stopAudio (2131296768) as its prefix, and both come before stretch
   * because 'o' (111) < 'r' (114).
   */
  public static final int stop = 2131296767;
  
  public static final int stopAudio = 2131296768;
  
  public static final int stretch = 2131296769;
  
  public static final int submenuarrow = 2131296770;
  
  public static final int submit_area = 2131296771;
  
  public static final int tabMode = 2131296772;
  
  public static final int tag_accessibility_actions = 2131296773;
  
  public static final int tag_accessibility_clickable_spans = 2131296774;
  
  public static final int tag_accessibility_heading = 2131296775;
  
  public static final int tag_accessibility_pane_title = 2131296776;
  
  public static final int tag_on_apply_window_listener = 2131296777;
  
  public static final int tag_on_receive_content_listener = 2131296778;
  
  public static final int tag_on_receive_content_mime_types = 2131296779;
  
  public static final int tag_screen_reader_focusable = 2131296780;
  
  public static final int tag_state_description = 2131296781;
  
  public static final int tag_transition_group = 2131296782;
  
  public static final int tag_unhandled_key_event_manager = 2131296783;
  
  public static final int tag_unhandled_key_listeners = 2131296784;
  
  public static final int tag_window_insets_animation_callback = 2131296785;
  
  public static final int test_checkbox_android_button_tint = 2131296786;
  
  public static final int test_checkbox_app_button_tint = 2131296787;
  
  public static final int test_radiobutton_android_button_tint = 2131296788;
  
  public static final int test_radiobutton_app_button_tint = 2131296789;
  
  /**
   * text (2131296790) heads a long run ordered by the character after "text": '2' (50), then 'E'
   * (69), 'S' (83), 'T' (84), 'V' (86), then '_' (95), 'h' (104), 'i' (105) and finally 'u' (117)
   * for texture at 2131296809.
   */
  public static final int text = 2131296790;
  
  public static final int text2 = 2131296791;
  
  public static final int textEnd = 2131296792;
  
  public static final int textSpacerNoButtons = 2131296793;
  
  public static final int textSpacerNoTitle = 2131296794;
  
  public static final int textStart = 2131296795;
  
  public static final int textTop = 2131296796;
  
  /**
   * textView (2131296797) and textView1 (2131296798) precede text_input_end_icon (2131296799)
   * because, after "text", 'V' (86) is below '_' (95).
   */
  public static final int textView = 2131296797;
  
  public static final int textView1 = 2131296798;
  
  public static final int text_input_end_icon = 2131296799;
  
  public static final int text_input_error_icon = 2131296800;
  
  public static final int text_input_start_icon = 2131296801;
  
  public static final int texthue = 2131296802;
  
  public static final int textinput_counter = 2131296803;
  
  public static final int textinput_error = 2131296804;
  
  public static final int textinput_helper_text = 2131296805;
  
  public static final int textinput_placeholder = 2131296806;
  
  public static final int textinput_prefix_text = 2131296807;
  
  public static final int textinput_suffix_text = 2131296808;
  
  public static final int texture = 2131296809;
  
  public static final int time = 2131296810;
  
  public static final int title = 2131296811;
  
  public static final int titleDividerNoCustom = 2131296812;
  
  public static final int title_template = 2131296813;
  
  public static final int toggle = 2131296814;
  
  public static final int top = 2131296815;
  
  public static final int topPanel = 2131296816;
  
  public static final int touch_outside = 2131296817;
  
  public static final int transitionToEnd = 2131296818;
  
  public static final int transitionToStart = 2131296819;
  
  public static final int transition_current_scene = 2131296820;
  
  public static final int transition_layout_save = 2131296821;
  
  public static final int transition_position = 2131296822;
  
  public static final int transition_scene_layoutid_cache = 2131296823;
  
  public static final int transition_transform = 2131296824;
  
  public static final int triangle = 2131296825;
  
  public static final int tvInfo = 2131296826;
  
  public static final int txtName = 2131296827;
  
  public static final int txtPwd = 2131296828;
  
  public static final int ui_camera_description1 = 2131296829;
  
  public static final int ui_camera_description2 = 2131296830;
  
  public static final int ui_camera_description3 = 2131296831;
  
  public static final int ui_camera_description4 = 2131296832;
  
  public static final int ui_camera_description5 = 2131296833;
  
  public static final int ui_camera_description6 = 2131296834;
  
  public static final int ui_description_1 = 2131296835;
  
  public static final int ui_description_2 = 2131296836;
  
  public static final int ui_description_3 = 2131296837;
  
  public static final int ui_description_4 = 2131296838;
  
  public static final int ui_description_5 = 2131296839;
  
  public static final int ui_description_6 = 2131296840;
  
  public static final int ui_description_7 = 2131296841;
  
  public static final int ui_description_tv1 = 2131296842;
  
  public static final int ui_description_tv2 = 2131296843;
  
  public static final int ui_description_tv3 = 2131296844;
  
  public static final int ui_description_tv4 = 2131296845;
  
  public static final int ui_description_tv5 = 2131296846;
  
  public static final int ui_description_tv6 = 2131296847;
  
  public static final int ui_description_tv7 = 2131296848;
  
  public static final int ui_exit_module = 2131296849;
  
  public static final int ui_inner = 2131296850;
  
  /**
   * uihighemftext (2131296851), uilowemftext and uinormalemftext are ordered 'h' < 'l' < 'n'.
   * Their c2 counterparts start at 2131296375, so each of these three is 476 above its c2 twin.
   */
  public static final int uihighemftext = 2131296851;
  
  public static final int uilowemftext = 2131296852;
  
  public static final int uinormalemftext = 2131296853;
  
  public static final int unchecked = 2131296854;
  
  public static final int uniform = 2131296855;
  
  public static final int unlabeled = 2131296856;
  
  public static final int up = 2131296857;
  
  public static final int useLogo = 2131296858;
  
  /**
   * valMag_X to valMag_Z take 2131296859 to 2131296861 in letter order. The matching c2 names
   * start at 2131296378, 481 lower, so code that picks an axis by adding 0, 1 or 2 to the _X value
   * stays within one triple.
   */
  public static final int valMag_X = 2131296859;
  
  public static final int valMag_Y = 2131296860;
  
  public static final int valMag_Z = 2131296861;
  
  public static final int video = 2131296862;
  
  public static final int view_finder = 2131296863;
  
  public static final int view_offset_helper = 2131296864;
  
  public static final int view_tree_lifecycle_owner = 2131296865;
  
  public static final int view_tree_saved_state_registry_owner = 2131296866;
  
  public static final int view_tree_view_model_store_owner = 2131296867;
  
  /**
   * visible (2131296868) precedes visible_removing_fragment_view_tag (2131296869) as its prefix.
   * withText and withinBounds follow after 'v' < 'w', split by 'T' (84) < 'i' (105).
   */
  public static final int visible = 2131296868;
  
  public static final int visible_removing_fragment_view_tag = 2131296869;
  
  public static final int withText = 2131296870;
  
  public static final int withinBounds = 2131296871;
  
  public static final int wrap = 2131296872;
  
  /**
   * wrap (2131296872) is the prefix of wrap_content (2131296873), so it sorts first.
   */
  public static final int wrap_content = 2131296873;
  
  /**
   * Last name in order and highest value, 2131296874. It is still 16186773 below Integer.MAX_VALUE
   * (2147483647), so every value in the table is a positive int.
   */
  public static final int zero_corner_chip = 2131296874;
}
