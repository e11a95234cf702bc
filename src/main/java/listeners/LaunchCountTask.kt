package listeners

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.dorvino.exyuradio.R
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import z2.AppServices

/** Every tenth launch: asks the listener to rate the app; "oceni" opens its store page. */
class LaunchCountTask(private val activity: Activity, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (activity.isFinishing) return
        val t = AppServices.translations()
        AlertDialog.Builder(activity, R.style.AlertDialogStyle)
            .setTitle(t.translate("ocenite_aplikaciju"))
            .setMessage(t.translate("ako_vam_se_dopada_aplikacija"))
            .setPositiveButton(t.translate("oceni"), GlavniDialogListener(activity, 2))
            .setNegativeButton(t.translate("kasnije"), SimpleDialogListener(1))
            .show()
    }
}
