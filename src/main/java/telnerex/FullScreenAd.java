/*
 * Shows a full-screen interstitial ad with a close icon and switches to MC.changeScreen when the
 * user opens or dismisses it. A background thread polls every 10 seconds and, while either static
 * image slot is empty, asks GetAddsData for a banner; adsReceived stages each arrival in addImg1
 * and moves it to addImg when that slot is free, so addImg is the ad drawn. LoadImage must run
 * before draw or touch handling, because it loads the close icons and fills the corner positions
 * getRandomNo picks from.
 */
package telnerex;

import java.util.Random;
import java.util.Vector;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import src.com.moonglabs.adslib.AddsResponce;
import src.com.moonglabs.adslib.GetAddsData;

public class FullScreenAd implements AddsResponce {

    private GetAddsData getAds;
    private MenuCanvas MC;
    public static Image addImg = null;
    public static Image addImg1 = null;
    public static Image close, close1;
    private String addURL1 = "";
    private String addURL = "";
    private Midlet aMidlet;
    private int SelectedMenu = 1;
    private int ScreenW;  // Width
    private int ScreenH;   // Height
    /**
     * Close-icon anchor points indexed by mRandNo: 0 top-left, 1 bottom-left, 2 top-right, 3
     * bottom-right. With BOTTOM|LEFT anchoring each y is the icon's bottom edge.
     */
    private int[] mX = new int[4];
    private int[] mY = new int[4];
    private boolean screen_size = true;
    public static int GScreen = 1, RScreen = 2, FSAScreen = 3;
    
    public static Random mRand;
    /**
     * Index 0..3 into mX and mY; it changes only when getRandomNo runs, so the icon stays put
     * between frames.
     */
    public static int mRandNo;
    
    public FullScreenAd(Midlet midlet, MenuCanvas MC) {
        aMidlet = midlet;
        this.MC = MC;
        ScreenW = MC.screenW;
        mRand = new Random();
        ScreenH = MC.screenH;
        // This object is passed as the callback, so the ad library delivers results through
        // adsReceived and adsReceivedError.
        getAds = new GetAddsData(aMidlet, Constants.MLID, ScreenW, ScreenH, this, Constants.AppStore, "true");
        // Polling starts at once, so requests can begin before LoadImage has run.
        getAdd();

    }

   public void getAdd() {
        new Thread(new Runnable() {

            public void run() {
                // The loop has no exit; exceptions from a request or the sleep are ignored and
                // polling continues.
                while (true) {
                    try {
                        getAd();
                        Thread.sleep(10000);
                    } catch (Exception ee) {
                    }
                }
            }
        }).start();
    }

    public void getAd() {
        // Once both slots hold an image no further requests are made, so polling goes idle after
        // two ads arrive.
        if (addImg == null || addImg1 == null) // check if image present
        {
            getAds.getAdsBannerInThread();
        }
    }

    public void LoadImage(int w, int h) {
        ScreenH = h;
        ScreenW = w;
        try {
            // Icons are scaled to 25x25; a load failure is only logged and leaves close and close1
            // as they were.
            close = LoadingCanvas.scaleImage(Image.createImage("/res/FullAdIcon/close.png"), 25, 25);
            close1 = LoadingCanvas.scaleImage(Image.createImage("/res/FullAdIcon/close1.png"), 25, 25);
        } catch (Exception ee) {
            System.out.println("Full Screen Ad Image Load Error " + ee);
        }
        // With ScreenW 240, ScreenH 400 and 25-pixel icons, x is 0 or 215 and y is 25 or 375.
        mX[0] = mX[1] = 0;
        mX[2] = mX[3] = ScreenW - close.getWidth();
        mY[0] = mY[2] = close.getHeight();
        mY[1] = mY[3] = ScreenH - close.getHeight();
    }
    public static void getRandomNo()
    {
        // Touch devices get one of the four corners at random; others always get corner 1.
        if(Constants.touchType)
        {
            mRandNo = mRand.nextInt(4);
        }
        else
        {
            mRandNo = 1;
        }
    }

    public void draw(Graphics g) {
        try {
           
            g.drawImage(addImg, ScreenW / 2, ScreenH / 2, Graphics.HCENTER | Graphics.VCENTER);
            // The icon image swaps with SelectedMenu, showing whether OK will open (1) or close
            // (2).
            if (SelectedMenu == 1) {
                g.drawImage(close1, mX[mRandNo], mY[mRandNo], Graphics.BOTTOM | Graphics.LEFT);
            } else {
                g.drawImage(close, mX[mRandNo], mY[mRandNo], Graphics.BOTTOM | Graphics.LEFT);
            }

        } catch (Exception e) {
            System.out.println("Exception in drawing full screen ads  - -  " + e);
        }
    }

    /** Deals With all the KeyPressed Event of The FullScreenAdscreen
     * @param keyCode This is key code
     */
    protected void keyPressed(int keyCode) {
        if (screen_size) {
            keyPresssedMenu(keyCode);
        }

    }

    public void keyPresssedMenu(int keyCode) {
        switch (keyCode) {
            case Constants.UP_KEY:
                HandleUp();
                break;
            case Constants.DOWN_KEY:
                HandleDown();
                break;
            // Every key but Up and Down, soft keys included, acts on the current choice.
            default:
                HandelOKKey();
                break;
        }
    }

    public void HandleUp() {
        if (SelectedMenu == 1) {
            // Up and Down behave the same: with two choices any move toggles between them.
            SelectedMenu = 2;
        } else {
            SelectedMenu = 1;
        }
    }

    public void HandleDown() {
        if (SelectedMenu == 1) {
            SelectedMenu = 2;
        } else {
            SelectedMenu = 1;
        }
    }

    public void HandelOKKey() {

        if (SelectedMenu == 1) {
            OpenAd();
        } else {
            CancelAd();
        }

    }

    public void pointerPressed(int x, int y) {

        // The hit box reaches one icon size on each side of the anchor, twice the icon's width and
        // height, and covers the drawn icon, which lies right of and above the anchor. Without an
        // ad image every tap opens the ad.
        if (addImg != null && x >= mX[mRandNo] - close.getWidth() && x <= mX[mRandNo] + close.getWidth() && y >= mY[mRandNo] - close.getHeight() && y <= mY[mRandNo] + close.getHeight()) {
            CancelAd();
        } else {
            OpenAd();
        }
    }

    public void OpenAd() {
        try {
            // The screen switch and selection reset happen only if the request succeeds; on
            // ConnectionNotFoundException the ad stays on screen.
            aMidlet.platformRequest(addURL);
            MC.Currentscreen = MC.changeScreen;
            SelectedMenu = 1;
        } catch (ConnectionNotFoundException ex) {
            System.out.println("Exception OpenAd " + ex);
        }
    
    }

    public void CancelAd() {
        MC.Currentscreen = MC.changeScreen;
        // Reset to 1 so the next showing starts on the open choice.
        SelectedMenu = 1;
    }

    public void adsReceived(Vector data) {
        // Element 0 is read as the image and element 1 as its URL; a new ad is accepted only into
        // an empty addImg1.
        if (addImg1 == null) {
            addImg1 = (Image) data.elementAt(0);
            addURL1 = (String) data.elementAt(1);
        }
        if (addImg1 != null && addImg == null) { // swap image and temp image
            addImg = addImg1;
            addURL = addURL1;
            addImg1 = null;
            addURL1 = "";
        }
    }

    /**
     * Errors are ignored; the polling thread tries again on its next pass.
     */
    public void adsReceivedError(int error) {
    }
}
