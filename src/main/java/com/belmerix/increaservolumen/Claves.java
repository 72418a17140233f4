/*
 * Supplies the fixed strings the ad library asks for through its key interfaces: server, ad unit,
 * Tapjoy, developer, Facebook, placement and Tappx keys. Each method returns a constant and holds
 * no state.
 */
package com.belmerix.increaservolumen;

import com.solvefen.adpps.config.keys.AdUnitKeys;
import com.solvefen.adpps.config.keys.DeveloperKeys;
import com.solvefen.adpps.config.keys.FacebookKeys;
import com.solvefen.adpps.config.keys.PlacementKeys;
import com.solvefen.adpps.config.keys.ServerKeys;
import com.solvefen.adpps.config.keys.TapjoyKeys;
import com.solvefen.adpps.config.keys.TappxKeys;

/**
 * Aplicacion's Register annotation names this class, which is how these values reach the library.
 */
public class Claves implements ServerKeys, AdUnitKeys, TapjoyKeys, DeveloperKeys, FacebookKeys, PlacementKeys, TappxKeys {
    @Override
    public String applicationKey() {
        return "YOUR_APPLICATION_KEY";
    }

    @Override
    public String clientKey() {
        return "YOUR_CLIENT_KEY";
    }

    /**
     * Unlike the other methods, this returns a query name rather than a key, as the server keys
     * interface requires.
     */
    @Override
    public String classQuery() {
        return "v3_7_9Apps";
    }

    @Override
    public String bannerKey() {
        return "YOUR_BANNER_AD_UNIT_ID";
    }

    @Override
    public String interstitialKey() {
        return "YOUR_INTERSTITIAL_AD_UNIT_ID";
    }

    @Override
    public String tapjoy_sdk_key() {
        return "YOUR_TAPJOY_SDK_KEY";
    }

    @Override
    public String appID() {
        return "YOUR_APP_ID";
    }

    @Override
    public String developerID() {
        return "YOUR_DEVELOPER_ID";
    }

    @Override
    public String fb_placement_id_banner() {
        return "YOUR_FB_BANNER_PLACEMENT_ID";
    }

    @Override
    public String fb_placement_id_interstitial() {
        return "YOUR_FB_INTERSTITIAL_PLACEMENT_ID";
    }

    /**
     * Returns null rather than a device id, so no Facebook test device is named.
     */
    @Override
    public String fb_test_device() {
        return null;
    }

    @Override
    public String placement_id() {
        return "YOUR_PLACEMENT_ID";
    }

    @Override
    public String key_tappx() {
        return "YOUR_TAPPX_KEY";
    }
}
