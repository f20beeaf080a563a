package pl.lorlaro.tools;

/**
 * Various OfficeUpdater-related tools.
 * 
 */
@SuppressWarnings("nls")
public final class OfficeUpdaterTools {

	/**
	 * Enumerates files supported by the OfficeUpdater.
	 */
	public enum OfficeUpdaterSupportedFile {
		/**
		 * Extensions are lowercase and have no dot. Lookups lowercase their input before
		 * comparing.
		 */
		MS_WORD("doc"), OO_WRITER("odt"), MS_EXCEL("xls"), OO_CALC("ods"), OO_1_WRITER("sxw"), OO_1_CALC("sxc");

		private String extension;

		private OfficeUpdaterSupportedFile(String extension) {
			this.extension = extension;
		}

		/**
		 * @return File extension as a {@code String}, without the dot.
		 */
		public String getExtension() {
			return extension;
		}

		/**
		 * Finds and creates a {@code enum} of the file
		 * 
		 * @param extension
		 *            File extension.
		 * @return Parsed enum
		 */
		public static OfficeUpdaterSupportedFile createEnum(final String extension) {
			// A leading dot is not stripped here, so ".doc" returns null. Unknown extensions also
			// return null.
			String lower = extension.toLowerCase();
			for (OfficeUpdaterSupportedFile supported : OfficeUpdaterSupportedFile.values()) {
				if (supported.extension.equals(lower))
					return supported;
			}
			return null;
		}

		/**
		 * @return Extensions of all supported OfficeUpdater files in a
		 *         {@code String} array.
		 */
		public static String[] getSupportedExtensions() {
			OfficeUpdaterSupportedFile[] vals = OfficeUpdaterSupportedFile.values();
			// A new array is built on each call, in declaration order.
			String[] extensions = new String[vals.length];
			for (int i = 0; i < vals.length; i++) {
				extensions[i] = vals[i].extension;
			}
			return extensions;
		}
	}

	/**
	 * Placed between the URL and the document id.
	 */
	public static final String OFFICE_UPDATER_SEPARATOR = "|";
	public static final String OFFICE_UPDATER_OPTIONS_PREFIX = "officeUpdaterOptions.";
	public static final String OFFICE_UPDATER_SERVICE_OPTION = OFFICE_UPDATER_OPTIONS_PREFIX + "serviceUpdateDocument";

	private OfficeUpdaterTools() {
	}

	/**
	 * @return Extensions of all supported OfficeUpdater files in a
	 *         {@code String} array.
	 * @see #isExtensionSupported(String)
	 */
	public static String[] getSupportedFilesExtensions() {
		return OfficeUpdaterSupportedFile.getSupportedExtensions();
	}

	/**
	 * Finds if the file is supported by the OfficeUpdater.
	 * 
	 * @param extension
	 *            The exenction to be searched.
	 * @return {@code true} if {@code extension} contains a supported exenction.
	 * @see #getSupportedFilesExtensions()
	 */
	public static boolean isExtensionSupported(final String extension) {
		String ext = extension.toLowerCase();
		String[] supported = OfficeUpdaterTools.getSupportedFilesExtensions();
		// One leading dot is removed, so ".DOC" becomes "doc" and matches. Only an exact match
		// counts, so "file.doc" is not supported.
		if (ext.startsWith(".")) {
			ext = ext.substring(1);
		}
		for (String supportedExt : supported) {
			if (supportedExt.equals(ext))
				return true;
		}
		return false;
	}

	/**
	 * Creates a desired OfficeUpdater-specific path of a file.
	 * 
	 * @param officeUpdaterUrl Raw URL to which the separator and the docId are appended
	 * @param docId The ID of the document.
	 * @return The path to a document, as the OfficeUpdater would use.
	 */
	public static String createFullDocumentPath(final String officeUpdaterUrl, final String docId) {
		// For example, "url" and "42" give "url|42". With String.format, a null argument becomes
		// the text "null".
		return String.format("%s%s%s", officeUpdaterUrl, OFFICE_UPDATER_SEPARATOR, docId);
	}

	/**
	 * Creates a desired <strong>Base64-encoded</strong> OfficeUpdater-specific
	 * path of a file.
	 * 
	 * @param officeUpdaterUrl
	 * @param docId
	 * @return Base64-encoded path to a document, as the OfficeUpdater would use
	 * @see #createFullDocumentPath(String, String)
	 */
	public static String createB64FullDocumentPath(final String officeUpdaterUrl, final String docId) {
		// The whole joined path is Base64-encoded, including the separator.
		return Base64Utils.encodeStringToBase64(createFullDocumentPath(officeUpdaterUrl, docId));
	}

}
