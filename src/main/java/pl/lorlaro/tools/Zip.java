/*
 * Decompresses a GZIP byte array fully into memory. On an IOException, such as input that is not
 * GZIP data, it logs the exception and returns null.
 */
package pl.lorlaro.tools;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;

import org.apache.commons.io.IOUtils;

/**
 * GZIP tools
 */
public final class Zip  {
	
	private static final Logger log = LoggerFactory.getLogger(Zip.class);

	
    private Zip() {
    	// hidden
    }

    
	/**
	 * @param gzippedContent GZIP-ed byte array
	 * @return Unzipped byte array
	 */
	public static byte[] unzipContent(final byte[] gzippedContent) {
        GZIPInputStream in;
		try {
			in = new GZIPInputStream(new ByteArrayInputStream(gzippedContent));
	        ByteArrayOutputStream out = new ByteArrayOutputStream();
	        IOUtils.copy(in, out);
			return out.toByteArray();
		} catch (IOException e) {
			log.exception(e);
		}
		// Reached only after an IOException, so null means decompression failed.
		return null;
	}
}
