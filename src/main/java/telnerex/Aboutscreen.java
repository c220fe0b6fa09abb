/*
 * Renders the about page and turns key and touch input on it into selection changes, external link
 * requests or a return to the main menu. SelectedItem is the shared state: 0 is the top ad banner,
 * 1 the privacy-policy link and MaxItem+1 the bottom ad banner. Up and Down cycle it within the
 * bounds set by selectedMenuMinMaxValue, draw uses it to place a highlight bar, and OK opens the
 * matching URL through the midlet's platformRequest. Touches first recompute SelectedItem in
 * calculateSelectionitem and then reuse the OK-key path, so both input styles share one dispatch.
 */
package telnerex;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class Aboutscreen {

    public MenuCanvas MC;
    int screenH = Constants.CANVAS_HEIGHT, screenW = Constants.CANVAS_WIDTH;

    Font Aboutfont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);
    /**
     * Starts on the privacy-policy link (1) and stays within
     * selectedMenuMinValue..selectedMenuMaxValue during key navigation.
     */
    int SelectedItem = 1;
    int MaxItem = 1;
    int selectedMenuMinValue;
    int selectedMenuMaxValue;
    /**
     * Index 0 lets the top ad and index 1 the bottom ad join key navigation; with both true the
     * range is 0..MaxItem+1, which is 0..2.
     */
    boolean isAsdOn[] = {true, true};

    public Aboutscreen(MenuCanvas MC) {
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
            // With MaxItem 1 this gives 2, the same index HandelOKKey and drawAdd treat as the
            // bottom ad.
            selectedMenuMaxValue = MaxItem + 1;
        } else {
            selectedMenuMaxValue = MaxItem;
        }
    }

    void draw(Graphics g) {
        g.setColor(255, 255, 255);
        //About Screen
        {
            g.setFont(Aboutfont);
            // Every row is shifted down by AdsHeightDisplacement to clear the top ad band; later
            // rows step by font height plus 5, so rows 1 and 2 stay empty as a gap.
            g.drawString("Killer War", (screenW / 2), 5 + MenuCanvas.AdsHeightDisplacement, Graphics.HCENTER | Graphics.TOP);

            g.drawString("Version: 1.0.0", (screenW / 2), (5 + (3 * (Aboutfont.getHeight() + 5)) + MenuCanvas.AdsHeightDisplacement), Graphics.HCENTER | Graphics.TOP);
            g.drawString("Developed By:", (screenW / 2), (5 + (4 * (Aboutfont.getHeight() + 5)) + MenuCanvas.AdsHeightDisplacement), Graphics.HCENTER | Graphics.TOP);
            g.drawString("Example Studio", (screenW / 2), (5 + (5 * (Aboutfont.getHeight() + 5)) + MenuCanvas.AdsHeightDisplacement), Graphics.HCENTER | Graphics.TOP);
            drawHyperLink(g);
        }
        drawAdd(g);
        drawBack(g);
    }

    private void drawHyperLink(Graphics g) {
        g.setColor(255, 255, 255);
        // The text top is one font height plus 5 above the bottom ad band, which is exactly the
        // touch band calculateSelectionitem maps to item 1.
        g.drawString("Read Privacy policy", screenW / 2, screenH - (Aboutfont.getHeight() + 5) - MenuCanvas.AdsHeightDisplacement, Graphics.HCENTER | Graphics.TOP);
    }

    //Draw The Top And Bottom Single For The Selected Menu Item
    //sets the color acorrding to that.
    private void drawAdd(Graphics g) {
        try {
            // Only one bar is drawn: along the top ad's lower edge for item 0 or along the bottom
            // ad's upper edge for item 2. The else branch also catches those items when their
            // image is null and underlines the link in the colour drawHyperLink left (white).
            if (MenuCanvas.addImg != null && (SelectedItem == 0)) {
                g.setColor(246, 234, 46);
                g.fillRect(0, MenuCanvas.AdsHeightDisplacement, screenW, 2); //ad1
            } else if (MenuCanvas.addImg1 != null && (SelectedItem == MaxItem + 1)) {
                g.setColor(246, 234, 46);
                g.fillRect(0, screenH - 2 - MenuCanvas.AdsHeightDisplacement, screenW, 2); //ad2
            } else {
                g.fillRect(screenW / 2 - Aboutfont.stringWidth("Read Privacy policy") / 2, screenH - 5 - MenuCanvas.AdsHeightDisplacement, Aboutfont.stringWidth("Read Privacy policy"), 2);
            }
        } catch (Exception e) {
        }
    }

    void drawBack(Graphics g) {
        // Anchored flush in the bottom-right corner; pointerPressed tests the same corner for its
        // back action.
        g.drawImage(LoadingCanvas.back, screenW - LoadingCanvas.back.getWidth(), screenH - LoadingCanvas.back.getHeight(), Graphics.TOP | Graphics.LEFT);
    }

    void loadImage() {
    }

    /** Deals With all the KeyPressed Event of The Aboutscreen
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
        SelectedItem--;
        // Wraps around, so with the default range 0..2, Up from 0 goes to 2.
        if (SelectedItem < selectedMenuMinValue) {
            SelectedItem = selectedMenuMaxValue; //ads
        }
    }

    private void HandleDown() {
        SelectedItem++;
        // Down from 2 wraps to 0.
        if (SelectedItem > selectedMenuMaxValue) {
            SelectedItem = selectedMenuMinValue;
        }
    }

    private void HandelOKKey() {
        // Item 0 opens the top ad URL, 1 the privacy policy and MaxItem+1 the bottom ad URL; a
        // failed request is only logged.
        if (SelectedItem == 0) {
            try {
                MC.AppMidlet.platformRequest(MC.addURL);
            } catch (Exception ee) {
                System.out.println("Add");
            }
        } else if (SelectedItem == 1) {
            try {
                MC.AppMidlet.platformRequest(Constants.HyperLink);
            } catch (Exception ee) {
                System.out.println("Add");
            }
        } else if (SelectedItem == MaxItem + 1) {
            try {
                MC.AppMidlet.platformRequest(MC.addURL1);
            } catch (Exception ee) {
                System.out.println("Add");
            }
        }
    }

    private void HandleLeft() {
    }

    private void HandleRight() {
        // Returns to the main menu screen; the left soft key does nothing here.
        MC.Currentscreen = MC.MScreen;
    }

    void calculateSelectionitem(int x, int y) {
        // Bands are tested top to bottom: the top ad height, then the bottom ad band left of the
        // back image, then the link row just above it. A touch in none of them leaves SelectedItem
        // unchanged.
        if (y < MenuCanvas.AdsHeightDisplacement) {
            SelectedItem = 0;
        } else if (y > screenH - MenuCanvas.AdsHeightDisplacement && x < screenW - LoadingCanvas.back.getWidth()) {
            SelectedItem = 2;
        } else if (y >= (screenH - MenuCanvas.AdsHeightDisplacement) - (Aboutfont.getHeight() + 5) && y < (screenH - MenuCanvas.AdsHeightDisplacement)) {
            SelectedItem = 1;
        }
    }

    protected void pointerPressed(int x, int y) {
        // The selection is updated first so the OK-key dispatch below acts on the touched item.
        calculateSelectionitem(x, y);
        // The back test comes first, so a tap on the back image inside the bottom ad band does not
        // open an ad.
        if (x > screenW - LoadingCanvas.back.getWidth() && y > screenH - 50) {  // back button
            MC.Currentscreen = MC.MScreen;
        }
        else if ((x > 0 && x < screenW && y > screenH - MenuCanvas.AdsHeightDisplacement && y < screenH - LoadingCanvas.back.getHeight()) ||(x > 0 && x < screenW - LoadingCanvas.back.getWidth() && y > screenH - MenuCanvas.AdsHeightDisplacement && y < screenH)
      || (y >= (screenH - MenuCanvas.AdsHeightDisplacement) - (Aboutfont.getHeight() + 5) && y < (screenH - MenuCanvas.AdsHeightDisplacement))) {
            keyPressed(Constants.OK_KEY);
        } else if (x > 0 && x < screenW && y > 0 && y < 50) {
            // The top 50 pixels also send OK, which acts on whatever item calculateSelectionitem
            // left selected, item 0 when the tap falls inside the top ad height.
            keyPressed(Constants.OK_KEY);
        }
    }
}
