/*
 * Draws the main menu and the level-select list on one full-screen canvas framed by top and bottom
 * ad banners, and passes painting, keys and taps to the help, about, disclaimer or full-screen ad
 * page when Currentscreen names one. The static index selectedMenu is 0 for the top banner, 1 to 5
 * for the rows and 6 for the bottom banner; arrow keys wrap it and OK or a tap acts on it. Banner
 * images and URLs arrive through the AddsResponce callbacks and fall back to a scaled placeholder.
 * Midlet switches screens by setting Currentscreen and selectedMenu and making this canvas
 * current.
 */
package telnerex;

import java.util.Timer;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

import src.com.moonglabs.adslib.AddsResponce;
import src.com.moonglabs.adslib.GetAddsData;

public class MenuCanvas extends Canvas implements AddsResponce {

    //************************ADS (start)**********************************
    int MScreen = 1, HScreen = 2, AScreen = 3, DScreen = 4;
    /**
     * LScreen reuses the menu drawing and input code with level rows; FScreen is the one screen
     * painted without the ad banners.
     */
    int LScreen = 5, FScreen = 6;
    int AdsHight = 50;
    Timer AnimationTimer;
    /**
     * Which page paint, keyPressed and pointerPressed dispatch to; Midlet writes it directly when
     * it switches screens.
     */
    int Currentscreen = MScreen;
    /**
     * Target screen stored by Midlet.StartFullScreen when it decides to show the full-screen ad
     * first.
     */
    public int changeScreen;
    int screenH = Constants.CANVAS_HEIGHT;
    int screenW = Constants.CANVAS_WIDTH;
    //****************************ADS(end)********************************************
    int OneMenuHight = 30;
    int MaxMenuItem = 5;
    int MaxLevelItem = 5;
    int StartPosXMenuItem, StartPosYMenuItem;
    /**
     * Static so Midlet can reset it to 1 on each switch to the menu or level screen; 0 and
     * MaxMenuItem + 1 address the top and bottom banners instead of a row.
     */
    static int selectedMenu = 1;
    /**
     * Index 0 is the top banner and 1 the bottom; selectedMenuMinMaxValue reads them to decide
     * whether selection may reach 0 and MaxMenuItem + 1.
     */
    boolean[] isAsdOn = {true, true};  //In sequence show the ads on top and than to bottom
    // alter varible to show/hide ads at above and bottom portion
    public static String addURL = "", addURL1 = "";
    public static Image addImg = null, addImg1 = null;
    Image tempImg;
    // alter this 35 if u want to move ads up or down
    public static int AdsHeightDisplacement = 0;

    /**
     * Bounds of selectedMenu for HandleUp and HandleDown, set by selectedMenuMinMaxValue; with
     * both banners on they are 0 and 6.
     */
    int selectedMenuMinValue, selectedMenuMaxValue;

    private GetAddsData getAds = null;
    /**
     * Every entry holds the same scaled image, because LoadImage fills the array with one
     * instance.
     */
    private Image[] MenuImage = new Image[MaxMenuItem];
    private Image[] MenuImageSelected = new Image[MaxLevelItem];
    /**
     * Level images drawn while the previous level's lock sprite is not on frame 1; levelUnlockImg
     * is used otherwise, and always for the first level.
     */
    private Image[] levelLockImg = new Image[MaxLevelItem];
    private Image[] levelUnlockImg = new Image[MaxLevelItem];

    Midlet AppMidlet;
    private final HelpScreen HPage;
    private final Aboutscreen APage;
    private final DisclamerScreen DPage;
    private FullScreenAd FPage;
    public final TextWriter textWrite;
    public static Image topAdd, bottomAdd, messageBox;
    public static String topAddURL = "", bottomAddURL = "";
    Image ad;

    WrapperAd wrapperAd;
    boolean screen_size;
    Font MenuFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
    String[][] MenuData = {{"Start", "Disclaimer", "Help", "About", "Exit"}};
    String[][] LevelData = {{"Beginner", "Intermediate", "Proficient", "Advanced", "Expert"}};
    public static Image iFScreen;
    /**
     * Two-frame lock images for levels 2 to 5; LoadImage fills them before createSprite wraps
     * them.
     */
    private Image[] mLockImg = new Image[4];
    /**
     * Frame 1 of mLockS[i] marks level i + 2 as unlocked, as read by drawLevelItem and
     * HandleLevelOK; being public and static, it is shared across instances and reachable from
     * other classes.
     */
    public static Sprite[] mLockS = new Sprite[4];

    /**
     * Order matters: the sub-pages are built before LoadImage because it calls their loadImage,
     * LoadImage runs before createSprite and the OneMenuHight read because both use its images,
     * and the placeholder banner is assigned only after LoadImage has created tempImg.
     */
    public MenuCanvas(Midlet appMidlet) {

        setFullScreenMode(true);
        // Screens up to 320 pixels tall get a 35-pixel banner band and a medium italic font,
        // taller ones a 50-pixel band and a large font; the band also fixes where the first row
        // starts.
        if (screenH <=320) {
                AdsHeightDisplacement = 35;
                MenuFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_ITALIC, Font.SIZE_MEDIUM);
            }
        else{
            AdsHeightDisplacement = 50;
            MenuFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_ITALIC, Font.SIZE_LARGE);
        }
        // Starts true; sizeChanged clears it when the canvas no longer matches the fixed constant
        // size.
        screen_size = true;
        textWrite = new TextWriter();
        wrapperAd = new WrapperAd();
        AppMidlet = appMidlet;
        HPage = new HelpScreen(this);
        APage = new Aboutscreen(this);
        DPage = new DisclamerScreen(this);
        // A construction failure is printed and not rethrown, so the rest of the menu still
        // builds.
        try {
            FPage = new FullScreenAd(AppMidlet, this);
        } catch (Exception e) {
            System.out.println("Exception here : " + e);
        }
        // Ads are requested for the current canvas size with this object as the callback; results
        // come back through adsReceived or adsReceivedError.
        getAds=new GetAddsData(AppMidlet,Constants.MLID, getWidth(), getHeight(), this,Constants.AppStore,"false");
        getAd();
        LoadImage();
        createSprite();

        // Both banners start as the local placeholder with the fallback URL until a callback
        // replaces them.
        addImg = addImg1 = tempImg;
        addURL1 = addURL = "http://www.adpublisher.example/";


        // Row pitch equals the scaled menu image height, so main-menu rows touch without gaps.
        OneMenuHight = MenuImage[0].getHeight();
        // Rows are centred at a quarter plus a sixteenth of the width: a 240-pixel screen gives 60
        // + 15 = 75.
        StartPosXMenuItem = ((screenW / 4) + (screenW / 16));
        // The first row starts right where the top banner, drawn bottom-anchored at this offset,
        // ends.
        StartPosYMenuItem = (AdsHeightDisplacement);
        startTimer();
        selectedMenuMinMaxValue();
    }

    /**
     * Wraps each of the four lock images in a two-frame Sprite whose frame is half the image
     * width; LoadImage doubles a rounded width so the image is even and the two halves fit
     * exactly, as Sprite requires. The guard skips the last index because mLockS has one slot
     * fewer than there are levels.
     */
    public void createSprite() {
        for (int i = 0; i < MaxLevelItem; i++) {
            if (i < MaxLevelItem - 1) {
                mLockS[i] = new Sprite(mLockImg[i], mLockImg[i].getWidth() / 2, mLockImg[i].getHeight());
            }
        }
        // Runs once all four lock sprites exist.
        MyGameCanvas.checkLevel();
    }

    public void getAd() {
        getAds.getAdsBannerInThread();
    }

    /**
     * Draws a 2-pixel yellow bar on the inner edge of whichever banner is selected, then both
     * banners: the bottom one hangs down from screenH - AdsHeightDisplacement and the top one sits
     * up against AdsHeightDisplacement, leaving the band between them for rows. Exceptions, such
     * as from a null image, are swallowed so paint carries on.
     */
    private void drawAdd(Graphics g) {
        try {
            if (selectedMenu == 0) {
                g.setColor(246, 234, 46);
                g.fillRect(0, AdsHeightDisplacement, screenW, 2);
            }
            if (Currentscreen == MScreen) {
                // The bottom banner's index is MaxMenuItem + 1 on the menu and MaxLevelItem + 1 on
                // the level list, both 6 here.
                if (selectedMenu == MaxMenuItem + 1) {
                    g.setColor(246, 234, 46);
                    g.fillRect(0, screenH - 2 - AdsHeightDisplacement, screenW, 2);
                }
            } else if (Currentscreen == LScreen) {
                if (selectedMenu == MaxLevelItem + 1) {
                    g.setColor(246, 234, 46);
                    g.fillRect(0, screenH - 2 - AdsHeightDisplacement, screenW, 2);
                }
            }
            g.drawImage(addImg1, screenW / 2, screenH - AdsHeightDisplacement, Graphics.TOP | Graphics.HCENTER);
            g.drawImage(addImg, screenW / 2, AdsHeightDisplacement, Graphics.BOTTOM | Graphics.HCENTER);          //Display top add
        } catch (Exception e) {
        }
    }

    /**
     * Element 0 is the image and element 1 its URL, and the same banner fills both top and bottom.
     * A null image swaps in the placeholder and fallback URL for that slot, so drawAdd and the URL
     * openers always get a usable pair.
     */
    public void adsReceived(Vector vector) {
        addImg = (Image) vector.elementAt(0);
        addURL = (String) vector.elementAt(1);
        addImg1 = (Image) vector.elementAt(0);
        addURL1 = (String) vector.elementAt(1);

        if (addImg == null) {
            addImg = tempImg;
            addURL = "http://www.adpublisher.example/";
        }
        if (addImg1 == null) {
            addImg1 = tempImg;
            addURL1 = "http://www.adpublisher.example/";
        }
    }

    /**
     * On any error both banners go back to the placeholder and the fallback URL.
     */
    public void adsReceivedError(int errorCode) {        
        try {
            addImg1 = addImg = tempImg;
            addURL = "http://www.adpublisher.example/";
            addURL1 = "http://www.adpublisher.example/";
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * True only when both new dimensions equal the constant size; rotating a 240x320 screen to
     * 320x240, for example, makes paint show the orientation notice and input is ignored until it
     * turns back.
     */
    protected void sizeChanged(int w, int h) {
        screen_size = (w == screenW && h == screenH);
    }

    /**
     * Computes the wrap range for selectedMenu: with both flags true, as initialised, it is 0 to
     * 6. The upper bound uses MaxMenuItem on the level screen too, which matches because both
     * counts are 5.
     */
    void selectedMenuMinMaxValue() {
        if (isAsdOn[0]) {   //Top ad shown: selection can move onto it
            selectedMenuMinValue = 0;
        } else {
            selectedMenuMinValue = 1;
        }
        if (isAsdOn[1]) {
            selectedMenuMaxValue = MaxMenuItem + 1;
        } else {
            selectedMenuMaxValue = MaxMenuItem;
        }
    }

    /**
     * Scales every image from the resources to fractions of the fixed screen size, then has each
     * sub-page load its own. Everything sits in one try, so the first resource that fails prints
     * the exception and leaves all later images, the sub-pages' included, unloaded.
     */
    void LoadImage() {
        try {
            tempImg = LoadingCanvas.scaleImage(Image.createImage("/res/add.png"), screenW, 25);
            Image temp = LoadingCanvas.scaleImage(Image.createImage("/res/menu/1.png"), (int) (0.4583333333333333 * screenW), (int) (0.109375 * screenH));
            Image tempSelected = LoadingCanvas.scaleImage(Image.createImage("/res/menu/1s.png"), (int) (0.4583333333333333 * screenW), (int) (0.109375 * screenH));
            for (int i = 0; i < MaxMenuItem; i++) {
                MenuImage[i] = temp;
            }
            for (int i = 0; i < MaxLevelItem; i++) {
                MenuImageSelected[i] = tempSelected;
                if (i < MaxLevelItem - 1) {
                    // Four lock images, one per level after the first.
                    mLockImg[i] = LoadingCanvas.scaleImage(Image.createImage("/res/lock.png"), 2 * (int) (0.09166666666666666 * screenW), (int) (0.071875 * screenH));
                }
                // File names follow the loop index 0 to 4; the sel_ set is the one drawn for
                // unlocked levels.
                levelLockImg[i] = LoadingCanvas.scaleImage(Image.createImage("/res/menu/level/" + i + ".png"), (int) (0.4166666666666667 * screenW), (int) (0.109375 * screenH));
                levelUnlockImg[i] = LoadingCanvas.scaleImage(Image.createImage("/res/menu/level/sel_" + i + ".png"), (int) (0.4166666666666667 * screenW), (int) (0.109375 * screenH));
            }
            iFScreen = LoadingCanvas.scaleImage(Image.createImage("/res/background.png"), screenW, screenH);
            HPage.loadImage();
            APage.loadImage();
            DPage.loadImage();
            FPage.LoadImage(screenW,screenH);
        } catch (Exception e) {
            System.out.println(e.toString());
        }
    }

    /**
     * The null check keeps repeated calls from starting a second timer; the task first runs after
     * 5 seconds and then every 500 ms.
     */
    void startTimer() {
        if (AnimationTimer == null) {
            AnimationTimer = new Timer();
            AnimationTimer.schedule(new Animation(this), 5000, 500);
        }

    }

    void endTimer() {
    }

    /**
     * When the size check fails, only the orientation notice is drawn. Otherwise the frame is
     * cleared, background and banners drawn, the clip reset to the whole screen, and the current
     * page painted on top.
     */
    public void paint(Graphics g) {

        if (!screen_size) {
            showisOrientationChange(g);
            return;
        }
        g.setColor(255, 255, 255);
        g.fillRect(0, 0, screenW, screenH);
        drawBackground(g);
        // The full-screen ad page covers the screen, so the banners are skipped there.
        if (Currentscreen != FScreen) {
            drawAdd(g);
        }
        g.setClip(0, 0, screenW, screenH);
        if (Currentscreen == MScreen) {
            drawMenuItem(g);
        } else if (Currentscreen == HScreen) {
            HPage.draw(g);
        } else if (Currentscreen == AScreen) {
            APage.draw(g);
        } else if (Currentscreen == DScreen) {
            DPage.draw(g);
        } else if (Currentscreen == LScreen) {
            drawLevelItem(g);
            drawBack(g);
        } else if (Currentscreen == FScreen) {
            FPage.draw(g);
        }
    }

     private void drawBackground(Graphics g) {
         g.drawImage(iFScreen, screenW / 2, screenH / 2, Graphics.VCENTER|Graphics.HCENTER);
    }

    private void drawMenuItem(Graphics g) {
        int menuYPosition = StartPosYMenuItem;
        for (int i = 0; i < MaxMenuItem; i++) {
            g.setColor(255, 255, 255);
            g.drawImage(MenuImage[i], StartPosXMenuItem, menuYPosition, Graphics.TOP | Graphics.HCENTER); // StartPosXMenuItem = ((screenW / 4) + (screenW / 16))
            // The highlight is drawn over the row image for rows 1 to 5; values 0 and 6 highlight
            // a banner in drawAdd instead.
            if (selectedMenu == i + 1) {
                g.setColor(255,255,94);
                g.drawImage(MenuImageSelected[i], StartPosXMenuItem, menuYPosition, Graphics.TOP | Graphics.HCENTER);
            }
            g.setFont(MenuFont);
            // The label is centred on the row: with row y 35, image height 35 and font height 16
            // it is drawn at 35 + 17 - 8 = 44.
            g.drawString(MenuData[0][i], StartPosXMenuItem, menuYPosition + MenuImage[0].getHeight() / 2 - MenuFont.getHeight() / 2, Graphics.TOP | Graphics.HCENTER);
            menuYPosition += OneMenuHight;
        }
    }

    private void drawLevelItem(Graphics g) {
        int menuYPosition = StartPosYMenuItem;
        for (int i = 0; i < MaxLevelItem; i++) {
            // The first level always shows unlocked; any later level shows its unlocked image when
            // the previous lock sprite, mLockS[i - 1], is on frame 1.
            if (i == 0) {
                g.drawImage(levelUnlockImg[i], StartPosXMenuItem, menuYPosition, Graphics.TOP | Graphics.HCENTER);
            } else {
                if (mLockS[i - 1].getFrame() == 1) {
                    g.drawImage(levelUnlockImg[i], StartPosXMenuItem, menuYPosition, Graphics.TOP | Graphics.HCENTER);
                } else {
                    g.drawImage(levelLockImg[i], StartPosXMenuItem, menuYPosition, Graphics.TOP | Graphics.HCENTER);
                }
            }
            if (selectedMenu == i + 1) {
                g.drawImage(MenuImageSelected[i], StartPosXMenuItem, menuYPosition, Graphics.TOP | Graphics.HCENTER);
            }
            g.setFont(MenuFont);
            g.setColor(255,255,255);
            // Labels sit right of the row image, at twice the row centre plus an eighth of the
            // width: 150 + 30 = 180 on a 240-pixel screen.
            g.drawString(LevelData[0][i], 2 * StartPosXMenuItem + screenW / 8, menuYPosition + MenuImage[0].getHeight() / 2 - MenuFont.getHeight() / 2, Graphics.TOP | Graphics.HCENTER);
            // Level rows are spaced a further screenH / 64 apart, 5 pixels at 320 high;
            // calculateSelectionitem uses the same pitch for taps.
            menuYPosition = (menuYPosition + OneMenuHight) + (screenH / 64);
        }
    }

    void drawBack(Graphics g) {
        // The back button sits flush in the bottom-right corner; calculateSelectionitem tests the
        // same rectangle.
        g.drawImage(LoadingCanvas.back, screenW - LoadingCanvas.back.getWidth(), screenH - LoadingCanvas.back.getHeight(), Graphics.TOP | Graphics.LEFT);
    }

    /**
     * Uses the live getWidth and getHeight rather than the fixed size, since this runs when they
     * differ.
     */
    private void showisOrientationChange(Graphics g) {
        int W = getWidth();
        int H = getHeight();
        g.setColor(25, 25, 25);
        g.fillRect(0, 0, W, H);
        g.setColor(255, 255, 255);
        g.drawString("screen orientation change", W / 2, 55, Graphics.HCENTER | Graphics.TOP);
        g.drawString("is not supported", W / 2, 75, Graphics.HCENTER | Graphics.TOP);
        g.drawString("Please switch back to", W / 2, 95, Graphics.HCENTER | Graphics.TOP);
        g.drawString("previous screen orientation", W / 2, 115, Graphics.HCENTER | Graphics.TOP);

    }

    /**
     * serviceRepaints blocks until the pending paint finishes, so the screen is current before the
     * input handler returns.
     */
    public void mypaint() {
        this.repaint();
        this.serviceRepaints();
    }

    /**
     * Shared by the menu and the level list; OK goes to the handler of whichever is current, and
     * the right soft key returns to the main menu through Midlet.
     */
    public void keyPresssedMenu(int keyCode) {
        switch (keyCode) {
            case Constants.RIGHT_SOFT_KEY:   //Navigate to Main Menu Screen
                AppMidlet.StartMenuScreen();
                break;
            case Constants.UP_KEY:
                HandleUp();
                break;
            case Constants.OK_KEY:
                if (Currentscreen == MScreen) {
                    HandleMenuOK();
                } else if (Currentscreen == LScreen) {
                    HandleLevelOK();
                }
                break;
            case Constants.DOWN_KEY:
                HandleDown();
                break;
        }
    }

    /**
     * Called when a key is pressed.
     */
    protected void keyPressed(int keyCode) {
        // All input is dropped while the orientation notice is shown.
        if (screen_size) {
            if (Currentscreen == MScreen || Currentscreen == LScreen) {
                keyPresssedMenu(keyCode);
            } else if (Currentscreen == HScreen) {
                HPage.keyPressed(keyCode);
            } else if (Currentscreen == AScreen) {
                APage.keyPressed(keyCode);
            } else if (Currentscreen == DScreen) {
                DPage.keyPressed(keyCode);
            } else if (Currentscreen == FScreen) {
                FPage.keyPressed(keyCode);
            }
            // Each handled key repaints at once, whichever page took it.
            mypaint();
        }
    }

    /**
     * Moves the selection up and wraps from the minimum to the maximum: from 0, the top banner, it
     * jumps to 6, the bottom banner.
     */
    private void HandleUp() {
        selectedMenu--;
        if (selectedMenu < selectedMenuMinValue) {
            selectedMenu = selectedMenuMaxValue;
        }
    }

    /**
     * Mirror of HandleUp: moving down from 6 wraps to 0.
     */
    private void HandleDown() {
        selectedMenu++;
        if (selectedMenu > selectedMenuMaxValue) {
            selectedMenu = selectedMenuMinValue;
        }
    }

    /**
     * Exit shows the ad wrapper screen instead of ending the MIDlet here; it passes false, where
     * Midlet passes true at first start.
     */
    void ExitApp() {
        wrapperAd.AdsForm(AppMidlet, false);
        Display.getDisplay(AppMidlet).setCurrent(wrapperAd);
    }

    /**
     * Indexes 0 and 6 open the banner URLs. Level 1 always starts; levels 2 to 5 start only when
     * the previous level's lock sprite, mLockS[selectedMenu - 2], is on frame 1. The selectedMenu
     * <= MaxLevelItem test runs first, so the array is not indexed past its end.
     */
    private void HandleLevelOK() {
        if (selectedMenu == 0) {
            openTopURl();
        } else if (selectedMenu == (MaxLevelItem + 1)) {
            openBottumURl();
        }  else if (selectedMenu == 1 || (selectedMenu <= MaxLevelItem && mLockS[selectedMenu - 2].getFrame() == 1)) {  //Show game if already unlocked or selected level = 1
            ShowGame(selectedMenu);
        }
    }

    /**
     * Rows 1 to 4 open the level list, disclaimer, help and about through StartFullScreen, which
     * may put the full-screen ad in front; row 5 exits through the ad wrapper.
     */
    private void HandleMenuOK() {
        if (selectedMenu == 0) {
            openTopURl();
        } else if (selectedMenu == 1) {
            AppMidlet.StartFullScreen(LScreen);
        } else if (selectedMenu == 2) {
            AppMidlet.StartFullScreen(DScreen);
        } else if (selectedMenu == 3) {
            AppMidlet.StartFullScreen(HScreen);
        } else if (selectedMenu == 4) {
            AppMidlet.StartFullScreen(AScreen);
        } else if (selectedMenu == 5) {
            ExitApp();
        } else if (selectedMenu == (MaxMenuItem + 1)) {
            openBottumURl();
        }
    }

    /**
     * Opens the bottom banner's URL; a failure is printed and otherwise ignored.
     */
    void openBottumURl() {
        try {
            AppMidlet.platformRequest(addURL1);
        } catch (Exception ee) {
            System.out.println("Add");
        }
    }

    /**
     * Same as openBottumURl, for the top banner's URL.
     */
    void openTopURl() {
        try {
            AppMidlet.platformRequest(addURL);
        } catch (Exception ee) {
            System.out.println("Add");
        }
    }

    /**
     * Hands the level number, 1 to 5, to Midlet, which initialises the game canvas and shows it.
     */
    void ShowGame(int levelNo) {
        AppMidlet.StartGameScreen(levelNo);
    }

    /**
     * Maps a tap to a selection and replays it as a key press, so taps share the key paths. The
     * back-button corner is tested first, then the top banner band, the bottom band, and the rows.
     */
    void calculateSelectionitem(int x, int y) {
        if ((x > screenW - LoadingCanvas.back.getWidth()) && (y > screenH - LoadingCanvas.back.getHeight())) {
            keyPressed(Constants.RIGHT_SOFT_KEY);
        } else {
            // Any y above StartPosYMenuItem lands in this branch, so the row arithmetic below
            // never sees a negative offset.
            if (y < AdsHeightDisplacement) {
                selectedMenu = 0;
                keyPressed(Constants.OK_KEY);
            } else if (y >= screenH - AdsHeightDisplacement) {
                if (Currentscreen == MScreen) {
                    selectedMenu = (MaxMenuItem + 1);
                } else if (Currentscreen == LScreen) {
                    selectedMenu = (MaxLevelItem + 1);
                }
                keyPressed(Constants.OK_KEY);
            } else {
                // Rows step as drawLevelItem and drawMenuItem draw them; a tap below the last row chooses nothing
                int row = ((y - StartPosYMenuItem) / (Currentscreen == LScreen ? OneMenuHight + screenH / 64 : OneMenuHight)) + 1;
                // Example: with rows starting at 35 and 35 pixels high, y = 110 gives 75 / 35 + 1
                // = 3, Help on the main menu; on the level list with a 40-pixel pitch it gives 75
                // / 40 + 1 = 2.
                if (row <= (Currentscreen == LScreen ? MaxLevelItem : MaxMenuItem)) {
                    selectedMenu = row;
                    keyPressed(Constants.OK_KEY);
                }
            }
        }
    }

    /**
     * Same dispatch as keyPressed, for taps, and nothing happens while the orientation notice is
     * up. Taps on the menu or level list go through calculateSelectionitem, which may already
     * repaint via keyPressed before the repaint here.
     */
    protected void pointerPressed(int x, int y) {
        if (screen_size) {
            if (Currentscreen == MScreen || Currentscreen == LScreen) {
                calculateSelectionitem(x, y);
            } else if (Currentscreen == HScreen) {
                HPage.pointerPressed(x, y);
            } else if (Currentscreen == AScreen) {
                APage.pointerPressed(x, y);
            } else if (Currentscreen == DScreen) {
                DPage.pointerPressed(x, y);
            } else if (Currentscreen == FScreen) {
                FPage.pointerPressed(x, y);
            }
            mypaint();
        }
    }

    protected void pointerReleased(int x, int y) {
    }

    protected void pointerDragged(int x, int y) {
    }

}
