/*
 * Timer tick for WrapperAd: it advances the loading sprite, shifts the text left by a twelfth of
 * the screen width, ends the wait after 30 ticks the same way an ad error does, and repaints.
 */
package telnerex;

import java.util.TimerTask;

class WrapperAnimation extends TimerTask {

    WrapperAd wrapperAd;

    public WrapperAnimation(WrapperAd wrapperAd) {
        this.wrapperAd = wrapperAd;
    }

    public void run() {

        wrapperAd.spriteLoading.nextFrame();
        wrapperAd.count++;
        wrapperAd.moveX = wrapperAd.moveX -  wrapperAd.ScreenW/12;
        // give up waiting for the ad after 30 ticks
        if (wrapperAd.count >= 30) {
            if (wrapperAd.isOnStart) {
                wrapperAd.aMidlet.startMainApp();

            } else {
                wrapperAd.aMidlet.midpStop();
            }
            wrapperAd.endTimer();

        }
        wrapperAd.repaint();
        wrapperAd.serviceRepaints();
    }
}
