// Stand-in for the minified androidx.recyclerview DividerItemDecoration (vertical lists).
package t1

import android.content.Context
import androidx.recyclerview.widget.DividerItemDecoration

class l_2(context: Context) : DividerItemDecoration(context, VERTICAL)
