package pl.lorlaro.tools;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class InputStreamUtils {

    /**
     * read bytes number in loop
     */
    private static final int BYTES_TO_READ = 1024;

    /**
     * private constructor. This class is utils clas - so you not need create instance of this class 
     */
    private InputStreamUtils() {
    }

    /**
     * Reads all bytes of <code>is</code> input stream
     * 
     * @param is <code>java.io.InputStream</code>
     * @return all bytes read from the stream, or <code>null</code> if <code>is</code> is <code>null</code>
     * @throws IOException if reading fails
     */
    public static byte[] readAllStream(InputStream is) throws IOException {

        // A null stream gives null, not an empty array.
        if (is == null) {
            return null;
        }

        byte[] buffer = new byte[BYTES_TO_READ];
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        int bytesRead = 0;
        // Reads until -1 and keeps the whole content in memory. The stream is left open.
        while ((bytesRead = is.read(buffer)) >=0) {
            os.write(buffer, 0, bytesRead);
        }

        return os.toByteArray();
    }
}
