// Stand-in for the API server's account, placement-test and app-settings methods.
package apiserver;

import apiserver.ApiServer.ApiError;
import apiserver.ApiServer.Handler;
import apiserver.ApiServer.Req;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/** regist, sendSms, reset, passLogin, user_info, changeInfo, savePassword, checkNew, about, exampleList, doexample, feedback. */
class AccountApi {
    /** Profile fields changeInfo may set (sex is handled apart: 0 = unchanged). */
    private static final String[] PROFILE = {"trueName", "weixin", "birthday", "email", "Whatsapp", "area",
            "nickName", "parent_tel", "parent_trueName", "image_head"};
    private final Store st;
    private final Random random = new SecureRandom();

    AccountApi(Store st) {
        this.st = st;
    }

    void register(Map<String, Handler> h) {
        h.put("sendSms", this::sendSms);
        h.put("regist", this::regist);
        h.put("reset", this::reset);
        h.put("passLogin", this::passLogin);
        h.put("user_info", r -> st.userView(st.member(r)));
        h.put("changeInfo", this::changeInfo);
        h.put("savePassword", this::savePassword);
        h.put("checkNew", r -> st.data.get("version"));
        h.put("about", r -> st.data.get("time_set"));
        h.put("exampleList", this::exampleList);
        h.put("doexample", this::doexample);
        h.put("feedback", this::feedback);
    }

    private static String tel(Req r) throws ApiError {
        String tel = r.str("tel", "phone");
        if (tel == null || tel.trim().isEmpty()) throw new ApiError("请输入手机号");
        return tel.trim();
    }

    private static String password(Req r, String... keys) throws ApiError {
        String p = r.str(keys);
        if (p == null || p.isEmpty()) throw new ApiError("请输入密码");
        return p;
    }

    /** Checks and uses up the SMS code last sent to tel. */
    private void checkCode(String tel, Req r) throws ApiError {
        String sent = st.sms.get(tel);
        if (sent == null) throw new ApiError("请先获取验证码");
        if (!sent.equals(r.str("code"))) throw new ApiError("验证码错误");
        st.sms.remove(tel);
    }

    /** sendSms {tel|phone}: the outside SMS service is stood in for by stdout. */
    private Object sendSms(Req r) throws ApiError {
        String tel = tel(r);
        String code = String.format("%06d", random.nextInt(1000000));
        st.sms.put(tel, code);
        System.out.println("[apiserver] SMS to " + tel + ": code " + code);
        return null;
    }

    /** regist {tel|phone, code, password}: a new member, who takes the placement test first (is_check "1"). */
    private Object regist(Req r) throws ApiError {
        String tel = tel(r);
        String password = password(r, "password");
        if (st.byTel(tel) != null) throw new ApiError("该手机号已注册，请直接登录");
        checkCode(tel, r);
        st.addMember(tel, password);
        return null;
    }

    /** reset {tel|phone, code, password|new_password}: sets a forgotten password. */
    private Object reset(Req r) throws ApiError {
        String tel = tel(r);
        String password = password(r, "password", "new_password");
        Map<String, String> m = st.byTel(tel);
        if (m == null) throw new ApiError("该手机号未注册");
        checkCode(tel, r);
        m.put("password", password);
        return null;
    }

    /** passLogin {tel, password} → UserBean. */
    private Object passLogin(Req r) throws ApiError {
        String tel = tel(r);
        String password = password(r, "password");
        Map<String, String> m = st.byTel(tel);
        if (m == null) throw new ApiError("该手机号未注册");
        if (!m.get("password").equals(password)) throw new ApiError("密码错误");
        return st.userView(m);
    }

    /** changeInfo {memberId, profile fields, tel, sex 0|1|2, image_head?}. */
    private Object changeInfo(Req r) throws ApiError {
        Map<String, String> m = st.member(r);
        String tel = r.str("tel");
        if (tel != null && !tel.trim().isEmpty() && !tel.trim().equals(m.get("tel"))) {
            if (st.byTel(tel.trim()) != null) throw new ApiError("该手机号已被其他账号使用");
            m.put("tel", tel.trim());
        }
        for (String k : PROFILE) {
            if (r.str(k) != null) m.put(k, r.str(k));
        }
        String sex = r.str("sex");
        if ("1".equals(sex) || "2".equals(sex)) m.put("sex", sex);
        return null;
    }

    /** savePassword {memberId, old_password, new_password}. */
    private Object savePassword(Req r) throws ApiError {
        Map<String, String> m = st.member(r);
        if (!m.get("password").equals(r.str("old_password"))) throw new ApiError("原密码错误");
        m.put("password", password(r, "new_password"));
        return null;
    }

    /** exampleList {} → [QuestionBean], without the right answers. */
    private Object exampleList(Req r) {
        JsonArray out = st.questions().deepCopy();
        for (JsonElement q : out) {
            for (JsonElement a : q.getAsJsonObject().getAsJsonArray("example_answer")) {
                a.getAsJsonObject().remove("is_answer");
            }
        }
        return out;
    }

    /** doexample {memberId, ids "a,b,c"} → CeshiResultBean; the member no longer goes to the test. */
    private Object doexample(Req r) throws ApiError {
        Map<String, String> m = st.member(r);
        String ids = r.str("ids");
        List<String> chosen = Arrays.asList((ids == null ? "" : ids).replace(" ", "").split(","));
        int right = 0;
        for (JsonElement q : st.questions()) {
            JsonObject pick = null;
            for (JsonElement a : q.getAsJsonObject().getAsJsonArray("example_answer")) {
                if (chosen.contains(a.getAsJsonObject().get("id").getAsString())) pick = a.getAsJsonObject();
            }
            if (pick == null) throw new ApiError("您尚有未作答的试题");
            if ("1".equals(pick.get("is_answer").getAsString())) right++;
        }
        String result = "答对" + right + "题，共" + st.questions().size() + "题";
        Map<String, String> rec = new LinkedHashMap<>();
        rec.put("memberId", m.get("memberId"));
        rec.put("ids", ids);
        rec.put("right", String.valueOf(right));
        rec.put("total", String.valueOf(st.questions().size()));
        rec.put("result", result);
        rec.put("create_time", Store.now());
        st.results.add(rec);
        m.put("is_check", "0");
        return Collections.singletonMap("result", result);
    }

    /** feedback {memberId, content, images "a,b", course_id?}: kept for the staff to read. */
    private Object feedback(Req r) throws ApiError {
        Map<String, String> m = st.member(r);
        String content = r.str("content");
        if (content == null || content.trim().isEmpty()) throw new ApiError("请输入反馈内容");
        Map<String, String> rec = new LinkedHashMap<>();
        rec.put("memberId", m.get("memberId"));
        rec.put("content", content);
        rec.put("images", r.str("images"));
        rec.put("course_id", r.str("course_id"));
        rec.put("create_time", Store.now());
        st.feedback.add(rec);
        return null;
    }
}
