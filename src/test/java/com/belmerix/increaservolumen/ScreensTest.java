/*
 * Drives each screen through Robolectric and checks navigation by two things: the intent the
 * screen starts, and the fact that it finishes itself. State is read straight from default shared
 * preferences, drawable resource ids and the shadow log. The static helpers open, assertOpened and
 * bannerText are shared with VolumeDeviceActivityTest.
 */
package com.belmerix.increaservolumen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvefen.adpps.util.LogUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** Start, the screens before the volume bar, fonts, banner, error log. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Text sizes are asserted as fractions of this width in pixels. On a 480-pixel display, width
     * / 12 is 40 and width / 22 is 21, because integer division drops the remainder.
     */
    private final int width = app.getResources().getDisplayMetrics().widthPixels;

    static <T extends Activity> T open(Class<T> screen) {
        // setup drives the activity to resumed, so onCreate has run and its click listeners and
        // banner are in place.
        return Robolectric.buildActivity(screen).setup().get();
    }

    static void assertOpened(Class<?> screen, Activity from) {
        // getNextStartedActivity takes the intent off the shadow's queue, so a later call sees the
        // next intent or null. When nothing was started, this fails with a NullPointerException
        // rather than an assertion message.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        assertTrue(from.isFinishing());
    }

    static String bannerText(Activity screen) {
        ViewGroup banner = screen.findViewById(R.id.banner);
        // Assumes the banner's first child is the text view that setBanner adds; any other first
        // child fails this cast.
        return ((TextView) banner.getChildAt(0)).getText().toString();
    }

    private void setCheck(boolean check) {
        // commit writes synchronously, unlike apply, so a screen opened right after sees the
        // value.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("check", check).commit();
    }

    private boolean savedCheck() {
        return PreferenceManager.getDefaultSharedPreferences(app).getBoolean("check", false);
    }

    private int shownImage(ImageView view) {
        // The resource id the drawable was made from is how the check and uncheck images are told
        // apart.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    private boolean errorLogged(String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.type == Log.ERROR && item.msg.contains(text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void startRunsAplicacionWithTheRegisteredKeysAndLaunchesMainActivity() {
        assertTrue(app instanceof Aplicacion);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        // Passes only if ADpps.init found @Register on the application and built a keys object
        // whose bannerKey equals that of a new Claves.
        assertEquals("Banner: " + new Claves().bannerKey(), bannerText(open(MainActivity.class)));
    }

    @Test
    public void startScreenIsFullScreenWithItsLabelAndOpensTheMenuOnce() {
        MainActivity main = open(MainActivity.class);
        assertTrue(main.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
        assertTrue((main.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        TextView label = main.findViewById(R.id.tv_start);
        // A delta of 0 demands an exact match, so the size must be applied as raw pixels.
        assertEquals(width / 12, label.getTextSize(), 0);
        assertEquals(Color.WHITE, label.getCurrentTextColor());
        assertNotEquals(Typeface.DEFAULT, label.getTypeface());

        // The second click must start nothing more: assertOpened removes the one intent, and the
        // null check below proves the queue is then empty.
        main.findViewById(R.id.fr_start).performClick();
        main.findViewById(R.id.fr_start).performClick();
        assertOpened(FirstMenuActivity.class, main);
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void backOnTheStartScreenLeavesTheApp() {
        MainActivity main = open(MainActivity.class);
        main.onBackPressed();
        assertTrue(main.isFinishing());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void menuOpensInfo2UntilCheckIsSavedThenTheVolumeScreen() {
        FirstMenuActivity menu = open(FirstMenuActivity.class);
        assertEquals(width / 12, ((TextView) menu.findViewById(R.id.bt_1b)).getTextSize(), 0);
        menu.findViewById(R.id.fr_bt1_menu).performClick();
        assertOpened(Info2AppActivity.class, menu);

        // A fresh menu is opened because the first one finished when it started Info2.
        setCheck(true);
        menu = open(FirstMenuActivity.class);
        menu.findViewById(R.id.fr_bt1_menu).performClick();
        assertOpened(VolumeDeviceActivity.class, menu);
    }

    @Test
    public void menuOpensInfoAndGoesBackToTheStartScreen() {
        FirstMenuActivity menu = open(FirstMenuActivity.class);
        menu.findViewById(R.id.fr_bt2_menu).performClick();
        assertOpened(InfoAppActivity.class, menu);

        menu = open(FirstMenuActivity.class);
        menu.onBackPressed();
        assertOpened(MainActivity.class, menu);
    }

    @Test
    public void infoShowsItsTextAndOkOrBackReturnToTheMenu() {
        InfoAppActivity info = open(InfoAppActivity.class);
        TextView text = info.findViewById(R.id.text_info);
        assertEquals(app.getString(R.string.text_info), text.getText().toString());
        assertEquals(width / 22, text.getTextSize(), 0);
        info.findViewById(R.id.fr_ok).performClick();
        assertOpened(FirstMenuActivity.class, info);

        info = open(InfoAppActivity.class);
        info.onBackPressed();
        assertOpened(FirstMenuActivity.class, info);
    }

    @Test
    public void info2FlipsTheCheckAndOkSavesItAndOpensTheVolumeScreen() {
        Info2AppActivity info2 = open(Info2AppActivity.class);
        ImageView check = info2.findViewById(R.id.iv_check);
        // Three taps go checked, unchecked, checked. The image follows each tap, but the
        // preference stays false until OK is pressed.
        check.performClick();
        assertEquals(R.mipmap.check, shownImage(check));
        check.performClick();
        assertEquals(R.mipmap.uncheck, shownImage(check));
        check.performClick();
        assertFalse(savedCheck());

        info2.findViewById(R.id.fr_ok2).performClick();
        assertTrue(savedCheck());
        assertOpened(VolumeDeviceActivity.class, info2);
    }

    @Test
    public void backFromInfo2SavesNothing() {
        Info2AppActivity info2 = open(Info2AppActivity.class);
        info2.findViewById(R.id.iv_check).performClick();
        info2.onBackPressed();
        assertFalse(savedCheck());
        assertOpened(FirstMenuActivity.class, info2);
    }

    @Test
    public void fontStyleSetsTheAppFontPixelSizeAndColourNames() {
        TextView view = new TextView(app);
        new MyFontStyle(app, "font_app", "negro", view, 33);
        // Asking for 33 and getting exactly 33 shows the size argument is taken as pixels.
        assertEquals(33, view.getTextSize(), 0);
        assertEquals(Color.BLACK, view.getCurrentTextColor());
        assertNotEquals(Typeface.DEFAULT, view.getTypeface());
        new MyFontStyle(app, "font_app", "blanco", view, 33);
        assertEquals(Color.WHITE, view.getCurrentTextColor());
        // red_theme is a colour of the message form only; elsewhere the colour stays.
        new MyFontStyle(app, "font_app", "red_theme", view, 33);
        assertEquals(Color.WHITE, view.getCurrentTextColor());
        // With the extra text argument, the same red_theme name gives black, and the text is set
        // as well.
        new MyFontStyle(app, "font_app", "red_theme", view, "hola", 20);
        assertEquals("hola", view.getText().toString());
        assertEquals(Color.BLACK, view.getCurrentTextColor());
    }

    @Test
    public void everyScreenShowsTheBannerOfTheRegisteredKeys() {
        // The volume screen starts its music when it opens, so the media provider must be
        // installed first; the list is never read here.
        VolumeDeviceActivityTest.hostPlaysMedia(new java.util.ArrayList<>());
        for (Class<? extends Activity> screen : java.util.Arrays.asList(MainActivity.class,
                FirstMenuActivity.class, InfoAppActivity.class, Info2AppActivity.class,
                VolumeDeviceActivity.class)) {
            assertEquals(screen.getSimpleName(), "Banner: YOUR_BANNER_AD_UNIT_ID", bannerText(open(screen)));
        }
    }

    @Test
    public void adLibraryErrorsReachTheLoggerAsTheirMessageEvenWhenNull() {
        // android.R.id.empty is expected to be absent from the layout, so setBanner fails and
        // passes the exception to LogUtils; the app's listener must log it at ERROR.
        open(MainActivity.class).setBanner(android.R.id.empty);
        assertTrue(errorLogged("container"));

        // Cleared so the next check can only match what the line below logs.
        ShadowLog.clear();
        // An exception built with no message has a null getMessage, and the listener must still
        // log it.
        LogUtils.getInstance().log(new IllegalStateException());
        assertTrue(errorLogged(""));
    }
}
