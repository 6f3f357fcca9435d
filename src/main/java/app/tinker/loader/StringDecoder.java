/*
 * Turns a String argument back into text: it takes the UTF-8 bytes from offset up to a '~'
 * terminator, passes them to ByteDecoder.decode, and builds a UTF-8 String from the result.
 */
package app.tinker.loader;

import com.obrevo.mobile.annotation.JXCStub;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;

public class StringDecoder {
    @JXCStub
    public static Object decodeString(Object input, int offset) {
        byte[] raw = ((String) input).getBytes(Charset.forName("UTF-8"));
        int length = raw.length;
        // Sized to the full input, so when offset is above 0 or a '~' is found, the array from
        // array() has trailing zero bytes after the copied ones.
        ByteBuffer buffer = ByteBuffer.allocate(length).order(ByteOrder.LITTLE_ENDIAN);
        // copy bytes from the offset up to the '~' terminator
        for (int i = offset; i < length && raw[i] != '~'; i++) {
            buffer.put(raw[i]);
        }
        byte[] bytes = buffer.array();
        try {
            bytes = ByteDecoder.decode(bytes, 0);
            return new String(bytes, "UTF-8");
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    // Rethrows any throwable without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked Throwable leave decodeString unwrapped and undeclared.
        // The call site infers T as RuntimeException.
        throw (T) thrown;
    }
}
