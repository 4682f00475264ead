/*
 * Shows or hides a floating ad according to a scroll state, keeping a visible flag so that hideAd
 * runs only after a show.
 */
package app.home.floatad;

import com.dalretec.rabbitapp.module.home.floatad.FloatAdView;

public class FloatAdController {

    public FloatAdView floatAdView;
    public boolean visible = false;

    public FloatAdController(FloatAdView floatAdView) {
        this.floatAdView = floatAdView;
    }

    // state 0 shows the ad, any other state hides it once
    public void updateVisibility(int scrollState) {
        if (scrollState == 0) {
            floatAdView.showAd();
            visible = true;
        } else {
            // Without this check hideAd would run on every non-zero state, even when the ad is
            // already hidden.
            if (visible) {
                floatAdView.hideAd();
                visible = false;
            }
        }
    }
}
