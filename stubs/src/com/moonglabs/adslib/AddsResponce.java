/*
 * Stand-in for the ad service's listener interface, which WrapperAd, MenuCanvas and FullScreenAd
 * implement. The ad service is not rebuilt here; see GetAddsData.
 */
package src.com.moonglabs.adslib;

import java.util.Vector;

public interface AddsResponce {

    /** An ad: element 0 is its Image, element 1 its click URL. */
    void adsReceived(Vector ad);

    void adsReceivedError(int errorCode);
}
