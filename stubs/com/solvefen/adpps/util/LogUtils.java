// Stand-in for the ad library com.solvefen.adpps, which no registry here serves: hands the
// exceptions that it meets to the one listener set.
package com.solvefen.adpps.util;

public class LogUtils {
    private static final LogUtils instance = new LogUtils();
    private OnLogListener listener;

    public static LogUtils getInstance() {
        return instance;
    }

    public void setListener(OnLogListener listener) {
        this.listener = listener;
    }

    public void log(Exception e) {
        if (listener != null) {
            listener.onLog(e);
        }
    }
}
