/*
 * When an interstitial ad closes, requests a fresh ad for it, then reports false through
 * adClosedCallback.
 */
package com.valvalio.liblotto.app;

import com.google.android.gms.ads.AdListener;

class AdClosedListener extends AdListener {
    
  final ResultsActivityAds ads;
  
  AdClosedListener(ResultsActivityAds ads) { this.ads = ads; }

  public void onAdClosed() {
    ads.interstitialAd.loadAd(ads.getAdRequest());
    ads.adClosedCallback.callback(false);
  }
}
