/*
 * One enemy soldier that runs down toward the car and then shoots. activate places a hidden enemy
 * in one of five columns near the top. On each tick, moveRandom moves it down, and depthView
 * switches to larger running frames at set heights. Once its bottom reaches the car, it stands and
 * fires its own Bullet, which falls until it drops well below the screen. Frames come from a
 * twelve-frame strip: four two-frame run sizes, one stand frame and three death frames.
 */
package telnerex.resource;

import telnerex.LoadingCanvas;
import telnerex.MyGameCanvas;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class Enemy {

    private MyGameCanvas GC;
    private Image mImg;
    private Sprite mSprite;
    private int mMoveY;
    /**
     * Frame groups in the strip: XS, S, M and L running sizes as the enemy comes closer, then
     * standing and dying.
     */
    private int runSeqXS[] = {0, 1};
    private int runSeqS[] = {2, 3};
    private int runSeqM[] = {4, 5};
    private int runSeqL[] = {6, 7};
    private int standSeq[] = {8};
    private int diedSeq[] = {9, 10, 11};
    private Bullet enemyBullet;

    public Enemy(MyGameCanvas GC) {
        this.GC = GC;
        enemyBullet = new Bullet(GC);
        // The step per tick grows on tall screens: 640 high gives 2, and anything up to 320 gives
        // 1.
        if (GC.ScreenH > 320) {
            mMoveY = GC.ScreenH / 320;
        } else {
            mMoveY = 1;
        }
    }

    public void load(int no) {
        int TempX;
        int TempY;
        try {
            // The strip is 12 frames, each a quarter of the screen width (60 on 240); createSprite
            // divides by 12 to recover them.
            TempX = (12 * (int) (GC.ScreenW * 0.25));
            TempY = ((int) (GC.ScreenH * 0.171875));
            if (mImg != null) {
                mImg = null;
            }
            if (mImg == null) {
                mImg = LoadingCanvas.scaleImage(Image.createImage("/res/items/enemy/" + no + ".png"), TempX, TempY);
            }
            createSprite();
        } catch (Exception e) {
            System.out.println("Exception loading Bomb " + e);
        }
    }

    public void enemyBulletLoad() {
        enemyBullet.load();
        enemyBullet.createSprite();
    }

    /**
     * enemyBulletLoad must have run before this and before moveRandom, because both use the
     * bullet's sprite.
     */
    public void reset() {
        enemyBullet.getSprite().setVisible(false);
    }

    public void createSprite() {
        if (mSprite != null) {
            mSprite = null;
        }
        if (mSprite == null) {
            mSprite = new Sprite(mImg, mImg.getWidth() / 12, mImg.getHeight());
        }
    }

    public void activate(int no, boolean diedAni) {
        // Acts only on a hidden enemy; with diedAni set, it repositions without changing frames or
        // making the enemy visible.
        if (!mSprite.isVisible()) {
            if (!diedAni) {
                mSprite.setFrameSequence(runSeqXS);
                mSprite.setVisible(true);
            }
            // Columns take a share of the free width (screen minus frame): 1/2, 3/4, 3/8, 5/8 or
            // 1/4, all at one eleventh of the height. On 240 wide with 60-pixel frames, case 1
            // gives x 135.
            switch (no) {
                case 0:
                    mSprite.setPosition((GC.ScreenW - mSprite.getWidth()) / 2, GC.ScreenH / 11);
                    break;
                case 1:
                    mSprite.setPosition((3 * (GC.ScreenW - mSprite.getWidth()) / 4), GC.ScreenH / 11);
                    break;
                case 2:
                    mSprite.setPosition((3 * (GC.ScreenW - mSprite.getWidth()) / 8), GC.ScreenH / 11);
                    break;
                case 3:
                    mSprite.setPosition((5 * (GC.ScreenW - mSprite.getWidth()) / 8), GC.ScreenH / 11);
                    break;
                case 4:
                    mSprite.setPosition((GC.ScreenW - mSprite.getWidth()) / 4, GC.ScreenH / 11);
                    break;
            }
        }
    }

    public void moveRandom(int carY, Sound sound, boolean diedAni) {
        if (mSprite.isVisible() && !diedAni) {
            // The enemy keeps advancing until its bottom edge reaches carY; from then on it stands
            // and shoots.
            if (mSprite.getY() + mSprite.getHeight() < carY) {
                mSprite.move(0, mMoveY);
                depthView();
            } else {
                mSprite.setFrameSequence(standSeq);
                // One bullet at a time: a new shot starts below the enemy's centre only after the
                // previous one was hidden. The shot sounds only while the sound icon shows frame 0.
                if (!enemyBullet.getSprite().isVisible()) {
                    enemyBullet.getSprite().setVisible(true);
                    enemyBullet.getSprite().setPosition(mSprite.getX() + mSprite.getWidth() / 2, mSprite.getY() + mSprite.getHeight());
                    MyGameCanvas.fireB = false;
                    if (GC.soundIconSprite.getFrame() == 0) {
                        sound.play(Sound.BG_SOUND);
                    }
                } else {
                    // The bullet falls ScreenH/64 per tick, 5 on a 320 screen, and is hidden once
                    // below twice the screen height, which allows the next shot.
                    enemyBullet.getSprite().move(0, GC.ScreenH / 64);
                    if (enemyBullet.getSprite().getY() > GC.ScreenH * 2) {
                        enemyBullet.getSprite().setVisible(false);
                    }
                }
            }
        } else {
            // A hidden or dying enemy also hides its bullet.
            enemyBullet.getSprite().setVisible(false);
        }
    }

    public void depthView() {
        // Each row switches on the one step that reaches it (y from the row to mMoveY below it),
        // and each hit also skips 2*mMoveY further. On a 320 screen with mMoveY 1, the enemy
        // starts at y 29, switches to S at 40 and jumps to 42, then M at 80 and L at 106.
        if (mSprite.getY() >= GC.ScreenH / 8 && mSprite.getY() < GC.ScreenH / 8 + mMoveY) {
            mSprite.setFrameSequence(runSeqS);
            mSprite.move(0, 2 * mMoveY);
        } else if (mSprite.getY() >= GC.ScreenH / 4 && mSprite.getY() < GC.ScreenH / 4 + mMoveY) {
            mSprite.setFrameSequence(runSeqM);
            mSprite.move(0, 2 * mMoveY);
        } else if (mSprite.getY() >= GC.ScreenH / 3 && mSprite.getY() < GC.ScreenH / 3 + mMoveY) {
            mSprite.setFrameSequence(runSeqL);
            mSprite.move(0, 2 * mMoveY);
        }
    }

    /**
     * Steps the current sequence so the run or stand animation cycles while visible.
     */
    public void repeatFrame() {
        if (mSprite.isVisible()) {
            mSprite.nextFrame();
        }
    }

    public Sprite getSprite() {
        return mSprite;
    }

    /**
     * Exposes the three death frames for a caller to apply as the sequence.
     */
    public int[] getDiedSeq() {
        return diedSeq;
    }

    public Bullet getBullet() {
        return enemyBullet;
    }

    public void draw(Graphics g) {
        mSprite.paint(g);
    }
}
