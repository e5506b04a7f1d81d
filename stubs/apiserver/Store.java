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
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The server's state. Settings, agreement texts and test questions come from the data file; members
 * are maps of String fields (the UserBean keys). Handlers run one at a time, synchronized on this.
 */
public class Store {
    private static final Gson GSON = new Gson();

    /** The data file as loaded: time_set, version, user_settings, member_defaults, agreements, questions. */
    final JsonObject data;
    /** memberId → member fields (password included; never sent back). */
    final Map<String, Map<String, String>> members = new LinkedHashMap<>();
    /** phone → the last SMS code sent to it. */
    final Map<String, String> sms = new ConcurrentHashMap<>();
    /** Graded placement tests: memberId, ids, right, total, result, create_time. */
    final List<Map<String, String>> results = new ArrayList<>();
    /** Feedback sent from the app: memberId, content, images, course_id, create_time. */
    public final List<Map<String, String>> feedback = new ArrayList<>();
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
    }

    /** Reads stubs/apiserver/data.json under the working directory, else the file named by -Dapiserver.data. */
    static Store load() {
        File f = new File("stubs/apiserver/data.json");
        if (!f.isFile() && System.getProperty("apiserver.data") != null) {
            f = new File(System.getProperty("apiserver.data"));
        }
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

    /** Lesson, class-hour and coupon figures of a member: zero until lessons, hours and coupons are kept. */
    Map<String, String> counts(Map<String, String> m) {
        Map<String, String> c = new LinkedHashMap<>();
        for (String k : new String[]{"course_count1", "course_count2", "coupon_count", "sum", "sum1", "sum2", "sum3", "sum4"}) {
            c.put(k, "0");
        }
        return c;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
