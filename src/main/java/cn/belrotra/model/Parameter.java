/*
 * Holds an uploaded file: name carries the fid and uri its location.
 */
package cn.belrotra.model;

/**
 * An uploaded file: name=fid, uri.
 */
public class Parameter {

	private String name;
	private String uri;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setUri(String uri) {
		this.uri = uri;
	}
}
