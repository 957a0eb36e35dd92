/*
 * Stand-in for the PiracyChecker licence library, which no registry here serves: reads the
 * app's signing signatures.
 */
package com.github.javiersantos.piracychecker.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class LibraryUtilsKt {

    private LibraryUtilsKt() {
    }

    /** The app's signing signatures, each as the Base64 of its SHA-1 digest. */
    @SuppressWarnings("deprecation")
    public static String[] d(Context context) {
        try {
            // This stub always asks for GET_SIGNATURES, whereas the library reads signingInfo
            // through GET_SIGNING_CERTIFICATES on Android 9 and later.
            PackageInfo info = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            Signature[] signatures = info.signatures == null ? new Signature[0] : info.signatures;
            String[] result = new String[signatures.length];
            for (int i = 0; i < signatures.length; i++) {
                byte[] digest = MessageDigest.getInstance("SHA").digest(signatures[i].toByteArray());
                result[i] = Base64.encodeToString(digest, Base64.NO_WRAP);
            }
            return result;
        } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException e) {
            return new String[0];
        }
    }
}
