/*
 * The game screen. setInitials builds a level: the backdrop, the car, the player at the bottom
 * centre with the car just above it, and as many enemies as the level's number. The level opens in
 * the ready state (the instructions picture) until OK or a tap; then a GameAnimation tick runs
 * AIOfGame and setScore. Enemies run down to the car and shoot; the player walks and fires back.
 * An enemy bullet on the player ends the game; ten kills complete the level and unlock the next.
 */
package telnerex;

import java.util.Random;
import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

import telnerex.resource.Background;
import telnerex.resource.Blood;
import telnerex.resource.Car;
import telnerex.resource.Enemy;
import telnerex.resource.GameOver;
import telnerex.resource.Player;
import telnerex.resource.Sound;

/**
 * Which input is honoured depends on three flags: isReady and isGameOver accept only OK or a tap,
 * isPaused blocks walking and firing, and GameTimer being null means no tick runs.
 */
public class MyGameCanvas extends Canvas {

    /**
     * Compared with score in setScore; score counts kills since setInitials set it to 0, so a
     * level ends on its tenth kill.
     */
    static final int KILLS_PER_LEVEL = 10;
    /**
     * Milliseconds before the first tick and between ticks, so about 12 ticks run each second.
     */
    static final int TICK = 80;
    /** Ticks that a killed enemy stays away, its death frames included. */
    static final int RESPAWN_TICKS = 25;

    /**
     * Read once in the constructor right after full-screen mode is requested; every position on
     * this screen is worked out from them.
     */
    public int ScreenW, ScreenH;
    /**
     * The picture holds two frames side by side: frame 0 lets AIOfGame play the firing sound,
     * frame 1 keeps it silent.
     */
    public Sprite soundIconSprite;
    /**
     * Set by the key and pointer handlers; fireB is a one-shot request that the next AIOfGame tick
     * clears.
     */
    public static boolean leftB, rightB, fireB;
    public static Image imgReady;

    Midlet AppMidlet;
    /**
     * Null whenever no ticks run; startTimer and endTimer keep at most one timer alive, and a game
     * over or a level end leaves it null.
     */
    Timer GameTimer;
    /**
     * Gives each enemy a value from 0 to 4 on every tick.
     */
    Random mRand = new Random();
    Sound sound;
    Background background;
    Car car;
    Player player;
    GameOver gameOver;
    Blood screenBlood;
    Enemy[] enemies;
    Blood[] enemyBlood;
    /** Ticks since enemy j was killed; 0 while it is alive. */
    int[] deadTicks;
    /**
     * levelNo is also the enemy count; tick counts AIOfGame calls; carY is the car's top edge,
     * handed to the enemies' movement.
     */
    int levelNo, score, tick, carY;
    boolean isReady, isPaused, isGameOver;

    public MyGameCanvas(Midlet appMidlet) {
        setFullScreenMode(true);
        AppMidlet = appMidlet;
        ScreenW = getWidth();
        ScreenH = getHeight();
        sound = new Sound();
        try {
            imgReady = LoadingCanvas.scaleImage(Image.createImage("/res/ready.png"), ScreenW, ScreenH);
            // On a 240 by 320 screen the picture is scaled to 2 * 30 = 60 by 30, giving two 30 by
            // 30 frames placed at (210, 290).
            Image soundImg = LoadingCanvas.scaleImage(Image.createImage("/res/sound.png"),
                    2 * (int) (ScreenW * .125), (int) (ScreenH * 0.09375));
            soundIconSprite = new Sprite(soundImg, soundImg.getWidth() / 2, soundImg.getHeight());
            soundIconSprite.setPosition(ScreenW - soundIconSprite.getWidth(), ScreenH - soundIconSprite.getHeight());
        } catch (Exception e) {
            System.out.println("Exception in Game Canvas " + e);
        }
    }

    /** The highest level unlocked so far, as stored under "lvl". */
    static int unlockedLevel() {
        // rms_counter.Get gives an empty string for a missing key, so a fresh store counts as
        // level 1 unlocked.
        String lvl = rms_counter.Get("lvl");
        return (lvl == null || lvl.length() == 0) ? 1 : Integer.parseInt(lvl);
    }

    /** Shows the lock of each level from 2 on as open (frame 1) where that level is unlocked. */
    public static void checkLevel() {
        int unlocked = unlockedLevel();
        for (int i = 0; i < MenuCanvas.mLockS.length; i++) {
            // mLockS[i] is the lock of level i + 2: with "2" stored, mLockS[0] opens and mLockS[1]
            // stays shut.
            MenuCanvas.mLockS[i].setFrame(i + 2 <= unlocked ? 1 : 0);
        }
    }

    /**
     * Stops any running timer first, so no tick runs while the objects are replaced; the level
     * then waits in the ready state until HandelOKKey starts the timer.
     */
    public void setInitials(int levelNo) {
        endTimer();
        this.levelNo = levelNo;
        background = new Background(this);
        background.load(levelNo);
        car = new Car(this);
        car.load();
        car.createSprite();
        player = new Player(this);
        player.load();
        player.createSprite();
        player.reset();
        gameOver = new GameOver(this);
        gameOver.load();
        screenBlood = new Blood(this);
        screenBlood.load(1);
        screenBlood.createSprite(1);

        Sprite man = player.getSprite();
        // The firing sequence doubles as the standing pose, which stopWalking restores.
        man.setFrameSequence(player.getFireSeq());
        man.setPosition((ScreenW - man.getWidth()) / 2, ScreenH - man.getHeight());
        Sprite carSprite = car.getSprite();
        // The car sits directly on the player: with a 320-high screen and a 40-high player at y
        // 280, a 50-high car gets carY 230.
        carY = man.getY() - carSprite.getHeight();
        carSprite.setPosition((ScreenW - carSprite.getWidth()) / 2, carY);

        // Three parallel arrays, one slot per enemy, so level 3 has three enemies, three blood
        // sprites and three death counters.
        enemies = new Enemy[levelNo];
        enemyBlood = new Blood[levelNo];
        deadTicks = new int[levelNo];
        for (int j = 0; j < levelNo; j++) {
            enemies[j] = new Enemy(this);
            enemies[j].load(levelNo);
            enemies[j].enemyBulletLoad();
            enemies[j].reset();
            enemies[j].getSprite().setVisible(false);
            enemyBlood[j] = new Blood(this);
            enemyBlood[j].load(2);
            enemyBlood[j].createSprite(2);
            enemyBlood[j].getSprite().setVisible(false);
        }
        // The flags are static, so input left over from the last level is cleared before the new
        // one starts.
        leftB = rightB = fireB = false;
        score = 0;
        tick = 0;
        isReady = true;
        isPaused = false;
        isGameOver = false;
        LoadingCanvas.pauseSprite.setFrame(0);
    }

    void startTimer() {
        // The null check stops a second timer from doubling the tick rate; it runs first after
        // TICK ms and then every TICK ms.
        if (GameTimer == null) {
            GameTimer = new Timer();
            GameTimer.schedule(new GameAnimation(this), TICK, TICK);
        }
    }

    void endTimer() {
        if (GameTimer != null) {
            // A cancelled java.util.Timer cannot schedule again, so the field is cleared for
            // startTimer to make a new one.
            GameTimer.cancel();
            GameTimer = null;
        }
    }

    /**
     * Runs the steps in a fixed order: the player moves, fires, and its bullet moves and is tested
     * against the enemies before any enemy moves or shoots on this tick.
     */
    public void AIOfGame() {
        tick++;
        player.playerMovement(tick);
        if (fireB) {
            // Clearing the flag means one press gives one activateBullet call, however many
            // presses came in since the last tick.
            fireB = false;
            player.activateBullet();
            if (soundIconSprite.getFrame() == 0) {
                sound.play(Sound.BG_SOUND);
            }
        }
        player.moveBullet();
        player.bulletCollideEnemy(enemies, levelNo);
        for (int j = 0; j < levelNo; j++) {
            Sprite enemy = enemies[j].getSprite();
            // With a four-frame death sequence, counts 1 to 4 show those frames, count 5 hides the
            // enemy and its blood, and at count 26 the enemy counts as alive again, about two
            // seconds after the kill.
            boolean dying = deadTicks[j] > 0;
            if (dying) {
                deadTicks[j]++;
                if (deadTicks[j] > enemies[j].getDiedSeq().length) {
                    enemy.setVisible(false);
                    enemyBlood[j].getSprite().setVisible(false);
                }
                if (deadTicks[j] > RESPAWN_TICKS) {
                    deadTicks[j] = 0;
                    dying = false;
                }
            }
            // The enemy gets the same dying flag that moveRandom gets, including on the tick on
            // which it comes back.
            enemies[j].activate(mRand.nextInt(5), dying);
            enemies[j].moveRandom(carY, sound, dying);
            enemies[j].repeatFrame();
            // The blood advances a frame on every tick, even while it is hidden.
            enemyBlood[j].getSprite().nextFrame();
            // collidesWith with pixelLevel false compares bounding rectangles; the stopped timer
            // also keeps setScore from completing the level after this.
            if (enemies[j].getBullet().getSprite().collidesWith(player.getSprite(), false)) {
                isGameOver = true;
                endTimer();
            }
        }
    }

    /** A hit on a live enemy scores and starts its death frames, with blood at its place. */
    public void checkEnemyLife(int j) {
        // The zero check lets only a live enemy score, so a second hit during its death frames
        // counts nothing.
        if (deadTicks[j] == 0) {
            score++;
            deadTicks[j] = 1;
            Sprite enemy = enemies[j].getSprite();
            enemy.setFrameSequence(enemies[j].getDiedSeq());
            Sprite blood = enemyBlood[j].getSprite();
            blood.setFrame(0);
            // Centres the blood across the enemy at its top: an enemy at x 100 that is 40 wide
            // gets 20-wide blood at x 110.
            blood.setPosition(enemy.getX() + (enemy.getWidth() - blood.getWidth()) / 2, enemy.getY());
            blood.setVisible(true);
        }
    }

    /** Ten kills complete the level: the next one is unlocked and the level screen comes back. */
    public void setScore() {
        // The GameTimer check makes this run only once per level and never after a game over,
        // which has already cleared the timer.
        if (score >= KILLS_PER_LEVEL && GameTimer != null) {
            endTimer();
            // Only raises the stored level: finishing level 1 with "3" stored leaves "3".
            if (levelNo + 1 > unlockedLevel()) {
                rms_counter.Set("lvl", "" + (levelNo + 1));
            }
            checkLevel();
            AppMidlet.StartLevelScreen();
        }
    }

    /**
     * ScreenNo is 2 while paused and 3 while playing; the repaint shows the pause icon's new
     * frame, since the timer is already stopped.
     */
    void pauseGame() {
        endTimer();
        isPaused = true;
        LoadingCanvas.pauseSprite.setFrame(1);
        Midlet.ScreenNo = 2;
        repaint();
    }

    void resumeGame() {
        isPaused = false;
        LoadingCanvas.pauseSprite.setFrame(0);
        Midlet.ScreenNo = 3;
        startTimer();
    }

    void togglePause() {
        if (isPaused) {
            resumeGame();
        } else {
            pauseGame();
        }
    }

    void toggleSound() {
        // Flips between frames 0 and 1, since 1 - 0 = 1 and 1 - 1 = 0.
        soundIconSprite.setFrame(1 - soundIconSprite.getFrame());
        repaint();
    }

    /** OK in the ready state starts play; in the game-over state it goes back to the levels. */
    void HandelOKKey() {
        // In neither state it does nothing; keyPressed and pointerPressed only call it in one of
        // them.
        if (isReady) {
            isReady = false;
            startTimer();
        } else if (isGameOver) {
            AppMidlet.StartLevelScreen();
            AppMidlet.checkRateMe();
        }
    }

    void walk(boolean left) {
        leftB = left;
        // Exactly one direction flag is set, so a new direction press replaces the old one.
        rightB = !left;
        player.getSprite().setFrameSequence(left ? player.getLeftSeq() : player.getRightSeq());
    }

    void stopWalking() {
        leftB = rightB = false;
        player.getSprite().setFrameSequence(player.getFireSeq());
    }

    protected void keyPressed(int keyCode) {
        // Checked in order: the right soft key always leaves, the ready and game-over states take
        // only OK, pause and sound work while paused, and walking and firing work only while
        // playing.
        if (keyCode == Constants.RIGHT_SOFT_KEY) {
            endTimer();
            AppMidlet.StartMenuScreen();
        } else if (isReady || isGameOver) {
            if (keyCode == Constants.OK_KEY) {
                HandelOKKey();
            }
        } else if (keyCode == Constants.LEFT_SOFT_KEY) {
            togglePause();
        } else if (keyCode == Constants.HASH_KEY) {
            toggleSound();
        } else if (!isPaused) {
            switch (keyCode) {
                case Constants.LEFT_KEY:
                case Constants.FOUR_KEY:
                    walk(true);
                    break;
                case Constants.RIGHT_KEY:
                case Constants.SIX_KEY:
                    walk(false);
                    break;
                // OK fires only here; in the ready or game-over state the branch above catches it
                // first.
                case Constants.OK_KEY:
                case Constants.FIVE_KEY:
                    fireB = true;
                    break;
                default:
                    break;
            }
        }
        repaint();
    }

    protected void keyReleased(int keyCode) {
        // player is null until the first setInitials, and a release can come before then.
        if (player != null && (keyCode == Constants.LEFT_KEY || keyCode == Constants.FOUR_KEY
                || keyCode == Constants.RIGHT_KEY || keyCode == Constants.SIX_KEY)) {
            stopWalking();
        }
    }

    static boolean isOn(Sprite s, int x, int y) {
        // The right and bottom edges are left out: a sprite at x 210 and 30 wide covers x 210 to
        // 239.
        return x >= s.getX() && x < s.getX() + s.getWidth() && y >= s.getY() && y < s.getY() + s.getHeight();
    }

    /**
     * Any tap acts as OK in the ready or game-over state; during play the player's column splits
     * the screen: with the player at x 100 and 40 wide, x 99 walks left, x 140 walks right and 100
     * to 139 fires.
     */
    protected void pointerPressed(int x, int y) {
        Sprite man = player.getSprite();
        if (isReady || isGameOver) {
            HandelOKKey();
        } else if (isOn(LoadingCanvas.pauseSprite, x, y)) {
            togglePause();
        } else if (isOn(soundIconSprite, x, y)) {
            toggleSound();
        } else if (isPaused) {
            // Leaves without a repaint, since nothing has changed.
            return;
        } else if (x < man.getX()) {
            walk(true);
        } else if (x >= man.getX() + man.getWidth()) {
            walk(false);
        } else {
            fireB = true;
        }
        repaint();
    }

    protected void pointerReleased(int x, int y) {
        // A tap that fired leaves the pose as it was.
        if (leftB || rightB) {
            stopWalking();
        }
    }

    /** Leaving the screen during play pauses the game. */
    protected void hideNotify() {
        // Only during play: the ready, game-over and paused states have no timer and are left as
        // they are.
        if (GameTimer != null) {
            pauseGame();
        }
    }

    public void paint(Graphics g) {
        // Nothing exists to draw before the first setInitials.
        if (player == null) {
            return;
        }
        // Drawn back to front: backdrop, car, enemies with their bullets and blood, player, then
        // the score, icons and any full-screen picture on top.
        background.draw(g);
        car.draw(g);
        for (int j = 0; j < levelNo; j++) {
            enemies[j].draw(g);
            enemies[j].getBullet().draw(g);
            enemyBlood[j].draw(g);
        }
        player.draw(g);
        g.setColor(255, 255, 255);
        g.drawString("Score: " + score, 2, 2, Graphics.TOP | Graphics.LEFT);
        LoadingCanvas.pauseSprite.paint(g);
        soundIconSprite.paint(g);
        if (isReady) {
            g.drawImage(imgReady, ScreenW / 2, ScreenH / 2, Graphics.HCENTER | Graphics.VCENTER);
        } else if (isGameOver) {
            screenBlood.draw(g);
            g.drawImage(gameOver.getImage(), ScreenW / 2, ScreenH / 2, Graphics.HCENTER | Graphics.VCENTER);
        }
    }
}
