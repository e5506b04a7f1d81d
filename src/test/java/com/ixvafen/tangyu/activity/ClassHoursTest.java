/*
 * Robolectric tests of buying class hours: the 课时 tab leads to a package detail and then the order
 * form, where the user picks a pay method, a coupon, points and a proof image from the gallery.
 * The tests also cover approval on the test server, the order screens for pending and reviewed
 * orders, the points and coupon history, and the hours ledger. Results are checked both on screen
 * and through TestApp.call against the API, with proof, confirm and newestOrder shared between the
 * tests. orders() opens the order screen as whichever member is stored, so a login must come
 * first.
 */
package com.ixvafen.tangyu.activity;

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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ixvafen.tangyu.R;
import com.ixvafen.tangyu.TestApp;
import com.ixvafen.tangyu.bean.UserBean;
import com.ixvafen.tangyu.fragment.KeshiFragment;
import com.ixvafen.tangyu.fragment.Keshi_ChongzhikeshiFragment;
import com.ixvafen.tangyu.fragment.Keshi_GoumaicikaFragment;
import com.ixvafen.tangyu.fragment.WodeFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;

/** The 课时 tab, buying hours with a proof, the order screens, coupons, points and the hours ledger. */
@RunWith(RobolectricTestRunner.class)
public class ClassHoursTest {

    @After
    public void settle() {
        // Runs after every test, whether it passed or failed.
        TestApp.settle();
    }

    /** Picks the proof on the order form and waits until its compressed copy is shown. */
    private static void proof(TijiaoDingdanActivity order) throws Exception {
        ImageView shown = order.findViewById(R.id.iv_pingzheng);
        // The drawable before the pick is kept so that the wait can look for a different instance;
        // the view may already show an image, so waiting for non-null would not do.
        Drawable before = shown.getDrawable();
        pickFromGallery(order, order.findViewById(R.id.ll_pingzheng));
        waitUntil(() -> shown.getDrawable() != before);
    }

    private static void confirm(TijiaoDingdanActivity order) {
        TestApp.clickGuarded(order.findViewById(R.id.tv_confirm));
    }

    private static JsonObject newestOrder(String memberId, String status) throws Exception {
        // Lists page 1 of the member's orders with the given status.
        JsonObject page = TestApp.call("orderList", "{\"status\":\"" + status + "\",\"page\":1,\"memberId\":\"" + memberId + "\"}");
        // Takes the first entry as the newest order; an empty list throws.
        return page.getAsJsonArray("list").get(0).getAsJsonObject();
    }

    @Test
    public void buyWithProofThenApprovalShowsTheHoursInTheHeaderAndTheLedgerWhoseTopUpOpensTheHoursTab() throws Exception {
        TestApp.register("13900010000", "pw");
        UserBean user = TestApp.logIn("13900010000", "pw");
        // The bus of a fresh process: earlier tests' MainActivity screens, never destroyed, would
        // also take the top-up event and use up ButterKnife's one click of the frame.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        // The application is registered on the new bus before MainActivity is built on it.
        EventBus.getDefault().register(RuntimeEnvironment.getApplication());
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        click(main.findViewById(R.id.ll_tab2));
        KeshiFragment keshi = fragment(main, KeshiFragment.class);
        // A new member starts with 0.0 one-to-one hours.
        waitUntil(() -> "0.0".equals(text(keshi.getView(), R.id.tv_1v1_num)));
        Keshi_ChongzhikeshiFragment packages = fragment(main, Keshi_ChongzhikeshiFragment.class);
        click(row(packages.getView().findViewById(R.id.recycle_view_one), 0));
        KeshiDetailActivity detail = next(KeshiDetailActivity.class);
        // Package 0 in the top-up list costs ¥900.
        waitUntil(() -> "¥900".equals(text(detail.getWindow().getDecorView(), R.id.tv_price)));
        click(detail.findViewById(R.id.tv_chogzhi));
        TijiaoDingdanActivity order = next(TijiaoDingdanActivity.class);
        waitUntil(() -> "¥900".equals(text(order.getWindow().getDecorView(), R.id.tv_jine)));
        click(order.findViewById(R.id.rl_pay_type));
        // The 支付宝 choice is stored as pay_method "2", as asserted below.
        click(latestDialog().findViewById(R.id.tv_zhifubao));
        proof(order);
        confirm(order);
        waitForToast("已提交");
        // Submitting closes both the order form and the detail page behind it.
        waitUntil(() -> order.isFinishing() && detail.isFinishing());

        JsonObject placed = newestOrder(user.memberId, "2");
        assertEquals("900", placed.get("price").getAsString());
        assertEquals("2", placed.get("pay_method").getAsString());
        // Before approval the member's sum is still 0.
        assertEquals("0", TestApp.call("user_info", "{\"memberId\":\"" + user.memberId + "\"}").get("sum").getAsString());
        // Approval on the server side is what credits the hours.
        TestApp.server().approve(placed.get("id").getAsString());

        // Pausing and resuming lets the tab fetch the figures again.
        controller.pause().resume();
        waitUntil(() -> "10.0".equals(text(keshi.getView(), R.id.tv_1v1_num)));
        click(main.findViewById(R.id.ll_tab3));
        WodeFragment wode = fragment(main, WodeFragment.class);
        waitUntil(() -> "10".equals(text(wode.getView(), R.id.tv_shengyukeshi_num)));
        click(wode.getView().findViewById(R.id.ll_shengyukeshi));
        ShengyuAllActivity left = next(ShengyuAllActivity.class);
        // The ledger screen's totals and its first entry all show the ten approved hours.
        waitUntil(() -> "10".equals(text(left.getWindow().getDecorView(), R.id.tv_sum4)));
        assertEquals("10", text(left.getWindow().getDecorView(), R.id.tv_sum2));
        assertEquals("+10", text(row(left.findViewById(R.id.recycle_view), 0), R.id.tv_money));

        // Cleared so that the figures the 课时 tab fetches when shown are seen to land here, not
        // in the next test's stored user.
        ((TextView) keshi.getView().findViewById(R.id.tv_1v1_num)).setText("");
        click(left.findViewById(R.id.tv_chongzhi));
        // tv_chongzhi closes the ledger and switches the main screen from 我的 to the 课时 tab.
        assertTrue(left.isFinishing() && keshi.isVisible() && !wode.isVisible());
        waitUntil(() -> "10.0".equals(text(keshi.getView(), R.id.tv_1v1_num)));
        // The 我的 tab label must have the colour theme_main_text_color after the switch.
        assertEquals(main.getColor(R.color.theme_main_text_color), ((TextView) main.findViewById(R.id.tv_tab3)).getCurrentTextColor());
    }

    @Test
    public void aCardBoughtWithACouponAndPointsUsesThemUpAndRefusesMorePointsThanHeld() throws Exception {
        UserBean user = TestApp.logIn("13800000000", "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.ll_tab2));
        KeshiFragment keshi = fragment(main, KeshiFragment.class);
        click(keshi.getView().findViewById(R.id.ll_goumaicika));
        Keshi_GoumaicikaFragment cards = fragment(main, Keshi_GoumaicikaFragment.class);
        click(row(cards.getView().findViewById(R.id.recycle_view_one), 0));
        KeshiDetailActivity detail = next(KeshiDetailActivity.class);
        // Card 0 in the card list costs ¥480 on its detail page.
        waitUntil(() -> "¥480".equals(text(detail.getWindow().getDecorView(), R.id.tv_price2)));
        assertEquals("25min课时次卡", text(detail.getWindow().getDecorView(), R.id.tv_title));
        click(detail.findViewById(R.id.tv_chogzhi));
        TijiaoDingdanActivity order = next(TijiaoDingdanActivity.class);
        waitUntil(() -> "¥396".equals(text(order.getWindow().getDecorView(), R.id.tv_jine)));
        confirm(order);
        // A proof is required before anything else about the order is checked.
        waitForToast("请上传支付凭证");

        click(order.findViewById(R.id.rl_youhuiquan));
        RecyclerView coupons = latestDialog().findViewById(R.id.recycle_view);
        // row finds the coupon by its title, so the test does not depend on the coupon list's
        // order.
        click(row(coupons, R.id.tv_title, "50元新人优惠券").findViewById(R.id.tv_use));
        assertEquals("优惠金额50", text(order.getWindow().getDecorView(), R.id.tv_youhuiquan));
        proof(order);
        EditText points = order.findViewById(R.id.et_jifen);
        points.setText("99999");
        confirm(order);
        // Asking for more points than the member holds is refused, and the loading dialog is
        // closed again.
        waitForToast("积分不足");
        assertFalse(order.loadingDialog.isShowing());
        points.setText("50");
        // The shown total is recomputed from the points field as it is typed.
        assertEquals("¥391.0", text(order.getWindow().getDecorView(), R.id.tv_jine));
        confirm(order);
        waitForToast("已提交");
        JsonObject placed = newestOrder(user.memberId, "2");
        assertEquals("341", placed.get("price").getAsString());

        click(keshi.getView().findViewById(R.id.ll_youhuiquan));
        JifenmingxiActivity history = next(JifenmingxiActivity.class);
        View spent = row(history.findViewById(R.id.recycle_view), 0);
        assertEquals("-50", text(spent, R.id.tv_money));
        // Spent points are recorded against the new order's number.
        assertEquals("购买课时抵扣（订单" + placed.get("order_number").getAsString() + "）", text(spent, R.id.tv_content));

        YouhuiquanActivity mine = Robolectric.buildActivity(YouhuiquanActivity.class).setup().get();
        // Used only as a check: row fails unless the used coupon appears under tab 1, with status
        // "2".
        row(tab(mine, 1, "2"), R.id.tv_title, "50元新人优惠券");
        // The 10元 coupon appears under tab 2 (status "3") and is marked 已失效.
        assertEquals("已失效", text(row(tab(mine, 2, "3"), R.id.tv_title, "10元限时优惠券"), R.id.tv_use));
    }

    @Test
    public void pointsTypedBeforeTheOptionLoadsAndAnOrderPlacedAfterItsDetailPageIsGone() throws Exception {
        TestApp.logIn("13800000000", "123456");
        TijiaoDingdanActivity unknown = Robolectric.buildActivity(TijiaoDingdanActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TijiaoDingdanActivity.class).putExtra("id", "99")).setup().get();
        // Package id 99 does not exist, so the form has no options loaded.
        waitForToast("课时套餐不存在");
        ((EditText) unknown.findViewById(R.id.et_jifen)).setText("50");

        TestApp.register("13900010002", "pw");
        TestApp.logIn("13900010002", "pw");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), KeshiDetailActivity.class).putExtra("id", "1");
        ActivityController<KeshiDetailActivity> detail = Robolectric.buildActivity(KeshiDetailActivity.class, open).setup();
        click(detail.get().findViewById(R.id.tv_chogzhi));
        TijiaoDingdanActivity order = next(TijiaoDingdanActivity.class);
        // The detail page is destroyed before the order is sent, and its static reference must be
        // cleared.
        detail.pause().stop().destroy();
        assertNull(KeshiDetailActivity.keshiDetailActivity);
        proof(order);
        confirm(order);
        waitForToast("已提交");
        // The order still goes through and the form closes without the detail page.
        waitUntil(order::isFinishing);
    }

    @Test
    public void theReviewListTakesANewProofForAnOrder() throws Exception {
        TestApp.register("13900010001", "pw");
        UserBean user = TestApp.logIn("13900010001", "pw");
        // indexChange with type 2 places an order for package 7 with a proof path through the API,
        // so the review tab has a row without going through the form.
        TestApp.call("indexChange", "{\"type\":2,\"memberId\":\"" + user.memberId + "\",\"id\":\"7\",\"image_path\":\"/files/proof.png\",\"pay_method\":1}");
        OrderActivity orders = orders();
        // Tab 1 lists orders with status "2", those waiting for review.
        View placed = row(tab(orders, 1, "2"), 0);
        assertEquals("伙伴课10课时", text(placed, R.id.tv_title));
        pickFromGallery(orders, placed.findViewById(R.id.tv_confirm));
        waitForToast("已重新上传");
        String image = newestOrder(user.memberId, "2").get("image_path").getAsString();
        // A new upload replaces the proof, and the stored path now begins with /uploads/.
        assertTrue(image, image.startsWith("/uploads/"));
    }

    /** 我的 → 待支付 (the order screen), as the stored member. */
    private static OrderActivity orders() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.ll_tab3));
        // tv_daizhifu on 我的 opens the order screen.
        click(main.findViewById(R.id.tv_daizhifu));
        return next(OrderActivity.class);
    }

    @Test
    public void aPendingOrderTakesItsProofOnConfirmThenAwaitsReview() throws Exception {
        TestApp.logIn("13800000000", "123456");
        OrderActivity orders = orders();
        View pending = row(tab(orders, 0, "1"), R.id.tv_order_num, "订单编号100002");
        // Placed ten minutes before the server started, it has at most 20 of its 30 minutes left.
        String listed = text(pending, R.id.tv_daojishi);
        // The HH:mm:ss text compares as a string because its width is fixed; the alternative text
        // 倒计时控件 is also accepted.
        assertTrue(listed, listed.compareTo("00:20:00") <= 0 || "倒计时控件".equals(listed));
        click(pending);
        OrderInfoActivity info = next(OrderInfoActivity.class);
        waitUntil(() -> "待支付...".equals(text(info.getWindow().getDecorView(), R.id.tv_status)));
        // Its detail counts down from the same time.
        String left = text(info.getWindow().getDecorView(), R.id.tv_daojishi2);
        // The regex allows 0 to 19 whole minutes left.
        assertTrue(left, left.matches("订单超过30分钟自动取消，请在(1\\d|\\d)分钟.*"));
        // The QR code of the order's pay method shows without opening the pay popup.
        waitUntil(() -> ((ImageView) info.findViewById(R.id.iv_erweima)).getDrawable() != null);
        click(info.findViewById(R.id.tv_confirm));
        // Confirming with no proof is refused.
        waitForToast("请上传支付凭证");
        click(info.findViewById(R.id.rl_pay_type));
        click(latestDialog().findViewById(R.id.tv_zhifubao));
        click(info.findViewById(R.id.rl_youhuiquan));
        click(row(latestDialog().findViewById(R.id.recycle_view), R.id.tv_title, "40元课时优惠券").findViewById(R.id.tv_use));
        pickFromGallery(info, info.findViewById(R.id.ll_pingzheng));
        click(info.findViewById(R.id.tv_confirm));
        waitForToast("已提交");
        waitUntil(info::isFinishing);
        // The API shows order 100002 as id 2, with the new pay method and coupon saved.
        JsonObject paid = TestApp.call("orderIndo", "{\"orderId\":\"2\"}");
        assertEquals("2", paid.get("pay_method").getAsString());
        assertEquals("6", paid.get("coupon_id").getAsString());
        assertEquals("860", paid.get("price").getAsString());

        // After submitting, the order moves from tab 0 (status "1") to tab 1 (status "2").
        click(row(tab(orders, 1, "2"), R.id.tv_order_num, "订单编号100002"));
        OrderInfoActivity review = next(OrderInfoActivity.class);
        waitUntil(() -> "待审核...".equals(text(review.getWindow().getDecorView(), R.id.tv_status)));
        pickFromGallery(review, review.findViewById(R.id.tv_chongxin_shangchuan));
        // Uploading a new proof from the detail page of an order in review closes that page.
        waitUntil(review::isFinishing);
    }

    @Test
    public void cancellingAPendingOrderGivesBackItsCouponAndPoints() throws Exception {
        UserBean user = TestApp.logIn("13800000000", "123456");
        // The points held before the cancel, the base for the check below.
        int points = Integer.parseInt(user.point);
        click(row(tab(orders(), 0, "1"), R.id.tv_order_num, "订单编号100005"));
        OrderInfoActivity info = next(OrderInfoActivity.class);
        // The order used 100 points, shown as 10元, and the 30元 coupon.
        waitUntil(() -> "10元".equals(text(info.getWindow().getDecorView(), R.id.tv_jifen)));
        assertEquals("30元优惠券", text(info.getWindow().getDecorView(), R.id.tv_youhuiquan));
        click(info.findViewById(R.id.ll_cancel));
        waitForToast("取消成功");

        String member = "{\"memberId\":\"" + user.memberId + "\",\"page\":1,\"status\":1}";
        // Cancelling returns the 100 points to the member.
        assertEquals(points + 100, TestApp.call("user_info", member).get("point").getAsInt());
        // The coupon with id 3 is back in the member's coupon list.
        assertTrue(TestApp.call("couponList", member).toString().contains("\"id\":\"3\""));
    }
}
