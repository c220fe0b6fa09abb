/*
 * Timer task that repaints its LoadingCanvas on each tick through mypaint.
 */
package telnerex;

import java.util.TimerTask;

class LoadingAnimation extends TimerTask {
	LoadingCanvas lc;

	public LoadingAnimation(LoadingCanvas l) {
		lc = l;
	}

	public void run() {
		lc.mypaint();
	}
}
