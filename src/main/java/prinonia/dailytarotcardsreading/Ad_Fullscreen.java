/*
 * Keeps one interstitial ad loaded for the main activity: the constructor creates and requests it,
 * and each failed load or closed ad requests the next one. ShowAd_Chung shows it only when it is
 * loaded and at least 40 s have passed since the last show, a gap shared by all instances.
 */
package prinonia.dailytarotcardsreading;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class Ad_Fullscreen {
    private InterstitialAd mInterstitialAd;
    private MainActivity mainActivity;
    /**
     * Starts 15 s in the past, so the first ad can show about 25 s after this class loads (15000
     * ms elapsed at start, 40000 needed).
     */
    private static long LastViewAd_Chung = System.currentTimeMillis() - (15 * 1000);

    public Ad_Fullscreen(MainActivity mainActivity) {
        this.mainActivity=mainActivity;
        onCreateAd();
    }

    private void onCreateAd() {
        mInterstitialAd = new InterstitialAd(mainActivity);
        mInterstitialAd.setAdUnitId(mainActivity.getString(R.string.ad_fullscreen));
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                requestNewInterstitial();
            }

            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdLeftApplication() {

            }

            // Loads the next ad at once so one is ready for the next show call.
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
            }
        });
        requestNewInterstitial();
    }
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("YOUR_TEST_DEVICE_ID")
                .addKeyword("")
                .build();
        mInterstitialAd.loadAd(adRequest);
    }
    public boolean IsAdReady(){
        return mInterstitialAd.isLoaded();
    }
    public boolean ShowAd_Chung() {
        long elapsed = System.currentTimeMillis() - LastViewAd_Chung;
        //40000 tuong ung 40s
        if (elapsed < 40000L) {
            return false;
        }
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
            // Stamped only on an actual show, so a refused or unloaded call does not restart the
            // gap.
            LastViewAd_Chung = System.currentTimeMillis();
            return true;
        }
        return false;
    }

}
