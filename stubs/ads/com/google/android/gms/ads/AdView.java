// Stand-in for the ad service's banner (the real SDK is not served here): a plain view that
// shows where the banner goes once a request is loaded.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    /**
     * Ignores the request; the SDK would fetch a banner.
     */
    public void loadAd(AdRequest request) {
        setText("Ad");
    }
}
