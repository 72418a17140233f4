// Stand-in for the ad library com.solvefen.adpps, which no registry here serves: the keys it reads.
package com.solvefen.adpps.config.keys;

public interface TappxKeys {
    String key_tappx();
}
