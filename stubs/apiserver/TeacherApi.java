// Stand-in for the API server's teacher and booking methods: teachers, favourites, a teacher's week, booking and cancelling lessons.
package apiserver;

import apiserver.ApiServer.ApiError;
import apiserver.ApiServer.Handler;
import apiserver.ApiServer.Req;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/** teacherList, shoucang_teacherList, teacherInfo, indexChange type 1 (favourite), addapply, courseChange type 1 (cancel), index. */
class TeacherApi {
    private static final String[] WEEK = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
    private final Store st;
    private final Random random = new SecureRandom();

    TeacherApi(Store st) {
        this.st = st;
    }

    void register(Map<String, Handler> h) {
        h.put("teacherList", r -> teachers(r, false));
        h.put("shoucang_teacherList", r -> teachers(r, true));
        h.put("teacherInfo", this::teacherInfo);
        h.put("addapply", this::addapply);
        h.put("index", this::index);
    }

    private Map<String, String> teacher(String id) throws ApiError {
        Map<String, String> t = id == null ? null : Store.find(st.teachers, "id", id);
        if (t == null) throw new ApiError("老师不存在");
        return t;
    }

    private Map<String, String> favourite(String memberId, String teacherId) {
        for (Map<String, String> f : st.favourites) {
            if (f.get("memberId").equals(memberId) && f.get("teacher_id").equals(teacherId)) return f;
        }
        return null;
    }

    /** A TeacherBean: the teacher's fields and is_focus "1" when the member collected it. */
    private Map<String, String> view(Map<String, String> t, String memberId) {
        Map<String, String> v = new LinkedHashMap<>(t);
        v.remove("slots");
        v.put("is_focus", favourite(memberId, t.get("id")) != null ? "1" : "0");
        return v;
    }

    /** The lesson (not cancelled) of a teacher that starts at "yyyy-MM-dd HH:mm", or null. */
    private Map<String, String> lessonAt(String teacherId, String start) {
        for (Map<String, String> l : st.lessons) {
            if (teacherId.equals(l.get("teacher_id")) && start.equals(l.get("start")) && !"1".equals(l.get("cancelled"))) return l;
        }
        return null;
    }

    /** The start ("HH:mm") of every slot the teacher teaches each day. */
    private static List<String> starts(Map<String, String> t) {
        List<String> out = new ArrayList<>();
        for (String slot : t.get("slots").split(",")) out.add(slot.split("-")[0]);
        return out;
    }

    /**
     * teacherList {page, memberId, keyword?, date? "yyyy-MM-dd HH:mm"} (teachers whose name holds the
     * keyword and, with a date, who have a free slot starting then) and shoucang_teacherList
     * {page, memberId, keyword?} (the member's favourites only).
     */
    private Object teachers(Req r, boolean favourites) throws ApiError {
        String me = st.member(r).get("memberId");
        String keyword = r.str("keyword") == null ? "" : r.str("keyword").trim().toLowerCase();
        String date = r.str("date");
        List<Map<String, String>> list = new ArrayList<>();
        for (Map<String, String> t : st.teachers) {
            if (!t.get("nickName").toLowerCase().contains(keyword)) continue;
            if (favourites && favourite(me, t.get("id")) == null) continue;
            if (date != null && !date.isEmpty() && !(starts(t).contains(date.substring(date.indexOf(' ') + 1))
                    && lessonAt(t.get("id"), date) == null && date.compareTo(Store.format(new Date(), Store.MINUTE)) > 0)) continue;
            list.add(view(t, me));
        }
        return Store.page(list, r);
    }

    /** indexChange type 1 {teacher_id, memberId}: collects the teacher, or uncollects it when collected. */
    Object favourite(Req r) throws ApiError {
        String me = st.member(r).get("memberId");
        Map<String, String> t = teacher(r.str("teacher_id"));
        Map<String, String> f = favourite(me, t.get("id"));
        if (f != null) {
            st.favourites.remove(f);
        } else {
            f = new LinkedHashMap<>();
            f.put("memberId", me);
            f.put("teacher_id", t.get("id"));
            st.favourites.add(f);
        }
        return null;
    }

    /**
     * teacherInfo {id, memberId, type, date?}: info and the seven days Monday to Sunday of a week
     * (type 2: the week of date, this week without one; 1 / 3: the week before / after it). Each slot:
     * is_check "2" free, "3" booked by this member (course_id, section, status), "1" past or taken.
     */
    private Object teacherInfo(Req r) throws ApiError {
        String me = st.member(r).get("memberId");
        Map<String, String> t = teacher(r.str("id"));
        Calendar day = Calendar.getInstance();
        if (r.str("date") != null && !r.str("date").isEmpty()) day.setTime(Store.parse(r.str("date"), Store.DAY));
        day.add(Calendar.DAY_OF_MONTH, -((day.get(Calendar.DAY_OF_WEEK) + 5) % 7));
        if ("1".equals(r.str("type"))) day.add(Calendar.DAY_OF_MONTH, -7);
        if ("3".equals(r.str("type"))) day.add(Calendar.DAY_OF_MONTH, 7);
        String now = Store.format(new Date(), Store.MINUTE);
        List<Map<String, Object>> week = new ArrayList<>();
        for (String name : WEEK) {
            String date = Store.format(day.getTime(), Store.DAY);
            List<Map<String, String>> cells = new ArrayList<>();
            for (String slot : t.get("slots").split(",")) {
                String start = date + " " + slot.split("-")[0];
                Map<String, String> l = lessonAt(t.get("id"), start);
                Map<String, String> cell = new LinkedHashMap<>();
                cell.put("time", slot);
                cell.put("video_path", "");
                if (l != null && me.equals(l.get("memberId"))) {
                    cell.put("is_check", "3");
                    cell.put("course_id", l.get("id"));
                    cell.put("section", l.get("name"));
                    cell.put("status", st.lessonStatus(l));
                } else {
                    cell.put("is_check", l != null || start.compareTo(now) <= 0 ? "1" : "2");
                }
                cells.add(cell);
            }
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("week", name);
            d.put("date", date);
            d.put("time", cells);
            week.add(d);
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("info", view(t, me));
        out.put("time", week);
        return out;
    }

    /**
     * addapply {id, memberId, apply_type 1 (date "yyyy-MM-dd") | 2 (date "Y-M-D~Y-M-D", every day of
     * it on week 1..7), time "HH:mm"}: one lesson a date, each costing the teacher's class_num hours of
     * the member's 1v1 hours (次卡 first). All or nothing.
     */
    private Object addapply(Req r) throws ApiError {
        Map<String, String> m = st.member(r);
        Map<String, String> t = teacher(r.str("id"));
        String time = r.str("time");
        int slot = starts(t).indexOf(time);
        if (slot < 0) throw new ApiError("老师在该时间不授课");
        String[] range = (r.str("date") == null ? "" : r.str("date")).split("~");
        List<String> dates = new ArrayList<>();
        if ("2".equals(r.str("apply_type"))) {
            if (range.length != 2) throw new ApiError("请选择开始和结束日期");
            Calendar day = Calendar.getInstance();
            day.setTime(Store.parse(range[0], Store.DAY));
            Date end = Store.parse(range[1], Store.DAY);
            int week = (int) Double.parseDouble(r.str("week"));
            for (; !day.getTime().after(end); day.add(Calendar.DAY_OF_MONTH, 1)) {
                if ((day.get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1 == week) dates.add(Store.format(day.getTime(), Store.DAY));
            }
            if (dates.isEmpty()) throw new ApiError("所选日期内没有" + WEEK[Math.max(0, Math.min(6, week - 1))] + "，请重新选择");
        } else {
            dates.add(Store.format(Store.parse(range[0], Store.DAY), Store.DAY));
        }
        String now = Store.format(new Date(), Store.MINUTE);
        for (String date : dates) {
            String start = date + " " + time;
            if (start.compareTo(now) <= 0) throw new ApiError(date + " " + time + "已过，无法预约");
            if (lessonAt(t.get("id"), start) != null) throw new ApiError(date + " " + time + "已被预约");
        }
        double cost = Double.parseDouble(t.get("class_num"));
        if (st.balance(m.get("memberId"), "1", null) < cost * dates.size()) throw new ApiError("1v1课时不足，请先购买课时");
        String[] clock = t.get("slots").split(",")[slot].split("-");
        long minutes = (Store.parse(clock[1], "HH:mm").getTime() - Store.parse(clock[0], "HH:mm").getTime()) / 60000;
        for (String date : dates) {
            Map<String, String> l = new LinkedHashMap<>();
            l.put("id", Store.nextId(st.lessons));
            l.put("teacher_id", t.get("id"));
            l.put("memberId", m.get("memberId"));
            l.put("start", date + " " + time);
            l.put("minutes", String.valueOf(minutes));
            l.put("name", t.get("course"));
            l.put("type", "1v1私教课");
            l.put("hours", t.get("class_num"));
            l.put("serial", String.valueOf(80000000 + Integer.parseInt(l.get("id"))));
            l.put("pass4", String.format("%04d", random.nextInt(10000)));
            for (String k : new String[]{"recordpath", "recordtitle", "comment", "member_comment", "member_comment_grade"}) l.put(k, "");
            l.put("pack", t.get("pack"));
            l.put("cancelled", "0");
            st.lessons.add(l);
            double left = cost;
            for (String card : new String[]{"1", "2"}) {
                double take = Math.min(left, st.balance(m.get("memberId"), "1", card));
                if (take <= 0) continue;
                st.addHours(m.get("memberId"), "1", card, "book", take, l.get("minutes"),
                        "预约" + t.get("nickName") + "老师 " + l.get("start")).put("lesson_id", l.get("id"));
                left -= take;
            }
        }
        return null;
    }

    /**
     * courseChange type 1 {id}: cancels a lesson before the window cancel_minute2 (code 400 inside it
     * or once started); its hours come back to the ledger and the slot is free again.
     */
    Object cancel(Req r) throws ApiError {
        Map<String, String> l = r.str("id") == null ? null : Store.find(st.lessons, "id", r.str("id"));
        if (l == null || "1".equals(l.get("cancelled"))) throw new ApiError("课程不存在");
        if (st.insideCancelWindow(l)) {
            throw new ApiError(400, "开课前" + st.data.getAsJsonObject("time_set").get("cancel_minute2").getAsString() + "分钟内无法取消课程");
        }
        l.put("cancelled", "1");
        for (Map<String, String> h : new ArrayList<>(st.hours)) {
            if (l.get("id").equals(h.get("lesson_id")) && "book".equals(h.get("reason"))) {
                st.addHours(h.get("memberId"), h.get("type"), h.get("card"), "refund", Double.parseDouble(h.get("num")),
                        h.get("minutes"), "取消课程退还课时 " + l.get("start")).put("lesson_id", l.get("id"));
            }
        }
        return null;
    }

    /** index {memberId} → HomeDataBean: the member's lessons not yet ended, list1 by day ("date week HH:mm-HH:mm"), list2 in full. */
    private Object index(Req r) throws ApiError {
        String me = st.member(r).get("memberId");
        List<Map<String, String>> list2 = st.lessonViews(l -> me.equals(l.get("memberId")) && !"3".equals(st.lessonStatus(l)));
        List<Map<String, String>> list1 = new ArrayList<>();
        for (Map<String, String> v : list2) {
            Map<String, String> l = Store.find(st.lessons, "id", v.get("id"));
            Calendar c = Calendar.getInstance();
            c.setTime(st.lessonStart(l));
            Map<String, String> day = new LinkedHashMap<>();
            day.put("id", v.get("id"));
            day.put("course_id", v.get("id"));
            day.put("memberId", me);
            day.put("name", v.get("name"));
            day.put("status", v.get("status"));
            day.put("time", Store.format(c.getTime(), Store.DAY) + " " + WEEK[(c.get(Calendar.DAY_OF_WEEK) + 5) % 7] + " "
                    + Store.format(c.getTime(), "HH:mm") + "-" + Store.format(st.lessonEnd(l), "HH:mm"));
            list1.add(day);
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("list1", list1);
        out.put("list2", list2);
        return out;
    }
}
