/*
 * Shows a fixed disclaimer paragraph between the top and bottom ad banners, rewrapped to the
 * screen width on every draw by HelpScreen.getTextRows. On screens shorter than 240 pixels the
 * text is clipped to the area between the banners and scrolls up 5 pixels per draw; once its end
 * rises above the bottom banner it restarts from the bottom of that area. Taller screens draw it
 * once below the top ad image, unclipped and unscrolled. OK opens the bottom ad URL, the right
 * soft key or the back image returns to the main menu, and taps on the banners open the ads.
 */
package telnerex;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class DisclamerScreen {

    public MenuCanvas MC;
    /**
     * These start from Constants but draw overwrites them from the canvas, so pointer handling
     * before the first draw uses the Constants size.
     */
    int screenH = Constants.CANVAS_HEIGHT, screenW = Constants.CANVAS_WIDTH, Disclaimerj, Disclaimery;
    String DisclaimerText = "This app is for fun and entertainment purpose only. The results are for entertainment purposes only, and as such, they come with no guarantee of accuracy or usability of the information and advice contained within.";
    String[] Disclaimerarray;
    Font DisclaimerFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);
    int SelectedItem = 1;
    int MaxItem = 1;
    int selectedMenuMinValue;
    int selectedMenuMaxValue;
    boolean isAsdOn[] = {true, true};
    /**
     * Scroll offset in pixels subtracted from the text's start y; it grows by 5 per draw and is
     * reset to a negative value to restart the scroll.
     */
    int ReduceHieghtBy = 0;

    public DisclamerScreen(MenuCanvas MC) {
        this.MC = MC;
        selectedMenuMinMaxValue();
    }

    //Set the selectedMenuMinValue and selectedMenuMaxValue value according to ISAsdOn[] Bollean arry.
    //Choose the index according to the ISAsdkOn boolean array
    void selectedMenuMinMaxValue() {

        if (isAsdOn[0]) {
            selectedMenuMinValue = 0;
        } else {
            selectedMenuMinValue = 1;
        }
        if (isAsdOn[1]) {
            selectedMenuMaxValue = MaxItem + 1;
        } else {
            selectedMenuMaxValue = MaxItem;

        }

    }

    void draw(Graphics g) {
        // Read from the canvas on each frame, so the layout follows the canvas's current size.
        screenH = MC.screenH;
        screenW = MC.screenW;
        g.setColor(255, 255, 255);

        // Rewrapping each frame means a width change shows on the next draw.
        Disclaimerarray = HelpScreen.getTextRows(DisclaimerText, DisclaimerFont, screenW);
        if (screenH < 240) {
            //The available height is less than 240 pixels
            Disclaimery = 5 + MenuCanvas.AdsHeightDisplacement - ReduceHieghtBy;
            Disclaimerj = 0;
            g.setFont(DisclaimerFont);
            // The clip runs from 5 pixels below the top band to 5 pixels above the bottom band;
            // with screenH 200 and a 30-pixel band that is y 35 to 165.
            g.setClip(0, (5 + MenuCanvas.AdsHeightDisplacement), (screenW), (screenH - 2 * MenuCanvas.AdsHeightDisplacement - 10));
            while (Disclaimerj < Disclaimerarray.length) {
                // Each row is also pushed down by screenH/16, which is 12 pixels on a 200-pixel
                // screen.
                g.drawString(Disclaimerarray[Disclaimerj], 2, Disclaimery + (screenH / 16), Graphics.TOP | Graphics.LEFT);
                Disclaimery += DisclaimerFont.getHeight();
                Disclaimerj++;
            }
            // Disclaimery now points just past the last row; while the text still reaches into the
            // bottom banner, the next frame draws it 5 pixels higher.
            if (Disclaimery + DisclaimerFont.getHeight() > screenH - MenuCanvas.AdsHeightDisplacement) {
                ReduceHieghtBy += 5;
            }
            if (Disclaimery + DisclaimerFont.getHeight() < screenH - MenuCanvas.AdsHeightDisplacement) {
                // Restart: with screenH 200 and a 30-pixel band the offset becomes -130, so the
                // next start y is 5+30+130 = 165, the bottom of the clip, and the text scrolls in
                // again.
                ReduceHieghtBy = (-screenH) + 2 * (5 + MenuCanvas.AdsHeightDisplacement);
            }

            // Restored to the full screen so the ad bars and back image drawn next are not cut
            // off.
            g.setClip(0, 0, screenW, screenH);
        } else {
            // Requires MenuCanvas.addImg to be set, since its height places the first row.
            Disclaimery = MenuCanvas.addImg.getHeight() + 5;
            Disclaimerj = 0;
            g.setFont(DisclaimerFont);
            while (Disclaimerj < Disclaimerarray.length) {
                g.drawString(Disclaimerarray[Disclaimerj], 2, Disclaimery + (screenH / 16), Graphics.TOP | Graphics.LEFT);
                Disclaimery += DisclaimerFont.getHeight();
                Disclaimerj++;
            }
        }
        drawAdd(g);
        drawBack(g);
    }

//Draw The Top And Bottom Single For The Selected Menu Item
    //sets the color acorrding to that.
    private void drawAdd(Graphics g) {
        try {
            // Both bars are drawn whenever their ad images exist, independent of SelectedItem.
            if (MenuCanvas.addImg != null) {
                g.setColor(246, 234, 46);  //Set Color Here
                g.fillRect(0, MenuCanvas.AdsHeightDisplacement, screenW, 2);  //Draw top line
            }
            if (MenuCanvas.addImg1 != null) {
                g.setColor(246, 234, 46);  //Set Color Here
                g.fillRect(0, screenH - 2 - MenuCanvas.AdsHeightDisplacement, screenW, 2);  //Draw Bottom Line
            }
        } catch (Exception e) {
            System.out.println("Exception drawAdd Disclaimer " + e);
        }
    }

    void drawBack(Graphics g) {
        g.drawImage(LoadingCanvas.back, screenW - LoadingCanvas.back.getWidth(), screenH - LoadingCanvas.back.getHeight(), Graphics.TOP | Graphics.LEFT);
    }

    void loadImage() {
    }

    /** Deals With all the KeyPressed Event of The DisclamerScreen
     * @param keyCode This is key code
     */
    protected void keyPressed(int keyCode) {
        switch (keyCode) {
            case Constants.UP_KEY:{
                HandleUp();
            }
            break;
            case Constants.DOWN_KEY:{
                HandleDown();
            }
            break;
            case Constants.LEFT_SOFT_KEY:{
                HandleLeft();
            }
            break;
            case Constants.RIGHT_SOFT_KEY:{
                HandleRight();
            }
            break;
            case Constants.OK_KEY:{
                HandelOKKey();
            }
            break;
            default:
                break;
        }// end of key
    }//end of keypress

    private void HandleUp() {
    }

    private void HandleDown() {
    }

    private void HandelOKKey() {

        try {
            // OK always opens the bottom ad URL; a failure is only logged.
            MC.AppMidlet.platformRequest(MC.addURL1);
        } catch (Exception ee) {
            System.out.println("Add");
        }

    }

    private void HandleLeft() {
    }

    private void HandleRight() {
        MC.Currentscreen = MC.MScreen;
    }

    protected void pointerPressed(int x, int y) {

        // The back test comes first, so a tap on the back image inside the bottom ad band returns
        // to the menu instead of opening the ad.
        if (x > screenW - LoadingCanvas.back.getWidth() && y > screenH - 50) {  // back button
            MC.Currentscreen = MC.MScreen;
        }
        else if ((x > 0 && x < screenW && y > screenH - MenuCanvas.AdsHeightDisplacement && y < screenH - LoadingCanvas.back.getHeight()) || (x > 0 && x < screenW - LoadingCanvas.back.getWidth() && y > screenH - MenuCanvas.AdsHeightDisplacement && y < screenH)) {
            // ad taping
            keyPressed(Constants.OK_KEY);

        } else if (x > 0 && x < screenW && y > 0 && y < MenuCanvas.addImg.getHeight()) {
            // Taps within the top ad image's height are passed to the canvas to open the top ad.
            MC.openTopURl();
        }

    }
}
