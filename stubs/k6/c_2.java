// Stand-in for file_picker's FilePickerDelegate during a save: context, bytes, file name, folder, Dart result.
package k6;

import android.content.Context;

public final class c_2 {
    public final Context T;
    public final byte[] b0;
    public final String c0;
    public final String d0;
    private final g7.p_2 result;

    public c_2(Context context, g7.p_2 result, byte[] bytes, String fileName, String directory) {
        T = context;
        this.result = result;
        b0 = bytes;
        c0 = fileName;
        d0 = directory;
    }

    /** Answers Dart with the saved file's path, or null when there is none. */
    public void a(String path) {
        result.k(path);
    }
}
