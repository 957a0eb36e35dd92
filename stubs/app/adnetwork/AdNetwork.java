/*
 * Stand-in for the ad network's SDK (AdMob or AppLovin), which is not rebuilt here. It sends
 * nothing over the network: every ad it makes is a plain solid box with the word "Ad".
 */
package adnetwork;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public final class AdNetwork {
    private static String network;

    private AdNetwork() {
    }

    /** A full-screen ad, loaded and ready to be shown. */
    public static final class Interstitial {
        private Interstitial() {
        }
    }

    public static void initialize(Context context, String networkName) {
        network = networkName;
    }

    public static Interstitial loadInterstitial(Context context) {
        checkInitialized();
        return new Interstitial();
    }

    public static View banner(Context context) {
        return box(context, 50);
    }

    /** A native ad; the layout word "small" makes a short one, any other a tall one. */
    public static View nativeAd(Context context, String layout) {
        return box(context, "small".equals(layout) ? 100 : 250);
    }

    private static View box(Context context, int heightDp) {
        checkInitialized();
        TextView view = new TextView(context);
        view.setText("Ad");
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.BLACK);
        view.setBackgroundColor(Color.rgb(255, 213, 79));
        view.setMinimumHeight((int) (heightDp * context.getResources().getDisplayMetrics().density));
        return view;
    }

    private static void checkInitialized() {
        if (network == null) {
            throw new IllegalStateException("the ad network is not initialised");
        }
    }
}
