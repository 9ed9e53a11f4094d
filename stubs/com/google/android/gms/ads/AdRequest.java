// Stand-in for Google Mobile Ads (not served in a version with this API): an ad request holds nothing,
// since no ad is ever fetched.
package com.google.android.gms.ads;

public class AdRequest {
    public AdRequest(Builder builder) {
    }

    public static class Builder {
        public Builder() {
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
