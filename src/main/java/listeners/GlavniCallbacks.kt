package listeners

import android.util.Log
import androidx.activity.result.ActivityResultCallback
import com.caltato.GlavniActivity
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform

/**
 * The notification-permission answer, and the consent flow for free users: consent information
 * updated → the form is loaded when one is available → shown when consent is required → ads start.
 * Every failure still starts the ads (which the ads side itself limits to free, non-premium users).
 */
class GlavniCallbacks(private val activity: GlavniActivity) :
    ActivityResultCallback<Boolean>,
    ConsentInformation.OnConsentInfoUpdateSuccessListener,
    ConsentInformation.OnConsentInfoUpdateFailureListener,
    UserMessagingPlatform.OnConsentFormLoadSuccessListener,
    UserMessagingPlatform.OnConsentFormLoadFailureListener {

    override fun onActivityResult(result: Boolean) {
        Log.d("GlavniActivity", "notifications allowed: $result")
    }

    override fun onConsentInfoUpdateSuccess() {
        if (activity.consentInformation?.isConsentFormAvailable == true) activity.loadConsentForm() else activity.initMobileAds()
    }

    override fun onConsentInfoUpdateFailure(error: FormError) = activity.initMobileAds()

    override fun onConsentFormLoadSuccess(form: m7.i_2) {
        activity.consentForm = form
        if (activity.consentInformation?.consentStatus == ConsentInformation.ConsentStatus.REQUIRED) {
            form.show(activity) { activity.initMobileAds() }
        } else {
            activity.initMobileAds()
        }
    }

    override fun a(error: FormError) = activity.initMobileAds()
}
