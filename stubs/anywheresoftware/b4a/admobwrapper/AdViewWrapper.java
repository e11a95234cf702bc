// Stand-in for the AdMob wrapper (decision 5): no ads SDK here, no ad is served.
package anywheresoftware.b4a.admobwrapper;

import android.util.Log;

public class AdViewWrapper {
    public static class MobileAdsWrapper {
        public void Initialize() {
            Log.i("Ads", "mobile ads: none served here");
        }
    }
}
