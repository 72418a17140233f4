/*
 * Each test sets the music stream, builds VolumeDeviceActivity to resumed, and then acts through
 * the seek bar, clicks, onKeyDown or the controller's lifecycle. It checks the AudioManager
 * streams, the dial rotation, the booster's animations and drawables, the recorded players and the
 * saved dial position. The expected numbers pin down the mapping between stream index, bar
 * progress and dial angle.
 */
package com.belmerix.increaservolumen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.SeekBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The volume bar, presets, booster, volume keys, music and dial memory. */
@RunWith(RobolectricTestRunner.class)
public class VolumeDeviceActivityTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private final AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
    /**
     * Holds every MediaPlayer the app creates, in order: index 0 is the music started on open, and
     * the last is the newest sound. JUnit gives each test a fresh list.
     */
    private final List<MediaPlayer> players = new ArrayList<>();
    private ActivityController<VolumeDeviceActivity> controller;
    private VolumeDeviceActivity screen;
    private SeekBar bar;

    /** The host plays any data source; the app's own assets are what it opens. */
    static void hostPlaysMedia(List<MediaPlayer> players) {
        // Every data source counts as a 60000 ms clip that prepares with no delay, so the app's
        // players can prepare and play on the JVM.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
    }

    @Before
    public void setUp() {
        hostPlaysMedia(players);
    }

    private void open(int musicVolume) {
        // Set before building, because the bar's starting progress comes from the music volume: 7
        // gives 47, and 9 gives 61.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, musicVolume, 0);
        controller = Robolectric.buildActivity(VolumeDeviceActivity.class).setup();
        screen = controller.get();
        // Opening again replaces controller, screen and bar, as the tests that open twice rely on.
        bar = screen.findViewById(R.id.sb_sound);
    }

    private float dial() {
        // Idling the main looper for a second lets the rotation animation reach its end before the
        // angle is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return screen.findViewById(R.id.iv_select).getRotation();
    }

    private float alpha(int id) {
        Transformation shown = new Transformation();
        // Reads the alpha of the animation's first frame; a view without an animation throws a
        // NullPointerException here.
        screen.findViewById(id).getAnimation().getTransformation(0, shown);
        return shown.getAlpha();
    }

    private int volume(int stream) {
        return audio.getStreamVolume(stream);
    }

    private boolean key(int keyCode) {
        // Calls onKeyDown directly, skipping key dispatch; the result tells whether the screen
        // consumed the key.
        return screen.onKeyDown(keyCode, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
    }

    private int savedPos() {
        return PreferenceManager.getDefaultSharedPreferences(app).getInt("save_pos", 0);
    }

    @Test
    public void barStartsFromTheMusicVolumeAndBelow90SetsMusicRingAndDial() {
        open(7);
        assertEquals(47, bar.getProgress());
        assertEquals(7, volume(AudioManager.STREAM_MUSIC));
        // Below 90 both the music and ring streams follow the bar, and progress 46 gives index 6.
        bar.setProgress(46);
        assertEquals(6, volume(AudioManager.STREAM_MUSIC));
        assertEquals(6, volume(AudioManager.STREAM_RING));
        // The expected dial angle is 46 × 2.9 − 135 = −1.6 degrees, within one degree.
        assertEquals(46 * 2.9f - 135, dial(), 1);
        // Half alpha and no click listener mean the booster is not armed below 90.
        assertEquals(0.5f, alpha(R.id.fr_booster), 0);
        assertFalse(screen.findViewById(R.id.fr_booster).hasOnClickListeners());
    }

    @Test
    public void presetsMoveTheBarAndTheFourthIsALabel() {
        open(0);
        int[][] presets = {{R.id.tv_bt1, 10}, {R.id.tv_bt2, 46}, {R.id.tv_bt3, 90}};
        for (int[] preset : presets) {
            screen.findViewById(preset[0]).performClick();
            assertEquals(preset[1], bar.getProgress());
        }
        assertFalse(screen.findViewById(R.id.tv_bt4).hasOnClickListeners());
    }

    @Test
    public void at90TheBoosterIsArmedAndItsTapRaisesBothStreamsToTheMusicMaximum() {
        open(9);
        // At exactly 90 the booster arms: its image becomes an AnimationDrawable and its frame
        // turns fully opaque.
        bar.setProgress(90);
        ImageView button = screen.findViewById(R.id.bg_extra_booster);
        assertTrue(button.getDrawable() instanceof AnimationDrawable);
        assertEquals(1f, alpha(R.id.fr_booster), 0);

        // One tap repeats the fr_papar animation five times, vibrates for 1500 ms, raises both
        // streams, sets the dial to 135 and the bar to 100, turns the image green and plays a
        // one-shot sound.
        screen.findViewById(R.id.fr_booster).performClick();
        assertEquals(5, screen.findViewById(R.id.fr_papar).getAnimation().getRepeatCount());
        assertEquals(1500, shadowOf((android.os.Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
        int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        assertEquals(max, volume(AudioManager.STREAM_MUSIC));
        // The ring stream is capped by its own maximum, so it gets the smaller of the two maxima.
        assertEquals(Math.min(max, audio.getStreamMaxVolume(AudioManager.STREAM_RING)), volume(AudioManager.STREAM_RING));
        assertEquals(135, dial(), 0);
        assertEquals(R.mipmap.bt_green, shadowOf(button.getDrawable()).getCreatedFromResId());
        assertEquals(100, bar.getProgress());
        MediaPlayer upSound = players.get(players.size() - 1);
        assertTrue(upSound.isPlaying());
        assertFalse(upSound.isLooping());
    }

    @Test
    public void withoutTheBoosterTheBarSnapsBackTo90() {
        open(9);
        // Without the booster, progress past 90 is pulled back to 90, and music stays at index 13.
        bar.setProgress(95);
        assertEquals(90, bar.getProgress());
        assertEquals(13, volume(AudioManager.STREAM_MUSIC));
    }

    @Test
    public void volumeKeysAreConsumedAndMoveTheIndexByOneAndTheBarFollows() {
        open(9);
        // From index 9, down gives index 8 and bar 54; up then gives back 9 and 61.
        assertTrue(key(KeyEvent.KEYCODE_VOLUME_DOWN));
        assertEquals(54, bar.getProgress());
        assertEquals(8, volume(AudioManager.STREAM_MUSIC));
        assertTrue(key(KeyEvent.KEYCODE_VOLUME_UP));
        assertEquals(61, bar.getProgress());
        assertEquals(9, volume(AudioManager.STREAM_MUSIC));
        // A key other than the volume keys is reported as consumed too.
        assertTrue(key(KeyEvent.KEYCODE_A));
    }

    @Test
    public void volumeKeysStopAt0AndPastIndex12ArmTheBooster() {
        open(0);
        key(KeyEvent.KEYCODE_VOLUME_DOWN);
        assertEquals(0, bar.getProgress());
        assertEquals(0, volume(AudioManager.STREAM_MUSIC));

        open(12);
        // Index 12 plus one passes 12, so the bar jumps to 90 and the booster arms.
        key(KeyEvent.KEYCODE_VOLUME_UP);
        assertEquals(90, bar.getProgress());
        assertEquals(1f, alpha(R.id.fr_booster), 0);
    }

    @Test
    public void backSavesTheDialPositionAndReturnsToTheMenu() {
        open(9);
        bar.setProgress(46);
        key(KeyEvent.KEYCODE_BACK);
        // The saved position is the truncated angle: (int) 133.4 − 135 = −2, while the dial itself
        // shows −1.6.
        assertEquals((int) (46 * 2.9) - 135, savedPos());
        ScreensTest.assertOpened(FirstMenuActivity.class, screen);
    }

    @Test
    public void musicLoopsWhileShownAndThePauseReleasesItAndSavesTheDial() {
        open(9);
        MediaPlayer music = players.get(0);
        assertTrue(music.isPlaying());
        assertTrue(music.isLooping());
        bar.setProgress(10);
        // Pausing releases the player, so its shadow reaches END, and stores the dial: (int) 29.0
        // − 135 = −106.
        controller.pause();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(music).getState());
        assertEquals((int) (10 * 2.9) - 135, savedPos());
    }

    @Test
    public void theDialIsRestoredFromTheSavedPositionAndShownAt90FromThereOn() {
        // Written before opening, because the screen reads it when it starts.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("save_pos", 40).commit();
        open(0);
        assertEquals(40, dial(), 0);

        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("save_pos", 120).commit();
        open(0);
        // A saved 120 is shown as 90.
        assertEquals(90, dial(), 0);
    }
}
