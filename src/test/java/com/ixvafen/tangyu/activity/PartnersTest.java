/*
 * Robolectric tests of partner invitations, removal, acceptance and partner lessons, and of the
 * discovery section's style tabs and videos. Helpers set up server state through API calls: they
 * register members with password pw, send invitations (doChange type 1), book teacher 3 (addapply)
 * and read a member's partners back from memberList's list2. The invitee accepts through
 * YaoqingNoticeActivity, so each test can check the screen under test against the server. Every
 * test uses its own phone numbers, so one test's members never show up in another's lists.
 * discovery() stores a user with memberId 1 instead of logging in.
 */
package com.ixvafen.tangyu.activity;

import static com.ixvafen.tangyu.TestApp.click;
import static com.ixvafen.tangyu.TestApp.latestDialog;
import static com.ixvafen.tangyu.TestApp.next;
import static com.ixvafen.tangyu.TestApp.section;
import static com.ixvafen.tangyu.TestApp.text;
import static com.ixvafen.tangyu.TestApp.waitForToast;
import static com.ixvafen.tangyu.TestApp.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.eduhdsdk.room.PlaybackActivity;
import com.eduhdsdk.room.RoomClient;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixvafen.tangyu.R;
import com.ixvafen.tangyu.TestApp;
import com.ixvafen.tangyu.adapter.MyViewPagerAdapter;
import com.ixvafen.tangyu.base.BaseApp;
import com.ixvafen.tangyu.bean.UserBean;
import com.ixvafen.tangyu.fragment.Home_FaxianParentFragment;
import com.ixvafen.tangyu.fragment.Home_HuobankeFragment;
import com.ixvafen.tangyu.fragment.Home_YaoqinghuobanFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowVideoView;

import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Partners (invite, remove, accept, their lessons) and the discovery videos. */
@RunWith(RobolectricTestRunner.class)
public class PartnersTest {

    @After
    public void settle() {
        TestApp.settle();
    }

    /** Registers a member with a phone of this class's range (password pw) and returns its memberId. */
    private static String member(String tel) throws Exception {
        // register returns the server's JSON reply, from which memberId is read as a string.
        return TestApp.register(tel, "pw").get("memberId").getAsString();
    }

    /** The inviter's invitation as the app sends it, accepted by the invitee on its 消息 screen. */
    private static void partners(String inviterId, String inviteeTel) throws Exception {
        // Logs in as the invitee, so afterwards the invitee is the current member; callers log in
        // again as the member they need.
        invite(inviterId, TestApp.logIn(inviteeTel, "pw").memberId);
        YaoqingNoticeActivity notices = Robolectric.buildActivity(YaoqingNoticeActivity.class).setup().get();
        RecyclerView list = notices.findViewById(R.id.recycle_view);
        // Waits for exactly one invitation row, so the invitee must have no other pending
        // invitations.
        waitUntil(() -> list.getChildCount() == 1);
        click(list.getChildAt(0).findViewById(R.id.tv_confirm));
        waitForToast("已同意");
    }

    private static void invite(String from, String to) throws Exception {
        // Sends the invitation straight to the server with no screen: memberId is the inviter and
        // memberIds the invitee.
        TestApp.call("doChange", "{\"type\":1,\"memberId\":\"" + from + "\",\"memberIds\":\"" + to + "\"}");
    }

    /** One field of each of a member's partners (memberList list2), space-separated. */
    private static String partnerList(String memberId, String field) throws Exception {
        StringBuilder s = new StringBuilder();
        for (JsonElement p : TestApp.call("memberList", "{\"memberId\":\"" + memberId + "\"}").getAsJsonArray("list2")) {
            s.append(p.getAsJsonObject().get(field).getAsString()).append(' ');
        }
        // Entries are joined with single spaces and the trailing space is trimmed. No partners
        // gives the empty string, and one partner gives that field alone.
        return s.toString().trim();
    }

    /** Books teacher 3 (Lily) for a member who has 1v1 hours, that many days ahead at that time; returns the day. */
    private static String book(String memberId, int days, String time) throws Exception {
        // The long literal keeps the product in long. For example, 26 days is 2,246,400,000 ms,
        // which is more than the int maximum of 2,147,483,647.
        String day = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + days * 86400000L));
        TestApp.call("addapply", "{\"id\":\"3\",\"memberId\":\"" + memberId + "\",\"apply_type\":1,\"date\":\"" + day
                + "\",\"week\":1,\"time\":\"" + time + "\",\"type\":3}");
        return day;
    }

    /** Types a phone into the invite screen and searches; the confirm popup naming it must open, and is confirmed. */
    private static void search(Home_YaoqinghuobanFragment screen, String tel, boolean popup) {
        ((TextView) screen.getView().findViewById(R.id.et_teacher_name)).setText(tel);
        click(screen.getView().findViewById(R.id.tv_sousou));
        // With popup false the caller expects a toast straight after the search, not the confirm
        // popup.
        if (!popup) return;
        waitUntil(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            // Requiring tv_tel keeps an earlier, different dialog from ending the wait.
            return d != null && d.isShowing() && d.findViewById(R.id.tv_tel) != null;
        });
        assertEquals("邀请手机号“" + tel + "”", ((TextView) latestDialog().findViewById(R.id.tv_tel)).getText().toString());
        click(latestDialog().findViewById(R.id.tv_confirm));
    }

    @Test
    public void invitingAPartnerByPhoneSendsAnInvitation() throws Exception {
        member("13900014000");
        member("13900014001");
        TestApp.logIn("13900014000", "pw");
        search(section(R.id.ll_yaoqinghuoban, Home_YaoqinghuobanFragment.class), "13900014001", true);
        waitForToast("已发送邀请");

        TestApp.logIn("13900014001", "pw");
        YaoqingNoticeActivity notices = Robolectric.buildActivity(YaoqingNoticeActivity.class).setup().get();
        RecyclerView list = notices.findViewById(R.id.recycle_view);
        waitUntil(() -> list.getChildCount() == 1);
        assertEquals("“13900014000”用户邀请你加入Ta的伙伴课", text(list.getChildAt(0), R.id.tv_content));
    }

    @Test
    public void removingAPartnerTakesThemOffBothLists() throws Exception {
        String a = member("13900014010");
        String b = member("13900014011");
        partners(a, "13900014011");
        TestApp.logIn("13900014010", "pw");
        RecyclerView list = section(R.id.ll_yaoqinghuoban, Home_YaoqinghuobanFragment.class).getView().findViewById(R.id.recycle_view);
        // Child 0 is the list's header.
        waitUntil(() -> list.getChildCount() == 2);
        assertEquals("13900014011", text(list.getChildAt(1), R.id.tv_tel));
        click(list.getChildAt(1).findViewById(R.id.tv_tichu));
        waitForToast("已剔出");
        // Only the header remains once the partner is removed.
        waitUntil(() -> list.getChildCount() == 1);
        // Removal must clear the partnership on both members' sides.
        assertEquals("", partnerList(a, "tel"));
        assertEquals("", partnerList(b, "tel"));
    }

    @Test
    public void acceptingAnInvitationFromMessagesMakesBothPartners() throws Exception {
        String a = member("13900014020");
        String b = member("13900014021");
        invite(a, b);
        TestApp.logIn("13900014021", "pw");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.ll_tab3));
        click(main.findViewById(R.id.ll_xiaoxi));
        RecyclerView list = next(YaoqingNoticeActivity.class).findViewById(R.id.recycle_view);
        waitUntil(() -> list.getChildCount() == 1);
        assertEquals("“13900014020”用户邀请你加入Ta的伙伴课", text(list.getChildAt(0), R.id.tv_content));
        click(list.getChildAt(0).findViewById(R.id.tv_confirm));
        waitForToast("已同意");
        waitUntil(() -> list.getChildCount() == 0);
        assertEquals("13900014021", partnerList(a, "tel"));
        assertEquals("13900014020", partnerList(b, "tel"));
    }

    @Test
    public void partnerLessonsShowThePartnersBookingWithEnterAndPreview() throws Exception {
        String a = member("13900014030");
        String b = member("13900014031");
        // b accepts a's invitation, then buys hours and books a lesson 26 days ahead that a must
        // see.
        partners(a, "13900014031");
        TestApp.buyHours(b, "1");
        String day = book(b, 26, "20:00");

        TestApp.logIn("13900014030", "pw");
        RecyclerView list = section(R.id.ll_huobanke, Home_HuobankeFragment.class).getView().findViewById(R.id.recycle_view_right);
        waitUntil(() -> list.getChildCount() == 1);
        View row = list.getChildAt(0);
        assertEquals("少儿英语启蒙", text(row, R.id.tv_checheng_name));
        assertEquals("Lily|加拿大", text(row, R.id.tv_teacher_name));
        // The lesson is shown with slashes in the date and a 25-minute span, so 20:00 becomes
        // 20:00-20:25.
        assertEquals(day.replace('-', '/') + " 20:00-20:25", text(row, R.id.tv_time));
        assertEquals("未开始", text(row, R.id.iv_yikaishi));

        // The preview pack lists the lesson's courseware.
        click(row.findViewById(R.id.tv_yuxi_enter));
        waitUntil(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.findViewById(R.id.recycle_view) != null && ((RecyclerView) d.findViewById(R.id.recycle_view)).getChildCount() == 3;
        });
        latestDialog().dismiss();

        // Entering joins the lesson's room: the partner list names the partner's next lesson.
        JsonObject room = TestApp.call("courseInfo", "{\"id\":\"" + partnerList(a, "course_id") + "\"}");
        // Cleared so the wait below needs a join made by this tap.
        RoomClient.getInstance().lastJoin = null;
        click(row.findViewById(R.id.tv_enter));
        waitUntil(() -> RoomClient.getInstance().lastJoin != null);
        assertEquals(room.get("serial").getAsString(), RoomClient.getInstance().lastJoin.get("serial"));
        assertEquals(room.get("pass4").getAsString(), RoomClient.getInstance().lastJoin.get("password"));
    }

    /** Opens 发现 as seed member 1 (reads only). */
    private static Home_FaxianParentFragment discovery() {
        TestApp.server();
        UserBean stored = new UserBean();
        stored.memberId = "1";
        BaseApp.mUtil.setUserInfo(stored);
        return section(R.id.ll_faxian, Home_FaxianParentFragment.class);
    }

    /** The grid of the discovery page at this position, once it shows rows. */
    private static RecyclerView grid(Home_FaxianParentFragment discovery, int position) {
        ViewPager pager = discovery.getView().findViewById(R.id.viewPager);
        RecyclerView[] grid = new RecyclerView[1];
        waitUntil(() -> {
            // The pager may not yet have an adapter or enough pages, and a page's view is null
            // until its fragment is created, so each check starts over.
            if (pager.getAdapter() == null || pager.getAdapter().getCount() <= position) return false;
            View page = ((MyViewPagerAdapter) pager.getAdapter()).getItem(position).getView();
            grid[0] = page == null ? null : page.findViewById(R.id.recycle_view);
            return grid[0] != null && grid[0].getChildCount() > 0;
        });
        return grid[0];
    }

    private static String titles(RecyclerView grid) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < grid.getChildCount(); i++) s.append(text(grid.getChildAt(i), R.id.tv_title)).append(' ');
        return s.toString().trim();
    }

    @Test
    public void discoveryHasATabPerStyleWithThatStylesVideos() {
        Home_FaxianParentFragment discovery = discovery();
        TabLayout tabs = discovery.getView().findViewById(R.id.tab_layout);
        waitUntil(() -> tabs.getTabCount() == 2);
        assertEquals("口语", tabs.getTabAt(0).getText().toString());
        assertEquals("听力", tabs.getTabAt(1).getText().toString());
        assertEquals("日常问候 餐厅点餐", titles(grid(discovery, 0)));
        assertEquals("口语", text(grid(discovery, 0).getChildAt(0), R.id.tv_teacher_name));
        click(tabs.getTabAt(1).view);
        assertEquals("听力入门", titles(grid(discovery, 1)));
    }

    private static VideoView videoIn(View v) {
        // Searches the view tree depth first and returns the first VideoView found, or null.
        if (v instanceof VideoView) return (VideoView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            VideoView found = videoIn(((ViewGroup) v).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void tappingAVideoPlaysTheServedFile() throws Exception {
        click(grid(discovery(), 0).getChildAt(0));
        PlaybackActivity player = next(PlaybackActivity.class);
        String base = TestApp.server().baseUrl();
        ShadowVideoView video = shadowOf(videoIn(player.getWindow().getDecorView()));
        // The file is served from the part of the base URL before /app/, followed by
        // /files/intro.mp4.
        assertEquals(base.substring(0, base.indexOf("/app/")) + "/files/intro.mp4", video.getVideoURIString());
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        // try-with-resources closes the response once its code is read.
        try (Response served = new OkHttpClient().newCall(new Request.Builder().url(video.getVideoURIString()).build()).execute()) {
            assertEquals(200, served.code());
        }
    }

    @Test
    public void invitationsAreRefusedWithoutAPhoneOrForAMemberAlreadyInvitedOrPartnered() throws Exception {
        String a = member("13900014040");
        String b = member("13900014041");
        member("13900014042");
        member("13900014043");
        // a and 13900014042 become partners, and b invites a, so searching for b or for
        // 13900014042 must each be refused.
        partners(a, "13900014042");
        invite(b, a);
        TestApp.logIn("13900014040", "pw");
        Home_YaoqinghuobanFragment screen = section(R.id.ll_yaoqinghuoban, Home_YaoqinghuobanFragment.class);
        search(screen, "", false);
        waitForToast("请输入伙伴手机号");
        search(screen, "13900014099", false);
        waitForToast("用户不存在");
        search(screen, "13900014041", true);
        // b already invited a, so a is sent to the messages screen instead of inviting back.
        waitForToast("对方已邀请你，请在消息中同意");
        // The member itself is never found.
        search(screen, "13900014040", false);
        waitForToast("用户不存在");
        search(screen, "13900014042", true);
        waitForToast("对方已是你的伙伴");
        search(screen, "13900014043", true);
        waitForToast("已发送邀请");
        // A second invitation to a member still pending is refused.
        search(screen, "13900014043", true);
        waitForToast("已发送过邀请，请等待对方同意");
    }

    @Test
    public void partnerLessonsAreOnlyTheUpcomingOnesOfAcceptedPartnersEitherWay() throws Exception {
        String a = member("13900014050");
        String inviter = member("13900014051");
        String pending = member("13900014052");
        String removed = member("13900014053");
        // The inviter invites a, and a invites the member later removed, so both directions of a
        // partnership are covered.
        partners(inviter, "13900014050");
        partners(a, "13900014053");
        invite(pending, a);
        for (String m : new String[]{inviter, pending, removed}) TestApp.buyHours(m, "1");
        book(inviter, 27, "19:00");
        String day = book(inviter, 28, "19:00");
        book(pending, 29, "19:00");
        book(removed, 30, "19:00");
        // Removes the removed member's only partnership, which is the one with a.
        TestApp.call("doChange", "{\"type\":3,\"id\":\"" + partnerList(removed, "id") + "\"}");
        // The partner cancels its next lesson.
        TestApp.call("courseChange", "{\"type\":1,\"id\":\"" + partnerList(a, "course_id") + "\"}");
        TestApp.logIn("13900014050", "pw");
        RecyclerView list = section(R.id.ll_huobanke, Home_HuobankeFragment.class).getView().findViewById(R.id.recycle_view_right);
        waitUntil(() -> list.getChildCount() > 0);
        // Only the inviter's lesson 28 days ahead is left. The pending member's day 29 is excluded
        // because the invitation was never accepted, and the removed member's day 30 because the
        // partnership ended.
        assertEquals(1, list.getChildCount());
        assertEquals(day.replace('-', '/') + " 19:00-19:25", text(list.getChildAt(0), R.id.tv_time));
    }
}
