/*
 * Checks the menus, the level screen, the rate-me alert and the text and storage helpers on one
 * emulated MIDlet run, in name order. Test a brings the main menu up, the middle tests start from
 * the screen the one before left, and z, last by name, ends the MIDlet.
 */
package telnerex;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Font;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.MIDletBridge;

import com.nokia.example.utils.RecordStoreUtils;

/** The menus, the rate-me prompt and the rules they rest on; one MIDlet run, in name order. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class MenuTest {

    static Midlet midlet;
    static MenuCanvas mc;

    @BeforeClass
    public static void startMidlet() throws Exception {
        midlet = Emulator.start();
    }

    static void press(int key) throws Exception {
        Emulator.run(midlet, () -> mc.keyPressed(key));
    }

    @Test
    public void a_startWithoutAdGivesWayToSplashThenMenu() throws Exception {
        mc = Emulator.toMenu(midlet);
        assertEquals(mc.MScreen, mc.Currentscreen);
        // With no ad served, the wrapper ad starts no timer.
        assertNull(midlet.wrapperAd.Wrappertimer);
        // the splash's address line, centred on its row: its top is half a cell above
        assertEquals(mc.screenH - midlet.lc.TextBottumMargiin - TextWriter.CELLH / 2, midlet.lc.textWrite.Y);
    }

    @Test
    public void b_menuSelectionWrapsOverTheAdRows() throws Exception {
        // Rows run from 0 to 6: UP from 0 wraps to 6, and DOWN from 6 wraps to 0.
        MenuCanvas.selectedMenu = 1;
        press(Constants.UP_KEY);
        assertEquals(0, MenuCanvas.selectedMenu);
        press(Constants.UP_KEY);
        assertEquals(6, MenuCanvas.selectedMenu);
        press(Constants.DOWN_KEY);
        assertEquals(0, MenuCanvas.selectedMenu);
    }

    @Test
    public void c_disclaimerHelpAndAboutOpenAndReturn() throws Exception {
        // Rows 2 to 4 open Disclaimer, Help and About; each closes with the right soft key or with
        // a tap in the bottom-right corner.
        int[] screens = {mc.DScreen, mc.HScreen, mc.AScreen};
        for (int i = 0; i < screens.length; i++) {
            MenuCanvas.selectedMenu = i + 2;
            press(Constants.OK_KEY);
            assertEquals(screens[i], mc.Currentscreen);
            press(Constants.RIGHT_SOFT_KEY);
            assertEquals(mc.MScreen, mc.Currentscreen);

            MenuCanvas.selectedMenu = i + 2;
            press(Constants.OK_KEY);
            Emulator.run(midlet, () -> mc.pointerPressed(mc.screenW - 1, mc.screenH - 1));
            assertEquals(mc.MScreen, mc.Currentscreen);
        }
    }

    @Test
    public void d_aboutOpensThePrivacyPolicy() throws Exception {
        MenuCanvas.selectedMenu = 4;
        press(Constants.OK_KEY);
        // The second OK, on the About screen, asks the platform to open the privacy link.
        press(Constants.OK_KEY);
        Emulator.waitForRequest(Constants.HyperLink);
        assertEquals(mc.AScreen, mc.Currentscreen);
        press(Constants.RIGHT_SOFT_KEY);
    }

    @Test
    public void e_levelScreenRefusesLockedLevelAndStartsLevelOne() throws Exception {
        MenuCanvas.selectedMenu = 1;
        press(Constants.OK_KEY);
        assertEquals(mc.LScreen, mc.Currentscreen);
        // On a fresh in-memory store only level 1 is unlocked, so level 2 leaves the level screen
        // showing.
        MenuCanvas.selectedMenu = 2;
        press(Constants.OK_KEY);
        assertEquals(mc.LScreen, mc.Currentscreen);
        assertEquals(mc, Emulator.current(midlet));

        // Row 1 on the level screen starts level 1 in the ready state.
        MenuCanvas.selectedMenu = 1;
        press(Constants.OK_KEY);
        Emulator.waitFor(() -> Emulator.current(midlet) == midlet.GC);
        assertEquals(1, midlet.GC.levelNo);
        assertTrue(midlet.GC.isReady);
    }

    @Test
    public void f_thirdUseShowsRateMeAndCancelReturns() throws Exception {
        midlet.StartLevelScreen();
        for (int i = 0; i < 3; i++) {
            // Each call waits for the menu canvas first, since the alert takes its place on the
            // third use.
            Emulator.waitFor(() -> Emulator.current(midlet) == mc);
            midlet.checkRateMe();
        }
        Emulator.waitFor(() -> Emulator.current(midlet) instanceof Alert);
        midlet.commandAction(Midlet.RATEME_CANCEL, Emulator.current(midlet));
        Emulator.waitFor(() -> Emulator.current(midlet) == mc);
        // After the cancel the stored count reads 4, and the level screen is back.
        assertEquals(4, RecordStoreUtils.load("CK_Rating")[0]);
        assertEquals(mc.LScreen, mc.Currentscreen);
    }

    @Test
    public void g_textRowsWrapAtTheWidthAndEndARowAtExclamation() {
        Font font = Font.getDefaultFont();
        // A width that fits exactly "aaa bbb" puts the third word on a new row.
        int twoWords = font.stringWidth("aaa bbb");
        assertArrayEquals(new String[] {"aaa bbb", "ccc"},
                HelpScreen.getTextRows("aaa bbb ccc", font, twoWords));
        // A lone "!" ends a row and is dropped; with width 1000 the rest all fits on one row.
        assertArrayEquals(new String[] {"Help", "aaa bbb"},
                HelpScreen.getTextRows("Help ! aaa bbb", font, 1000));
        assertArrayEquals(new String[] {"aa bb", "c"}, HelpScreen.getTextRows("aa bb ! c", font, 1000));
    }

    @Test
    public void h_rmsCounterGetsSetsAndReplaces() {
        // A missing key gives an empty string, the case unlockedLevel reads as level 1.
        assertEquals("", rms_counter.Get("absent"));
        rms_counter.Set("score", "5");
        assertEquals("5", rms_counter.Get("score"));
        rms_counter.Set("score", "7");
        assertEquals("7", rms_counter.Get("score"));
        rms_counter.Set("other", "1");
        assertEquals("7", rms_counter.Get("score"));
        assertEquals("1", rms_counter.Get("other"));
    }

    static void tap(int y) throws Exception {
        Emulator.run(midlet, () -> mc.pointerPressed(1, y));
    }

    @Test
    public void i_tapsChooseTheRowDrawnUnderThem() throws Exception {
        midlet.StartLevelScreen();
        // Level rows are OneMenuHight apart plus a gap of screenH / 64; this tap hits the last
        // pixel of the fifth row, which selects level 5.
        tap(mc.StartPosYMenuItem + 4 * (mc.OneMenuHight + mc.screenH / 64) + mc.OneMenuHight - 1);
        assertEquals(5, MenuCanvas.selectedMenu);

        midlet.StartMenuScreen();
        // Main-menu rows have no gap between them; a tap one pixel into the fourth row height
        // opens About.
        tap(mc.StartPosYMenuItem + 5 * mc.OneMenuHight + 10);
        assertEquals(1, MenuCanvas.selectedMenu);
        tap(mc.StartPosYMenuItem + 3 * mc.OneMenuHight + 1);
        assertEquals(mc.AScreen, mc.Currentscreen);
        press(Constants.RIGHT_SOFT_KEY);
    }

    @Test
    public void j_pauseAndResumeBringTheLevelScreenBack() throws Exception {
        midlet.StartLevelScreen();
        // Pausing and restarting the MIDlet must bring back the level screen; the empty action
        // waits for any display work queued before it.
        MIDletBridge.getMIDletAccess(midlet).pauseApp();
        MIDletBridge.getMIDletAccess(midlet).startApp();
        Emulator.run(midlet, () -> { });
        assertEquals(mc, Emulator.current(midlet));
        assertEquals(mc.LScreen, mc.Currentscreen);
    }

    @Test
    public void z_exitEndsTheMidlet() throws Exception {
        midlet.StartMenuScreen();
        // Row 5 is Exit; the emulator's current MIDlet then changes.
        MenuCanvas.selectedMenu = 5;
        press(Constants.OK_KEY);
        Emulator.waitFor(() -> MIDletBridge.getCurrentMIDlet() != midlet);
        assertNotSame(midlet, MIDletBridge.getCurrentMIDlet());
    }
}
