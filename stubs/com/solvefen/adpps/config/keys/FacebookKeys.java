// Stand-in for the ad library com.solvefen.adpps, which no registry here serves: the keys it reads.
package com.solvefen.adpps.config.keys;

public interface FacebookKeys {
    String fb_placement_id_banner();

    String fb_placement_id_interstitial();

    String fb_test_device();
}
