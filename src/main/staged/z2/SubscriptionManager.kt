package z2

import android.app.Activity
import ua.BillingController

/** Owns the billing connection of a screen. */
class SubscriptionManager(activity: Activity) {
    val billingHelper: Any = BillingController(activity) // k3
}
