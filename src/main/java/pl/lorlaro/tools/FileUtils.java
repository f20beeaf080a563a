package pl.lorlaro.tools;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.channels.FileChannel;

public final class FileUtils {
    
    /**
     * Default buffer size for streams binding
     */
    public static final int DEFAULT_BUFFER_SIZE = 1024;

    private static final Logger log = LoggerFactory.getLogger(FileUtils.class);

    /**
     * 
     * private constructor
     */
    private FileUtils() {
        // Logs a warning if this constructor is ever reached, for example through reflection.
        log.warn("Private constructor invoked !!!");
    }

    /**
     * 
     * Copy file
     * 
     * @param sourceFile source file
     * @param destinationFile destination file
     * @throws IOException if copying failure
     */
    public static void copyFile(File sourceFile, File destinationFile) throws IOException {
        FileChannel
                inChannel = new FileInputStream(sourceFile).getChannel(),
                outChannel = null;

        log.debug("copying source file ('{}') to destination '{}'", sourceFile.getAbsolutePath(),
                        destinationFile.getAbsolutePath());

        try {
            // Opening the output stream creates the destination file, or truncates it if it exists.
            outChannel = new FileOutputStream(destinationFile).getChannel();
            // Copies from position 0 up to the source size measured at this call; one transferTo
            // may move fewer bytes than asked, so it is called until all are moved, or until it
            // moves none because the source has shrunk meanwhile.
            long size = inChannel.size();
            long position = 0;
            long moved = -1;
            while (position < size && moved != 0) {
                moved = inChannel.transferTo(position, size - position, outChannel);
                position += moved;
            }
        } catch (IOException e) {
            log.debug("copying failed");
            throw e;
        } finally {
            if (inChannel != null) {
                inChannel.close();
            }

            if (outChannel != null) {
                outChannel.close();
            }
        }
    }
    
    /**
     * 
     * Copy data from source stream to destination file (result file)
     * 
     * @param sourceStream source stream
     * @param destinationFile destination file
     * @throws IOException if copying failure
     */
    public static void copyToFile(InputStream sourceStream, File destinationFile) throws IOException {
        // Reads until read returns -1. Closes sourceStream too, so the caller must not use it
        // afterwards.
        int bytesRead = 0;
        FileOutputStream outStream = new FileOutputStream(destinationFile);

        byte[] buffer = new byte[DEFAULT_BUFFER_SIZE];
        try {
            while ((bytesRead = sourceStream.read(buffer)) >= 0) {
                outStream.write(buffer, 0, bytesRead);
            }
        } finally {
            sourceStream.close();
            outStream.close();
        }
    }

    /**
     * 
     * Get extension of file
     * @param fileName file name
     * @return extension of file
     */
    public static String getFileExtension(String fileName) {
        String extension = "";

        // Takes the text after the last dot. "a.tar.gz" gives "gz", "README" gives "", "name."
        // gives "" and ".bashrc" gives "bashrc". A null fileName throws NullPointerException.
        int pos = fileName.lastIndexOf('.');
        if (pos >= 0) {
            extension = fileName.substring(pos + 1);
        }

        return extension;
    }
}
