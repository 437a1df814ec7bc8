// Stand-in for the Google Mobile Ads SDK: no ad is ever loaded; every load answers no-fill.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {

    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
