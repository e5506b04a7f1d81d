// Stand-in for the API server's VIP methods: plans and VIP orders paid by a proof of transfer.
package apiserver;

import apiserver.ApiServer.ApiError;
import apiserver.ApiServer.Handler;
import apiserver.ApiServer.Req;

import java.util.LinkedHashMap;
import java.util.Map;

/** vipPrice, vipPay, vipRecord, vipRecordInfo, changeviprecord; VIP orders share the orders of OrderApi. */
class VipApi {
    private final Store st;
    private final OrderApi orders;

    VipApi(Store st, OrderApi orders) {
        this.st = st;
        this.orders = orders;
    }

    void register(Map<String, Handler> h) {
        h.put("vipPrice", this::vipPrice);
        h.put("vipPay", this::vipPay);
        h.put("vipRecord", r -> orders.orders(r, "vip"));
        h.put("vipRecordInfo", r -> orders.order(r.str("id"), "vip"));
        h.put("changeviprecord", r -> orders.proof(orders.order(r.str("id"), "vip"), r));
    }

    /** vipPrice {memberId} → VipBeans: the plans, the member's grade and is_vip. */
    private Object vipPrice(Req r) throws ApiError {
        Map<String, String> m = st.member(r);
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("list", st.plans);
        out.put("grade", m.get("grade"));
        out.put("is_vip", m.get("is_vip"));
        return out;
    }

    /** vipPay {memberId, id, image_path, record_id?, pay_method}: a VIP order awaiting review of its proof. */
    private Object vipPay(Req r) throws ApiError {
        Map<String, String> m = st.member(r);
        Map<String, String> plan = r.str("id") == null ? null : Store.find(st.plans, "id", r.str("id"));
        if (plan == null) throw new ApiError("会员套餐不存在");
        Map<String, String> coupon = orders.coupon(r, m);
        double price = Double.parseDouble(plan.get("price")) - (coupon == null ? 0 : Double.parseDouble(coupon.get("amount")));
        if (price < 0) throw new ApiError("抵扣金额不能超过订单金额");
        Map<String, String> o = orders.newOrder("vip", m, r, coupon);
        o.put("plan_id", plan.get("id"));
        o.put("type", plan.get("type"));
        o.put("month", plan.get("month"));
        o.put("price", Store.num(price));
        return null;
    }
}
