/*
 * Holds a shared photo: its ids, date, text, image URLs in several sizes, the users who plus-oned
 * it, two lists of marks, a sticker, the viewer's status, counts, comments and author. It is a
 * plain bean; every value is stored as given with no checks or copies, and related fields are not
 * kept in step with each other.
 */
package cn.belrotra.model;

import java.util.ArrayList;

/**
 * A shared photo with its author, tags, places, sticker, plus-one users and comments.
 */
public class Node {

	private String nid;
	private String authorId;
	private String date;
	private String content;
	/**
	 * Of the image fields only imageUrl has a getter; the original, large and medium sizes are
	 * only written through this class.
	 */
	private String imageUrl;
	private String originalImage;
	private String largeImage;
	private String mediumImage;
	/**
	 * The users who plus-oned the photo; this list and praiseCount are set independently, so the
	 * list size need not equal the count.
	 */
	private ArrayList<BookDetail> praiseUsers;
	/**
	 * Custom and undefined tags are held as two separate TagData lists, each set and read on its
	 * own.
	 */
	private ArrayList<TagData> customTags;
	private ArrayList<TagData> undefinedTags;
	/**
	 * The photo's sticker.
	 */
	private Spec topic;
	/**
	 * The viewer's status record; its praised flag is separate from this class's praised field.
	 */
	private Notice notice;
	/**
	 * Setting this does not change notice's praised flag, and the reverse holds too.
	 */
	private boolean praised;
	/**
	 * The counts are ints that stay 0 until set; only praiseCount has a getter.
	 */
	private int praiseCount;
	private int collectionCount;
	private int commentCount;
	/**
	 * The comments on the photo, only written through this class.
	 */
	private ArrayList<BookPair> comments;
	private BookDetail author;

	public String getNid() {
		return nid;
	}

	public void setNid(String nid) {
		this.nid = nid;
	}

	public String getAuthorId() {
		return authorId;
	}

	public void setAuthorId(String authorId) {
		this.authorId = authorId;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public void setOriginalImage(String originalImage) {
		this.originalImage = originalImage;
	}

	public void setLargeImage(String largeImage) {
		this.largeImage = largeImage;
	}

	public void setMediumImage(String mediumImage) {
		this.mediumImage = mediumImage;
	}

	public ArrayList<BookDetail> getPraiseUsers() {
		return praiseUsers;
	}

	public void setPraiseUsers(ArrayList<BookDetail> praiseUsers) {
		this.praiseUsers = praiseUsers;
	}

	public ArrayList<TagData> getCustomTags() {
		return customTags;
	}

	public void setCustomTags(ArrayList<TagData> customTags) {
		this.customTags = customTags;
	}

	public ArrayList<TagData> getUndefinedTags() {
		return undefinedTags;
	}

	public void setUndefinedTags(ArrayList<TagData> undefinedTags) {
		this.undefinedTags = undefinedTags;
	}

	public Spec getTopic() {
		return topic;
	}

	public void setTopic(Spec topic) {
		this.topic = topic;
	}

	public Notice getNotice() {
		return notice;
	}

	public void setNotice(Notice notice) {
		this.notice = notice;
	}

	public boolean isPraised() {
		return praised;
	}

	public void setPraised(boolean praised) {
		this.praised = praised;
	}

	public int getPraiseCount() {
		return praiseCount;
	}

	public void setPraiseCount(int praiseCount) {
		this.praiseCount = praiseCount;
	}

	public void setCollectionCount(int collectionCount) {
		this.collectionCount = collectionCount;
	}

	public void setCommentCount(int commentCount) {
		this.commentCount = commentCount;
	}

	public void setComments(ArrayList<BookPair> comments) {
		this.comments = comments;
	}

	public BookDetail getAuthor() {
		return author;
	}

	public void setAuthor(BookDetail author) {
		this.author = author;
	}
}
