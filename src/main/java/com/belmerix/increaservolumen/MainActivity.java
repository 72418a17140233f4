/*
 * Shows the start screen, which extends the ad library's main activity type rather than the one
 * the other screens use. Its single start frame opens FirstMenuActivity and finishes this screen,
 * and the back key is handed to the library's exit call.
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
import com.solvefen.adpps.MainADpps;

public class MainActivity extends MainADpps {
    private TextView tv_start;
    private FrameLayout fr_start;
    private boolean press = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature comes after super.onCreate but before setContentView, because
        // Android rejects a window feature request once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);
        setBanner(R.id.banner);

        // medida de pantalla
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int width = displaymetrics.widthPixels;

        // The start label is a twelfth of the screen width in pixels, e.g. 90 px on a 1080 px
        // screen.
        int title_size = width / 12;
        tv_start = findViewById(R.id.tv_start);

        fr_start = findViewById(R.id.fr_start);
        fr_start.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (!press) {
                    press = true;
                    Intent mainIntent = new Intent(MainActivity.this, FirstMenuActivity.class);
                    MainActivity.this.startActivity(mainIntent);
                    finish();

                }
            }
        });

        // configurar fonts
        new MyFontStyle(this, "font_app", "blanco", tv_start, title_size);


    }

    @Override
    public void onBackPressed() {
        // Back is handed to the library's exitApp instead of the default finish.
        ADpps.exitApp(this);
    }
}
