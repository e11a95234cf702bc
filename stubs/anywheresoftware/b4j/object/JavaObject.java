// Stand-in for B4A's JavaObject (reflection helper): wraps an object, calls its methods by name, makes listener proxies.
package anywheresoftware.b4j.object;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.AbsObjectWrapper;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class JavaObject extends AbsObjectWrapper<Object> {
    public JavaObject InitializeContext(BA ba) {
        setObject(ba.activity != null ? ba.activity : ba.service != null ? ba.service : BA.applicationContext);
        return this;
    }

    /** Calls the public method of that name whose parameters take the arguments (numbers may widen or narrow). */
    public Object RunMethod(String name, Object[] args) throws Exception {
        Object[] a = args == null ? new Object[0] : args;
        for (Method m : getObject().getClass().getMethods()) {
            if (!m.getName().equals(name) || m.getParameterTypes().length != a.length) continue;
            Object[] converted = convert(m.getParameterTypes(), a);
            if (converted != null) return m.invoke(getObject(), converted);
        }
        throw new NoSuchMethodException(name);
    }

    private static Object[] convert(Class<?>[] types, Object[] args) {
        Object[] out = new Object[args.length];
        for (int i = 0; i < args.length; i++) {
            Class<?> t = types[i];
            Object v = args[i];
            if (t.isPrimitive() && v instanceof Number) {
                Number n = (Number) v;
                if (t == int.class) out[i] = n.intValue();
                else if (t == long.class) out[i] = n.longValue();
                else if (t == float.class) out[i] = n.floatValue();
                else if (t == double.class) out[i] = n.doubleValue();
                else return null;
            } else if (v == null || t.isInstance(v) || (t == boolean.class && v instanceof Boolean)) {
                out[i] = v;
            } else {
                return null;
            }
        }
        return out;
    }

    /** An object of the interface (dots allowed for nested ones) whose calls raise (event)_event(method name, args) on the main thread. */
    public Object CreateEventFromUI(final BA ba, String interfaceName, String event, final Object defaultReturn) throws ClassNotFoundException {
        Class<?> type;
        try {
            type = Class.forName(interfaceName);
        } catch (ClassNotFoundException e) {
            int dot = interfaceName.lastIndexOf('.');
            type = Class.forName(interfaceName.substring(0, dot) + "$" + interfaceName.substring(dot + 1));
        }
        final String sub = event.toLowerCase(BA.cul) + "_event";
        return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) return method.invoke(this, args);
            final Object[] a = args == null ? new Object[0] : args;
            BA.handler.post(() -> ba.raiseEvent2(proxy, true, sub, false, method.getName(), a));
            return defaultReturn;
        });
    }
}
