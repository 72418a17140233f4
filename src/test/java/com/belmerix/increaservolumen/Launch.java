/*
 * Resolves the launcher activity through the package manager instead of naming it, so it follows
 * whatever the manifest declares; start then drives that activity to resumed and hands its decor
 * view to print, which walks the view tree depth-first.
 */
package com.belmerix.increaservolumen;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app in Robolectric as a device would: the manifest's application class, then the
 * activity that the manifest names MAIN/LAUNCHER. Prints the texts that its screen shows. Left out
 * of the plain test run; start it with: mvn -q test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void start() throws Exception {
        // getLaunchIntentForPackage gives null when no activity declares MAIN/LAUNCHER, and the
        // next statement would then fail with a NullPointerException.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // setup runs create, start and resume and makes the window visible, which matters because
        // print skips views whose isShown is false.
        Activity screen = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                .setup().get();
        System.out.println(RuntimeEnvironment.getApplication().getClass().getSimpleName() + " started "
                + screen.getClass().getSimpleName());
        print(screen.getWindow().getDecorView());
    }

    /**
     * Buttons and other TextView subclasses print too. Groups are entered whatever their own
     * visibility, because isShown on each TextView already requires every ancestor to be visible.
     */
    private static void print(View view) {
        if (view instanceof TextView && view.isShown()) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
