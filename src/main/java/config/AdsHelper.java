/*
 * Starts the ad network named by AppConfig.adNetwork, loads one interstitial into a shared static
 * field, and adds banners to a layout that the caller gives.
 */
package config;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import adnetwork.AdNetwork;

/**
 * The ads around the grid, and where the remote settings document lives.
 */
public class AdsHelper {
    /** The settings document that MainActivity reads when AppConfig.onlineConfig is "1". */
    public static String configUrl = "https://example.com/wallpaper/config.json";
    /** Loaded by loadAds and kept ready. */
    public static AdNetwork.Interstitial interstitial;

    public static void initAds(Activity activity) {
        AdNetwork.initialize(activity, AppConfig.adNetwork);
    }

    public static void loadAds(Activity activity) {
        interstitial = AdNetwork.loadInterstitial(activity);
    }

    public static void showBanner(Activity activity, RelativeLayout layout) {
        // Each call adds one more banner as a child of the layout. The banner spans the layout's
        // width and takes the height its view asks for.
        layout.addView(AdNetwork.banner(activity), new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
