package cn.belrotra.view.mark;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A tag on a square photo: x and y are its point in percent of the photo's side, the margins place its view in a
 * FrameLayout over the photo; a place tag also has a longitude and latitude.
 */
public class TagInfo {

	public long id;
	public String name;
	public TagSide side = TagSide.Left;
	public TagType type = TagType.CustomPoint;
	public int category;
	public double x;
	public double y;
	public double longitude;
	public double latitude;
	public int leftMargin;
	public int topMargin;
	public int rightMargin;
	public int bottomMargin;

	public JSONObject toJson() {
		JSONObject object = new JSONObject();
		try {
			object.put("id", id);
			object.put("name", name);
			object.put("side", side.name());
			object.put("type", type.name());
			object.put("category", category);
			object.put("x", x);
			object.put("y", y);
			object.put("longitude", longitude);
			object.put("latitude", latitude);
			object.put("leftMargin", leftMargin);
			object.put("topMargin", topMargin);
			object.put("rightMargin", rightMargin);
			object.put("bottomMargin", bottomMargin);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return object;
	}

	public TagInfo fromJson(JSONObject object) {
		id = object.optLong("id");
		name = object.optString("name", null);
		side = TagSide.valueOf(object.optString("side", side.name()));
		type = TagType.valueOf(object.optString("type", type.name()));
		category = object.optInt("category");
		x = object.optDouble("x");
		y = object.optDouble("y");
		longitude = object.optDouble("longitude");
		latitude = object.optDouble("latitude");
		leftMargin = object.optInt("leftMargin");
		topMargin = object.optInt("topMargin");
		rightMargin = object.optInt("rightMargin");
		bottomMargin = object.optInt("bottomMargin");
		return this;
	}
}
