/*
 * Robolectric tests of buying VIP and of VIP orders against the test server. The UI is driven by
 * clicks and gallery picks, and each result is checked by calling server endpoints directly
 * through TestApp.call and reading the returned JSON. vipOrder and coupon read an order or a
 * coupon back from the server, and detail opens an order's detail screen. Order statuses pair with
 * the order tabs here: tab 0 holds status 1 (awaiting payment), tab 1 holds status 2 (awaiting
 * review) and tab 2 holds status 3 (reviewed).
 */
package com.ixvafen.tangyu.activity;

import static com.ixvafen.tangyu.TestApp.call;
import static com.ixvafen.tangyu.TestApp.click;
import static com.ixvafen.tangyu.TestApp.fragment;
import static com.ixvafen.tangyu.TestApp.latestDialog;
import static com.ixvafen.tangyu.TestApp.next;
import static com.ixvafen.tangyu.TestApp.pickFromGallery;
import static com.ixvafen.tangyu.TestApp.row;
import static com.ixvafen.tangyu.TestApp.tab;
import static com.ixvafen.tangyu.TestApp.text;
import static com.ixvafen.tangyu.TestApp.waitForToast;
import static com.ixvafen.tangyu.TestApp.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixvafen.tangyu.R;
import com.ixvafen.tangyu.TestApp;
import com.ixvafen.tangyu.bean.UserBean;
import com.ixvafen.tangyu.bean.VipBean;
import com.ixvafen.tangyu.fragment.WodeFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** 我的 → 会员 (plans, buying VIP with a payment proof) and 我的 → 已支付 (VIP orders and their detail). */
@RunWith(RobolectricTestRunner.class)
public class VipTest {

    @After
    public void settle() {
        TestApp.settle();
    }

    private static JsonObject vipOrder(String id) throws Exception {
        // Reads one VIP order by id through vipRecordInfo.
        return call("vipRecordInfo", "{\"id\":\"" + id + "\"}");
    }

    /** Member 1's coupon with this id, as couponList shows it under any status. */
    private static JsonObject coupon(String id) throws Exception {
        // Checks statuses 1, 2 and 3 in turn, only page 1 of each, and returns the first coupon
        // whose id matches, so a coupon is found whatever its state.
        for (String status : new String[]{"1", "2", "3"}) {
            for (JsonElement c : call("couponList", "{\"status\":\"" + status + "\",\"page\":1,\"memberId\":\"1\"}").getAsJsonArray("list")) {
                if (id.equals(c.getAsJsonObject().get("id").getAsString())) return c.getAsJsonObject();
            }
        }
        // A coupon found under none of the statuses fails the test.
        throw new AssertionError("no coupon " + id);
    }

    @Test
    public void buyingGoldWithACouponAndAProofThenTheReviewMakesTheMemberGold() throws Exception {
        // The seed member is member 1, whose orders and coupons the server calls below read.
        TestApp.logIn("13800000000", "123456");
        VipActivity plans = Robolectric.buildActivity(VipActivity.class).setup().get();
        // row finds the plan whose tv_dengji reads 黄金会员, and the click goes to that row's own
        // tv_kaitong.
        click(row(plans.findViewById(R.id.recycle_view), R.id.tv_dengji, "黄金会员").findViewById(R.id.tv_kaitong));
        KaitongVipActivity buy = next(KaitongVipActivity.class);
        // Confirming before a proof is picked only shows a toast and leaves the screen open.
        click(buy.findViewById(R.id.tv_confirm));
        waitForToast("请上传支付凭证");

        click(buy.findViewById(R.id.rl_pay_type));
        // The tv_zhifubao choice is stored as pay_method 2, and the coupon picked next is stored
        // as coupon_id 2.
        click(latestDialog().findViewById(R.id.tv_zhifubao));
        click(buy.findViewById(R.id.rl_youhuiquan));
        click(row(latestDialog().findViewById(R.id.recycle_view), R.id.tv_title, "充值优惠券").findViewById(R.id.tv_use));
        pickFromGallery(buy, buy.findViewById(R.id.ll_pingzheng));
        click(buy.findViewById(R.id.tv_confirm));
        waitUntil(buy::isFinishing);

        // The new order is the first one in the status-2 list and has the price 979.
        JsonObject order = call("vipRecord", "{\"status\":\"2\",\"page\":1,\"memberId\":\"1\"}").getAsJsonArray("list").get(0).getAsJsonObject();
        assertEquals("979", order.get("price").getAsString());
        assertEquals("2", order.get("pay_method").getAsString());
        assertEquals("2", order.get("coupon_id").getAsString());
        // Coupon 2 now has status 2, the status of a used coupon.
        assertEquals("2", coupon("2").get("status").getAsString());

        // approve is the server-side review, and MainActivity is built after it.
        TestApp.server().approve(order.get("id").getAsString());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // 我的 first shows the stored member; it fetches the member again each time it is shown.
        click(main.findViewById(R.id.ll_tab3));
        TextView label = fragment(main, WodeFragment.class).getView().findViewById(R.id.tv_huiyuan);
        // 我的 first shows the stored member, which is still 普通用户 after the review.
        assertEquals("Level 1普通用户", label.getText().toString());
        // Leaving 我的 and showing it again fetches the member, which now reads 黄金会员.
        click(main.findViewById(R.id.ll_tab1));
        click(main.findViewById(R.id.ll_tab3));
        waitUntil(() -> "Level 1黄金会员".equals(label.getText().toString()));
    }

    @Test
    public void theOrderListReuploadsAProofAndShowsTheOrderPaidOnceReviewed() throws Exception {
        // A fresh member pays for plan 2 straight through the API, so its only order waits for
        // review with /files/proof.png as its proof.
        TestApp.register("13900011001", "pw");
        UserBean user = TestApp.logIn("13900011001", "pw");
        call("vipPay", "{\"memberId\":\"" + user.memberId + "\",\"id\":\"2\",\"image_path\":\"/files/proof.png\",\"pay_method\":1}");
        // The new member has one order, so it is item 0 of the status-2 list.
        String id = call("vipRecord", "{\"status\":\"2\",\"page\":1,\"memberId\":\"" + user.memberId + "\"}").getAsJsonArray("list").get(0).getAsJsonObject().get("id").getAsString();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.ll_tab3));
        click(fragment(main, WodeFragment.class).getView().findViewById(R.id.tv_yizhifu));
        VipOrderActivity orders = next(VipOrderActivity.class);
        // tv_yizhifu opens the order list on page 1, the awaiting-review page.
        assertEquals(1, ((ViewPager) orders.findViewById(R.id.viewPager)).getCurrentItem());

        // Picking a proof from the order row's tv_confirm uploads it at once, replacing the stored
        // image_path.
        pickFromGallery(orders, row(tab(orders, 1, "2"), R.id.tv_order_status, "待审核").findViewById(R.id.tv_confirm));
        waitForToast("已重新上传");
        assertNotEquals("/files/proof.png", vipOrder(id).get("image_path").getAsString());

        TestApp.server().approve(id);
        // Page 2 lists status-3 orders; its SmartRefreshLayout is the list's direct parent.
        RecyclerView paid = tab(orders, 2, "3");
        SmartRefreshLayout pull = (SmartRefreshLayout) paid.getParent();
        // The tab loaded before the review (and again on the re-upload's refresh, whose answer may
        // land last); the user pulls it until the paid order shows.
        waitUntil(() -> {
            for (int i = 0; i < paid.getChildCount(); i++) {
                if ("已审核".equals(((TextView) paid.getChildAt(i).findViewById(R.id.tv_order_status)).getText().toString())) return true;
            }
            // A new refresh is started only when none is running, so each poll starts at most one
            // pull.
            if (!pull.isRefreshing()) pull.autoRefresh();
            return false;
        });
        assertEquals("3", vipOrder(id).get("status").getAsString());
    }

    @Test
    public void aPendingOrderIsPaidFromItsDetailAnotherIsCancelledAndItsCouponComesBack() throws Exception {
        TestApp.logIn("13800000000", "123456");
        VipOrderActivity orders = Robolectric.buildActivity(VipOrderActivity.class).setup().get();
        // listed is the row's countdown as HH:MM:SS, compared as text; the placeholder 倒计时控件 is
        // also accepted because the view may still show it.
        String listed = text(row(tab(orders, 0, "1"), R.id.tv_order_num, "订单编号100003"), R.id.tv_daojishi);
        // Placed 12 minutes before the server started, it has at most 18 of its 30 minutes left.
        assertTrue(listed, listed.compareTo("00:18:00") <= 0 || "倒计时控件".equals(listed));
        VipOrderInfoActivity detail = detail("3");
        waitUntil(() -> "待支付...".equals(((TextView) detail.findViewById(R.id.tv_status)).getText().toString()));
        // Its detail counts down from the same time.
        String left = ((TextView) detail.findViewById(R.id.tv_daojishi2)).getText().toString();
        // The minute group accepts 0–9 or 10–17.
        assertTrue(left, left.matches("订单超过30分钟自动取消，请在(1[0-7]|\\d)分钟.*"));
        // The first confirm fails without a proof; after the tv_zhifubao choice and a proof, the
        // order moves to status 2 with pay_method 2.
        click(detail.findViewById(R.id.tv_confirm));
        waitForToast("请上传支付凭证");
        click(detail.findViewById(R.id.rl_pay_type));
        click(latestDialog().findViewById(R.id.tv_zhifubao));
        pickFromGallery(detail, detail.findViewById(R.id.ll_pingzheng));
        click(detail.findViewById(R.id.tv_confirm));
        waitUntil(detail::isFinishing);
        assertEquals("2", vipOrder("3").get("status").getAsString());
        assertEquals("2", vipOrder("3").get("pay_method").getAsString());
        // The stored proof is kept so the test can check that the re-upload below replaces it.
        String proof = vipOrder("3").get("image_path").getAsString();

        // Awaiting review, a proof picked is uploaded at once.
        VipOrderInfoActivity review = detail("3");
        waitUntil(() -> "待审核...".equals(((TextView) review.findViewById(R.id.tv_status)).getText().toString()));
        pickFromGallery(review, review.findViewById(R.id.tv_chongxin_shangchuan));
        waitUntil(review::isFinishing);
        assertNotEquals(proof, vipOrder("3").get("image_path").getAsString());

        // Order 4 is cancelled while it awaits payment, and its coupon 5 returns to status 1.
        VipOrderInfoActivity other = detail("4");
        waitUntil(() -> "待支付...".equals(((TextView) other.findViewById(R.id.tv_status)).getText().toString()));
        click(other.findViewById(R.id.ll_cancel));
        waitForToast("取消成功");
        assertEquals("1", coupon("5").get("status").getAsString());

        // The coupon given back can be picked again; used by another order meanwhile, it is refused.
        VipBean plan = new VipBean();
        plan.id = "1";
        plan.type = "1";
        plan.price = "999";
        KaitongVipActivity buy = Robolectric.buildActivity(KaitongVipActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                KaitongVipActivity.class).putExtra("vipbean", plan)).setup().get();
        click(buy.findViewById(R.id.rl_youhuiquan));
        click(row(latestDialog().findViewById(R.id.recycle_view), R.id.tv_title, "会员优惠券").findViewById(R.id.tv_use));
        // Coupon 5 is spent through the API (record_id 5) after it is picked in the UI, so the
        // server refuses it when this screen confirms.
        call("vipPay", "{\"memberId\":\"1\",\"id\":\"1\",\"image_path\":\"/files/proof.png\",\"record_id\":\"5\",\"pay_method\":1}");
        pickFromGallery(buy, buy.findViewById(R.id.ll_pingzheng));
        click(buy.findViewById(R.id.tv_confirm));
        waitForToast("该优惠券不可用");

        // Plan id 99 does not exist on the server; this time no coupon is picked, only a proof.
        plan.id = "99";
        KaitongVipActivity gone = Robolectric.buildActivity(KaitongVipActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                KaitongVipActivity.class).putExtra("vipbean", plan)).setup().get();
        pickFromGallery(gone, gone.findViewById(R.id.ll_pingzheng));
        click(gone.findViewById(R.id.tv_confirm));
        waitForToast("会员套餐不存在");
    }

    /**
     * Opens VipOrderInfoActivity for the order passed as the orderId extra.
     */
    private static VipOrderInfoActivity detail(String orderId) {
        return Robolectric.buildActivity(VipOrderInfoActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                VipOrderInfoActivity.class).putExtra("orderId", orderId)).setup().get();
    }
}
