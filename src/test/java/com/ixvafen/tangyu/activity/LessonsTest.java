/*
 * Robolectric tests that drive the booked-lesson sections of the home screen against the server
 * that TestApp.server() returns. They read list contents back through each adapter's data and
 * assert on rows, toasts, dialogs, started activities and the join map RoomClient records. Before
 * every test, setUp logs in the existing member 13800000000 and clears RoomClient's lastJoin, so
 * joined() only sees a join made by that test. Tests that need their own server state register a
 * fresh member first. Tests that swap a server handler for a recording wrapper put the stock one
 * back in a finally block, so later tests see the original.
 */
package com.ixvafen.tangyu.activity;

import static com.ixvafen.tangyu.TestApp.click;
import static com.ixvafen.tangyu.TestApp.latestDialog;
import static com.ixvafen.tangyu.TestApp.next;
import static com.ixvafen.tangyu.TestApp.row;
import static com.ixvafen.tangyu.TestApp.section;
import static com.ixvafen.tangyu.TestApp.text;
import static com.ixvafen.tangyu.TestApp.waitForToast;
import static com.ixvafen.tangyu.TestApp.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eduhdsdk.room.PlaybackActivity;
import com.eduhdsdk.room.RoomClient;
import com.ixvafen.tangyu.R;
import com.ixvafen.tangyu.TestApp;
import com.ixvafen.tangyu.base.BaseApp;
import com.ixvafen.tangyu.bean.DayBean;
import com.ixvafen.tangyu.bean.UserBean;
import com.ixvafen.tangyu.fragment.HomeFragment;
import com.ixvafen.tangyu.fragment.Home_KebiaoFragment;
import com.ixvafen.tangyu.fragment.Home_LishikechengFragment;
import com.ixvafen.tangyu.fragment.Home_ShitingkeFragment;
import com.ixvafen.tangyu.fragment.JiaoshiFragment;
import com.ixvafen.tangyu.popup.PingjiaPopup;
import com.lxj.xpopup.XPopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import apiserver.ApiServer;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** The 首页 sections on booked lessons: timetable, classroom, trial lessons, history, and the classroom SDK stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class LessonsTest {

    @After
    public void settle() {
        // JUnit runs an @After method even when the test fails, so this step happens after every
        // test.
        TestApp.settle();
    }

    @Before
    public void setUp() throws Exception {
        TestApp.server();
        BaseApp.mUtil.setGuide(false);
        TestApp.logIn("13800000000", "123456");
        // RoomClient is reached through getInstance(), so lastJoin outlives a single test.
        // Clearing it here stops joined() from returning a join left over from an earlier test.
        RoomClient.getInstance().lastJoin = null;
    }

    /** The ids of the lessons the list holds. */
    private static List<String> ids(RecyclerView list) {
        List<String> ids = new ArrayList<>();
        // Reads the adapter's data rather than the visible rows, so lessons scrolled off screen
        // still count. Each bean needs a public String field named id.
        for (Object bean : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            try {
                // getField finds only public fields. A bean without one throws, and the catch
                // turns that into a test failure rather than a silently shorter list.
                ids.add((String) bean.getClass().getField("id").get(bean));
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }
        return ids;
    }

    /** The row of the lesson with this id, once the list shows it. */
    private static View lesson(RecyclerView list, String id) {
        // ids is read again on every check because the section may reload its list after it opens.
        // The position passed to row comes from a fresh read made after the wait.
        waitUntil(() -> ids(list).contains(id));
        return row(list, ids(list).indexOf(id));
    }

    private static RecyclerView list(Fragment f) {
        return f.getView().findViewById(R.id.recycle_view);
    }

    private static Map<String, Object> joined() {
        // Waits until some tap has made RoomClient record a join. The returned map carries keys
        // such as serial, password and userrole.
        waitUntil(() -> RoomClient.getInstance().lastJoin != null);
        return RoomClient.getInstance().lastJoin;
    }

    @Test
    public void timetableShowsTheTappedDaysLessonsAndOpensTheirTeacherAndRoom() {
        Home_KebiaoFragment kebiao = section(R.id.ll_kebiao, Home_KebiaoFragment.class);
        // Lesson 4 was yesterday; on New Year's Day take lesson 7, in three days.
        Calendar day = Calendar.getInstance();
        // On 1 January, yesterday is 31 December of the previous year, so the years differ. Adding
        // 4 days to that date gives 3 January, which is the three days ahead that lesson 7 needs.
        day.add(Calendar.DAY_OF_MONTH, -1);
        boolean yesterday = day.get(Calendar.YEAR) == Calendar.getInstance().get(Calendar.YEAR);
        if (!yesterday) day.add(Calendar.DAY_OF_MONTH, 4);
        // The day list shows one month at a time. If the target day is in another month, the month
        // row is tapped first; for example, on the 1st of a month yesterday lies in the month
        // before. Calendar.MONTH is zero-based, which matches the row position.
        if (day.get(Calendar.MONTH) != Calendar.getInstance().get(Calendar.MONTH)) {
            click(row(kebiao.getView().findViewById(R.id.recycle_view_month), day.get(Calendar.MONTH)));
        }
        RecyclerView days = kebiao.getView().findViewById(R.id.recycle_view_day);
        // Day rows are zero-based, so the 15th of the month is row 14.
        click(row(days, day.get(Calendar.DAY_OF_MONTH) - 1));
        RecyclerView list = list(kebiao);
        String id = yesterday ? "4" : "7";
        // Waits until the list holds exactly this one lesson, not merely until it contains it.
        waitUntil(() -> ids(list).equals(Arrays.asList(id)));
        View row = lesson(list, id);
        assertEquals("少儿英语启蒙", text(row, R.id.tv_checheng_name));
        assertEquals(yesterday ? "已结束" : "未开始", text(row, R.id.iv_yikaishi));

        click(row.findViewById(R.id.tv_enter));
        // The room serial is 8000000 followed by the lesson id, so lesson 4 joins room 80000004.
        assertEquals("8000000" + id, joined().get("serial"));
        click(row.findViewById(R.id.tv_teacher_name));
        assertEquals("3", next(YuyueDetailActivity.class).getIntent().getStringExtra("id"));

        // A day without lessons empties the list.
        click(row(days, day.get(Calendar.DAY_OF_MONTH) <= 15 ? 27 : 0));
        waitUntil(() -> list.getAdapter().getItemCount() == 0);
    }

    @Test
    public void timetableOnTheThirtyFirstPicksTheLastDayOfAShorterMonthAndKeepsItInAnotherYear() throws Exception {
        Home_KebiaoFragment kebiao = section(R.id.ll_kebiao, Home_KebiaoFragment.class);
        // As on the 31st of a leap year: February is picked and its last day, the 29th, is selected.
        Field today = Home_KebiaoFragment.class.getDeclaredField("current_day");
        today.setAccessible(true);
        today.setInt(kebiao, 31);
        Field year = Home_KebiaoFragment.class.getDeclaredField("current_year");
        year.setAccessible(true);
        year.setInt(kebiao, 2028);
        // Month row 1 is February. 2028 is a leap year, so the month has 29 days and day 31 falls
        // back to the 29th, which sits at adapter position 28.
        click(row(kebiao.getView().findViewById(R.id.recycle_view_month), 1));
        RecyclerView days = kebiao.getView().findViewById(R.id.recycle_view_day);
        waitUntil(() -> days.getAdapter().getItemCount() == 29);
        assertTrue(((DayBean) ((BaseQuickAdapter<?, ?>) days.getAdapter()).getData().get(28)).isCheked);

        // 2027 has no 29 February: its 28th is asked for.
        ApiServer.Handler lessons = TestApp.server().handlers.get("kebiao_lishikecheng");
        // A one-element array lets the lambda write a value the test can read afterwards.
        String[] asked = new String[1];
        TestApp.server().handlers.put("kebiao_lishikecheng", r -> {
            asked[0] = r.str("date");
            return lessons.handle(r);
        });
        try {
            click(kebiao.getView().findViewById(R.id.tv_year));
            Calendar in2027 = Calendar.getInstance();
            in2027.set(Calendar.YEAR, 2027);
            BookingTest.pick(in2027, 0);
            waitUntil(() -> asked[0] != null);
        } finally {
            // Restored in finally so a timed-out wait does not leave the wrapper in place for
            // later tests.
            TestApp.server().handlers.put("kebiao_lishikecheng", lessons);
        }
        // The selected day is still 29 from the 2028 February pick. 2027 is not a leap year, so
        // the request uses 28. Month and day are sent without zero padding.
        assertEquals("2027-2-28", asked[0]);
    }

    @Test
    public void aTimetableRequestThatFailsClosesItsLoadingDialogAndEndsThePull() throws Exception {
        // A fresh member is used so that removing it from the store leaves the member the other
        // tests log in as untouched.
        TestApp.register("13900013001", "pw");
        String memberId = TestApp.logIn("13900013001", "pw").memberId;
        Home_KebiaoFragment kebiao = section(R.id.ll_kebiao, Home_KebiaoFragment.class);
        // The member's account is gone from the server, which refuses its requests.
        TestApp.server().store.members.remove(memberId);
        click(row(kebiao.getView().findViewById(R.id.recycle_view_day), 0));
        // Taken right after the tap, this is the dialog shown for that request, which must close
        // once the refusal toast appears.
        Dialog loading = latestDialog();
        waitForToast("用户不存在，请重新登录");
        waitUntil(() -> !loading.isShowing());
        SmartRefreshLayout pull = kebiao.getView().findViewById(R.id.smartLayout);
        // A pull sends the same refused request. The wait ends only if the failure path also stops
        // the refresh.
        pull.autoRefresh();
        waitUntil(() -> !pull.isRefreshing());
    }

    @Test
    public void classroomListsTheBookedLessonsNotEnded() {
        RecyclerView list = list(section(R.id.ll_jiaoshi, JiaoshiFragment.class));
        // Lesson 3 starts within the cancel window, so no run cancels it.
        assertEquals("即将开始", text(lesson(list, "3"), R.id.iv_yikaishi));
        // These are the ids the history section lists as ended; the classroom list must hold none
        // of them.
        for (String ended : new String[]{"4", "5", "6", "8"}) assertFalse(ids(list).contains(ended));
    }

    @Test
    public void enteringTheClassroomJoinsItsRoomAndTheClassEndOpensFeedback() {
        View row = lesson(list(section(R.id.ll_jiaoshi, JiaoshiFragment.class)), "3");
        click(row.findViewById(R.id.tv_enter));
        Map<String, Object> join = joined();
        assertEquals("80000003", join.get("serial"));
        assertEquals("2546", join.get("password"));
        // The expected 2 is autoboxed to an Integer, so the map must hold an Integer, not a String
        // or a Long.
        assertEquals(2, join.get("userrole"));

        // Simulates the room ending the class, which must start FankuiActivity for lesson 3.
        RoomClient.getInstance().dismissClass();
        assertEquals("3", next(FankuiActivity.class).getIntent().getStringExtra("course_id"));
    }

    @Test
    public void previewPackListsTheLessonsFilesAndOpensOneAtItsServedAddress() throws Exception {
        View row = lesson(list(section(R.id.ll_jiaoshi, JiaoshiFragment.class)), "3");
        click(row.findViewById(R.id.tv_yuxi_enter));
        // latestDialog() is read only after some dialog exists, so the wait comes first.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        RecyclerView files = latestDialog().findViewById(R.id.recycle_view);
        // Counts laid-out children, so all three files must fit on the screen at once.
        waitUntil(() -> files.getChildCount() == 3);
        click(files.getChildAt(2));
        PPTActivity ppt = next(PPTActivity.class);
        assertEquals("Unit 1 讲义", ((TextView) ppt.findViewById(R.id.tv_title)).getText().toString());
        String url = shadowOf((WebView) ppt.findViewById(R.id.web_view)).getLastLoadedUrl();
        assertTrue(url, url.endsWith("/files/notes.pdf"));
        // A real HTTP GET to the loaded address must answer 200, so the address has to be
        // reachable and not merely end correctly.
        assertEquals(200, new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().code());
    }

    @Test
    public void trialLessonsEnterTheUpcomingOneAndRefuseTheEndedOne() {
        RecyclerView list = list(section(R.id.ll_shitingke, Home_ShitingkeFragment.class));
        // The ended lesson 8 comes before the upcoming lesson 7.
        waitUntil(() -> ids(list).equals(Arrays.asList("8", "7")));
        View ended = row(list, 0);
        assertEquals("已结束", text(ended, R.id.tv_enter));
        click(ended.findViewById(R.id.tv_enter));
        waitForToast("已结束");
        click(row(list, 1).findViewById(R.id.tv_enter));
        // joined() returns the first join recorded. If tapping the ended lesson had joined, the
        // serial would be 80000008 and this check would fail.
        assertEquals("80000007", joined().get("serial"));
    }

    @Test
    public void historyListsTheEndedLessonsLatestFirstAndByTheTappedDay() {
        Home_LishikechengFragment history = section(R.id.ll_lishikecheng, Home_LishikechengFragment.class);
        RecyclerView list = list(history);
        // Ended lessons, latest first, are expected in the order 4, 6, 5, 8.
        waitUntil(() -> ids(list).equals(Arrays.asList("4", "6", "5", "8")));
        assertEquals("少儿英语启蒙", text(row(list, 0), R.id.tv_title));
        // No lesson of the member has ended today.
        RecyclerView days = history.getView().findViewById(R.id.recycle_view_day);
        click(row(days, Calendar.getInstance().get(Calendar.DAY_OF_MONTH) - 1));
        waitUntil(() -> list.getAdapter().getItemCount() == 0);
    }

    @Test
    public void historyOfADayInAnotherYearAsksForThatYear() throws Exception {
        Home_LishikechengFragment history = section(R.id.ll_lishikecheng, Home_LishikechengFragment.class);
        RecyclerView list = list(history);
        waitUntil(() -> ids(list).equals(Arrays.asList("4", "6", "5", "8")));
        // Lesson 4 ended yesterday; the same day a year before has none.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -1);
        // One year before yesterday: the previous year's date of lesson 4's day.
        day.add(Calendar.YEAR, -1);
        // tv_month opens the date picker, and pick chooses the year of that Calendar.
        click(history.getView().findViewById(R.id.tv_month));
        BookingTest.pick(day, 0);
        click(row(history.getView().findViewById(R.id.recycle_view_day), day.get(Calendar.DAY_OF_MONTH) - 1));
        waitUntil(() -> list.getAdapter().getItemCount() == 0);
    }

    @Test
    public void recordingPlaysOnlyWhereTheLessonHasOne() {
        RecyclerView list = list(section(R.id.ll_lishikecheng, Home_LishikechengFragment.class));
        // Lesson 6 has no recording, so only a toast is expected and no player starts.
        click(lesson(list, "6").findViewById(R.id.tv_enter));
        waitForToast("暂无回放");
        click(lesson(list, "4").findViewById(R.id.tv_enter));
        PlaybackActivity player = next(PlaybackActivity.class);
        // Child 1 of the player's root view holds the title, built from the lesson name plus 课程回放.
        ViewGroup root = (ViewGroup) ((ViewGroup) player.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("少儿英语启蒙 课程回放", ((TextView) root.getChildAt(1)).getText().toString());
    }

    @Test
    public void teachersCommentShowsInItsPopup() {
        RecyclerView list = list(section(R.id.ll_lishikecheng, Home_LishikechengFragment.class));
        click(lesson(list, "4").findViewById(R.id.tv_pingyu));
        assertEquals("发音清晰，课堂回答积极，继续保持。", ((TextView) latestDialog().findViewById(R.id.tv_content)).getText().toString());
    }

    @Test
    public void ratingNeedsARemarkAndIsStoredOnTheLesson() {
        RecyclerView list = list(section(R.id.ll_lishikecheng, Home_LishikechengFragment.class));
        click(lesson(list, "6").findViewById(R.id.tv_pinglun));
        Dialog popup = latestDialog();
        // Confirming with an empty remark must be refused with a toast while the popup stays open.
        click(popup.findViewById(R.id.tv_ok));
        waitForToast("请输入评语");
        ((TextView) popup.findViewById(R.id.et_content)).setText("语速合适");
        // tv_yiban is the grade stored on the lesson as the string "2".
        click(popup.findViewById(R.id.tv_yiban));
        click(popup.findViewById(R.id.tv_ok));
        waitUntil(() -> !popup.isShowing());
        // Reads lesson 6 from the server store itself; get() throws if the lesson is absent.
        Map<String, String> lesson = TestApp.server().store.lessons.stream().filter(l -> "6".equals(l.get("id"))).findFirst().get();
        assertEquals("语速合适", lesson.get("member_comment"));
        assertEquals("2", lesson.get("member_comment_grade"));
    }

    @Test
    public void ratingIsRefusedForALessonNotEndedOrNotTheMembers() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        String[][] cases = {{"3", "课程结束后才能评价"}, {"9", "只能评价自己的课程"}};
        for (String[] c : cases) {
            // The popup is built directly with a lesson id. Lesson 3 has not ended and lesson 9
            // belongs to another member, so each case expects its own refusal.
            PingjiaPopup popup = new PingjiaPopup(main, c[0]);
            new XPopup.Builder(main).asCustom(popup).show();
            popup.etContent.setText("很好");
            click(popup.tvOk);
            waitForToast(c[1]);
            // A refused rating keeps the popup shown.
            assertTrue(popup.isShow());
        }
    }

    @Test
    public void classroomCancelsALessonAndRefusesOneCancelledSinceTheListLoaded() throws Exception {
        TestApp.register("13900013000", "pw");
        String memberId = TestApp.logIn("13900013000", "pw").memberId;
        TestApp.buyHours(memberId, "1");
        // Books teacher 3 at 19:00 on days 40 and 41 ahead, far enough out that tv_cancel is
        // allowed. %tF formats the date as yyyy-MM-dd.
        for (int days : new int[]{40, 41}) {
            Calendar day = Calendar.getInstance();
            day.add(Calendar.DAY_OF_MONTH, days);
            TestApp.call("addapply", "{\"id\":\"3\",\"memberId\":\"" + memberId + "\",\"apply_type\":1,\"date\":\""
                    + String.format("%tF", day) + "\",\"week\":1,\"time\":\"19:00\",\"type\":3}");
        }
        RecyclerView list = list(section(R.id.ll_jiaoshi, JiaoshiFragment.class));
        waitUntil(() -> ids(list).size() == 2);
        // The later booking is kept; row 0 is cancelled through the confirm dialog.
        String kept = ids(list).get(1);
        click(row(list, 0).findViewById(R.id.tv_cancel));
        click(latestDialog().findViewById(R.id.tv_confirm));
        waitForToast("已取消");
        waitUntil(() -> ids(list).equals(Arrays.asList(kept)));

        // Cancelled elsewhere while this list still shows it.
        View row = row(list, 0);
        // Cancels the kept lesson on the server while the row view captured before the call still
        // shows it.
        TestApp.call("courseChange", "{\"type\":1,\"id\":\"" + kept + "\"}");
        click(row.findViewById(R.id.tv_enter));
        waitForToast("课程不存在");
        // Clears recorded toasts so the second wait cannot match the toast from the first tap.
        ShadowToast.reset();
        click(row.findViewById(R.id.tv_yuxi_enter));
        waitForToast("课程不存在");
    }

    @Test
    public void deviceTestJoinsTheMembersTestRoomOrSaysThereIsNone() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(TestApp.fragment(main, HomeFragment.class).getView().findViewById(R.id.ll_shebeijiance));
        Map<String, Object> join = joined();
        // The device test joins the room named by the stored user's serial, here 100000, with an
        // empty password.
        assertEquals("100000", join.get("serial"));
        assertEquals("", join.get("password"));

        // A member whose test room the server does not name.
        UserBean user = BaseApp.mUtil.getUserinfo();
        // A new MainActivity is built after the change so its home screen reads the user with the
        // empty serial.
        user.serial = "";
        BaseApp.mUtil.setUserInfo(user);
        MainActivity roomless = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(TestApp.fragment(roomless, HomeFragment.class).getView().findViewById(R.id.ll_shebeijiance));
        waitForToast("该教室不存在");
        // Passes if the loading dialog was never created or has been closed.
        assertFalse(roomless.loadingDialog != null && roomless.loadingDialog.isShowing());
    }
}
