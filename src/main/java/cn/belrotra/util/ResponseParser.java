/*
 * Turns JSON reply strings from the server into the app's model objects, with one static method
 * per reply shape and no state shared between calls. Most list methods parse the root, re-read its
 * "result" field as an array and handle each element inside its own try, so a malformed element is
 * logged and skipped while the others still come back. Most single-object methods set fields in a
 * fixed order and return the partly filled object when a read throws, so every field after the
 * failing one stays unset. The two login methods are the only ones that reach outside the reply:
 * they write the token into the "connect" shared preferences before reading the user.
 */
package cn.belrotra.util;

import android.content.Context;

import cn.belrotra.core.bean.detail.Category;
import cn.belrotra.core.model.media.Chapter;
import cn.belrotra.core.bean.detail.ContentItem;
import cn.belrotra.core.bean.detail.DateRange;
import cn.belrotra.core.model.category.RecreationCategory;
import cn.belrotra.model.Article;
import cn.belrotra.model.BookDetail;
import cn.belrotra.model.BookItem;
import cn.belrotra.model.BookPage;
import cn.belrotra.model.BookPair;
import cn.belrotra.model.BookRef;
import cn.belrotra.model.BookSlot;
import cn.belrotra.model.ChapterGroup;
import cn.belrotra.model.GoodsItem;
import cn.belrotra.model.HomeBlock;
import cn.belrotra.model.ItemInfo;
import cn.belrotra.model.KeyValue;
import cn.belrotra.model.ListItem;
import cn.belrotra.model.Location2;
import cn.belrotra.model.MarkItem;
import cn.belrotra.model.MarkTag;
import cn.belrotra.model.MessageItem;
import cn.belrotra.model.Node;
import cn.belrotra.model.NodeImage;
import cn.belrotra.model.Notice;
import cn.belrotra.model.Parameter;
import cn.belrotra.model.PhotoItem;
import cn.belrotra.model.ScreenData;
import cn.belrotra.model.Spec;
import cn.belrotra.model.Style;
import cn.belrotra.model.TagData;
import cn.belrotra.model.UnreadCount;
import cn.belrotra.model.UserInfo;
import cn.belrotra.model.item.ItemDetail;
import cn.belrotra.model.item.ItemSummary;
import cn.belrotra.model.list.ItemList;
import cn.belrotra.model.node.Meta;
import cn.belrotra.model.node.Profile;
import cn.belrotra.model.node.Stats;
import cn.belrotra.model.node.Summary;
import cn.belrotra.model.node.Tag;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds only static parsers and has no fields, so the methods can be called in any order and from
 * any thread without affecting each other. The login parsers are the exception in what they need
 * from the caller: they take a Context and must be given a non-null one, because its shared
 * preferences are written during parsing.
 */
public class ResponseParser {
    /**
     * Builds one KeyValue per element of result, storing nid as the name, title as the value and
     * type as the type. The list grows in reply order, and an element that fails is simply absent
     * from it. For example, a result of three objects where the second lacks type gives a list of
     * two entries.
     */
    public static ArrayList<KeyValue> parseNidTitleList(String jsonString) {
        ArrayList<KeyValue> list = new ArrayList<KeyValue>();
        try {
            // A reply that is not a JSON object throws here, the outer catch logs it, and the
            // caller gets the empty list created above.
            JSONObject jsonObject = new JSONObject(jsonString);

            // On Android, getString returns a non-string value as its JSON text, so re-parsing it
            // here accepts result either as a real array or as a string that holds one. The same
            // re-parse of result appears in most list parsers below.
            JSONArray jsonArray = new JSONArray(jsonObject.getString("result"));

            for (int ii = 0; ii < jsonArray.length(); ++ii) {
                final JSONObject nodeJsonObject;
                try {
                    // The cast throws ClassCastException for an element that is not an object,
                    // which is why this inner block catches Exception rather than only
                    // JSONException.
                    nodeJsonObject = (JSONObject) jsonArray.get(ii);

                    final KeyValue node = new KeyValue();
                    node.setName(nodeJsonObject.getString("nid"));
                    node.setValue(nodeJsonObject.getString("title"));
                    node.setType(nodeJsonObject.getString("type"));
                    list.add(node);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

	/**
	 * Reads one flat object: nid is stored as the title, title as the subtitle and content as the
	 * content. The three reads are required and run in that order, so a reply without content
	 * returns an ItemInfo with title and subtitle set and content left unset.
	 */
	public static ItemInfo parseArticle(String jsonString) {
		ItemInfo collection = new ItemInfo();

		try {
			JSONObject jsonObject = new JSONObject(jsonString);

			collection.setTitle(jsonObject.getString("nid"));
			collection.setSubtitle(jsonObject.getString("title"));
			collection.setContent(jsonObject.getString("content"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return collection;
	}

	/**
	 * Returns the first element of result read as a boolean, and false for any JSON failure,
	 * including an empty array, where getBoolean(0) throws. getBoolean also accepts the strings
	 * "true" and "false", so a result of ["true"] gives true, while ["yes"] throws and gives
	 * false.
	 */
	public static boolean parseBooleanResult(String jsonString) {
		boolean result = false;
		try {
			JSONObject jsonObject = new JSONObject(jsonString);

			JSONArray jsonArray = new JSONArray(jsonObject.getString("result"));

			result = jsonArray.getBoolean(0);
			return result;
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return result;
	}

	/**
	 * Copies eight string fields of a version reply into the UserInfo setters one to one, in the
	 * order shown. All eight keys are required; the first missing one ends the parse, and that
	 * setter and every later one stay untouched, so a reply lacking download_url still has the
	 * five earlier values set.
	 */
	public static UserInfo parseVersionInfo(String jsonString) {
		UserInfo version = new UserInfo();
		try {
			JSONObject jsonObject = new JSONObject(jsonString);

            version.setUserId(jsonObject.getString("title"));
            version.setNickname(jsonObject.getString("equipment_name"));
            version.setToken(jsonObject.getString("version_number"));
			version.setAvatar(jsonObject.getString("release_date"));
			version.setMobile(jsonObject.getString("os_require"));
			version.setEmail(jsonObject.getString("download_channel"));
			version.setGender(jsonObject.getString("download_url"));
			version.setBirthday(jsonObject.getString("version_description"));

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return version;
	}

	/**
	 * True only when status reads as exactly "1"; a numeric 1 also matches because getString
	 * returns its text. Values such as "true", "01" or "2", a missing status key, or a reply that
	 * is not an object all give false.
	 */
	public static boolean parseStatusOk(String jsonString) {
		boolean ok = false;
		try {
			JSONObject jsonObject = new JSONObject(jsonString);
			if (jsonObject.getString("status").equals("1")) {
				ok = true;
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return ok;
	}

    /**
     * Builds one BookSlot per result element, storing the element's uid in name and its nid in
     * cover, with the nested user turned into a BookDetail. The user object and its uid, type and
     * nickname are required; an element missing any of them is logged and skipped while the loop
     * continues.
     */
    public static ArrayList<BookSlot> parseRelationUsers(String jsonString) {
        ArrayList<BookSlot> relation = new ArrayList<BookSlot>();
        try {
            JSONObject jsonObject = new JSONObject(jsonString);

            JSONArray jsonArray = new JSONArray(jsonObject.getString("result"));

            for (int index = 0; index < jsonArray.length(); ++index) {
                try {
                    // getJSONObject throws for an element that is not an object; the inner catch
                    // turns that into a skip.
                    final JSONObject jsonItem = jsonArray.getJSONObject(index);

                    final BookSlot refItem = new BookSlot();
                    refItem.setName(jsonItem.getString("uid"));
                    refItem.setCover(jsonItem.getString("nid"));

                    final JSONObject jsonUserDetail = jsonItem.getJSONObject("user");

                    final BookDetail user = new BookDetail();
                    user.setId(jsonUserDetail.getString("uid"));
                    user.setTitle(jsonUserDetail.getString("type"));
                    user.setAuthor(jsonUserDetail.getString("nickname"));

                    // An avatar sent as an empty string means no avatar and leaves both image
                    // fields unset. Any other value must be an object holding original and medium,
                    // or the element is dropped by the catch below. Only these two sizes are read
                    // here.
                    if (jsonUserDetail.has("avatar") && !"".equals(jsonUserDetail.getString("avatar"))) {
                        JSONObject props = jsonUserDetail.getJSONObject("avatar");

                        user.setSubtitle(props.getString("original"));
                        user.setSource(props.getString("medium"));
                    }

                    // relationships is optional, but when present it must be an object with
                    // follow, or the element is dropped.
                    if (jsonItem.has("relationships")) {
                        refItem.setRemark(jsonItem.getJSONObject("relationships").getString("follow"));
                    }
                    // The book is attached and the slot added only after every read has passed, so
                    // a dropped element leaves no partial entry in the list.
                    refItem.setBook(user);

                    relation.add(refItem);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return relation;
    }

    /**
     * Same element layout as parseRelationUsers, but each entry becomes a BookRef whose title
     * holds the outer uid and whose detail holds the user. This parser also reads the member icon
     * and the thumbnail avatar size.
     */
    public static ArrayList<BookRef> parseFollowers(String jsonString) {
        ArrayList<BookRef> relation = new ArrayList<BookRef>();
        try {
            JSONObject jsonObject = new JSONObject(jsonString);

            JSONArray jsonArray = new JSONArray(jsonObject.getString("result"));

            for (int index = 0; index < jsonArray.length(); ++index) {
                try {
                    final JSONObject jsonItem = jsonArray.getJSONObject(index);

                    final BookRef follow = new BookRef();
                    follow.setTitle(jsonItem.getString("uid"));

                    final JSONObject jsonUserDetail = jsonItem.getJSONObject("user");

                    final BookDetail user = new BookDetail();
                    user.setId(jsonUserDetail.getString("uid"));
                    user.setTitle(jsonUserDetail.getString("type"));
                    user.setAuthor(jsonUserDetail.getString("nickname"));

                    // An empty member_icon stays unset instead of being stored as an empty string.
                    if (jsonUserDetail.has("member_icon") && !"".equals(jsonUserDetail.getString("member_icon"))) {
                        user.setMemberIcon(jsonUserDetail.getString("member_icon"));
                    }

                    // A non-empty avatar must be an object with original, medium and thumbnail; a
                    // missing size drops the whole follower entry.
                    if (jsonUserDetail.has("avatar") && !"".equals(jsonUserDetail.getString("avatar"))) {
                        JSONObject props = jsonUserDetail.getJSONObject("avatar");

                        user.setSubtitle(props.getString("original"));
                        user.setSource(props.getString("medium"));
                        user.setLanguage(props.getString("thumbnail"));
                    }
                    follow.setDetail(user);

                    // Here an empty-string relationships value is skipped as well, while
                    // parseRelationUsers only checks that the key exists.
                    if (jsonItem.has("relationships") && !"".equals(jsonItem.getString("relationships"))) {
                        follow.setSummary(jsonItem.getJSONObject("relationships").getString("follow"));
                    }

                    relation.add(follow);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return relation;
    }

    /**
     * Parses only the first element of result. It returns null when the root, result or that
     * element cannot be read, including when result is an empty array, and otherwise returns a
     * BookRef that may be partly filled if a later read fails.
     */
    public static BookRef parseFollower(String jsonString) {
        BookRef follow = null;
        try {
            JSONObject jsonObject = new JSONObject(jsonString);

            JSONArray jsonArray = new JSONArray(jsonObject.getString("result"));

            final JSONObject jsonItem = jsonArray.getJSONObject(0);

            follow = new BookRef();
            follow.setTitle(jsonItem.getString("uid"));

            // user is required; if it is missing, the returned BookRef has only its title set.
            final JSONObject jsonUserDetail = jsonItem.getJSONObject("user");

            final BookDetail user = new BookDetail();
            user.setId(jsonUserDetail.getString("uid"));
            user.setTitle(jsonUserDetail.getString("type"));
            user.setAuthor(jsonUserDetail.getString("nickname"));

            if (jsonUserDetail.has("avatar") && !"".equals(jsonUserDetail.getString("avatar"))) {
                JSONObject props = jsonUserDetail.getJSONObject("avatar");

                user.setSubtitle(props.getString("original"));
                user.setSource(props.getString("medium"));
                user.setLanguage(props.getString("thumbnail"));
            }
            follow.setDetail(user);

            // Unlike parseFollowers, relationships is required here; without it the BookRef comes
            // back with its detail set but no summary, because the exception is caught after the
            // detail was attached.
            follow.setSummary(jsonItem.getJSONObject("relationships").getString("follow"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return follow;
    }

	/**
	 * Returns site_mode as text, or null when the reply is not a JSON object or lacks the key.
	 */
	public static String parseSiteMode(String jsonString) {
		String siteMode = null;
		try {
			JSONObject jsonObject = new JSONObject(jsonString);

            siteMode = jsonObject.getString("site_mode");
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return siteMode;
	}

    /**
     * Each result element must wrap a user object; its uid, type and nickname go to id, name and
     * type, and the optional member icon, title and list cover fill the remaining fields. An
     * element missing a required part is skipped.
     */
    public static ArrayList<ItemSummary> parseUserDetailList(String jsonString) {
        ArrayList<ItemSummary> list = new ArrayList<ItemSummary>();
        try {
            JSONObject jsonObject = new JSONObject(jsonString);

            JSONArray jsonArray = new JSONArray(jsonObject.getString("result"));

            for (int index = 0; index < jsonArray.length(); ++index) {
                try {
                    final ItemSummary card = new ItemSummary();
                    // An element without a user object throws here, before the card is added, so
                    // it leaves nothing in the list.
                    final JSONObject jsonUser = jsonArray.getJSONObject(index).getJSONObject("user");
                    card.setId(jsonUser.getString("uid"));
                    card.setName(jsonUser.getString("type"));
                    card.setType(jsonUser.getString("nickname"));
                    // isNull is true both for an absent key and for JSON null, so either one
                    // leaves the field unset.
                    if (!jsonUser.isNull("member_icon")) {
                        card.setStatus(jsonUser.getString("member_icon"));
                    }
                    if (!jsonUser.isNull("title")) {
                        card.setOwner(jsonUser.getString("title"));
                    }
                    if (!jsonUser.isNull("list_cover")) {
                        // Once list_cover is present and not null, all three sizes are required; a
                        // missing size drops the whole card. The original goes to url, the huge
                        // crop to created and the large crop to updated.
                        JSONObject jsonCover = jsonUser.getJSONObject("list_cover");
                        card.setUrl(jsonCover.getString("original"));
                        card.setCreated(jsonCover.getString("manual_crop_list_cover_huge"));
                        card.setUpdated(jsonCover.getString("manual_crop_list_cover_large"));
                    }
                    list.add(card);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Fills an ItemDetail from a full profile object. uid, type, nickname and avatar are required
     * and read in that order; every other field is optional and checked with isNull.
     */
    public static ItemDetail parseUserProfile(String jsonString) {
        ItemDetail profile = new ItemDetail();
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            // A reply lacking one of the first three keys returns an ItemDetail with only the
            // fields read before it set.
            profile.setTitle(jsonObject.getString("uid"));
            profile.setSubtitle(jsonObject.getString("type"));
            profile.setAuthor(jsonObject.getString("nickname"));
            if (!jsonObject.isNull("sex")) {
                profile.setSummary(jsonObject.getString("sex"));
            }
            if (!jsonObject.isNull("birthday")) {
                profile.setSource(jsonObject.getString("birthday"));
            }
            if (!jsonObject.isNull("about")) {
                profile.setCover(jsonObject.getString("about"));
            }
            // avatar is read without a has check, so a reply lacking the key throws here and
            // leaves every later field, including the counts, unset. An empty string means no
            // avatar; otherwise the value must be an object with original, medium and thumbnail.
            if (!"".equals(jsonObject.getString("avatar"))) {
                JSONObject jsonAvatar = jsonObject.getJSONObject("avatar");
                profile.setLanguage(jsonAvatar.getString("original"));
                profile.setDate(jsonAvatar.getString("medium"));
                profile.setRegion(jsonAvatar.getString("thumbnail"));
            }
            if (!jsonObject.isNull("member_icon")) {
                profile.setUrl(jsonObject.getString("member_icon"));
            }
            if (!jsonObject.isNull("title")) {
                profile.setThumbnail(jsonObject.getString("title"));
            }
            // When home_cover is present and not null, its original and both crop sizes are
            // required; a missing size ends the parse before relationships and counts are read.
            if (!jsonObject.isNull("home_cover")) {
                JSONObject jsonCover = jsonObject.getJSONObject("home_cover");
                profile.setCategory(jsonCover.getString("original"));
                profile.setTags(jsonCover.getString("manual_crop_home_cover_huge"));
                profile.setRating(jsonCover.getString("manual_crop_home_cover_large"));
            }
            if (!jsonObject.isNull("relationships")) {
                profile.setLocation(jsonObject.getJSONObject("relationships").getString("follow"));
            }
            // The share, play and blog counts are read with getInt, which also accepts numeric
            // strings such as "12", while the two follow counts are kept as strings exactly as
            // sent.
            if (!jsonObject.isNull("count")) {
                JSONObject jsonCount = jsonObject.getJSONObject("count");
                if (!jsonCount.isNull("share_node_count")) {
                    profile.setCount(jsonCount.getInt("share_node_count"));
                }
                if (!jsonCount.isNull("user_followed_count")) {
                    profile.setVersion(jsonCount.getString("user_followed_count"));
                }
                if (!jsonCount.isNull("user_following_count")) {
                    profile.setExtra(jsonCount.getString("user_following_count"));
                }
                if (!jsonCount.isNull("play_node_count")) {
                    profile.setPage(jsonCount.getInt("play_node_count"));
                }
                if (!jsonCount.isNull("blog_node_count")) {
                    profile.setSize(jsonCount.getInt("blog_node_count"));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return profile;
    }

    /**
     * Builds a BookPage from one article node: basic fields, a header image, the content sections
     * with their images, the author and the viewer's status. There is no per-section catch, so any
     * failure in a section abandons the rest of the parse.
     */
    public static BookPage parseNodeContent(String jsonString) {
        BookPage article = new BookPage();
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            // nid, type, author_id, created and title are required in that order; subtitle and
            // custom_title are read only when their keys exist.
            article.setNid(jsonObject.getString("nid"));
            article.setType(jsonObject.getString("type"));
            article.setAuthorId(jsonObject.getString("author_id"));
            article.setCreated(jsonObject.getString("created"));
            article.setTitle(jsonObject.getString("title"));
            if (jsonObject.has("subtitle")) {
                article.setSubtitle(jsonObject.getString("subtitle"));
            }
            if (jsonObject.has("custom_title")) {
                article.setCustomTitle(jsonObject.getString("custom_title"));
            }
            // title_img_control is required and selects the image source: true demands a
            // featured_img object with both sizes, false falls back to title_img when it is
            // present and not null, and otherwise no header image is stored.
            boolean titleImgControl = jsonObject.getBoolean("title_img_control");
            article.setTitleImgControl(titleImgControl);
            if (titleImgControl) {
                JSONObject jsonFeatured = jsonObject.getJSONObject("featured_img");
                article.setFeaturedOriginal(jsonFeatured.getString("original"));
                article.setFeaturedCrop(jsonFeatured.getString("manual_crop_featured"));
            } else if (jsonObject.has("title_img") && !jsonObject.isNull("title_img")) {
                JSONObject jsonTitleImg = jsonObject.getJSONObject("title_img");
                article.setTitleImgOriginal(jsonTitleImg.getString("original"));
                article.setTitleImgCrop(jsonTitleImg.getString("manual_crop_featured"));
            }
            // The sections list is attached only after the loop finishes, so when one section
            // fails the page gets no sections at all rather than a partial list.
            if (jsonObject.has("contents") && !jsonObject.isNull("contents")) {
                ArrayList<ChapterGroup> sections = new ArrayList<ChapterGroup>();
                JSONArray jsonContents = jsonObject.getJSONArray("contents");
                for (int index = 0; index < jsonContents.length(); ++index) {
                    JSONObject jsonSection = jsonContents.getJSONObject(index);
                    ChapterGroup section = new ChapterGroup();
                    if (jsonSection.has("title") && !jsonSection.isNull("title")) {
                        section.setTitle(jsonSection.getString("title"));
                    }
                    if (jsonSection.has("body") && !jsonSection.isNull("body")) {
                        section.setBody(jsonSection.getString("body"));
                    }
                    if (jsonSection.has("images") && !jsonSection.isNull("images")) {
                        ArrayList<cn.belrotra.core.model.media.Chapter> images = new ArrayList<cn.belrotra.core.model.media.Chapter>();
                        JSONArray jsonImages = jsonSection.getJSONArray("images");
                        for (int imageIndex = 0; imageIndex < jsonImages.length(); ++imageIndex) {
                            cn.belrotra.core.model.media.Chapter image = new cn.belrotra.core.model.media.Chapter();
                            JSONObject jsonImageItem = jsonImages.getJSONObject(imageIndex);
                            // Each image entry wraps its URLs in an image object that needs
                            // original and manual_crop_small; image_title sits beside it on the
                            // outer entry and is optional.
                            JSONObject jsonImage = jsonImageItem.getJSONObject("image");
                            image.setOriginal(jsonImage.getString("original"));
                            image.setCropped(jsonImage.getString("manual_crop_small"));
                            if (jsonImageItem.has("image_title") && !jsonImageItem.isNull("image_title")) {
                                image.setTitle(jsonImageItem.getString("image_title"));
                            }
                            images.add(image);
                        }
                        section.setImages(images);
                    }
                    sections.add(section);
                }
                article.setContents(sections);
            }
            // author is required; if it is missing, the page keeps its contents but has no author
            // and no notice.
            JSONObject jsonAuthor = jsonObject.getJSONObject("author");
            BookDetail author = new BookDetail();
            author.setId(jsonAuthor.getString("uid"));
            author.setAuthor(jsonAuthor.getString("nickname"));
            author.setTitle(jsonAuthor.getString("type"));
            if (jsonAuthor.has("member_icon")) {
                author.setMemberIcon(jsonAuthor.getString("member_icon"));
            }
            if (jsonAuthor.has("avatar") && !"".equals(jsonAuthor.getString("avatar"))) {
                JSONObject jsonAvatar = jsonAuthor.getJSONObject("avatar");
                author.setSubtitle(jsonAvatar.getString("original"));
                author.setSource(jsonAvatar.getString("medium"));
                author.setLanguage(jsonAvatar.getString("thumbnail"));
            }
            article.setAuthor(author);
            // status is checked with has only, so a status mapped to JSON null makes getJSONObject
            // throw; the page is still returned with the author and everything before it set.
            if (jsonObject.has("status")) {
                JSONObject jsonStatus = jsonObject.getJSONObject("status");
                Notice status = new Notice();
                status.setUid(jsonStatus.getString("uid"));
                status.setTargetId(jsonStatus.getString("nid"));
                // Anything other than exactly "0" for plus1, such as "1" or "2", counts as
                // praised.
                if (jsonStatus.getString("plus1").equals("0")) {
                    status.setPraised(false);
                } else {
                    status.setPraised(true);
                }
                status.setSummary(jsonStatus.getString("collection"));
                article.setNotice(status);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return article;
    }

    /**
     * Same as parseTermList, but also keeps a non-empty description.
     */
    public static ArrayList<MarkItem> parseDescribedTerms(String jsonString) {
        // Terms are added in reply order. A term missing tid, name, vocabulary or filters is
        // logged and left out, and the loop continues with the next one.
        ArrayList<MarkItem> list = new ArrayList<MarkItem>();
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            JSONArray jsonArray = new JSONArray(jsonObject.getString("result"));
            for (int index = 0; index < jsonArray.length(); ++index) {
                try {
                    JSONObject jsonTerm = (JSONObject) jsonArray.get(index);
                    MarkItem term = new MarkItem();
                    term.setTid(jsonTerm.getString("tid"));
                    term.setName(jsonTerm.getString("name"));
                    term.setType(jsonTerm.getString("vocabulary"));
                    // An empty description, weight or icon is treated like an absent one and
                    // leaves the field unset.
                    if (jsonTerm.has("description") && !"".equals(jsonTerm.getString("description"))) {
                        term.setDescription(jsonTerm.getString("description"));
                    }
                    if (jsonTerm.has("weight") && !"".equals(jsonTerm.getString("weight"))) {
                        term.setWeight(jsonTerm.getString("weight"));
                    }
                    if (jsonTerm.has("icon") && !"".equals(jsonTerm.getString("icon"))) {
                        term.setImageUrl(jsonTerm.getString("icon"));
                    }
                    // A fresh ItemList is built for every term, so terms never share filter lists.
                    ItemList filter = new ItemList();
                    // filters must be an object with type; activities fills the item list and
                    // plays fills the tag list, each only when present and not null, so an absent
                    // array leaves that list unset rather than empty.
                    JSONObject jsonFilters = jsonTerm.getJSONObject("filters");
                    filter.setTitle(jsonFilters.getString("type"));
                    if (!jsonFilters.isNull("activities")) {
                        JSONArray jsonActivities = jsonFilters.getJSONArray("activities");
                        ArrayList<String> activities = new ArrayList<String>();
                        for (int itemIndex = 0; itemIndex < jsonActivities.length(); ++itemIndex) {
                            activities.add(jsonActivities.getString(itemIndex));
                        }
                        filter.setItems(activities);
                    }
                    if (!jsonFilters.isNull("plays")) {
                        JSONArray jsonPlays = jsonFilters.getJSONArray("plays");
                        ArrayList<String> plays = new ArrayList<String>();
                        for (int itemIndex = 0; itemIndex < jsonPlays.length(); ++itemIndex) {
                            plays.add(jsonPlays.getString(itemIndex));
                        }
                        filter.setTags(plays);
                    }
                    term.setItemList(filter);
                    list.add(term);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // the list always ends with an empty term
            list.add(new MarkItem());
            // The trailing empty MarkItem is added only after the root and "result" have parsed. If
            // either fails, the catch returns a list with no trailing entry. A failed reply
            // therefore gives size 0, while a reply with no terms gives size 1.
            return list;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Builds one feed entry per result element: item-level fields from the element, a Node from
     * its content object, then author, follow state, status, counts, plus-one users and comments.
     * All of this runs inside the per-element try, so any failure drops that element only and the
     * rest of the feed is kept.
     */
    public static ArrayList<cn.belrotra.model.node.Article> parseFeedItems(String jsonString) {
        ArrayList<cn.belrotra.model.node.Article> list = new ArrayList<cn.belrotra.model.node.Article>();
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            JSONArray jsonArray = new JSONArray(jsonObject.getString("result"));
            for (int index = 0; index < jsonArray.length(); ++index) {
                try {
                    // A new entry is created per element and added only at the end of the try, so
                    // a skipped element leaves nothing behind.
                    cn.belrotra.model.node.Article item = new cn.belrotra.model.node.Article();
                    JSONObject jsonItem = jsonArray.getJSONObject(index);
                    // An empty nid, homepage_weight or distance is treated as absent and leaves
                    // the field unset.
                    if (jsonItem.has("nid") && !"".equals(jsonItem.getString("nid"))) {
                        item.setId(jsonItem.getString("nid"));
                    }
                    if (jsonItem.has("homepage_weight") && !"".equals(jsonItem.getString("homepage_weight"))) {
                        item.setSlug(jsonItem.getString("homepage_weight"));
                    }
                    if (jsonItem.has("distance") && !"".equals(jsonItem.getString("distance"))) {
                        item.setTitle(jsonItem.getString("distance"));
                    }
                    // content is required and needs nid, type and title; author_id, created,
                    // description and content are optional.
                    JSONObject jsonContent = jsonItem.getJSONObject("content");
                    cn.belrotra.model.node.Node content = new cn.belrotra.model.node.Node();
                    content.setId(jsonContent.getString("nid"));
                    if (jsonContent.has("author_id")) {
                        content.setName(jsonContent.getString("author_id"));
                    }
                    content.setTitle(jsonContent.getString("type"));
                    content.setSummary(jsonContent.getString("title"));
                    if (jsonContent.has("created")) {
                        content.setBody(jsonContent.getString("created"));
                    }
                    if (jsonContent.has("description")) {
                        content.setLink(jsonContent.getString("description"));
                    }
                    if (jsonContent.has("content")) {
                        content.setContent(jsonContent.getString("content"));
                    }
                    // Only ad items carry ad_type and text_display, and both are required for
                    // them. ad_type then selects at most one payload: user, node, taxonomy,
                    // internal_view or external_link; any other value stores only the ad type and
                    // display flag.
                    if ("ad".equals(jsonContent.getString("type"))) {
                        content.setRemark(jsonContent.getString("ad_type"));
                        content.setActive(jsonContent.getBoolean("text_display"));
                        if ("user".equals(jsonContent.getString("ad_type"))) {
                            if (jsonContent.has("user")) {
                                JSONObject jsonUser = jsonContent.getJSONObject("user");
                                BookDetail user = new BookDetail();
                                user.setId(jsonUser.getString("uid"));
                                user.setAuthor(jsonUser.getString("nickname"));
                                user.setTitle(jsonUser.getString("type"));
                                if (jsonUser.has("member_icon")) {
                                    user.setMemberIcon(jsonUser.getString("member_icon"));
                                }
                                // Here avatar is accepted only as an object; an ad user whose
                                // avatar is an empty string makes getJSONObject throw, and the
                                // whole feed item is dropped.
                                if (jsonUser.has("avatar")) {
                                    JSONObject jsonAvatar = jsonUser.getJSONObject("avatar");
                                    user.setSubtitle(jsonAvatar.getString("original"));
                                    user.setSource(jsonAvatar.getString("medium"));
                                    user.setLanguage(jsonAvatar.getString("thumbnail"));
                                }
                                content.setOwner(user);
                            }
                        } else if ("node".equals(jsonContent.getString("ad_type"))) {
                            // A node ad requires node with nid, type and title, plus a
                            // featured_img object holding the original and both crop sizes.
                            JSONObject jsonNode = jsonContent.getJSONObject("node");
                            Meta node = new Meta();
                            node.setKey(jsonNode.getString("nid"));
                            node.setValue(jsonNode.getString("type"));
                            node.setExtra(jsonNode.getString("title"));
                            JSONObject jsonFeatured = jsonNode.getJSONObject("featured_img");
                            Tag featured = new Tag();
                            featured.setId(jsonFeatured.getString("original"));
                            featured.setName(jsonFeatured.getString("manual_crop_featured"));
                            featured.setColor(jsonFeatured.getString("manual_crop_featured_small"));
                            node.setTag(featured);
                            content.setMeta(node);
                        } else if ("taxonomy".equals(jsonContent.getString("ad_type"))) {
                            JSONObject jsonTaxonomy = jsonContent.getJSONObject("taxonomy");
                            Stats taxonomy = new Stats();
                            // The taxonomy's tid, name, vocabulary, icon and weight are all
                            // required and are kept as strings in the Stats fields shown.
                            taxonomy.setViews(jsonTaxonomy.getString("tid"));
                            taxonomy.setLikes(jsonTaxonomy.getString("name"));
                            taxonomy.setComments(jsonTaxonomy.getString("vocabulary"));
                            taxonomy.setDownloads(jsonTaxonomy.getString("icon"));
                            taxonomy.setRatings(jsonTaxonomy.getString("weight"));
                            if (jsonTaxonomy.has("source")) {
                                JSONObject jsonSource = jsonTaxonomy.getJSONObject("source");
                                taxonomy.setShares(jsonSource.getString("type"));
                                // The age conditions are read only for an auto source; a source of
                                // any other type stores just that type.
                                if ("auto".equals(jsonSource.getString("type"))) {
                                    taxonomy.setFavorites(jsonSource.getString("property"));
                                    JSONObject jsonConditions = jsonSource.getJSONObject("conditions");
                                    taxonomy.setReposts(jsonConditions.getString("age_begin"));
                                    taxonomy.setClicks(jsonConditions.getString("age_end"));
                                }
                            }
                            content.setStats(taxonomy);
                        } else if ("internal_view".equals(jsonContent.getString("ad_type"))) {
                            if (jsonContent.has("internal_view")) {
                                // An internal_view ad without its internal_view object stores
                                // nothing extra; with it, view is required.
                                content.setNote(jsonContent.getJSONObject("internal_view").getString("view"));
                            }
                        } else if ("external_link".equals(jsonContent.getString("ad_type"))
                                && jsonContent.has("external_link")) {
                            // Because the type and the key are tested in one condition, an
                            // external_link ad without the key stores nothing extra and does not
                            // fall into another branch.
                            content.setImage(jsonContent.getJSONObject("external_link").getString("link"));
                        }
                    }
                    // Tags and places share one shape: each entry needs tid, name, direction and a
                    // coordinate object with x and y, and the coordinates are kept as strings. One
                    // bad tag or place drops the whole feed item.
                    if (jsonContent.has("tags")) {
                        JSONArray jsonTags = jsonContent.getJSONArray("tags");
                        ArrayList<TagData> tags = new ArrayList<TagData>();
                        for (int tagIndex = 0; tagIndex < jsonTags.length(); ++tagIndex) {
                            JSONObject jsonTag = (JSONObject) jsonTags.get(tagIndex);
                            TagData tag = new TagData();
                            tag.setId(jsonTag.getString("tid"));
                            tag.setName(jsonTag.getString("name"));
                            tag.setDirection(jsonTag.getString("direction"));
                            JSONObject jsonCoordinate = jsonTag.getJSONObject("coordinate");
                            tag.setX(jsonCoordinate.getString("x"));
                            tag.setY(jsonCoordinate.getString("y"));
                            tags.add(tag);
                        }
                        content.setItems(tags);
                    }
                    if (jsonContent.has("places")) {
                        JSONArray jsonPlaces = jsonContent.getJSONArray("places");
                        ArrayList<TagData> places = new ArrayList<TagData>();
                        for (int placeIndex = 0; placeIndex < jsonPlaces.length(); ++placeIndex) {
                            JSONObject jsonPlace = (JSONObject) jsonPlaces.get(placeIndex);
                            TagData place = new TagData();
                            place.setId(jsonPlace.getString("tid"));
                            place.setName(jsonPlace.getString("name"));
                            place.setDirection(jsonPlace.getString("direction"));
                            JSONObject jsonCoordinate = jsonPlace.getJSONObject("coordinate");
                            place.setX(jsonCoordinate.getString("x"));
                            place.setY(jsonCoordinate.getString("y"));
                            places.add(place);
                        }
                        content.setExtras(places);
                    }
                    // A sticker needs tid and name when present; its Spec is stored through
                    // setAuthor on the node.
                    if (jsonContent.has("sticker")) {
                        JSONObject jsonSticker = jsonContent.getJSONObject("sticker");
                        Spec sticker = new Spec();
                        sticker.setTid(jsonSticker.getString("tid"));
                        sticker.setName(jsonSticker.getString("name"));
                        content.setAuthor(sticker);
                    }
                    if (jsonContent.has("image")) {
                        JSONObject jsonImage = jsonContent.getJSONObject("image");
                        Profile image = new Profile();
                        image.setId(jsonImage.getString("original"));
                        // Only original is required in image; each other size is optional.
                        if (jsonImage.has("manual_crop_ad")) {
                            image.setName(jsonImage.getString("manual_crop_ad"));
                        }
                        if (jsonImage.has("large")) {
                            image.setPhone(jsonImage.getString("large"));
                        }
                        if (jsonImage.has("medium")) {
                            image.setAddress(jsonImage.getString("medium"));
                        }
                        if (jsonImage.has("thumbnail")) {
                            image.setEmail(jsonImage.getString("thumbnail"));
                        }
                        content.setProfile(image);
                    }
                    if (jsonContent.has("featured_img")) {
                        JSONObject jsonFeatured = jsonContent.getJSONObject("featured_img");
                        Tag featured = new Tag();
                        featured.setId(jsonFeatured.getString("original"));
                        featured.setName(jsonFeatured.getString("manual_crop_featured"));
                        featured.setColor(jsonFeatured.getString("manual_crop_featured_small"));
                        content.setTag(featured);
                    }
                    // For a user ad that also carries an author, this later setOwner replaces the
                    // ad user, so the author is what the node ends up with.
                    if (jsonContent.has("author")) {
                        JSONObject jsonAuthor = jsonContent.getJSONObject("author");
                        BookDetail author = new BookDetail();
                        author.setId(jsonAuthor.getString("uid"));
                        author.setAuthor(jsonAuthor.getString("nickname"));
                        author.setTitle(jsonAuthor.getString("type"));
                        if (jsonAuthor.has("member_icon")) {
                            author.setMemberIcon(jsonAuthor.getString("member_icon"));
                        }
                        if (jsonAuthor.has("avatar") && !"".equals(jsonAuthor.getString("avatar"))) {
                            JSONObject jsonAvatar = jsonAuthor.getJSONObject("avatar");
                            author.setSubtitle(jsonAvatar.getString("original"));
                            author.setSource(jsonAvatar.getString("medium"));
                            author.setLanguage(jsonAvatar.getString("thumbnail"));
                        }
                        content.setOwner(author);
                    }
                    item.setNode(content);
                    // relationships is read with has only and, when present, must be an object
                    // with follow.
                    if (jsonItem.has("relationships")) {
                        item.setBody(jsonItem.getJSONObject("relationships").getString("follow"));
                    }
                    if (jsonItem.has("status")) {
                        JSONObject jsonStatus = jsonItem.getJSONObject("status");
                        Notice status = new Notice();
                        status.setUid(jsonStatus.getString("uid"));
                        status.setTargetId(jsonStatus.getString("nid"));
                        if (jsonStatus.getString("plus1").equals("0")) {
                            status.setPraised(false);
                        } else {
                            status.setPraised(true);
                        }
                        status.setSummary(jsonStatus.getString("collection"));
                        item.setCategory(status);
                    }
                    // When count is present, nid and the plus-one, collection and comment counts
                    // are all required and kept as strings.
                    if (jsonItem.has("count")) {
                        JSONObject jsonCount = jsonItem.getJSONObject("count");
                        Summary count = new Summary();
                        count.setId(jsonCount.getString("nid"));
                        count.setTitle(jsonCount.getString("plus1_count"));
                        count.setAuthor(jsonCount.getString("collection_count"));
                        count.setDate(jsonCount.getString("comment_count"));
                        item.setSummary(count);
                    }
                    // The plus-one list is always set, empty when the key is missing, so the item
                    // never ends up with a null list here.
                    ArrayList<BookDetail> plusOneUsers = new ArrayList<BookDetail>();
                    if (jsonItem.has("plus1_users")) {
                        JSONArray jsonUsers = jsonItem.getJSONArray("plus1_users");
                        for (int userIndex = 0; userIndex < jsonUsers.length(); ++userIndex) {
                            BookDetail user = new BookDetail();
                            JSONObject jsonUser = jsonUsers.getJSONObject(userIndex).getJSONObject("user");
                            user.setId(jsonUser.getString("uid"));
                            user.setTitle(jsonUser.getString("type"));
                            user.setAuthor(jsonUser.getString("nickname"));
                            // avatar is read without a has check for plus-one users, so a user
                            // missing the key drops the whole feed item; an empty string means no
                            // avatar.
                            if (!"".equals(jsonUser.getString("avatar"))) {
                                JSONObject jsonAvatar = jsonUser.getJSONObject("avatar");
                                user.setSubtitle(jsonAvatar.getString("original"));
                                user.setSource(jsonAvatar.getString("medium"));
                                user.setLanguage(jsonAvatar.getString("thumbnail"));
                            }
                            plusOneUsers.add(user);
                        }
                    }
                    item.setComments(plusOneUsers);
                    // comments is attached only when present and not null, so unlike the plus-one
                    // users it can stay unset.
                    if (!jsonItem.isNull("comments")) {
                        ArrayList<BookPair> comments = new ArrayList<BookPair>();
                        JSONArray jsonComments = jsonItem.getJSONArray("comments");
                        for (int commentIndex = 0; commentIndex < jsonComments.length(); ++commentIndex) {
                            BookPair comment = new BookPair();
                            JSONObject jsonComment = jsonComments.getJSONObject(commentIndex);
                            comment.setId(jsonComment.getString("cid"));
                            comment.setName(jsonComment.getString("comment_body"));
                            JSONObject jsonAuthor = jsonComment.getJSONObject("author");
                            BookDetail author = new BookDetail();
                            author.setId(jsonAuthor.getString("uid"));
                            author.setAuthor(jsonAuthor.getString("nickname"));
                            author.setTitle(jsonAuthor.getString("type"));
                            if (!"".equals(jsonAuthor.getString("avatar"))) {
                                JSONObject jsonAvatar = jsonAuthor.getJSONObject("avatar");
                                author.setSubtitle(jsonAvatar.getString("original"));
                                author.setSource(jsonAvatar.getString("medium"));
                                author.setLanguage(jsonAvatar.getString("thumbnail"));
                            }
                            comment.setPrimary(author);
                            if (jsonComment.has("parent_cid") && !jsonComment.isNull("parent_cid")) {
                                comment.setDesc(jsonComment.getString("parent_cid"));
                            }
                            // A parent author is attached only when parent_author is present and
                            // not an empty string; it needs uid and nickname, and its type is not
                            // read here.
                            if (jsonComment.has("parent_author") && !"".equals(jsonComment.getString("parent_author"))) {
                                JSONObject jsonParent = jsonComment.getJSONObject("parent_author");
                                BookDetail parentAuthor = new BookDetail();
                                parentAuthor.setId(jsonParent.getString("uid"));
                                parentAuthor.setAuthor(jsonParent.getString("nickname"));
                                if (jsonParent.has("avatar") && !"".equals(jsonParent.getString("avatar"))) {
                                    JSONObject jsonAvatar = jsonParent.getJSONObject("avatar");
                                    parentAuthor.setSubtitle(jsonAvatar.getString("original"));
                                    parentAuthor.setSource(jsonAvatar.getString("medium"));
                                    parentAuthor.setLanguage(jsonAvatar.getString("thumbnail"));
                                }
                                comment.setSecondary(parentAuthor);
                            }
                            // created is required and read last, so a comment without it drops the
                            // entire feed item, not just that comment.
                            comment.setRemark(jsonComment.getString("created"));
                            comments.add(comment);
                        }
                        item.setTags(comments);
                    }
                    list.add(item);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return list;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Reads token and user from a login reply, saves the token and returns the user. context must
     * not be null. The cast to String throws ClassCastException if token is not a string, and the
     * JSONException handler does not catch it, so it reaches the caller.
     */
    public static BookDetail parseLoginUser(Context context, String jsonString) {
        BookDetail user = new BookDetail();
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            String token = (String) jsonObject.get("token");
            // Mode 0 is private mode. commit writes synchronously before returning, and its
            // boolean result is ignored.
            context.getSharedPreferences("connect", 0).edit().putString("token", token).commit();
            // user is re-parsed from its text form, so it may arrive as an object or as a string
            // that holds one.
            JSONObject jsonUser = new JSONObject(jsonObject.getString("user"));
            user.setId(jsonUser.getString("uid"));
            user.setTitle(jsonUser.getString("type"));
            user.setAuthor(jsonUser.getString("nickname"));
            if (!jsonUser.isNull("sex")) {
                user.setIntro(jsonUser.getString("sex"));
            }
            if (!jsonUser.isNull("birthday")) {
                user.setPublisher(jsonUser.getString("birthday"));
            }
            if (!jsonUser.isNull("about")) {
                user.setAbout(jsonUser.getString("about"));
            }
            if (!jsonUser.isNull("member_icon")) {
                user.setMemberIcon(jsonUser.getString("member_icon"));
            }
            // avatar is checked with isNull only; an empty string passes the check, getJSONObject
            // then throws, and the user is returned with every field except the avatar set.
            if (!jsonUser.isNull("avatar")) {
                JSONObject jsonAvatar = jsonUser.getJSONObject("avatar");
                user.setSubtitle(jsonAvatar.getString("original"));
                user.setSource(jsonAvatar.getString("medium"));
                user.setLanguage(jsonAvatar.getString("thumbnail"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return user;
    }

    /**
     * Parses result into terms with optional weight and icon. filters is required for
     * every term.
     */
    public static ArrayList<MarkItem> parseTermList(String jsonString) {
        // Terms are added in reply order; a term failing any required read is logged and skipped,
        // and the loop continues with the next one.
        ArrayList<MarkItem> list = new ArrayList<MarkItem>();
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            JSONArray jsonArray = new JSONArray(jsonObject.getString("result"));
            for (int index = 0; index < jsonArray.length(); ++index) {
                try {
                    JSONObject jsonTerm = (JSONObject) jsonArray.get(index);
                    MarkItem term = new MarkItem();
                    term.setTid(jsonTerm.getString("tid"));
                    term.setName(jsonTerm.getString("name"));
                    term.setType(jsonTerm.getString("vocabulary"));
                    // An empty weight or icon is treated like an absent one.
                    if (jsonTerm.has("weight") && !"".equals(jsonTerm.getString("weight"))) {
                        term.setWeight(jsonTerm.getString("weight"));
                    }
                    if (jsonTerm.has("icon") && !"".equals(jsonTerm.getString("icon"))) {
                        term.setImageUrl(jsonTerm.getString("icon"));
                    }
                    ItemList filter = new ItemList();
                    JSONObject jsonFilters = jsonTerm.getJSONObject("filters");
                    filter.setTitle(jsonFilters.getString("type"));
                    // activities goes into the item list and plays into the tag list; a missing or
                    // null array leaves that list unset rather than empty.
                    if (!jsonFilters.isNull("activities")) {
                        JSONArray jsonActivities = jsonFilters.getJSONArray("activities");
                        ArrayList<String> activities = new ArrayList<String>();
                        for (int itemIndex = 0; itemIndex < jsonActivities.length(); ++itemIndex) {
                            activities.add(jsonActivities.getString(itemIndex));
                        }
                        filter.setItems(activities);
                    }
                    if (!jsonFilters.isNull("plays")) {
                        JSONArray jsonPlays = jsonFilters.getJSONArray("plays");
                        ArrayList<String> plays = new ArrayList<String>();
                        for (int itemIndex = 0; itemIndex < jsonPlays.length(); ++itemIndex) {
                            plays.add(jsonPlays.getString(itemIndex));
                        }
                        filter.setTags(plays);
                    }
                    term.setItemList(filter);
                    list.add(term);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // the list always ends with an empty term
            list.add(new MarkItem());
            // The trailing empty MarkItem is added only on this path. A failure at the root or at
            // "result" returns an empty list without it, so size 0 and size 1 mean different
            // things.
            return list;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Like parseLoginUser, but the token and user are wrapped in a "response" object next to status
     * and message.
     */
    public static BookDetail parseLoginResponse(Context context, String jsonString) {
        // status and message are read first, so a reply whose response object is missing still
        // returns a BookDetail with code and message set.
        BookDetail user = new BookDetail();
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            user.setCode(jsonObject.getString("status"));
            user.setMessage(jsonObject.getString("message"));
            JSONObject jsonResponse = jsonObject.getJSONObject("response");
            // As in parseLoginUser, a non-string token throws ClassCastException, which the
            // JSONException handler does not catch.
            String token = (String) jsonResponse.get("token");
            // As in parseLoginUser, the token is stored before the user object is read, so a failure
            // in the user part leaves the token saved.
            context.getSharedPreferences("connect", 0).edit().putString("token", token).commit();
            // Unlike parseLoginUser, user must be a real object here, not a string holding one.
            JSONObject jsonUser = jsonResponse.getJSONObject("user");
            user.setId(jsonUser.getString("uid"));
            user.setTitle(jsonUser.getString("type"));
            user.setAuthor(jsonUser.getString("nickname"));
            if (!jsonUser.isNull("sex")) {
                user.setIntro(jsonUser.getString("sex"));
            }
            if (!jsonUser.isNull("birthday")) {
                user.setPublisher(jsonUser.getString("birthday"));
            }
            if (!jsonUser.isNull("about")) {
                user.setAbout(jsonUser.getString("about"));
            }
            if (!jsonUser.isNull("member_icon")) {
                user.setMemberIcon(jsonUser.getString("member_icon"));
            }
            if (!jsonUser.isNull("avatar")) {
                JSONObject jsonAvatar = jsonUser.getJSONObject("avatar");
                user.setSubtitle(jsonAvatar.getString("original"));
                user.setSource(jsonAvatar.getString("medium"));
                user.setLanguage(jsonAvatar.getString("thumbnail"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return user;
    }

    /**
     * Each element pairs a tag object with an optional popularity weight and counts, and yields
     * one MarkItem. Elements that fail any required read are skipped.
     */
    public static ArrayList<MarkItem> parseWeightedTerms(String jsonString) {
        ArrayList<MarkItem> list = new ArrayList<MarkItem>();
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            JSONArray jsonArray = new JSONArray(jsonObject.getString("result"));
            for (int index = 0; index < jsonArray.length(); ++index) {
                try {
                    JSONObject jsonItem = (JSONObject) jsonArray.get(index);
                    MarkItem term = new MarkItem();
                    if (jsonItem.has("popular_weight")) {
                        term.setWeight(jsonItem.getString("popular_weight"));
                    } else {
                        // Without popular_weight the weight falls back to minus the index:
                        // elements 0, 1 and 3 get "0", "-1" and "-3", so among these fallbacks a
                        // later element compares numerically lower than an earlier one.
                        term.setWeight(String.valueOf(-index));
                    }
                    // tag is re-parsed from its text form, so it may be an object or a string that
                    // holds one.
                    JSONObject jsonTag = new JSONObject(jsonItem.getString("tag"));
                    term.setTid(jsonTag.getString("tid"));
                    term.setName(jsonTag.getString("name"));
                    term.setType(jsonTag.getString("vocabulary"));
                    // Missing is_official counts as not official; a value getBoolean cannot read
                    // drops the element.
                    if (jsonTag.has("is_official")) {
                        term.setOfficial(jsonTag.getBoolean("is_official"));
                    } else {
                        term.setOfficial(false);
                    }
                    // description is required here, though an empty value is accepted.
                    term.setDescription(jsonTag.getString("description"));
                    // Each logo size is optional and an empty one is skipped, so a logo object
                    // with only original still yields an image URL.
                    if (jsonTag.has("logo") && !"".equals(jsonTag.getString("logo"))) {
                        JSONObject jsonLogo = new JSONObject(jsonTag.getString("logo"));
                        if (jsonLogo.has("original") && !"".equals(jsonLogo.getString("original"))) {
                            term.setImageUrl(jsonLogo.getString("original"));
                        }
                        if (jsonLogo.has("term_logo_medium") && !"".equals(jsonLogo.getString("term_logo_medium"))) {
                            term.setIconUrl(jsonLogo.getString("term_logo_medium"));
                        }
                        if (jsonLogo.has("term_logo_small") && !"".equals(jsonLogo.getString("term_logo_small"))) {
                            term.setThumbUrl(jsonLogo.getString("term_logo_small"));
                        }
                    }
                    // count needs tid; each of its five numbers is set only when present and not
                    // null and is otherwise left untouched.
                    if (jsonItem.has("count") && !jsonItem.isNull("count")) {
                        Style count = new Style();
                        JSONObject jsonCount = jsonItem.getJSONObject("count");
                        count.setTid(jsonCount.getString("tid"));
                        if (jsonCount.has("node_count") && !jsonCount.isNull("node_count")) {
                            count.setCount(jsonCount.getInt("node_count"));
                        }
                        if (jsonCount.has("share_node_count") && !jsonCount.isNull("share_node_count")) {
                            count.setHeight(jsonCount.getInt("share_node_count"));
                        }
                        if (jsonCount.has("play_node_count") && !jsonCount.isNull("play_node_count")) {
                            count.setPadding(jsonCount.getInt("play_node_count"));
                        }
                        if (jsonCount.has("share_users_count") && !jsonCount.isNull("share_users_count")) {
                            count.setMargin(jsonCount.getInt("share_users_count"));
                        }
                        if (jsonCount.has("blog_node_count") && !jsonCount.isNull("blog_node_count")) {
                            count.setRadius(jsonCount.getInt("blog_node_count"));
                        }
                        term.setStyle(count);
                    }
                    list.add(term);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return list;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Same layout as parseWeightedTerms with "place" instead of "tag", plus an optional location.
     */
    public static ArrayList<MarkItem> parsePlaceList(String jsonString) {
        // Unlike parseWeightedTerms, a present logo must have all three sizes, a location may be
        // read, and blog counts are not read.
        ArrayList<MarkItem> list = new ArrayList<MarkItem>();
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            JSONArray jsonArray = new JSONArray(jsonObject.getString("result"));
            for (int index = 0; index < jsonArray.length(); ++index) {
                try {
                    JSONObject jsonItem = jsonArray.getJSONObject(index);
                    MarkItem term = new MarkItem();
                    if (jsonItem.has("popular_weight")) {
                        term.setWeight(jsonItem.getString("popular_weight"));
                    } else {
                        term.setWeight(String.valueOf(-index));
                    }
                    JSONObject jsonPlace = new JSONObject(jsonItem.getString("place"));
                    term.setTid(jsonPlace.getString("tid"));
                    term.setName(jsonPlace.getString("name"));
                    term.setType(jsonPlace.getString("vocabulary"));
                    if (jsonPlace.has("is_official")) {
                        term.setOfficial(jsonPlace.getBoolean("is_official"));
                    } else {
                        term.setOfficial(false);
                    }
                    term.setDescription(jsonPlace.getString("description"));
                    // logo must be present, not null and not empty before it is parsed; then
                    // original, term_logo_medium and term_logo_small are all required, so a logo
                    // missing one size drops the place.
                    if (jsonPlace.has("logo") && !jsonPlace.isNull("logo") && !"".equals(jsonPlace.getString("logo"))) {
                        JSONObject jsonLogo = new JSONObject(jsonPlace.getString("logo"));
                        term.setImageUrl(jsonLogo.getString("original"));
                        term.setIconUrl(jsonLogo.getString("term_logo_medium"));
                        term.setThumbUrl(jsonLogo.getString("term_logo_small"));
                    }
                    // lat and lon are kept as strings exactly as sent.
                    if (jsonPlace.has("location") && !jsonPlace.isNull("location")) {
                        JSONObject jsonLocation = jsonPlace.getJSONObject("location");
                        term.setLatitude(jsonLocation.getString("lat"));
                        term.setLongitude(jsonLocation.getString("lon"));
                    }
                    // count needs tid; node, share, play and share-user counts are each optional.
                    if (jsonItem.has("count") && !jsonItem.isNull("count")) {
                        Style count = new Style();
                        JSONObject jsonCount = jsonItem.getJSONObject("count");
                        count.setTid(jsonCount.getString("tid"));
                        if (jsonCount.has("node_count") && !jsonCount.isNull("node_count")) {
                            count.setCount(jsonCount.getInt("node_count"));
                        }
                        if (jsonCount.has("share_node_count") && !jsonCount.isNull("share_node_count")) {
                            count.setHeight(jsonCount.getInt("share_node_count"));
                        }
                        if (jsonCount.has("play_node_count") && !jsonCount.isNull("play_node_count")) {
                            count.setPadding(jsonCount.getInt("play_node_count"));
                        }
                        if (jsonCount.has("share_users_count") && !jsonCount.isNull("share_users_count")) {
                            count.setMargin(jsonCount.getInt("share_users_count"));
                        }
                        term.setStyle(count);
                    }
                    list.add(term);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return list;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Builds one ListItem per tag, storing tid in the url field and node_count as the count.
     * node_count is required and must read as an integer; otherwise the tag is skipped.
     */
    public static ArrayList<ListItem> parseTagCounts(String jsonString) {
        ArrayList<ListItem> list = new ArrayList<ListItem>();
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            JSONArray jsonArray = new JSONArray(jsonObject.getString("result"));
            for (int index = 0; index < jsonArray.length(); ++index) {
                try {
                    JSONObject jsonTag = (JSONObject) jsonArray.get(index);
                    ListItem tag = new ListItem();
                    tag.setUrl(jsonTag.getString("tid"));
                    tag.setName(jsonTag.getString("name"));
                    tag.setCount(jsonTag.getInt("node_count"));
                    // Missing is_official leaves the tag unchecked; a value getBoolean cannot read
                    // as a boolean drops the tag.
                    if (jsonTag.has("is_official")) {
                        if (jsonTag.getBoolean("is_official")) {
                            tag.setChecked(true);
                        } else {
                            tag.setChecked(false);
                        }
                    } else {
                        tag.setChecked(false);
                    }
                    list.add(tag);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return list;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Returns one group per result element with its terms nested in it. A group needs tid, name,
     * vocabulary, weight and a terms array.
     */
    public static ArrayList<RecreationCategory> parseTermGroups(String jsonString) {
        ArrayList<RecreationCategory> list = new ArrayList<RecreationCategory>();
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            JSONArray jsonArray = new JSONArray(jsonObject.getString("result"));
            for (int index = 0; index < jsonArray.length(); ++index) {
                try {
                    RecreationCategory group = new RecreationCategory();
                    JSONObject jsonGroup = jsonArray.getJSONObject(index);
                    group.setTid(jsonGroup.getString("tid"));
                    group.setName(jsonGroup.getString("name"));
                    group.setVocabulary(jsonGroup.getString("vocabulary"));
                    group.setWeight(jsonGroup.getString("weight"));
                    ArrayList<MarkItem> terms = new ArrayList<MarkItem>();
                    JSONArray jsonTerms = jsonGroup.getJSONArray("terms");
                    // The term loop has no catch of its own, so one bad term drops the entire
                    // group, not just that term.
                    for (int termIndex = 0; termIndex < jsonTerms.length(); ++termIndex) {
                        JSONObject jsonTerm = jsonTerms.getJSONObject(termIndex);
                        MarkItem term = new MarkItem();
                        term.setTid(jsonTerm.getString("tid"));
                        term.setName(jsonTerm.getString("name"));
                        // description is required for each term here, unlike in parseTermList.
                        term.setDescription(jsonTerm.getString("description"));
                        term.setType(jsonTerm.getString("vocabulary"));
                        if (jsonTerm.has("weight") && !"".equals(jsonTerm.getString("weight"))) {
                            term.setWeight(jsonTerm.getString("weight"));
                        }
                        // feature_img is stored as a plain URL string when present and not empty.
                        if (jsonTerm.has("feature_img") && !"".equals(jsonTerm.getString("feature_img"))) {
                            term.setCoverUrl(jsonTerm.getString("feature_img"));
                        }
                        if (jsonTerm.has("icon") && !"".equals(jsonTerm.getString("icon"))) {
                            term.setImageUrl(jsonTerm.getString("icon"));
                        }
                        // filters is required per term, with the same activities and plays
                        // handling as in parseTermList.
                        ItemList filter = new ItemList();
                        JSONObject jsonFilters = jsonTerm.getJSONObject("filters");
                        filter.setTitle(jsonFilters.getString("type"));
                        if (!jsonFilters.isNull("activities")) {
                            JSONArray jsonActivities = jsonFilters.getJSONArray("activities");
                            ArrayList<String> activities = new ArrayList<String>();
                            for (int itemIndex = 0; itemIndex < jsonActivities.length(); ++itemIndex) {
                                activities.add(jsonActivities.getString(itemIndex));
                            }
                            filter.setItems(activities);
                        }
                        if (!jsonFilters.isNull("plays")) {
                            JSONArray jsonPlays = jsonFilters.getJSONArray("plays");
                            ArrayList<String> plays = new ArrayList<String>();
                            for (int itemIndex = 0; itemIndex < jsonPlays.length(); ++itemIndex) {
                                plays.add(jsonPlays.getString(itemIndex));
                            }
                            filter.setTags(plays);
                        }
                        term.setItemList(filter);
                        terms.add(term);
                    }
                    group.setTerms(terms);
                    list.add(group);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return list;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Reads a single tag or place object into a MarkTag: identity, official flag, optional
     * description, logo, location, counts and the viewer's follow status. The fields are read in
     * this order, and a failure leaves the later ones unset.
     */
    public static MarkTag parseTagDetail(String jsonString) {
        MarkTag tag = new MarkTag();
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            tag.setTid(jsonObject.getString("tid"));
            tag.setName(jsonObject.getString("name"));
            tag.setVocabulary(jsonObject.getString("vocabulary"));
            if (jsonObject.has("is_official")) {
                tag.setOfficial(jsonObject.getBoolean("is_official"));
            } else {
                tag.setOfficial(false);
            }
            if (jsonObject.has("description") && !"".equals(jsonObject.getString("description"))) {
                tag.setDescription(jsonObject.getString("description"));
            }
            // A non-empty logo must be an object with all three sizes; an incomplete logo ends the
            // parse and leaves location, counts and status unset.
            if (jsonObject.has("logo") && !"".equals(jsonObject.getString("logo"))) {
                JSONObject jsonLogo = jsonObject.getJSONObject("logo");
                tag.setLogoOriginal(jsonLogo.getString("original"));
                tag.setLogoMedium(jsonLogo.getString("term_logo_medium"));
                tag.setLogoSmall(jsonLogo.getString("term_logo_small"));
            }
            // lat and lon are both required once location is present and not null.
            if (jsonObject.has("location") && !jsonObject.isNull("location")) {
                JSONObject jsonLocation = jsonObject.getJSONObject("location");
                tag.setLatitude(jsonLocation.getString("lat"));
                tag.setLongitude(jsonLocation.getString("lon"));
            }
            // count needs tid; each of its five numbers is optional.
            if (jsonObject.has("count") && !jsonObject.isNull("count")) {
                Style count = new Style();
                JSONObject jsonCount = jsonObject.getJSONObject("count");
                count.setTid(jsonCount.getString("tid"));
                if (jsonCount.has("node_count") && !jsonCount.isNull("node_count")) {
                    count.setCount(jsonCount.getInt("node_count"));
                }
                if (jsonCount.has("share_node_count") && !jsonCount.isNull("share_node_count")) {
                    count.setHeight(jsonCount.getInt("share_node_count"));
                }
                if (jsonCount.has("play_node_count") && !jsonCount.isNull("play_node_count")) {
                    count.setPadding(jsonCount.getInt("play_node_count"));
                }
                if (jsonCount.has("share_users_count") && !jsonCount.isNull("share_users_count")) {
                    count.setMargin(jsonCount.getInt("share_users_count"));
                }
                if (jsonCount.has("blog_node_count") && !jsonCount.isNull("blog_node_count")) {
                    count.setRadius(jsonCount.getInt("blog_node_count"));
                }
                tag.setStyle(count);
            }
            // A missing or JSON null status leaves the tag without a Notice.
            if (!jsonObject.isNull("status")) {
                Notice status = new Notice();
                JSONObject jsonStatus = jsonObject.getJSONObject("status");
                status.setUid(jsonStatus.getString("uid"));
                status.setTargetId(jsonStatus.getString("tid"));
                // The follow status reuses Notice: targetId takes tid and collection takes
                // vocabulary. Only follow exactly "1" sets followed.
                status.setSummary(jsonStatus.getString("vocabulary"));
                if ("1".equals(jsonStatus.getString("follow"))) {
                    status.setVisible(true);
                } else {
                    status.setVisible(false);
                }
                tag.setNotice(status);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return tag;
    }

    /**
     * Each result element wraps a sticker object, which needs tid, name, description, vocabulary
     * and picture; picture becomes the image URL.
     */
    public static ArrayList<MarkItem> parseStickerList(String jsonString) {
        ArrayList<MarkItem> list = new ArrayList<MarkItem>();
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            JSONArray jsonArray = new JSONArray(jsonObject.getString("result"));
            for (int index = 0; index < jsonArray.length(); ++index) {
                try {
                    JSONObject jsonSticker = jsonArray.getJSONObject(index).getJSONObject("sticker");
                    MarkItem term = new MarkItem();
                    term.setTid(jsonSticker.getString("tid"));
                    term.setName(jsonSticker.getString("name"));
                    term.setDescription(jsonSticker.getString("description"));
                    term.setType(jsonSticker.getString("vocabulary"));
                    term.setImageUrl(jsonSticker.getString("picture"));
                    // Only the node and share counts are read for stickers; count itself still
                    // needs tid.
                    if (jsonSticker.has("count") && !jsonSticker.isNull("count")) {
                        Style count = new Style();
                        JSONObject jsonCount = jsonSticker.getJSONObject("count");
                        count.setTid(jsonCount.getString("tid"));
                        if (jsonCount.has("node_count") && !jsonCount.isNull("node_count")) {
                            count.setCount(jsonCount.getInt("node_count"));
                        }
                        if (jsonCount.has("share_node_count") && !jsonCount.isNull("share_node_count")) {
                            count.setHeight(jsonCount.getInt("share_node_count"));
                        }
                        term.setStyle(count);
                    }
                    list.add(term);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return list;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * One PhotoItem per element: nid from the element and four image sizes from share.image, all
     * required.
     */
    public static ArrayList<PhotoItem> parseShareImages(String jsonString) {
        ArrayList<PhotoItem> list = new ArrayList<PhotoItem>();
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            JSONArray jsonArray = new JSONArray(jsonObject.getString("result"));
            for (int index = 0; index < jsonArray.length(); ++index) {
                try {
                    JSONObject jsonItem = (JSONObject) jsonArray.get(index);
                    PhotoItem shareImage = new PhotoItem();
                    shareImage.setNid(jsonItem.getString("nid"));
                    JSONObject jsonShare = jsonItem.getJSONObject("share");
                    // image is re-parsed from its text form, so it may be an object or a string
                    // that holds one.
                    JSONObject jsonImage = new JSONObject(jsonShare.getString("image"));
                    shareImage.setOriginal(jsonImage.getString("original"));
                    shareImage.setMedium(jsonImage.getString("medium"));
                    shareImage.setLarge(jsonImage.getString("large"));
                    shareImage.setThumbnail(jsonImage.getString("thumbnail"));
                    list.add(shareImage);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return list;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Parses a single sticker into a MarkItem. Any exception keeps the fields read so far.
     */
    public static MarkItem parseTag(String jsonString) {
        // Reads the same fields as one entry of parseStickerList, but from the root object rather
        // than from a sticker wrapper.
        MarkItem term = new MarkItem();
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            term.setTid(jsonObject.getString("tid"));
            term.setName(jsonObject.getString("name"));
            term.setType(jsonObject.getString("vocabulary"));
            term.setDescription(jsonObject.getString("description"));
            term.setImageUrl(jsonObject.getString("picture"));
            if (jsonObject.has("count") && !jsonObject.isNull("count")) {
                Style count = new Style();
                JSONObject jsonCount = jsonObject.getJSONObject("count");
                count.setTid(jsonCount.getString("tid"));
                if (jsonCount.has("node_count") && !jsonCount.isNull("node_count")) {
                    count.setCount(jsonCount.getInt("node_count"));
                }
                if (jsonCount.has("share_node_count") && !jsonCount.isNull("share_node_count")) {
                    count.setHeight(jsonCount.getInt("share_node_count"));
                }
                term.setStyle(count);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return term;
    }

    public static ArrayList<MarkItem> parseTagListWithLogo(String jsonString) {
        ArrayList<MarkItem> list = new ArrayList<MarkItem>();
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            JSONArray jsonArray = new JSONArray(jsonObject.getString("result"));
            for (int index = 0; index < jsonArray.length(); ++index) {
                try {
                    JSONObject jsonItem = (JSONObject) jsonArray.get(index);
                    MarkItem term = new MarkItem();
                    // This value is replaced two lines down by the tag's own tid; the read still
                    // requires the outer tid to exist, or the element is dropped.
                    term.setTid(jsonItem.getString("tid"));
                    JSONObject jsonTag = new JSONObject(jsonItem.getString("tag"));
                    term.setTid(jsonTag.getString("tid"));
                    term.setName(jsonTag.getString("name"));
                    term.setType(jsonTag.getString("vocabulary"));
                    if (jsonTag.has("is_official")) {
                        term.setOfficial(jsonTag.getBoolean("is_official"));
                    } else {
                        term.setOfficial(false);
                    }
                    term.setDescription(jsonTag.getString("description"));
                    // logo is required here and must parse as an object, so a tag without it is
                    // dropped. parseWeightedTerms treats logo as optional.
                    JSONObject jsonLogo = new JSONObject(jsonTag.getString("logo"));
                    term.setImageUrl(jsonLogo.getString("original"));
                    term.setIconUrl(jsonLogo.getString("term_logo_medium"));
                    term.setThumbUrl(jsonLogo.getString("term_logo_small"));
                    // count needs tid; node, share, play and share-user counts are optional, and
                    // blog counts are not read.
                    if (jsonItem.has("count") && !jsonItem.isNull("count")) {
                        Style count = new Style();
                        JSONObject jsonCount = jsonItem.getJSONObject("count");
                        count.setTid(jsonCount.getString("tid"));
                        if (jsonCount.has("node_count") && !jsonCount.isNull("node_count")) {
                            count.setCount(jsonCount.getInt("node_count"));
                        }
                        if (jsonCount.has("share_node_count") && !jsonCount.isNull("share_node_count")) {
                            count.setHeight(jsonCount.getInt("share_node_count"));
                        }
                        if (jsonCount.has("play_node_count") && !jsonCount.isNull("play_node_count")) {
                            count.setPadding(jsonCount.getInt("play_node_count"));
                        }
                        if (jsonCount.has("share_users_count") && !jsonCount.isNull("share_users_count")) {
                            count.setMargin(jsonCount.getInt("share_users_count"));
                        }
                        term.setStyle(count);
                    }
                    list.add(term);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return list;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Catches every exception, so a bad reply gives an Parameter with fid, uri or both unset.
     */
    public static Parameter parseUploadFile(String jsonString) {
        Parameter file = new Parameter();
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            // fid is read before uri, so a reply lacking fid leaves both unset, while one lacking
            // only uri keeps fid in the name field.
            file.setName(jsonObject.getString("fid"));
            file.setUri(jsonObject.getString("uri"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return file;
    }

    /**
     * Fills a BookDetail from a profile with counts. sex, birthday and about are all required
     * here, so a profile missing any of them stops before the avatar, relationship and counts are
     * read.
     */
    public static BookDetail parseUserProfileBrief(String jsonString) {
        BookDetail user = new BookDetail();
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            user.setId(jsonObject.getString("uid"));
            user.setTitle(jsonObject.getString("type"));
            user.setAuthor(jsonObject.getString("nickname"));
            user.setIntro(jsonObject.getString("sex"));
            user.setPublisher(jsonObject.getString("birthday"));
            user.setAbout(jsonObject.getString("about"));
            if (jsonObject.has("member_icon")) {
                user.setMemberIcon(jsonObject.getString("member_icon"));
            }
            if (jsonObject.has("avatar") && !"".equals(jsonObject.getString("avatar"))) {
                // The avatar is re-parsed from its text form; only medium and thumbnail are kept,
                // and original is not read.
                JSONObject jsonAvatar = new JSONObject(jsonObject.getString("avatar"));
                user.setSource(jsonAvatar.getString("medium"));
                user.setLanguage(jsonAvatar.getString("thumbnail"));
            }
            if (jsonObject.has("relationships")) {
                user.setRelationship(jsonObject.getJSONObject("relationships").getString("follow"));
            }
            // count is required after all other fields; a missing count leaves the user otherwise
            // filled but without counts.
            JSONObject jsonCount = new JSONObject(jsonObject.getString("count"));
            // These checks use has only, so a count mapped to JSON null makes getInt throw and
            // skips that count and the ones after it.
            if (jsonCount.has("share_node_count")) {
                user.setShareCount(jsonCount.getInt("share_node_count"));
            }
            if (jsonCount.has("user_followed_count")) {
                user.setFollowedCount(jsonCount.getString("user_followed_count"));
            }
            if (jsonCount.has("user_following_count")) {
                user.setFollowingCount(jsonCount.getString("user_following_count"));
            }
            if (jsonCount.has("play_node_count")) {
                user.setPlayCount(jsonCount.getInt("play_node_count"));
            }
            if (jsonCount.has("blog_node_count")) {
                user.setBlogCount(jsonCount.getInt("blog_node_count"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return user;
    }

    /**
     * Returns the official tags first, each with its own shares, then one extra non-official entry
     * built from other_tags. Either part is optional; a reply with neither key returns an empty
     * list.
     */
    public static ArrayList<MarkTag> parseOfficialTags(String jsonString) {
        ArrayList<MarkTag> list = new ArrayList<MarkTag>();
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            if (jsonObject.has("official_tags")) {
                // official_tags is re-parsed from its text form; each element is handled in its
                // own try.
                JSONArray jsonArray = new JSONArray(jsonObject.getString("official_tags"));
                for (int index = 0; index < jsonArray.length(); ++index) {
                    try {
                        JSONObject jsonItem = jsonArray.getJSONObject(index);
                        MarkTag tag = new MarkTag();
                        // uid comes from the root, not the element; if the root lacks it, every
                        // official tag fails and none are returned.
                        tag.setUid(jsonObject.getString("uid"));
                        tag.setOfficial(true);
                        // Overwritten two lines down by the nested tag's tid; the element still
                        // needs its own tid key.
                        tag.setTid(jsonItem.getString("tid"));
                        JSONObject jsonTag = jsonItem.getJSONObject("tag");
                        tag.setTid(jsonTag.getString("tid"));
                        tag.setName(jsonTag.getString("name"));
                        tag.setDescription(jsonTag.getString("description"));
                        if (jsonTag.has("logo") && !"".equals(jsonTag.getString("logo"))) {
                            JSONObject jsonLogo = jsonTag.getJSONObject("logo");
                            tag.setLogoOriginal(jsonLogo.getString("original"));
                            tag.setLogoMedium(jsonLogo.getString("term_logo_medium"));
                            tag.setLogoSmall(jsonLogo.getString("term_logo_small"));
                        }
                        Style count = new Style();
                        // count.share_node_count is required for each official tag and is stored
                        // as the Style height.
                        count.setHeight(jsonItem.getJSONObject("count").getInt("share_node_count"));
                        tag.setStyle(count);
                        // shares is required and has no per-share catch, so one bad share drops
                        // its whole tag.
                        JSONArray jsonShares = new JSONArray(jsonItem.getString("shares"));
                        ArrayList<MarkItem> shares = new ArrayList<MarkItem>();
                        for (int shareIndex = 0; shareIndex < jsonShares.length(); ++shareIndex) {
                            MarkItem share = new MarkItem();
                            JSONObject jsonShare = jsonShares.getJSONObject(shareIndex).getJSONObject("share");
                            share.setNid(jsonShare.getString("nid"));
                            share.setType(jsonShare.getString("type"));
                            JSONObject jsonImage = new JSONObject(jsonShare.getString("image"));
                            share.setImageUrl(jsonImage.getString("original"));
                            share.setLargeImage(jsonImage.getString("large"));
                            share.setIconUrl(jsonImage.getString("medium"));
                            share.setThumbUrl(jsonImage.getString("thumbnail"));
                            shares.add(share);
                        }
                        tag.setItems(shares);
                        list.add(tag);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            // A failure anywhere in other_tags throws to the outer handler, so the official tags
            // already parsed are still returned but the extra entry is not added.
            if (jsonObject.has("other_tags")) {
                // All other_tags shares are collapsed into one non-official MarkTag appended
                // after the official ones. This code sets no tid or name on it.
                MarkTag tag = new MarkTag();
                tag.setOfficial(false);
                tag.setUid(jsonObject.getString("uid"));
                JSONObject jsonOther = jsonObject.getJSONObject("other_tags");
                JSONArray jsonShares = jsonOther.getJSONArray("shares");
                ArrayList<MarkItem> shares = new ArrayList<MarkItem>();
                for (int index = 0; index < jsonShares.length(); ++index) {
                    JSONObject jsonShare = jsonShares.getJSONObject(index).getJSONObject("share");
                    MarkItem share = new MarkItem();
                    share.setNid(jsonShare.getString("nid"));
                    share.setType(jsonShare.getString("type"));
                    // Here image must already be an object, while the official-tag shares above
                    // accept it as an object or as a string holding one.
                    JSONObject jsonImage = jsonShare.getJSONObject("image");
                    share.setImageUrl(jsonImage.getString("original"));
                    share.setLargeImage(jsonImage.getString("large"));
                    share.setIconUrl(jsonImage.getString("medium"));
                    share.setThumbUrl(jsonImage.getString("thumbnail"));
                    shares.add(share);
                }
                tag.setItems(shares);
                Style count = new Style();
                // The extra entry's share count comes from other_tags.count and is required.
                count.setHeight(jsonOther.getJSONObject("count").getInt("share_node_count"));
                tag.setStyle(count);
                list.add(tag);
                return list;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * uid, nickname, sex, birthday and avatar are all required and read in that order. An empty
     * avatar string means no avatar; otherwise the value is re-parsed as an object with original,
     * medium and thumbnail.
     */
    public static BookDetail parseUserSummary(String jsonString) {
        BookDetail user = new BookDetail();
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            user.setId(jsonObject.getString("uid"));
            user.setAuthor(jsonObject.getString("nickname"));
            user.setIntro(jsonObject.getString("sex"));
            user.setPublisher(jsonObject.getString("birthday"));
            if (!"".equals(jsonObject.getString("avatar"))) {
                JSONObject jsonAvatar = new JSONObject(jsonObject.getString("avatar"));
                user.setSubtitle(jsonAvatar.getString("original"));
                user.setSource(jsonAvatar.getString("medium"));
                user.setLanguage(jsonAvatar.getString("thumbnail"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return user;
    }

    /**
     * Builds a Node from one share object: content, three image sizes, plus-one users, tags,
     * places, sticker, praise state and author. Nothing here is caught per entry, so a failure
     * anywhere returns the Node filled up to that point.
     */
    public static Node parseNode(String jsonString) {
        Node share = new Node();
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            share.setNid(jsonObject.getString("nid"));
            share.setAuthorId(jsonObject.getString("author_id"));
            share.setDate(jsonObject.getString("created"));
            share.setContent(jsonObject.getString("content"));
            JSONObject jsonImage = jsonObject.getJSONObject("image");
            // The huge size goes into the image URL; this parser does not read an original size,
            // unlike parseNodeList.
            share.setImageUrl(jsonImage.getString("huge"));
            share.setLargeImage(jsonImage.getString("large"));
            share.setMediumImage(jsonImage.getString("medium"));
            ArrayList<BookDetail> plusOneUsers = new ArrayList<BookDetail>();
            // isNull covers both a missing and a null plus1_users; the list set below is then
            // empty, not null.
            if (!jsonObject.isNull("plus1_users")) {
                JSONArray jsonUsers = jsonObject.getJSONArray("plus1_users");
                for (int index = 0; index < jsonUsers.length(); ++index) {
                    BookDetail user = new BookDetail();
                    JSONObject jsonUser = jsonUsers.getJSONObject(index).getJSONObject("user");
                    user.setId(jsonUser.getString("uid"));
                    user.setTitle(jsonUser.getString("type"));
                    user.setAuthor(jsonUser.getString("nickname"));
                    // A plus-one user's avatar is skipped when missing, null or empty; any other
                    // value must be an object with three sizes.
                    if (!jsonUser.isNull("avatar") && !"".equals(jsonUser.getString("avatar"))) {
                        JSONObject jsonAvatar = jsonUser.getJSONObject("avatar");
                        user.setSubtitle(jsonAvatar.getString("original"));
                        user.setSource(jsonAvatar.getString("medium"));
                        user.setLanguage(jsonAvatar.getString("thumbnail"));
                    }
                    plusOneUsers.add(user);
                }
            }
            share.setPraiseUsers(plusOneUsers);
            // tags may be absent or an empty string; otherwise it is re-parsed as an array of
            // objects, each needing tid, name, direction and a coordinate.
            if (jsonObject.has("tags") && !"".equals(jsonObject.getString("tags"))) {
                JSONArray jsonTags = new JSONArray(jsonObject.getString("tags"));
                ArrayList<TagData> tags = new ArrayList<TagData>();
                for (int index = 0; index < jsonTags.length(); ++index) {
                    JSONObject jsonTag = (JSONObject) jsonTags.get(index);
                    TagData tag = new TagData();
                    tag.setId(jsonTag.getString("tid"));
                    tag.setName(jsonTag.getString("name"));
                    tag.setDirection(jsonTag.getString("direction"));
                    JSONObject jsonCoordinate = jsonTag.getJSONObject("coordinate");
                    tag.setX(jsonCoordinate.getString("x"));
                    tag.setY(jsonCoordinate.getString("y"));
                    tags.add(tag);
                }
                share.setCustomTags(tags);
            }
            if (jsonObject.has("places") && !"".equals(jsonObject.getString("places"))) {
                JSONArray jsonPlaces = new JSONArray(jsonObject.getString("places"));
                ArrayList<TagData> places = new ArrayList<TagData>();
                for (int index = 0; index < jsonPlaces.length(); ++index) {
                    // For places [A, unnamed, C] the list holds only A; C is never read even
                    // though it has a name.
                    JSONObject jsonPlace = (JSONObject) jsonPlaces.get(index);
                    // stop at the first place without a name
                    if (jsonPlace.isNull("name")) {
                        break;
                    }
                    TagData place = new TagData();
                    place.setId(jsonPlace.getString("tid"));
                    place.setName(jsonPlace.getString("name"));
                    place.setDirection(jsonPlace.getString("direction"));
                    JSONObject jsonCoordinate = jsonPlace.getJSONObject("coordinate");
                    place.setX(jsonCoordinate.getString("x"));
                    place.setY(jsonCoordinate.getString("y"));
                    places.add(place);
                }
                share.setUndefinedTags(places);
            }
            // A sticker sent as an empty string is treated as none; otherwise it must be an object
            // with tid and name.
            if (jsonObject.has("sticker") && !"".equals(jsonObject.getString("sticker"))) {
                JSONObject jsonSticker = jsonObject.getJSONObject("sticker");
                Spec sticker = new Spec();
                sticker.setTid(jsonSticker.getString("tid"));
                sticker.setName(jsonSticker.getString("name"));
                share.setTopic(sticker);
            }
            // A null or missing status reads as not praised; otherwise plus1 exactly "0" is the
            // only value that reads as not praised.
            if (jsonObject.isNull("status")) {
                share.setPraised(false);
            } else if ("0".equals(jsonObject.getJSONObject("status").getString("plus1"))) {
                share.setPraised(false);
            } else {
                share.setPraised(true);
            }
            // author is required; its uid is not read here, while type, nickname and the optional
            // fields are.
            JSONObject jsonAuthor = jsonObject.getJSONObject("author");
            BookDetail author = new BookDetail();
            author.setAuthor(jsonAuthor.getString("nickname"));
            author.setTitle(jsonAuthor.getString("type"));
            if (jsonAuthor.has("member_icon")) {
                author.setMemberIcon(jsonAuthor.getString("member_icon"));
            }
            if (!jsonAuthor.isNull("sex")) {
                author.setIntro(jsonAuthor.getString("sex"));
            }
            if (!jsonAuthor.isNull("birthday")) {
                author.setPublisher(jsonAuthor.getString("birthday"));
            }
            if (jsonAuthor.has("avatar") && !"".equals(jsonAuthor.getString("avatar"))) {
                JSONObject jsonAvatar = jsonAuthor.getJSONObject("avatar");
                author.setSubtitle(jsonAvatar.getString("original"));
                author.setSource(jsonAvatar.getString("medium"));
                author.setLanguage(jsonAvatar.getString("thumbnail"));
            }
            if (!jsonAuthor.isNull("type")) {
                author.setTitle(jsonAuthor.getString("type"));
            }
            share.setAuthor(author);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return share;
    }

    /**
     * Each element combines status, plus-one users, comments and counts with a nested share; only
     * elements that have a share are added to the list. Any failure inside an element drops only
     * that element.
     */
    public static ArrayList<Node> parseNodeList(String jsonString) {
        ArrayList<Node> list = new ArrayList<Node>();
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            JSONArray jsonArray = new JSONArray(jsonObject.getString("result"));
            for (int index = 0; index < jsonArray.length(); ++index) {
                try {
                    Node share = new Node();
                    JSONObject jsonItem = jsonArray.getJSONObject(index);
                    // The status is read before the share check, so a malformed status drops the
                    // element even when it has a share.
                    if (!jsonItem.isNull("status")) {
                        Notice status = new Notice();
                        JSONObject jsonStatus = jsonItem.getJSONObject("status");
                        status.setUid(jsonStatus.getString("uid"));
                        status.setTargetId(jsonStatus.getString("nid"));
                        status.setSummary(jsonStatus.getString("collection"));
                        if ("0".equals(jsonStatus.getString("plus1"))) {
                            status.setPraised(false);
                        } else {
                            status.setPraised(true);
                        }
                        share.setNotice(status);
                    } else {
                        // Without status the share is not plus-oned and gets no Notice.
                        share.setPraised(false);
                    }
                    // An element without a share, or with a null one, is skipped without being
                    // logged, after its status has already been read.
                    if (!jsonArray.getJSONObject(index).isNull("share")) {
                        ArrayList<BookDetail> plusOneUsers = new ArrayList<BookDetail>();
                        if (!jsonItem.isNull("plus1_users")) {
                            JSONArray jsonUsers = jsonItem.getJSONArray("plus1_users");
                            for (int userIndex = 0; userIndex < jsonUsers.length(); ++userIndex) {
                                BookDetail user = new BookDetail();
                                JSONObject jsonUser = jsonUsers.getJSONObject(userIndex).getJSONObject("user");
                                user.setId(jsonUser.getString("uid"));
                                user.setTitle(jsonUser.getString("type"));
                                user.setAuthor(jsonUser.getString("nickname"));
                                if (!jsonUser.isNull("avatar") && !"".equals(jsonUser.getString("avatar"))) {
                                    JSONObject jsonAvatar = jsonUser.getJSONObject("avatar");
                                    user.setSubtitle(jsonAvatar.getString("original"));
                                    user.setSource(jsonAvatar.getString("medium"));
                                    user.setLanguage(jsonAvatar.getString("thumbnail"));
                                }
                                plusOneUsers.add(user);
                            }
                        }
                        share.setPraiseUsers(plusOneUsers);
                        // comments is set only when present and not null; each comment needs cid,
                        // comment_body, an author with uid, nickname, type and avatar key, and
                        // created.
                        if (!jsonItem.isNull("comments")) {
                            ArrayList<BookPair> comments = new ArrayList<BookPair>();
                            JSONArray jsonComments = jsonItem.getJSONArray("comments");
                            for (int commentIndex = 0; commentIndex < jsonComments.length(); ++commentIndex) {
                                BookPair comment = new BookPair();
                                JSONObject jsonComment = jsonComments.getJSONObject(commentIndex);
                                comment.setId(jsonComment.getString("cid"));
                                comment.setName(jsonComment.getString("comment_body"));
                                JSONObject jsonAuthor = jsonComment.getJSONObject("author");
                                BookDetail author = new BookDetail();
                                author.setId(jsonAuthor.getString("uid"));
                                author.setAuthor(jsonAuthor.getString("nickname"));
                                author.setTitle(jsonAuthor.getString("type"));
                                if (!"".equals(jsonAuthor.getString("avatar"))) {
                                    JSONObject jsonAvatar = jsonAuthor.getJSONObject("avatar");
                                    author.setSubtitle(jsonAvatar.getString("original"));
                                    author.setSource(jsonAvatar.getString("medium"));
                                    author.setLanguage(jsonAvatar.getString("thumbnail"));
                                }
                                comment.setPrimary(author);
                                if (jsonComment.has("parent_cid") && !jsonComment.isNull("parent_cid")) {
                                    comment.setDesc(jsonComment.getString("parent_cid"));
                                }
                                if (jsonComment.has("parent_author")
                                        && !"".equals(jsonComment.getString("parent_author"))) {
                                    JSONObject jsonParent = jsonComment.getJSONObject("parent_author");
                                    BookDetail parentAuthor = new BookDetail();
                                    parentAuthor.setId(jsonParent.getString("uid"));
                                    parentAuthor.setAuthor(jsonParent.getString("nickname"));
                                    if (jsonParent.has("avatar") && !"".equals(jsonParent.getString("avatar"))) {
                                        JSONObject jsonAvatar = jsonParent.getJSONObject("avatar");
                                        parentAuthor.setSubtitle(jsonAvatar.getString("original"));
                                        parentAuthor.setSource(jsonAvatar.getString("medium"));
                                        parentAuthor.setLanguage(jsonAvatar.getString("thumbnail"));
                                    }
                                    comment.setSecondary(parentAuthor);
                                }
                                comment.setRemark(jsonComment.getString("created"));
                                comments.add(comment);
                            }
                            share.setComments(comments);
                        }
                        // Once count is present, the plus-one, collection and comment counts are
                        // all required and read with getInt.
                        if (!jsonItem.isNull("count")) {
                            JSONObject jsonCount = jsonItem.getJSONObject("count");
                            share.setPraiseCount(jsonCount.getInt("plus1_count"));
                            share.setCollectionCount(jsonCount.getInt("collection_count"));
                            share.setCommentCount(jsonCount.getInt("comment_count"));
                        }
                        // share needs nid, author_id, content, an image object and an author;
                        // created is optional.
                        JSONObject jsonShare = jsonArray.getJSONObject(index).getJSONObject("share");
                        share.setNid(jsonShare.getString("nid"));
                        share.setAuthorId(jsonShare.getString("author_id"));
                        // created is optional in list items, while parseNode requires it.
                        if (jsonShare.has("created")) {
                            share.setDate(jsonShare.getString("created"));
                        }
                        share.setContent(jsonShare.getString("content"));
                        JSONObject jsonImage = jsonShare.getJSONObject("image");
                        // Unlike parseNode, the original size is also required here.
                        share.setOriginalImage(jsonImage.getString("original"));
                        share.setImageUrl(jsonImage.getString("huge"));
                        share.setLargeImage(jsonImage.getString("large"));
                        share.setMediumImage(jsonImage.getString("medium"));
                        if (jsonShare.has("tags") && !"".equals(jsonShare.getString("tags"))) {
                            JSONArray jsonTags = new JSONArray(jsonShare.getString("tags"));
                            ArrayList<TagData> tags = new ArrayList<TagData>();
                            for (int tagIndex = 0; tagIndex < jsonTags.length(); ++tagIndex) {
                                JSONObject jsonTag = (JSONObject) jsonTags.get(tagIndex);
                                TagData tag = new TagData();
                                tag.setId(jsonTag.getString("tid"));
                                tag.setName(jsonTag.getString("name"));
                                tag.setDirection(jsonTag.getString("direction"));
                                JSONObject jsonCoordinate = jsonTag.getJSONObject("coordinate");
                                tag.setX(jsonCoordinate.getString("x"));
                                tag.setY(jsonCoordinate.getString("y"));
                                tags.add(tag);
                            }
                            share.setCustomTags(tags);
                        }
                        // places is skipped when absent, null or an empty string; there is no name
                        // check in this loop, unlike parseNode.
                        if (jsonShare.has("places") && !jsonShare.isNull("places")
                                && !"".equals(jsonShare.getString("places"))) {
                            JSONArray jsonPlaces = new JSONArray(jsonShare.getString("places"));
                            ArrayList<TagData> places = new ArrayList<TagData>();
                            for (int placeIndex = 0; placeIndex < jsonPlaces.length(); ++placeIndex) {
                                JSONObject jsonPlace = (JSONObject) jsonPlaces.get(placeIndex);
                                TagData place = new TagData();
                                place.setId(jsonPlace.getString("tid"));
                                place.setName(jsonPlace.getString("name"));
                                place.setDirection(jsonPlace.getString("direction"));
                                JSONObject jsonCoordinate = jsonPlace.getJSONObject("coordinate");
                                place.setX(jsonCoordinate.getString("x"));
                                place.setY(jsonCoordinate.getString("y"));
                                places.add(place);
                            }
                            share.setUndefinedTags(places);
                        }
                        if (jsonShare.has("sticker") && !"".equals(jsonShare.getString("sticker"))) {
                            JSONObject jsonSticker = jsonShare.getJSONObject("sticker");
                            Spec sticker = new Spec();
                            sticker.setTid(jsonSticker.getString("tid"));
                            sticker.setName(jsonSticker.getString("name"));
                            share.setTopic(sticker);
                        }
                        JSONObject jsonAuthor = jsonShare.getJSONObject("author");
                        BookDetail author = new BookDetail();
                        author.setAuthor(jsonAuthor.getString("nickname"));
                        author.setTitle(jsonAuthor.getString("type"));
                        if (jsonAuthor.has("member_icon")) {
                            author.setMemberIcon(jsonAuthor.getString("member_icon"));
                        }
                        if (!jsonAuthor.isNull("sex")) {
                            author.setIntro(jsonAuthor.getString("sex"));
                        }
                        if (!jsonAuthor.isNull("birthday")) {
                            author.setPublisher(jsonAuthor.getString("birthday"));
                        }
                        // This avatar check also rejects JSON null, which the author check in
                        // parseNode does not.
                        if (jsonAuthor.has("avatar") && !jsonAuthor.isNull("avatar")
                                && !"".equals(jsonAuthor.getString("avatar"))) {
                            JSONObject jsonAvatar = jsonAuthor.getJSONObject("avatar");
                            author.setSubtitle(jsonAvatar.getString("original"));
                            author.setSource(jsonAvatar.getString("medium"));
                            author.setLanguage(jsonAvatar.getString("thumbnail"));
                        }
                        share.setAuthor(author);
                        list.add(share);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return list;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * One Article per element, read from the wrapped user object: uid, nickname and type are
     * required, and the avatar and member icon are optional. A failing element is skipped.
     */
    public static ArrayList<Article> parseUserBriefList(String jsonString) {
        ArrayList<Article> list = new ArrayList<Article>();
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            JSONArray jsonArray = new JSONArray(jsonObject.getString("result"));
            for (int index = 0; index < jsonArray.length(); ++index) {
                try {
                    JSONObject jsonUser = jsonArray.getJSONObject(index).getJSONObject("user");
                    Article user = new Article();
                    user.setUid(jsonUser.getString("uid"));
                    user.setNickname(jsonUser.getString("nickname"));
                    user.setType(jsonUser.getString("type"));
                    if (jsonUser.has("avatar") && !"".equals(jsonUser.getString("avatar"))) {
                        JSONObject jsonAvatar = jsonUser.getJSONObject("avatar");
                        user.setAvatarOriginal(jsonAvatar.getString("original"));
                        user.setAvatarMedium(jsonAvatar.getString("medium"));
                        user.setAvatarThumbnail(jsonAvatar.getString("thumbnail"));
                    }
                    if (jsonUser.has("member_icon")) {
                        user.setMemberIcon(jsonUser.getString("member_icon"));
                    }
                    list.add(user);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return list;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * One BookPair per comment: id, body, author, an optional parent comment id and parent author,
     * then created. A comment missing created or a required author field is skipped while the
     * others are kept.
     */
    public static ArrayList<BookPair> parseCommentList(String jsonString) {
        ArrayList<BookPair> list = new ArrayList<BookPair>();
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            JSONArray jsonArray = new JSONArray(jsonObject.getString("result"));
            for (int index = 0; index < jsonArray.length(); ++index) {
                try {
                    JSONObject jsonComment = jsonArray.getJSONObject(index);
                    BookPair comment = new BookPair();
                    comment.setId(jsonComment.getString("cid"));
                    comment.setName(jsonComment.getString("comment_body"));
                    JSONObject jsonAuthor = jsonComment.getJSONObject("author");
                    BookDetail author = new BookDetail();
                    author.setId(jsonAuthor.getString("uid"));
                    author.setAuthor(jsonAuthor.getString("nickname"));
                    author.setTitle(jsonAuthor.getString("type"));
                    // avatar has no has check, so an author missing the key drops that comment; an
                    // empty string means no avatar.
                    if (!"".equals(jsonAuthor.getString("avatar"))) {
                        JSONObject jsonAvatar = jsonAuthor.getJSONObject("avatar");
                        author.setSubtitle(jsonAvatar.getString("original"));
                        author.setSource(jsonAvatar.getString("medium"));
                        author.setLanguage(jsonAvatar.getString("thumbnail"));
                    }
                    comment.setPrimary(author);
                    // parent_cid is compared with the empty string here, while parseFeedItems and
                    // parseNodeList use isNull.
                    if (jsonComment.has("parent_cid") && !"".equals(jsonComment.getString("parent_cid"))) {
                        comment.setDesc(jsonComment.getString("parent_cid"));
                    }
                    if (jsonComment.has("parent_author") && !"".equals(jsonComment.getString("parent_author"))) {
                        JSONObject jsonParent = jsonComment.getJSONObject("parent_author");
                        BookDetail parentAuthor = new BookDetail();
                        parentAuthor.setId(jsonParent.getString("uid"));
                        parentAuthor.setAuthor(jsonParent.getString("nickname"));
                        // The parent author's type is required in this parser, but is not read in
                        // parseFeedItems or parseNodeList.
                        parentAuthor.setTitle(jsonParent.getString("type"));
                        if (jsonParent.has("avatar") && !"".equals(jsonParent.getString("avatar"))) {
                            JSONObject jsonAvatar = jsonParent.getJSONObject("avatar");
                            parentAuthor.setSubtitle(jsonAvatar.getString("original"));
                            parentAuthor.setSource(jsonAvatar.getString("medium"));
                            parentAuthor.setLanguage(jsonAvatar.getString("thumbnail"));
                        }
                        comment.setSecondary(parentAuthor);
                    }
                    comment.setRemark(jsonComment.getString("created"));
                    list.add(comment);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return list;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Each element is a relationship record: rid, both user ids and the relationship type are
     * required. The user shown is the requestee when present and not empty, otherwise the
     * requester.
     */
    public static ArrayList<BookSlot> parseRelationList(String jsonString) {
        ArrayList<BookSlot> list = new ArrayList<BookSlot>();
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            JSONArray jsonArray = new JSONArray(jsonObject.getString("result"));
            for (int index = 0; index < jsonArray.length(); ++index) {
                try {
                    JSONObject jsonItem = jsonArray.getJSONObject(index);
                    BookSlot relation = new BookSlot();
                    relation.setRelationId(jsonItem.getString("rid"));
                    relation.setName(jsonItem.getString("requestee_uid"));
                    relation.setCover(jsonItem.getString("requester_uid"));
                    relation.setRelationType(jsonItem.getString("relationship_type"));
                    // If neither requestee nor requester is present and not empty, jsonUser stays
                    // null, the uid read below throws NullPointerException, and the per-element
                    // catch skips the element.
                    JSONObject jsonUser = null;
                    if (jsonItem.has("requestee") && !"".equals(jsonItem.getString("requestee"))) {
                        jsonUser = jsonItem.getJSONObject("requestee");
                    } else if (jsonItem.has("requester") && !"".equals(jsonItem.getString("requester"))) {
                        jsonUser = jsonItem.getJSONObject("requester");
                    }
                    BookDetail user = new BookDetail();
                    user.setId(jsonUser.getString("uid"));
                    user.setTitle(jsonUser.getString("type"));
                    user.setAuthor(jsonUser.getString("nickname"));
                    // Empty sex and birthday strings are treated as absent.
                    if (jsonUser.has("sex") && !"".equals(jsonUser.getString("sex"))) {
                        user.setIntro(jsonUser.getString("sex"));
                    }
                    if (jsonUser.has("birthday") && !"".equals(jsonUser.getString("birthday"))) {
                        user.setPublisher(jsonUser.getString("birthday"));
                    }
                    // Only the original and medium avatar sizes are kept here.
                    if (jsonUser.has("avatar") && !"".equals(jsonUser.getString("avatar"))) {
                        JSONObject jsonAvatar = jsonUser.getJSONObject("avatar");
                        user.setSubtitle(jsonAvatar.getString("original"));
                        user.setSource(jsonAvatar.getString("medium"));
                    }
                    if (jsonItem.has("relationships")) {
                        relation.setRemark(jsonItem.getJSONObject("relationships").getString("follow"));
                    }
                    relation.setBook(user);
                    list.add(relation);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return list;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Reads the content object of each element into a GoodsItem; nid, type, title and featured_img
     * with original are required, and the rest is optional.
     */
    public static ArrayList<GoodsItem> parseEventList(String jsonString) {
        ArrayList<GoodsItem> list = new ArrayList<GoodsItem>();
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            JSONArray jsonArray = new JSONArray(jsonObject.getString("result"));
            for (int index = 0; index < jsonArray.length(); ++index) {
                try {
                    JSONObject jsonContent = jsonArray.getJSONObject(index).getJSONObject("content");
                    GoodsItem activity = new GoodsItem();
                    activity.setNid(jsonContent.getString("nid"));
                    activity.setType(jsonContent.getString("type"));
                    if (jsonContent.has("author_id")) {
                        activity.setAuthorId(jsonContent.getString("author_id"));
                    }
                    activity.setTitle(jsonContent.getString("title"));
                    if (!jsonContent.isNull("created")) {
                        activity.setCreated(jsonContent.getString("created"));
                    }
                    // featured_img is required; its two crop sizes are each optional and skipped
                    // when empty.
                    JSONObject jsonFeatured = jsonContent.getJSONObject("featured_img");
                    activity.setImageOriginal(jsonFeatured.getString("original"));
                    if (jsonFeatured.has("manual_crop_featured")
                            && !"".equals(jsonFeatured.getString("manual_crop_featured"))) {
                        activity.setImageCropped(jsonFeatured.getString("manual_crop_featured"));
                    }
                    if (jsonFeatured.has("manual_crop_featured_small")
                            && !"".equals(jsonFeatured.getString("manual_crop_featured_small"))) {
                        activity.setImageCroppedSmall(jsonFeatured.getString("manual_crop_featured_small"));
                    }
                    // A present but empty price is stored as an empty string, while an absent
                    // price leaves the field unset, so the two cases stay distinguishable.
                    if (jsonContent.has("tickets_price")) {
                        if ("".equals(jsonContent.getString("tickets_price"))) {
                            activity.setTicketsPrice("");
                        } else {
                            activity.setTicketsPrice(jsonContent.getString("tickets_price"));
                        }
                    }
                    list.add(activity);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return list;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Same sticker layout as parseStickerList, but returns Spec objects with description in desc
     * and picture in code.
     */
    public static ArrayList<Spec> parseStickerItems(String jsonString) {
        ArrayList<Spec> list = new ArrayList<Spec>();
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            JSONArray jsonArray = new JSONArray(jsonObject.getString("result"));
            for (int index = 0; index < jsonArray.length(); ++index) {
                try {
                    JSONObject jsonSticker = jsonArray.getJSONObject(index).getJSONObject("sticker");
                    Spec sticker = new Spec();
                    sticker.setTid(jsonSticker.getString("tid"));
                    sticker.setName(jsonSticker.getString("name"));
                    sticker.setDesc(jsonSticker.getString("description"));
                    sticker.setCode(jsonSticker.getString("picture"));
                    if (jsonSticker.has("count") && !jsonSticker.isNull("count")) {
                        Style count = new Style();
                        JSONObject jsonCount = jsonSticker.getJSONObject("count");
                        count.setTid(jsonCount.getString("tid"));
                        if (jsonCount.has("node_count") && !jsonCount.isNull("node_count")) {
                            count.setCount(jsonCount.getInt("node_count"));
                        }
                        if (jsonCount.has("share_node_count") && !jsonCount.isNull("share_node_count")) {
                            count.setHeight(jsonCount.getInt("share_node_count"));
                        }
                        sticker.setStyle(count);
                    }
                    list.add(sticker);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return list;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * All three values are kept as strings. A missing key stops at that point; for example, no
     * unread_messages_count leaves the count unset while uid and timestamp stay set.
     */
    public static UnreadCount parseUnreadCount(String jsonString) {
        UnreadCount unread = new UnreadCount();
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            unread.setUid(jsonObject.getString("uid"));
            unread.setLastReadTimestamp(jsonObject.getString("last_read_messages_timestamp"));
            unread.setUnreadCount(jsonObject.getString("unread_messages_count"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return unread;
    }

    /**
     * One MessageItem per element with type, timestamp, text, uid and sender; only voting and
     * comment messages also carry an object id and a target. A failing element is skipped.
     */
    public static ArrayList<MessageItem> parseMessageList(String jsonString) {
        ArrayList<MessageItem> list = new ArrayList<MessageItem>();
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            JSONArray jsonArray = new JSONArray(jsonObject.getString("result"));
            for (int index = 0; index < jsonArray.length(); ++index) {
                try {
                    JSONObject jsonMessage = jsonArray.getJSONObject(index);
                    MessageItem message = new MessageItem();
                    message.setMessageType(jsonMessage.getString("message_type"));
                    message.setTimestamp(jsonMessage.getString("timestamp"));
                    message.setText(jsonMessage.getString("text"));
                    message.setUid(jsonMessage.getString("uid"));
                    // user is required with nickname and type; sex and birthday are optional and
                    // checked with isNull.
                    JSONObject jsonUser = jsonMessage.getJSONObject("user");
                    BookDetail user = new BookDetail();
                    user.setAuthor(jsonUser.getString("nickname"));
                    if (!jsonUser.isNull("sex")) {
                        user.setIntro(jsonUser.getString("sex"));
                    }
                    if (!jsonUser.isNull("birthday")) {
                        user.setPublisher(jsonUser.getString("birthday"));
                    }
                    if (jsonUser.has("avatar") && !"".equals(jsonUser.getString("avatar"))) {
                        JSONObject jsonAvatar = jsonUser.getJSONObject("avatar");
                        user.setSubtitle(jsonAvatar.getString("original"));
                        user.setSource(jsonAvatar.getString("medium"));
                        user.setLanguage(jsonAvatar.getString("thumbnail"));
                    }
                    // type is read after the avatar, so a user missing type drops the whole
                    // message even when everything else parsed.
                    user.setTitle(jsonUser.getString("type"));
                    message.setUser(user);
                    if (jsonMessage.getString("message_type").equals("message_voting_node_voting")
                            || jsonMessage.getString("message_type").equals("message_comment")) {
                        // object_id is required for these two message types; object itself is
                        // optional, and when present it needs nid, title and type.
                        message.setObjectId(jsonMessage.getString("object_id"));
                        if (jsonMessage.has("object")) {
                            JSONObject jsonTarget = jsonMessage.getJSONObject("object");
                            NodeImage target = new NodeImage();
                            target.setNid(jsonTarget.getString("nid"));
                            target.setTitle(jsonTarget.getString("title"));
                            target.setType(jsonTarget.getString("type"));
                            // Node targets carry an "image" object, and every other type is read
                            // from "featured_img". Either may be absent, which leaves the image
                            // fields unset.
                            if (jsonTarget.getString("type").equals("share")) {
                                if (jsonTarget.has("image")) {
                                    JSONObject jsonImage = jsonTarget.getJSONObject("image");
                                    target.setOriginal(jsonImage.getString("original"));
                                    target.setThumbnail(jsonImage.getString("thumbnail"));
                                }
                            } else if (jsonTarget.has("featured_img")) {
                                JSONObject jsonFeatured = jsonTarget.getJSONObject("featured_img");
                                target.setOriginal(jsonFeatured.getString("original"));
                                target.setCropped(jsonFeatured.getString("manual_crop_featured"));
                                target.setCroppedSmall(jsonFeatured.getString("manual_crop_featured_small"));
                            }
                            message.setTarget(target);
                        }
                    }
                    list.add(message);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return list;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Builds a ScreenData from one project node. Album images and tags each have their own catch,
     * so one bad entry is skipped; featured_img, title and the tags array are required, and a
     * failure there returns the object partly filled.
     */
    public static ScreenData parseProject(String jsonString) {
        ScreenData activity = new ScreenData();
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            activity.setNid(jsonObject.getString("nid"));
            activity.setType(jsonObject.getString("type"));
            // An album sent as an empty string is treated as none; otherwise it must be an array,
            // and each image needs original and manual_crop_album_featured.
            if (jsonObject.has("album") && !"".equals(jsonObject.getString("album"))) {
                ArrayList<NodeImage> album = new ArrayList<NodeImage>();
                JSONArray jsonAlbum = jsonObject.getJSONArray("album");
                for (int index = 0; index < jsonAlbum.length(); ++index) {
                    try {
                        JSONObject jsonImage = jsonAlbum.getJSONObject(index);
                        NodeImage image = new NodeImage();
                        image.setOriginal(jsonImage.getString("original"));
                        image.setCroppedSmall(jsonImage.getString("manual_crop_album_featured"));
                        album.add(image);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                activity.setAlbum(album);
            }
            // featured_img is required with all three sizes; without it, title and every later
            // field stay unset.
            JSONObject jsonFeatured = jsonObject.getJSONObject("featured_img");
            NodeImage featured = new NodeImage();
            featured.setOriginal(jsonFeatured.getString("original"));
            featured.setCropped(jsonFeatured.getString("manual_crop_featured"));
            featured.setCroppedSmall(jsonFeatured.getString("manual_crop_featured_small"));
            activity.setFeaturedImage(featured);
            activity.setTitle(jsonObject.getString("title"));
            if (jsonObject.has("date_type") && !"".equals(jsonObject.getString("date_type"))) {
                JSONArray jsonDateTypes = jsonObject.getJSONArray("date_type");
                String dateTypes = "";
                for (int index = 0; index < jsonDateTypes.length(); ++index) {
                    // For ["a","b"] this builds "a,b," and the trim below gives "a,b"; an empty
                    // array builds "" and is stored unchanged.
                    dateTypes = dateTypes + jsonDateTypes.getString(index) + ",";
                }
                // drop the trailing separator
                int lastComma = dateTypes.lastIndexOf(",");
                // lastComma is -1 only for an empty array, since every element is followed by a
                // comma.
                activity.setDateTypes(lastComma >= 0 ? dateTypes.substring(0, lastComma) : dateTypes);
            }
            // age_range is skipped when absent, null or empty.
            if (jsonObject.has("age_range") && !jsonObject.isNull("age_range") && !"".equals(jsonObject.getString("age_range"))) {
                activity.setAgeRange(jsonObject.getString("age_range"));
            }
            if (jsonObject.has("tickets_price") && !"".equals(jsonObject.getString("tickets_price"))) {
                activity.setTicketsPrice(jsonObject.getString("tickets_price"));
            }
            // When location is present and not empty, address is optional but lat, lon and country
            // are required.
            if (jsonObject.has("location") && !"".equals(jsonObject.getString("location"))) {
                JSONObject jsonLocation = jsonObject.getJSONObject("location");
                Location2 location = new Location2();
                if (!jsonLocation.isNull("address")) {
                    location.setAddress(jsonLocation.getString("address"));
                }
                location.setLatitude(jsonLocation.getString("lat"));
                location.setLongitude(jsonLocation.getString("lon"));
                location.setCountry(jsonLocation.getString("country"));
                activity.setLocation(location);
            }
            // Every organization field is optional and skipped when absent, null or empty, but the
            // organization object is still attached even if all of them are skipped.
            if (jsonObject.has("organization") && !"".equals(jsonObject.getString("organization"))) {
                JSONObject jsonOrganization = jsonObject.getJSONObject("organization");
                BookItem organization = new BookItem();
                if (jsonOrganization.has("name") && !jsonOrganization.isNull("name") && !"".equals(jsonOrganization.getString("name"))) {
                    organization.setName(jsonOrganization.getString("name"));
                }
                if (jsonOrganization.has("nid") && !jsonOrganization.isNull("nid") && !"".equals(jsonOrganization.getString("nid"))) {
                    organization.setNid(jsonOrganization.getString("nid"));
                }
                if (jsonOrganization.has("uid") && !jsonOrganization.isNull("uid") && !"".equals(jsonOrganization.getString("uid"))) {
                    organization.setUid(jsonOrganization.getString("uid"));
                }
                if (jsonOrganization.has("homepage") && !jsonOrganization.isNull("homepage")
                        && !"".equals(jsonOrganization.getString("homepage"))) {
                    organization.setHomepage(jsonOrganization.getString("homepage"));
                }
                if (jsonOrganization.has("telephone") && !jsonOrganization.isNull("telephone")
                        && !"".equals(jsonOrganization.getString("telephone"))) {
                    organization.setTelephone(jsonOrganization.getString("telephone"));
                }
                activity.setOrganization(organization);
            }
            if (!jsonObject.isNull("game_preparation") && !"".equals(jsonObject.getString("game_preparation"))) {
                activity.setGamePreparation(jsonObject.getString("game_preparation"));
            }
            // tags is required; a missing array ends the parse and leaves buy link, status and
            // tips unset.
            JSONArray jsonTags = jsonObject.getJSONArray("tags");
            ArrayList<Spec> tags = new ArrayList<Spec>();
            for (int index = 0; index < jsonTags.length(); ++index) {
                try {
                    JSONObject jsonTag = jsonTags.getJSONObject(index);
                    Spec tag = new Spec();
                    tag.setTid(jsonTag.getString("tid"));
                    tag.setName(jsonTag.getString("name"));
                    tags.add(tag);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            activity.setTags(tags);
            if (!jsonObject.isNull("buy_link") && !"".equals(jsonObject.getString("buy_link"))) {
                activity.setBuyLink(jsonObject.getString("buy_link"));
            }
            // visible is true only when status.collection reads exactly "1"; a missing status
            // gives false.
            if (jsonObject.has("status")) {
                if (jsonObject.getJSONObject("status").getString("collection").equals("1")) {
                    activity.setVisible(true);
                } else {
                    activity.setVisible(false);
                }
            } else {
                activity.setVisible(false);
            }
            if (jsonObject.has("tips") && !jsonObject.isNull("tips")) {
                activity.setTips(jsonObject.getString("tips"));
            }
            return activity;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return activity;
    }

    /**
     * Builds a HomeBlock from a node whose contents are an object keyed k1 to kN, where N is
     * contents_count. Each section is parsed in its own try, so a missing or malformed key skips
     * only that section.
     */
    public static HomeBlock parseAlbumNode(String jsonString) {
        HomeBlock guide = new HomeBlock();
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            guide.setNid(jsonObject.getString("nid"));
            guide.setType(jsonObject.getString("type"));
            String contentsCount = jsonObject.getString("contents_count");
            guide.setContentsCount(contentsCount);
            // Integer.parseInt throws NumberFormatException for a non-numeric count; the handler
            // below catches only JSONException, so that exception reaches the caller. A count of
            // "0" reads no sections.
            int sectionCount = Integer.parseInt(contentsCount);
            JSONObject jsonContents = jsonObject.getJSONObject("contents");
            ArrayList<Category> sections = new ArrayList<Category>();
            // sections are keyed "k1" .. "kN"
            for (int index = 1; index < sectionCount + 1; ++index) {
                try {
                    // With contents_count "3" the keys k1, k2 and k3 are read in order; if k2 is
                    // missing, the list holds only the sections for k1 and k3.
                    JSONObject jsonSection = jsonContents.getJSONObject("k" + index);
                    Category section = new Category();
                    section.setType(jsonSection.getString("type"));
                    if (jsonSection.has("title") && !jsonSection.isNull("title")
                            && !"".equals(jsonSection.getString("title"))) {
                        section.setTitle(jsonSection.getString("title"));
                    }
                    // An empty-string date_range is treated as absent; otherwise start and end are
                    // both required.
                    if (jsonSection.has("date_range") && !"".equals(jsonSection.getString("date_range"))) {
                        DateRange dateRange = new DateRange();
                        JSONObject jsonDateRange = jsonSection.getJSONObject("date_range");
                        dateRange.setStart(jsonDateRange.getString("start"));
                        dateRange.setEnd(jsonDateRange.getString("end"));
                        section.setDateRange(dateRange);
                    }
                    if (jsonSection.has("image") && !"".equals(jsonSection.getString("image"))) {
                        Chapter image = new Chapter();
                        JSONObject jsonImage = jsonSection.getJSONObject("image");
                        image.setOriginal(jsonImage.getString("original"));
                        // Section and item images store processed in the cropped field, while the
                        // section images list below uses manual_crop_small.
                        image.setCropped(jsonImage.getString("processed"));
                        section.setImage(image);
                    }
                    if (jsonSection.has("array") && !"".equals(jsonSection.getString("array"))) {
                        ArrayList<ContentItem> items = new ArrayList<ContentItem>();
                        JSONArray jsonItems = jsonSection.getJSONArray("array");
                        // Items have no catch of their own, so one bad item drops its whole
                        // section.
                        for (int itemIndex = 0; itemIndex < jsonItems.length(); ++itemIndex) {
                            JSONObject jsonItem = jsonItems.getJSONObject(itemIndex);
                            ContentItem item = new ContentItem();
                            if (jsonItem.has("text") && !"".equals(jsonItem.getString("text"))) {
                                item.setText(jsonItem.getString("text"));
                            }
                            if (jsonItem.has("title") && !"".equals(jsonItem.getString("title"))) {
                                item.setTitle(jsonItem.getString("title"));
                            }
                            if (jsonItem.has("image") && !"".equals(jsonItem.getString("image"))) {
                                Chapter image = new Chapter();
                                JSONObject jsonImage = jsonItem.getJSONObject("image");
                                image.setOriginal(jsonImage.getString("original"));
                                image.setCropped(jsonImage.getString("processed"));
                                item.setImage(image);
                            }
                            if (jsonItem.has("images") && !"".equals(jsonItem.getString("images"))) {
                                JSONArray jsonImages = jsonItem.getJSONArray("images");
                                ArrayList<Chapter> images = new ArrayList<Chapter>();
                                for (int imageIndex = 0; imageIndex < jsonImages.length(); ++imageIndex) {
                                    Chapter image = new Chapter();
                                    JSONObject jsonImage = jsonImages.getJSONObject(imageIndex);
                                    image.setOriginal(jsonImage.getString("original"));
                                    image.setCropped(jsonImage.getString("processed"));
                                    images.add(image);
                                }
                                item.setImages(images);
                            }
                            if (jsonItem.has("date_range") && !"".equals(jsonItem.getString("date_range"))) {
                                DateRange dateRange = new DateRange();
                                JSONObject jsonDateRange = jsonItem.getJSONObject("date_range");
                                dateRange.setStart(jsonDateRange.getString("start"));
                                dateRange.setEnd(jsonDateRange.getString("end"));
                                item.setDateRange(dateRange);
                            }
                            // Item dictionary entries need both name and value.
                            if (jsonItem.has("dictionary") && !"".equals(jsonItem.getString("dictionary"))) {
                                JSONArray jsonDictionary = jsonItem.getJSONArray("dictionary");
                                ArrayList<cn.belrotra.core.bean.detail.KeyValue> dictionary = new ArrayList<cn.belrotra.core.bean.detail.KeyValue>();
                                for (int entryIndex = 0; entryIndex < jsonDictionary.length(); ++entryIndex) {
                                    cn.belrotra.core.bean.detail.KeyValue entry = new cn.belrotra.core.bean.detail.KeyValue();
                                    JSONObject jsonEntry = jsonDictionary.getJSONObject(entryIndex);
                                    entry.setName(jsonEntry.getString("name"));
                                    entry.setValue(jsonEntry.getString("value"));
                                    dictionary.add(entry);
                                }
                                item.setDictionary(dictionary);
                            }
                            items.add(item);
                        }
                        section.setItems(items);
                    }
                    if (jsonSection.has("text") && !"".equals(jsonSection.getString("text"))) {
                        section.setText(jsonSection.getString("text"));
                    }
                    if (jsonSection.has("images") && !"".equals(jsonSection.getString("images"))) {
                        JSONArray jsonImages = jsonSection.getJSONArray("images");
                        ArrayList<Chapter> images = new ArrayList<Chapter>();
                        for (int imageIndex = 0; imageIndex < jsonImages.length(); ++imageIndex) {
                            Chapter image = new Chapter();
                            JSONObject jsonImage = jsonImages.getJSONObject(imageIndex);
                            image.setOriginal(jsonImage.getString("original"));
                            image.setCropped(jsonImage.getString("manual_crop_small"));
                            images.add(image);
                        }
                        section.setImages(images);
                    }
                    if (jsonSection.has("dictionary") && !"".equals(jsonSection.getString("dictionary"))) {
                        JSONArray jsonDictionary = jsonSection.getJSONArray("dictionary");
                        ArrayList<cn.belrotra.core.bean.detail.KeyValue> dictionary = new ArrayList<cn.belrotra.core.bean.detail.KeyValue>();
                        for (int entryIndex = 0; entryIndex < jsonDictionary.length(); ++entryIndex) {
                            cn.belrotra.core.bean.detail.KeyValue entry = new cn.belrotra.core.bean.detail.KeyValue();
                            JSONObject jsonEntry = jsonDictionary.getJSONObject(entryIndex);
                            entry.setName(jsonEntry.getString("name"));
                            // Section dictionary values may be null and are then left unset,
                            // unlike the item dictionary values above, which are required.
                            if (!jsonEntry.isNull("value")) {
                                entry.setValue(jsonEntry.getString("value"));
                            }
                            dictionary.add(entry);
                        }
                        section.setDictionary(dictionary);
                    }
                    sections.add(section);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Sections are attached in key order with the failed ones left out, and the guide is
            // returned even when the list is empty.
            guide.setSections(sections);
            return guide;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return guide;
    }

    /**
     * Each element gives a BookSlot with the outer uid as cover and the user as book;
     * relationships is optional and checked with isNull. A failing element is skipped.
     */
    public static ArrayList<BookSlot> parseFollowList(String jsonString) {
        ArrayList<BookSlot> list = new ArrayList<BookSlot>();
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            JSONArray jsonArray = new JSONArray(jsonObject.getString("result"));
            for (int index = 0; index < jsonArray.length(); ++index) {
                try {
                    JSONObject jsonItem = jsonArray.getJSONObject(index);
                    BookSlot relation = new BookSlot();
                    relation.setCover(jsonItem.getString("uid"));
                    JSONObject jsonUser = jsonItem.getJSONObject("user");
                    BookDetail user = new BookDetail();
                    user.setId(jsonUser.getString("uid"));
                    user.setTitle(jsonUser.getString("type"));
                    if (jsonUser.has("member_icon")) {
                        user.setMemberIcon(jsonUser.getString("member_icon"));
                    }
                    user.setAuthor(jsonUser.getString("nickname"));
                    // A non-empty avatar must be an object with original, medium and thumbnail.
                    if (jsonUser.has("avatar") && !"".equals(jsonUser.getString("avatar"))) {
                        JSONObject jsonAvatar = jsonUser.getJSONObject("avatar");
                        user.setSubtitle(jsonAvatar.getString("original"));
                        user.setSource(jsonAvatar.getString("medium"));
                        user.setLanguage(jsonAvatar.getString("thumbnail"));
                    }
                    relation.setBook(user);
                    if (!jsonItem.isNull("relationships")) {
                        relation.setRemark(jsonItem.getJSONObject("relationships").getString("follow"));
                    }
                    list.add(relation);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return list;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }
}
