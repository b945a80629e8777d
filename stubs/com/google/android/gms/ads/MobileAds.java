// Stand-in for the Google Mobile Ads SDK, which the registry does not serve: no ad service is
// reached, it only lets the app's code run.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static void initialize(Context context, String appId) {
    }
}
