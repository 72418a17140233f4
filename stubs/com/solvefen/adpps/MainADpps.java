// Stand-in for the ad library com.solvefen.adpps, which no registry here serves: the launcher
// screen's base.
package com.solvefen.adpps;

public class MainADpps extends ActivityADpps {
}
