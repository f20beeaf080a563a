/*
 * Serializable holder for an slf4j marker. Its package-private constructor means instances are
 * created only within this package.
 */
package pl.lorlaro.tools;

import java.io.Serializable;

public class Marker implements Serializable{

	private static final long serialVersionUID = 1L;
	private org.slf4j.Marker slf4jMarker;

	Marker (org.slf4j.Marker slf4jMarker) {
		this.slf4jMarker = slf4jMarker;
	}

	public final org.slf4j.Marker getSlf4jMarker() {
		return slf4jMarker;
	}
}
