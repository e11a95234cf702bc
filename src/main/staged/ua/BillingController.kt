package ua

import android.content.Context
import com.android.billingclient.api.BillingClient

/** The Play Billing client of a screen. */
class BillingController(context: Context) {
    var billingClient: BillingClient? = null // k3
}
