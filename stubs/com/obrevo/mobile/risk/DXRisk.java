// Stand-in for the DX device-fingerprint (risk) SDK (com.obrevo.mobile.risk.DXRisk), which can't be had: it never sets up and gives no token.
package com.obrevo.mobile.risk;

import android.content.Context;

import java.util.Map;

public class DXRisk {

    public static boolean setup(Context context) {
        return false;
    }

    public static String getToken(String appId, Map<String, String> params) throws Exception {
        throw new Exception("DX risk SDK not available");
    }
}
