// Stand-in for B4A's File: the assets folder, the internal and external folders, files and streams.
package anywheresoftware.b4a.objects.streams;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.AbsObjectWrapper;
import anywheresoftware.b4a.objects.collections.List;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class File {
    /** The name of the virtual assets folder; files in it are read from the APK's assets. */
    public static final String ASSETS = "AssetsDir";

    public static class InputStreamWrapper extends AbsObjectWrapper<InputStream> {
        public void Close() throws IOException {
            getObject().close();
        }
    }

    public static class OutputStreamWrapper extends AbsObjectWrapper<OutputStream> {
        public void Close() throws IOException {
            getObject().close();
        }
    }

    public static String getDirAssets() {
        return ASSETS;
    }

    public static String getDirInternal() {
        return BA.applicationContext.getFilesDir().getAbsolutePath();
    }

    public static String Combine(String dir, String name) {
        return new java.io.File(dir, name).getPath();
    }

    public static boolean Exists(String dir, String name) {
        if (ASSETS.equals(dir)) {
            try (InputStream in = BA.applicationContext.getAssets().open(name)) {
                return true;
            } catch (IOException e) {
                return false;
            }
        }
        return new java.io.File(dir, name).exists();
    }

    public static boolean Delete(String dir, String name) {
        return new java.io.File(dir, name).delete();
    }

    public static boolean IsDirectory(String dir, String name) {
        return new java.io.File(dir, name).isDirectory();
    }

    public static void MakeDir(String parent, String dir) {
        new java.io.File(parent, dir).mkdirs();
    }

    /** The names in the folder (an empty list when there is none). */
    public static List ListFiles(String dir) {
        // B4A's ListFiles returns an uninitialized list for a folder it cannot read; this one is
        // always initialized and then empty.
        List list = new List();
        list.Initialize();
        String[] names = new java.io.File(dir).list();
        if (names != null) for (String n : names) list.Add(n);
        return list;
    }

    public static InputStreamWrapper OpenInput(String dir, String name) throws IOException {
        InputStreamWrapper w = new InputStreamWrapper();
        w.setObject(ASSETS.equals(dir) ? BA.applicationContext.getAssets().open(name) : new FileInputStream(new java.io.File(dir, name)));
        return w;
    }

    public static OutputStreamWrapper OpenOutput(String dir, String name, boolean append) throws FileNotFoundException {
        OutputStreamWrapper w = new OutputStreamWrapper();
        w.setObject(new FileOutputStream(new java.io.File(dir, name), append));
        return w;
    }

    public static void Copy(String dirSource, String source, String dirTarget, String target) throws IOException {
        try (InputStream in = OpenInput(dirSource, source).getObject();
             OutputStream out = OpenOutput(dirTarget, target, false).getObject()) {
            Copy2(in, out);
        }
    }

    /** Copies the stream to the end and closes both. */
    public static void Copy2(InputStream in, OutputStream out) throws IOException {
        try {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        } finally {
            in.close();
            // B4A's Copy2 closes only the input stream; here out is closed too, so the caller
            // cannot write to it afterwards.
            out.close();
        }
    }
}
