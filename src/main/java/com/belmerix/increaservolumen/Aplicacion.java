/*
 * Sets up app-wide services when the process starts: crash reporting through Fabric, a log hook
 * for the ad library and the ad library itself. Multidex is installed in attachBaseContext, which
 * runs before onCreate.
 */
package com.belmerix.increaservolumen;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;

import com.crashlytics.android.Crashlytics;
import com.orhanobut.logger.Logger;
import com.solvefen.adpps.ADpps;
import com.solvefen.adpps.event.Register;
import com.solvefen.adpps.util.LogUtils;
import com.solvefen.adpps.util.OnLogListener;

import io.fabric.sdk.android.Fabric;

/**
 * The annotation gives the ad library Claves.class, which implements its key interfaces, along
 * with a tag, the launcher icon and two flags.
 */
@Register(tags = "231", clazz = Claves.class, appIcon = R.mipmap.icono_192, logging =
        false, customSplash = false)
public class Aplicacion extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        Fabric.with(this, new Crashlytics());
        // Exceptions the library reports through LogUtils are logged by their message only.
        LogUtils.getInstance().setListener(new OnLogListener() {

            @Override
            public void onLog(Exception e) {
                Logger.e(e.getMessage());
            }
        });
        ADpps.init(this);

    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(base);
    }
}
