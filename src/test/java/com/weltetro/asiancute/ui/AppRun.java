/*
 * Starts a PinsApiServer over a data folder and points AppConfig and AdsHelper at it. It counts
 * the requests in flight on the app's shared Volley queue so that settle can wait for whole board
 * chains. The static helpers read the grid by creating and binding holders through its adapter.
 */
package com.weltetro.asiancute.ui;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.RequestQueue;
import com.weltetro.asiancute.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import config.AdsHelper;
import config.AppConfig;
import networktools.RequestManager;
import pinsapi.PinsApiServer;

/**
 * Does the host's part for the tests and the launcher: serves a data folder through the pins API
 * stand-in, points the app at it and runs MainActivity until its requests are answered.
 */
final class AppRun implements AutoCloseable {
    final PinsApiServer server;
    /**
     * Goes up when a request is queued and down when it finishes, so zero means nothing is in
     * flight.
     */
    private final AtomicInteger inFlight = new AtomicInteger();

    AppRun(Path folder) throws IOException {
        server = new PinsApiServer(folder);
        // The settings are static, so every AppRun resets them, and a change made by one test does
        // not reach the next.
        AppConfig.boardsUrl = server.boardsUrl();
        AdsHelper.configUrl = server.configUrl();
        AppConfig.onlineConfig = "1";
        AppConfig.nativeAdsEnabled = "1";
        AppConfig.redirectEnabled = "0";
        // RequestManager hands the same queue to every caller with this application, so the
        // listener sees the app's board requests and image loads too.
        RequestManager.newQueue(RuntimeEnvironment.getApplication()).addRequestEventListener((request, event) -> {
            if (event == RequestQueue.RequestEvent.REQUEST_QUEUED) {
                inFlight.incrementAndGet();
            } else if (event == RequestQueue.RequestEvent.REQUEST_FINISHED) {
                inFlight.decrementAndGet();
            }
        });
    }

    /** The sample's user and its twenty boards, in the order of its settings document. */
    static final String USER = "cutepins";
    static final List<String> BOARDS = Arrays.asList("portraits", "street-style", "cherry-blossom",
            "cafe-days", "school-uniform", "neon-city", "summer-beach", "winter-coats", "kimono",
            "hanbok", "cosplay", "pastel-room", "night-market", "rainy-day", "autumn-leaves",
            "garden-party", "film-camera", "tea-time", "bookshop", "sunset-walk");

    /** The requests of a whole board chain over the sample, as boards() gives them. */
    static List<String> sampleChain() {
        List<String> chain = new ArrayList<>();
        for (String board : BOARDS) {
            chain.add(USER + "/" + board);
        }
        return chain;
    }

    static AppRun sample() throws IOException {
        return new AppRun(Paths.get("stubs/sample"));
    }

    MainActivity launch() {
        // setup runs create, start and resume, and settle then waits for the requests that these
        // start.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        return controller.get();
    }

    /** Runs the main looper until every request sent through the app's queue is answered. */
    void settle() {
        // After 30 seconds the loop gives up without failing, and the test's own assertions report
        // what is missing.
        long deadline = System.currentTimeMillis() + 30_000;
        // A single zero reading can fall between two requests of a chain, since a response handled
        // on the main looper may queue the next board. Five quiet checks in a row, 20 ms apart,
        // are needed before the loop ends.
        for (int quiet = 0; quiet < 5 && System.currentTimeMillis() < deadline; ) {
            shadowOf(getMainLooper()).idle();
            // Any request in flight resets the count of quiet checks to zero.
            quiet = inFlight.get() == 0 ? quiet + 1 : 0;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        // One last idle runs whatever the final response posted.
        shadowOf(getMainLooper()).idle();
    }

    /** The board requests that reached the server, as "{username}/{board}". */
    List<String> boards() {
        List<String> boards = new ArrayList<>();
        // Iterates over a copy of server.requests, so the loop reads one fixed snapshot.
        for (String path : new ArrayList<>(server.requests)) {
            if (path.endsWith("/pins/")) {
                // A request such as ".../boards/cutepins/portraits/pins/" yields
                // "cutepins/portraits". Paths that do not end in "/pins/", such as "/config.json",
                // are skipped.
                boards.add(path.replaceAll(".*/boards/(.*)/pins/", "$1"));
            }
        }
        return boards;
    }

    /** Item i of the grid, bound by the grid's own adapter. */
    static RecyclerView.ViewHolder item(MainActivity activity, int i) {
        RecyclerView grid = activity.findViewById(R.id.recWall);
        RecyclerView.Adapter<?> adapter = grid.getAdapter();
        // Creates a detached holder for position i and binds it through the adapter's public
        // methods. Any position can therefore be read, whether or not RecyclerView has laid it
        // out.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(grid, adapter.getItemViewType(i));
        bind(adapter, holder, i);
        return holder;
    }

    /**
     * The generic helper lets a wildcard adapter bind a holder; the cast is unchecked.
     */
    @SuppressWarnings("unchecked")
    private static <H extends RecyclerView.ViewHolder> void bind(RecyclerView.Adapter<H> adapter,
                                                                RecyclerView.ViewHolder holder, int i) {
        adapter.bindViewHolder((H) holder, i);
    }

    /** The grid's items in order: each pin's name, and "Ad" for an ad. */
    static List<String> grid(MainActivity activity) {
        RecyclerView grid = activity.findViewById(R.id.recWall);
        List<String> items = new ArrayList<>();
        // Returns an empty list while the grid has no adapter yet.
        for (int i = 0; grid.getAdapter() != null && i < grid.getAdapter().getItemCount(); i++) {
            TextView name = item(activity, i).itemView.findViewById(R.id.pinName);
            // Ad views have no pinName, which is how an ad is told apart from a pin.
            items.add(name == null ? "Ad" : name.getText().toString());
        }
        return items;
    }

    /** The view under root that shows text, or null. */
    static View withText(View root, String text) {
        // Searches depth first in child order and returns the first match.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = withText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Override
    public void close() {
        // Only the server is stopped, and the static settings keep their values until the next
        // AppRun.
        server.close();
    }
}
