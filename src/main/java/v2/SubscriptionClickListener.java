/*
 * Kind 0 opens the payment screen and leaves this one on the back stack. Any other kind stores the
 * free-version flag, opens the main screen and finishes this one so that back does not return to
 * it.
 */
package v2;

import android.content.Intent;
import android.view.View;
import com.caltato.GlavniActivity;
import com.caltato.PaymentActivity;
import com.caltato.SubscriptionActivity;
import z2.AppPreferences;
import z2.AppServices;

/** The subscription screen's buttons: 0 premium (to the purchase), 1 the free version. */
public final class SubscriptionClickListener implements View.OnClickListener {
    private final SubscriptionActivity activity;
    private final int kind;

    public SubscriptionClickListener(SubscriptionActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            activity.startActivity(new Intent(activity, PaymentActivity.class));
            return;
        }
        AppPreferences prefs = AppServices.getPreferences();
        // apply writes in the background, but the value is visible at once to readers in this
        // process.
        prefs.sharedPreferences.edit().putBoolean(prefs.freeVersionKey, true).apply();
        activity.startActivity(new Intent(activity, GlavniActivity.class));
        activity.finish();
    }
}
