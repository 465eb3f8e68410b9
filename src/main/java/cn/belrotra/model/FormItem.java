package cn.belrotra.model;

/**
 * A file to upload: name, path and its base64 data.
 */
public class FormItem {

	private String fileName;
	private String path;
	private String data;

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public String getValue() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}
}
