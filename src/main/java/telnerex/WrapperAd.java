/*
 * Full-screen ad canvas shown as the game starts or exits. AdsForm records the midlet and the
 * phase, starts the ad fetch on a background thread, and starts a 500 ms timer; each
 * WrapperAnimation tick advances a loading sprite and scrolls a text line left while no image is
 * present. The fetch answers through adsReceived or adsReceivedError. With an image, the canvas
 * installs Click and Option commands and stops the timer. Without one, or on error, it goes
 * straight to the main app in the start phase or stops the midlet in the exit phase; isOnStart
 * picks between these outcomes everywhere.
 */
package telnerex;

import java.util.Timer;
import java.util.Vector;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

import src.com.moonglabs.adslib.AddsResponce;
import src.com.moonglabs.adslib.GetAddsData;

public class WrapperAd extends Canvas implements AddsResponce, CommandListener {

    Image addImg = null;
    public static GetAddsData getAds;
    Command click, exit, skip, optionSkip, optionExit;
    String addURL;
    String loadingdata = "Example Studio believes in rapid, iterative customer driven development."
            + " Please download and try our products! As we are continually updating our products "
            + "we welcome your suggestions. Send feedback to support@studio.example";
    boolean isOnStart = true;
    Midlet aMidlet;
    /**
     * These start from the canvas size at construction, and sizeChanged and AdsForm refresh them;
     * paint and the animation task read them.
     */
    int ScreenW = getWidth();
    int ScreenH = getHeight();
    Timer Wrappertimer;
    Font WrapperFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_SMALL);
    int count = 0;

    public void sizeChanged(int w, int h) {
        ScreenH = h;
        ScreenW = w;
    }
    /**
     * Start x of the scrolling text, three quarters of the width read when this initializer ran,
     * e.g. 180 on a 240-wide screen; each tick subtracts ScreenW/12, 20 there. AdsForm does not
     * reset it.
     */
    public int moveX = ScreenW * 3 / 4;
    private Image imgLoading;
    public Sprite spriteLoading;
    int[] sequence = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11};

    public WrapperAd() {
        loading();
    }

    void loading() {
        int stripWidth = 0;
        int stripHeight = 0;
        try {

            stripWidth = (int) (ScreenW * 0.14583333333333334); //35/240
            // twelve animation frames side by side
            stripWidth *= 12;
            // The strip is 12 frame widths by 0.109375 of the height, e.g. 420 by 35 on 240 by
            // 320, so the division by 12 below gives 35-pixel square frames.
            stripHeight = (int) (ScreenH * 0.109375);

            imgLoading = LoadingCanvas.scaleImage(Image.createImage("/res/loading.png"), stripWidth, stripHeight);
            spriteLoading = new Sprite(imgLoading, imgLoading.getWidth() / 12, imgLoading.getHeight());
            spriteLoading.setFrameSequence(sequence);
        } catch (Exception Exp) {
        }
    }

    public void AdsForm(Midlet appMidlet, boolean isOnStart) {
        count = 0;
        aMidlet = appMidlet;
        ScreenW = getWidth();
        ScreenH = getHeight();
        this.isOnStart = isOnStart;
        // The timer also serves as a timeout: WrapperAnimation gives up after 30 ticks of 500 ms,
        // about 15 seconds.
        startTimer();
        // This canvas is passed as the listener, so results come back through adsReceived or
        // adsReceivedError.
        getAds = new GetAddsData(aMidlet, Constants.MLID, ScreenW, ScreenH, this, Constants.AppStore, "true");
        getAds.getAdsBannerInThread();

    }

    protected void pointerPressed(int x, int y) {
        // Any touch inside the canvas opens the ad URL.
        if (x < getWidth() && y < getHeight()) {
            openWrapperAd();
        }
        repaint();
    }

    protected void paint(Graphics g) {
        // The nokia1 store gets inverted colours, a white background with black text; all others
        // get black with white text.
        if (Constants.AppStore.equals("nokia1")) {
            g.setColor(255, 255, 255);
        } else {
            g.setColor(0, 0, 0);
        }
        g.fillRect(0, 0, ScreenW, ScreenH);
        g.setFont(WrapperFont);
        if (Constants.AppStore.equals("nokia1")) {
            g.setColor(0, 0, 0);
        } else {
            g.setColor(255, 255, 255);
        }
        if (addImg != null) {
            g.drawImage(addImg, ScreenW / 2, ScreenH / 2, Graphics.VCENTER | Graphics.HCENTER);
        } else {
            g.drawString(loadingdata, moveX, ScreenH / 3, Graphics.TOP | Graphics.LEFT);
            // imgLoading width / 24 is half of one frame, because the strip holds 12 frames, so a
            // single frame is centred.
            spriteLoading.setPosition(ScreenW / 2 - imgLoading.getWidth() / 24, ScreenH / 2 - imgLoading.getHeight() / 2);
            spriteLoading.paint(g);
        }
    }

    public void startTimer() {
        if (Wrappertimer == null) {
            Wrappertimer = new Timer();
            // First tick after 500 ms, then every 500 ms; the null check stops repeated calls from
            // stacking timers.
            Wrappertimer.schedule(new WrapperAnimation(this), 500, 500);
        }
    }

    /**
     * Clearing the field lets a later startTimer create a fresh Timer.
     */
    void endTimer() {
        if (Wrappertimer != null) {
            Wrappertimer.cancel();
            Wrappertimer = null;
        }
    }

    public void removeCommands() {
        try {
            removeCommand(click);
            removeCommand(optionSkip);
            removeCommand(skip);
            removeCommand(optionExit);
            removeCommand(exit);
        } catch (Exception Exp) {
            System.out.println("Exception in showOptionMenu " + Exp);
        }
    }

    /**
     * The forced repaint puts the ad image on screen before the commands change. Old commands are
     * removed while the fields still point to them, because the fields are then replaced and
     * commandAction matches against the current fields.
     */
    void ShowStartAd() {
        repaint();
        serviceRepaints();
        removeCommand(click);
        removeCommand(optionSkip);
        click = new Command("Click", Command.OK, 1);
        optionSkip = new Command("Option", Command.OK, 2);
        addCommand(click);
        addCommand(optionSkip);
        setCommandListener(this);
    }

    /**
     * Same as ShowStartAd except the second command is optionExit, which leads to an Exit choice
     * instead of Skip.
     */
    void ShowEndAd() {
        repaint();
        serviceRepaints();
        removeCommand(click);
        removeCommand(optionSkip);
        removeCommand(skip);
        removeCommand(optionExit);
        click = new Command("Click", Command.OK, 1);
        optionExit = new Command("Option", Command.OK, 2);
        addCommand(click);
        addCommand(optionExit);
        setCommandListener(this);
    }

    /**
     * Leaves only Skip, which commandAction turns into starting the main app.
     */
    void showOptionSkip() {
        repaint();
        serviceRepaints();
        removeCommand(click);
        removeCommand(optionSkip);
        removeCommand(skip);
        skip = new Command("Skip", Command.CANCEL, 1);
        addCommand(skip);
        setCommandListener(this);
    }

    /**
     * End-phase counterpart that leaves only Exit, which stops the midlet.
     */
    void showOptionExit() {
        repaint();
        serviceRepaints();
        removeCommand(click);
        removeCommand(optionSkip);
        removeCommand(skip);
        removeCommand(optionExit);
        removeCommand(exit);
        exit = new Command("Exit", Command.EXIT, 1);
        addCommand(exit);
        setCommandListener(this);
    }

    /**
     * Expects the image at index 0 and the click URL at index 1. A null image is handled like an
     * error and moves on at once. Both branches end the timer so the timeout cannot fire a second
     * transition.
     */
    public void adsReceived(Vector adsurl) {
        addImg = (Image) adsurl.elementAt(0);
        addURL = (String) adsurl.elementAt(1);
        if (addImg != null) {
            if (isOnStart) {
                ShowStartAd();
            } else {
                ShowEndAd();
            }
            endTimer();
        } else {
            if (isOnStart) {
                aMidlet.startMainApp();
            } else {
                aMidlet.midpStop();
            }
            endTimer();
        }
    }

    public void adsReceivedError(int errno) {
        if (isOnStart) {
            aMidlet.startMainApp();
        } else {
            aMidlet.midpStop();

        }
        endTimer();
    }

    /**
     * Commands are compared by identity with the current fields, so each branch fires only for the
     * command object now stored.
     */
    public void commandAction(Command command, Displayable displayable) {
        if (command == click) {
            openWrapperAd();
        }
        if (command == optionSkip) {
            showOptionSkip();
        }

        if (command == optionExit) {
            showOptionExit();
        }
        if (command == skip) {
            aMidlet.startMainApp();
        }
        if (command == exit) {
            aMidlet.midpStop();
        }
    }

    /**
     * Passes addURL to the platform, which may open a browser; a connection failure is only
     * logged.
     */
    public void openWrapperAd() {
        try {
            aMidlet.platformRequest(addURL);
        } catch (ConnectionNotFoundException exc) {
            System.out.println("Exception commandAction : " + exc);
        }
    }
}
