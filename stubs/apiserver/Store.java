// Stand-in for the API server's database: the in-memory state, seeded from stubs/apiserver/data.json.
package apiserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The server's state. Settings, agreement texts and test questions come from the data file; members
 * and every other row are maps of String fields (the keys the app reads). Seeded times may be
 * relative to the start of the server: "+2d 10:00" (a day offset and a clock time) or "+60m".
 * Handlers run one at a time, synchronized on this.
 */
public class Store {
    private static final Gson GSON = new Gson();
    private static final Pattern RELATIVE = Pattern.compile("([+-]\\d+)([dm])(?: (\\d\\d:\\d\\d(?::\\d\\d)?))?");
    static final String DAY = "yyyy-MM-dd";
    static final String MINUTE = "yyyy-MM-dd HH:mm";
    static final String SECOND = "yyyy-MM-dd HH:mm:ss";

    /** The data file as loaded: time_set, version, user_settings, member_defaults, agreements, questions. */
    final JsonObject data;
    /** memberId → member fields (password included; never sent back). */
    public final Map<String, Map<String, String>> members = new LinkedHashMap<>();
    /** phone → the last SMS code sent to it. */
    final Map<String, String> sms = new ConcurrentHashMap<>();
    /** Graded placement tests: memberId, ids, right, total, result, create_time. */
    final List<Map<String, String>> results = new ArrayList<>();
    /** Feedback sent from the app: memberId, content, images, course_id, create_time. */
    public final List<Map<String, String>> feedback = new ArrayList<>();
    /** Class-hour options: id, card "1" 次卡 / "2" 课时, type "1" 1v1 / "2" 伙伴, num, minutes, price1, price2, content1, content2, pay_image. */
    final List<Map<String, String>> options;
    /** Class-hour and VIP orders in one id space: kind "hour" | "vip", memberId, status "1" / "2" / "3", cancelled… */
    final List<Map<String, String>> orders;
    /** The hours ledger: memberId, type "1" / "2", card "1" / "2", reason buy | book | refund | gift | reward, num, minutes, content, lesson_id. */
    final List<Map<String, String>> hours;
    /** Coupons: memberId, name, amount, create_time, end_time, status "1" usable / "2" used (past end_time counts as "3"). */
    final List<Map<String, String>> coupons;
    /** The points ledger: memberId, change_type ("1" earned, else spent), content, num, create_time. */
    final List<Map<String, String>> points;
    /** VIP plans: id, type "1" 黄金 / "2" 钻石, month (bonus months), price. */
    final List<Map<String, String>> plans;
    /** Teachers: the TeacherBean fields, course (the lessons' name), pack, slots "HH:mm-HH:mm,…" (every day alike). */
    public final List<Map<String, String>> teachers;
    /** Favourite teachers: memberId, teacher_id. */
    final List<Map<String, String>> favourites;
    /** Lessons: id, teacher_id, memberId, start, minutes, name, type, hours, serial, pass4, recordpath, recordtitle, comment, member_comment, member_comment_grade, pack, cancelled. */
    public final List<Map<String, String>> lessons;
    /** Courseware: id, pack, name, path, type "1" 音频 / "2" 图片 / "3" 文件 / "4" 视频. */
    final List<Map<String, String>> files;
    /** Partnerships: id, memberId (who invited), memberIds (who was invited), status "1" pending / "2" accepted / "3" removed, create_time. */
    final List<Map<String, String>> partners;
    /** Discovery: styles (styleId, style_name) and videos (id, styleId, title, video_img, video_path, looks, teacher_id). */
    final List<Map<String, String>> styles;
    final List<Map<String, String>> videos;
    private int lastMemberId;

    Store(JsonObject data) {
        this.data = data;
        if (data.has("members")) {
            for (Map<String, String> m : GSON.<List<Map<String, String>>>fromJson(data.get("members"),
                    new TypeToken<List<Map<String, String>>>() { }.getType())) {
                Map<String, String> member = strings("member_defaults");
                member.putAll(m);
                members.put(member.get("memberId"), member);
                lastMemberId = Math.max(lastMemberId, Integer.parseInt(member.get("memberId")));
            }
        }
        options = rows("options");
        orders = rows("orders");
        hours = rows("hours");
        coupons = rows("coupons");
        points = rows("points");
        plans = rows("plans");
        teachers = rows("teachers");
        favourites = rows("favourites");
        lessons = rows("lessons");
        files = rows("files");
        partners = rows("partners");
        styles = rows("styles");
        videos = rows("videos");
    }

    /** The rows of one list of the data file, their relative times made absolute. */
    private List<Map<String, String>> rows(String key) {
        List<Map<String, String>> rows = new ArrayList<>();
        if (!data.has(key)) return rows;
        for (Map<String, String> row : GSON.<List<LinkedHashMap<String, String>>>fromJson(data.get(key),
                new TypeToken<List<LinkedHashMap<String, String>>>() { }.getType())) {
            row.replaceAll((k, v) -> resolve(v));
            rows.add(row);
        }
        return rows;
    }

    /**
     * "+2d 10:00" → that day at 10:00, "-1d" → that day at this time, "+60m" → 60 minutes on (to the
     * minute), "-10m" → 10 minutes ago (to the second); other values stay.
     */
    static String resolve(String v) {
        Matcher m = v == null ? null : RELATIVE.matcher(v);
        if (m == null || !m.matches()) return v;
        Calendar c = Calendar.getInstance();
        c.set(Calendar.SECOND, 0);
        c.add("d".equals(m.group(2)) ? Calendar.DAY_OF_MONTH : Calendar.MINUTE, Integer.parseInt(m.group(1)));
        if (m.group(3) == null) return format(c.getTime(), "d".equals(m.group(2)) || v.startsWith("-") ? SECOND : MINUTE);
        String[] clock = m.group(3).split(":");
        c.set(Calendar.HOUR_OF_DAY, Integer.parseInt(clock[0]));
        c.set(Calendar.MINUTE, Integer.parseInt(clock[1]));
        c.set(Calendar.SECOND, clock.length > 2 ? Integer.parseInt(clock[2]) : 0);
        return format(c.getTime(), clock.length > 2 ? SECOND : MINUTE);
    }

    /** The folder of the data file: stubs/apiserver under the working directory, else that of -Dapiserver.data. */
    static File dir() {
        File f = new File("stubs/apiserver/data.json");
        if (!f.isFile() && System.getProperty("apiserver.data") != null) {
            f = new File(System.getProperty("apiserver.data"));
        }
        return f.getAbsoluteFile().getParentFile();
    }

    /** Reads data.json of dir(). */
    static Store load() {
        File f = new File(dir(), "data.json");
        try (Reader r = new InputStreamReader(new FileInputStream(f), StandardCharsets.UTF_8)) {
            return new Store(new JsonParser().parse(r).getAsJsonObject());
        } catch (IOException e) {
            throw new UncheckedIOException("apiserver: cannot read " + f.getAbsolutePath(), e);
        }
    }

    /** A fresh copy of one object of the data file as a String map. */
    Map<String, String> strings(String key) {
        return GSON.fromJson(data.get(key), new TypeToken<LinkedHashMap<String, String>>() { }.getType());
    }

    JsonArray questions() {
        return data.getAsJsonArray("questions");
    }

    /** The member named by the request's memberId. */
    Map<String, String> member(ApiServer.Req r) throws ApiServer.ApiError {
        Map<String, String> m = members.get(r.str("memberId"));
        if (m == null) throw new ApiServer.ApiError("用户不存在，请重新登录");
        return m;
    }

    Map<String, String> byTel(String tel) {
        for (Map<String, String> m : members.values()) {
            if (m.get("tel").equals(tel)) return m;
        }
        return null;
    }

    Map<String, String> addMember(String tel, String password) {
        Map<String, String> m = strings("member_defaults");
        String id = String.valueOf(++lastMemberId);
        m.put("memberId", id);
        m.put("tel", tel);
        m.put("password", password);
        if (m.get("nickName").isEmpty()) m.put("nickName", "学员" + tel.substring(Math.max(0, tel.length() - 4)));
        m.put("create_time", now());
        members.put(id, m);
        return m;
    }

    /** The UserBean of a member: its fields (no password), the shared settings and its counts. */
    Map<String, String> userView(Map<String, String> m) {
        Map<String, String> v = strings("user_settings");
        v.putAll(m);
        v.remove("password");
        v.put("logo", m.get("image_head"));
        v.put("spreadId", m.get("memberId"));
        v.put("spread_url2", v.get("spread_url") + m.get("memberId"));
        v.putAll(counts(m));
        return v;
    }

    /**
     * Lesson, class-hour and coupon figures of a member: course_count1 lessons not ended, course_count2
     * ended; sum1 / sum3 the 1v1 hours left on 次卡 / 课时, sum2 / sum4 the 伙伴 ones, sum all of them.
     */
    Map<String, String> counts(Map<String, String> m) {
        String id = m.get("memberId");
        int open = 0;
        int ended = 0;
        for (Map<String, String> l : lessons) {
            if (id.equals(l.get("memberId")) && !"1".equals(l.get("cancelled"))) {
                if ("3".equals(lessonStatus(l))) ended++;
                else open++;
            }
        }
        Map<String, String> c = new LinkedHashMap<>();
        c.put("course_count1", String.valueOf(open));
        c.put("course_count2", String.valueOf(ended));
        c.put("coupon_count", String.valueOf(coupons(id, "1").size()));
        c.put("sum1", num(balance(id, "1", "1")));
        c.put("sum2", num(balance(id, "2", "1")));
        c.put("sum3", num(balance(id, "1", "2")));
        c.put("sum4", num(balance(id, "2", "2")));
        c.put("sum", num(balance(id, null, null)));
        return c;
    }

    /** Hours a member has left, of one type ("1" 1v1 / "2" 伙伴) and card ("1" 次卡 / "2" 课时); null matches all. */
    double balance(String memberId, String type, String card) {
        double sum = 0;
        for (Map<String, String> h : hours) {
            if (memberId.equals(h.get("memberId")) && (type == null || type.equals(h.get("type")))
                    && (card == null || card.equals(h.get("card")))) {
                sum += ("book".equals(h.get("reason")) ? -1 : 1) * Double.parseDouble(h.get("num"));
            }
        }
        return sum;
    }

    /** Adds a row to the hours ledger: reason buy | book | refund | gift | reward; book takes hours away. */
    Map<String, String> addHours(String memberId, String type, String card, String reason, double num, String minutes, String content) {
        Map<String, String> h = new LinkedHashMap<>();
        h.put("id", nextId(hours));
        h.put("memberId", memberId);
        h.put("type", type);
        h.put("card", card);
        h.put("reason", reason);
        h.put("num", num(num));
        h.put("minutes", minutes);
        h.put("content", content);
        h.put("create_time", now());
        hours.add(h);
        return h;
    }

    /** A member's coupons whose status (expired ones count as "3") is the given one; all of them when null. */
    List<Map<String, String>> coupons(String memberId, String status) {
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> c : coupons) {
            if (memberId.equals(c.get("memberId")) && (status == null || status.equals(couponStatus(c)))) out.add(c);
        }
        return out;
    }

    static String couponStatus(Map<String, String> c) {
        return "1".equals(c.get("status")) && c.get("end_time").compareTo(now()) < 0 ? "3" : c.get("status");
    }

    /** Adds a row to a member's points ledger and moves the balance in its point field. */
    void addPoints(Map<String, String> m, boolean earned, int num, String content) {
        Map<String, String> p = new LinkedHashMap<>();
        p.put("id", nextId(points));
        p.put("memberId", m.get("memberId"));
        p.put("change_type", earned ? "1" : "6");
        p.put("content", content);
        p.put("num", String.valueOf(num));
        p.put("create_time", now());
        points.add(p);
        m.put("point", String.valueOf(Integer.parseInt(m.get("point")) + (earned ? num : -num)));
    }

    /** The row with this id (under key) in rows, or null. */
    static Map<String, String> find(List<Map<String, String>> rows, String key, String id) {
        for (Map<String, String> row : rows) {
            if (row.get(key).equals(id)) return row;
        }
        return null;
    }

    static String nextId(List<Map<String, String>> rows) {
        int max = 0;
        for (Map<String, String> row : rows) max = Math.max(max, Integer.parseInt(row.get("id")));
        return String.valueOf(max + 1);
    }

    /** One page of 12 rows (page 1-based): {list, count = rows in the page}. */
    static Map<String, Object> page(List<?> rows, ApiServer.Req r) {
        int page = Math.max(1, (int) Double.parseDouble(r.str("page") == null ? "1" : r.str("page")));
        List<?> list = rows.subList(Math.min(rows.size(), (page - 1) * 12), Math.min(rows.size(), page * 12));
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("list", new ArrayList<>(list));
        out.put("count", list.size());
        return out;
    }

    /** Newest first, by create_time, then by id. */
    static List<Map<String, String>> newestFirst(List<Map<String, String>> rows) {
        List<Map<String, String>> out = new ArrayList<>(rows);
        out.sort((a, b) -> {
            int c = b.get("create_time").compareTo(a.get("create_time"));
            return c != 0 ? c : Integer.parseInt(b.get("id")) - Integer.parseInt(a.get("id"));
        });
        return out;
    }

    Date lessonStart(Map<String, String> l) {
        return parse(l.get("start"), MINUTE);
    }

    Date lessonEnd(Map<String, String> l) {
        return new Date(lessonStart(l).getTime() + Long.parseLong(l.get("minutes")) * 60000);
    }

    /** "1" before the start, "2" running, "3" ended. */
    String lessonStatus(Map<String, String> l) {
        Date now = new Date();
        return now.before(lessonStart(l)) ? "1" : now.before(lessonEnd(l)) ? "2" : "3";
    }

    /** Whether a lesson not yet started is inside the window (cancel_minute2) in which it can no longer be cancelled. */
    boolean insideCancelWindow(Map<String, String> l) {
        long window = Long.parseLong(data.getAsJsonObject("time_set").get("cancel_minute2").getAsString()) * 60000;
        return System.currentTimeMillis() >= lessonStart(l).getTime() - window;
    }

    /**
     * A lesson as the lists show it (DaishangkeSubBean, KechengBean, JiaoshiBean, ShitingkeBean): its
     * fields, status and is_alert from the time, time "yyyy/MM/dd HH:mm-HH:mm" and the teacher's looks.
     */
    Map<String, String> lessonView(Map<String, String> l) {
        Map<String, String> v = new LinkedHashMap<>(l);
        Map<String, String> t = find(teachers, "id", l.get("teacher_id"));
        v.put("course_id", l.get("id"));
        v.put("status", lessonStatus(l));
        v.put("is_alert", "1".equals(v.get("status")) && insideCancelWindow(l) ? "1" : "0");
        v.put("time", format(lessonStart(l), "yyyy/MM/dd HH:mm") + "-" + format(lessonEnd(l), "HH:mm"));
        v.put("image_head", t.get("image_head"));
        v.put("nickName", t.get("nickName"));
        v.put("country", t.get("country"));
        return v;
    }

    /** Lessons not cancelled that pass the filter, earliest first, as the lists show them. */
    List<Map<String, String>> lessonViews(Predicate<Map<String, String>> filter) {
        List<Map<String, String>> picked = new ArrayList<>();
        for (Map<String, String> l : lessons) {
            if (!"1".equals(l.get("cancelled")) && filter.test(l)) picked.add(l);
        }
        picked.sort((a, b) -> a.get("start").compareTo(b.get("start")));
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> l : picked) out.add(lessonView(l));
        return out;
    }

    static String num(double d) {
        return d == Math.rint(d) ? String.valueOf((long) d) : String.valueOf(Math.round(d * 100) / 100.0);
    }

    static Date parse(String s, String pattern) {
        try {
            return new SimpleDateFormat(pattern).parse(s);
        } catch (ParseException e) {
            throw new IllegalArgumentException(s);
        }
    }

    static String format(Date d, String pattern) {
        return new SimpleDateFormat(pattern).format(d);
    }

    static String now() {
        return format(new Date(), SECOND);
    }
}
