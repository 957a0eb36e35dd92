/*
 * Keeps a single Volley queue per application object and builds it on first use. PinHolder's image
 * loads, and every other caller with the same application, therefore send through one queue, and
 * one event listener on it sees all of that traffic.
 */
package networktools;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * Hands out the app's Volley queue, which sends each request added to it and delivers the answer
 * on the main thread. One queue serves the whole application.
 */
public final class RequestManager {
    private static RequestQueue queue;
    private static Context owner;

    private RequestManager() {
    }

    /**
     * Any context of the same application returns the existing queue. A different application
     * object, which a fresh Robolectric test brings, stops the old queue before a new one replaces
     * it. The method is synchronized so two threads cannot build two queues at once.
     */
    public static synchronized RequestQueue newQueue(Context context) {
        Context application = context.getApplicationContext();
        if (owner != application) {
            if (queue != null) {
                queue.stop();
            }
            queue = Volley.newRequestQueue(application);
            owner = application;
        }
        return queue;
    }
}
