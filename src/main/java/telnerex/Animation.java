/*
 * Timer task that repaints the menu canvas on each tick, fills either empty ad slot with the
 * canvas's placeholder image and a default URL, and asks the canvas for a new ad every 25 ticks.
 */
package telnerex;

import java.util.TimerTask;

class Animation extends TimerTask {

    MenuCanvas mc;
    int adscount = 1;

    public Animation(MenuCanvas MC) {
        mc = MC;
    }

    public void run() {

        mc.mypaint();
        if (MenuCanvas.addImg == null) {
            MenuCanvas.addImg = mc.tempImg;
            MenuCanvas.addURL = "http://www.studio.example/";
        }
        if (MenuCanvas.addImg1 == null) {
            MenuCanvas.addImg1 = mc.tempImg;
            MenuCanvas.addURL1 = "http://www.studio.example/";
        }
        if (adscount % 25 == 0) {
            {
                mc.getAd();
            }
            adscount = 0;
        }
        adscount++;
    }
}
