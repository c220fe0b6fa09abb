/*
 * Timer task that runs one game step on MyGameCanvas, AIOfGame then setScore, logs any exception,
 * and repaints even when the step fails.
 */
package telnerex;

import java.util.TimerTask;

class GameAnimation extends TimerTask {

    MyGameCanvas gc;

    public GameAnimation(MyGameCanvas GC) {
        gc = GC;

    }

   
    public void run() {

         try
        {
        gc.AIOfGame();

        gc.setScore();
        }catch(Exception e)
        {
            System.out.println("Exception in AI OF GAME "+e);
        }
        gc.repaint();

    }
}
