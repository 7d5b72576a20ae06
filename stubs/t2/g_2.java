// Stand-in for the dex reader's DexFile: a(stream) parses the header, string ids, type ids and class defs.
package t2;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class g_2 {
    /** The class defs in file order. */
    public final b_2[] c;

    private g_2(b_2[] classDefs) {
        this.c = classDefs;
    }

    public static g_2 a(InputStream stream) throws IOException {
        ByteBuffer dex = ByteBuffer.wrap(stream.readAllBytes()).order(ByteOrder.LITTLE_ENDIAN);
        if (dex.getInt(0) != 0x0a786564) { // "dex\n"
            throw new IOException("not a dex file");
        }
        int stringIds = dex.getInt(0x3c), typeIds = dex.getInt(0x44);
        b_2[] classDefs = new b_2[dex.getInt(0x60)];
        for (int i = 0, classDef = dex.getInt(0x64); i < classDefs.length; i++, classDef += 32) {
            int descriptorIdx = dex.getInt(typeIds + 4 * dex.getInt(classDef));
            classDefs[i] = new b_2(string(dex, dex.getInt(stringIds + 4 * descriptorIdx)));
        }
        return new g_2(classDefs);
    }

    /** Reads string data: a uleb128 length in UTF-16 units, then MUTF-8 bytes ending in 0. */
    private static String string(ByteBuffer dex, int offset) throws IOException {
        while (dex.get(offset++) < 0) {
        }
        ByteArrayOutputStream utf = new ByteArrayOutputStream();
        utf.write(0);
        utf.write(0);
        for (byte b; (b = dex.get(offset++)) != 0; ) {
            utf.write(b);
        }
        byte[] bytes = utf.toByteArray();
        bytes[0] = (byte) ((bytes.length - 2) >> 8);
        bytes[1] = (byte) (bytes.length - 2);
        return new DataInputStream(new java.io.ByteArrayInputStream(bytes)).readUTF();
    }
}
