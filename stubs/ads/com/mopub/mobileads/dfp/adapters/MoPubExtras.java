// Stand-in for the mediation adapter's extras (the real adapter is not served here).
package com.mopub.mobileads.dfp.adapters;

public class MoPubExtras {
}
