// Stand-ins for the minified Google Mobile Ads settings manager that GlavniActivity drives (not served):
// j2_2 the manager, c1_2 its remote side, i2_2 its init callback, v2_2 the configuration parcel,
// h2_2 the background start, q_2 the flag store. Starting completes at once; no ad is ever served.
package a6

import android.content.Context
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

class j2_2 private constructor() {
    @JvmField val a = Any()
    @JvmField var b = false
    @JvmField var c = false
    @JvmField val d = Any()
    @JvmField val e: Any = ArrayList<Any?>()
    @JvmField var f: Any? = null
    @JvmField val h: Any = t5.o_2()

    /** Creates the remote side. */
    fun c(context: Context) {
        if (f == null) f = c1_2()
    }

    fun d(): InitializationStatus = InitializationStatus()

    /** Starts on the calling thread: marks it done and answers the queued listeners. */
    fun g(context: Context) {
        val remote = f as c1_2
        remote.callback?.done()
    }

    companion object {
        private val instance = j2_2()

        @JvmStatic
        fun e(): j2_2 = instance
    }
}

/** The remote side: Q1 = set init callback, F0 = set adapter creator, m2 = set request configuration. */
class c1_2 {
    var callback: i2_2? = null
    var adapterCreator: Any? = null
    var configuration: v2_2? = null

    fun Q1(cb: i2_2) {
        callback = cb
    }

    fun F0(creator: Any) {
        adapterCreator = creator
    }

    fun m2(parcel: v2_2) {
        configuration = parcel
    }
}

class i2_2(private val settings: j2_2) {
    fun done() {
        val listeners: List<Any?>
        synchronized(settings.a) {
            settings.b = false
            settings.c = true
            @Suppress("UNCHECKED_CAST")
            val queue = settings.e as ArrayList<Any?>
            listeners = ArrayList(queue)
            queue.clear()
        }
        listeners.forEach { (it as OnInitializationCompleteListener).a(settings.d()) }
    }
}

class v2_2(val configuration: t5.o_2)

class h2_2(private val settings: j2_2, private val context: Context, kind: Int) : Runnable {
    override fun run() = settings.g(context)
}

/** The flag store: d.c.a(flag) reads a flag's value. */
class q_2 private constructor() {
    class Flags {
        fun a(flag: Any): Any = (flag as? com.google.android.gms.internal.ads.hf)?.k() ?: false
    }

    class Holder {
        @JvmField val c = Flags()
    }

    companion object {
        @JvmField val d = Holder()
    }
}
