/*
 * Robolectric tests that build real activities, click their views and check which screen each
 * click opens and what it loads: the entries on MainActivity's third tab, the login screen's
 * agreement link, a courseware row in KejianPopup, and the lesson feedback form. The tests that
 * rely on the server start it through TestApp.server() before building any screen. next(...) takes
 * the screen the last click started as the given class, so every click is followed by its own
 * next(...) before the following click.
 */
package com.ixvafen.tangyu.activity;

import static com.ixvafen.tangyu.TestApp.click;
import static com.ixvafen.tangyu.TestApp.next;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ixvafen.tangyu.R;
import com.ixvafen.tangyu.TestApp;
import com.ixvafen.tangyu.base.BaseApp;
import com.ixvafen.tangyu.bean.KejianBean;
import com.ixvafen.tangyu.bean.UserBean;
import com.ixvafen.tangyu.popup.KejianPopup;
import com.lxj.xpopup.XPopup;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

/** The eight screens that were missing open from their callers' intents. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * JUnit runs this after every test, even a failing one.
     */
    @After
    public void settle() {
        TestApp.settle();
    }

    @Test
    public void menuEntriesOpenTheirScreens() {
        // The server is started and member 1 is stored before MainActivity is built, so the
        // screens opened below load for that member.
        TestApp.server();
        UserBean stored = new UserBean();
        stored.memberId = "1";
        BaseApp.mUtil.setUserInfo(stored);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // ll_tab3 switches to the tab that holds the entries clicked next.
        click(main.findViewById(R.id.ll_tab3));
        click(main.findViewById(R.id.ll_shezhi));
        next(SetActivity.class);
        click(main.findViewById(R.id.ll_shengyukeshi));
        next(ShengyuAllActivity.class);
        click(main.findViewById(R.id.ll_fankui));
        next(FankuiActivity.class);
        // tv_daizhifu opens OrderActivity with three pages, with the second page (index 1)
        // selected.
        click(main.findViewById(R.id.tv_daizhifu));
        OrderActivity orders = next(OrderActivity.class);
        assertEquals(3, ((ViewPager) orders.findViewById(R.id.viewPager)).getAdapter().getCount());
        assertEquals(1, ((ViewPager) orders.findViewById(R.id.viewPager)).getCurrentItem());
    }

    @Test
    public void agreementAndCoursewareOpenInTheirPages() {
        String base = TestApp.server().baseUrl();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login.findViewById(R.id.tv_xieyi));
        H5Activity h5 = next(H5Activity.class);
        assertEquals(base + "Index/agreement?type=3", shadowOf((WebView) h5.findViewById(R.id.web_view)).getLastLoadedUrl());

        KejianBean file = new KejianBean();
        file.name = "Unit 1";
        file.path = "/uploads/unit1.pdf";
        // The popup gets a one-file list directly, and the file's path is relative to the server.
        KejianPopup popup = new KejianPopup(login, new ArrayList<>(Collections.singletonList(file)));
        new XPopup.Builder(login).asCustom(popup).show();
        RecyclerView list = popup.findViewById(R.id.recycle_view);
        // The list binds its row only after the popup lays out, so the test waits for the single
        // row before clicking it.
        TestApp.waitUntil(() -> list.getChildCount() == 1);
        click(list.getChildAt(0));
        PPTActivity ppt = next(PPTActivity.class);
        assertEquals(base.substring(0, base.indexOf("/app/")) + "/uploads/unit1.pdf",
                shadowOf((WebView) ppt.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void feedbackOnALessonReachesTheServer() {
        UserBean stored = new UserBean();
        stored.memberId = "1";
        BaseApp.mUtil.setUserInfo(stored);
        TestApp.server();
        // course_id 7 arrives through the intent, as a lesson screen would pass it.
        FankuiActivity form = Robolectric.buildActivity(FankuiActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FankuiActivity.class).putExtra("course_id", "7")).setup().get();
        // Confirming with empty content only shows a toast; the form stays open and nothing is
        // sent.
        click(form.findViewById(R.id.tv_confirm));
        TestApp.waitForToast("请输入反馈内容");
        ((TextView) form.findViewById(R.id.et_content)).setText("老师讲得很好");
        click(form.findViewById(R.id.tv_confirm));
        // The form finishes once the server accepts the feedback, so the newest entry in the
        // server's feedback store is this submission, carrying the typed text, the intent's course
        // id and the stored member id.
        TestApp.waitUntil(form::isFinishing);
        Map<String, String> sent = TestApp.server().store.feedback.get(TestApp.server().store.feedback.size() - 1);
        assertEquals("老师讲得很好", sent.get("content"));
        assertEquals("7", sent.get("course_id"));
        assertEquals("1", sent.get("memberId"));
    }
}
