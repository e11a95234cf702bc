// Stand-in for B4A's RuntimePermissions: the app's own external folder, which needs no permission.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;
import java.io.File;

public class RuntimePermissions {
    /** The app's external files folder sub (made if missing), or the internal one when there is no external storage. */
    public String GetSafeDirDefaultExternal(String sub) {
        File dir = BA.applicationContext.getExternalFilesDir(sub);
        if (dir == null) dir = new File(BA.applicationContext.getFilesDir(), sub);
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
