package com.ixvafen.tangyu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixvafen.tangyu.activity.MainActivity;
import com.ixvafen.tangyu.base.BaseApp;
import com.ixvafen.tangyu.bean.UserBean;
import com.ixvafen.tangyu.fragment.HomeFragment;
import com.ixvafen.tangyu.network.HttpUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import apiserver.ApiServer;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import rx.subscriptions.CompositeSubscription;

/** Starts the stand-in API server once per test JVM, points the app at it, and waits on the main looper. */
public final class TestApp {
    private static ApiServer server;

    public static synchronized ApiServer server() {
        if (server == null) {
            server = new ApiServer(0);
            server.start();
        }
        System.setProperty("api.base", server.baseUrl());
        return server;
    }

    /** Runs the main looper (and its clock) until done holds; answers arrive from the network thread. */
    public static void waitUntil(BooleanSupplier done) {
        if (!await(done, 15000)) throw new AssertionError("timed out");
    }

    /** HttpUtils' shared composite: the requests the app has sent and not yet seen end. */
    public static CompositeSubscription requests() throws ReflectiveOperationException {
        Field composite = HttpUtils.class.getDeclaredField("mCompositeSubscription");
        composite.setAccessible(true);
        return (CompositeSubscription) composite.get(null);
    }

    /** Runs the main looper until every request the app has sent has ended, so no answer lands later. */
    public static void settle() {
        waitUntil(() -> {
            try {
                return !requests().hasSubscriptions();
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        });
    }

    /** Runs the main looper (and its clock) until done holds or millis have passed; whether it holds. */
    public static boolean await(BooleanSupplier done, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) return false;
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        return true;
    }

    /** Waits for the app to start an activity, checks that it is c, and runs it. */
    public static <T extends Activity> T next(Class<T> c) {
        return started(c).get();
    }

    /** As next, but returns the running activity's controller. */
    public static <T extends Activity> ActivityController<T> started(Class<T> c) {
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(c.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(c, intent).setup();
    }

    /** Taps a view as a user does, with the main looper run around it (ButterKnife drops a second tap in one frame). */
    public static void click(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** When a tap that ClickUtil guards was last made. */
    private static long guarded;

    /**
     * Taps a control that ClickUtil guards (the booking popup's and the order form's confirm) a
     * second after the last such tap: the app ignores one closer than that, a user's next one
     * comes later.
     */
    public static void clickGuarded(View view) {
        await(() -> System.currentTimeMillis() - guarded > 1000, 2000);
        click(view);
        guarded = System.currentTimeMillis();
    }

    public static void waitForToast(String text) {
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * The row at position of a list, scrolled into view once the list holds it and laid out with no
     * change pending (the adapters drop a tap on a row whose position is not settled).
     */
    public static View row(RecyclerView list, int position) {
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        list.scrollToPosition(position);
        waitUntil(() -> !list.hasPendingAdapterUpdates() && list.findViewHolderForAdapterPosition(position) != null
                && list.findViewHolderForAdapterPosition(position).getAdapterPosition() == position);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The first row of a list whose text view id shows text (within its own), once the list shows it. */
    public static View row(RecyclerView list, int id, String text) {
        View[] found = new View[1];
        waitUntil(() -> {
            for (int i = list.getChildCount() - 1; i >= 0; i--) {
                TextView t = list.getChildAt(i).findViewById(id);
                if (t != null && t.getText().toString().contains(text)) found[0] = list.getChildAt(i);
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** The fragment of class c in the activity, searched through nested fragments; null when there is none. */
    public static <T extends Fragment> T fragment(FragmentActivity a, Class<T> c) {
        return fragment(a.getSupportFragmentManager(), c);
    }

    private static <T extends Fragment> T fragment(FragmentManager fm, Class<T> c) {
        for (Fragment f : fm.getFragments()) {
            if (c.isInstance(f)) return c.cast(f);
            T inner = fragment(f.getChildFragmentManager(), c);
            if (inner != null) return inner;
        }
        return null;
    }

    /** The list of the tab whose fragment was made for this status, after tapping that tab. */
    public static RecyclerView tab(FragmentActivity a, int index, String status) {
        click(((TabLayout) a.findViewById(R.id.tab_layout)).getTabAt(index).view);
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (status.equals(f.getArguments().getString("status"))) return f.getView().findViewById(R.id.recycle_view);
        }
        throw new AssertionError(status);
    }

    /** Opens MainActivity as the stored user, taps a 首页 section entry and returns that section once shown. */
    public static <T extends Fragment> T section(int entry, Class<T> c) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(fragment(main, HomeFragment.class).getView().findViewById(entry));
        waitUntil(() -> fragment(main, c) != null && fragment(main, c).getView() != null);
        settle();
        return fragment(main, c);
    }

    public static Dialog latestDialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull(d);
        return d;
    }

    /** Calls the server as the app does (form field jsons); returns the answer's data. */
    public static JsonObject call(String method, String jsons) throws Exception {
        Request req = new Request.Builder().url(server().baseUrl() + "Index/" + method)
                .post(new FormBody.Builder().add("jsons", jsons).build()).build();
        String body = new OkHttpClient().newCall(req).execute().body().string();
        JsonObject res = new JsonParser().parse(body).getAsJsonObject();
        assertEquals(body, 200, res.get("code").getAsInt());
        return res.get("data").isJsonObject() ? res.getAsJsonObject("data") : null;
    }

    /** Logs a member in as the app does: passLogin's answer becomes the stored user. */
    public static UserBean logIn(String tel, String password) throws Exception {
        UserBean user = new Gson().fromJson(call("passLogin", "{\"tel\":\"" + tel + "\",\"password\":\"" + password + "\"}"), UserBean.class);
        BaseApp.mUtil.setUserInfo(user);
        return user;
    }

    /** Buys a class-hour option with a proof, as the order screen sends it, and approves the order as the platform does. */
    public static void buyHours(String memberId, String optionId) throws Exception {
        call("indexChange", "{\"type\":2,\"memberId\":\"" + memberId + "\",\"id\":\"" + optionId + "\",\"image_path\":\"/files/proof.png\",\"pay_method\":1}");
        JsonObject orders = call("orderList", "{\"status\":\"2\",\"page\":1,\"memberId\":\"" + memberId + "\"}");
        server().approve(orders.getAsJsonArray("list").get(0).getAsJsonObject().get("id").getAsString());
    }

    /** Answers the picker that activity (or one of its fragments) started last with a small PNG, as the system picker does. */
    public static void pickImage(Activity activity) throws Exception {
        waitUntil(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, picker.intent.getAction());
        File png = new File(activity.getCacheDir(), "gallery.png");
        Files.copy(Paths.get("stubs/apiserver/files/proof.png"), png.toPath(), StandardCopyOption.REPLACE_EXISTING);
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
    }

    /** Taps opener, then 相册 in the app's picture popup, and answers the picker with a small PNG. */
    public static void pickFromGallery(Activity activity, View opener) throws Exception {
        click(opener);
        click(latestDialog().findViewById(R.id.tv_xiangce));
        pickImage(activity);
    }

    /** Registers a new member with the SMS code the server sent and returns its stored login answer. */
    public static JsonObject register(String tel, String password) throws Exception {
        call("sendSms", "{\"tel\":\"" + tel + "\"}");
        call("regist", "{\"tel\":\"" + tel + "\",\"code\":\"" + server().smsCode(tel) + "\",\"password\":\"" + password + "\"}");
        return call("passLogin", "{\"tel\":\"" + tel + "\",\"password\":\"" + password + "\"}");
    }
}
