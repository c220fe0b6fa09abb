/*
 * Wraps one bullet image scaled to the screen; load then createSprite build a single-frame sprite
 * that its owner moves, shows and draws.
 */
package telnerex.resource;

import telnerex.LoadingCanvas;
import telnerex.MyGameCanvas;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class Bullet {

    private MyGameCanvas GC;
    private Image mImg;
    private Sprite mSprite;

    public Bullet(MyGameCanvas GC) {
        this.GC = GC;

    }

    public void load() {
        try {
            // On a 240-wide screen the width product is just under 5 and truncates to 4; the
            // height is 0.03125 of the screen, 10 pixels on 320.
            int X = (int) (GC.ScreenW * 0.04166666666666666 / 2);
            int Y = (int) (GC.ScreenH * 0.03125);

            mImg = LoadingCanvas.scaleImage(Image.createImage("/res/items/bullet/bullet.png"), X, Y);
        } catch (Exception e) {
            System.out.println("Exception in loading Balloon" + e);
        }
    }

    public void createSprite() {
        mSprite = new Sprite(mImg, mImg.getWidth(), mImg.getHeight());
    }

    public Sprite getSprite() {
        return mSprite;
    }

    public void draw(Graphics g) {
        mSprite.paint(g);
    }
}
