// Stand-in for the UltimateListView wrapper: modteme only makes and initialises a throw-away one.
package flm.b4a.ultimatelistview;

import anywheresoftware.b4a.BA;

public class UltimateListViewWrapper {
    public void Initialize(BA ba, byte style, int size, String eventName, String name) {
    }
}
