// Stand-in for a shrunk helper: b joins an event's chunks in order and decodes them as UTF-8.
package r4;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

public final class i3_2 {
    public static String b(List chunks) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (Object chunk : chunks) {
            out.writeBytes((byte[]) chunk);
        }
        return out.toString(StandardCharsets.UTF_8);
    }
}
