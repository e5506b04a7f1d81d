/*
 * Robolectric tests that drive the teacher search, collecting, week grid and booking screens
 * against the test server behind TestApp, and check results through lists, toasts, dialogs and
 * direct API calls. Each test logs in a member, builds MainActivity and reaches screens only by
 * clicking, then waits until the screen matches what it expects. The helpers build on each other:
 * teacherPage uses teachers and column to find a card, cell picks a slot out of the grid adapter's
 * data, and bookWeekly chains cell, latestDialog and pick. Dates come from the real clock through
 * day and weekday, so the expected weeks, weekdays and toasts follow whatever day the tests run
 * on.
 */
package com.ixvafen.tangyu.activity;

import static com.ixvafen.tangyu.TestApp.click;
import static com.ixvafen.tangyu.TestApp.fragment;
import static com.ixvafen.tangyu.TestApp.latestDialog;
import static com.ixvafen.tangyu.TestApp.next;
import static com.ixvafen.tangyu.TestApp.row;
import static com.ixvafen.tangyu.TestApp.started;
import static com.ixvafen.tangyu.TestApp.text;
import static com.ixvafen.tangyu.TestApp.waitForToast;
import static com.ixvafen.tangyu.TestApp.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixvafen.tangyu.R;
import com.ixvafen.tangyu.TestApp;
import com.ixvafen.tangyu.base.BaseApp;
import com.ixvafen.tangyu.bean.KebiaoBean;
import com.ixvafen.tangyu.bean.TeacherBean;
import com.ixvafen.tangyu.fragment.HomeFragment;
import com.ixvafen.tangyu.fragment.Home_HomeFragment;
import com.ixvafen.tangyu.fragment.Home_YukeFragment;
import com.ixvafen.tangyu.fragment.WodeFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowVideoView;

import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Map;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

/** Teachers and booking: find and collect teachers, a teacher's week, book once and weekly, upcoming lessons, cancel. */
@RunWith(RobolectricTestRunner.class)
public class BookingTest {

    @After
    public void settle() {
        // Runs after every test, whether it passed or failed.
        TestApp.settle();
    }

    /** A new member, logged in, on the main screen. */
    private static MainActivity member(String tel) throws Exception {
        // Registers first, so that logIn finds the account and MainActivity is built with this
        // member as the stored user; each test passes its own number.
        TestApp.register(tel, "pw");
        TestApp.logIn(tel, "pw");
        // setup() takes the activity through create, start and resume, so its fragments have views
        // before the caller clicks anything.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The text of one view in each row of a list. */
    private static List<String> column(RecyclerView list, int id) {
        List<String> out = new ArrayList<>();
        // Reads the rows in adapter order, so callers can compare the result to an ordered list
        // and use indexOf to turn a name into a row position.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) out.add(text(row(list, i), id));
        return out;
    }

    private static int icon(View v) {
        // Gives the resource id the drawable was inflated from, so a test can compare an icon with
        // an R.drawable constant.
        return shadowOf(((ImageView) v).getDrawable()).getCreatedFromResId();
    }

    /** The 约课 teacher cards, once loaded and showing count rows. */
    private static RecyclerView teachers(MainActivity main, int count) {
        RecyclerView list = (RecyclerView) fragment(main, Home_YukeFragment.class).getView().findViewById(R.id.recycle_view);
        // A count of 0 is allowed, and waits for a filter to leave the list empty.
        waitUntil(() -> list.getAdapter().getItemCount() == count);
        return list;
    }

    /** Opens 约课 and the page of the teacher with this name from its card. */
    private static YuyueDetailActivity teacherPage(MainActivity main, String name) {
        click(main.findViewById(R.id.ll_yueke));
        // The card list must first show all three seeded teachers; if the name is missing, indexOf
        // returns -1 and row fails.
        RecyclerView list = teachers(main, 3);
        click(row(list, column(list, R.id.tv_nickname).indexOf(name)).findViewById(R.id.tv_enter));
        YuyueDetailActivity page = next(YuyueDetailActivity.class);
        // Waits for the grid to fill, because cell reads the adapter's data and finds nothing
        // until the week has loaded.
        waitUntil(() -> ((RecyclerView) page.findViewById(R.id.recycle_view_time)).getAdapter().getItemCount() > 0);
        return page;
    }

    /** The grid cell of the week shown for this weekday (0 = Monday) and slot start. */
    @SuppressWarnings("unchecked")
    private static View cell(YuyueDetailActivity page, int day, String start) {
        // The grid mixes time-label cells, flagged isOnlyTime, with bookable slot cells, and only
        // slot cells are counted.
        RecyclerView grid = page.findViewById(R.id.recycle_view_time);
        List<KebiaoBean> cells = ((BaseQuickAdapter<KebiaoBean, ?>) grid.getAdapter()).getData();
        int seen = 0;
        for (int i = 0; i < cells.size(); i++) {
            KebiaoBean c = cells.get(i);
            // The day-th slot cell whose time starts with start is the one returned: seen++
            // compares before it increments, so day 0 matches the first "10:00" slot and day 2 the
            // third.
            if (!c.isOnlyTime && c.time.startsWith(start) && seen++ == day) return row(grid, i);
        }
        // Reached when the shown week has fewer than day+1 slots at that start time.
        throw new AssertionError("no cell " + day + " " + start);
    }

    /** The day this many days from today. */
    private static Calendar day(int fromToday) {
        // The current time of day is kept; only the date moves, in the default zone.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, fromToday);
        return c;
    }

    /** 0 = Monday … 6 = Sunday. */
    private static int weekday(Calendar c) {
        // Calendar counts Sunday=1 through Saturday=7, so Monday gives (2+5)%7=0, Saturday gives
        // (7+5)%7=5 and Sunday gives (1+5)%7=6.
        return (c.get(Calendar.DAY_OF_WEEK) + 5) % 7;
    }

    private static String format(Calendar c, String pattern) {
        // Formats in the default zone and locale, the same ones day() uses.
        return new SimpleDateFormat(pattern).format(c.getTime());
    }

    /** The week header's first cell: "周一\n" and that Monday's date. */
    private static String monday(YuyueDetailActivity page) {
        return text(row(page.findViewById(R.id.recycle_view_week), 0), R.id.tv_name);
    }

    /** Pages the teacher's week on to next week, where every slot is in the future. */
    private static void nextWeek(YuyueDetailActivity page) {
        click(page.findViewById(R.id.tv_next_week));
        // The next Monday is 7 - weekday(today) days ahead: on a Wednesday (2) that is day(5), and
        // on a Monday it is day(7), a full week on.
        String next = "周一\n" + format(day(7 - weekday(day(0))), "yyyy-MM-dd");
        // Waits on the header text, because the grid reloads after the click.
        waitUntil(() -> next.equals(monday(page)));
    }

    private static NumberPicker wheel(Dialog picker, int id) {
        // Each wheel id names a container whose first child is the NumberPicker.
        return (NumberPicker) ((ViewGroup) picker.findViewById(id)).getChildAt(0);
    }

    /** Turns a wheel of the picker to the item showing value, as a user's scroll does. */
    private static void turn(Dialog picker, int id, int value) throws Exception {
        NumberPicker wheel = wheel(picker, id);
        // A user's scroll of a NumberPicker ends in setValueInternal(index, true), which reports the pick.
        Method scroll = NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
        scroll.setAccessible(true);
        // The value is matched as String.valueOf(value), with no zero padding, so month 2 must be
        // shown as "2"; a value the wheel does not offer gives index -1.
        scroll.invoke(wheel, Arrays.asList(wheel.getDisplayedValues()).indexOf(String.valueOf(value)), true);
    }

    /** Turns the shown picker's wheels (year, month, day, then hour and minute if it has them) to day at hour:00 and confirms. */
    static void pick(Calendar day, int hour) throws Exception {
        Dialog picker = latestDialog();
        // Wheels that are present get turned in order; the month is stored zero-based, hence +1,
        // and the minute is always 0.
        int[] wheels = {R.id.wheel1, R.id.wheel2, R.id.wheel3, R.id.wheel4, R.id.wheel5};
        int[] values = {day.get(Calendar.YEAR), day.get(Calendar.MONTH) + 1, day.get(Calendar.DAY_OF_MONTH), hour, 0};
        // Stops at the first missing wheel, so a date-only picker gets just year, month and day,
        // and the hour passed in is ignored there.
        for (int i = 0; i < wheels.length && picker.findViewById(wheels[i]) != null; i++) turn(picker, wheels[i], values[i]);
        click(picker.findViewById(R.id.tv_confirm));
    }

    /** Taps a free cell, picks 多次 with the dates given (null: none picked) and confirms. */
    private static void bookWeekly(YuyueDetailActivity page, int day, String start, Calendar from, Calendar to) throws Exception {
        // A null from or to skips that date picker, which lets tests provoke the refusals for
        // missing dates.
        click(cell(page, day, start));
        Dialog popup = latestDialog();
        // Switches the popup from a single booking to a weekly one before the date fields are
        // used.
        click(popup.findViewById(R.id.tv_duoci));
        if (from != null) {
            click(popup.findViewById(R.id.tv_duoci_time_one));
            pick(from, 0);
        }
        if (to != null) {
            click(popup.findViewById(R.id.tv_duoci_time_two));
            pick(to, 0);
        }
        confirmBooking(popup);
    }

    private static void confirmBooking(Dialog popup) {
        TestApp.clickGuarded(popup.findViewById(R.id.tv_confirm));
    }

    @Test
    public void findTeachersByNameAndByAFreeSlot() throws Exception {
        MainActivity main = member("13900012000");
        click(main.findViewById(R.id.ll_yueke));
        RecyclerView list = teachers(main, 3);
        // With no filter, the cards list the three seeded teachers in this order.
        assertEquals(Arrays.asList("Emma", "Jack", "Lily"), column(list, R.id.tv_nickname));
        ((TextView) fragment(main, Home_YukeFragment.class).getView().findViewById(R.id.et_teacher_name)).setText("ja");
        click(fragment(main, Home_YukeFragment.class).getView().findViewById(R.id.tv_search));
        // The name search for "ja" leaves a single card.
        assertEquals(Arrays.asList("Jack"), column(teachers(main, 1), R.id.tv_nickname));
        // tv_all clears the filter, and the list must be back to three cards before the time
        // search starts.
        click(fragment(main, Home_YukeFragment.class).getView().findViewById(R.id.tv_all));
        teachers(main, 3);

        // In two days at 20:00 Emma teaches member 2 (seed lesson 9); Jack and Lily are free.
        click(fragment(main, Home_YukeFragment.class).getView().findViewById(R.id.rl_time));
        pick(day(2), 20);
        // The picked day and hour come back as "yyyy-MM-dd HH:mm" in the filter field.
        assertEquals(format(day(2), "yyyy-MM-dd") + " 20:00", text(fragment(main, Home_YukeFragment.class).getView(), R.id.tv_time));
        assertEquals(Arrays.asList("Jack", "Lily"), column(teachers(main, 2), R.id.tv_nickname));
        click(fragment(main, Home_YukeFragment.class).getView().findViewById(R.id.rl_time));
        pick(day(2), 11);
        // For 11:00 on the same day the list becomes empty; teachers(main, 0) waits for that.
        teachers(main, 0);
        click(fragment(main, Home_YukeFragment.class).getView().findViewById(R.id.tv_all));
        teachers(main, 3);
    }

    @Test
    public void timePickerReportsAMinuteItOffersAndKeepsThePickedDayInsideTheMonth() throws Exception {
        MainActivity main = member("13900012008");
        click(main.findViewById(R.id.ll_yueke));
        View screen = fragment(main, Home_YukeFragment.class).getView();
        TimeZone zone = TimeZone.getDefault();
        try {
            // Opened at 45 past the hour (in a zone where it is that time now); the minute wheel offers 0 and 30.
            TimeZone.setDefault(new SimpleTimeZone((int) (105 - System.currentTimeMillis() / 60000 % 60) % 60 * 60000, "45"));
            click(screen.findViewById(R.id.rl_time));
            Dialog picker = latestDialog();
            // The minute label the wheel shows when the picker opens, which the confirm must
            // report unchanged.
            String shown = wheel(picker, R.id.wheel5).getDisplayedValues()[wheel(picker, R.id.wheel5).getValue()];
            click(picker.findViewById(R.id.tv_confirm));
            // substring(14) of "yyyy-MM-dd HH:mm" is the two minute digits after the colon.
            assertEquals(Integer.parseInt(shown), Integer.parseInt(text(screen, R.id.tv_time).substring(14)));
        } finally {
            // Restored in finally, so later tests see the real zone even if an assertion fails.
            TimeZone.setDefault(zone);
        }

        // Day 31 of January, then February: the day is February's last.
        click(screen.findViewById(R.id.rl_time));
        Dialog picker = latestDialog();
        // The year wheel's current label, so the expected date needs no clock of its own.
        int year = Integer.parseInt(wheel(picker, R.id.wheel1).getDisplayedValues()[wheel(picker, R.id.wheel1).getValue()]);
        turn(picker, R.id.wheel2, 1);
        turn(picker, R.id.wheel3, 31);
        // Day 31 is picked while January is shown; switching to February must clamp the day
        // instead of keeping 31.
        turn(picker, R.id.wheel2, 2);
        click(picker.findViewById(R.id.tv_confirm));
        // GregorianCalendar.isLeapYear decides between 29 and 28, and substring(0, 10) compares
        // only the date.
        assertEquals(year + "-02-" + (new GregorianCalendar().isLeapYear(year) ? 29 : 28), text(screen, R.id.tv_time).substring(0, 10));
    }

    @SuppressWarnings("unchecked")
    @Test
    public void collectOnCardsAndTeacherPageThenUncollectInTheCollectedList() throws Exception {
        MainActivity main = member("13900012001");
        click(main.findViewById(R.id.ll_yueke));
        RecyclerView list = teachers(main, 3);
        // Collects from the card's own icon, which needs no teacher page.
        click(row(list, column(list, R.id.tv_nickname).indexOf("Lily")).findViewById(R.id.iv_shoucang));
        waitForToast("已收藏");
        YuyueDetailActivity page = teacherPage(main, "Jack");
        // An uncollected teacher shows weishoucang on the page's follow icon.
        assertEquals(R.drawable.weishoucang, icon(page.findViewById(R.id.iv_guanzhu)));
        click(page.findViewById(R.id.iv_guanzhu));
        waitForToast("已收藏");
        // The page posts ShoucangBean and the cards reload with Jack collected.
        int jack = column(list, R.id.tv_nickname).indexOf("Jack");
        waitUntil(() -> "1".equals(((BaseQuickAdapter<TeacherBean, ?>) list.getAdapter()).getData().get(jack).is_focus));
        assertEquals(R.drawable.guanzhu, icon(row(list, jack).findViewById(R.id.iv_shoucang)));

        click(main.findViewById(R.id.ll_tab3));
        click(fragment(main, WodeFragment.class).getView().findViewById(R.id.ll_shoucang));
        ShoucangTeacherListActivity collected = next(ShoucangTeacherListActivity.class);
        RecyclerView grid = collected.findViewById(R.id.recycle_view);
        // Both collections, one from a card and one from the page, reach the collected screen.
        waitUntil(() -> grid.getAdapter().getItemCount() == 2);
        assertEquals(Arrays.asList("Jack", "Lily"), column(grid, R.id.tv_nickname));
        // Row 1 is the second teacher in the order asserted just above.
        click(row(grid, 1).findViewById(R.id.iv_shoucang));
        waitForToast("已取消收藏");
        // Uncollecting from this screen removes the row without leaving the screen.
        waitUntil(() -> grid.getAdapter().getItemCount() == 1);
        assertEquals(Arrays.asList("Jack"), column(grid, R.id.tv_nickname));
    }

    @Test
    public void aCollectedTeacherWhoseGradeIsWithdrawnShowsNoStarsOnReload() throws Exception {
        TestApp.register("13900012010", "pw");
        String memberId = TestApp.logIn("13900012010", "pw").memberId;
        // Collects teacher id 1 straight through the API, so the collected screen has a row when
        // it is built.
        TestApp.call("indexChange", "{\"type\":1,\"teacher_id\":\"1\",\"memberId\":\"" + memberId + "\"}");
        ShoucangTeacherListActivity collected = Robolectric.buildActivity(ShoucangTeacherListActivity.class).setup().get();
        RecyclerView grid = collected.findViewById(R.id.recycle_view);
        // With the seeded grade of "5", the fifth star is shown.
        assertEquals(View.VISIBLE, row(grid, 0).findViewById(R.id.iv_xing5).getVisibility());
        // Emma's grade is withdrawn on the server; the collected list is pulled again.
        Map<String, String> emma = TestApp.server().store.teachers.stream().filter(t -> "1".equals(t.get("id"))).findFirst().get();
        // Changes the server's stored record in place; only the reload that follows can show the
        // change.
        emma.put("grade", "");
        try {
            ((SmartRefreshLayout) collected.findViewById(R.id.smartLayout)).autoRefresh();
            // An empty grade hides the stars, down to the first one.
            waitUntil(() -> row(grid, 0).findViewById(R.id.iv_xing1).getVisibility() == View.GONE);
        } finally {
            // Puts the seeded grade back even on failure, since the server store is shared by
            // later tests.
            emma.put("grade", "5");
        }
    }

    @Test
    public void weekPagingThenBookOnceAndCancelTheBookedCell() throws Exception {
        MainActivity main = member("13900012002");
        // Buys enough for one 1v1 lesson, which the single booking below uses.
        TestApp.buyHours(BaseApp.mUtil.getUserinfo().memberId, "1");
        YuyueDetailActivity page = teacherPage(main, "Emma");
        // This week's Monday is weekday(today) days back, so on a Thursday (3) it is day(-3).
        String thisMonday = "周一\n" + format(day(-weekday(day(0))), "yyyy-MM-dd");
        assertEquals(thisMonday, monday(page));
        // Column 6 of the week header is Sunday, six days after that Monday.
        assertEquals("周日\n" + format(day(6 - weekday(day(0))), "yyyy-MM-dd"), text(row(page.findViewById(R.id.recycle_view_week), 6), R.id.tv_name));
        nextWeek(page);

        // Day 1 is the Tuesday of next week, where the 10:00 slot starts free.
        assertEquals("可预约", text(cell(page, 1, "10:00"), R.id.tv_name));
        click(cell(page, 1, "10:00"));
        // Without tv_duoci the popup books a single lesson.
        confirmBooking(latestDialog());
        waitForToast("已提交预约");
        // The cell's label changes only after the grid reloads, hence the wait.
        waitUntil(() -> "预约成功".equals(text(cell(page, 1, "10:00"), R.id.tv_name)));
        // A booked cell also shows the course's title under its status.
        assertEquals("英语口语进阶", text(cell(page, 1, "10:00"), R.id.tv_desc));

        // A booked cell opens the cancel dialog instead of the booking popup.
        click(cell(page, 1, "10:00"));
        click(latestDialog().findViewById(R.id.tv_confirm));
        waitForToast("已取消");
        waitUntil(() -> "可预约".equals(text(cell(page, 1, "10:00"), R.id.tv_name)));
        // tv_pre_week pages back one week from next week to this week.
        click(page.findViewById(R.id.tv_pre_week));
        waitUntil(() -> thisMonday.equals(monday(page)));
    }

    @Test
    public void bookWeeklyThenSeeTheLessonsOnHomeAndCancelOneThere() throws Exception {
        MainActivity main = member("13900012003");
        // Enough hours for both weekly lessons, with some left for the 我的 counts below.
        TestApp.buyHours(BaseApp.mUtil.getUserinfo().memberId, "5");
        YuyueDetailActivity page = teacherPage(main, "Lily");
        nextWeek(page);
        // Every Wednesday from tomorrow on for two weeks: two lessons, one of them in the week shown.
        bookWeekly(page, 2, "19:00", day(1), day(14));
        waitForToast("已提交预约");
        waitUntil(() -> "预约成功".equals(text(cell(page, 2, "19:00"), R.id.tv_name)));

        click(main.findViewById(R.id.ll_zhuye));
        RecyclerView days = (RecyclerView) fragment(main, Home_HomeFragment.class).getView().findViewById(R.id.recycle_view);
        RecyclerView lessons = (RecyclerView) fragment(main, Home_HomeFragment.class).getView().findViewById(R.id.recycle_view_right);
        // Both the day strip and the lesson list must show the two booked Wednesdays.
        waitUntil(() -> lessons.getAdapter().getItemCount() == 2 && days.getAdapter().getItemCount() == 2);
        assertEquals(Arrays.asList("周三", "周三"), column(days, R.id.tv_week));
        assertEquals(Arrays.asList("19:00-19:25", "19:00-19:25"), column(days, R.id.tv_time));
        assertEquals("1v1私教课，每节25分钟", text(row(lessons, 1), R.id.tv_guige));
        click(row(days, 1));
        // Tapping a day in the strip marks it with view_checked.
        assertEquals(View.VISIBLE, row(days, 1).findViewById(R.id.view_checked).getVisibility());
        // 我的 shows the stored user on its first show and reloads it each time it is shown again.
        click(main.findViewById(R.id.ll_tab3));
        click(main.findViewById(R.id.ll_tab1));
        // The upcoming-lesson count in the header counts both booked lessons.
        waitUntil(() -> "2".equals(text(fragment(main, HomeFragment.class).getView(), R.id.tv_daishagnke_num)));
        click(main.findViewById(R.id.ll_tab3));
        // The remaining hours read 8 with both lessons booked; at the end they go up to 9 after
        // one is cancelled.
        waitUntil(() -> "8".equals(text(fragment(main, WodeFragment.class).getView(), R.id.tv_shengyukeshi_num)));
        click(main.findViewById(R.id.ll_tab1));

        click(row(lessons, 0).findViewById(R.id.tv_cancel));
        // The cancel popup states the cancel window in minutes.
        assertEquals("120", ((TextView) latestDialog().findViewById(R.id.tv_time)).getText().toString());
        click(latestDialog().findViewById(R.id.tv_confirm));
        waitForToast("已取消");
        // Cancelling from the home list removes that lesson without leaving the screen.
        waitUntil(() -> lessons.getAdapter().getItemCount() == 1);
        click(main.findViewById(R.id.ll_tab3));
        waitUntil(() -> "9".equals(text(fragment(main, WodeFragment.class).getView(), R.id.tv_shengyukeshi_num)));
    }

    @Test
    public void bookingRefusalsBookNothing() throws Exception {
        MainActivity main = member("13900012004");
        YuyueDetailActivity page = teacherPage(main, "Emma");
        nextWeek(page);
        // This member never bought hours, so even a free slot is refused.
        click(cell(page, 2, "10:00"));
        confirmBooking(latestDialog());
        waitForToast("1v1课时不足，请先购买课时");

        // Weekly with neither date picked is refused for the missing start.
        bookWeekly(page, 2, "10:00", null, null);
        waitForToast("选择开始日期");
        // The weekday after tomorrow's, which a range of tomorrow alone cannot contain: if
        // tomorrow is Friday (4), other is 5 and the toast reads 周六.
        int other = (weekday(day(1)) + 1) % 7;
        bookWeekly(page, other, "10:00", day(1), day(1));
        // charAt maps weekday 0..6 to the characters 一 to 日.
        waitForToast("所选日期内没有周" + "一二三四五六日".charAt(other) + "，请重新选择");
        // Seed lesson 9 of member 2 holds Emma in two days at 20:00.
        bookWeekly(page, weekday(day(2)), "20:00", day(1), day(14));
        waitForToast(format(day(2), "yyyy-MM-dd") + " 20:00已被预约");
        // Yesterday's weekday, with the range starting yesterday, makes the first lesson fall in
        // the past.
        bookWeekly(page, weekday(day(-1)), "09:00", day(-1), day(14));
        waitForToast(format(day(-1), "yyyy-MM-dd") + " 09:00已过，无法预约");
        // course_count1 still reads 0, so none of the refused attempts booked a lesson.
        assertEquals("0", TestApp.call("user_info", "{\"memberId\":\"" + BaseApp.mUtil.getUserinfo().memberId + "\"}").get("course_count1").getAsString());
    }

    @Test
    public void weeklyBookingMissingItsEndDateStaysOpenWithTheStartPicked() throws Exception {
        MainActivity main = member("13900012007");
        TestApp.buyHours(BaseApp.mUtil.getUserinfo().memberId, "5");
        YuyueDetailActivity page = teacherPage(main, "Jack");
        nextWeek(page);
        click(cell(page, 3, "09:00"));
        Dialog popup = latestDialog();
        click(popup.findViewById(R.id.tv_duoci));
        click(popup.findViewById(R.id.tv_duoci_time_one));
        pick(day(1), 0);
        // The start date alone is refused because the end is missing.
        confirmBooking(popup);
        waitForToast("选择结束日期");
        // The popup stays open with the start kept, so the user only needs to add the end.
        assertTrue(popup.isShowing());
        click(popup.findViewById(R.id.tv_duoci_time_two));
        pick(day(14), 0);
        // The same popup, now with both dates, books the lessons.
        confirmBooking(popup);
        waitForToast("已提交预约");
        waitUntil(() -> "预约成功".equals(text(cell(page, 3, "09:00"), R.id.tv_name)));
    }

    @Test
    public void homeShowsTheSeedLessonsAndRefusesACancelInsideTheWindow() throws Exception {
        // The seeded member already exists, so this test logs in without registering.
        TestApp.logIn("13800000000", "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView lessons = (RecyclerView) fragment(main, Home_HomeFragment.class).getView().findViewById(R.id.recycle_view_right);
        waitUntil(() -> lessons.getAdapter().getItemCount() > 0);
        // The cancel popup reads the cancel window from the settings the main screen fetches.
        TestApp.settle();
        // Seed lesson 3 starts in an hour, inside the 120 minutes in which it can no longer be cancelled.
        View soon = row(lessons, 0);
        // A lesson about to begin is labelled 即将开始.
        assertEquals("即将开始", text(soon, R.id.iv_yikaishi));
        click(soon.findViewById(R.id.tv_cancel));
        click(latestDialog().findViewById(R.id.tv_confirm));
        waitForToast("抱歉，开课前120分钟内无法取消课程");
        // The refused cancel leaves the lesson listed and still labelled the same.
        assertEquals("即将开始", text(row(lessons, 0), R.id.iv_yikaishi));

        // The teacher's name on a lesson opens that teacher's page.
        click(row(lessons, 0).findViewById(R.id.tv_teacher_name));
        YuyueDetailActivity page = next(YuyueDetailActivity.class);
        waitUntil(() -> "Emma".equals(((TextView) page.findViewById(R.id.tv_teacher_name)).getText().toString()));
    }

    @Test
    public void teacherVideoPlaysTheServedFileOrSaysThereIsNone() throws Exception {
        MainActivity main = member("13900012005");
        YuyueDetailActivity jack = teacherPage(main, "Jack");
        click(jack.findViewById(R.id.tv_open_video));
        // A teacher with no video gets a toast instead of the player.
        waitForToast("暂无视频介绍");
        YuyueDetailActivity emma = teacherPage(main, "Emma");
        click(emma.findViewById(R.id.tv_open_video));
        // started fetches the player activity that the click launched, as a controller so the test
        // can later take it through its lifecycle.
        ActivityController<TxVideoPlayerActivity> player = started(TxVideoPlayerActivity.class);
        // The player view's first child is the VideoView whose URI is checked.
        VideoView video = (VideoView) ((ViewGroup) player.get().findViewById(R.id.superVodPlayerView)).getChildAt(0);
        String url = shadowOf(video).getVideoURIString();
        String base = TestApp.server().baseUrl();
        // The file URL is the server's base up to "/app/" followed by "/files/intro.mp4".
        assertEquals(base.substring(0, base.indexOf("/app/")) + "/files/intro.mp4", url);
        // Opens a real connection to the test server to show that the URL serves the file.
        assertEquals(200, ((HttpURLConnection) new URL(url).openConnection()).getResponseCode());
        // Leaving the screen releases the player.
        player.pause().stop().destroy();
        // After destroy, Robolectric's shadow reports the video stopped.
        assertEquals(ShadowVideoView.STOP, shadowOf(video).getCurrentVideoState());
    }

    @SuppressWarnings("unchecked")
    @Test
    public void aTeacherPageIgnoresFollowAndVideoUntilLoadedLetsGoWhenLeftAndHidesItsDialogWhenACancelIsRefused() throws Exception {
        MainActivity main = member("13900012006");
        // Teacher id 99 is absent from the seed, so loading fails.
        ActivityController<YuyueDetailActivity> unknown = Robolectric.buildActivity(YuyueDetailActivity.class,
                new Intent(main, YuyueDetailActivity.class).putExtra("id", "99")).setup();
        waitForToast("老师不存在");
        // Both clicks come before any teacher has loaded; the test only needs them to run without
        // opening anything.
        click(unknown.get().findViewById(R.id.iv_guanzhu));
        click(unknown.get().findViewById(R.id.tv_open_video));
        // Left, the page no longer reloads on the bookings below.
        unknown.pause().stop().destroy();
        // Once destroyed, the page must be off the default bus.
        assertFalse(EventBus.getDefault().isRegistered(unknown.get()));

        TestApp.buyHours(BaseApp.mUtil.getUserinfo().memberId, "1");
        YuyueDetailActivity page = teacherPage(main, "Emma");
        nextWeek(page);
        click(cell(page, 1, "09:00"));
        confirmBooking(latestDialog());
        waitUntil(() -> "预约成功".equals(text(cell(page, 1, "09:00"), R.id.tv_name)));
        // Cancelled elsewhere while the page still shows it.
        RecyclerView grid = page.findViewById(R.id.recycle_view_time);
        View booked = cell(page, 1, "09:00");
        // The booked cell's course_id is read through its adapter position, which the server call
        // below needs.
        String lesson = ((BaseQuickAdapter<KebiaoBean, ?>) grid.getAdapter()).getItem(grid.getChildAdapterPosition(booked)).course_id;
        // Changes the lesson on the server while the page still shows it as booked.
        TestApp.call("courseChange", "{\"type\":1,\"id\":\"" + lesson + "\"}");
        click(booked);
        click(latestDialog().findViewById(R.id.tv_confirm));
        // The server refuses the now-stale cancel, and the page shows the refusal as a toast.
        waitForToast("抱歉，开课前120分钟内无法取消课程");
        // The loading dialog must be closed after the refusal, not left showing.
        assertFalse(page.loadingDialog.isShowing());
    }
}
