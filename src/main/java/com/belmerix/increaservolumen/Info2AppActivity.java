/*
 * Shows an information screen with a checkbox image that, once confirmed, tells FirstMenuActivity
 * to skip this screen in future. The checkbox state starts from the "check" preference, is toggled
 * in memory on each tap, and is written back only when the OK frame is pressed, after which
 * VolumeDeviceActivity opens and this screen finishes. Back leaves without saving and returns to
 * FirstMenuActivity through the ad library.
 */
package com.belmerix.increaservolumen;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvefen.adpps.ADpps;
import com.solvefen.adpps.ActivityADpps;

public class Info2AppActivity extends ActivityADpps {
    private FrameLayout fr_ok2;
    private TextView tv_ok2, tv_again, text_info2, title_info2;
    private ImageView iv_check;
    private boolean check, press = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_info2_app);
        setBanner(R.id.banner);

        check = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("check", false);
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int width = displaymetrics.widthPixels;

        int title_size = width / 12;
        // Body text is a 22nd of the width and integer division truncates, so a 1080 px screen
        // gives 49 px body text and 90 px titles.
        int text_size = width / 22;

        title_info2 = findViewById(R.id.title_info2);
        tv_again = findViewById(R.id.tv_again);
        tv_ok2 = findViewById(R.id.tv_ok2);

        text_info2 = findViewById(R.id.text_info2);
        fr_ok2 = findViewById(R.id.fr_ok2);

        fr_ok2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (!press) {
                    press = true;
                    // apply writes asynchronously; the value saved is whatever the toggle last
                    // left, so an unchecked box stores false.
                    PreferenceManager.getDefaultSharedPreferences(Info2AppActivity.this).
                            edit().putBoolean("check", check).apply();
                    Intent mainIntent = new Intent(Info2AppActivity.this, VolumeDeviceActivity.class);
                    Info2AppActivity.this.startActivity(mainIntent);
                    finish();
                }
            }
        });

        iv_check = findViewById(R.id.iv_check);
        iv_check.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Each tap flips check and swaps the image to match; nothing is saved here, so
                // leaving by back discards the choice.
                if (check) {
                    check = false;
                    iv_check.setImageResource(R.mipmap.uncheck);
                } else {
                    check = true;
                    iv_check.setImageResource(R.mipmap.check);
                }

            }
        });

        // configurar fonts
        new MyFontStyle(this, "font_app", "blanco", title_info2, title_size);
        new MyFontStyle(this, "font_app", "blanco", tv_ok2, title_size);

        // This overload also sets the text, replacing the layout's text with the text_info string.
        new MyFontStyle(this, "font_app", "blanco", text_info2, getResources().
                getString(R.string.text_info), text_size);
        new MyFontStyle(this, "font_app", "red_theme", tv_again, text_size);

    }

    @Override
    public void onBackPressed() {
        ADpps.onBackActivity(this, FirstMenuActivity.class, null);
    }

}
