// Stand-ins for the minified User Messaging Platform internals GlavniActivity drives (not served): the
// component root c_2, its providers m0_2, the form loader l_2 with its config m_2 and builder
// (com.google.android.gms.internal.cast.u_2), the form i_2, consent information q0_2, error p0_2.
// The consent status found is always "not required" and no form is available.
package m7

import android.app.Activity
import android.content.Context
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicReference

/** A provider that makes its value once. */
class m0_2(private val make: () -> Any) {
    private val value by lazy(make)

    fun g(): Any = value
}

/** The component root: f provides the form loader, m the consent information. */
class c_2 private constructor(context: Context) {
    @JvmField val m = m0_2 { q0_2(context) }
    @JvmField val f = m0_2 { l_2() }

    companion object {
        private var root: c_2? = null

        @JvmStatic
        @Synchronized
        fun b(context: Context): c_2 = root ?: c_2(context.applicationContext).also { root = it }
    }
}

/** A form's configuration, known only once the consent information says a form is needed. */
class m_2

/** The form loader: b holds the configuration (none here), a provides the form builder. */
class l_2 {
    @JvmField val b = AtomicReference<m_2?>(null)
    @JvmField val a = m0_2 { com.google.android.gms.internal.cast.u_2() }
}

/** An internal error: a() makes the public FormError. */
class p0_2(private val code: Int, private val text: String) {
    fun a(): FormError = FormError(code, text)
}

/** The consent form: b(success, failure) loads it; show presents it and reports when it is closed. */
class i_2 {
    fun b(
        success: UserMessagingPlatform.OnConsentFormLoadSuccessListener,
        failure: UserMessagingPlatform.OnConsentFormLoadFailureListener
    ) {
        success.onConsentFormLoadSuccess(this)
    }

    fun show(activity: Activity, dismissed: (FormError?) -> Unit) = dismissed(null)
}

/** Consent information: d its lock, e whether a request was made, b the updater. */
class q0_2(context: Context) : ConsentInformation {
    class Updater {
        @JvmField val B: Executor = Executors.newSingleThreadExecutor()
    }

    @JvmField val d = Any()
    @JvmField var e = false
    @JvmField val b = Updater()
    @Volatile
    private var status = ConsentInformation.ConsentStatus.UNKNOWN

    override val consentStatus: Int get() = status
    override val isConsentFormAvailable: Boolean get() = false

    internal fun answer(found: Int) {
        status = found
    }
}
