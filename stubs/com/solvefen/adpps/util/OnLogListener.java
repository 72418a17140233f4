// Stand-in for the ad library com.solvefen.adpps, which no registry here serves: who hears of
// the exceptions that it meets.
package com.solvefen.adpps.util;

public interface OnLogListener {
    void onLog(Exception e);
}
