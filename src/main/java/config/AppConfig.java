/*
 * Holds the app's settings as public static fields that the rest of the app reads and that the
 * tests overwrite before each launch. The on/off settings are strings compared with "1", not
 * booleans.
 */
package config;

/**
 * The app's settings. With onlineConfig "1", MainActivity replaces username and the twenty board
 * names with those of the settings document at AdsHelper.configUrl before it loads any board.
 */
public class AppConfig {
    /** Base URL of the pins API; a board's pins are at {boardsUrl}{username}/{board}/pins/. */
    public static String boardsUrl = "https://api.pinterest.com/v3/pidgets/boards/";
    /**
     * Any value other than "1" leaves username and the twenty board names as they are set here.
     * The offline test sets "0" and writes the sample's names into these fields.
     */
    public static String onlineConfig = "1";

    /**
     * The board chain requests {username}/{boardNameN} for N from 1 to 20, in that order.
     * BoardsTest sets the twenty fields by reflection and expects exactly that sequence of
     * requests.
     */
    public static String username = "your_username";
    public static String boardName1 = "your_board_1";
    public static String boardName2 = "your_board_2";
    public static String boardName3 = "your_board_3";
    public static String boardName4 = "your_board_4";
    public static String boardName5 = "your_board_5";
    public static String boardName6 = "your_board_6";
    public static String boardName7 = "your_board_7";
    public static String boardName8 = "your_board_8";
    public static String boardName9 = "your_board_9";
    public static String boardName10 = "your_board_10";
    public static String boardName11 = "your_board_11";
    public static String boardName12 = "your_board_12";
    public static String boardName13 = "your_board_13";
    public static String boardName14 = "your_board_14";
    public static String boardName15 = "your_board_15";
    public static String boardName16 = "your_board_16";
    public static String boardName17 = "your_board_17";
    public static String boardName18 = "your_board_18";
    public static String boardName19 = "your_board_19";
    public static String boardName20 = "your_board_20";

    /** "1" puts a native ad after every nativeAdInterval pins, for the networks below. */
    public static String nativeAdsEnabled = "1";
    /** "ADMOB" or "APPLOVIN-M". */
    public static String adNetwork = "ADMOB";
    /**
     * With 60 pins and an interval of 4, AdBanner shows 60 + 60 / 4 = 75 items, with an ad at
     * every fifth position (positions 4, 9, ..., 74).
     */
    public static int nativeAdInterval = 4;

    /** "1" opens redirectUrl at launch and closes the app. */
    public static String redirectEnabled = "0";
    public static String redirectUrl = "https://play.google.com/store/apps/details?id=com.example.newwallpaperapp";

    public static boolean piracyCheckEnabled = true;
    /** The licence key; none is set. */
    public static String piracyCheckerKey = "";
}
