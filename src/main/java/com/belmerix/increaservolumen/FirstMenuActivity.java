/*
 * Shows the first menu screen, which is opened from MainActivity and has two buttons. The first
 * button goes straight to VolumeDeviceActivity if the saved "check" preference is true, or to
 * Info2AppActivity otherwise, where that preference can be set; the second opens InfoAppActivity.
 * Each navigation finishes this activity, and the back key goes through the ad library back to
 * MainActivity. Text sizes scale with screen width.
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
import android.widget.TextView;

import com.solvefen.adpps.ADpps;
import com.solvefen.adpps.ActivityADpps;

public class FirstMenuActivity extends ActivityADpps {
    private TextView title_menu, bt1a, bt1b, bt2;
    private FrameLayout fr_bt1_menu, fr_bt2_menu;
    /**
     * press blocks a second navigation once one has started; check mirrors the stored preference,
     * read once in onCreate, so a change made elsewhere is seen only when this screen is created
     * again.
     */
    private boolean press = false, check;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_first_menu);
        setBanner(R.id.banner);

        check = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("check", false);
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int width = displaymetrics.widthPixels;

        // All text here is a twelfth of the screen width in pixels, e.g. a 1080 px wide screen
        // gives 90 px.
        int title_size = width / 12;

        title_menu = findViewById(R.id.title_menu);
        bt1a = findViewById(R.id.bt_1a);
        bt1b = findViewById(R.id.bt_1b);
        bt2 = findViewById(R.id.bt_2);

        fr_bt1_menu = findViewById(R.id.fr_bt1_menu);
        fr_bt1_menu.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Without the press guard, a quick double tap could start the next activity twice
                // before finish takes effect.
                if (!press) {
                    press = true;
                    if (check) {
                        Intent mainIntent = new Intent(FirstMenuActivity.this, VolumeDeviceActivity.class);
                        FirstMenuActivity.this.startActivity(mainIntent);
                        finish();
                    } else {
                        Intent mainIntent = new Intent(FirstMenuActivity.this, Info2AppActivity.class);
                        FirstMenuActivity.this.startActivity(mainIntent);
                        finish();
                    }
                }
            }
        });
        fr_bt2_menu = findViewById(R.id.fr_bt2_menu);
        fr_bt2_menu.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (!press) {
                    press = true;
                    Intent mainIntent = new Intent(FirstMenuActivity.this, InfoAppActivity.class);
                    FirstMenuActivity.this.startActivity(mainIntent);
                    finish();
                }
            }
        });

        // configurar fonts
        new MyFontStyle(this, "font_app", "blanco", title_menu, title_size);

        new MyFontStyle(this, "font_app", "blanco", bt1a, title_size);
        new MyFontStyle(this, "font_app", "blanco", bt1b, title_size);
        new MyFontStyle(this, "font_app", "blanco", bt2, title_size);

    }

    @Override
    public void onBackPressed() {
        // Back is routed through the ad library instead of the default finish, naming MainActivity
        // as the screen to return to.
        ADpps.onBackActivity(this, MainActivity.class, null);
    }

}
