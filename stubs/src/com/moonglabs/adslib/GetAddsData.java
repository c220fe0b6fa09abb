/*
 * Stand-in for the ad service's client. It serves the ad set up on this machine: where the system
 * property ads.image names a readable image file, the listener gets that Image and the click URL
 * from the system property ads.url; otherwise it gets adsReceivedError(NO_AD). The properties are
 * read at each call, and nothing goes to the network.
 */
package src.com.moonglabs.adslib;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

public class GetAddsData {

    public static final int NO_AD = 1;

    private final AddsResponce listener;

    public GetAddsData(MIDlet midlet, String appId, int width, int height, AddsResponce listener,
            String appStore, String flag) {
        this.listener = listener;
    }

    /** Answers the listener on a new thread. */
    public void getAdsBannerInThread() {
        new Thread(new Runnable() {
            public void run() {
                Image image = servedImage();
                if (image == null) {
                    listener.adsReceivedError(NO_AD);
                } else {
                    Vector ad = new Vector();
                    ad.addElement(image);
                    ad.addElement(System.getProperty("ads.url", ""));
                    listener.adsReceived(ad);
                }
            }
        }).start();
    }

    private static Image servedImage() {
        String path = System.getProperty("ads.image", "");
        if (path.length() == 0) {
            return null;
        }
        try {
            InputStream in = new FileInputStream(path);
            try {
                return Image.createImage(in);
            } finally {
                in.close();
            }
        } catch (IOException e) {
            return null;
        }
    }
}
