/*
 * Fetches image pins from twenty named boards and shows them in a two-column grid, with search,
 * favourites, sharing, store links, in-app updates and an exit panel around it. Each board method
 * builds a URL from AppConfig.boardsUrl, the username and one board name. It appends the parsed
 * pins to the shared pins list, rebuilds the adapter and calls the next board method, so the list
 * grows in a fixed order that ends after boardName20. An empty search and the recent item cancel
 * the board requests, replace pins and start over from boardName1, while the favourites item
 * cancels them and shows the stored favourites. onCreate must assign wallRecycler and pins before
 * any board response arrives, and checkForUpdate must have run before the update snackbar or
 * onDestroy touch appUpdateManager.
 */
package com.weltetro.asiancute.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.IntentSender;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import com.github.javiersantos.piracychecker.PiracyChecker;
import com.github.javiersantos.piracychecker.enums.Display;
import com.github.javiersantos.piracychecker.enums.InstallerID;
import com.github.javiersantos.piracychecker.utils.LibraryUtilsKt;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.ActivityResult;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.weltetro.asiancute.R;

import config.AdsHelper;
import config.AppConfig;

import networktools.RequestManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import wallpaper.AdBanner;
import wallpaper.FavoriteAdapter;
import wallpaper.FavoriteStore;
import wallpaper.Pin;
import wallpaper.PinAdapter;

public class MainActivity extends AppCompatActivity {
    public static String selectedBoardId;
    public static String enabledFlag = "1";
    /**
     * Assigned in onCreate; the exit, close, rate and install handlers show or hide it.
     */
    public RelativeLayout exitLayout;
    /**
     * Created anew each time the favourites item is chosen; onOptionsItemSelected uses it only to
     * read the stored favourites into pins.
     */
    FavoriteStore favoriteStore;
    /**
     * The list that every board response appends to. Listeners read this field when their response
     * arrives, not when their request was made, so assigning a new list sends all later appends to
     * that new list. The favourites item points it at the stored favourites instead.
     */
    List<Pin> pins;
    /**
     * Assigned in onCreate before the first load starts. Every board response and the favourites
     * item call setAdapter on it, so it must already be set when a response arrives.
     */
    RecyclerView wallRecycler;
    Boolean loadingFlag = false;
    /**
     * Rebuilt over the whole pins list after each board, so it covers every pin loaded so far. It
     * stays null until the first board response parses, which is why the search handlers test it
     * before filtering.
     */
    PinAdapter wallAdapter;
    /**
     * Set only when requestReviewFlow succeeds, then passed straight to launchReviewFlow.
     */
    ReviewInfo reviewInfo;
    ReviewManager reviewManager;
    /**
     * True for 2000 ms after a first back press. A second press inside that window shows
     * exitLayout instead of repeating the toast.
     */
    boolean backPressedOnce = false;
    /**
     * Built only by the favourites item, over the list FavoriteStore returns.
     */
    private FavoriteAdapter favoriteAdapter;
    /**
     * Created in checkForUpdate and later used by the snackbar action, checkUpdateInstalled and
     * onDestroy, so all of these depend on checkForUpdate having run in onCreate.
     */
    AppUpdateManager appUpdateManager;
    /**
     * Holds the info task from the latest checkForUpdate call; its success listener decides which
     * update path runs.
     */
    Task<AppUpdateInfo> appUpdateTask;
    /**
     * Matches the board chain's requests. Cancelling them before a new list or the favourites
     * ends the running chain, so its later boards add nothing.
     */
    final RequestQueue.RequestFilter boardRequests = new RequestQueue.RequestFilter() {
        @Override
        public boolean apply(Request<?> request) {
            // A prefix test matches every board request, because each URL is boardsUrl followed by
            // username, board name and /pins/. For boardsUrl B, the request B + "u/b/pins/"
            // matches, while the config request to AdsHelper.configUrl matches only if that URL
            // also starts with B.
            return request.getUrl().startsWith(AppConfig.boardsUrl);
        }
    };

    /**
     * Fetches the online config and copies the username and twenty board names from each element
     * of its Wallpaper array into AppConfig, then starts the board chain. onCreate calls it only
     * when onlineConfig is "1"; otherwise the chain starts with the values AppConfig already
     * holds.
     */
    private void loadConfig() {
        StringRequest stringRequest = new StringRequest(Request.Method.GET,
                AdsHelper.configUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // getJSONArray throws if Wallpaper is missing, which lands in the catch below
                    // and starts no load at all.
                    JSONArray jsonArray = jsonObject.getJSONArray("Wallpaper");
                    // Every element overwrites the same AppConfig fields. With a one-element array
                    // the values are set once. With two elements, every request built after the
                    // loop ends reads the second element's values.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject postObject = jsonArray.getJSONObject(i);
                        // The keys are read exactly as spelled; getString throws on any missing
                        // key, so an element without, say, dasboard_name20 stops the loop before
                        // its chain starts.
                        AppConfig.username = postObject.getString("username");
                        AppConfig.boardName1 = postObject.getString("dasboard_name");
                        AppConfig.boardName2 = postObject.getString("dasboard_name2");
                        AppConfig.boardName3 = postObject.getString("dasboard_name3");
                        AppConfig.boardName4 = postObject.getString("dasboard_name4");
                        AppConfig.boardName5 = postObject.getString("dasboard_name5");
                        AppConfig.boardName6 = postObject.getString("dasboard_name6");
                        AppConfig.boardName7 = postObject.getString("dasboard_name7");
                        AppConfig.boardName8 = postObject.getString("dasboard_name8");
                        AppConfig.boardName9 = postObject.getString("dasboard_name9");
                        AppConfig.boardName10 = postObject.getString("dasboard_name10");
                        AppConfig.boardName11 = postObject.getString("dasboard_name11");
                        AppConfig.boardName12 = postObject.getString("dasboard_name12");
                        AppConfig.boardName13 = postObject.getString("dasboard_name13");
                        AppConfig.boardName14 = postObject.getString("dasboard_name14");
                        AppConfig.boardName15 = postObject.getString("dasboard_name15");
                        AppConfig.boardName16 = postObject.getString("dasboard_name16");
                        AppConfig.boardName17 = postObject.getString("dasboard_name17");
                        AppConfig.boardName18 = postObject.getString("dasboard_name18");
                        AppConfig.boardName19 = postObject.getString("dasboard_name19");
                        AppConfig.boardName20 = postObject.getString("dasboard_name20");
                        // Called inside the loop, so each element that parses starts its own
                        // chain. The first URL is built right away from the values just copied;
                        // later links build theirs when their predecessor's response arrives.
                        loadFirstBoardPins();
                    }


                } catch (JSONException e) {
                    // A missing key or malformed body is only printed. Board names assigned before
                    // the failure stay in AppConfig, and no chain starts for the failing element
                    // or any after it.
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Unlike the board requests, a config failure is shown to the user as a short
                // toast with the error text.
                Toast.makeText(MainActivity.this, "Error" + error.toString(), Toast.LENGTH_SHORT).show();
            }
        });
        // Queued with the activity context, while the board requests use the application context.
        RequestManager.newQueue(this).add(stringRequest);
    }

    /**
     * Displays the snackbar notification and call to action.
     * Needed to give user a action to install
     * the newly updated version.
     */

    private void showUpdateSnackbar() {
        // LENGTH_INDEFINITE keeps the prompt on screen until the user acts or dismisses it,
        // because the downloaded flexible update is applied only through completeUpdate. It is
        // anchored to the swipeRefresh view, which must exist in activity_main.
        Snackbar snackbar = Snackbar.make(findViewById(R.id.swipeRefresh), "An update has just been downloaded.", Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction("RESTART", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // completeUpdate uses the manager created in checkForUpdate; it installs the
                // downloaded update and restarts the app.
                appUpdateManager.completeUpdate();
            }
        });
        // Colours the RESTART action with colorPrimary from the app resources.
        snackbar.setActionTextColor(getResources().getColor(R.color.colorPrimary));
        snackbar.show();

    }

    /**
     * If an update is available, startUpdateFlowForResult of appUpdateManager
     * starts the update process.
     */


    private void startUpdate(AppUpdateInfo appUpdateInfo) {
        try {
            // 17326 is the request code that onActivityResult matches. Changing one without the
            // other stops the result toasts from showing.
            appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.FLEXIBLE, MainActivity.this, 17326);
            // Queries the install state once, right after the flow starts. An update that is
            // already downloaded then gets the restart prompt without waiting for
            // installStateListener.
            checkUpdateInstalled();
        } catch (IntentSender.SendIntentException e) {
            // If the flow cannot be started, the exception is only printed and no prompt follows.
            e.printStackTrace();
        }

    }

    /**
     * Shows the restart snackbar if the update has already been downloaded.
     */


    private void checkUpdateInstalled() {
        // A separate info request from the one in checkForUpdate, so it reflects the state at the
        // time of this call.
        appUpdateManager.getAppUpdateInfo()
                .addOnSuccessListener(appUpdateInfo -> {
                    // Only DOWNLOADED leads to the prompt. Pending, downloading or installed
                    // states do nothing here and are left to installStateListener.
                    if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                        showUpdateSnackbar();
                    }
                });
    }

    /**
     * Registered in checkForUpdate and unregistered in onDestroy. It is called on each install
     * state change and reacts only to DOWNLOADED.
     */
    InstallStateUpdatedListener installStateListener = new InstallStateUpdatedListener() {
        @Override
        public void onStateUpdate(InstallState state) {
            if (state.installStatus() == InstallStatus.DOWNLOADED) {
                // Logs under the tag InstallDownloded before showing the restart prompt.
                Log.d("InstallDownloded", "InstallStatus sucsses");
                showUpdateSnackbar();
                // After the update is downloaded, show a notification
                // and request user confirmation to restart the app.
            }
        }
    };

    private void requestReview() {

        // A new ReviewManager on every call; onCreate calls this once per activity creation.
        reviewManager = ReviewManagerFactory.create(this);
        // Asks the Play review API for a ReviewInfo asynchronously; the dialog can appear only
        // after this task completes.
        Task<ReviewInfo> request = reviewManager.requestReviewFlow();
        request.addOnCompleteListener(new OnCompleteListener<ReviewInfo>() {
            @Override
            public void onComplete(@NonNull Task<ReviewInfo> task) {

                // If the request task failed, no dialog is launched; the failure listener further
                // down does nothing either.
                if (task.isSuccessful()) {
                    reviewInfo = task.getResult();
                    // Launches the review dialog over this activity using the ReviewInfo just
                    // stored in the field.
                    Task<Void> flow = reviewManager.launchReviewFlow(MainActivity.this, reviewInfo);
                    flow.addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(@NonNull Exception e) {
                            // There was some problem, continue regardless of the result.
                        }
                    });
                    flow.addOnCompleteListener(new OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(@NonNull Task<Void> task) {
                            // The flow has finished; continue regardless of the result.
                        }
                    });
                }
            }
        });
        // Failures of the request are swallowed; the app carries on without any review prompt.
        request.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
            }
        });
    }

    /**
     * Checks that the platform will allow the specified type of update.
     */

    private void checkForUpdate() {

        // Creates a new manager on every call, and onDestroy unregisters the listener from the one
        // assigned last.
        appUpdateManager = AppUpdateManagerFactory.create(MainActivity.this);

        // Registering here ties installStateListener to this manager until onDestroy removes it.
        appUpdateManager.registerListener(installStateListener);
        // The task is kept in appUpdateTask; the listener below runs when Play reports the current
        // update info.
        appUpdateTask = appUpdateManager.getAppUpdateInfo();

        appUpdateTask.addOnSuccessListener(new OnSuccessListener<AppUpdateInfo>() {
            @Override
            @SuppressLint("WrongConstant")
            public void onSuccess(AppUpdateInfo appUpdateInfo) {

                // Logs the package name, available version code, availability and install status
                // in one line for debugging.
                Log.d("appUpdateInfo :", "packageName :" + appUpdateInfo.packageName()
                        + ", availableVersionCode :" + appUpdateInfo.availableVersionCode()
                        + ", updateAvailability :" + appUpdateInfo.updateAvailability()
                        + ", installStatus :" + appUpdateInfo.installStatus());

                // Both checks are needed: availability alone does not mean a flexible flow is
                // permitted, and startUpdate always asks for FLEXIBLE.
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                        && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                    startUpdate(appUpdateInfo);

                } else if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                    // An update already started by the app is in progress, so only the restart
                    // prompt is shown instead of a new flow.
                    Log.d("Update", "3");
                    showUpdateSnackbar();
                } else {
                    // Any other case ends here, including UPDATE_AVAILABLE when FLEXIBLE is not
                    // allowed. For example, availability UPDATE_AVAILABLE with isUpdateTypeAllowed
                    // false fails the first test and the second, and shows this toast.
                    Toast.makeText(MainActivity.this, "No Update Available", Toast.LENGTH_SHORT).show();

                    Log.d("NoUpdateAvailable", "update is not there ");
                }
            }
        });

    }

    /**
     * Sixth link of the chain: requests boardName6, is reached from loadSixteenthBoardPins, and
     * passes on to loadEighteenthBoardPins.
     */
    public void loadSeventeenthBoardPins() {
        String url = AppConfig.boardsUrl + AppConfig.username + "/" + AppConfig.boardName6 + "/pins/";
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // The response must hold data.pins. A missing data object or pins
                            // array throws into the catch, which ends the chain with nothing added
                            // from this board.
                            JSONObject jsonnew = jsonObject.getJSONObject("data");
                            JSONArray jsonArray = jsonnew.getJSONArray("pins");
                            int length = jsonArray.length();

                            for (int i = 0; i < length; ++i) {
                                JSONObject postObject = jsonArray.getJSONObject(i);

                                int id = postObject.getInt("id");
                                String name = postObject.getString("description");
                                JSONObject jsonObjectImage = postObject.getJSONObject("images");

                                // Only the 564x rendition's url is used. A pin without images.564x
                                // throws, and pins already added from this board stay in the list
                                // but no adapter is rebuilt.
                                JSONObject jsonObject1 = jsonObjectImage.getJSONObject("564x");


                                String imgUrl = jsonObject1.getString("url");
                                // The description is stored lowercased; for example, "Night City"
                                // becomes "night city".
                                Pin pin = new Pin(id, imgUrl, name.toLowerCase());
                                pins.add(pin);
                            }
                            // The new adapter covers every pin loaded so far. After boards of 25,
                            // 0, 30, 10 and 12 pins plus this one with 8, it holds 85.
                            wallAdapter = new PinAdapter(MainActivity.this, pins);
                            wallRecycler.setAdapter(wallAdapter);

                            // Native ads wrap the grid only when nativeAdsEnabled is "1" and
                            // adNetwork is exactly "ADMOB" or "APPLOVIN-M". For any other value
                            // the grid shows wallAdapter directly.
                            if (AppConfig.nativeAdsEnabled.equals("1")) {
                                if (AppConfig.adNetwork.equals("ADMOB") || AppConfig.adNetwork.equals("APPLOVIN-M")) {
                                    AdBanner adBanner = AdBanner.Builder.create("ca-app-pub-0000000000000000/0000000000", wallAdapter, "small").interval(AppConfig.nativeAdInterval).build();
                                    wallRecycler.setAdapter(adBanner);
                                }
                            }
                            wallAdapter.notifyDataSetChanged();
                            // Started only after this board's pins are in the list, so boards are
                            // appended strictly in chain order.
                            loadEighteenthBoardPins();

                        } catch (JSONException ignored) {

                        }

                    }
                }, new Response.ErrorListener() {
            // A network or server error is swallowed: no toast, no retry and no next board, so the
            // chain stops at boardName6.
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {
        };
        RequestManager.newQueue(getApplicationContext()).add(stringRequest);
    }


    public void loadEighteenthBoardPins() {
        // Seventh link: requests boardName7 after loadSeventeenthBoardPins and hands on to
        // loadNineteenthBoardPins.
        String url = AppConfig.boardsUrl + AppConfig.username + "/" + AppConfig.boardName7 + "/pins/";
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // An empty pins array is valid: the loop adds nothing, the adapter is
                            // rebuilt over the unchanged list and the chain still goes on.
                            JSONObject jsonnew = jsonObject.getJSONObject("data");
                            JSONArray jsonArray = jsonnew.getJSONArray("pins");
                            int length = jsonArray.length();

                            for (int i = 0; i < length; ++i) {
                                JSONObject postObject = jsonArray.getJSONObject(i);

                                int id = postObject.getInt("id");
                                // getString("description") throws when the key is absent, so a pin
                                // must have a description to be added at all.
                                String name = postObject.getString("description");
                                JSONObject jsonObjectImage = postObject.getJSONObject("images");

                                JSONObject jsonObject1 = jsonObjectImage.getJSONObject("564x");


                                String imgUrl = jsonObject1.getString("url");
                                Pin pin = new Pin(id, imgUrl, name.toLowerCase());
                                pins.add(pin);
                            }
                            // Replaces the adapter each time rather than updating the old one, so
                            // scroll position and any active filter on the previous wallAdapter
                            // are not carried over.
                            wallAdapter = new PinAdapter(MainActivity.this, pins);
                            wallRecycler.setAdapter(wallAdapter);

                            if (AppConfig.nativeAdsEnabled.equals("1")) {
                                if (AppConfig.adNetwork.equals("ADMOB") || AppConfig.adNetwork.equals("APPLOVIN-M")) {
                                    // The AdBanner wraps the adapter just built, with
                                    // AppConfig.nativeAdInterval passed as its interval, and
                                    // replaces it as the RecyclerView's adapter.
                                    AdBanner adBanner = AdBanner.Builder.create("ca-app-pub-0000000000000000/0000000000", wallAdapter, "small").interval(AppConfig.nativeAdInterval).build();
                                    wallRecycler.setAdapter(adBanner);
                                }
                            }
                            wallAdapter.notifyDataSetChanged();
                            // With this call the eighth board's request is queued; a parse failure
                            // above skips it and the chain ends here.
                            loadNineteenthBoardPins();

                        } catch (JSONException ignored) {

                        }

                    }
                }, new Response.ErrorListener() {
            // Error responses leave the list and adapter as they were after boardName6 and start
            // no further board.
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {
        };
        RequestManager.newQueue(getApplicationContext()).add(stringRequest);
    }


    public void loadNineteenthBoardPins() {
        // Eighth link: requests boardName8 after loadEighteenthBoardPins and leads to
        // loadTwentiethBoardPins.
        String url = AppConfig.boardsUrl + AppConfig.username + "/" + AppConfig.boardName8 + "/pins/";
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        try {
                            // new JSONObject throws if the body is not a JSON object, such as an
                            // HTML error page; that also ends the chain quietly.
                            JSONObject jsonObject = new JSONObject(response);
                            JSONObject jsonnew = jsonObject.getJSONObject("data");
                            JSONArray jsonArray = jsonnew.getJSONArray("pins");
                            int length = jsonArray.length();

                            for (int i = 0; i < length; ++i) {
                                JSONObject postObject = jsonArray.getJSONObject(i);

                                // getInt reads id as an int; a pin without an id throws, and the
                                // pins before it in this board stay in the list.
                                int id = postObject.getInt("id");
                                String name = postObject.getString("description");
                                JSONObject jsonObjectImage = postObject.getJSONObject("images");

                                JSONObject jsonObject1 = jsonObjectImage.getJSONObject("564x");

                                String imgUrl = jsonObject1.getString("url");
                                Pin pin = new Pin(id, imgUrl, name.toLowerCase());
                                pins.add(pin);
                            }
                            // Volley delivers responses on the main thread, which is why the
                            // adapter can be built and set directly inside this listener.
                            wallAdapter = new PinAdapter(MainActivity.this, pins);
                            wallRecycler.setAdapter(wallAdapter);

                            if (AppConfig.nativeAdsEnabled.equals("1")) {
                                if (AppConfig.adNetwork.equals("ADMOB") || AppConfig.adNetwork.equals("APPLOVIN-M")) {
                                    AdBanner adBanner = AdBanner.Builder.create("ca-app-pub-0000000000000000/0000000000", wallAdapter, "small").interval(AppConfig.nativeAdInterval).build();
                                    wallRecycler.setAdapter(adBanner);
                                }
                            }
                            // Notifies the plain adapter even when the AdBanner wrapper is what
                            // the grid shows.
                            wallAdapter.notifyDataSetChanged();
                            // The ninth board follows only when every pin of this board parsed.
                            loadTwentiethBoardPins();

                        } catch (JSONException ignored) {

                        }

                    }
                }, new Response.ErrorListener() {
            // No feedback on failure; boards from boardName9 onward are not requested.
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {
        };
        RequestManager.newQueue(getApplicationContext()).add(stringRequest);
    }


    public void loadTwentiethBoardPins() {
        // Ninth link: requests boardName9 after loadNineteenthBoardPins; its successor is
        // loadSecondBoardPins, which serves boardName10.
        String url = AppConfig.boardsUrl + AppConfig.username + "/" + AppConfig.boardName9 + "/pins/";
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // The same data.pins layout is expected from every board; a board
                            // returning a different layout breaks the chain at this point.
                            JSONObject jsonnew = jsonObject.getJSONObject("data");
                            JSONArray jsonArray = jsonnew.getJSONArray("pins");
                            int length = jsonArray.length();

                            for (int i = 0; i < length; ++i) {
                                JSONObject postObject = jsonArray.getJSONObject(i);

                                int id = postObject.getInt("id");
                                String name = postObject.getString("description");
                                JSONObject jsonObjectImage = postObject.getJSONObject("images");

                                // The image key is the literal 564x; other renditions in images
                                // are ignored.
                                JSONObject jsonObject1 = jsonObjectImage.getJSONObject("564x");


                                String imgUrl = jsonObject1.getString("url");
                                Pin pin = new Pin(id, imgUrl, name.toLowerCase());
                                pins.add(pin);
                            }
                            // The adapter is built over the shared list itself, so it sees every
                            // pin appended by the earlier eight boards.
                            wallAdapter = new PinAdapter(MainActivity.this, pins);
                            wallRecycler.setAdapter(wallAdapter);

                            if (AppConfig.nativeAdsEnabled.equals("1")) {
                                if (AppConfig.adNetwork.equals("ADMOB") || AppConfig.adNetwork.equals("APPLOVIN-M")) {
                                    // A new AdBanner is built on every board, so ad placement is
                                    // recomputed for the whole list each time.
                                    AdBanner adBanner = AdBanner.Builder.create("ca-app-pub-0000000000000000/0000000000", wallAdapter, "small").interval(AppConfig.nativeAdInterval).build();
                                    wallRecycler.setAdapter(adBanner);
                                }
                            }
                            wallAdapter.notifyDataSetChanged();
                            // Moves on to boardName10 through loadSecondBoardPins.
                            loadSecondBoardPins();

                        } catch (JSONException ignored) {

                        }

                    }
                }, new Response.ErrorListener() {
            // A failed request ends the chain with the pins of boardName1 to boardName8.
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {
        };
        RequestManager.newQueue(getApplicationContext()).add(stringRequest);
    }


    public void closedialog(View view) {
        // Hides the exit panel and leaves the activity running with its grid unchanged.
        exitLayout.setVisibility(View.GONE);
    }

    public void exitdialog(View view) {
        // finishAffinity closes this activity and the activities below it in the task with the
        // same affinity; System.exit(0) then ends the process, so nothing after this line runs.
        finishAffinity();
        System.exit(0);
    }

    public void iqInstall(View view) {
        // Opens the store page in any app that handles ACTION_VIEW for this link, then hides the
        // exit panel behind it.
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=com.example.quizgame"));
        startActivity(intent);
        exitLayout.setVisibility(View.GONE);
    }

    // Boards are fetched one after another; each response appends its pins and starts the next board.
    public void loadFirstBoardPins() {
        // Builds boardsUrl + username + "/" + boardName1 + "/pins/"; for username u and board b
        // that is boardsUrl + "u/b/pins/". onCreate, loadConfig, an empty search and the recent
        // item all start the chain here.
        String url = AppConfig.boardsUrl + AppConfig.username + "/" + AppConfig.boardName1 + "/pins/";
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // A body without data.pins throws into the catch, so the grid stays
                            // empty and none of the other nineteen boards is requested.
                            JSONObject jsonnew = jsonObject.getJSONObject("data");
                            JSONArray jsonArray = jsonnew.getJSONArray("pins");
                            int length = jsonArray.length();

                            for (int i = 0; i < length; ++i) {
                                JSONObject postObject = jsonArray.getJSONObject(i);

                                int id = postObject.getInt("id");
                                // Each pin needs id, description and images.564x.url. For example,
                                // id 7, description "Blue Sky" and url u become Pin(7, u, "blue
                                // sky").
                                String name = postObject.getString("description");
                                JSONObject jsonObjectImage = postObject.getJSONObject("images");

                                JSONObject jsonObject1 = jsonObjectImage.getJSONObject("564x");


                                String imgUrl = jsonObject1.getString("url");
                                Pin pin = new Pin(id, imgUrl, name.toLowerCase());
                                // Appends to the field, not to a captured list, so a restart that
                                // replaced pins before this response arrived gets these pins too.
                                pins.add(pin);
                            }

                            // When the list was freshly reset, this first adapter holds only
                            // boardName1's pins; an empty pins array gives an empty grid and the
                            // chain still continues.
                            wallAdapter = new PinAdapter(MainActivity.this, pins);
                            wallRecycler.setAdapter(wallAdapter);

                            // With nativeAdsEnabled "1" and adNetwork "ADMOB" the grid shows the
                            // AdBanner around wallAdapter; with the flag "0" or adNetwork "OTHER"
                            // it shows wallAdapter directly.
                            if (AppConfig.nativeAdsEnabled.equals("1")) {
                                if (AppConfig.adNetwork.equals("ADMOB") || AppConfig.adNetwork.equals("APPLOVIN-M")) {
                                    AdBanner adBanner = AdBanner.Builder.create("ca-app-pub-0000000000000000/0000000000", wallAdapter, "small").interval(AppConfig.nativeAdInterval).build();
                                    wallRecycler.setAdapter(adBanner);
                                }
                                // The notify call sits inside the nativeAdsEnabled check here, so
                                // with ads off the fresh adapter is only attached, which already
                                // makes the grid show its contents.
                                wallAdapter.notifyDataSetChanged();
                            }
                            // The next link is loadTwelfthBoardPins, which requests boardName2.
                            loadTwelfthBoardPins();

                        } catch (JSONException ignored) {

                        }

                    }
                }, new Response.ErrorListener() {
            // A network or server error is swallowed: no toast, no retry and no next board, so the
            // grid stays as it was before this request.
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {
        };
        // Board requests are queued with the application context, so they do not hold on to this
        // activity while in flight.
        RequestManager.newQueue(getApplicationContext()).add(stringRequest);
    }


    public void loadSecondBoardPins() {
        // Tenth link: requests boardName10 after loadTwentiethBoardPins and hands on to
        // loadThirdBoardPins.
        String url = AppConfig.boardsUrl + AppConfig.username + "/" + AppConfig.boardName10 + "/pins/";
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // Everything parsed before a JSONException stays in pins, but nothing
                            // after it runs, so the grid keeps the previous adapter.
                            JSONObject jsonnew = jsonObject.getJSONObject("data");
                            JSONArray jsonArray = jsonnew.getJSONArray("pins");
                            int length = jsonArray.length();

                            for (int i = 0; i < length; ++i) {
                                JSONObject postObject = jsonArray.getJSONObject(i);

                                int id = postObject.getInt("id");
                                String name = postObject.getString("description");
                                JSONObject jsonObjectImage = postObject.getJSONObject("images");

                                JSONObject jsonObject1 = jsonObjectImage.getJSONObject("564x");


                                String imgUrl = jsonObject1.getString("url");
                                // Lowercasing happens once at load time; the filter of wallAdapter
                                // works on these stored names.
                                Pin pin = new Pin(id, imgUrl, name.toLowerCase());
                                pins.add(pin);
                            }
                            // For example, ten boards of 20 pins each give an adapter of 200 items
                            // here, because the list is never cleared during a chain.
                            wallAdapter = new PinAdapter(MainActivity.this, pins);
                            wallRecycler.setAdapter(wallAdapter);

                            if (AppConfig.nativeAdsEnabled.equals("1")) {
                                if (AppConfig.adNetwork.equals("ADMOB") || AppConfig.adNetwork.equals("APPLOVIN-M")) {
                                    // The wrapper is rebuilt around the new wallAdapter; an older
                                    // AdBanner keeps pointing at the adapter it was built with.
                                    AdBanner adBanner = AdBanner.Builder.create("ca-app-pub-0000000000000000/0000000000", wallAdapter, "small").interval(AppConfig.nativeAdInterval).build();
                                    wallRecycler.setAdapter(adBanner);
                                }
                            }
                            wallAdapter.notifyDataSetChanged();
                            // Next comes boardName11 through loadThirdBoardPins.
                            loadThirdBoardPins();

                        } catch (JSONException ignored) {

                        }

                    }
                }, new Response.ErrorListener() {
            // An error ends the chain after boardName9's pins.
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {
        };
        RequestManager.newQueue(getApplicationContext()).add(stringRequest);
    }


    public void loadThirdBoardPins() {
        // Eleventh link: requests boardName11 after loadSecondBoardPins and leads to
        // loadFourthBoardPins.
        String url = AppConfig.boardsUrl + AppConfig.username + "/" + AppConfig.boardName11 + "/pins/";
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            JSONObject jsonnew = jsonObject.getJSONObject("data");
                            // The pins key sits inside data; a top-level pins array is not looked
                            // for.
                            JSONArray jsonArray = jsonnew.getJSONArray("pins");
                            int length = jsonArray.length();

                            for (int i = 0; i < length; ++i) {
                                JSONObject postObject = jsonArray.getJSONObject(i);

                                int id = postObject.getInt("id");
                                String name = postObject.getString("description");
                                JSONObject jsonObjectImage = postObject.getJSONObject("images");

                                JSONObject jsonObject1 = jsonObjectImage.getJSONObject("564x");


                                // Only the url string of the 564x image is kept, together with id
                                // and the lowercased description.
                                String imgUrl = jsonObject1.getString("url");
                                Pin pin = new Pin(id, imgUrl, name.toLowerCase());
                                pins.add(pin);
                            }
                            // The fresh adapter is set before the ad check, so with ads off it is
                            // what the grid shows.
                            wallAdapter = new PinAdapter(MainActivity.this, pins);
                            wallRecycler.setAdapter(wallAdapter);

                            if (AppConfig.nativeAdsEnabled.equals("1")) {
                                if (AppConfig.adNetwork.equals("ADMOB") || AppConfig.adNetwork.equals("APPLOVIN-M")) {
                                    // With ads on, this second setAdapter replaces the plain
                                    // adapter just set, so the grid shows the wrapper.
                                    AdBanner adBanner = AdBanner.Builder.create("ca-app-pub-0000000000000000/0000000000", wallAdapter, "small").interval(AppConfig.nativeAdInterval).build();
                                    wallRecycler.setAdapter(adBanner);
                                }
                            }
                            wallAdapter.notifyDataSetChanged();
                            // Continues to boardName12 via loadFourthBoardPins.
                            loadFourthBoardPins();

                        } catch (JSONException ignored) {

                        }

                    }
                }, new Response.ErrorListener() {
            // Failure is silent and stops the chain at this board.
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {
        };
        RequestManager.newQueue(getApplicationContext()).add(stringRequest);
    }


    public void loadFourthBoardPins() {
        // Twelfth link: requests boardName12 after loadThirdBoardPins and passes on to
        // loadFifthBoardPins.
        String url = AppConfig.boardsUrl + AppConfig.username + "/" + AppConfig.boardName12 + "/pins/";
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // Any board that answers with an error body instead of data.pins ends
                            // the chain here, even if later boards would load fine.
                            JSONObject jsonnew = jsonObject.getJSONObject("data");
                            JSONArray jsonArray = jsonnew.getJSONArray("pins");
                            int length = jsonArray.length();

                            for (int i = 0; i < length; ++i) {
                                JSONObject postObject = jsonArray.getJSONObject(i);

                                int id = postObject.getInt("id");
                                // A pin whose description key is present but empty is added with
                                // an empty name.
                                String name = postObject.getString("description");
                                JSONObject jsonObjectImage = postObject.getJSONObject("images");

                                JSONObject jsonObject1 = jsonObjectImage.getJSONObject("564x");


                                String imgUrl = jsonObject1.getString("url");
                                Pin pin = new Pin(id, imgUrl, name.toLowerCase());
                                pins.add(pin);
                            }
                            // Pins from all earlier boards stay in place and come first, since
                            // each board only appends.
                            wallAdapter = new PinAdapter(MainActivity.this, pins);
                            wallRecycler.setAdapter(wallAdapter);

                            if (AppConfig.nativeAdsEnabled.equals("1")) {
                                if (AppConfig.adNetwork.equals("ADMOB") || AppConfig.adNetwork.equals("APPLOVIN-M")) {
                                    // adNetwork is compared case-sensitively, so "admob" does not
                                    // enable the wrapper.
                                    AdBanner adBanner = AdBanner.Builder.create("ca-app-pub-0000000000000000/0000000000", wallAdapter, "small").interval(AppConfig.nativeAdInterval).build();
                                    wallRecycler.setAdapter(adBanner);
                                }
                            }
                            wallAdapter.notifyDataSetChanged();
                            // Then boardName13 is loaded by loadFifthBoardPins.
                            loadFifthBoardPins();

                        } catch (JSONException ignored) {

                        }

                    }
                }, new Response.ErrorListener() {
            // An error here stops loading at boardName11's pins.
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {
        };
        RequestManager.newQueue(getApplicationContext()).add(stringRequest);
    }


    public void loadFifthBoardPins() {
        // Thirteenth link: requests boardName13 after loadFourthBoardPins and hands on to
        // loadSixthBoardPins.
        String url = AppConfig.boardsUrl + AppConfig.username + "/" + AppConfig.boardName13 + "/pins/";
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // getJSONObject("data") throws if data is missing or not an object,
                            // which skips both the adapter rebuild and the next board.
                            JSONObject jsonnew = jsonObject.getJSONObject("data");
                            JSONArray jsonArray = jsonnew.getJSONArray("pins");
                            int length = jsonArray.length();

                            for (int i = 0; i < length; ++i) {
                                JSONObject postObject = jsonArray.getJSONObject(i);

                                int id = postObject.getInt("id");
                                String name = postObject.getString("description");
                                JSONObject jsonObjectImage = postObject.getJSONObject("images");

                                JSONObject jsonObject1 = jsonObjectImage.getJSONObject("564x");


                                String imgUrl = jsonObject1.getString("url");
                                // The id from the response becomes the pin's id unchanged.
                                Pin pin = new Pin(id, imgUrl, name.toLowerCase());
                                pins.add(pin);
                            }
                            // Each rebuild shows the full list from the top of the chain; for 12
                            // boards of 15 pins the grid has 180 pins once this board adds its
                            // own.
                            wallAdapter = new PinAdapter(MainActivity.this, pins);
                            wallRecycler.setAdapter(wallAdapter);

                            if (AppConfig.nativeAdsEnabled.equals("1")) {
                                if (AppConfig.adNetwork.equals("ADMOB") || AppConfig.adNetwork.equals("APPLOVIN-M")) {
                                    // nativeAdInterval comes from AppConfig, so ads are spaced the
                                    // same way on every board.
                                    AdBanner adBanner = AdBanner.Builder.create("ca-app-pub-0000000000000000/0000000000", wallAdapter, "small").interval(AppConfig.nativeAdInterval).build();
                                    wallRecycler.setAdapter(adBanner);
                                }
                            }
                            wallAdapter.notifyDataSetChanged();
                            // Moves on to boardName14 through loadSixthBoardPins.
                            loadSixthBoardPins();

                        } catch (JSONException ignored) {

                        }

                    }
                }, new Response.ErrorListener() {
            // On error the chain stops here without notice.
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {
        };
        RequestManager.newQueue(getApplicationContext()).add(stringRequest);
    }


    public void loadSixthBoardPins() {
        // Fourteenth link: requests boardName14 after loadFifthBoardPins and leads to
        // loadSeventhBoardPins.
        String url = AppConfig.boardsUrl + AppConfig.username + "/" + AppConfig.boardName14 + "/pins/";
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // Parsing follows the same data.pins layout as every other board.
                            JSONObject jsonnew = jsonObject.getJSONObject("data");
                            JSONArray jsonArray = jsonnew.getJSONArray("pins");
                            int length = jsonArray.length();

                            for (int i = 0; i < length; ++i) {
                                JSONObject postObject = jsonArray.getJSONObject(i);

                                int id = postObject.getInt("id");
                                String name = postObject.getString("description");
                                JSONObject jsonObjectImage = postObject.getJSONObject("images");

                                JSONObject jsonObject1 = jsonObjectImage.getJSONObject("564x");


                                // The image URL is stored as given, with no check that it is
                                // reachable.
                                String imgUrl = jsonObject1.getString("url");
                                Pin pin = new Pin(id, imgUrl, name.toLowerCase());
                                pins.add(pin);
                            }
                            // Built with this activity as context, so the adapter belongs to this
                            // activity instance.
                            wallAdapter = new PinAdapter(MainActivity.this, pins);
                            wallRecycler.setAdapter(wallAdapter);

                            if (AppConfig.nativeAdsEnabled.equals("1")) {
                                if (AppConfig.adNetwork.equals("ADMOB") || AppConfig.adNetwork.equals("APPLOVIN-M")) {
                                    // Wraps the fresh adapter when ads are enabled for ADMOB or
                                    // APPLOVIN-M.
                                    AdBanner adBanner = AdBanner.Builder.create("ca-app-pub-0000000000000000/0000000000", wallAdapter, "small").interval(AppConfig.nativeAdInterval).build();
                                    wallRecycler.setAdapter(adBanner);
                                }
                            }
                            wallAdapter.notifyDataSetChanged();
                            // Next is boardName15 through loadSeventhBoardPins.
                            loadSeventhBoardPins();

                        } catch (JSONException ignored) {

                        }

                    }
                }, new Response.ErrorListener() {
            // Errors end the chain after boardName13.
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {
        };
        RequestManager.newQueue(getApplicationContext()).add(stringRequest);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Lets the superclass deliver results to fragments before this activity checks its own
        // request code.
        super.onActivityResult(requestCode, resultCode, data);

        // Only 17326, the code startUpdate passes, is handled; every other request code falls to
        // the empty default.
        switch (requestCode) {
            case 17326:
                // Maps the update flow's result to a long toast showing the numeric code.
                switch (resultCode) {
                    case RESULT_OK:
                        if (resultCode != RESULT_OK) {
                            Toast.makeText(this, "RESULT_OK" + resultCode, Toast.LENGTH_LONG).show();
                            Log.d("RESULT_OK  :", "" + resultCode);
                        }
                        break;

                    // The user declining the flexible update flow reports RESULT_CANCELED, shown
                    // with its code.
                    case RESULT_CANCELED:
                        if (resultCode == RESULT_CANCELED) {
                            Toast.makeText(this, "RESULT_CANCELED" + resultCode, Toast.LENGTH_LONG).show();
                            Log.d("RESULT_CANCELED  :", "" + resultCode);
                        }
                        break;
                    // Play Core's in-app update failure code. As the last case it needs no break,
                    // and control moves on to the Uri check below.
                    case ActivityResult.RESULT_IN_APP_UPDATE_FAILED:
                        if (resultCode == ActivityResult.RESULT_IN_APP_UPDATE_FAILED) {
                            Toast.makeText(this, "RESULT_IN_APP_UPDATE_FAILED" + resultCode, Toast.LENGTH_LONG).show();
                            Log.d("RESULT_IN_APP_FAILED:", "" + resultCode);

                        }
                }
                // Runs after the switch for every result of request 17326, but acts only when the
                // result is OK and the Intent carries a Uri.
                if (resultCode == RESULT_OK && data != null && data.getData() != null) {
                    Uri uri = data.getData();
                    // Keeps only the read and write grant bits of the returned flags. For example,
                    // flags holding the read grant plus unrelated bits give takeFlags equal to
                    // FLAG_GRANT_READ_URI_PERMISSION alone.
                    final int takeFlags = data.getFlags()
                            & (Intent.FLAG_GRANT_READ_URI_PERMISSION
                            | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

                    Log.i("TAG", "takePersistableUriPermission: " + uri);
                    // Asks the content resolver to keep the granted access to this Uri beyond the
                    // current session.
                    getContentResolver().takePersistableUriPermission(uri, takeFlags);
                }
                break;

            default:
        }
    }

    @Override
    public void onBackPressed() {
        // Second press inside the window shows the exit panel and returns without calling
        // super.onBackPressed, so back never closes the activity directly.
        if (backPressedOnce) {
            exitLayout.setVisibility(View.VISIBLE);
            return;
        }
        this.backPressedOnce = true;
        // The first press only arms the flag and shows a hint.
        Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();

        // Clears the flag 2000 ms later. Presses at 0 s and 1.5 s open the panel, while presses at
        // 0 s and 2.5 s give the toast twice.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                backPressedOnce = false;
            }
        }, 2000);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates activity_main, which must contain toolbar, scSearch, txtCari, recWall, layAds,
        // layExit and swipeRefresh, the ids this class looks up.
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);


        // Logs each string that LibraryUtilsKt.d returns under the tag Signature at error level.
        String[] signatures = LibraryUtilsKt.d(this);
        for (String signature : signatures) {
            Log.e("Signature", signature);
        }
        // Runs only when piracyCheckEnabled is true; the checker is given piracyCheckerKey, dialog
        // display, the three installer ids listed and the named preference file and key, and the
        // calls run in the order shown.
        if (AppConfig.piracyCheckEnabled) {
            new PiracyChecker(this)
                    .r(AppConfig.piracyCheckerKey)
                    .t()
                    .display(Display.DIALOG)
                    .enableInstallerId(InstallerID.GOOGLE_PLAY, InstallerID.AMAZON_APP_STORE, InstallerID.GALAXY_APPS)
                    .w("my_app_preferences", "valid_license")
                    .y();
        }


        // pins must be a list before any board response appends to it.
        pins = new ArrayList<>();
        SearchView searchView = findViewById(R.id.scSearch);
        // An empty query drops the current list and reloads from boardName1. Any other text is
        // passed to the filter of wallAdapter, once a board has built it, and leaves the list
        // itself untouched.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                if (query.length() == 0) {
                    RequestManager.newQueue(getApplicationContext()).cancelAll(boardRequests);
                    pins = new ArrayList<>();
                    loadFirstBoardPins();
                } else if (wallAdapter != null) {
                    wallAdapter.getFilter().filter(query);
                }
                // Returning false leaves the SearchView's default submit handling in place.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                if (query.length() == 0) {
                    RequestManager.newQueue(getApplicationContext()).cancelAll(boardRequests);
                    pins = new ArrayList<>();
                    loadFirstBoardPins();
                } else if (wallAdapter != null) {
                    wallAdapter.getFilter().filter(query);
                }
                // Returning false lets the SearchView show suggestions if it has any.
                return false;
            }

        });
        // A second search field with the same rule as the SearchView; both feed the same adapter
        // and restart the same chain.
        final EditText txtCari = findViewById(R.id.txtCari);

        txtCari.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        txtCari.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Runs on every keystroke. Deleting the last character of "cat" gives length 0 and
                // restarts the chain from boardName1, while going from "cat" to "ca" only
                // refilters.
                String textsearch = String.valueOf(s);
                if (textsearch.length() == 0) {
                    RequestManager.newQueue(getApplicationContext()).cancelAll(boardRequests);
                    pins = new ArrayList<>();
                    loadFirstBoardPins();
                } else if (wallAdapter != null) {
                    wallAdapter.getFilter().filter(textsearch);
                }
            }
        });
        // Assigned before the load below starts, since every board response calls setAdapter on
        // it.
        wallRecycler = findViewById(R.id.recWall);
        pins = new ArrayList<>();
        // Two columns; the adapter in use decides each cell's content.
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        wallRecycler.setLayoutManager(manager);

        // With onlineConfig "1" the boards start only after the config response fills AppConfig;
        // otherwise the values AppConfig already holds are used at once.
        if (AppConfig.onlineConfig.equals("1")) {
            loadConfig();
        } else {
            loadFirstBoardPins();
        }
        // Sets appUpdateManager, which onDestroy and the snackbar action depend on.
        checkForUpdate();
        requestReview();

        // When the redirect is on, the app opens redirectUrl and finishes. finish() does not
        // return from onCreate, so the ads setup and exitLayout assignment below still run, and
        // the loads started above are already queued.
        if (AppConfig.redirectEnabled.equals("1")) {
            Uri wallpaper = Uri.parse(AppConfig.redirectUrl);
            Intent gotowallpaper = new Intent(Intent.ACTION_VIEW, wallpaper);
            startActivity(gotowallpaper);
            finish();
        }
        // Ads are set up in this order: initialise, load, then show the banner in the layAds
        // container.
        AdsHelper.initAds(this);
        AdsHelper.loadAds(this);
        AdsHelper.showBanner(this, findViewById(R.id.layAds));
        // exitLayout gets its value here; every handler that shows or hides it depends on this
        // assignment. It starts hidden.
        exitLayout = findViewById(R.id.layExit);
        exitLayout.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        // checkForUpdate registered the listener in onCreate.
        appUpdateManager.unregisterListener(installStateListener);
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each handled id returns true to mark the selection as consumed.
        int id = item.getItemId();

        if (id == R.id.action_recent) {
            // Same restart as an empty search: cancel board requests, start a new list and reload
            // from boardName1.
            RequestManager.newQueue(getApplicationContext()).cancelAll(boardRequests);
            pins = new ArrayList<>();
            loadFirstBoardPins();
            return true;
        } else if (id == R.id.action_share) {
            // Shares the dialogexit string followed by the store link as plain text, then hides
            // the exit panel; shareialog sends the same text without touching the panel.
            Intent i = new Intent();
            i.setAction(Intent.ACTION_SEND);
            i.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.dialogexit) + " https://play.google.com/store/apps/details?id=com.example.wallpaperapp");
            i.setType("text/plain");
            startActivity(i);
            exitLayout.setVisibility(View.GONE);
            return true;
        } else if (id == R.id.more_app) {
            // Opens the developer page link and hides the exit panel.
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/dev?id=0000000000000000000"));
            startActivity(intent);
            exitLayout.setVisibility(View.GONE);
            return true;
        } else if (id == R.id.about_me) {
            // Opens the about link in a browser or any ACTION_VIEW handler and hides the exit
            // panel.
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://developer.example/"));
            startActivity(intent);
            exitLayout.setVisibility(View.GONE);
            return true;
        } else if (id == R.id.action_fav) {
            // Cancels the board chain, then points pins at the stored favourites and shows them
            // through FavoriteAdapter. wallAdapter keeps its earlier value, so typed search text
            // still goes to it.
            RequestManager.newQueue(getApplicationContext()).cancelAll(boardRequests);
            favoriteStore = new FavoriteStore();
            pins = favoriteStore.loadFavorites(this);
            favoriteAdapter = new FavoriteAdapter(pins, this);
            wallRecycler.setAdapter(favoriteAdapter);
            return true;
        } else if (id == R.id.action_rate) {
            // Opens the app's store page and hides the exit panel, the same as ratedialog.
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=com.example.wallpaperapp"));
            startActivity(intent);
            exitLayout.setVisibility(View.GONE);
            return true;
        }

        // Unhandled ids go to the default handling, which returns false for them.
        return super.onOptionsItemSelected(item);
    }


    /**
     * Fourth link: requests boardName4 after loadFourteenthBoardPins and passes on to
     * loadSixteenthBoardPins.
     */
    public void loadFifteenthBoardPins() {
        String url = AppConfig.boardsUrl + AppConfig.username + "/" + AppConfig.boardName4 + "/pins/";
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // A body without data.pins ends the chain with boardName1 to
                            // boardName3 in the list.
                            JSONObject jsonnew = jsonObject.getJSONObject("data");
                            JSONArray jsonArray = jsonnew.getJSONArray("pins");
                            int length = jsonArray.length();

                            for (int i = 0; i < length; ++i) {
                                JSONObject postObject = jsonArray.getJSONObject(i);

                                int id = postObject.getInt("id");
                                String name = postObject.getString("description");
                                JSONObject jsonObjectImage = postObject.getJSONObject("images");

                                JSONObject jsonObject1 = jsonObjectImage.getJSONObject("564x");


                                String imgUrl = jsonObject1.getString("url");
                                // For example, id 300, description "Sakura Tree" and url u become
                                // Pin(300, u, "sakura tree").
                                Pin pin = new Pin(id, imgUrl, name.toLowerCase());
                                pins.add(pin);
                            }
                            // The adapter is rebuilt over the shared list; boards with 10, 12 and
                            // 9 pins before this one with 6 give 37 items.
                            wallAdapter = new PinAdapter(MainActivity.this, pins);
                            wallRecycler.setAdapter(wallAdapter);

                            if (AppConfig.nativeAdsEnabled.equals("1")) {
                                if (AppConfig.adNetwork.equals("ADMOB") || AppConfig.adNetwork.equals("APPLOVIN-M")) {
                                    // The wrapper is used only for the ADMOB and APPLOVIN-M
                                    // networks while native ads are enabled.
                                    AdBanner adBanner = AdBanner.Builder.create("ca-app-pub-0000000000000000/0000000000", wallAdapter, "small").interval(AppConfig.nativeAdInterval).build();
                                    wallRecycler.setAdapter(adBanner);
                                }
                            }
                            wallAdapter.notifyDataSetChanged();
                            // Next is boardName5 through loadSixteenthBoardPins.
                            loadSixteenthBoardPins();

                        } catch (JSONException ignored) {

                        }

                    }
                }, new Response.ErrorListener() {
            // A failed request silently ends the chain here.
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {
        };
        RequestManager.newQueue(getApplicationContext()).add(stringRequest);
    }


    public void loadSeventhBoardPins() {
        // Fifteenth link: requests boardName15 after loadSixthBoardPins and leads to
        // loadEighthBoardPins.
        String url = AppConfig.boardsUrl + AppConfig.username + "/" + AppConfig.boardName15 + "/pins/";
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // A parse failure here keeps the previous adapter, so the grid shows
                            // boards one to fourteen.
                            JSONObject jsonnew = jsonObject.getJSONObject("data");
                            JSONArray jsonArray = jsonnew.getJSONArray("pins");
                            int length = jsonArray.length();

                            for (int i = 0; i < length; ++i) {
                                JSONObject postObject = jsonArray.getJSONObject(i);

                                int id = postObject.getInt("id");
                                String name = postObject.getString("description");
                                JSONObject jsonObjectImage = postObject.getJSONObject("images");

                                JSONObject jsonObject1 = jsonObjectImage.getJSONObject("564x");


                                String imgUrl = jsonObject1.getString("url");
                                // The lowercased description is the pin's stored name; the
                                // original casing is not kept.
                                Pin pin = new Pin(id, imgUrl, name.toLowerCase());
                                pins.add(pin);
                            }
                            // Built over all pins so far, in the order their boards answered.
                            wallAdapter = new PinAdapter(MainActivity.this, pins);
                            wallRecycler.setAdapter(wallAdapter);

                            if (AppConfig.nativeAdsEnabled.equals("1")) {
                                if (AppConfig.adNetwork.equals("ADMOB") || AppConfig.adNetwork.equals("APPLOVIN-M")) {
                                    // The AdBanner takes the adapter just built, so its item count
                                    // follows this board's total.
                                    AdBanner adBanner = AdBanner.Builder.create("ca-app-pub-0000000000000000/0000000000", wallAdapter, "small").interval(AppConfig.nativeAdInterval).build();
                                    wallRecycler.setAdapter(adBanner);
                                }
                            }
                            wallAdapter.notifyDataSetChanged();
                            // Hands on to boardName16 through loadEighthBoardPins.
                            loadEighthBoardPins();

                        } catch (JSONException ignored) {

                        }

                    }
                }, new Response.ErrorListener() {
            // An error stops the chain without feedback.
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {
        };
        RequestManager.newQueue(getApplicationContext()).add(stringRequest);
    }


    public void loadEighthBoardPins() {
        // Sixteenth link: requests boardName16 after loadSeventhBoardPins and leads to
        // loadNinthBoardPins.
        String url = AppConfig.boardsUrl + AppConfig.username + "/" + AppConfig.boardName16 + "/pins/";
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // data.pins is read the same way as for the other boards; any
                            // deviation throws into the catch.
                            JSONObject jsonnew = jsonObject.getJSONObject("data");
                            JSONArray jsonArray = jsonnew.getJSONArray("pins");
                            int length = jsonArray.length();

                            for (int i = 0; i < length; ++i) {
                                JSONObject postObject = jsonArray.getJSONObject(i);

                                int id = postObject.getInt("id");
                                String name = postObject.getString("description");
                                JSONObject jsonObjectImage = postObject.getJSONObject("images");

                                JSONObject jsonObject1 = jsonObjectImage.getJSONObject("564x");


                                String imgUrl = jsonObject1.getString("url");
                                // Every field of Pin comes from this one response entry.
                                Pin pin = new Pin(id, imgUrl, name.toLowerCase());
                                pins.add(pin);
                            }
                            // A new adapter again, with all pins from boardName1 to boardName16.
                            wallAdapter = new PinAdapter(MainActivity.this, pins);
                            wallRecycler.setAdapter(wallAdapter);

                            if (AppConfig.nativeAdsEnabled.equals("1")) {
                                if (AppConfig.adNetwork.equals("ADMOB") || AppConfig.adNetwork.equals("APPLOVIN-M")) {
                                    // The ad wrapper replaces the plain adapter only when both ad
                                    // conditions hold.
                                    AdBanner adBanner = AdBanner.Builder.create("ca-app-pub-0000000000000000/0000000000", wallAdapter, "small").interval(AppConfig.nativeAdInterval).build();
                                    wallRecycler.setAdapter(adBanner);
                                }
                            }
                            wallAdapter.notifyDataSetChanged();
                            // Next comes boardName17 through loadNinthBoardPins.
                            loadNinthBoardPins();

                        } catch (JSONException ignored) {

                        }

                    }
                }, new Response.ErrorListener() {
            // Failure ends the chain after fifteen boards.
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {
        };
        RequestManager.newQueue(getApplicationContext()).add(stringRequest);
    }


    public void loadNinthBoardPins() {
        // Seventeenth link: requests boardName17 after loadEighthBoardPins and hands on to
        // loadTenthBoardPins.
        String url = AppConfig.boardsUrl + AppConfig.username + "/" + AppConfig.boardName17 + "/pins/";
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // A response without data throws here; nothing from this board is
                            // added.
                            JSONObject jsonnew = jsonObject.getJSONObject("data");
                            JSONArray jsonArray = jsonnew.getJSONArray("pins");
                            int length = jsonArray.length();

                            for (int i = 0; i < length; ++i) {
                                JSONObject postObject = jsonArray.getJSONObject(i);

                                int id = postObject.getInt("id");
                                String name = postObject.getString("description");
                                JSONObject jsonObjectImage = postObject.getJSONObject("images");

                                JSONObject jsonObject1 = jsonObjectImage.getJSONObject("564x");


                                String imgUrl = jsonObject1.getString("url");
                                // A pin missing images.564x throws here, after earlier pins of
                                // this board were already added to the list.
                                Pin pin = new Pin(id, imgUrl, name.toLowerCase());
                                pins.add(pin);
                            }
                            // The adapter covers the whole list, sixteen boards plus this one.
                            wallAdapter = new PinAdapter(MainActivity.this, pins);
                            wallRecycler.setAdapter(wallAdapter);

                            if (AppConfig.nativeAdsEnabled.equals("1")) {
                                if (AppConfig.adNetwork.equals("ADMOB") || AppConfig.adNetwork.equals("APPLOVIN-M")) {
                                    // The wrapper is used only when nativeAdsEnabled is "1" and
                                    // the network is ADMOB or APPLOVIN-M.
                                    AdBanner adBanner = AdBanner.Builder.create("ca-app-pub-0000000000000000/0000000000", wallAdapter, "small").interval(AppConfig.nativeAdInterval).build();
                                    wallRecycler.setAdapter(adBanner);
                                }
                            }
                            wallAdapter.notifyDataSetChanged();
                            // Continues to boardName18 via loadTenthBoardPins.
                            loadTenthBoardPins();

                        } catch (JSONException ignored) {

                        }

                    }
                }, new Response.ErrorListener() {
            // On error nothing more is loaded.
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {
        };
        RequestManager.newQueue(getApplicationContext()).add(stringRequest);
    }

    public void ratedialog(View view) {
        // Opens the app's store page and hides the exit panel.
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=com.example.wallpaperapp"));
        startActivity(intent);
        exitLayout.setVisibility(View.GONE);
    }


    public void loadTenthBoardPins() {
        // Eighteenth link: requests boardName18 after loadNinthBoardPins and leads to
        // loadEleventhBoardPins.
        String url = AppConfig.boardsUrl + AppConfig.username + "/" + AppConfig.boardName18 + "/pins/";
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // The same data.pins structure is required here too.
                            JSONObject jsonnew = jsonObject.getJSONObject("data");
                            JSONArray jsonArray = jsonnew.getJSONArray("pins");
                            int length = jsonArray.length();

                            for (int i = 0; i < length; ++i) {
                                JSONObject postObject = jsonArray.getJSONObject(i);

                                int id = postObject.getInt("id");
                                String name = postObject.getString("description");
                                JSONObject jsonObjectImage = postObject.getJSONObject("images");

                                JSONObject jsonObject1 = jsonObjectImage.getJSONObject("564x");


                                String imgUrl = jsonObject1.getString("url");
                                // For example, a pin with id 12 and description "Moon" becomes
                                // Pin(12, its url, "moon").
                                Pin pin = new Pin(id, imgUrl, name.toLowerCase());
                                pins.add(pin);
                            }
                            // Rebuilt over all pins loaded so far, replacing the previous adapter.
                            wallAdapter = new PinAdapter(MainActivity.this, pins);
                            wallRecycler.setAdapter(wallAdapter);

                            if (AppConfig.nativeAdsEnabled.equals("1")) {
                                if (AppConfig.adNetwork.equals("ADMOB") || AppConfig.adNetwork.equals("APPLOVIN-M")) {
                                    // With ads on, the grid shows this new AdBanner rather than
                                    // the plain adapter.
                                    AdBanner adBanner = AdBanner.Builder.create("ca-app-pub-0000000000000000/0000000000", wallAdapter, "small").interval(AppConfig.nativeAdInterval).build();
                                    wallRecycler.setAdapter(adBanner);
                                }
                            }
                            wallAdapter.notifyDataSetChanged();
                            // Next is boardName19 through loadEleventhBoardPins.
                            loadEleventhBoardPins();

                        } catch (JSONException ignored) {

                        }

                    }
                }, new Response.ErrorListener() {
            // An error silently stops the chain before the last two boards.
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {
        };
        RequestManager.newQueue(getApplicationContext()).add(stringRequest);
    }


    public void loadEleventhBoardPins() {
        // Nineteenth link: requests boardName19 after loadTenthBoardPins and passes on to
        // loadThirteenthBoardPins, the last board.
        String url = AppConfig.boardsUrl + AppConfig.username + "/" + AppConfig.boardName19 + "/pins/";
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // A failure here leaves boardName20 unrequested.
                            JSONObject jsonnew = jsonObject.getJSONObject("data");
                            JSONArray jsonArray = jsonnew.getJSONArray("pins");
                            int length = jsonArray.length();

                            for (int i = 0; i < length; ++i) {
                                JSONObject postObject = jsonArray.getJSONObject(i);

                                int id = postObject.getInt("id");
                                String name = postObject.getString("description");
                                JSONObject jsonObjectImage = postObject.getJSONObject("images");

                                JSONObject jsonObject1 = jsonObjectImage.getJSONObject("564x");


                                String imgUrl = jsonObject1.getString("url");
                                // The id, image url and lowercased name make up each appended pin.
                                Pin pin = new Pin(id, imgUrl, name.toLowerCase());
                                pins.add(pin);
                            }
                            // This adapter holds the pins of nineteen boards if every earlier
                            // request succeeded.
                            wallAdapter = new PinAdapter(MainActivity.this, pins);
                            wallRecycler.setAdapter(wallAdapter);

                            if (AppConfig.nativeAdsEnabled.equals("1")) {
                                if (AppConfig.adNetwork.equals("ADMOB") || AppConfig.adNetwork.equals("APPLOVIN-M")) {
                                    // When both ad conditions hold, the grid shows the wrapper
                                    // around this adapter.
                                    AdBanner adBanner = AdBanner.Builder.create("ca-app-pub-0000000000000000/0000000000", wallAdapter, "small").interval(AppConfig.nativeAdInterval).build();
                                    wallRecycler.setAdapter(adBanner);
                                }
                            }
                            wallAdapter.notifyDataSetChanged();
                            // Starts the final board, boardName20.
                            loadThirteenthBoardPins();

                        } catch (JSONException ignored) {

                        }

                    }
                }, new Response.ErrorListener() {
            // On error the chain ends one board short of the last.
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {
        };
        RequestManager.newQueue(getApplicationContext()).add(stringRequest);
    }

    public void shareialog(View view) {
        // Sends the same share text as the share menu item but leaves the exit panel as it is.
        Intent i = new Intent();
        i.setAction(Intent.ACTION_SEND);
        i.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.dialogexit) + " https://play.google.com/store/apps/details?id=com.example.wallpaperapp");
        i.setType("text/plain");
        startActivity(i);
    }
    /**
     * Second link: requests boardName2 after loadFirstBoardPins and hands on to
     * loadFourteenthBoardPins.
     */
    public void loadTwelfthBoardPins() {
        String url = AppConfig.boardsUrl + AppConfig.username + "/" + AppConfig.boardName2 + "/pins/";
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // A missing data.pins here leaves only boardName1's pins in the grid.
                            JSONObject jsonnew = jsonObject.getJSONObject("data");
                            JSONArray jsonArray = jsonnew.getJSONArray("pins");
                            int length = jsonArray.length();

                            for (int i = 0; i < length; ++i) {
                                JSONObject postObject = jsonArray.getJSONObject(i);

                                int id = postObject.getInt("id");
                                String name = postObject.getString("description");
                                JSONObject jsonObjectImage = postObject.getJSONObject("images");

                                JSONObject jsonObject1 = jsonObjectImage.getJSONObject("564x");


                                String imgUrl = jsonObject1.getString("url");
                                // For example, id 5 with description "Cherry" and url u becomes
                                // Pin(5, u, "cherry").
                                Pin pin = new Pin(id, imgUrl, name.toLowerCase());
                                pins.add(pin);
                            }
                            // The adapter now covers boardName1's pins followed by this board's.
                            wallAdapter = new PinAdapter(MainActivity.this, pins);
                            wallRecycler.setAdapter(wallAdapter);
                            if (AppConfig.nativeAdsEnabled.equals("1")) {
                                if (AppConfig.adNetwork.equals("ADMOB") || AppConfig.adNetwork.equals("APPLOVIN-M")) {
                                    AdBanner adBanner = AdBanner.Builder.create("ca-app-pub-0000000000000000/0000000000", wallAdapter, "small").interval(AppConfig.nativeAdInterval).build();
                                    // Wraps the new adapter when ads are enabled for ADMOB or
                                    // APPLOVIN-M.
                                    wallRecycler.setAdapter(adBanner);
                                }

                            }
                            wallAdapter.notifyDataSetChanged();
                            // Next is boardName3 through loadFourteenthBoardPins.
                            loadFourteenthBoardPins();

                        } catch (JSONException ignored) {

                        }

                    }
                }, new Response.ErrorListener() {
            // Errors end the chain after boardName1.
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {
        };
        RequestManager.newQueue(getApplicationContext()).add(stringRequest);
    }

    public void loadThirteenthBoardPins() {
        // Last link: requests boardName20 after loadEleventhBoardPins. Nothing is called after it,
        // so the list ends with whatever all twenty responses added.
        String url = AppConfig.boardsUrl + AppConfig.username + "/" + AppConfig.boardName20 + "/pins/";
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // A parse failure here keeps the adapter built after boardName19.
                            JSONObject jsonnew = jsonObject.getJSONObject("data");
                            JSONArray jsonArray = jsonnew.getJSONArray("pins");
                            int length = jsonArray.length();

                            for (int i = 0; i < length; ++i) {
                                JSONObject postObject = jsonArray.getJSONObject(i);

                                int id = postObject.getInt("id");
                                String name = postObject.getString("description");
                                JSONObject jsonObjectImage = postObject.getJSONObject("images");

                                JSONObject jsonObject1 = jsonObjectImage.getJSONObject("564x");


                                String imgUrl = jsonObject1.getString("url");
                                // Lowercased like every other board's pins.
                                Pin pin = new Pin(id, imgUrl, name.toLowerCase());
                                pins.add(pin);
                            }
                            // The final adapter, covering every pin the chain loaded.
                            wallAdapter = new PinAdapter(MainActivity.this, pins);
                            wallRecycler.setAdapter(wallAdapter);
                            if (AppConfig.nativeAdsEnabled.equals("1")) {
                                if (AppConfig.adNetwork.equals("ADMOB") || AppConfig.adNetwork.equals("APPLOVIN-M")) {
                                    AdBanner adBanner = AdBanner.Builder.create("ca-app-pub-0000000000000000/0000000000", wallAdapter, "small").interval(AppConfig.nativeAdInterval).build();
                                    // With ads on, the grid shows this last AdBanner around the
                                    // final adapter.
                                    wallRecycler.setAdapter(adBanner);
                                }
                                // As on the first board, the notify call is inside the
                                // nativeAdsEnabled check, so with ads off the final adapter is
                                // only attached.
                                wallAdapter.notifyDataSetChanged();

                            }

                        } catch (JSONException ignored) {

                        }

                    }
                }, new Response.ErrorListener() {
            // A failure here leaves the grid as it was after nineteen boards.
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {
        };
        RequestManager.newQueue(getApplicationContext()).add(stringRequest);
    }

    public void loadFourteenthBoardPins() {
        // Third link: requests boardName3 after loadTwelfthBoardPins and passes on to
        // loadFifteenthBoardPins.
        String url = AppConfig.boardsUrl + AppConfig.username + "/" + AppConfig.boardName3 + "/pins/";
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // A missing data.pins here leaves the pins of boardName1 and
                            // boardName2.
                            JSONObject jsonnew = jsonObject.getJSONObject("data");
                            JSONArray jsonArray = jsonnew.getJSONArray("pins");
                            int length = jsonArray.length();

                            for (int i = 0; i < length; ++i) {
                                JSONObject postObject = jsonArray.getJSONObject(i);

                                int id = postObject.getInt("id");
                                String name = postObject.getString("description");
                                JSONObject jsonObjectImage = postObject.getJSONObject("images");

                                JSONObject jsonObject1 = jsonObjectImage.getJSONObject("564x");


                                String imgUrl = jsonObject1.getString("url");
                                // For example, id 77 with description "Koi Pond" becomes Pin(77,
                                // its url, "koi pond").
                                Pin pin = new Pin(id, imgUrl, name.toLowerCase());
                                pins.add(pin);
                            }
                            // Rebuilt over the first three boards' pins once this loop ends.
                            wallAdapter = new PinAdapter(MainActivity.this, pins);
                            wallRecycler.setAdapter(wallAdapter);
                            if (AppConfig.nativeAdsEnabled.equals("1")) {
                                if (AppConfig.adNetwork.equals("ADMOB") || AppConfig.adNetwork.equals("APPLOVIN-M")) {
                                    AdBanner adBanner = AdBanner.Builder.create("ca-app-pub-0000000000000000/0000000000", wallAdapter, "small").interval(AppConfig.nativeAdInterval).build();
                                    // The wrapper replaces the plain adapter only when both ad
                                    // conditions hold.
                                    wallRecycler.setAdapter(adBanner);
                                }

                            }
                            wallAdapter.notifyDataSetChanged();
                            // Next is boardName4 through loadFifteenthBoardPins.
                            loadFifteenthBoardPins();

                        } catch (JSONException ignored) {

                        }

                    }
                }, new Response.ErrorListener() {
            // On error the chain stops after two boards.
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {
        };
        RequestManager.newQueue(getApplicationContext()).add(stringRequest);
    }

    public void loadSixteenthBoardPins() {
        // Fifth link: requests boardName5 after loadFifteenthBoardPins and leads to
        // loadSeventeenthBoardPins, which serves boardName6.
        String url = AppConfig.boardsUrl + AppConfig.username + "/" + AppConfig.boardName5 + "/pins/";
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // A body without data.pins stops the chain with four boards loaded.
                            JSONObject jsonnew = jsonObject.getJSONObject("data");
                            JSONArray jsonArray = jsonnew.getJSONArray("pins");
                            int length = jsonArray.length();

                            for (int i = 0; i < length; ++i) {
                                JSONObject postObject = jsonArray.getJSONObject(i);

                                int id = postObject.getInt("id");
                                String name = postObject.getString("description");
                                JSONObject jsonObjectImage = postObject.getJSONObject("images");

                                JSONObject jsonObject1 = jsonObjectImage.getJSONObject("564x");


                                String imgUrl = jsonObject1.getString("url");
                                // For example, id 9 with description "Lantern" becomes Pin(9, its
                                // url, "lantern").
                                Pin pin = new Pin(id, imgUrl, name.toLowerCase());
                                pins.add(pin);
                            }
                            // The adapter covers the first five boards once this loop ends.
                            wallAdapter = new PinAdapter(MainActivity.this, pins);
                            wallRecycler.setAdapter(wallAdapter);
                            if (AppConfig.nativeAdsEnabled.equals("1")) {
                                if (AppConfig.adNetwork.equals("ADMOB") || AppConfig.adNetwork.equals("APPLOVIN-M")) {
                                    AdBanner adBanner = AdBanner.Builder.create("ca-app-pub-0000000000000000/0000000000", wallAdapter, "small").interval(AppConfig.nativeAdInterval).build();
                                    // With ads on, this new wrapper is what the grid shows.
                                    wallRecycler.setAdapter(adBanner);
                                }

                            }
                            wallAdapter.notifyDataSetChanged();
                            // Next is boardName6 through loadSeventeenthBoardPins.
                            loadSeventeenthBoardPins();

                        } catch (JSONException ignored) {

                        }

                    }
                }, new Response.ErrorListener() {
            // An error ends the chain after four boards.
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {
        };
        RequestManager.newQueue(getApplicationContext()).add(stringRequest);
    }
}
