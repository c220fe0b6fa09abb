/*
 * Loads and wraps blood images for the game canvas: variant 1 is one full-screen image and variant
 * 2 is a three-frame strip. load must run before createSprite with the same number, because the
 * sprite is cut from the image load leaves.
 */
package telnerex.resource;

import telnerex.LoadingCanvas;
import telnerex.MyGameCanvas;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class Blood {

    MyGameCanvas GC;
    Image mBlastImage;
    Sprite mBlastSprite;

    public Blood(MyGameCanvas GC) {
        this.GC = GC;
    }

    public void load(int no) {
        int TempBlastX = 0;
        int TempBlastY = 0;
        try {
            if (no == 1) {
                TempBlastX = GC.ScreenW;
                TempBlastY = GC.ScreenH;
            } else if (no == 2) {
                // Each of the three frames is 0.1875 of the screen width, 45 pixels on 240, so the
                // strip is 135 wide; its height is 55 on a 320-high screen.
                TempBlastX = 3 * (int) (GC.ScreenW * 0.1875);
                TempBlastY = (int) (GC.ScreenH * 0.171875);
            }
            mBlastImage = LoadingCanvas.scaleImage(Image.createImage("/res/items/blood/" + no + ".png"), TempBlastX, TempBlastY);
        } catch (Exception e) {
            System.out.println("Exception in loading Blast " + e);
        }
    }

    public void createSprite(int no) {
        if (no == 1) {
            mBlastSprite = new Sprite(mBlastImage);
        } else if (no == 2) {
            mBlastSprite = new Sprite(mBlastImage, mBlastImage.getWidth() / 3, mBlastImage.getHeight());
        }
    }

    public Sprite getSprite() {
        return mBlastSprite;
    }

    public void draw(Graphics g) {
        mBlastSprite.paint(g);
    }
}
