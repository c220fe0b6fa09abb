/*
 * Loads the car image scaled to the screen and builds a sprite from it for the canvas to position
 * and draw; load must come before createSprite.
 */
package telnerex.resource;

import telnerex.LoadingCanvas;
import telnerex.MyGameCanvas;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class Car {

    MyGameCanvas GC;
    Image mCarImg;
    Sprite mCarSprite;

    public Car(MyGameCanvas canvas) {
        GC = canvas;
    }

    public void load() {
        int TempCarX, TempCarY;
        try {
            TempCarX = ((int) (GC.ScreenW * 0.83333333333333337));  // 200/240
            // Height is 0.234375 of the screen, 75 pixels on a 320-high screen.
            TempCarY = ((int) (GC.ScreenH * 0.234375));

            // Any earlier image is dropped first, so each load rescales from the resource.
            if (mCarImg != null) {
                mCarImg = null;
            }
            if (mCarImg == null) {
                mCarImg = LoadingCanvas.scaleImage(Image.createImage("/res/items/backgrounds/car.png"), TempCarX, TempCarY);
            }

        } catch (Exception e) {
            System.out.println("Exception in loading Background " + e);
        }
    }

    public void createSprite() {
        // Image.createImage on the scaled image gives the sprite an immutable image.
        mCarSprite = new Sprite(Image.createImage(mCarImg));
    }

    public Sprite getSprite() {
        return mCarSprite;
    }

    public void draw(Graphics g) {
        mCarSprite.paint(g);
    }
}
