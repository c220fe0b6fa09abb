/*
 * Holds the game-over picture, scaled to 0.8375 by 0.225 of the screen (201 by 72 on 240 by 320),
 * for the canvas to fetch through getImage after load.
 */
package telnerex.resource;

import telnerex.LoadingCanvas;
import telnerex.MyGameCanvas;

import javax.microedition.lcdui.Image;

public class GameOver {

    MyGameCanvas GC;
    Image mGameOverImage;

    public GameOver(MyGameCanvas GC) {
        this.GC = GC;
    }

    public void load() {
        try {
            int TempGameOverX = (int) (GC.ScreenW * 0.8375);
            int TempGameOverY = (int) (GC.ScreenH * 0.225);
            mGameOverImage = LoadingCanvas.scaleImage(Image.createImage("/res/items/score/gameover.png"), TempGameOverX, TempGameOverY);
        } catch (Exception e) {
            System.out.println("Exception loading Bomb " + e);
        }
    }

    public Image getImage() {
        return mGameOverImage;
    }
}
