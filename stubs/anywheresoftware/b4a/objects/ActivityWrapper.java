// Stand-in for B4A's Activity object: loads a layout, binds its views to the activity's fields, runs its designer script.
package anywheresoftware.b4a.objects;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;
import java.lang.reflect.Field;
import java.util.LinkedHashMap;

public class ActivityWrapper extends ViewWrapper<BALayout> {
    public ActivityWrapper(BA ba, String eventName) {
        setObject(ba.vg);
    }

    public void reinitializeForShell(BA ba, String eventName) {
    }

    public void Finish() {
        ((android.app.Activity) getObject().getContext()).finish();
    }

    /**
     * Inflates res/layout/(name in lower case).xml into the activity; each view whose android:tag is its
     * designer name is bound to the activity's field _(name) and raises (name)_click when that sub
     * exists; then designerscripts.LS_(name).LS_general lays the views out.
     */
    public LayoutValues LoadLayout(String name, BA ba) throws Exception {
        String file = name.toLowerCase(BA.cul);
        // The layout is an Android XML resource under res/layout, not a designer .bal file read
        // from the assets as B4A's LoadLayout uses; a name with no such resource throws.
        int id = ba.context.getResources().getIdentifier(file, "layout", ba.context.getPackageName());
        if (id == 0) throw new RuntimeException("Layout not found: " + name);
        View root = LayoutInflater.from(ba.context).inflate(id, getObject(), false);
        getObject().addView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views = new LinkedHashMap<>();
        bind(root, ba, views);
        LayoutValues lv = Common.GetDeviceLayoutValues(ba);
        int width = getObject().getWidth() > 0 ? getObject().getWidth() : lv.Width;
        int height = getObject().getHeight() > 0 ? getObject().getHeight() : lv.Height;
        // laid out at once, so the script reads every view's size (also of those the layout sizes to its parent)
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        try {
            Class.forName(ba.context.getPackageName() + ".designerscripts.LS_" + file)
                    .getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class)
                    .invoke(null, views, width, height, lv.Scale);
        } catch (ClassNotFoundException e) {
            BA.LogInfo("no designer script for " + name);
        } catch (java.lang.reflect.InvocationTargetException e) {
            throw (Exception) e.getCause();
        }
        return lv;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void bind(View view, final BA ba, LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views) throws Exception {
        if (view.getTag() instanceof String) {
            final String name = ((String) view.getTag()).toLowerCase(BA.cul);
            ViewWrapper wrapper = null;
            Field f = field(ba.activity.getClass(), "_" + name);
            if (f != null && ViewWrapper.class.isAssignableFrom(f.getType())) {
                wrapper = (ViewWrapper) f.getType().getDeclaredConstructor().newInstance();
                wrapper.setObject(view);
                f.set(java.lang.reflect.Modifier.isStatic(f.getModifiers()) ? null : ba.activity, wrapper);
            } else {
                wrapper = new ViewWrapper();
                wrapper.setObject(view);
            }
            views.put(name, new LayoutBuilder.ViewWrapperAndAnchor(wrapper));
            // Only the click is wired, to (view name)_click; B4A takes the sub name from the event
            // name set in the designer and also raises LongClick.
            if (ba.subExists(name + "_click")) {
                view.setOnClickListener(v -> ba.raiseEvent(v, name + "_click"));
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) view;
            for (int i = 0; i < g.getChildCount(); i++) bind(g.getChildAt(i), ba, views);
        }
    }

    private static Field field(Class<?> cls, String name) {
        for (Field f : cls.getDeclaredFields()) {
            if (f.getName().equalsIgnoreCase(name)) {
                f.setAccessible(true);
                return f;
            }
        }
        return null;
    }
}
