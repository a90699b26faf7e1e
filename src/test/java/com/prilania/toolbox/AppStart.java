/*
 * Drives the app end to end inside Robolectric with native graphics so views really draw. start
 * resolves the launcher activity from the package manager's launch intent, accepts the dialog it
 * shows, waits for the launcher to finish, and builds whichever activity it started next. texts
 * collects every TextView in a view tree, depth first in child order, and LaunchTest reuses it.
 */
package com.prilania.toolbox;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app as its host would (run by name: mvn -B test -Dtest=AppStart): the manifest's launcher
 * activity, the agreement accepted as a new user would, then the home screen; prints its entries and
 * saves its picture to target/home.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity launcher = launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        // The launcher opens its dialog during setup, so the latest dialog belongs to this launch.
        // Every TextView in it whose text equals "同意" is clicked.
        for (TextView v : texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())) {
            if ("同意".contentEquals(v.getText())) v.performClick();
        }
        // The next started activity is read only after the launcher is finishing, so the intent it
        // posts after acceptance has been recorded.
        Wait.until(launcher::isFinishing);
        Activity home = launch(shadowOf(launcher).getNextStartedActivity());
        System.out.println("Home screen of " + home.getClass().getName() + ":");
        // Only TextViews with click listeners are printed, giving the home screen's tappable
        // entries.
        for (TextView v : texts(home.getWindow().getDecorView())) {
            if (v.hasOnClickListeners()) System.out.println("  " + v.getText());
        }
        View screen = home.getWindow().getDecorView();
        // setup() has already laid out the decor view, so its size is known. Drawing it into a
        // bitmap captures the screen as rendered, and PNG keeps it lossless.
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        try (FileOutputStream out = new FileOutputStream("target/home.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture of the home screen: target/home.png");
    }

    static Activity launch(Intent intent) throws ClassNotFoundException {
        // The recorded intent names its target only by class name, so the class is loaded by
        // reflection. Robolectric then drives it with that intent through its lifecycle until
        // visible.
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static List<TextView> texts(View view) {
        List<TextView> found = new ArrayList<>();
        if (view instanceof TextView) found.add((TextView) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) found.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return found;
    }
}
