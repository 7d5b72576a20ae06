// Stand-in for file_picker's FileUtils: the file Uri a saved document is reported as.
package k6;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import java.io.File;

public final class g_2 {
    /** The file named fileName (else the document's last path segment) in directory (else external storage). */
    public static Uri g(Context context, Uri uri, String fileName, String directory) {
        String dir = directory != null ? directory : Environment.getExternalStorageDirectory().getPath();
        return Uri.fromFile(new File(dir, fileName != null ? fileName : uri.getLastPathSegment()));
    }
}
