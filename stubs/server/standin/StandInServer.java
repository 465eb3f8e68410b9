package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Stands in for the app's backend, which cannot be reached: https://app.sharing.example (all ApiUrls; its files under http),
 * https://app.example (the profile PUT) and http://api.dianping.com (place search). The app is sent here by
 * the system property {@code api.base} (see DataApplication.rewriteUrl). It listens on loopback on a free port,
 * stores what the app sends (users, sessions, codes, files, shares with tags and places, comments, votes, flags,
 * follows, messages, feedback) and answers from what it stores; editor-made content comes from seed.json.
 */
public class StandInServer {
    static final int PAGE_SIZE = 10;
    static final String HOST = "http://app.sharing.example";

    private HttpServer http;
    private final JSONObject seed;
    private final SecureRandom random = new SecureRandom();
    private int nextId = 2000;

    final Map<String, JSONObject> users = new LinkedHashMap<>();
    final Map<String, String> sessions = new HashMap<>();      // sid -> uid
    final Map<String, String> tokens = new HashMap<>();        // sid -> csrf token
    final Map<String, String> codes = new HashMap<>();         // number -> last code sent
    final Map<String, byte[]> files = new HashMap<>();         // name -> bytes
    final Map<String, JSONObject> terms = new LinkedHashMap<>();
    final Map<String, JSONObject> nodes = new LinkedHashMap<>();
    final List<JSONObject> comments = new ArrayList<>();
    final List<JSONObject> votes = new ArrayList<>();          // nid, uid, created
    final List<JSONObject> flags = new ArrayList<>();          // flag_name, entity_id, uid
    final List<JSONObject> follows = new ArrayList<>();        // rid, requester_uid, requestee_uid, created
    final List<JSONObject> messages = new ArrayList<>();
    final Map<String, Long> lastRead = new HashMap<>();
    final List<JSONObject> feedback = new ArrayList<>();

    public StandInServer() {
        try (InputStream in = StandInServer.class.getResourceAsStream("seed.json")) {
            seed = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            for (JSONObject u : list(seed.getJSONArray("users"))) users.put(u.getString("uid"), u);
            for (JSONObject t : list(seed.getJSONArray("terms"))) terms.put(t.getString("tid"), t);
            for (JSONObject n : list(seed.getJSONArray("nodes"))) nodes.put(n.getString("nid"), n);
            JSONObject f = seed.getJSONObject("files");
            for (Iterator<String> it = f.keys(); it.hasNext(); ) {
                String name = it.next();
                files.put(name, Base64.getDecoder().decode(f.getString(name)));
            }
        } catch (IOException | RuntimeException e) {
            throw new IllegalStateException("seed.json", e);
        }
    }

    /** Starts on a free loopback port and returns the base URL to put in the system property api.base. */
    public String start() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::handle);
        http.start();
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** The verification code last sent to a number (no SMS can be had, so a test reads it here). */
    public synchronized String codeFor(String number) {
        return codes.get(number);
    }

    /** The feedback texts stored so far (nothing in the app reads them back). */
    public synchronized List<String> feedbackTexts() {
        List<String> texts = new ArrayList<>();
        for (JSONObject f : feedback) texts.add(f.getString("body"));
        return texts;
    }

    public static void main(String[] args) throws IOException {
        String base = new StandInServer().start();
        System.setProperty("api.base", base);
        System.out.println("api.base=" + base);
    }

    // ------------------------------------------------------------------ transport

    static final class Reply {
        final int status;
        final String body;
        String cookie;

        Reply(int status, Object body) {
            this.status = status;
            this.body = String.valueOf(body);
        }
    }

    static final class Fail extends RuntimeException {
        final int status;

        Fail(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        Reply reply;
        byte[] raw = ex.getRequestBody().readAllBytes();
        String path = ex.getRequestURI().getPath();
        try {
            if (path.startsWith("/files/")) {
                byte[] data = files.get(path.substring(7));
                if (data == null) throw new Fail(404, "no such file");
                ex.getResponseHeaders().set("Content-Type", path.endsWith(".png") ? "image/png" : path.endsWith(".apk") ? "application/vnd.android.package-archive" : "image/jpeg");
                ex.sendResponseHeaders(200, data.length);
                try (OutputStream out = ex.getResponseBody()) {
                    out.write(data);
                }
                return;
            }
            Map<String, String> query = form(ex.getRequestURI().getRawQuery());
            String text = new String(raw, StandardCharsets.UTF_8);
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            JSONObject body = type.contains("x-www-form-urlencoded") ? new JSONObject(form(text))
                    : text.trim().startsWith("{") ? new JSONObject(text) : new JSONObject();
            String viewer = viewer(ex.getRequestHeaders().getFirst("Cookie"), ex.getRequestHeaders().getFirst("X-CSRF-Token"));
            reply = route(ex.getRequestMethod(), path, query, body, viewer);
        } catch (Fail f) {
            reply = new Reply(f.status, new JSONObject().put("message", f.getMessage()));
        } catch (RuntimeException e) {
            reply = new Reply(400, new JSONObject().put("message", String.valueOf(e.getMessage())));
        }
        byte[] out = reply.body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.getResponseHeaders().set("Cache-Control", "no-cache");
        if (reply.cookie != null) ex.getResponseHeaders().set("Set-Cookie", reply.cookie + "; Path=/; HttpOnly");
        ex.sendResponseHeaders(reply.status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** The signed-in user: the session cookie counts only together with its CSRF token (empty values = anonymous). */
    private String viewer(String cookie, String token) {
        if (cookie == null) return null;
        for (String part : cookie.split(";")) {
            String p = part.trim();
            if (p.startsWith("SESS=") && p.substring(5).equals(sidFor(token))) return sessions.get(p.substring(5));
        }
        return null;
    }

    private String sidFor(String token) {
        for (Map.Entry<String, String> e : tokens.entrySet()) if (e.getValue().equals(token)) return e.getKey();
        return null;
    }

    static Map<String, String> form(String s) {
        Map<String, String> map = new LinkedHashMap<>();
        if (s == null || s.isEmpty()) return map;
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            map.put(URLDecoder.decode(k, StandardCharsets.UTF_8), i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
        }
        return map;
    }

    // ------------------------------------------------------------------ endpoints

    private Reply route(String method, String path, Map<String, String> q, JSONObject b, String me) {
        int page = q.containsKey("page") ? Integer.parseInt(q.get("page")) : 0;
        if (path.startsWith("/people/api/user/") && "PUT".equals(method)) {
            return ok(updateUser(path.substring(17, path.length() - 5), b, me));
        }
        switch (path) {
            // ---- app
            case "/api/app/config.json": return ok(new JSONObject().put("site_mode", seed.getString("site_mode")));
            case "/search/api/app/version.json": return ok(seed.getJSONObject("version"));
            case "/search/api/app/about-us.json": return ok(seed.getJSONObject("about"));
            case "/operation/api/feedback.json": {
                JSONObject f = new JSONObject().put("id", id()).put("uid", me == null ? "0" : me).put("title", b.optString("title"))
                        .put("body", b.getJSONObject("field_feedback_body").getJSONArray("und").getJSONObject(0).getString("value")).put("created", now());
                feedback.add(f);
                return ok(new JSONObject().put("id", f.getString("id")));
            }
            case "/v1/business/find_businesses": return ok(new JSONObject().put("businesses", businesses(q)));
            // ---- account
            case "/people/api/user/mobile_request_verification_code.json":
            case "/people/api/user/mobile_request_reset_password.json": {
                String number = b.getString("number");
                boolean known = byNumber(number) != null;
                if (path.contains("reset") && !known) return ok(new JSONArray().put(false));
                codes.put(number, String.format("%06d", random.nextInt(1000000)));
                return ok(new JSONArray().put(true));
            }
            case "/people/api/user/mobile_register.json": {
                String number = b.getString("number");
                if (!b.getString("code").equals(codes.get(number))) throw new Fail(406, "验证码有误");
                if (byNumber(number) != null) throw new Fail(409, "该手机号已注册");
                codes.remove(number);
                JSONObject u = new JSONObject().put("uid", id()).put("number", number).put("password", b.getString("password"))
                        .put("type", "register").put("nickname", "").put("sex", "").put("birthday", "").put("about", "").put("created", now());
                users.put(u.getString("uid"), u);
                return session(u, new JSONObject().put("token", "").put("user", loginUser(u)), false);
            }
            case "/people/api/user/mobile_login.json": {
                JSONObject u = byNumber(b.optString("number"));
                if (u == null || !u.getString("password").equals(b.optString("password"))) throw new Fail(401, "用户名或密码错误");
                return session(u, new JSONObject().put("token", "").put("user", loginUser(u)), false);
            }
            case "/passport/api/user/sns_login.json": {
                JSONObject info = new JSONObject(b.getString("userinfo"));
                String key = b.getString("type") + ":" + (info.has("uid") ? info.getString("uid") : info.getString("id"));
                JSONObject u = null;
                for (JSONObject x : users.values()) if (key.equals(x.optString("sns"))) u = x;
                boolean created = u == null;
                if (created) {
                    u = new JSONObject().put("uid", id()).put("sns", key).put("number", "").put("password", "").put("type", "register")
                            .put("nickname", "").put("sex", "").put("birthday", "").put("about", "").put("created", now());
                    users.put(u.getString("uid"), u);
                }
                JSONObject inner = new JSONObject().put("token", "").put("user", loginUser(u));
                return session(u, new JSONObject().put("status", created ? "100" : "101").put("message", created ? "注册成功" : "登录成功").put("response", inner), true);
            }
            case "/people/api/user/mobile_reset_password.json": {
                JSONObject u = byNumber(b.getString("number"));
                boolean done = u != null && b.getString("code").equals(codes.get(b.getString("number")));
                if (done) {
                    u.put("password", b.getString("password"));
                    codes.remove(b.getString("number"));
                }
                return ok(new JSONArray().put(done));
            }
            case "/people/api/user/mobile_change_password.json": {
                JSONObject u = users.get(need(me));
                boolean done = u.optString("password").equals(b.getString("old_password"));
                if (done) u.put("password", b.getString("new_password"));
                return ok(new JSONArray().put(done));
            }
            case "/people/api/user/logout.json":
                sessions.values().removeIf(uid -> uid.equals(me));
                tokens.keySet().retainAll(sessions.keySet());
                return ok(new JSONArray().put(true));
            case "/people/api/user/login-status.json": return ok(new JSONArray().put(me != null));
            case "/search/api/user/profile-status.json":
                return ok(new JSONObject().put("status", me != null && !users.get(me).optString("nickname").isEmpty() ? "1" : "0"));
            case "/search/api/user/basic-info.json": return ok(userFull(user(b.getString("uid")), null));
            case "/search/api/user/detail.json": {
                JSONObject u = user(b.getString("uid"));
                String uid = u.getString("uid");
                JSONObject count = new JSONObject().put("share_node_count", count(nodes.values(), n -> isShare(n) && uid.equals(n.optString("author_id"))))
                        .put("user_followed_count", String.valueOf(count(follows, f -> uid.equals(f.getString("requestee_uid")))))
                        .put("user_following_count", String.valueOf(count(follows, f -> uid.equals(f.getString("requester_uid")))))
                        .put("play_node_count", count(nodes.values(), n -> uid.equals(n.optString("author_id")) && !isShare(n) && !"article".equals(n.getString("type"))))
                        .put("blog_node_count", count(nodes.values(), n -> uid.equals(n.optString("author_id")) && "article".equals(n.getString("type"))));
                JSONObject detail = userFull(u, me).put("count", count);
                if (me == null) detail.remove("relationships"); // an anonymous viewer has no follow state
                return ok(detail);
            }
            case "/people/api/user-file.json":
            case "/share/api/share-file.json": {
                need(me);
                String fid = id();
                String name = fid + "." + b.optString("format", "jpg");
                files.put(name, Base64.getMimeDecoder().decode(b.getString("file")));
                return ok(new JSONObject().put("fid", fid).put("uri", HOST + "/files/" + name));
            }
            // ---- shares
            case "/share/api/share.json": return ok(new JSONObject().put("nid", publish(b, need(me)).getString("nid")));
            case "/search/api/share/detail.json": {
                JSONObject n = node(b.getString("nid"));
                return ok(share(n).put("plus1_users", plus1Users(n)).put("status", nstatus(n, me)).put("count", ncount(n)));
            }
            case "/share/api/share/deleted.json": {
                JSONObject n = node(b.getString("nid"));
                if (!n.optString("author_id").equals(need(me))) throw new Fail(403, "not the author");
                n.put("deleted", true);
                return ok(new JSONObject().put("nid", n.getString("nid")));
            }
            case "/search/api/shares/user-tiles.json":
                return ok(page(contents(n -> isShare(n) && b.getString("uid").equals(n.optString("author_id"))), page, this::tile));
            case "/search/api/shares/tags-tiles.json":
            case "/search/api/shares/places-tiles.json":
                return ok(page(contents(n -> isShare(n) && hasTerm(n, b.getString("tid"))), page, this::tile));
            case "/search/api/shares/stickers-tiles.json":
                return ok(page(contents(n -> isShare(n) && b.getString("tid").equals(n.optString("sticker"))), page, this::tile));
            case "/search/api/shares/popular.json": {
                List<JSONObject> list = contents(this::isShare);
                list.sort(Comparator.comparingInt(n -> -count(votes, v -> v.getString("nid").equals(n.getString("nid")))));
                return ok(page(list, page, n -> new JSONObject().put("status", nstatus(n, me)).put("share", share(n)).put("count", ncount(n))
                        .put("plus1_users", plus1Users(n)).put("comments", commentsOf(n.getString("nid")))));
            }
            // ---- content lists
            case "/search/api/contents/homepage.json":
            case "/search/api/contents/list-detail.json":
                return feed(contents(n -> before(n, b)), page, me);
            case "/search/api/contents/users.json": {
                List<String> uids = List.of(b.getString("uids").split(","));
                return feed(contents(n -> uids.contains(n.optString("author_id")) && before(n, b)), page, me);
            }
            case "/search/api/contents/user-following.json":
                return feed(contents(n -> me != null && follows(me, n.optString("author_id")) && before(n, b)), page, me);
            case "/search/api/contents/superplayer.json":
                return feed(contents(n -> "superplayer".equals(users.getOrDefault(n.optString("author_id"), new JSONObject()).optString("type"))), page, me);
            case "/search/api/plays/user.json":
                return feed(contents(n -> isPlay(n) && b.optString("uid").equals(n.optString("author_id"))), page, me);
            case "/search/api/contents/user-tag.json":
                return feed(contents(n -> b.getString("uid").equals(n.optString("author_id")) && hasTerm(n, b.getString("tid"))), page, me);
            case "/search/api/contents/user-unofficial-tags.json":
                return feed(contents(n -> isShare(n) && b.getString("uid").equals(n.optString("author_id")) && hasUnofficialTag(n)), page, me);
            case "/search/api/contents/stickers-list.json":
                return feed(contents(n -> b.getString("tid").equals(n.optString("sticker"))), page, me);
            case "/search/api/contents/subjects-list.json":
                return feed(contents(n -> inArray(n.optJSONArray("subjects"), b.getString("tid"))), page, me);
            case "/search/api/contents/tags.json":
                return ok(page(contents(n -> !isShare(n) && inArray(n.optJSONArray("terms"), b.getString("tid"))), page, this::actItem));
            case "/search/api/contents/collection.json":
                return ok(page(contents(n -> me != null && flagged("collection", n.getString("nid"), me)), page, this::actItem));
            case "/search/api/contents/autocomplete.json":
            case "/search/api/contents/search.json":
                return ok(page(contents(n -> n.optString("title").contains(b.getString("title"))), page,
                        n -> new JSONObject().put("nid", n.getString("nid")).put("title", n.optString("title")).put("type", n.getString("type"))));
            // ---- plays and articles
            case "/search/api/plays/nearby.json":
                return feed(near(contents(n -> n.has("lat")), b.getString("point"), -1), page, me);
            case "/search/api/plays/subjects-activities-filter.json": {
                List<JSONObject> list = contents(n -> inArray(n.optJSONArray("subjects"), b.getString("tid")) && ages(n, b) && dates(n, b.optString("date_type")));
                return feed(b.has("point") ? near(list, b.getString("point"), b.optDouble("distance", -1)) : list, page, me);
            }
            case "/search/api/plays/subjects-plays-filter.json":
                return feed(contents(n -> isPlay(n) && inArray(n.optJSONArray("subjects"), b.getString("tid")) && ages(n, b)), page, me);
            case "/search/api/plays/date-range.json":
                return ok(page(contents(n -> n.has("begin") && n.getLong("begin") <= b.getLong("end") && n.getLong("end") >= b.getLong("begin")), page, this::actItem));
            case "/search/api/play/basic-info.json": {
                JSONObject n = node(b.getString("nid"));
                JSONObject o = new JSONObject(n.optJSONObject("detail") == null ? "{}" : n.getJSONObject("detail").toString());
                JSONArray tags = new JSONArray();
                for (String tid : strings(n.optJSONArray("terms"))) tags.put(new JSONObject().put("tid", tid).put("name", terms.get(tid).getString("name")));
                if (n.has("date_type")) o.put("date_type", n.getJSONArray("date_type"));
                return ok(o.put("nid", n.getString("nid")).put("type", n.getString("type")).put("title", n.getString("title"))
                        .put("featured_img", featured(n.getString("featured_img"))).put("tags", tags)
                        .put("status", new JSONObject().put("collection", me != null && flagged("collection", n.getString("nid"), me) ? "1" : "0")));
            }
            case "/search/api/play/play-detail.json": {
                JSONObject n = node(b.getString("nid"));
                JSONObject guide = n.optJSONObject("guide") == null ? new JSONObject() : n.getJSONObject("guide");
                return ok(new JSONObject().put("nid", n.getString("nid")).put("type", n.getString("type"))
                        .put("contents_count", String.valueOf(guide.length())).put("contents", guide));
            }
            case "/search/api/article/detail.json": {
                JSONObject n = node(b.getString("nid"));
                JSONObject o = new JSONObject().put("nid", n.getString("nid")).put("type", n.getString("type")).put("author_id", n.optString("author_id"))
                        .put("created", n.optString("created")).put("title", n.optString("title")).put("subtitle", n.optString("subtitle"))
                        .put("title_img_control", n.optBoolean("title_img_control")).put("author", userMin(user(n.getString("author_id"))))
                        .put("status", nstatus(n, me));
                if (n.has("featured_img")) o.put("featured_img", featured(n.getString("featured_img")));
                if (n.has("contents")) o.put("contents", n.getJSONArray("contents"));
                return ok(o);
            }
            // ---- comments and votes
            case "/search/api/comment/list.json": return ok(page(list(commentsOf(b.getString("nid"))), page, c -> c));
            case "/review/api/comment.json": {
                JSONObject n = node(b.getString("nid"));
                JSONObject c = new JSONObject().put("cid", id()).put("nid", n.getString("nid")).put("uid", need(me)).put("pid", b.optString("pid"))
                        .put("subject", b.optString("subject")).put("created", now())
                        .put("body", b.getJSONObject("comment_body").getJSONArray("und").getJSONObject(0).getString("value"));
                comments.add(c);
                message(n.optString("author_id"), "message_comment", me, n.getString("nid"), c.getString("body"));
                return ok(new JSONObject().put("cid", c.getString("cid")));
            }
            case "/status/api/votingapi/set_votes.json": {
                String nid = b.getJSONArray("votes").getJSONObject(0).getString("entity_id");
                JSONObject n = node(nid);
                need(me);
                if (count(votes, v -> v.getString("nid").equals(nid) && v.getString("uid").equals(me)) == 0) {
                    votes.add(new JSONObject().put("nid", nid).put("uid", me).put("created", now()));
                    message(n.optString("author_id"), "message_voting_node_voting", me, nid, "赞了你");
                }
                return ok(new JSONObject().put("nid", nid).put("plus1_count", ncount(n).getInt("plus1_count")));
            }
            case "/status/api/votingapi/delete_votes.json": {
                String nid = b.getJSONArray("votes").getJSONObject(0).getString("entity_id");
                votes.removeIf(v -> v.getString("nid").equals(nid) && v.getString("uid").equals(need(me)));
                return ok(new JSONObject().put("nid", nid));
            }
            case "/search/api/content/plus1-users.json": {
                String nid = b.getString("nid");
                return ok(page(list(plus1Users(node(nid))), page, p -> userRel(p.getJSONObject("user").getString("uid"), me).put("nid", nid)));
            }
            // ---- follows, flags, people
            case "/status/api/relationships/relationships.json": {
                String target = user(b.getString("uid")).getString("uid");
                need(me);
                follows.removeIf(f -> f.getString("requester_uid").equals(me) && f.getString("requestee_uid").equals(target));
                if ("follow".equals(b.getString("action"))) {
                    follows.add(new JSONObject().put("rid", id()).put("requester_uid", me).put("requestee_uid", target).put("relationship_type", "follow").put("created", now()));
                    message(target, "message_relatoinships_follow", me, null, "关注了你");
                }
                return ok(new JSONObject().put("requestee_id", target).put("follow", rel(me, target)));
            }
            case "/search/api/relationships/following.json":
                return ok(page(filter(follows, f -> f.getString("requester_uid").equals(b.getString("uid"))), page, f -> userRel(f.getString("requestee_uid"), me).put("rid", f.getString("rid"))));
            case "/search/api/relationships/followed.json":
                return ok(page(filter(follows, f -> f.getString("requestee_uid").equals(b.getString("uid"))), page, f -> userRel(f.getString("requester_uid"), me).put("rid", f.getString("rid"))));
            case "/search/api/users/recommended.json":
            case "/search/api/users/recommended-random.json": {
                List<JSONObject> list = filter(users.values(), u -> !u.getString("uid").equals(me) && !u.optString("nickname").isEmpty());
                list.sort(Comparator.comparingInt(u -> "superplayer".equals(u.getString("type")) ? 0 : 1));
                if (path.contains("random")) java.util.Collections.shuffle(list, random);
                return ok(page(list, page, u -> userRel(u.getString("uid"), me)));
            }
            case "/search/api/superplayers/list.json":
                return ok(page(filter(users.values(), u -> "superplayer".equals(u.getString("type"))), page, u -> new JSONObject().put("user", userFull(u, null))));
            case "/search/api/users/share-tags.json":
            case "/search/api/users/share-places.json": {
                List<String> uids = new ArrayList<>();
                for (JSONObject n : contents(n -> isShare(n) && hasTerm(n, b.getString("tid")))) if (!uids.contains(n.getString("author_id"))) uids.add(n.getString("author_id"));
                return ok(page(uids, page, uid -> userRel(uid, me)));
            }
            case "/search/api/users/autocomplete.json":
            case "/search/api/users/search.json":
                return ok(page(filter(users.values(), u -> !u.optString("nickname").isEmpty() && u.getString("nickname").contains(b.getString("nickname"))), page,
                        u -> new JSONObject().put("user", userMin(u))));
            case "/status/api/flag/flag.json": {
                String name = b.getString("flag_name"), entity = b.getString("entity_id"), uid = need(me);
                flags.removeIf(f -> f.getString("flag_name").equals(name) && f.getString("entity_id").equals(entity) && f.getString("uid").equals(uid));
                if ("flag".equals(b.getString("action"))) flags.add(new JSONObject().put("flag_name", name).put("entity_id", entity).put("uid", uid).put("created", now()));
                return ok(new JSONObject().put("flag_name", name).put("entity_id", entity).put("flagged", flagged(name, entity, uid)));
            }
            // ---- terms
            case "/search/api/tags/popular.json":
            case "/search/api/places/popular.json": {
                String vocab = path.contains("places") ? "places" : "tags";
                List<JSONObject> list = filter(terms.values(), t -> vocab.equals(t.getString("vocabulary")));
                list.sort(Comparator.comparingInt(t -> -tcount(t.getString("tid")).getInt("node_count")));
                return ok(page(list, page, t -> new JSONObject().put("popular_weight", t.optString("weight")).put(vocab.equals("places") ? "place" : "tag", term(t, true))
                        .put("count", tcount(t.getString("tid")))));
            }
            case "/search/api/tag/detail.json":
            case "/search/api/place/detail.json": {
                JSONObject t = term(b.getString("tid"));
                String tid = t.getString("tid");
                JSONObject o = term(t, false).put("count", tcount(tid));
                if (me != null) o.put("status", new JSONObject().put("uid", me).put("tid", tid).put("vocabulary", t.getString("vocabulary"))
                        .put("follow", flagged("follow", tid, me) ? "1" : "0"));
                return ok(o);
            }
            case "/search/api/tags/followed.json":
                return ok(page(filter(terms.values(), t -> flagged("follow", t.getString("tid"), b.getString("uid"))), page,
                        t -> new JSONObject().put("tid", t.getString("tid")).put("tag", term(t, true).put("logo", logo(t.has("logo") ? t.getString("logo") : HOST + "/files/seed.png")))
                                .put("count", tcount(t.getString("tid")))));
            case "/search/api/tags/user.json": return ok(userTags(b.getString("uid")));
            case "/search/api/tags/autocomplete.json":
            case "/search/api/tags/search.json":
                return ok(page(filter(terms.values(), t -> "tags".equals(t.getString("vocabulary")) && t.getString("name").contains(b.getString("name"))), page,
                        t -> new JSONObject().put("tid", t.getString("tid")).put("name", t.getString("name")).put("is_official", t.optBoolean("is_official"))
                                .put("node_count", tcount(t.getString("tid")).getInt("node_count"))));
            case "/search/api/stickers/popular.json":
            case "/search/api/stickers/latest.json": {
                List<JSONObject> list = filter(terms.values(), t -> "stickers".equals(t.getString("vocabulary")));
                if (path.contains("latest")) java.util.Collections.reverse(list);
                return ok(page(list, page, t -> new JSONObject().put("sticker", sticker(t))));
            }
            case "/search/api/sticker/detail.json": return ok(sticker(term(b.getString("tid"))));
            case "/search/api/subjects/categories.json":
                return ok(page(filter(terms.values(), t -> "subjects".equals(t.getString("vocabulary"))), page, t -> term(t, false)));
            case "/search/api/subjects/recommend.json":
                return ok(page(filter(terms.values(), t -> "subjects".equals(t.getString("vocabulary")) && t.optBoolean("recommend")), page, t -> term(t, false)));
            case "/search/api/subjects/list.json":
                return ok(page(list(seed.getJSONArray("subject_groups")), page, g -> {
                    JSONArray ts = new JSONArray();
                    for (String tid : strings(g.getJSONArray("terms"))) ts.put(term(terms.get(tid), false));
                    return new JSONObject().put("tid", g.getString("tid")).put("name", g.getString("name")).put("vocabulary", "subject_groups")
                            .put("weight", g.optString("weight")).put("terms", ts);
                }));
            // ---- messages
            case "/search/api/messages/list.json": {
                List<JSONObject> mine = filter(messages, m -> m.getString("recipient").equals(need(me)));
                java.util.Collections.reverse(mine);
                if (page == 0 && !mine.isEmpty()) lastRead.put(me, mine.get(0).getLong("timestamp"));
                return ok(page(mine, page, this::messageItem));
            }
            case "/search/api/messages/unread-count.json": {
                long read = lastRead.getOrDefault(need(me), 0L);
                return ok(new JSONObject().put("uid", me).put("last_read_messages_timestamp", String.valueOf(read))
                        .put("unread_messages_count", String.valueOf(count(messages, m -> m.getString("recipient").equals(me) && m.getLong("timestamp") > read))));
            }
            default:
                throw new Fail(404, "no endpoint " + path);
        }
    }

    // ------------------------------------------------------------------ actions

    private Reply session(JSONObject u, JSONObject reply, boolean wrapped) {
        String sid = token();
        String csrf = token();
        sessions.put(sid, u.getString("uid"));
        tokens.put(sid, csrf);
        (wrapped ? reply.getJSONObject("response") : reply).put("token", csrf);
        Reply r = ok(reply);
        r.cookie = "SESS=" + sid;
        return r;
    }

    private JSONObject updateUser(String uid, JSONObject b, String me) {
        if (!uid.equals(need(me))) throw new Fail(403, "not your profile");
        JSONObject u = users.get(uid);
        if (b.has("field_user_nickname")) {
            String nick = und(b, "field_user_nickname").getString("value");
            for (JSONObject x : users.values()) if (nick.equals(x.optString("nickname")) && x != u) throw new Fail(406, "昵称已被使用");
            u.put("nickname", nick);
        }
        if (b.has("field_user_picture")) {
            String fid = und(b, "field_user_picture").getString("fid");
            for (String name : files.keySet()) if (name.startsWith(fid + ".")) u.put("avatar", HOST + "/files/" + name);
        }
        if (b.has("field_user_sex")) u.put("sex", b.getJSONObject("field_user_sex").getString("und"));
        if (b.has("field_user_birthday")) {
            String date = und(b, "field_user_birthday").getJSONObject("value").getString("date");
            u.put("birthday", String.valueOf(java.time.LocalDate.parse(date).atStartOfDay(java.time.ZoneOffset.UTC).toEpochSecond()));
        }
        return userFull(u, null);
    }

    private static JSONObject und(JSONObject b, String field) {
        return b.getJSONObject(field).getJSONArray("und").getJSONObject(0);
    }

    private JSONObject publish(JSONObject b, String me) {
        JSONObject n = new JSONObject().put("nid", id()).put("type", "share").put("author_id", me).put("created", now())
                .put("title", b.optString("title")).put("content", b.optString("content")).put("level", b.optString("level"));
        String fid = b.optString("image");
        for (String name : files.keySet()) if (name.startsWith(fid + ".")) n.put("image", HOST + "/files/" + name);
        if (!b.optString("stickers").isEmpty()) n.put("sticker", b.getString("stickers"));
        for (String kind : new String[]{"tags", "places"}) {
            JSONArray out = new JSONArray();
            for (JSONObject t : list(b.optJSONArray(kind))) {
                JSONObject term = termByName(kind, t.getString(kind.equals("tags") ? "tag" : "place"));
                JSONObject geo = t.optJSONObject("geo");
                if (geo != null && geo.has("lat") && !term.has("lat")) term.put("lat", geo.getString("lat")).put("lon", geo.getString("lon"));
                JSONObject c = t.getJSONObject("coordinate");
                out.put(new JSONObject().put("tid", term.getString("tid")).put("direction", t.optString("direction", "L"))
                        .put("x", c.getString("x")).put("y", c.getString("y")));
            }
            n.put(kind, out);
        }
        nodes.put(n.getString("nid"), n);
        return n;
    }

    private JSONObject termByName(String vocabulary, String name) {
        for (JSONObject t : terms.values()) if (t.getString("vocabulary").equals(vocabulary) && t.getString("name").equals(name)) return t;
        JSONObject t = new JSONObject().put("tid", id()).put("vocabulary", vocabulary).put("name", name).put("description", "").put("is_official", false);
        terms.put(t.getString("tid"), t);
        return t;
    }

    private void message(String recipient, String type, String actor, String nid, String text) {
        if (recipient == null || recipient.isEmpty() || recipient.equals(actor)) return;
        messages.add(new JSONObject().put("recipient", recipient).put("message_type", type).put("uid", actor)
                .put("object_id", nid == null ? "" : nid).put("text", text).put("timestamp", now()));
    }

    private JSONArray businesses(Map<String, String> q) {
        List<JSONObject> list = filter(list(seed.getJSONArray("businesses")), x -> !q.containsKey("keyword")
                || x.getString("name").contains(q.get("keyword")) || x.getString("address").contains(q.get("keyword")));
        if (q.containsKey("latitude")) {
            String point = q.get("latitude") + "," + q.get("longitude");
            list.sort(Comparator.comparingDouble(x -> km(point, x.getString("latitude"), x.getString("longitude"))));
        }
        JSONArray out = new JSONArray();
        for (JSONObject x : list) {
            JSONObject o = new JSONObject(x.toString());
            o.remove("city");
            out.put(o);
        }
        return out;
    }

    // ------------------------------------------------------------------ reply shapes

    private JSONObject avatar(JSONObject u) {
        String url = u.optString("avatar");
        return url.isEmpty() ? null : new JSONObject().put("original", url).put("medium", url).put("thumbnail", url);
    }

    private JSONObject userMin(JSONObject u) {
        JSONObject a = avatar(u);
        return new JSONObject().put("uid", u.getString("uid")).put("type", u.getString("type")).put("nickname", u.optString("nickname"))
                .put("avatar", a == null ? "" : a).put("member_icon", u.optString("member_icon"));
    }

    private JSONObject userFull(JSONObject u, String viewer) {
        JSONObject o = userMin(u).put("sex", u.optString("sex")).put("birthday", u.optString("birthday")).put("about", u.optString("about"));
        if (u.has("title")) o.put("title", u.getString("title"));
        for (String cover : new String[]{"home_cover", "list_cover"}) {
            if (u.has(cover)) {
                String url = u.getString(cover);
                o.put(cover, new JSONObject().put("original", url).put("manual_crop_" + cover + "_huge", url).put("manual_crop_" + cover + "_large", url));
            }
        }
        return o.put("relationships", new JSONObject().put("follow", rel(viewer, u.getString("uid"))));
    }

    /** The login parsers read a present avatar as an object, so an unset one is left out. */
    private JSONObject loginUser(JSONObject u) {
        JSONObject o = userFull(u, null);
        if ("".equals(o.get("avatar"))) o.remove("avatar");
        return o;
    }

    private JSONObject userRel(String uid, String viewer) {
        JSONObject u = user(uid);
        return new JSONObject().put("uid", uid).put("user", userMin(u)).put("requestee", userFull(u, viewer)).put("relationship_type", "follow")
                .put("requestee_uid", uid).put("requester_uid", viewer == null ? "" : viewer).put("rid", "")
                .put("relationships", new JSONObject().put("follow", rel(viewer, uid)));
    }

    private String rel(String viewer, String uid) {
        if (viewer == null) return "none";
        boolean out = follows(viewer, uid), in = follows(uid, viewer);
        return out && in ? "both" : out ? "following" : in ? "followed" : "none";
    }

    private static JSONObject img(String url) {
        return new JSONObject().put("original", url).put("huge", url).put("large", url).put("medium", url).put("thumbnail", url);
    }

    private static JSONObject featured(String url) {
        return new JSONObject().put("original", url).put("manual_crop_featured", url).put("manual_crop_featured_small", url);
    }

    private static JSONObject logo(String url) {
        return new JSONObject().put("original", url).put("term_logo_medium", url).put("term_logo_small", url);
    }

    private JSONArray ptags(JSONObject n, String kind) {
        JSONArray out = new JSONArray();
        for (JSONObject t : list(n.optJSONArray(kind))) {
            out.put(new JSONObject().put("tid", t.getString("tid")).put("name", terms.get(t.getString("tid")).getString("name"))
                    .put("direction", t.getString("direction")).put("coordinate", new JSONObject().put("x", t.getString("x")).put("y", t.getString("y"))));
        }
        return out;
    }

    private JSONObject nstatus(JSONObject n, String viewer) {
        String nid = n.getString("nid");
        boolean plus1 = viewer != null && count(votes, v -> v.getString("nid").equals(nid) && v.getString("uid").equals(viewer)) > 0;
        return new JSONObject().put("uid", viewer == null ? "0" : viewer).put("nid", nid).put("plus1", plus1 ? "1" : "0")
                .put("collection", viewer != null && flagged("collection", nid, viewer) ? "1" : "0");
    }

    private JSONObject ncount(JSONObject n) {
        String nid = n.getString("nid");
        return new JSONObject().put("nid", nid).put("plus1_count", count(votes, v -> v.getString("nid").equals(nid)))
                .put("collection_count", count(flags, f -> f.getString("flag_name").equals("collection") && f.getString("entity_id").equals(nid)))
                .put("comment_count", count(comments, c -> c.getString("nid").equals(nid)));
    }

    private JSONArray plus1Users(JSONObject n) {
        JSONArray out = new JSONArray();
        for (JSONObject v : filter(votes, v -> v.getString("nid").equals(n.getString("nid")))) out.put(new JSONObject().put("user", userMin(users.get(v.getString("uid")))));
        return out;
    }

    private JSONArray commentsOf(String nid) {
        JSONArray out = new JSONArray();
        for (JSONObject c : filter(comments, c -> c.getString("nid").equals(nid))) {
            JSONObject o = new JSONObject().put("cid", c.getString("cid")).put("comment_body", c.getString("body")).put("created", c.getString("created"))
                    .put("author", userMin(users.get(c.getString("uid"))));
            for (JSONObject p : comments) {
                if (p.getString("cid").equals(c.optString("pid"))) o.put("parent_cid", p.getString("cid")).put("parent_author", userMin(users.get(p.getString("uid"))));
            }
            out.put(o);
        }
        return out;
    }

    private JSONObject share(JSONObject n) {
        JSONObject o = new JSONObject().put("nid", n.getString("nid")).put("type", "share").put("author_id", n.getString("author_id"))
                .put("created", n.getString("created")).put("title", n.optString("title")).put("content", n.optString("content"))
                .put("image", img(n.optString("image"))).put("tags", ptags(n, "tags")).put("places", ptags(n, "places"))
                .put("author", userFull(users.get(n.getString("author_id")), null));
        if (n.has("sticker")) o.put("sticker", new JSONObject().put("tid", n.getString("sticker")).put("name", terms.get(n.getString("sticker")).getString("name")));
        return o;
    }

    private JSONObject feedItem(JSONObject n, String viewer) {
        JSONObject c = new JSONObject().put("nid", n.getString("nid")).put("author_id", n.optString("author_id")).put("type", n.getString("type"))
                .put("title", n.optString("title")).put("created", n.optString("created")).put("author", userMin(user(n.getString("author_id"))));
        if (n.has("description")) c.put("description", n.getString("description"));
        if (isShare(n)) {
            c.put("content", n.optString("content")).put("image", img(n.optString("image"))).put("tags", ptags(n, "tags")).put("places", ptags(n, "places"));
            if (n.has("sticker")) c.put("sticker", new JSONObject().put("tid", n.getString("sticker")).put("name", terms.get(n.getString("sticker")).getString("name")));
        } else {
            c.put("featured_img", featured(n.getString("featured_img")));
        }
        JSONObject o = new JSONObject().put("nid", n.getString("nid")).put("content", c)
                .put("relationships", new JSONObject().put("follow", rel(viewer, n.optString("author_id"))))
                .put("status", nstatus(n, viewer)).put("count", ncount(n)).put("plus1_users", plus1Users(n)).put("comments", commentsOf(n.getString("nid")));
        if (n.has("distance")) o.put("distance", n.getString("distance"));
        return o;
    }

    private JSONObject actItem(JSONObject n) {
        JSONObject c = new JSONObject().put("nid", n.getString("nid")).put("type", n.getString("type")).put("author_id", n.optString("author_id"))
                .put("title", n.optString("title")).put("created", n.optString("created"))
                .put("featured_img", featured(n.has("featured_img") ? n.getString("featured_img") : n.optString("image")));
        JSONObject detail = n.optJSONObject("detail");
        if (detail != null && detail.has("tickets_price")) c.put("tickets_price", detail.getString("tickets_price"));
        return new JSONObject().put("content", c);
    }

    private JSONObject tile(JSONObject n) {
        String url = n.optString("image");
        return new JSONObject().put("nid", n.getString("nid")).put("share", new JSONObject().put("image",
                new JSONObject().put("original", url).put("medium", url).put("large", url).put("thumbnail", url)));
    }

    private JSONObject term(JSONObject t, boolean withLogo) {
        JSONObject o = new JSONObject().put("tid", t.getString("tid")).put("name", t.getString("name")).put("vocabulary", t.getString("vocabulary"))
                .put("description", t.optString("description")).put("is_official", t.optBoolean("is_official")).put("weight", t.optString("weight"));
        if (withLogo || t.has("logo")) o.put("logo", t.has("logo") ? logo(t.getString("logo")) : "");
        if (t.has("lat")) o.put("location", new JSONObject().put("lat", t.getString("lat")).put("lon", t.getString("lon")));
        for (String key : new String[]{"icon", "feature_img", "filters", "source", "picture"}) if (t.has(key)) o.put(key, t.get(key));
        return o;
    }

    private JSONObject sticker(JSONObject t) {
        return new JSONObject().put("tid", t.getString("tid")).put("name", t.getString("name")).put("vocabulary", "stickers")
                .put("description", t.optString("description")).put("picture", t.getString("picture")).put("count", tcount(t.getString("tid")));
    }

    private JSONObject tcount(String tid) {
        List<JSONObject> tagged = contents(n -> hasTerm(n, tid) || tid.equals(n.optString("sticker")) || inArray(n.optJSONArray("terms"), tid));
        List<String> sharers = new ArrayList<>();
        for (JSONObject n : tagged) if (isShare(n) && !sharers.contains(n.getString("author_id"))) sharers.add(n.getString("author_id"));
        return new JSONObject().put("tid", tid).put("node_count", tagged.size()).put("share_node_count", count(tagged, this::isShare))
                .put("play_node_count", count(tagged, n -> !isShare(n) && !"article".equals(n.getString("type")))).put("share_users_count", sharers.size())
                .put("blog_node_count", count(tagged, n -> "article".equals(n.getString("type"))));
    }

    private JSONObject userTags(String uid) {
        user(uid);
        JSONArray official = new JSONArray();
        List<JSONObject> mine = contents(n -> isShare(n) && uid.equals(n.getString("author_id")));
        for (JSONObject t : terms.values()) {
            if (!t.optBoolean("is_official") || !"tags".equals(t.getString("vocabulary"))) continue;
            List<JSONObject> shares = filter(mine, n -> hasTerm(n, t.getString("tid")));
            if (shares.isEmpty()) continue;
            official.put(new JSONObject().put("tid", t.getString("tid")).put("tag", term(t, true))
                    .put("count", new JSONObject().put("share_node_count", shares.size())).put("shares", tiles(shares)));
        }
        List<JSONObject> other = filter(mine, this::hasUnofficialTag);
        return new JSONObject().put("uid", uid).put("official_tags", official)
                .put("other_tags", new JSONObject().put("shares", tiles(other)).put("count", new JSONObject().put("share_node_count", other.size())));
    }

    private JSONArray tiles(List<JSONObject> shares) {
        JSONArray out = new JSONArray();
        for (JSONObject n : shares) {
            String url = n.optString("image");
            out.put(new JSONObject().put("share", new JSONObject().put("nid", n.getString("nid")).put("type", "share")
                    .put("image", new JSONObject().put("original", url).put("large", url).put("medium", url).put("thumbnail", url))));
        }
        return out;
    }

    private JSONObject messageItem(JSONObject m) {
        JSONObject actor = users.get(m.getString("uid"));
        JSONObject o = new JSONObject().put("message_type", m.getString("message_type")).put("timestamp", m.getString("timestamp"))
                .put("text", m.getString("text")).put("uid", m.getString("uid"))
                .put("user", userMin(actor).put("sex", actor.optString("sex")).put("birthday", actor.optString("birthday")))
                .put("object_id", m.getString("object_id"));
        JSONObject n = nodes.get(m.getString("object_id"));
        if (n != null) {
            JSONObject obj = new JSONObject().put("nid", n.getString("nid")).put("title", n.optString("title")).put("type", n.getString("type"));
            if (isShare(n)) obj.put("image", new JSONObject().put("original", n.optString("image")).put("thumbnail", n.optString("image")));
            else obj.put("featured_img", featured(n.getString("featured_img")));
            o.put("object", obj);
        }
        return o;
    }

    // ------------------------------------------------------------------ queries

    private Reply feed(List<JSONObject> list, int page, String viewer) {
        return ok(page(list, page, n -> feedItem(n, viewer)));
    }

    /** Live contents, newest first. */
    private List<JSONObject> contents(Predicate<JSONObject> p) {
        List<JSONObject> list = filter(nodes.values(), n -> !n.optBoolean("deleted") && p.test(n));
        list.sort(Comparator.comparingLong((JSONObject n) -> n.getLong("created")).thenComparingLong(n -> n.getLong("nid")).reversed());
        return list;
    }

    private List<JSONObject> near(List<JSONObject> list, String point, double maxKm) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject n : list) {
            if (!n.has("lat")) continue;
            double km = km(point, n.getString("lat"), n.getString("lon"));
            if (maxKm < 0 || km <= maxKm) out.add(new JSONObject(n.toString()).put("distance", String.format(java.util.Locale.ROOT, "%.1f", km)));
        }
        out.sort(Comparator.comparingDouble(n -> Double.parseDouble(n.getString("distance"))));
        return out;
    }

    private static double km(String point, String lat, String lon) {
        String[] p = point.split(",");
        double la1 = Math.toRadians(Double.parseDouble(p[0])), la2 = Math.toRadians(Double.parseDouble(lat));
        double dLa = la2 - la1, dLo = Math.toRadians(Double.parseDouble(lon) - Double.parseDouble(p[1]));
        double a = Math.sin(dLa / 2) * Math.sin(dLa / 2) + Math.cos(la1) * Math.cos(la2) * Math.sin(dLo / 2) * Math.sin(dLo / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static boolean ages(JSONObject n, JSONObject b) {
        if (!b.has("age_begin") || !n.has("age_begin")) return true;
        return n.getInt("age_begin") <= b.getInt("age_end") && n.getInt("age_end") >= b.getInt("age_begin");
    }

    private static boolean dates(JSONObject n, String wanted) {
        if (wanted.isEmpty() || !n.has("date_type")) return true;
        for (String d : strings(n.getJSONArray("date_type"))) if (wanted.contains(d)) return true;
        return false;
    }

    private static boolean before(JSONObject n, JSONObject b) {
        return !b.has("timestamp") || n.getLong("created") <= b.getLong("timestamp");
    }

    boolean isShare(JSONObject n) {
        return "share".equals(n.getString("type"));
    }

    boolean isPlay(JSONObject n) {
        return List.of("diy", "game", "experiment").contains(n.getString("type"));
    }

    private boolean hasTerm(JSONObject n, String tid) {
        for (String kind : new String[]{"tags", "places"}) for (JSONObject t : list(n.optJSONArray(kind))) if (t.getString("tid").equals(tid)) return true;
        return false;
    }

    private boolean hasUnofficialTag(JSONObject n) {
        for (JSONObject t : list(n.optJSONArray("tags"))) if (!terms.get(t.getString("tid")).optBoolean("is_official")) return true;
        return false;
    }

    private boolean follows(String from, String to) {
        return count(follows, f -> f.getString("requester_uid").equals(from) && f.getString("requestee_uid").equals(to)) > 0;
    }

    private boolean flagged(String name, String entity, String uid) {
        return count(flags, f -> f.getString("flag_name").equals(name) && f.getString("entity_id").equals(entity) && f.getString("uid").equals(uid)) > 0;
    }

    private JSONObject byNumber(String number) {
        for (JSONObject u : users.values()) if (!number.isEmpty() && number.equals(u.optString("number"))) return u;
        return null;
    }

    private JSONObject user(String uid) {
        JSONObject u = users.get(uid);
        if (u == null) throw new Fail(404, "no user " + uid);
        return u;
    }

    private JSONObject node(String nid) {
        JSONObject n = nodes.get(nid);
        if (n == null || n.optBoolean("deleted")) throw new Fail(404, "该内容已被删除");
        return n;
    }

    private JSONObject term(String tid) {
        JSONObject t = terms.get(tid);
        if (t == null) throw new Fail(404, "no term " + tid);
        return t;
    }

    private static String need(String viewer) {
        if (viewer == null) throw new Fail(401, "请先登录");
        return viewer;
    }

    // ------------------------------------------------------------------ small helpers

    private static Reply ok(Object body) {
        return new Reply(200, body);
    }

    private String id() {
        return String.valueOf(nextId++);
    }

    private String token() {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder sb = new StringBuilder();
        for (byte x : bytes) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    private static String now() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    static List<JSONObject> list(JSONArray a) {
        List<JSONObject> out = new ArrayList<>();
        for (int i = 0; a != null && i < a.length(); i++) out.add(a.getJSONObject(i));
        return out;
    }

    static List<String> strings(JSONArray a) {
        List<String> out = new ArrayList<>();
        for (int i = 0; a != null && i < a.length(); i++) out.add(a.getString(i));
        return out;
    }

    private static boolean inArray(JSONArray a, String value) {
        return strings(a).contains(value);
    }

    static <T> List<T> filter(Iterable<T> items, Predicate<T> p) {
        List<T> out = new ArrayList<>();
        for (T t : items) if (p.test(t)) out.add(t);
        return out;
    }

    static <T> int count(Iterable<T> items, Predicate<T> p) {
        return filter(items, p).size();
    }

    static <T> JSONArray page(List<T> items, int page, java.util.function.Function<T, JSONObject> shape) {
        JSONArray out = new JSONArray();
        for (int i = page * PAGE_SIZE; i < Math.min(items.size(), (page + 1) * PAGE_SIZE); i++) out.put(shape.apply(items.get(i)));
        return out;
    }
}
