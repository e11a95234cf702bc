// Stand-in for agraham's Encryption library Base64 encoder.
package anywheresoftware.b4a.agraham.encryption;

public class Base64 {
    public String EncodeBtoS(byte[] data, int offset, int length) {
        return android.util.Base64.encodeToString(data, offset, length, android.util.Base64.NO_WRAP);
    }
}
