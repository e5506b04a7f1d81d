/*
 * Drives the account screens end to end under Robolectric against the local API server that
 * TestApp starts. The tests tap views as a user does and wait on a toast, a finishing activity or
 * a stored user field before each next step. Members are made either through the screens or
 * directly with TestApp.register and logIn. Each test uses its own phone number because the server
 * and its store are shared by the whole JVM. Before each test the server is started and the guide
 * flag is cleared; after each test the looper runs until every request the app sent has ended.
 */
package com.ixvafen.tangyu.activity;

import static com.ixvafen.tangyu.TestApp.click;
import static com.ixvafen.tangyu.TestApp.latestDialog;
import static com.ixvafen.tangyu.TestApp.next;
import static com.ixvafen.tangyu.TestApp.waitForToast;
import static com.ixvafen.tangyu.TestApp.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ixvafen.tangyu.R;
import com.ixvafen.tangyu.TestApp;
import com.ixvafen.tangyu.base.BaseApp;
import com.ixvafen.tangyu.bean.UserBean;
import com.ixvafen.tangyu.fragment.WodeFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import apiserver.ApiServer;

/** Registering, resetting a password, the placement test, the profile editor, changing the password in settings, and 我的. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * Without this, an answer still in flight could land among the next test's activities.
     */
    @After
    public void settle() {
        TestApp.settle();
    }

    @Before
    public void setUp() {
        TestApp.server();
        BaseApp.mUtil.setGuide(false);
    }

    /**
     * Sets the text directly, with no key events.
     */
    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** Fills the tel / code / password form after asking for the SMS code, and sends it. */
    private static void smsForm(Activity a, String tel, String password) {
        type(a, R.id.et_phone, tel);
        // The first confirm, with only the tel filled in, must be refused with the code prompt, so
        // the form checks the code before it sends anything.
        click(a.findViewById(R.id.tv_confirm));
        waitForToast("请输入验证码");
        click(a.findViewById(R.id.tv_send_code));
        waitForToast("验证码已发送");
        // The server reports the code it sent for this tel, so no SMS is needed.
        type(a, R.id.et_code, TestApp.server().smsCode(tel));
        type(a, R.id.et_password, password);
        click(a.findViewById(R.id.tv_confirm));
        // Success is judged only by the form screen closing itself.
        waitUntil(a::isFinishing);
    }

    /**
     * Returns without waiting; each caller then waits for the toast or the next activity that the
     * login answer leads to.
     */
    private static LoginActivity login(String tel, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_phone, tel);
        type(login, R.id.et_password, password);
        click(login.findViewById(R.id.fl_gouxuan));
        click(login.findViewById(R.id.tv_login));
        return login;
    }

    @Test
    public void registerThenResetThenLogInWithTheNewPassword() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login.findViewById(R.id.tv_zhuce));
        smsForm(next(RegisterActivity.class), "13900000001", "first");
        click(login.findViewById(R.id.tv_find));
        smsForm(next(FindPasswordActivity.class), "13900000001", "second");

        // The first password must now fail, which shows that the reset replaced the password set
        // at registration.
        login("13900000001", "first");
        waitForToast("密码错误");
        login("13900000001", "second");
        // A new member takes the placement test first.
        next(CeshiActivity.class);
        assertEquals("1", BaseApp.mUtil.getUserinfo().is_check);
    }

    @Test
    public void placementTestNeedsEveryAnswerThenOpensMainForGood() throws Exception {
        // Storing the member directly makes StartActivity begin as a logged-in member who has not
        // yet taken the test.
        JsonObject member = TestApp.register("13900000002", "pw");
        BaseApp.mUtil.setUserInfo(new Gson().fromJson(member, UserBean.class));
        Robolectric.buildActivity(StartActivity.class).setup();
        CeshiActivity test = next(CeshiActivity.class);
        // mData is filled when the questions arrive, and its size sets how many pages are walked.
        waitUntil(() -> test.mData != null);
        int count = test.mData.size();
        assertEquals("1/" + count, ((TextView) test.findViewById(R.id.tv_no)).getText().toString());
        ViewPager pager = test.findViewById(R.id.viewPager);
        // Every question except the last is answered on the way forward, so the first submit must
        // be refused with the unanswered prompt.
        for (int i = 0; i < count; i++) {
            if (i > 0) click(test.findViewById(R.id.iv_next));
            if (i < count - 1) answer(pager, test.mData.get(i).title);
        }
        click(test.findViewById(R.id.tv_tijiao));
        waitForToast("您尚有未作答的试题");
        answer(pager, test.mData.get(count - 1).title);
        click(test.findViewById(R.id.tv_tijiao));
        next(MainActivity.class);

        // A second start goes straight to MainActivity, which shows that passing the test was
        // stored.
        Robolectric.buildActivity(StartActivity.class).setup();
        next(MainActivity.class);
    }

    /** Taps the first answer on the page of the question with this title. */
    private static void answer(ViewPager pager, String title) {
        // A one-slot array lets the lambda hand the found page out.
        View[] page = new View[1];
        // The pager keeps several pages as children at once, so the page is matched by its title
        // text rather than by index. Its answer list must also have rows before one can be tapped.
        waitUntil(() -> {
            for (int i = 0; i < pager.getChildCount(); i++) {
                View v = pager.getChildAt(i);
                if (title.equals(((TextView) v.findViewById(R.id.tv_title)).getText().toString())) page[0] = v;
            }
            return page[0] != null && ((RecyclerView) page[0].findViewById(R.id.recycle_view)).getChildCount() > 0;
        });
        click(((RecyclerView) page[0].findViewById(R.id.recycle_view)).getChildAt(0));
    }

    @Test
    public void profileEditorLeavesTheBusWhenClosedAndSavesTheStoredSexUntouched() throws Exception {
        TestApp.register("13900000004", "pw");
        // sex is set to 2 on the server, and the second logIn stores the member with that value,
        // so the popup opens with 女 selected.
        TestApp.call("changeInfo", "{\"memberId\":\"" + TestApp.logIn("13900000004", "pw").memberId + "\",\"sex\":2}");
        TestApp.logIn("13900000004", "pw");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.ll_tab3));
        View head = TestApp.fragment(main, WodeFragment.class).getView().findViewById(R.id.iv_head);
        click(head);
        // The popup's own view is the first child of the dialog's content frame; the same view is
        // checked after cancelling and after reopening.
        View popup = ((ViewGroup) latestDialog().findViewById(android.R.id.content)).getChildAt(0);
        // Cancel must take the popup off EventBus, and reopening must put that same view back on
        // it.
        click(latestDialog().findViewById(R.id.tv_cancel));
        assertFalse(EventBus.getDefault().isRegistered(popup));
        click(head);
        assertTrue(EventBus.getDefault().isRegistered(popup));

        // 女 shows selected; only the nickname is edited.
        ApiServer.Handler changeInfo = TestApp.server().handlers.get("changeInfo");
        // The changeInfo handler is wrapped to record the sex field the app sends before passing
        // the request to the real handler. The finally puts the real handler back for later tests.
        String[] sex = new String[1];
        TestApp.server().handlers.put("changeInfo", r -> {
            sex[0] = r.str("sex");
            return changeInfo.handle(r);
        });
        try {
            ((TextView) latestDialog().findViewById(R.id.et_nicheng)).setText("Amy");
            click(latestDialog().findViewById(R.id.tv_confirm));
            waitForToast("保存成功");
        } finally {
            TestApp.server().handlers.put("changeInfo", changeInfo);
        }
        // The save must send the stored sex, 2, even though only the nickname was typed.
        assertEquals("2", sex[0]);
        // The popup then stores the member as the server now has it.
        waitUntil(() -> "Amy".equals(BaseApp.mUtil.getUserinfo().nickName));
    }

    @Test
    public void settingsChangeThePasswordOnlyWithTheRightOldOne() throws Exception {
        JsonObject member = TestApp.register("13900000003", "old");
        BaseApp.mUtil.setUserInfo(new Gson().fromJson(member, UserBean.class));
        SetActivity set = Robolectric.buildActivity(SetActivity.class).setup().get();
        type(set, R.id.et_new_password, "new");
        // The confirm is refused first with no old password and then with a wrong one; only the
        // right old password closes the screen.
        click(set.findViewById(R.id.tv_confirm));
        waitForToast("请输入原密码");
        type(set, R.id.et_old_password, "bad");
        click(set.findViewById(R.id.tv_confirm));
        waitForToast("原密码错误");
        type(set, R.id.et_old_password, "old");
        click(set.findViewById(R.id.tv_confirm));
        waitUntil(set::isFinishing);

        // The new password logs in. This member has never taken the test, so CeshiActivity
        // follows.
        login("13900000003", "new");
        next(CeshiActivity.class);
    }

    @Test
    public void myPagesPullEndsWhenTheMemberCannotBeFetched() throws Exception {
        JsonObject member = TestApp.register("13900000005", "pw");
        BaseApp.mUtil.setUserInfo(new Gson().fromJson(member, UserBean.class));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.ll_tab3));
        // The member's account is gone from the server, which refuses user_info.
        TestApp.server().store.members.remove(member.get("memberId").getAsString());
        SmartRefreshLayout pull = TestApp.fragment(main, WodeFragment.class).getView().findViewById(R.id.smartLayout);
        // autoRefresh starts the pull as if the user had dragged it. The test needs both the error
        // toast and the refresh ending, so a failed fetch must not leave the pull running.
        pull.autoRefresh();
        waitForToast("用户不存在，请重新登录");
        waitUntil(() -> !pull.isRefreshing());
    }
}
