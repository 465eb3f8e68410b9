/*
 * Holds a person's id, name, phone, address and email strings. Setters store the values unchanged;
 * only getName, getEmail and getImageUrl read anything back.
 */
package cn.belrotra.model.node;

public class Profile {

	private String id;
	private String name;
	private String phone;
	private String address;
	private String email;

	public String getName() {
		return name;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getEmail() {
		return email;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getImageUrl() {
		return phone;
	}
}
