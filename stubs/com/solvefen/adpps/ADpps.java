// Stand-in for the ad library com.solvefen.adpps, which no registry here serves. It keeps the keys
// that the application registers and moves between screens; it shows no real ad and calls no
// network.
package com.solvefen.adpps;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.solvefen.adpps.event.Register;
import com.solvefen.adpps.util.LogUtils;

public class ADpps {
    static Object keys;

    public static void init(Application application) {
        try {
            Register register = application.getClass().getAnnotation(Register.class);
            if (register == null) {
                throw new IllegalStateException("No @Register on " + application.getClass().getName());
            }
            keys = register.clazz().getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            LogUtils.getInstance().log(e);
        }
    }

    public static void onBackActivity(Activity from, Class<?> to, Bundle extras) {
        Intent intent = new Intent(from, to);
        if (extras != null) {
            intent.putExtras(extras);
        }
        from.startActivity(intent);
        from.finish();
    }

    public static void exitApp(Activity activity) {
        activity.finish();
    }
}
