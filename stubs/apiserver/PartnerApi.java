// Stand-in for the API server's partner and discovery methods: invitations, partners, their lessons and the videos.
package apiserver;

import apiserver.ApiServer.ApiError;
import apiserver.ApiServer.Handler;
import apiserver.ApiServer.Req;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** memberList, doChange (1 invite, 2 accept, 3 remove), invitationList, partnerCourse, videoStyle, videoList. */
class PartnerApi {
    private final Store st;

    PartnerApi(Store st) {
        this.st = st;
    }

    void register(Map<String, Handler> h) {
        h.put("memberList", this::memberList);
        h.put("doChange", this::doChange);
        h.put("invitationList", this::invitationList);
        h.put("partnerCourse", this::partnerCourse);
        h.put("videoStyle", r -> st.styles);
        h.put("videoList", this::videoList);
    }

    /** The other member of a partnership. */
    private static String other(Map<String, String> p, String me) {
        return me.equals(p.get("memberId")) ? p.get("memberIds") : p.get("memberId");
    }

    /** Partnerships of a member (either side) in a status. */
    private List<Map<String, String>> partnerships(String me, String status) {
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> p : st.partners) {
            if (status.equals(p.get("status")) && (me.equals(p.get("memberId")) || me.equals(p.get("memberIds")))) out.add(p);
        }
        return out;
    }

    /**
     * memberList {memberId, keyword?} → list1 the other members with that phone number, list2 the
     * member's partners (id = the partnership, course_id = the partner's next lesson).
     */
    private Object memberList(Req r) throws ApiError {
        String me = st.member(r).get("memberId");
        String keyword = r.str("keyword") == null ? "" : r.str("keyword").trim();
        List<Map<String, String>> list1 = new ArrayList<>();
        Map<String, String> hit = st.byTel(keyword);
        if (hit != null && !me.equals(hit.get("memberId"))) {
            Map<String, String> u = new LinkedHashMap<>();
            u.put("memberId", hit.get("memberId"));
            u.put("tel", hit.get("tel"));
            u.put("image_head", hit.get("image_head"));
            list1.add(u);
        }
        List<Map<String, String>> list2 = new ArrayList<>();
        for (Map<String, String> p : partnerships(me, "2")) {
            Map<String, String> partner = st.members.get(other(p, me));
            List<Map<String, String>> next = st.lessonViews(l -> partner.get("memberId").equals(l.get("memberId")) && "1".equals(st.lessonStatus(l)));
            Map<String, String> u = new LinkedHashMap<>();
            u.put("id", p.get("id"));
            u.put("image_head", partner.get("image_head"));
            u.put("tel", partner.get("tel"));
            u.put("course_id", next.isEmpty() ? "" : next.get(0).get("id"));
            u.put("memberIds", partner.get("memberId"));
            list2.add(u);
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("list1", list1);
        out.put("list2", list2);
        return out;
    }

    /** doChange: type 1 {memberId, memberIds} invites, type 2 {id} accepts an invitation, type 3 {id} ends a partnership. */
    private Object doChange(Req r) throws ApiError {
        String type = r.str("type");
        if ("1".equals(type)) {
            String me = st.member(r).get("memberId");
            String to = r.str("memberIds");
            if (to == null || !st.members.containsKey(to)) throw new ApiError("用户不存在");
            if (to.equals(me)) throw new ApiError("不能邀请自己");
            for (String status : new String[]{"1", "2"}) {
                for (Map<String, String> p : partnerships(me, status)) {
                    if (to.equals(other(p, me))) throw new ApiError("2".equals(status) ? "对方已是你的伙伴"
                            : me.equals(p.get("memberId")) ? "已发送过邀请，请等待对方同意" : "对方已邀请你，请在消息中同意");
                }
            }
            Map<String, String> p = new LinkedHashMap<>();
            p.put("id", Store.nextId(st.partners));
            p.put("memberId", me);
            p.put("memberIds", to);
            p.put("status", "1");
            p.put("create_time", Store.now());
            st.partners.add(p);
            return null;
        }
        Map<String, String> p = r.str("id") == null ? null : Store.find(st.partners, "id", r.str("id"));
        if ("2".equals(type)) {
            if (p == null || !"1".equals(p.get("status"))) throw new ApiError("邀请不存在或已处理");
            p.put("status", "2");
        } else if ("3".equals(type)) {
            if (p == null || !"2".equals(p.get("status"))) throw new ApiError("伙伴关系不存在");
            p.put("status", "3");
        } else {
            throw new ApiError("请求参数错误");
        }
        return null;
    }

    /** invitationList {memberId} → the pending invitations to the member, with the inviter's tel. */
    private Object invitationList(Req r) throws ApiError {
        String me = st.member(r).get("memberId");
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> p : Store.newestFirst(st.partners)) {
            if ("1".equals(p.get("status")) && me.equals(p.get("memberIds"))) {
                Map<String, String> n = new LinkedHashMap<>();
                n.put("id", p.get("id"));
                n.put("create_time", p.get("create_time"));
                n.put("tel", st.members.get(p.get("memberId")).get("tel"));
                out.add(n);
            }
        }
        return out;
    }

    /** partnerCourse {memberId} → the lessons not yet ended that the member's partners booked. */
    private Object partnerCourse(Req r) throws ApiError {
        String me = st.member(r).get("memberId");
        List<String> ids = new ArrayList<>();
        for (Map<String, String> p : partnerships(me, "2")) ids.add(other(p, me));
        return st.lessonViews(l -> ids.contains(l.get("memberId")) && !"3".equals(st.lessonStatus(l)));
    }

    /** videoList {memberId, page, styleId} → the style's videos with their style and teacher, 12 a page. */
    private Object videoList(Req r) throws ApiError {
        st.member(r);
        List<Map<String, String>> list = new ArrayList<>();
        for (Map<String, String> v : st.videos) {
            if (!v.get("styleId").equals(r.str("styleId"))) continue;
            Map<String, String> out = new LinkedHashMap<>(v);
            Map<String, String> t = Store.find(st.teachers, "id", v.get("teacher_id"));
            out.put("style_name", Store.find(st.styles, "styleId", v.get("styleId")).get("style_name"));
            out.put("nickName", t.get("nickName"));
            out.put("country", t.get("country"));
            out.put("image_head", t.get("image_head"));
            list.add(out);
        }
        return Store.page(list, r);
    }
}
