// Stand-in for the R8-merged runnable whose variant 3 runs a User Messaging Platform consent-info request
// on the updater's executor; it finds consent "not required" and answers on the main thread.
package l0

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.google.android.ump.ConsentInformation
import m7.q0_2

class p1_2(
    private val updater: Any,
    private val activity: Activity,
    private val params: w8.c_2,
    private val success: ConsentInformation.OnConsentInfoUpdateSuccessListener,
    private val failure: ConsentInformation.OnConsentInfoUpdateFailureListener,
    kind: Int
) : Runnable {
    init {
        require(kind == 3) { "only the consent-info request (3) is used" }
    }

    override fun run() {
        val info = m7.c_2.b(activity).m.g() as q0_2
        info.answer(ConsentInformation.ConsentStatus.NOT_REQUIRED)
        Handler(Looper.getMainLooper()).post { success.onConsentInfoUpdateSuccess() }
    }
}
