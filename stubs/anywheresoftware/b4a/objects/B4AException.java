// Stand-in for B4A's exception wrapper (LastException, Application_Error).
package anywheresoftware.b4a.objects;

public class B4AException extends AbsObjectWrapper<Exception> {
}
