package z2;

import android.app.Activity;
import ua.BillingController;

/** A screen's connection to the store: starts the billing client and the purchases. */
public final class SubscriptionManager {
    public final Object billingController;
    /** billingController, under the name GlavniActivity uses */
    public final Object billingHelper;
    private final Activity activity;

    public SubscriptionManager(Activity activity) {
        this.activity = activity;
        BillingController controller = new BillingController(activity.getApplicationContext());
        billingController = controller;
        billingHelper = controller;
        controller.connect();
    }

    /** Starts the purchase of a subscription (exyuyearly, exyumonthly). */
    public void buy(String productId) {
        ((BillingController) billingController).launchPurchase(activity, productId);
    }
}
