/*
 * Timer tick for WrapperAd: it advances the loading sprite, shifts the text left by a twelfth of
 * the screen width, ends the wait after 30 ticks the same way an ad error does, and repaints.
 */
package telnerex;

import java.util.TimerTask;

class WrapperAnimation extends TimerTask {

    WrapperAd lc;

    public WrapperAnimation(WrapperAd lc) {
        this.lc = lc;
    }

    public void run() {

        lc.spriteLoading.nextFrame();
        lc.count++;
        lc.moveX = lc.moveX -  lc.ScreenW/12;
        // give up waiting for the ad after 30 ticks
        if (lc.count >= 30) {
            if (lc.isOnStart) {
                lc.aMidlet.startMainApp();

            } else {
                lc.aMidlet.midpStop();
            }
            lc.endTimer();

        }
        lc.repaint();
        lc.serviceRepaints();
    }
}
