// Stand-ins for Google's User Messaging Platform (consent) types, not served: no consent form is ever required.
package com.google.android.ump

class FormError(val errorCode: Int, val message: String)

interface ConsentInformation {
    fun interface OnConsentInfoUpdateSuccessListener {
        fun onConsentInfoUpdateSuccess()
    }

    fun interface OnConsentInfoUpdateFailureListener {
        fun onConsentInfoUpdateFailure(error: FormError)
    }

    val consentStatus: Int
    val isConsentFormAvailable: Boolean

    object ConsentStatus {
        const val UNKNOWN = 0
        const val NOT_REQUIRED = 1
        const val REQUIRED = 2
        const val OBTAINED = 3
    }
}

object UserMessagingPlatform {
    fun interface OnConsentFormLoadSuccessListener {
        fun onConsentFormLoadSuccess(form: m7.i_2)
    }

    /** a = onConsentFormLoadFailure, as the callers name it. */
    fun interface OnConsentFormLoadFailureListener {
        fun a(error: FormError)
    }
}
