/*
 * Adds banner and interstitial ads to ResultsActivity: showContent sets the ad layout, loads both
 * ads with one shared request, then runs the base setup. doMenuAction gates menu actions, so the
 * interstitial appears on every fifth call when it is loaded, and otherwise the caller's callback
 * runs at once with true.
 */
package com.valvalio.liblotto.app;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.valvalio.liblotto.R;
import com.mopub.mobileads.dfp.adapters.MoPubExtras;

public abstract class ResultsActivityAds extends ResultsActivity
{
    InterstitialAd interstitialAd;
    AdClosedCallback adClosedCallback;

    public void doMenuAction(AdClosedCallback adClosedCallback, boolean bCloseNav) {
        if (bCloseNav == true) drawerLayout.closeDrawers();

        this.adClosedCallback = adClosedCallback;
        if (this.adClosedCallback != null) {
            // adCounter is static, so the count spans instances; counts 0, 5 and 10 can show the
            // ad, and the counter still rises when the ad is not loaded or the callback runs
            // directly.
            if (interstitialAd.isLoaded() == true && (ResultsActivityAds.adCounter % 5) == 0) {
                interstitialAd.show();
            } else {
                this.adClosedCallback.callback(true);
            }
            ResultsActivityAds.adCounter++;
        }
    }

    protected AdRequest getAdRequest() {
        MoPubExtras extras = new MoPubExtras();
        return new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .addTestDevice("DDF29A3CFE8A32270A8AA5787452C9D2")
                .addTestDevice("8229E9254713FD9A9C34546347FF5201")
                .addTestDevice("F33196C44B46E295E3668D1B621CB5D1")
                .addTestDevice("1879F6F103C20FBE38E24BD61D816C0F")
                .addTestDevice("7EC541F59D6345C2FD37782BD66DBBB8")
                .addTestDevice("669AEDC75AEBDFD562D2B80CD4D285C4")
                .addNetworkExtras(extras)
                .build();
    }

    protected void loadAd() {
        AdRequest adRequest = getAdRequest();
        AdView adView = (AdView) findViewById(R.id.adView);
        adView.loadAd(adRequest);

        interstitialAd = new InterstitialAd(ResultsActivityAds.this);
        interstitialAd.setAdUnitId(getString(R.string.pubID));
        interstitialAd.loadAd(adRequest);
        interstitialAd.setAdListener(new AdClosedListener(this));
    }

    @Override
    protected void showContent() {
        // The layout must be set first, because loadAd and the base showContent look up views by
        // id.
        setContentView(R.layout.main_ads);

        loadAd();
        super.showContent();
    }

    private static int adCounter = 0;

    public interface AdClosedCallback {
        public abstract void callback(boolean withoutAd);
    }
}
