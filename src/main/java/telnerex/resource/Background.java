/*
 * Holds one full-screen backdrop, read from a numbered resource, scaled to the canvas size and
 * drawn at the top-left corner.
 */
package telnerex.resource;

import telnerex.LoadingCanvas;
import telnerex.MyGameCanvas;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Background {

    private MyGameCanvas GC;
    private Image BG1;

    public Background(MyGameCanvas canvas) {
        GC = canvas;
    }

    public void load(int no) {
        try {
            // Only the first load reads an image; a later call with another number keeps the first
            // backdrop.
            if (BG1 == null) {
                BG1 = LoadingCanvas.scaleImage(Image.createImage("/res/items/backgrounds/" + no + ".png"), GC.ScreenW, GC.ScreenH);
            }
        } catch (Exception e) {
            System.out.println("Exception in loading Background " + e);
        }
    }

    public void draw(Graphics g) {
        g.drawImage(BG1, 0, 0, 0);
    }
}
