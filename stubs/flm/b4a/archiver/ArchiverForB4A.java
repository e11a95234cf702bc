// Stand-in for the Archiver library: unzips in the background, then raises <event>_unzipdone(success, count).
package flm.b4a.archiver;

import anywheresoftware.b4a.BA;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Unzips on a new thread, then posts <event>_unzipdone(success, count) to BA.handler; count covers
 * files only, and after an IOException, those written before it.
 */
public class ArchiverForB4A {
    public void AsyncUnZip(final BA ba, final String dir, final String zipFile, final String destDir, String event) {
        final String ev = event.toLowerCase(BA.cul) + "_unzipdone";
        final Object sender = this;
        new Thread(() -> {
            int count = 0;
            boolean ok = true;
            File dest = new File(destDir);
            try (ZipInputStream zip = new ZipInputStream(new FileInputStream(new File(dir, zipFile)))) {
                for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                    File out = new File(dest, e.getName());
                    if (e.isDirectory()) {
                        out.mkdirs();
                        continue;
                    }
                    out.getParentFile().mkdirs();
                    copy(zip, new FileOutputStream(out));
                    count++;
                }
            } catch (IOException e) {
                BA.LogInfo("unzip failed: " + e);
                ok = false;
            }
            final boolean success = ok;
            final int n = count;
            BA.handler.post(() -> ba.raiseEventWhenResumed(sender, ev, success, n));
        }).start();
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        try (OutputStream o = out) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) o.write(buf, 0, n);
        }
    }
}
