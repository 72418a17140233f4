/*
 * Shows an information screen whose OK frame and back key both lead to FirstMenuActivity: the OK
 * frame starts it and finishes this screen, and back goes through the ad library. Title and button
 * text are sized to a twelfth of the screen width and the body to a 22nd, e.g. 90 and 49 px on a
 * 1080 px screen.
 */
package com.belmerix.increaservolumen;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.solvefen.adpps.ADpps;
import com.solvefen.adpps.ActivityADpps;

public class InfoAppActivity extends ActivityADpps {
    private TextView title_info, tv_ok, text_info;
    private FrameLayout fr_ok;
    private boolean press = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_info_app);
        setBanner(R.id.banner);

        // medida de pantalla
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int width = displaymetrics.widthPixels;

        int title_size = width / 12;
        int text_size = width / 22;

        title_info = findViewById(R.id.title_info);
        tv_ok = findViewById(R.id.tv_ok);
        text_info = findViewById(R.id.text_info);

        fr_ok = findViewById(R.id.fr_ok);
        fr_ok.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // press is never reset, since the activity finishes right after; it only stops a
                // double tap from launching FirstMenuActivity twice.
                if (!press) {
                    press = true;
                    Intent mainIntent = new Intent(InfoAppActivity.this, FirstMenuActivity.class);
                    InfoAppActivity.this.startActivity(mainIntent);
                    finish();
                }
            }
        });

        // configurar fonts
        new MyFontStyle(this, "font_app", "blanco", title_info, title_size);
        new MyFontStyle(this, "font_app", "blanco", tv_ok, title_size);

        // The body text is set from the text_info string, the same one Info2AppActivity shows.
        new MyFontStyle(this, "font_app", "blanco", text_info, getResources().
                getString(R.string.text_info), text_size);

    }

    @Override
    public void onBackPressed() {
        ADpps.onBackActivity(this, FirstMenuActivity.class, null);
    }

}
