package telnerex;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.app.ui.Message;

/** Starts the MIDlet in MicroEmulator's Headless launcher inside the test JVM, as HOST.md says. */
final class Emulator {

    /** What the emulator reported, platformRequest's URLs among them. */
    static final List<String> messages = new CopyOnWriteArrayList<>();

    private Emulator() {
    }

    static Midlet start() throws Exception {
        Message.addListener((level, title, text, error) -> messages.add(text));
        new Thread(() -> Headless.main(new String[] {"--device", "org/microemu/device/large/device.xml",
                "--rms", "memory", "--appclassloader", "system", "telnerex.Midlet", "--propertiesjad", "telnerex.jad"})).start();
        // the MIDlet's startApp makes its Display; asking for one before that would make a second
        waitFor(() -> MIDletBridge.getCurrentMIDlet() instanceof Midlet
                && MIDletBridge.getMIDletAccess(MIDletBridge.getCurrentMIDlet()).getDisplayAccess() != null);
        return (Midlet) MIDletBridge.getCurrentMIDlet();
    }

    /** Waits out the splash and presses OK on it, as a user does: the main menu comes. */
    static MenuCanvas toMenu(Midlet midlet) throws Exception {
        waitFor(() -> current(midlet) == midlet.lc && midlet.lc.TimerCount > 11);
        run(midlet, () -> midlet.lc.keyPressed(Constants.OK_KEY));
        waitFor(() -> current(midlet) == midlet.MC);
        return midlet.MC;
    }

    static Displayable current(Midlet midlet) {
        return Display.getDisplay(midlet).getCurrent();
    }

    /** Runs a key or pointer action on the display's event thread, where the emulator delivers them. */
    static void run(Midlet midlet, Runnable action) throws Exception {
        CountDownLatch done = new CountDownLatch(1);
        Display.getDisplay(midlet).callSerially(() -> {
            try {
                action.run();
            } finally {
                done.countDown();
            }
        });
        if (!done.await(20, TimeUnit.SECONDS)) {
            throw new AssertionError("event thread did not run the action");
        }
    }

    /** Waits until the emulator reports that the MIDlet asked the platform to open the URL. */
    static void waitForRequest(String url) throws Exception {
        waitFor(() -> messages.stream().anyMatch(text -> text.contains(url)));
        messages.clear();
    }

    /** Polls the condition for up to 20 seconds; fails the test if it never holds. */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            Thread.sleep(50);
        }
    }
}
