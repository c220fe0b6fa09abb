/*
 * Player ship with a fixed pool of two bullets: load scales the ten-frame image strip to the
 * screen, createSprite cuts it into frames, and then each game tick drives playerMovement,
 * activateBullet, moveBullet, bulletCollideEnemy and draw. The bullets are reused rather than
 * created per shot, since visibility marks a slot as in flight or free. load must run before
 * createSprite, and createSprite before any other call, because the rest reads mSprite and the
 * bullet sprites.
 */
package telnerex.resource;

import telnerex.LoadingCanvas;
import telnerex.MyGameCanvas;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class Player {

    private MyGameCanvas GC;
    private Image mImage;
    private Sprite mSprite;
    private int mMaxPlayerBullet = 2;
    private int mBulletNo;
    /**
     * Slots are taken in round-robin order through mBulletNo.
     */
    private Bullet[] playetBullet = new Bullet[mMaxPlayerBullet];
    private int[] fireSeq = {4, 5, 4, 5};
    private int[] leftSeq = {0, 1, 2, 3};
    private int[] rightSeq = {6, 7, 8, 9};

    public Player(MyGameCanvas GC) {
        this.GC = GC;
        for (int i = 0; i < mMaxPlayerBullet; i++) {
            playetBullet[i] = new Bullet(GC);
        }
    }

    public void load() {
        /*
         * The player image strip holds 10 frames; its size is derived
         * from the screen size.
         */
        try {
            // The width is ten frames of a screen-relative frame width, truncated per frame first;
            // for example, ScreenW 100 gives (int) 22.9 = 22, so the strip is 220 wide and each
            // frame exactly 22.
            int playerX = 10 * (int) (GC.ScreenW * 0.22916666666666663);
            int playerY = (int) (GC.ScreenH * 0.250000);

            mImage = LoadingCanvas.scaleImage(Image.createImage("/res/items/player/player.png"), playerX, playerY);

            for (int i = 0; i < mMaxPlayerBullet; i++) {
                playetBullet[i].load();
            }
        } catch (Exception e) {
            // On failure mImage is left unset, and the bullets after the failing one are not
            // loaded.
            System.out.println("Exception in loading Player " + e);
        }
    }

    public void reset() {
        for (int i = 0; i < mMaxPlayerBullet; i++) {
            playetBullet[i].getSprite().setVisible(false);
        }
        mBulletNo = 0;
    }

    public void createSprite() {

        // Dividing by 10 matches the ten frames in the strip, so frame indices 0 to 9 cover
        // leftSeq, fireSeq and rightSeq.
        mSprite = new Sprite(Image.createImage(mImage), mImage.getWidth() / 10, mImage.getHeight());
        for (int i = 0; i < mMaxPlayerBullet; i++) {
            playetBullet[i].createSprite();
        }

    }

    public Sprite getSprite() {
        return mSprite;
    }

    public void activateBullet() {
        // If the next slot is still in flight, nothing is fired and the index does not advance, so
        // at most two bullets are ever on screen.
        if (!playetBullet[mBulletNo].getSprite().isVisible()) {
            playetBullet[mBulletNo].getSprite().setVisible(true);
            // The bullet starts a quarter of the player width in from the left edge and near the
            // top of the player.
            playetBullet[mBulletNo].getSprite().setPosition(mSprite.getX() + mSprite.getWidth() / 4, mSprite.getY() + mSprite.getHeight() / 64);
            mBulletNo++;
            if (mBulletNo >= mMaxPlayerBullet) {
                mBulletNo = 0;
            }
        }
    }

    public void moveBullet() {
        for (int i = 0; i < mMaxPlayerBullet; i++) {
            if (playetBullet[i].getSprite().isVisible()) {
                // Each call moves a bullet up by ScreenH/21 and hides it once above ScreenH/4;
                // with ScreenH 320 that is 15 pixels per step, cut off at y below 80.
                playetBullet[i].getSprite().move(0, -GC.ScreenH / 21);
                if (playetBullet[i].getSprite().getY()
                        < GC.ScreenH / 4) {
                    playetBullet[i].getSprite().setVisible(false);
                }
            }
        }
    }

    public void bulletCollideEnemy(Enemy[] enemy, int maxEnemy) {
        for (int i = 0; i < mMaxPlayerBullet; i++) {
            if (playetBullet[i].getSprite().isVisible()) {
                for (int j = 0; j < maxEnemy; j++) {
                    // Passing false gives a bounding-rectangle test, and because MIDP collisions
                    // ignore invisible sprites, a bullet hidden here cannot hit a second enemy in
                    // the same call.
                    if (playetBullet[i].getSprite().collidesWith(enemy[j].getSprite(), false)) {
                        playetBullet[i].getSprite().setVisible(false);
                        GC.checkEnemyLife(j);
                    }
                }
            }
        }
    }

    // Animation Code for player
    public void playerMovement(int timer) {

        // Movement runs only on even timer values, halving the speed; left is checked before
        // right, so left wins when both flags are set.
        if ((timer) % 2 == 0) {
            if (MyGameCanvas.leftB && mSprite.getX() > 0) {
                mSprite.move(-GC.ScreenW / 40, 0);
                mSprite.nextFrame();
                // getFrame returns the position within the current frame sequence, not the frame
                // number in the image.
                if (mSprite.getFrame() == 4) {
                    MyGameCanvas.leftB = false;
                    mSprite.setFrameSequence(this.fireSeq);
                }
            } else if (MyGameCanvas.rightB && mSprite.getX() + mSprite.getWidth() < GC.ScreenW) {
                mSprite.move(GC.ScreenW / 40, 0);
                mSprite.nextFrame();
                if (mSprite.getFrame() == 4) {
                    MyGameCanvas.rightB = false;
                    mSprite.setFrameSequence(this.fireSeq);
                }
            }
        }
    }

    public int[] getFireSeq() {
        return this.fireSeq;
    }

    public int[] getLeftSeq() {
        return this.leftSeq;
    }

    public int[] getRightSeq() {
        return this.rightSeq;
    }

    // Draws the player's bullets and the player
    public void draw(Graphics g) {
        // Bullets are painted first so the player sprite is drawn over them.
        for (int i = 0; i < mMaxPlayerBullet; i++) {
            playetBullet[i].draw(g);
        }
        mSprite.paint(g);
    }
}
