/*
 * Feeds ResponseParser hand-written replies and checks where each field lands in the model
 * objects, whose getters often carry unrelated names: a comment's body comes back through getName
 * and a feed item's follow state through getBody. The Robolectric application supplies the shared
 * preferences in which the login parsers store the token.
 */
package cn.belrotra.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.util.ArrayList;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import cn.belrotra.model.BookDetail;
import cn.belrotra.model.BookPair;
import cn.belrotra.model.MarkItem;
import cn.belrotra.model.Node;
import cn.belrotra.model.node.Article;

/**
 * The parser's rules on replies shaped as the server sends them: list replies arrive wrapped as
 * {"result": "<array text>"}, a bad element is dropped and the rest kept.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResponseParserTest {

	/**
	 * Author object reused in every reply; parseLoginUser keeps its thumbnail avatar as the
	 * language field.
	 */
	private static final String AUTHOR = "{\"uid\":\"7\",\"type\":\"register\",\"nickname\":\"Ann\",\"member_icon\":\"\","
			+ "\"avatar\":{\"original\":\"o.jpg\",\"medium\":\"m.jpg\",\"thumbnail\":\"t.jpg\"}}";

	private static String wrap(String array) {
		// The array is put in as a string value, so it arrives as escaped text inside result, not
		// as a nested array.
		return new JSONObject(java.util.Collections.singletonMap("result", array)).toString();
	}

	@Test
	public void listRepliesDropABadElementAndKeepTheRest() {
		ArrayList<BookPair> comments = ResponseParser.parseCommentList(wrap("["
				+ "{\"cid\":\"1\",\"comment_body\":\"hi\",\"created\":\"100\",\"author\":" + AUTHOR + "},"
				+ "{\"cid\":\"2\",\"comment_body\":\"no author\",\"created\":\"101\"},"
				+ "{\"cid\":\"3\",\"comment_body\":\"re\",\"created\":\"102\",\"author\":" + AUTHOR
				+ ",\"parent_cid\":\"1\",\"parent_author\":" + AUTHOR + "}]"));
		// The comment with cid 2 has no author and is dropped, leaving cids 1 and 3.
		assertEquals(2, comments.size());
		assertEquals("1", comments.get(0).getId());
		assertEquals("hi", comments.get(0).getName());
		assertEquals("Ann", comments.get(0).getPrimary().getAuthor());
		assertNull(comments.get(0).getSecondary());
		// A reply keeps its parent cid in desc and its parent author as the secondary author.
		assertEquals("1", comments.get(1).getDesc());
		assertEquals("7", comments.get(1).getSecondary().getId());

		ArrayList<Article> feed = ResponseParser.parseFeedItems(wrap("["
				+ "{\"nid\":\"5\",\"content\":{\"nid\":\"5\",\"author_id\":\"7\",\"type\":\"share\",\"title\":\"T\","
				+ "\"tags\":[{\"tid\":\"9\",\"name\":\"cat\",\"direction\":\"L\",\"coordinate\":{\"x\":\"10\",\"y\":\"20\"}}],"
				+ "\"sticker\":{\"tid\":\"4\",\"name\":\"sun\"},\"author\":" + AUTHOR + "},"
				+ "\"relationships\":{\"follow\":\"following\"},\"status\":{\"uid\":\"7\",\"nid\":\"5\",\"plus1\":\"1\",\"collection\":\"0\"}},"
				+ "{\"nid\":\"6\"}]"));
		// The item with nid 6 has no content and is dropped.
		assertEquals(1, feed.size());
		Article item = feed.get(0);
		assertEquals("following", item.getBody());
		// A plus1 value of "1" in the status reads as praised.
		assertTrue(item.getCategory().isPraised());
		assertEquals("share", item.getNode().getTitle());
		// author_id is stored as the node's name, and the sticker is stored as the node's author.
		assertEquals("7", item.getNode().getName());
		assertEquals("Ann", item.getNode().getOwner().getAuthor());
		assertEquals("sun", item.getNode().getAuthor().getName());
		assertEquals("cat", item.getNode().getItems().get(0).getName());
		assertEquals("10", item.getNode().getItems().get(0).getX());

		// The term list always ends with an empty term (the "all" cell); a reply that does not parse
		// gives no terms at all.
		ArrayList<MarkItem> terms = ResponseParser.parseTermList(wrap("["
				+ "{\"tid\":\"1\",\"name\":\"Art\",\"vocabulary\":\"subjects\",\"icon\":\"i.png\",\"filters\":{\"type\":\"all\"}},"
				+ "{\"tid\":\"2\",\"name\":\"No filters\",\"vocabulary\":\"subjects\"}]"));
		// The term without filters is dropped and the empty closing term takes its place, so the
		// second term has no tid.
		assertEquals(2, terms.size());
		assertEquals("Art", terms.get(0).getName());
		assertEquals("i.png", terms.get(0).getImageUrl());
		// filters.type is stored as the title of the term's entity.
		assertEquals("all", terms.get(0).getEntity().getTitle());
		assertNull(terms.get(1).getTid());
		assertEquals(0, ResponseParser.parseTermList("not json").size());
	}

	@Test
	public void aTaxonomyAdInTheFeedReadsItsTerm() {
		ArrayList<Article> feed = ResponseParser.parseFeedItems(wrap("[{\"nid\":\"8\",\"content\":{\"nid\":\"8\",\"type\":\"ad\","
				+ "\"title\":\"A\",\"ad_type\":\"taxonomy\",\"text_display\":true,\"taxonomy\":{\"tid\":\"3\",\"name\":\"Art\","
				+ "\"vocabulary\":\"subjects\",\"icon\":\"i.png\",\"weight\":\"0\"}}}]"));
		assertEquals(1, feed.size());
		// For a taxonomy ad, the term's tid and name are carried in the stats object's views and
		// likes.
		assertEquals("3", feed.get(0).getNode().getStats().getViews());
		assertEquals("Art", feed.get(0).getNode().getStats().getLikes());
	}

	@Test
	public void loginStoresTheTokenAndReadsTheUser() {
		Application app = RuntimeEnvironment.getApplication();
		BookDetail user = ResponseParser.parseLoginUser(app, "{\"token\":\"tok1\",\"user\":" + AUTHOR + "}");
		// Parsing stores the token as a side effect.
		assertEquals("tok1", app.getSharedPreferences("connect", 0).getString("token", null));
		assertEquals("7", user.getId());
		assertEquals("register", user.getTitle());
		assertEquals("Ann", user.getAuthor());
		assertEquals("t.jpg", user.getLanguage());

		BookDetail third = ResponseParser.parseLoginResponse(app, "{\"status\":\"101\",\"message\":\"ok\","
				+ "\"response\":{\"token\":\"tok2\",\"user\":" + AUTHOR + "}}");
		// The status and message come from the outer envelope, and the token inside response
		// replaces the one stored before.
		assertEquals("101", third.getCode());
		assertEquals("ok", third.getMessage());
		assertEquals("tok2", app.getSharedPreferences("connect", 0).getString("token", null));

		BookDetail refused = ResponseParser.parseLoginResponse(app, "{\"status\":\"0\",\"message\":\"wrong password\"}");
		assertEquals("wrong password", refused.getMessage());
		// A refused login still gives an object that carries the message but no user id.
		assertNull(refused.getId());
	}

	@Test
	public void shareDetailReplyFillsThePhotoNode() {
		Node node = ResponseParser.parseNode("{\"nid\":\"5\",\"type\":\"share\",\"author_id\":\"7\",\"created\":\"100\",\"content\":\"hello\","
				+ "\"image\":{\"original\":\"o.jpg\",\"huge\":\"h.jpg\",\"large\":\"l.jpg\",\"medium\":\"m.jpg\",\"thumbnail\":\"t.jpg\"},"
				+ "\"plus1_users\":[{\"user\":" + AUTHOR + "}],"
				+ "\"tags\":[{\"tid\":\"9\",\"name\":\"cat\",\"direction\":\"R\",\"coordinate\":{\"x\":\"10\",\"y\":\"20\"}}],"
				+ "\"places\":[{\"tid\":\"3\",\"name\":\"Park\",\"direction\":\"L\",\"coordinate\":{\"x\":\"1\",\"y\":\"2\"}},"
				+ "{\"tid\":\"4\",\"name\":null},{\"tid\":\"5\",\"name\":\"After\",\"direction\":\"L\",\"coordinate\":{\"x\":\"1\",\"y\":\"2\"}}],"
				+ "\"sticker\":{\"tid\":\"4\",\"name\":\"sun\"},\"status\":{\"plus1\":\"0\"},\"author\":" + AUTHOR + "}");
		assertEquals("5", node.getNid());
		assertEquals("7", node.getAuthorId());
		assertEquals("100", node.getDate());
		// The huge image is used, not the original.
		assertEquals("h.jpg", node.getImageUrl());
		assertEquals("Ann", node.getPraiseUsers().get(0).getAuthor());
		assertEquals("R", node.getCustomTags().get(0).getDirection());
		// places stop at the first one without a name
		assertEquals(1, node.getUndefinedTags().size());
		// The sticker becomes the topic.
		assertEquals("4", node.getTopic().getTid());
		// A plus1 value of "0" in the status reads as not praised.
		assertFalse(node.isPraised());
		assertEquals("Ann", node.getAuthor().getAuthor());
	}
}
