// Stand-ins for the minified Cast framework classes GlavniActivity uses (CastContext b_2, its binder
// proxy p_2 and interface r_2, CastButtonFactory's registry a_2,): no cast device is found.
package o6

import android.content.Context
import android.os.Bundle
import android.os.Parcel
import android.util.Log
import androidx.mediarouter.app.MediaRouteButton
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.lang.ref.WeakReference
import java.util.concurrent.Executor

/** CastContext: one per process; its merged route selector asks for cast devices only. */
class b_2 private constructor(@JvmField val b: p_2) {
    /** No cast device is found here, so a cast session is never available. */
    val isCastSessionAvailable: Boolean
        get() = false

    /** The cast framework's logger: tag a. */
    class Logger(@JvmField val a: String) {
        fun c(format: String, args: Array<Any?>): String = String.format(format, *args)
        fun a(ex: Throwable, format: String, args: Array<Any?>) {
            Log.d(a, c(format, args), ex)
        }
    }

    companion object {
        @JvmField
        val k = Logger("CastContext")
        private var shared: b_2? = null

        /** getSharedInstance(Context) */
        @JvmStatic
        @Synchronized
        fun a(context: Context): b_2 = shared ?: b_2(p_2()).also { shared = it }

        /** getSharedInstance(Context, Executor): a task made on the executor */
        @JvmStatic
        fun b(context: Context, executor: Executor) = Lookup(Tasks.call(executor) { a(context.applicationContext) })
    }

    /** The task of getSharedInstance as the callers name it: b = addOnSuccessListener, a = addOnFailureListener. */
    class Lookup(private val task: Task<b_2>) {
        fun b(executor: Executor, listener: OnSuccessListener<in b_2>) = Lookup(task.addOnSuccessListener(executor, listener))

        fun a(executor: Executor, listener: OnFailureListener) = Lookup(task.addOnFailureListener(executor, listener))
    }
}

/** The interface the proxy stands for (its name appears in log messages). */
interface r_2

/** The CastContext binder proxy: t1 = a request parcel, e2(parcel, code) = the reply (code 1: merged selector). */
class p_2 : r_2 {
    fun t1(): Parcel = Parcel.obtain()

    fun e2(request: Parcel, code: Int): Parcel {
        request.recycle()
        val reply = Parcel.obtain()
        val selector = Bundle()
        if (code == 1) selector.putStringArrayList("controlCategories", arrayListOf("com.google.android.gms.cast.CATEGORY_CAST"))
        reply.writeInt(1)
        selector.writeToParcel(reply, 0)
        reply.setDataPosition(0)
        return reply
    }
}

/** CastButtonFactory's registry of buttons: a (weak references), b (its lock). */
object a_2 {
    @JvmField
    val a: MutableList<WeakReference<MediaRouteButton>> = ArrayList()
    @JvmField
    val b = Any()
}
