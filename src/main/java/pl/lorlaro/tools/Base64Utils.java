package pl.lorlaro.tools;

import org.apache.commons.codec.binary.Base64;

/**
 * Klasa narzędziowa umożliwiająca zakodowanie i odkodowanie obiektów łańcuches
 * i tablic bajtów.
 */
public final class Base64Utils {

	private Base64Utils() {
	}

    /**
     * Zakoduj string do base64 przy użyciu UTF-8.
     * 
     * @param data
     *            string
     * @return data zakodowane do base64
     */
    public static String encodeStringToBase64(final String data) {
        byte[] bytes = Strings.toUtf8(data);
        return encode(bytes);
    }
    
	/**
	 * Odkoduj string z base64 przy użyciu UTF-8.
	 * 
	 * @param data
	 *            base64 zakodowane dane
	 * @return rozkodowane dane
	 */
	public static String decodeStringFromBase64(final String data) {
	    byte[] bytes = decode(data);
	    return Strings.fromUtf8(bytes);
	}
	
	 /**
     * Zakoduj tablicę bajtów do base64.
     * 
     * @param data
     *            tablica bajtów
     * @return data zakodowane base64
     */
    public static String encode(final byte[] data) {
        // Null in gives null out; Base64 output is ASCII, so reading it as UTF-8 is exact.
        if (data != null) {
            return Strings.fromUtf8(Base64.encodeBase64(data));
        }
        return null;
    }

    /**
     * Odkoduj string z base64 do tablicy bajtów.
     * 
     * @param encodedData
     *            base64 zakodowane dane
     * @return rozkodowana tablica bajtów
     */
    public static byte[] decode(final String encodedData) {
        if (encodedData != null) {
            // getBytes uses the platform charset; that is harmless only while the input is plain
            // ASCII Base64.
            return Base64.decodeBase64(encodedData.getBytes());
        }
        // Null returns null rather than an empty array, so callers must check.
        return null;
    }
    
    /**
     * Zakoduj tablicę bajtów do base64, wykorzystaj stałą długość linii.
     * 
     * @param data
     *            tablica bajtów
     * @return data zakodowane base64
     */
    public static String encodeChunked(final byte[] data) {
        if (data != null) {
        	// Commons Codec chunking breaks output into 76-character lines ended by CRLF, so the
        	// result is longer than encode for the same bytes.
            return Strings.fromUtf8(Base64.encodeBase64Chunked(data));
        }
        return null;
    }
   
}
