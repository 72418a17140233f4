/*
 * Shows a dial-style volume control in which a seek bar sets the music and ring stream volumes and
 * rotates a pointer image between -135 and 135 degrees. Bar positions below 90 set an ordinary
 * volume. Position 90 arms a booster frame, and clicking it forces music to its maximum and moves
 * the bar to 100. The pointer angle is kept in default SharedPreferences under "save_pos" and
 * restored on create. A looping asset track plays from resume to pause, and hardware volume keys
 * step the stream index and push the bar, so every change runs through the seek bar listener.
 */
package com.belmerix.increaservolumen;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.solvefen.adpps.ADpps;
import com.solvefen.adpps.ActivityADpps;

/**
 * The listeners all share the fields below, so a change made by one of them, such as the booster
 * flag or the current stream index, affects how the next event is handled.
 */
public class VolumeDeviceActivity extends ActivityADpps {

    /**
     * Both fields hold the same AudioManager system service. am_mul drives STREAM_MUSIC and am_tim
     * drives STREAM_RING, and both must be assigned before the bar changes because the listener
     * dereferences them.
     */
    private AudioManager am_mul, am_tim;
    private MediaPlayer mp, mp_up;
    private SeekBar mySeek;
    /**
     * This becomes true only when the armed booster frame is clicked. It is cleared whenever the
     * bar lands at 90 or below and by the preset buttons.
     */
    private boolean booster = false;
    /**
     * progress_general is a stream volume index, not a bar position. save_pos is a pointer angle
     * in degrees, computed as progress*2.9-135, so 0 gives -135 and 46 gives -2.
     */
    private int progress_general = 0, save_pos = 0;

    // VIEWS COMPONENTS
    private FrameLayout fr_booster, fr_papar;
    private ImageView iv_select, bg_extra_booster;

    private TextView title_volume, tv_bt1, tv_bt2, tv_bt3, tv_bt4;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Window features must be requested before setContentView, so this order is required.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_volume_device);

        setBanner(R.id.banner);

        SharedPreferences prefer_origin = PreferenceManager.getDefaultSharedPreferences(this);
        // A stored value of 0 is treated by init_select as no saved angle.
        save_pos = prefer_origin.getInt("save_pos", 0);

        DisplayMetrics dis = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dis);
        int width = dis.widthPixels;
        // Text sizes scale with screen width, so 1080 px gives a title size of 90 and a button
        // text size of 38.
        int tam_title = width / 12;
        int tam_text = width / 28;

        title_volume = findViewById(R.id.title_volume);
        iv_select = findViewById(R.id.iv_select);
        // -135 degrees is the dial's zero end. Booster mode uses 135.
        iv_select.setRotation(-135);
        mySeek = findViewById(R.id.sb_sound);
        bg_extra_booster = findViewById(R.id.bg_extra_booster);
        fr_booster = findViewById(R.id.fr_booster);


        fr_papar = findViewById(R.id.fr_papar);

        mySeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (progress < 90) { // Not in BOOSTER MODE
                    booster = false;
                    // Maps bar values 0–89 onto stream indices, e.g. 46 gives 6 and 89 gives 13.
                    // The reverse factor 6.70 used elsewhere is rounded up so that each index maps
                    // back to itself: 13 gives 88.
                    progress_general = (int) (progress / 6.6666);
                    am_mul.setStreamVolume(AudioManager.STREAM_MUSIC, progress_general, 0);
                    am_tim.setStreamVolume(AudioManager.STREAM_RING, progress_general, 0);//CON ESTO QUEDA TAMBIEN AJUSTADO EL VOLUMEN DEL TIMBRE
                    // Because progress runs only from 0 to 89 here, the angle stays below 90.
                    save_pos = (int) (progress * 2.9) - 135;
                    update_select(save_pos);
                    bg_extra_booster.setImageResource(R.mipmap.bt_grey);
                    // Below 90 the booster frame is dimmed and its click listener removed, so a
                    // click at this range cannot raise the volume to maximum.
                    transparency(fr_booster, 2);
                    fr_booster.setOnClickListener(null);
                } else if (progress == 90) { // First time BOOSTER MODE
                    booster = false;
                    progress_general = (int) (progress / 6.6666);
                    am_mul.setStreamVolume(AudioManager.STREAM_MUSIC, progress_general, 0);
                    am_tim.setStreamVolume(AudioManager.STREAM_RING, progress_general, 0);//CON ESTO QUEDA TAMBIEN AJUSTADO EL VOLUMEN DEL TIMBRE
                    save_pos = (int) (progress * 2.9) - 135;

                    // The pointer goes to 90 degrees, not to save_pos, which marks the armed
                    // position.
                    update_select(90);
                    transparency(fr_booster, 1);

                    bg_extra_booster.setImageResource(R.drawable.anim_booster);
                    AnimationDrawable animationDrawable = (AnimationDrawable) bg_extra_booster.getDrawable();
                    animationDrawable.start();

                    // A fresh listener is attached each time the bar lands on 90.
                    fr_booster.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!booster) { // NOT yet BOOSTER MODE
                                Animation animation_paper = AnimationUtils.loadAnimation(VolumeDeviceActivity.this, R.animator.sacudida);
                                animation_paper.setRepeatCount(5); // Repitela 5 veces
                                fr_papar.startAnimation(animation_paper);

                                Vibrator v_booster = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                                v_booster.vibrate(1500);
                                booster = true;
                                play_mp_up();
                                am_mul.setStreamVolume(AudioManager.STREAM_MUSIC, am_mul.getStreamMaxVolume(AudioManager.STREAM_MUSIC), 0);

                                // The ring stream is given the music stream's maximum index, not
                                // the ring stream's own maximum.
                                am_tim.setStreamVolume(AudioManager.STREAM_RING, am_mul.getStreamMaxVolume(AudioManager.STREAM_MUSIC), 0);//CON ESTO QUEDA TAMBIEN AJUSTADO EL VOLUMEN DEL TIMBRE

                                update_select(135);
                                bg_extra_booster.setImageResource(R.mipmap.bt_green);
                                // This re-enters the listener with 100. Since booster is already
                                // true, the last branch leaves the bar there.
                                mySeek.setProgress(100);
                            }

                        }
                    });
                } else { // OVER BOOSTER MODE
                    // Without booster, a drag past 90 snaps back to 90, which re-runs the arming
                    // branch.
                    if (progress > 90 && !booster) mySeek.setProgress(90);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });


        // ******** BUTTONS ******
        tv_bt1 = findViewById(R.id.tv_bt1);
        tv_bt2 = findViewById(R.id.tv_bt2);
        tv_bt3 = findViewById(R.id.tv_bt3);
        tv_bt4 = findViewById(R.id.tv_bt4);

        tv_bt1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                booster = false;
                // Preset: 10 maps to stream index 1, since 10/6.6666 is 1.5.
                mySeek.setProgress(10);
            }
        });

        tv_bt2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                booster = false;
                mySeek.setProgress(46);
            }
        });

        tv_bt3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                booster = false;
                // This lands on the arming position, so the booster frame becomes clickable.
                mySeek.setProgress(90);
            }
        });


        // Setting the bar inside this call starts a pointer rotation through the listener.
        // init_select runs afterwards, so its rotation replaces that one.
        init_manager_and_sounds(); // INITIALYCE MANAGE VOLUMEN SOUNDS
        init_select();


        /* *** FONTS *** */
        new MyFontStyle(this, "font_app", "blanco", title_volume, tam_title);
        new MyFontStyle(this, "font_app", "blanco", tv_bt1, tam_text);
        new MyFontStyle(this, "font_app", "blanco", tv_bt2, tam_text);
        new MyFontStyle(this, "font_app", "blanco", tv_bt3, tam_text);
        new MyFontStyle(this, "font_app", "blanco", tv_bt4, tam_text);
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Both players are released here, and a new main player is built on each resume.
        stop_mp();
        SharedPreferences.Editor edit  = PreferenceManager.getDefaultSharedPreferences(this).edit();
        edit.putInt("save_pos",save_pos).apply();
    }

    @Override
    protected void onResume() {
        super.onResume();
        play_mp();
    }

    // ******* MUSIC SOUNDS ***********
    private void play_mp() {
        mp = new MediaPlayer();
        try {
            AssetFileDescriptor descriptor = getAssets().openFd("music_app2.mp3");
            mp.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
            // Once setDataSource returns, the player no longer needs this descriptor to stay open.
            descriptor.close();
            mp.prepare();
        } catch (Exception e) {
            e.printStackTrace();
        }
        mp.start();
        mp.setLooping(true);
    }

    public void stop_mp() {
        // The null check lets this be called repeatedly, for example from onPause after the
        // booster sound was already released.
        if (mp != null) {
            mp.release();
            mp = null;
        }
        stop_mp_up();
    }


    private void play_mp_up() {
        // Any earlier booster sound is released first, so arming again does not leave a previous
        // player running.
        stop_mp_up();
        mp_up = new MediaPlayer();
        try {
            AssetFileDescriptor descriptor = getAssets().openFd("up_sound.mp3");
            mp_up.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
            descriptor.close();
            mp_up.prepare();
        } catch (Exception e) {
            e.printStackTrace();
        }
        mp_up.start();
        mp_up.setLooping(false);
    }

    public void stop_mp_up() {
        if (mp_up != null) {
            mp_up.release();
            mp_up = null;
        }
    }

    // ------------------------ INITIALIZE METHODS ----------------------------------


    public void init_select() {
        // The listener never produces an angle of 0: 46 gives -2 and 47 gives 1. So 0 can only
        // mean nothing was saved.
        if (save_pos == 0) {
            iv_select.setRotation(-135);
        } else {
            if (save_pos >= 90) {
                // Angles from 90 upward are shown at 90, the armed position.
                update_select(90);
            } else {
                update_select(save_pos);
            }
        }
    }



    /**
     * INICIALIZACION DE LOS OBJEToS PARAAACCESAR A LOS AUDIO-MANAGERS
     */
    public void init_manager_and_sounds() {
        am_tim = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        am_mul = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        // At startup booster is still false, so the current music volume is read.
        if (!booster) {
            progress_general = am_mul.getStreamVolume(AudioManager.STREAM_MUSIC);
        } else {
            progress_general = am_mul.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        }
        am_mul.setStreamVolume(AudioManager.STREAM_MUSIC, progress_general, 0);
        // Converts the index to a bar position. For example, 7 gives ceil(46.9) = 47, and the
        // listener maps 47 back to 7.
        mySeek.setProgress((int) Math.ceil(progress_general * 6.70));
    }

    // *------------------ UPDATE -------------------*

    private void update_select(int degree) {
        // Animates from the current rotation. A later call cancels this one and takes its place.
        iv_select.animate().rotation(degree).start();

    }


    // *---------------- TRANSPARENCY ---------------*

    private void transparency(View view, int opts) {
        AlphaAnimation alpha = null;
        // A constant alpha animation with fillAfter sets the visible opacity. Using 1f to 1f
        // undoes an earlier half-transparent state without touching the view's alpha property.
        if (opts == 1) { // fully opaque
            alpha = new AlphaAnimation(1f, 1f);
        } else if (opts == 2) { // half transparent
            alpha = new AlphaAnimation(.5f, .5f);
        }
        alpha.setDuration(0); // Make animation instant
        alpha.setFillAfter(true); // Tell it to persist after the animation ends
        view.startAnimation(alpha);
    }



    // ----------------------- KEYCODES ------------------------------------------------

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                SharedPreferences.Editor edit  = PreferenceManager.getDefaultSharedPreferences(this).edit();
                // Saves the pointer angle here as well as in onPause, before leaving the screen.
                edit.putInt("save_pos",save_pos).apply();
                ADpps.onBackActivity(this,FirstMenuActivity.class,null);
                return false;

            case KeyEvent.KEYCODE_VOLUME_DOWN:
                if (progress_general > 0) {
                    progress_general--;
                    // The adjust call moves the stream one step and shows the system volume panel.
                    // setStreamVolume then pins the stream to progress_general so the two agree.
                    am_mul.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
                    am_mul.setStreamVolume(AudioManager.STREAM_MUSIC, progress_general, 0);
                    // Moving the bar re-enters the listener, which recomputes progress_general and
                    // also sets the ring stream.
                    mySeek.setProgress((int) Math.ceil(progress_general * 6.70));
                }
                return true;

            case KeyEvent.KEYCODE_VOLUME_UP:
                // Index 12 maps to bar 81, from ceil(80.4). Another press jumps the bar to 90,
                // which arms the booster instead of raising the index further.
                if (progress_general < 12) {
                    progress_general++;

                    am_mul.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI); //ESTO ASCIENDE LA PROGRESBAR  JUNTO AL VALOR DE REPRODUCTOR DE MUSICA
                    am_mul.setStreamVolume(AudioManager.STREAM_MUSIC, progress_general, 0);
                    mySeek.setProgress((int) Math.ceil(progress_general * 6.70));

                } else if (progress_general >= 12) {
                    mySeek.setProgress(90);
                }
                return true;

            default:
                // All other keys report as handled.
                return true;
        }
    }


}
