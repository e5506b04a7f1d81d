// Stand-in for the API server's class-hour methods: options, orders paid by a proof of transfer, coupons, points and the hours ledger.
package apiserver;

import apiserver.ApiServer.ApiError;
import apiserver.ApiServer.Handler;
import apiserver.ApiServer.Req;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * class_hour1, class_hour2, class_info, indexChange type 2 (submit), orderList, orderIndo, changeorder,
 * cancelorder (class-hour and VIP orders), couponList, pointlist, classBuyList; approve is the
 * platform's review of a proof, reached from no route.
 */
class OrderApi {
    private final Store st;

    OrderApi(Store st) {
        this.st = st;
    }

    void register(Map<String, Handler> h) {
        h.put("class_hour1", r -> catalogue("1"));
        h.put("class_hour2", r -> catalogue("2"));
        h.put("class_info", r -> option(r.str("id")));
        h.put("orderList", r -> orders(r, "hour"));
        h.put("orderIndo", r -> order(r.str("orderId"), "hour"));
        h.put("changeorder", r -> proof(order(r.str("orderId"), "hour"), r));
        h.put("cancelorder", this::cancel);
        h.put("couponList", this::couponList);
        h.put("pointlist", r -> Store.page(Store.newestFirst(mine(st.points, st.member(r))), r));
        h.put("classBuyList", this::classBuyList);
    }

    /** One catalogue (card "1" 次卡 / "2" 课时): list1 the 1v1 options, list2 the 伙伴 ones. */
    private Object catalogue(String card) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (String type : new String[]{"1", "2"}) {
            List<Map<String, String>> list = new ArrayList<>();
            for (Map<String, String> o : st.options) {
                if (card.equals(o.get("card")) && type.equals(o.get("type"))) list.add(o);
            }
            out.put("list" + type, list);
        }
        return out;
    }

    private Map<String, String> option(String id) throws ApiError {
        Map<String, String> o = id == null ? null : Store.find(st.options, "id", id);
        if (o == null) throw new ApiError("课时套餐不存在");
        return o;
    }

    static List<Map<String, String>> mine(List<Map<String, String>> rows, Map<String, String> m) {
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> row : rows) {
            if (m.get("memberId").equals(row.get("memberId"))) out.add(row);
        }
        return out;
    }

    /** The usable coupon named by record_id (null when none is named). */
    Map<String, String> coupon(Req r, Map<String, String> m) throws ApiError {
        String id = r.str("record_id");
        if (id == null || id.isEmpty()) return null;
        Map<String, String> c = Store.find(st.coupons, "id", id);
        if (c == null || !m.get("memberId").equals(c.get("memberId")) || !"1".equals(Store.couponStatus(c))) {
            throw new ApiError("该优惠券不可用");
        }
        return c;
    }

    /** A new order of a member awaiting review of its proof (status "2"); the coupon is used up. */
    Map<String, String> newOrder(String kind, Map<String, String> m, Req r, Map<String, String> coupon) throws ApiError {
        String image = r.str("image_path");
        if (image == null || image.isEmpty()) throw new ApiError("请上传支付凭证");
        Map<String, String> o = new LinkedHashMap<>();
        o.put("id", Store.nextId(st.orders));
        o.put("kind", kind);
        o.put("order_number", Store.format(new Date(), "yyyyMMddHHmmss") + o.get("id"));
        o.put("memberId", m.get("memberId"));
        o.put("coupon_id", coupon == null ? "" : coupon.get("id"));
        o.put("coupon_amount", coupon == null ? "0" : coupon.get("amount"));
        o.put("pay_method", r.str("pay_method") == null ? "1" : r.str("pay_method"));
        o.put("image_path", image);
        o.put("status", "2");
        o.put("cancelled", "0");
        o.put("create_time", Store.now());
        o.put("pay_time", "");
        if (coupon != null) coupon.put("status", "2");
        st.orders.add(o);
        return o;
    }

    /** indexChange type 2 {memberId, id, image_path, file_name, record_id?, point?, pay_method}: a class-hour order. */
    Object submit(Req r) throws ApiError {
        Map<String, String> m = st.member(r);
        Map<String, String> option = option(r.str("id"));
        Map<String, String> coupon = coupon(r, m);
        int point = r.str("point") == null || r.str("point").isEmpty() ? 0 : (int) Double.parseDouble(r.str("point"));
        if (point < 0 || point > Integer.parseInt(m.get("point"))) throw new ApiError("积分不足");
        double pointAmount = point * Double.parseDouble(st.strings("user_settings").get("point_price"));
        double price = Double.parseDouble(option.get("price1")) - pointAmount
                - (coupon == null ? 0 : Double.parseDouble(coupon.get("amount")));
        if (price < 0) throw new ApiError("抵扣金额不能超过订单金额");
        Map<String, String> o = newOrder("hour", m, r, coupon);
        for (String k : new String[]{"card", "type", "num", "minutes", "price2"}) o.put(k, option.get(k));
        o.put("price_id", option.get("id"));
        o.put("price", Store.num(price));
        o.put("point", String.valueOf(point));
        o.put("point_amount", Store.num(pointAmount));
        o.put("file_name", r.str("file_name"));
        if (point > 0) st.addPoints(m, false, point, "购买课时抵扣（订单" + o.get("order_number") + "）");
        return null;
    }

    /** An order of this kind by id. */
    Map<String, String> order(String id, String kind) throws ApiError {
        Map<String, String> o = id == null ? null : Store.find(st.orders, "id", id);
        if (o == null || !kind.equals(o.get("kind"))) throw new ApiError("订单不存在");
        return o;
    }

    /** A member's orders of a kind and status, not cancelled, newest first, one page. */
    Object orders(Req r, String kind) throws ApiError {
        List<Map<String, String>> list = new ArrayList<>();
        for (Map<String, String> o : mine(st.orders, st.member(r))) {
            if (kind.equals(o.get("kind")) && !"1".equals(o.get("cancelled")) && o.get("status").equals(r.str("status"))) list.add(o);
        }
        return Store.page(Store.newestFirst(list), r);
    }

    /**
     * changeorder / changeviprecord {…, image_path, record_id?, pay_method?}: a new proof for an order
     * not yet approved; it awaits review. An order awaiting payment also takes the pay method and the
     * coupon picked with it (in place of its own coupon, which is given back).
     */
    Object proof(Map<String, String> o, Req r) throws ApiError {
        if ("1".equals(o.get("cancelled"))) throw new ApiError("订单已取消");
        if ("3".equals(o.get("status"))) throw new ApiError("订单已审核，无需重新上传");
        String image = r.str("image_path");
        if (image == null || image.isEmpty()) throw new ApiError("请上传支付凭证");
        if ("1".equals(o.get("status"))) {
            Map<String, String> coupon = coupon(r, st.members.get(o.get("memberId")));
            if (coupon != null) {
                double price = Double.parseDouble(o.get("price")) + Double.parseDouble(o.get("coupon_amount")) - Double.parseDouble(coupon.get("amount"));
                if (price < 0) throw new ApiError("抵扣金额不能超过订单金额");
                Map<String, String> old = Store.find(st.coupons, "id", o.get("coupon_id"));
                if (old != null) old.put("status", "1");
                coupon.put("status", "2");
                o.put("coupon_id", coupon.get("id"));
                o.put("coupon_amount", coupon.get("amount"));
                o.put("price", Store.num(price));
            }
            if (r.str("pay_method") != null) o.put("pay_method", r.str("pay_method"));
        }
        o.put("image_path", image);
        if (r.str("file_name") != null) o.put("file_name", r.str("file_name"));
        o.put("status", "2");
        return null;
    }

    /** cancelorder {orderId}: only an order awaiting payment; its coupon and points come back. */
    private Object cancel(Req r) throws ApiError {
        Map<String, String> o = r.str("orderId") == null ? null : Store.find(st.orders, "id", r.str("orderId"));
        if (o == null || "1".equals(o.get("cancelled"))) throw new ApiError("订单不存在");
        if (!"1".equals(o.get("status"))) throw new ApiError("只能取消待支付的订单");
        o.put("cancelled", "1");
        Map<String, String> c = Store.find(st.coupons, "id", o.get("coupon_id"));
        if (c != null) c.put("status", "1");
        int point = o.get("point") == null ? 0 : Integer.parseInt(o.get("point"));
        if (point > 0) st.addPoints(st.members.get(o.get("memberId")), true, point, "取消订单退还积分（订单" + o.get("order_number") + "）");
        return null;
    }

    /** The platform approves a proof: the order is paid; class hours go to the ledger, VIP to the member. */
    void approve(String id) throws ApiError {
        Map<String, String> o = Store.find(st.orders, "id", id);
        if (o == null || "1".equals(o.get("cancelled")) || !"2".equals(o.get("status"))) throw new ApiError("没有待审核的订单");
        o.put("status", "3");
        o.put("pay_time", Store.now());
        Map<String, String> m = st.members.get(o.get("memberId"));
        if ("hour".equals(o.get("kind"))) {
            st.addHours(m.get("memberId"), o.get("type"), o.get("card"), "buy", Double.parseDouble(o.get("num")), o.get("minutes"),
                    "购买" + ("1".equals(o.get("type")) ? "1v1私教课" : "伙伴课") + o.get("num") + "课时（订单" + o.get("order_number") + "）");
            return;
        }
        Calendar end = Calendar.getInstance();
        String stop = m.get("vip_stop_time");
        if (stop != null && !stop.isEmpty() && stop.compareTo(Store.format(end.getTime(), Store.DAY)) > 0) {
            end.setTime(Store.parse(stop, Store.DAY));
        }
        end.add(Calendar.DAY_OF_MONTH, 365);
        m.put("is_vip", "1".equals(o.get("type")) ? "2" : "3");
        m.put("vip_stop_time", Store.format(end.getTime(), Store.DAY));
    }

    /** couponList {page, status, memberId}: YouhuiquanBeans; sum = usable coupons. */
    private Object couponList(Req r) throws ApiError {
        Map<String, String> m = st.member(r);
        List<Map<String, String>> list = new ArrayList<>();
        for (Map<String, String> c : Store.newestFirst(st.coupons(m.get("memberId"), r.str("status")))) {
            Map<String, String> v = new LinkedHashMap<>(c);
            v.put("status", Store.couponStatus(c));
            list.add(v);
        }
        Map<String, Object> out = Store.page(list, r);
        out.put("sum", st.coupons(m.get("memberId"), "1").size());
        return out;
    }

    /**
     * classBuyList {page, memberId, year?, month?, type?, minutes?}: the hours ledger (change_type "1"
     * hours in, "4" hours booked) and its totals: sum1 rewards, sum2 bought, sum3 spent, sum4 left, sum gifts.
     */
    private Object classBuyList(Req r) throws ApiError {
        Map<String, String> m = st.member(r);
        String year = r.str("year");
        String month = r.str("month");
        List<Map<String, String>> list = new ArrayList<>();
        double[] sums = new double[4];
        for (Map<String, String> h : Store.newestFirst(mine(st.hours, m))) {
            double num = Double.parseDouble(h.get("num"));
            switch (h.get("reason")) {
                case "reward": sums[0] += num; break;
                case "buy": sums[1] += num; break;
                case "book": sums[2] += num; break;
                case "refund": sums[2] -= num; break;
                default: sums[3] += num;
            }
            Date at = Store.parse(h.get("create_time"), Store.SECOND);
            if ((empty(year) || Integer.parseInt(year) == Integer.parseInt(Store.format(at, "yyyy")))
                    && (empty(month) || Integer.parseInt(month) == Integer.parseInt(Store.format(at, "M")))
                    && (empty(r.str("type")) || r.str("type").equals(h.get("type")))
                    && (empty(r.str("minutes")) || r.str("minutes").equals(h.get("minutes")))) {
                Map<String, String> v = new LinkedHashMap<>();
                v.put("change_type", "book".equals(h.get("reason")) ? "4" : "1");
                v.put("content", h.get("content"));
                v.put("num", h.get("num"));
                v.put("create_time", h.get("create_time"));
                list.add(v);
            }
        }
        Map<String, Object> out = Store.page(list, r);
        out.put("sum1", Store.num(sums[0]));
        out.put("sum2", Store.num(sums[1]));
        out.put("sum3", Store.num(sums[2]));
        out.put("sum4", Store.num(st.balance(m.get("memberId"), null, null)));
        out.put("sum", Store.num(sums[3]));
        return out;
    }

    static boolean empty(String s) {
        return s == null || s.isEmpty();
    }
}
