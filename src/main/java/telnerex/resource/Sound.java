/*
 * Wraps one MMAPI player for a single sound clip, created, realized and prefetched at construction
 * only when the sound setting string is "true". play and stop act only on BG_SOUND, and only when
 * that setting is "true" and the player exists; other ids such as MENU_SOUND do nothing. If
 * loading failed, the null player makes both calls no-ops.
 */
package telnerex.resource;

import telnerex.Midlet;

import java.io.IOException;
import java.io.InputStream;

import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;

public class Sound  {

    public static final int BG_SOUND = 1;
    public static final int MENU_SOUND = 2;
    
    private javax.microedition.media.Player gameBGSound;

    public Sound() {
        // Checked only here, so turning sound on after construction leaves no player to use.
        if (Midlet.isSoundOn.equals("true")) {
            loadSound();
        }
    }
    /*
     * Int for which sound to play 
     * This sound is to be play. 
     */
    public void play(int play) {
        if (Midlet.isSoundOn.equals("true") && gameBGSound != null) {
            switch (play) {
                case BG_SOUND:
                    playMusic();
                    break;
            }
        }
    }

    public void stop(int stop) {
        if (Midlet.isSoundOn.equals("true") && gameBGSound != null) {
            switch (stop) {
                case BG_SOUND:
                    stopMusic();
                    break;
            }
        }
    }

    private void loadSound() {
        try {
            InputStream is = this.getClass().getResourceAsStream("/res/sound/gun.wav");
            // If the stream or player cannot be created, gameBGSound stays null.
            gameBGSound = Manager.createPlayer(is, "audio/wav");
        } catch (IOException ex) {
            ex.printStackTrace();
        } catch (MediaException ex) {
            ex.printStackTrace();
        }
        if (gameBGSound == null) {
            return;
        }
        try {
            // Realizing and then prefetching up front acquires the media resources so that a later
            // start has less delay.
            gameBGSound.realize();
        } catch (MediaException ex) {
            ex.printStackTrace();
        }
        try {
            gameBGSound.prefetch();
        } catch (MediaException ex) {
            ex.printStackTrace();
        }
    }

    private void playMusic() {
        try {
            gameBGSound.start();
        } catch (MediaException ex) {
            ex.printStackTrace();
        }
    }

    private void stopMusic() {
        try {
            // An MMAPI stop pauses at the current media time, so the next start resumes from there
            // rather than from the beginning.
            gameBGSound.stop();
        } catch (MediaException ex) {
            ex.printStackTrace();
        }
    }
}
