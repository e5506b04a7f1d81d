// Stand-in for the API server's methods on booked lessons: timetable, history, classroom, courseware, trial lessons and ratings.
package apiserver;

import apiserver.ApiServer.ApiError;
import apiserver.ApiServer.Handler;
import apiserver.ApiServer.Req;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** kebiao_lishikecheng, room, courseInfo, getFiles, auditionList, courseChange type 2 (rating). */
class LessonApi {
    private final Store st;

    LessonApi(Store st) {
        this.st = st;
    }

    void register(Map<String, Handler> h) {
        h.put("kebiao_lishikecheng", this::kebiao);
        h.put("room", r -> {
            String me = st.member(r).get("memberId");
            return st.lessonViews(l -> me.equals(l.get("memberId")) && !"3".equals(st.lessonStatus(l)));
        });
        h.put("courseInfo", this::courseInfo);
        h.put("getFiles", this::getFiles);
        h.put("auditionList", r -> {
            String me = st.member(r).get("memberId");
            return st.lessonViews(l -> me.equals(l.get("memberId")) && "试听课".equals(l.get("type")));
        });
    }

    private Map<String, String> lesson(Req r) throws ApiError {
        Map<String, String> l = r.str("id") == null ? null : Store.find(st.lessons, "id", r.str("id"));
        if (l == null || "1".equals(l.get("cancelled"))) throw new ApiError("课程不存在");
        return l;
    }

    /**
     * kebiao_lishikecheng {memberId, type, date? "Y-M-D"}: type 1 the member's lessons on that day in
     * time order; type 2 its ended lessons (on that day when a date is sent), latest first.
     */
    private Object kebiao(Req r) throws ApiError {
        String me = st.member(r).get("memberId");
        String date = r.str("date");
        String day = date == null || date.isEmpty() ? null : Store.format(Store.parse(date, Store.DAY), Store.DAY);
        boolean history = "2".equals(r.str("type"));
        if (!history && day == null) throw new ApiError("请选择日期");
        List<Map<String, String>> list = st.lessonViews(l -> me.equals(l.get("memberId"))
                && (day == null || l.get("start").startsWith(day)) && (!history || "3".equals(st.lessonStatus(l))));
        if (history) Collections.reverse(list);
        return list;
    }

    /** courseInfo {id} → BofangBean: the room (serial) and its password (pass4) of the lesson. */
    private Object courseInfo(Req r) throws ApiError {
        Map<String, String> l = lesson(r);
        Map<String, String> out = new LinkedHashMap<>();
        out.put("serial", l.get("serial"));
        out.put("pass4", l.get("pass4"));
        return out;
    }

    /** getFiles {id} → the lesson's courseware (its preview pack). */
    private Object getFiles(Req r) throws ApiError {
        Map<String, String> l = lesson(r);
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> f : st.files) {
            if (f.get("pack").equals(l.get("pack"))) out.add(f);
        }
        return out;
    }

    /** courseChange type 2 {memberId, id, member_comment, member_comment_grade}: the member rates its ended lesson. */
    Object rate(Req r) throws ApiError {
        Map<String, String> m = st.member(r);
        Map<String, String> l = lesson(r);
        if (!m.get("memberId").equals(l.get("memberId"))) throw new ApiError("只能评价自己的课程");
        if (!"3".equals(st.lessonStatus(l))) throw new ApiError("课程结束后才能评价");
        String comment = r.str("member_comment");
        if (comment == null || comment.trim().isEmpty()) throw new ApiError("请输入评价内容");
        l.put("member_comment", comment);
        l.put("member_comment_grade", r.str("member_comment_grade") == null ? "1" : r.str("member_comment_grade"));
        return null;
    }
}
