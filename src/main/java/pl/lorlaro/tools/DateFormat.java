/*
 * Fixes each constant's pattern at construction, and getFormat returns it unchanged; HH marks
 * 24-hour hours.
 */
package pl.lorlaro.tools;

/**
 * Formats of dates used by DateUtils, each a SimpleDateFormat pattern.
 */
public enum DateFormat {
	DATE("yyyy-MM-dd"),
	DATE_TIME("yyyy-MM-dd HH:mm:ss"),
	DATE_SHORT_TIME("yyyy-MM-dd HH:mm"),
	SHORT_TIME("HH:mm");

	private String format;

	private DateFormat(String format) {
		this.format = format;
	}

	public String getFormat() {
		return format;
	}
}
