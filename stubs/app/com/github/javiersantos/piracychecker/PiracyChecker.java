/*
 * Stand-in for the PiracyChecker licence library, which no registry here serves. It stands for
 * the check against a licence server and always refuses, whatever the key, the installer or the
 * signature: it saves false as the result and, with Display.DIALOG, shows a dialog that cannot be
 * cancelled and whose button closes the activity.
 */
package com.github.javiersantos.piracychecker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

import com.github.javiersantos.piracychecker.enums.Display;
import com.github.javiersantos.piracychecker.enums.InstallerID;

public class PiracyChecker {
    private final Context context;
    private Display display;
    private String preferencesName;
    private String preferenceKey;

    public PiracyChecker(Context context) {
        this.context = context;
    }

    /** Checks the licence with the given key. */
    public PiracyChecker r(String licenseKey) {
        // The key is dropped here, whereas the library uses it to verify the licence response from
        // Google Play.
        return this;
    }

    /** Checks the app's signing certificate. */
    public PiracyChecker t() {
        return this;
    }

    public PiracyChecker display(Display display) {
        this.display = display;
        return this;
    }

    /**
     * The stores are ignored here, whereas the library accepts an install only when it came from
     * one of them.
     */
    public PiracyChecker enableInstallerId(InstallerID... installers) {
        return this;
    }

    /** Saves the result as a boolean under key in the SharedPreferences preferencesName. */
    public PiracyChecker w(String preferencesName, String key) {
        this.preferencesName = preferencesName;
        this.preferenceKey = key;
        return this;
    }

    /** Runs the check, which refuses. */
    public void y() {
        if (preferencesName != null) {
            context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE)
                    .edit().putBoolean(preferenceKey, false).apply();
        }
        if (display == Display.DIALOG && context instanceof Activity) {
            Activity activity = (Activity) context;
            new AlertDialog.Builder(activity)
                    .setTitle("Unlicensed app")
                    .setMessage("This app is not licensed. Please get it from the store.")
                    .setCancelable(false)
                    .setPositiveButton("Close", (dialog, which) -> activity.finish())
                    .show();
        }
    }
}
