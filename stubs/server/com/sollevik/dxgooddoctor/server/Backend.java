/*
 * Part of the stand-in for the app's web server (the real one cannot be had), written for this project:
 * the API under http://app.example/app1dxhdf/. It holds the data of data.json in memory and answers each
 * endpoint by working on it (paging, filtering, users, likes, comments, counters ...).
 */
package com.sollevik.dxgooddoctor.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

final class Backend {
    static final String ARTICLE_PAGE = "http://app.example/app1dxydt/index.php/Home/Index/articleapp?id=";
    /** item keys the server keeps for itself (never sent as ArticleItem fields) */
    private static final String[] INTERNAL = {"duty", "detail", "acontent"};
    private static final String[] GROUP_FIELDS = {"gid", "gtitle", "gstyle", "gisfree", "gfree"};
    private static final String[] WEEK = {"星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期日"};

    private final JsonObject data;
    private final JsonObject lists;
    private final Map<String, JsonObject> items = new LinkedHashMap<String, JsonObject>();
    private final Map<String, JsonObject> groups = new LinkedHashMap<String, JsonObject>();
    private final Map<String, Set<String>> likes = new HashMap<String, Set<String>>();
    private final List<String> questions = new ArrayList<String>();
    private final List<String> feedbacks = new ArrayList<String>();

    Backend() {
        try (InputStream in = Backend.class.getResourceAsStream("/data.json")) {
            if (in == null) throw new IllegalStateException("data.json not on the class path");
            data = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("cannot read data.json", e);
        }
        lists = data.getAsJsonObject("lists");
        for (JsonElement e : data.getAsJsonArray("items")) { // defaults: page link, counts
            JsonObject it = e.getAsJsonObject();
            String aid = s(it, "aid");
            if (!it.has("alink")) it.addProperty("alink", ARTICLE_PAGE + aid);
            if (it.has("atitle") && !it.has("alikenumber")) it.addProperty("alikenumber", "0");
            if (it.has("atitle") && !it.has("acommentnumber")) it.addProperty("acommentnumber", "0");
            if (it.has("did") && !it.has("dlink")) it.addProperty("dlink", ARTICLE_PAGE + aid);
            if (it.has("hid") && !it.has("hlink")) it.addProperty("hlink", ARTICLE_PAGE + aid);
            items.put(aid, it);
        }
        for (JsonElement e : data.getAsJsonArray("groups")) groups.put(s(e.getAsJsonObject(), "gid"), e.getAsJsonObject());
    }

    /** The reply for one endpoint, or null when there is no such endpoint. */
    synchronized JsonObject call(String name, Map<String, String> q) {
        switch (name) {
            case "home": return home("获取成功");
            case "consultclicknumber": return click("consultnumber");
            case "phoneclicknumber": return click("phonenumber");
            case "appointmentclicknumber": return click("appointmentnumber");
            case "personalcenter": {
                JsonObject h = data.getAsJsonObject("home");
                return ok("获取成功", "appointmentnumber", h.get("appointmentnumber"),
                        "consultnumber", h.get("consultnumber"), "phonenumber", h.get("phonenumber"));
            }
            case "allcategory": case "askbar": return ok("获取成功", "category", categories(name));
            case "askbarbottom": case "complex": case "epilepsywiki": case "whatshot":
            case "shop": case "homevideo": case "recommend": return itemList(name, q);
            case "pagequery": return pagequery(q);
            case "find": {
                JsonObject g = groups.get(lists.get("todaytopic").getAsString());
                JsonObject topic = category(g);
                topic.add("articleItem", groupItems(g));
                return ok("获取成功", "category", categories("find"), "todaytopic", topic,
                        "everydaynewslist", groupItems(groups.get(lists.get("everydaynews").getAsString())));
            }
            case "search": return search(q);
            case "submitproblem": {
                String text = arg(q, "askcontent");
                if (text == null) return fail("请输入您的问题");
                questions.add(text);
                return ok("提交成功，医生会尽快回复您", "askcontent", "askcontent");
            }
            case "feedback": {
                String text = arg(q, "content");
                if (text == null) return fail("反馈内容不能为空");
                feedbacks.add(text);
                return ok("感谢您的反馈");
            }
            case "businesslinks": return businesslink(arg(q, "city"), arg(q, "diseasetype"));
            case "doctordetail": return doctordetail(arg(q, "aid"));
            case "doctorscheduling": return scheduling(q);
            case "healthvideo": return videoroom(lists.get("healthvideo").getAsString());
            case "videoroom": return videoroom(arg(q, "aid"));
            case "relatedvideos": return related(arg(q, "sid"), arg(q, "gid"));
            case "commentlist": {
                if (!items.containsKey(arg(q, "aid"))) return fail("内容不存在");
                return ok("获取成功", "usercommentlist", comments(arg(q, "aid")).deepCopy());
            }
            case "comment": return comment(arg(q, "aid"), arg(q, "uid"), arg(q, "content"));
            case "like": return like(arg(q, "aid"), arg(q, "uid"), arg(q, "appid"));
            case "pushs": {
                JsonArray all = data.getAsJsonArray("pushs");
                String newest = "";
                for (JsonElement e : all) if (s(e.getAsJsonObject(), "adate").compareTo(newest) > 0) newest = s(e.getAsJsonObject(), "adate");
                return ok(newest, "articleItem", page(all.deepCopy(), q));
            }
            case "version": return ok("发现新版本", "down", data.get("version"));
            case "keyword": {
                JsonObject k = data.getAsJsonObject("keywords");
                return ok(s(k, "time"), "selkeyword", k.get("list"));
            }
            case "aboutme": return ok("获取成功", "aboutme", data.get("aboutme"));
            case "login": return login(arg(q, "utelphone"), arg(q, "upwd"));
            case "headpic": {
                JsonArray list = new JsonArray();
                for (JsonElement e : data.getAsJsonArray("headimgs")) list.add(obj("imgurl", e));
                return ok("获取成功", "uheadimglist", list);
            }
            case "reface": case "updateuname": case "cpwd": case "canceluser": return userChange(name, q);
            default: return null;
        }
    }

    // ---- home and lists -------------------------------------------------------------------------

    private JsonObject home(String msg) {
        JsonObject r = ok(msg, "articleItem", listItems(lists.getAsJsonArray("home")),
                "shuffling", groupItems(groups.get(lists.get("slides").getAsString())),
                "category", categories("homecategory"));
        for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("home").entrySet()) {
            r.getAsJsonObject("resultvalue").add(e.getKey(), e.getValue().deepCopy());
        }
        return r;
    }

    /** A click counter: count one more, answer with the whole home reply. */
    private JsonObject click(String counter) {
        JsonObject h = data.getAsJsonObject("home");
        h.addProperty(counter, String.valueOf(toInt(s(h, counter), 0) + 1));
        return home("操作成功");
    }

    /** Items of one category (gid given) or of the endpoint's own categories, paged. */
    private JsonObject itemList(String name, Map<String, String> q) {
        String gid = arg(q, "gid");
        JsonArray all;
        if (gid == null) {
            all = listItems(lists.getAsJsonArray(name));
        } else {
            if (!groups.containsKey(gid)) return fail("分类不存在");
            all = groupItems(groups.get(gid));
        }
        JsonArray page = page(all, q);
        return ok(pageMsg(page), "articleItem", page);
    }

    private JsonObject pagequery(Map<String, String> q) {
        JsonObject g = groups.get(arg(q, "gid"));
        if (g == null) return fail("分类不存在");
        String style = s(g, "gstyle");
        String key = "recommendarticle", list = "articleItem";
        if ("2".equals(style)) key = "recommendvideo";
        if ("1".equals(style) || "4".equals(style)) { key = "recommenddoctor"; list = "doctorlist"; }
        if ("6".equals(style)) { key = "recommendhospital"; list = "hospitallist"; }
        JsonArray page = page(groupItems(g), q);
        JsonObject group = category(g);
        group.add(list, page);
        return ok(pageMsg(page), key, group);
    }

    private JsonObject search(Map<String, String> q) {
        String word = arg(q, "keyword");
        if (word == null) return fail("请输入搜索关键词");
        JsonArray found = new JsonArray();
        for (JsonObject it : items.values()) {
            String title = s(it, "atitle");
            if (title != null && title.contains(word)) found.add(render(it, owner(s(it, "aid"))));
        }
        return ok(found.size() == 0 ? "没有找到相关内容" : "找到" + found.size() + "条结果", "articleItem", page(found, q));
    }

    // ---- doctors and videos ---------------------------------------------------------------------

    private JsonObject doctordetail(String aid) {
        JsonObject it = items.get(aid);
        if (it == null || !it.has("did")) return fail("医生不存在");
        JsonObject d = new JsonObject();
        for (String k : new String[]{"dimgurl", "dname", "dposition", "dhospital", "ddesc", "dbusinesslink"}) d.add(k, it.get(k));
        for (Map.Entry<String, JsonElement> e : it.getAsJsonObject("detail").entrySet()) d.add(e.getKey(), e.getValue().deepCopy());
        d.add("duserask", comments(aid).deepCopy());
        return ok("获取成功", "doctord", d);
    }

    /** Doctors on duty on the weekday of date (yyyyMMdd); all doctors without a date. */
    private JsonObject scheduling(Map<String, String> q) {
        String date = arg(q, "date");
        int weekday = 0;
        String title = "全部出诊医生";
        if (date != null) {
            Date d;
            try {
                if (!date.matches("\\d{8}")) throw new ParseException(date, 0);
                d = new SimpleDateFormat("yyyyMMdd", Locale.CHINA).parse(date); // lenient: "20240600" is 31 May
            } catch (ParseException e) {
                return fail("日期格式错误");
            }
            Calendar c = Calendar.getInstance();
            c.setTime(d);
            weekday = (c.get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1; // 1 = Monday ... 7 = Sunday
            title = new SimpleDateFormat("M月d日", Locale.CHINA).format(d) + " " + WEEK[weekday - 1] + " 出诊医生";
        }
        JsonArray doctors = new JsonArray();
        for (JsonObject it : items.values()) {
            if (it.has("did") && (weekday == 0 || it.getAsJsonArray("duty").contains(new JsonPrimitive(weekday)))) {
                doctors.add(render(it, owner(s(it, "aid"))));
            }
        }
        JsonArray page = page(doctors, q);
        JsonObject group = new JsonObject();
        group.addProperty("gtitle", title);
        group.add("doctorlist", page);
        return ok(page.size() == 0 ? "当天暂无出诊医生" : "获取成功", "recommenddoctor", group);
    }

    private JsonObject videoroom(String aid) {
        JsonObject it = items.get(aid);
        if (it == null || !it.has("sid")) return fail("视频不存在");
        JsonObject g = owner(aid);
        JsonObject video = category(g);
        JsonArray one = new JsonArray();
        one.add(render(it, g));
        video.add("articleItem", one);
        return ok("获取成功", "healthvideo", video);
    }

    private JsonObject related(String sid, String gid) {
        JsonObject g = groups.get(gid);
        if (g == null) return fail("分类不存在");
        JsonArray list = new JsonArray();
        for (JsonElement e : groupItems(g)) {
            String other = s(e.getAsJsonObject(), "sid");
            if (other != null && !other.equals(sid)) list.add(e);
        }
        return ok("获取成功", "likevideo", list);
    }

    // ---- comments, likes, links -----------------------------------------------------------------

    private JsonArray comments(String aid) {
        JsonObject all = data.getAsJsonObject("comments");
        if (!all.has(aid)) all.add(aid, new JsonArray());
        return all.getAsJsonArray(aid);
    }

    private JsonObject comment(String aid, String uid, String content) {
        JsonObject it = items.get(aid);
        if (it == null) return fail("内容不存在");
        JsonObject user = user("uid", uid);
        if (user == null) return fail("请先登录");
        if (content == null) return fail("评论内容不能为空");
        JsonObject c = obj("uctitle", it.has("atitle") ? it.get("atitle") : it.get("dname"),
                "uccontent", content, "ucname", user.get("uname"),
                "ucdate", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date()));
        JsonArray list = comments(aid);
        JsonArray newest = new JsonArray();
        newest.add(c);
        newest.addAll(list);
        data.getAsJsonObject("comments").add(aid, newest);
        it.addProperty("acommentnumber", String.valueOf(toInt(s(it, "acommentnumber"), 0) + 1));
        return ok("评论成功", "recomment", "recomment");
    }

    /** Like toggle per content and user (uid when logged in, else the device's appid). */
    private JsonObject like(String aid, String uid, String appid) {
        JsonObject it = items.get(aid);
        if (it == null) return fail("内容不存在");
        String who = uid != null && !"0".equals(uid) ? "u" + uid : appid != null ? "d" + appid : null;
        if (who == null) return fail("缺少用户标识");
        if (!likes.containsKey(aid)) likes.put(aid, new HashSet<String>());
        boolean liked = likes.get(aid).add(who);
        if (!liked) likes.get(aid).remove(who);
        int count = Math.max(0, toInt(s(it, "alikenumber"), 0) + (liked ? 1 : -1));
        it.addProperty("alikenumber", String.valueOf(count));
        return ok((liked ? "点赞成功" : "已取消点赞") + "，共" + count + "人点赞");
    }

    /** The consultation page for a city and disease; unknown cities get the default ("*") entry. */
    private JsonObject businesslink(String city, String disease) {
        String wanted = city == null ? "" : city.replaceAll("[省市]$", "");
        String link = null;
        for (JsonElement e : data.getAsJsonArray("businesslinks")) {
            JsonObject b = e.getAsJsonObject();
            boolean cityOk = s(b, "city").equals(wanted) || "*".equals(s(b, "city"));
            boolean diseaseOk = s(b, "diseasetype").equals(disease) || "*".equals(s(b, "diseasetype"));
            if (cityOk && diseaseOk) { link = s(b, "link"); break; }
        }
        if (link == null) return fail("暂无咨询链接");
        return ok("获取成功", "businesslink", link);
    }

    // ---- users ----------------------------------------------------------------------------------

    private JsonObject login(String telephone, String pwd) {
        JsonObject u = user("utelphone", telephone);
        if (u == null) return fail("用户不存在");
        if (!s(u, "upwd").equals(pwd)) return fail("密码错误");
        return ok("登录成功", "user", u.deepCopy());
    }

    private JsonObject userChange(String name, Map<String, String> q) {
        JsonObject u = user("uid", arg(q, "uid"));
        if (u == null) return fail("用户不存在");
        switch (name) {
            case "reface": {
                String face = arg(q, "uface");
                if (face == null) return fail("请选择头像");
                u.addProperty("uface", face);
                return ok("头像修改成功", "reface", face);
            }
            case "updateuname": {
                String uname = arg(q, "uname");
                if (uname == null) return fail("用户名不能为空");
                u.addProperty("uname", uname);
                return ok("用户名修改成功", "username", "username");
            }
            case "cpwd": {
                if (!s(u, "upwd").equals(q.get("oldpwd"))) return fail("原密码错误");
                String pwd = arg(q, "newpwd");
                if (pwd == null) return fail("新密码不能为空");
                u.addProperty("upwd", pwd);
                return ok("密码修改成功", "userpwd", "userpwd");
            }
            default: // canceluser
                data.getAsJsonArray("users").remove(u);
                return ok("账号已注销");
        }
    }

    private JsonObject user(String key, String value) {
        if (value == null) return null;
        for (JsonElement e : data.getAsJsonArray("users")) {
            if (value.equals(s(e.getAsJsonObject(), key))) return e.getAsJsonObject();
        }
        return null;
    }

    /** An item by id (article page), or null. */
    synchronized JsonObject item(String aid) {
        JsonObject it = items.get(aid);
        return it == null ? null : it.deepCopy();
    }

    /** A copy of the stored questions (true) or feedback texts (false). */
    synchronized List<String> stored(boolean askedQuestions) {
        return new ArrayList<String>(askedQuestions ? questions : feedbacks);
    }

    synchronized JsonArray commentsOf(String aid) {
        return comments(aid).deepCopy();
    }

    synchronized JsonObject page(String path) {
        JsonObject pages = data.getAsJsonObject("pages");
        return pages.has(path) ? pages.getAsJsonObject(path).deepCopy() : null;
    }

    synchronized String phone() {
        return s(data.getAsJsonObject("aboutme"), "phone");
    }

    // ---- helpers --------------------------------------------------------------------------------

    /** Copy of an item as an ArticleItem, with the fields of the group it is shown in. */
    private JsonObject render(JsonObject it, JsonObject group) {
        JsonObject c = it.deepCopy();
        for (String k : INTERNAL) c.remove(k);
        if (group != null) for (String k : GROUP_FIELDS) if (group.has(k)) c.add(k, group.get(k));
        if (c.has("aactivitytime")) { // the server's "now", for the countdown
            c.addProperty("acurrentnet", new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss", Locale.CHINA).format(new Date()));
        }
        return c;
    }

    private JsonArray groupItems(JsonObject g) {
        JsonArray out = new JsonArray();
        for (JsonElement aid : g.getAsJsonArray("items")) out.add(render(items.get(aid.getAsString()), g));
        return out;
    }

    private JsonArray listItems(JsonArray gids) {
        JsonArray out = new JsonArray();
        for (JsonElement gid : gids) out.addAll(groupItems(groups.get(gid.getAsString())));
        return out;
    }

    /** The first group that holds the item (its home). */
    private JsonObject owner(String aid) {
        JsonPrimitive id = new JsonPrimitive(aid);
        for (JsonObject g : groups.values()) if (g.getAsJsonArray("items").contains(id)) return g;
        return null;
    }

    /** A group as a GlobalArticleItem without its items. */
    private JsonObject category(JsonObject g) {
        JsonObject c = new JsonObject();
        for (String k : new String[]{"gid", "gtitle", "gimgurl", "gstyle"}) if (g.has(k)) c.add(k, g.get(k));
        return c;
    }

    private JsonArray categories(String list) {
        JsonArray out = new JsonArray();
        for (JsonElement gid : lists.getAsJsonArray(list)) out.add(category(groups.get(gid.getAsString())));
        return out;
    }

    /** One page when pageNo is given (1-based, "0" counts as 1), else everything. */
    private static JsonArray page(JsonArray all, Map<String, String> q) {
        if (arg(q, "pageNo") == null) return all;
        int no = Math.max(1, toInt(q.get("pageNo"), 1));
        int size = toInt(q.get("pageSize"), 10);
        if (size <= 0) size = 10;
        JsonArray out = new JsonArray();
        for (long i = (long) (no - 1) * size; i < Math.min(all.size(), (long) no * size); i++) out.add(all.get((int) i));
        return out;
    }

    private static String pageMsg(JsonArray page) {
        return page.size() == 0 ? "没有更多数据了" : "获取成功";
    }

    private static JsonObject ok(String msg, Object... keyValues) {
        JsonObject r = new JsonObject();
        r.addProperty("resultcode", "200");
        r.addProperty("resultmsg", msg);
        r.add("resultvalue", obj(keyValues));
        return r;
    }

    private static JsonObject fail(String msg) {
        JsonObject r = new JsonObject();
        r.addProperty("resultcode", "400");
        r.addProperty("resultmsg", msg);
        r.add("resultvalue", new JsonObject());
        return r;
    }

    /** {k1: v1, k2: v2 ...}; values are JsonElements (copied) or Strings. */
    private static JsonObject obj(Object... keyValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keyValues.length; i += 2) {
            Object v = keyValues[i + 1];
            o.add((String) keyValues[i], v instanceof JsonElement ? ((JsonElement) v).deepCopy()
                    : v == null ? null : new JsonPrimitive(String.valueOf(v)));
        }
        return o;
    }

    private static String s(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /** A query parameter, null when absent or blank. */
    private static String arg(Map<String, String> q, String name) {
        String v = q.get(name);
        return v == null || v.trim().isEmpty() ? null : v.trim();
    }

    private static int toInt(String s, int fallback) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }
}
