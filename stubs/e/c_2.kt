// Stand-in for the R8-merged androidx.activity result contracts; variant 0 = RequestPermission.
package e

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts

class c_2(kind: Int) : ActivityResultContract<String, Boolean>() {
    private val contract = ActivityResultContracts.RequestPermission()

    init {
        require(kind == 0) { "only RequestPermission (0) is used" }
    }

    override fun createIntent(context: Context, input: String): Intent = contract.createIntent(context, input)

    override fun getSynchronousResult(context: Context, input: String) = contract.getSynchronousResult(context, input)

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean = contract.parseResult(resultCode, intent)
}
