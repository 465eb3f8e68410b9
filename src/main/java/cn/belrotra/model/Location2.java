/*
 * Holds a place: its address, country, latitude and longitude, all as text. It is serializable.
 */
package cn.belrotra.model;

import java.io.Serializable;

/**
 * A place: address, country and position as text.
 */
public class Location2 implements Serializable {

	/**
	 * An explicit version id, so Java serialization does not derive one from the class shape.
	 */
	private static final long serialVersionUID = 1L;

	private String address;
	private String country;
	/**
	 * Latitude and longitude are stored as given and never parsed, so any text is kept, including
	 * text that is not a number.
	 */
	private String latitude;
	private String longitude;

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getCountry() {
		return country;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public String getLatitude() {
		return latitude;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public String getLongitude() {
		return longitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}
}
