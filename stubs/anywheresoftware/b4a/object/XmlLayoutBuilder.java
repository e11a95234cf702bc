// Stand-in for B4A's XmlLayoutBuilder: looks up the app's resource ids by type and name.
package anywheresoftware.b4a.object;

import anywheresoftware.b4a.BA;

public class XmlLayoutBuilder {
    public int GetResourceId(String type, String name) {
        return BA.applicationContext.getResources().getIdentifier(name, type, BA.applicationContext.getPackageName());
    }
}
