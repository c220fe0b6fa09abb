/*
 * Drives the menu's ad handling on one emulated MIDlet run, in name order: test a fetches with no
 * ad system properties set, test b sets ads.image and ads.url and fetches again, and test c uses
 * the full-screen ad that then turns up. Each test depends on the state the one before left
 * behind.
 */
package telnerex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/** The ad jobs through the ad service stand-in: first none served, then one; in name order. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class AdsTest {

    /**
     * The address the served banners must carry and that choosing them must ask the platform to
     * open.
     */
    static final String AD_URL = "http://ads.example/offer";
    static Midlet midlet;
    static MenuCanvas mc;

    @BeforeClass
    public static void startMidlet() throws Exception {
        midlet = Emulator.start();
        mc = Emulator.toMenu(midlet);
    }

    static void press(int key) throws Exception {
        Emulator.run(midlet, () -> mc.keyPressed(key));
    }

    /** Chooses menu row item and checks that the full-screen ad comes before its screen. */
    static void choose(int item) throws Exception {
        MenuCanvas.selectedMenu = item;
        // After setting the row, OK must bring up the full-screen ad before the chosen screen.
        press(Constants.OK_KEY);
        assertEquals(mc.FScreen, mc.Currentscreen);
    }

    @Test
    public void a_withoutAnAdTheHouseBannerStaysAndNoFullScreenAd() throws Exception {
        mc.getAd();
        // Gives the fetch half a second; with no ad served both banners keep the built-in image
        // tempImg.
        Thread.sleep(500);
        assertSame(mc.tempImg, MenuCanvas.addImg);
        assertSame(mc.tempImg, MenuCanvas.addImg1);
        assertNull(FullScreenAd.addImg);
        MenuCanvas.selectedMenu = 3;
        press(Constants.OK_KEY);
        // With no full-screen ad, the Help row opens its screen at once; the right soft key
        // returns to the menu for the next test.
        assertEquals(mc.HScreen, mc.Currentscreen);
        press(Constants.RIGHT_SOFT_KEY);
    }

    @Test
    public void b_servedBannerOpensItsUrlFromTopAndBottomRows() throws Exception {
        // The ads.image property takes a file path, so the bundled logo is copied into a temporary
        // file.
        File image = File.createTempFile("banner", ".png");
        image.deleteOnExit();
        try (InputStream art = AdsTest.class.getResourceAsStream("/res/logo.png")) {
            Files.copy(art, image.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        System.setProperty("ads.image", image.getPath());
        System.setProperty("ads.url", AD_URL);
        mc.getAd();
        Emulator.waitFor(() -> MenuCanvas.addImg != mc.tempImg && MenuCanvas.addImg1 != mc.tempImg);
        assertEquals(AD_URL, MenuCanvas.addURL);
        assertEquals(AD_URL, MenuCanvas.addURL1);

        MenuCanvas.selectedMenu = 0;
        // Rows 0 and 6 are the top and bottom banner rows; waitForRequest clears the messages, so
        // the second wait needs a new request.
        press(Constants.OK_KEY);
        Emulator.waitForRequest(AD_URL);
        MenuCanvas.selectedMenu = 6;
        press(Constants.OK_KEY);
        Emulator.waitForRequest(AD_URL);
    }

    @Test
    public void c_fullScreenAdComesBeforeEachScreenAndCloses() throws Exception {
        Emulator.waitFor(() -> FullScreenAd.addImg != null);
        assertNotSame(mc.tempImg, FullScreenAd.addImg);

        choose(3);
        // Taps at x 1, the close picture's height above the bottom edge, which closes the ad and
        // shows Help.
        int closeX = 1;
        int closeY = mc.screenH - FullScreenAd.close.getHeight();
        Emulator.run(midlet, () -> mc.pointerPressed(closeX, closeY));
        assertEquals(mc.HScreen, mc.Currentscreen);
        press(Constants.RIGHT_SOFT_KEY);

        choose(2);
        // Here keys get past the ad: DOWN and then OK land on the disclaimer screen.
        press(Constants.DOWN_KEY);
        press(Constants.OK_KEY);
        assertEquals(mc.DScreen, mc.Currentscreen);
        press(Constants.RIGHT_SOFT_KEY);

        choose(4);
        // OK on the ad shown before About opens the ad address, and About still follows.
        press(Constants.OK_KEY);
        Emulator.waitForRequest(AD_URL);
        assertEquals(mc.AScreen, mc.Currentscreen);
    }
}
