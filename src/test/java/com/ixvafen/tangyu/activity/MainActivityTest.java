/*
 * Robolectric tests of MainActivity when it is built again: after a full pause, stop and destroy
 * cycle, after recreate(), and when its tabs and update prompt must leave the default greenrobot
 * EventBus. Each test logs a member in through TestApp and drives the activity through
 * ActivityController. It then checks started activities, the fragment managers and
 * EventBus.isRegistered. Tests that register a member use their own phone number, and the test
 * that swaps the checkNew handler restores it in finally.
 */
package com.ixvafen.tangyu.activity;

import static com.ixvafen.tangyu.TestApp.click;
import static com.ixvafen.tangyu.TestApp.latestDialog;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixvafen.tangyu.R;
import com.ixvafen.tangyu.TestApp;
import com.ixvafen.tangyu.base.BaseApp;
import com.ixvafen.tangyu.bean.Pic2Bean;
import com.ixvafen.tangyu.fragment.HomeFragment;
import com.ixvafen.tangyu.fragment.WodeFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import apiserver.ApiServer;

/** MainActivity after the app was left with back and opened again, or recreated. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @After
    public void settle() {
        TestApp.settle();
    }

    /**
     * Subscriber registered on the default EventBus only during the gallery pick. ThreadMode.MAIN
     * delivers on the main thread, and the field is volatile so the test's wait sees the write.
     */
    public static class Picked {
        volatile String path;

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void on(Pic2Bean bean) {
            path = bean.imgPath;
        }
    }

    @Test
    public void afterBackAndRelaunchTheAvatarFromTheGalleryOpensOnePickerAndIsSaved() throws Exception {
        TestApp.register("13900000015", "pw");
        TestApp.logIn("13900000015", "pw");
        // The first activity goes through its whole lifecycle and is dropped, as when the app is
        // left with back. The next one is the screen under test.
        Robolectric.buildActivity(MainActivity.class).setup().pause().stop().destroy();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.ll_tab3));
        click(TestApp.fragment(main, WodeFragment.class).getView().findViewById(R.id.iv_head));
        Dialog profile = latestDialog();
        Picked picked = new Picked();
        EventBus.getDefault().register(picked);
        TestApp.pickFromGallery(main, profile.findViewById(R.id.iv_head));
        // No activity-for-result is still queued after the pick, which is how the test checks that
        // a second picker was not opened.
        assertNull(shadowOf(main).peekNextStartedActivityForResult());

        // The compressed copy reaches the popup as a Pic2Bean, as it reaches this listener.
        TestApp.waitUntil(() -> picked.path != null);
        // Unregistered before confirming, so this listener does not stay on the shared bus for
        // later tests.
        EventBus.getDefault().unregister(picked);
        click(profile.findViewById(R.id.tv_confirm));
        TestApp.waitForToast("保存成功");
        // The popup then stores the member as the server now has it.
        TestApp.waitUntil(() -> BaseApp.mUtil.getUserinfo().image_head.startsWith("/uploads/"));
    }

    @Test
    public void recreatedAfterRotationEachTabAndSectionIsRestoredOnceAndTheFirstTabShows() throws Exception {
        TestApp.logIn("13800000000", "123456");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        click(controller.get().findViewById(R.id.ll_tab2));
        click(controller.get().findViewById(R.id.ll_tab3));
        // Tabs 2 and 3 are opened before recreating, so all three tab fragments exist when state
        // is saved.
        controller.recreate();
        // Runs pending main-looper work so the restored fragments are attached before they are
        // counted.
        shadowOf(Looper.getMainLooper()).idle();
        Set<Class<?>> tabs = new HashSet<>();
        for (Fragment tab : controller.get().getSupportFragmentManager().getFragments()) {
            // Set.add returns false for a class already seen, so a tab or section restored twice
            // fails the test and names the fragment.
            assertTrue(tab.toString(), tabs.add(tab.getClass()));
            Set<Class<?>> sections = new HashSet<>();
            for (Fragment f : tab.getChildFragmentManager().getFragments()) assertTrue(f.toString(), sections.add(f.getClass()));
        }
        // The first tab shows after recreation even though tab 3 was selected before it.
        assertTrue(TestApp.fragment(controller.get(), HomeFragment.class).isVisible());
        assertFalse(TestApp.fragment(controller.get(), WodeFragment.class).isVisible());
    }

    @Test
    public void leavingTheMainScreenTakesItsTabsOffTheEventBus() throws Exception {
        TestApp.logIn("13800000000", "123456");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        click(controller.get().findViewById(R.id.ll_tab2));
        click(controller.get().findViewById(R.id.ll_tab3));
        // The list is taken before destroy, while the manager still holds the tab fragments.
        List<Fragment> tabs = controller.get().getSupportFragmentManager().getFragments();
        controller.pause().stop().destroy();
        for (Fragment tab : tabs) assertFalse(tab.toString(), EventBus.getDefault().isRegistered(tab));
    }

    @Test
    public void theUpdatePromptOfAScreenLeftWithBackIsNotKeptOnTheBus() throws Exception {
        TestApp.register("13900000016", "pw");
        TestApp.logIn("13900000016", "pw");
        // The platform publishes version 4.1 of the app (this one is 4.0).
        ApiServer.Handler checkNew = TestApp.server().handlers.get("checkNew");
        TestApp.server().handlers.put("checkNew", r -> {
            // The stock response is deep-copied so the version is raised only in the copy and not
            // in the handler's own object.
            JsonObject version = ((JsonElement) checkNew.handle(r)).getAsJsonObject().deepCopy();
            version.addProperty("banben_android", "4.1");
            return version;
        });
        try {
            ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
            // Waits for a dialog that has btn_update, so an unrelated dialog cannot end the wait.
            TestApp.waitUntil(() -> ShadowDialog.getLatestDialog() != null && latestDialog().findViewById(R.id.btn_update) != null);
            // The prompt is the first child of the dialog's content view, and it is the object
            // checked against the bus.
            View prompt = ((ViewGroup) latestDialog().findViewById(android.R.id.content)).getChildAt(0);
            main.pause().stop().destroy();
            // The system then closes the screen's windows (Robolectric leaves them open).
            latestDialog().dismiss();
            assertFalse(EventBus.getDefault().isRegistered(prompt));
        } finally {
            TestApp.server().handlers.put("checkNew", checkNew);
        }
    }
}
