// Stand-in for the Google Mobile Ads SDK: no ad is ever loaded; every load answers no-fill.
package com.google.android.gms.ads;

public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
