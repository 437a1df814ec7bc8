// Stand-in for the Google Mobile Ads SDK: no ad is ever loaded; every load answers no-fill.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdFailedToLoad(LoadAdError adError) {
    }
}
