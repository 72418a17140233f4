// Stand-in for the ad library com.solvefen.adpps, which no registry here serves: the screens'
// base, whose banner is a plain placeholder naming the registered banner key.
package com.solvefen.adpps;

import android.app.Activity;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solvefen.adpps.config.keys.AdUnitKeys;
import com.solvefen.adpps.util.LogUtils;

public class ActivityADpps extends Activity {
    public void setBanner(int id) {
        try {
            ViewGroup container = (ViewGroup) findViewById(id);
            TextView banner = new TextView(this);
            banner.setBackgroundColor(Color.LTGRAY);
            banner.setTextColor(Color.BLACK);
            banner.setText("Banner: " + ((AdUnitKeys) ADpps.keys).bannerKey());
            container.addView(banner);
        } catch (RuntimeException e) {
            LogUtils.getInstance().log(e);
        }
    }
}
