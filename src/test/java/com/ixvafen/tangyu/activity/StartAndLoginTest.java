/*
 * Robolectric tests of the launch flow: StartActivity's privacy popup and the guide flag in
 * BaseApp.mUtil, the popup's two agreement links, LoginActivity's checks in their order, the
 * routing of a stored member to MainActivity, and the removal of a finished request from
 * HttpUtils' shared CompositeSubscription. setUp starts the test server before each test and
 * settle runs after each one. The tests expect each run to begin with the guide flag true and no
 * stored member.
 */
package com.ixvafen.tangyu.activity;

import static com.ixvafen.tangyu.TestApp.click;
import static com.ixvafen.tangyu.TestApp.latestDialog;
import static com.ixvafen.tangyu.TestApp.next;
import static com.ixvafen.tangyu.TestApp.waitForToast;
import static com.ixvafen.tangyu.TestApp.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import com.ixvafen.tangyu.R;
import com.ixvafen.tangyu.TestApp;
import com.ixvafen.tangyu.base.BaseApp;
import com.ixvafen.tangyu.bean.TimeSetBean;
import com.ixvafen.tangyu.bean.UserBean;
import com.ixvafen.tangyu.network.HttpUtils;
import com.ixvafen.tangyu.network.SubscriberRes;
import com.ixvafen.tangyu.utils.JiamiUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Set;

import rx.subscriptions.CompositeSubscription;

/** First launch, the privacy popup, the launcher's routing and logging in (seed member 13800000000 / 123456). */
@RunWith(RobolectricTestRunner.class)
public class StartAndLoginTest {

    @After
    public void settle() {
        TestApp.settle();
    }

    /**
     * Every screen built in these tests then has a server to call.
     */
    @Before
    public void setUp() {
        TestApp.server();
    }

    @Test
    public void firstLaunchAgreeOpensLoginAndNeverAsksAgain() {
        // getGuide() true marks a first launch: StartActivity shows the popup and starts no screen
        // until the popup is answered.
        assertTrue(BaseApp.mUtil.getGuide());
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        Dialog popup = latestDialog();
        assertTrue(popup.isShowing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        // tv_login is the popup's agree button: it closes the popup, opens login and clears the
        // guide flag.
        click(popup.findViewById(R.id.tv_login));
        assertFalse(popup.isShowing());
        next(LoginActivity.class);
        assertFalse(BaseApp.mUtil.getGuide());

        // After ShadowDialog is reset, a second launch must show no dialog and go straight to
        // login, because the flag is now false.
        ShadowDialog.reset();
        Robolectric.buildActivity(StartActivity.class).setup();
        assertNull(ShadowDialog.getLatestDialog());
        next(LoginActivity.class);
    }

    @Test
    public void refusingClosesTheAppAndTheLinksOpenTheAgreements() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        Dialog popup = latestDialog();
        TextView desc = popup.findViewById(R.id.tv_desc);
        // The description holds exactly two clickable spans, and span i opens the agreement of
        // type 2 - i: the first span opens type 2 and the second opens type 1.
        ClickableSpan[] links = ((Spanned) desc.getText()).getSpans(0, desc.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        for (int i = 0; i < 2; i++) {
            links[i].onClick(desc);
            H5Activity h5 = next(H5Activity.class);
            assertTrue(shadowOf((WebView) h5.findViewById(R.id.web_view)).getLastLoadedUrl().endsWith("Index/agreement?type=" + (2 - i)));
        }
        // tv_logout refuses: StartActivity finishes and the guide flag stays true, so the popup
        // would show again on the next launch.
        click(popup.findViewById(R.id.tv_logout));
        assertTrue(start.isFinishing());
        assertTrue(BaseApp.mUtil.getGuide());
    }

    @Test
    public void loginRefusesEmptyFieldsUntickedAgreementAndWrongPassword() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TextView phone = login.findViewById(R.id.et_phone);
        TextView password = login.findViewById(R.id.et_password);
        // Each click fixes one more condition, so the toasts show the order of the checks: phone,
        // password, the agreement tick, then the server's password check.
        click(login.findViewById(R.id.tv_login));
        waitForToast("请输入手机号");
        phone.setText("13800000000");
        click(login.findViewById(R.id.tv_login));
        waitForToast("请输入密码");
        password.setText("wrong");
        click(login.findViewById(R.id.tv_login));
        waitForToast("请先阅读并且同意《用户使用协议》");
        // fl_gouxuan ticks the agreement, and only after that does the wrong password reach the
        // server; a refused login stores no member.
        click(login.findViewById(R.id.fl_gouxuan));
        click(login.findViewById(R.id.tv_login));
        waitForToast("密码错误");
        assertNull(BaseApp.mUtil.getUserinfo());

        // The seed member's real password stores member 1, opens MainActivity and finishes the
        // login screen.
        password.setText("123456");
        click(login.findViewById(R.id.tv_login));
        next(MainActivity.class);
        assertEquals("1", BaseApp.mUtil.getUserinfo().memberId);
        assertTrue(login.isFinishing());
    }

    @Test
    public void launchWithAStoredMemberFetchesItAndOpensMainAlsoWhenTheFetchFails() {
        // With the guide flag false the popup is skipped, so StartActivity routes on the stored
        // member alone.
        BaseApp.mUtil.setGuide(false);
        UserBean stored = new UserBean();
        // 999: a member the server refuses, as a fetch without network fails.
        for (String memberId : new String[]{"1", "999"}) {
            // The same UserBean is stored again with each id, and both ids, the refused one
            // included, must end on MainActivity.
            stored.memberId = memberId;
            BaseApp.mUtil.setUserInfo(stored);
            Robolectric.buildActivity(StartActivity.class).setup();
            assertSame(MainActivity.class, next(MainActivity.class).getClass());
        }
    }

    /** How many subscriptions HttpUtils' shared composite holds. */
    private static int held() throws Exception {
        // Reads the private subscriptions set of the composite that TestApp.requests() returns, by
        // reflection; a null set counts as zero.
        Field set = CompositeSubscription.class.getDeclaredField("subscriptions");
        set.setAccessible(true);
        Set<?> subscriptions = (Set<?>) set.get(TestApp.requests());
        return subscriptions == null ? 0 : subscriptions.size();
    }

    @Test
    public void aRequestLeavesTheSharedCompositeWhenItEnds() throws Exception {
        int before = held();
        // A one-element array lets the anonymous subscriber set a flag that the lambda below can
        // read.
        boolean[] done = new boolean[1];
        // about is called with an empty map turned into JSON as its parameters.
        HttpUtils.about(new SubscriberRes<TimeSetBean>() {
            @Override
            public void onSuccess(TimeSetBean data) {
                done[0] = true;
            }
        }, JiamiUtil.jiami(new HashMap<>()));
        waitUntil(() -> done[0]);
        // Idling the main looper runs any removal posted after onSuccess before the count is
        // taken; the <= check lets other requests end in the meantime.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(held() <= before);
    }
}
