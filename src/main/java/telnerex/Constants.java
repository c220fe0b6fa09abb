/*
 * Shared static settings: the canvas size, numeric key codes for navigation, soft, digit and
 * symbol keys, string key names, lookup data for text entry, and link and ID strings taken from
 * Midlet. The size fields are not final, while the key codes are compile-time constants so the
 * screens can use them as switch case labels.
 */
package telnerex;

import javax.microedition.lcdui.Font;

public class Constants {
    // keypress
    public static int CANVAS_WIDTH = 240;
    /**
     * The screens' field initialisers copy these values once, so they see whatever size is set
     * when each screen is constructed.
     */
    public static int CANVAS_HEIGHT = 400;
    public static boolean isTouch = false;
    public static int CANVAS_WIDTH_orn = 240;
    public static int CANVAS_HEIGHT_orn = 320;
    /**
     * Negative codes are the values the screens' keyPressed switches compare against; digit keys
     * use their character codes, '0' being 48.
     */
    public static final int UP_KEY = -1;
    public static final int DOWN_KEY = -2;
    public static final int RIGHT_KEY = -4;
    public static final int LEFT_KEY = -3;
    public static final int OK_KEY = -5;
    public static final int RIGHT_SOFT_KEY = -7;
    public static final int LEFT_SOFT_KEY = -6;
    public static final int ZERO_KEY = 48;
    public static final int ONE_KEY = 49;
    public static final int TWO_KEY = 50;
    public static final int THREE_KEY = 51;
    public static final int FOUR_KEY = 52;
    public static final int FIVE_KEY = 53;
    public static final int SIX_KEY = 54;
    public static final int SEVEN_KEY = 55;
    public static final int EIGHT_KEY = 56;
    public static final int NINE_KEY = 57;
     /**
      * A second set of digit, * and # codes, matched by value like the others.
      */
     public static final int Q_ZERO_KEY = 109;
    public static final int Q_ONE_KEY = 114;
    public static final int Q_TWO_KEY = 116;
    public static final int Q_THREE_KEY = 121;
    public static final int Q_FOUR_KEY = 102;
    public static final int Q_FIVE_KEY = 103;
    public static final int Q_SIX_KEY = 104;
    public static final int Q_SEVEN_KEY = 118;
    public static final int Q_EIGHT_KEY = 98;
    public static final int Q_NINE_KEY = 110;
    public static final int Q_ASTERIC_KEY = 117;
    public static final int Q_HASH_KEY = 106;
    //Symbol Key
    public static final int ASTERIC_KEY = '*';	 //42
    public static final int HASH_KEY = '#';   //35
    public static final int CLEAR_KEY = -8;

    // keys
    public static final String MENU = "MENU";
    public static final String PROFILE = "PROFILE";
    public static final String PROFILE_NAME = "Name";
    public static final String CONFERENCE_NUMBER = "Number";
    public static final String CONFERENCE_CODE = "Code";
    public static final String LEADER_PIN = "Pin";
    public static final String NOTES = "Notes";
    public static final String CompanyURL = "www.studio.example";
    public static final String ApplicationName = "Country Flags";
// Data

   
    // lookup table for textbox
    public static final int[] CHARACTER_POSITION_ARRAY = {0, 2, 32, 36, 40, 44, 48, 52, 57, 61, 66, 69, 74, 76};

    // characer mapping data for textbox
    public static final String SMALL_LATTER = " 0_$()\"'/&*@.?#-,:;%=+<>[]^`{!}1abc2def3ghi4jkl5mno6pqrs7tuv8wxyz9";
    /**
     * Measures with the device default font, so widths can differ from the small monospace fonts
     * the screens draw with.
     */
    public static int getStringWidth(String str) {

        return Font.getDefaultFont().stringWidth(str);
    }

    /**
     * Copied from Midlet when this class is first initialised; FullScreenAd passes it and MLID to
     * GetAddsData.
     */
    public static String AppStore = Midlet.exclusionSet;
    public static final String HyperLink = "http://www.studio.example/privacy-policy.html";
    public static final String MLID = Midlet.App_ID;
// end of data;
    public static final String help = "Help ! ";
    public static final String disclamer = "Disclaimer ! ";
    /**
     * Read by FullScreenAd.getRandomNo: true picks a random close-icon corner, false always picks
     * index 1.
     */
    public static boolean touchType = false;
}
