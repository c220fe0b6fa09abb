/*
 * Plays the game screen on one emulated MIDlet run, in name order, so each test continues where
 * the last stopped: a to d play level 1 until a game over, e plays a fresh level 1 to completion
 * and opens level 2, f to h use level 2, and i checks the sound alone. Enemies are moved by hand
 * to force hits.
 */
package telnerex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.game.Sprite;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import com.nokia.example.utils.RecordStoreUtils;

import telnerex.resource.Sound;

/** The game screen, reached from the level screen as a player does; one MIDlet run, in name order. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class GameTest {

    static Midlet midlet;
    static MenuCanvas mc;
    /**
     * The MIDlet's single game canvas, rebuilt by setInitials for each level.
     */
    static MyGameCanvas gc;

    @BeforeClass
    public static void startMidlet() throws Exception {
        midlet = Emulator.start();
        mc = Emulator.toMenu(midlet);
        gc = midlet.GC;
    }

    static void press(int key) throws Exception {
        Emulator.run(midlet, () -> gc.keyPressed(key));
    }

    /** From the main menu or the level screen: Start, then level number levelNo. */
    static void startLevel(int levelNo) throws Exception {
        // From the main menu, row 1 leads to the level screen, where row n starts level n.
        if (mc.Currentscreen == mc.MScreen) {
            MenuCanvas.selectedMenu = 1;
            Emulator.run(midlet, () -> mc.keyPressed(Constants.OK_KEY));
        }
        MenuCanvas.selectedMenu = levelNo;
        Emulator.run(midlet, () -> mc.keyPressed(Constants.OK_KEY));
        Emulator.waitFor(() -> Emulator.current(midlet) == gc);
    }

    /** Puts enemy 0 in the player's line of fire and shoots it. */
    static void shootEnemy() throws Exception {
        // Waits for a live, visible enemy, since a dying one would not score.
        Emulator.waitFor(() -> gc.enemies[0].getSprite().isVisible() && gc.deadTicks[0] == 0);
        Sprite man = gc.player.getSprite();
        // Puts the enemy above the player at a fifth of the screen's height, in the bullet's path,
        // before OK fires.
        gc.enemies[0].getSprite().setPosition(man.getX(), gc.ScreenH / 5);
        press(Constants.OK_KEY);
    }

    @Test
    public void a_levelOneOpensReadyAndOkStartsPlay() throws Exception {
        startLevel(1);
        assertTrue(gc.isReady);
        assertEquals(1, gc.enemies.length);
        press(Constants.OK_KEY);
        int tick = gc.tick;
        // Three more ticks show that the timer is running.
        Emulator.waitFor(() -> gc.tick > tick + 2);
        assertTrue(!gc.isReady);
    }

    @Test
    public void b_walkKeysMoveThePlayerUntilReleased() throws Exception {
        Sprite man = gc.player.getSprite();
        int x = man.getX();
        press(Constants.LEFT_KEY);
        Emulator.waitFor(() -> man.getX() < x);
        Emulator.run(midlet, () -> gc.keyReleased(Constants.LEFT_KEY));
        assertTrue(!MyGameCanvas.leftB);
        // The first pause lets a tick already under way finish; the position must then hold over
        // 300 ms, several 80 ms ticks.
        Thread.sleep(200);
        int stopped = man.getX();
        Thread.sleep(300);
        assertEquals(stopped, man.getX());
    }

    @Test
    public void c_bulletOnEnemyScoresAndKillsIt() throws Exception {
        shootEnemy();
        // Traces the whole death cycle: the score rises, the counter runs, the enemy vanishes
        // after its death frames and comes back with its counter at 0.
        Emulator.waitFor(() -> gc.score == 1);
        assertTrue(gc.deadTicks[0] > 0);
        Emulator.waitFor(() -> !gc.enemies[0].getSprite().isVisible());
        Emulator.waitFor(() -> gc.enemies[0].getSprite().isVisible());
        assertEquals(0, gc.deadTicks[0]);
    }

    @Test
    public void d_enemyBulletOnPlayerEndsGameAndOkCountsAUse() throws Exception {
        Emulator.waitFor(() -> gc.enemies[0].getSprite().isVisible());
        Sprite man = gc.player.getSprite();
        Sprite enemy = gc.enemies[0].getSprite();
        // Places the enemy just above the car at the player's x, so its bullet reaches the player.
        enemy.setPosition(man.getX(), gc.carY - enemy.getHeight());
        Emulator.waitFor(() -> gc.isGameOver);
        // The game over stops the timer but keeps the game canvas on show with its overlay.
        assertNull(gc.GameTimer);
        assertEquals(gc, Emulator.current(midlet));

        press(Constants.OK_KEY);
        Emulator.waitFor(() -> Emulator.current(midlet) == mc);
        assertEquals(mc.LScreen, mc.Currentscreen);
        // OK in the game-over state counts one use for the rate-me prompt, kept in the first byte
        // of the CK_Rating record.
        assertEquals(1, RecordStoreUtils.load("CK_Rating")[0]);
    }

    @Test
    public void e_tenKillsUnlockLevelTwo() throws Exception {
        startLevel(1);
        press(Constants.OK_KEY);
        // Nine kills preset, so a single hit reaches the ten that complete the level.
        gc.score = MyGameCanvas.KILLS_PER_LEVEL - 1;
        shootEnemy();
        Emulator.waitFor(() -> Emulator.current(midlet) == mc);
        assertEquals(mc.LScreen, mc.Currentscreen);
        // Level 2 is now stored, so the first lock (level 2) is open and the second (level 3)
        // stays shut.
        assertEquals("2", rms_counter.Get("lvl"));
        assertEquals(1, MenuCanvas.mLockS[0].getFrame());
        assertEquals(0, MenuCanvas.mLockS[1].getFrame());

        startLevel(2);
        // Level 2 brings two enemies.
        assertEquals(2, gc.enemies.length);
    }

    @Test
    public void f_pauseStopsTheTicksAndResumeRestartsThem() throws Exception {
        press(Constants.OK_KEY);
        // Pausing sets ScreenNo to 2 and the pause icon to frame 1, and the tick count then stays
        // still for 300 ms.
        press(Constants.LEFT_SOFT_KEY);
        assertEquals(2, Midlet.ScreenNo);
        assertEquals(1, LoadingCanvas.pauseSprite.getFrame());
        int tick = gc.tick;
        Thread.sleep(300);
        assertEquals(tick, gc.tick);

        Sprite pause = LoadingCanvas.pauseSprite;
        // A tap inside the pause icon resumes, setting ScreenNo back to 3 and restarting the
        // ticks.
        Emulator.run(midlet, () -> gc.pointerPressed(pause.getX() + 1, pause.getY() + 1));
        assertEquals(3, Midlet.ScreenNo);
        assertEquals(0, LoadingCanvas.pauseSprite.getFrame());
        Emulator.waitFor(() -> gc.tick > tick);
    }

    @Test
    public void g_soundKeyFlipsTheSoundIcon() throws Exception {
        assertEquals(0, gc.soundIconSprite.getFrame());
        press(Constants.HASH_KEY);
        assertEquals(1, gc.soundIconSprite.getFrame());
        press(Constants.HASH_KEY);
        assertEquals(0, gc.soundIconSprite.getFrame());
    }

    @Test
    public void h_rightSoftKeyLeavesForTheMenu() throws Exception {
        // Leaving for the menu also stops the timer and sets ScreenNo to 1.
        press(Constants.RIGHT_SOFT_KEY);
        Emulator.waitFor(() -> Emulator.current(midlet) == mc);
        assertEquals(mc.MScreen, mc.Currentscreen);
        assertEquals(1, Midlet.ScreenNo);
        assertNull(gc.GameTimer);
    }

    @Test
    public void i_soundOnWithNoPlayerStaysSilent() {
        // With sound switched on and no player made, play and stop must not throw; the flag is set
        // back to keep the other tests silent.
        Midlet.isSoundOn = "true";
        Sound sound = new Sound();
        sound.play(Sound.BG_SOUND);
        sound.stop(Sound.BG_SOUND);
        Midlet.isSoundOn = "false";
    }
}
