/*
 * Runs the app once under Robolectric over a chosen data folder and reports what a user would see:
 * the toolbar title, the grid items, the message of any dialog still showing, and a PNG screenshot
 * of the window.
 */
package com.weltetro.asiancute.ui;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.weltetro.asiancute.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Paths;

/**
 * Starts the app as Android would, with Robolectric as its host: serves the data folder named by
 * -Ddata (stubs/sample by default) through the pins API stand-in, creates MainActivity, runs it
 * until the board chain is done, prints what the screen shows and writes target/screen.png.
 * Run it with: mvn test -Dtest=Launcher -Ddata=FOLDER
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {

    @Test
    public void start() throws Exception {
        // Without -Ddata, the sample folder that the tests use is served.
        try (AppRun run = new AppRun(Paths.get(System.getProperty("data", "stubs/sample")))) {
            MainActivity activity = run.launch();
            System.out.println("Title: " + ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle());
            System.out.println("Grid:");
            for (String item : AppRun.grid(activity)) {
                System.out.println("  " + item);
            }
            // Only a dialog that is still showing has its message printed, and a dialog without a
            // message view prints an empty message.
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                TextView message = dialog.findViewById(android.R.id.message);
                System.out.println("Dialog: " + (message == null ? "" : message.getText()));
            }
            View screen = activity.getWindow().getDecorView();
            // GraphicsMode NATIVE makes drawing produce real pixels, so the bitmap holds the
            // rendered window at its laid-out size.
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            // The target folder must already exist for this file to open, as it does under a Maven
            // build.
            try (OutputStream out = new FileOutputStream("target/screen.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screenshot: target/screen.png");
        }
    }
}
