package com.ixvafen.tangyu.activity;

import static com.ixvafen.tangyu.TestApp.click;
import static com.ixvafen.tangyu.TestApp.latestDialog;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.ixvafen.tangyu.R;
import com.ixvafen.tangyu.TestApp;
import com.ixvafen.tangyu.base.BaseApp;
import com.ixvafen.tangyu.bean.Pic2Bean;
import com.ixvafen.tangyu.fragment.WodeFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** MainActivity after the app was left with back and opened again, or recreated. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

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
        Robolectric.buildActivity(MainActivity.class).setup().pause().stop().destroy();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.ll_tab3));
        click(TestApp.fragment(main, WodeFragment.class).getView().findViewById(R.id.iv_head));
        Dialog profile = latestDialog();
        Picked picked = new Picked();
        EventBus.getDefault().register(picked);
        TestApp.pickFromGallery(main, profile.findViewById(R.id.iv_head));
        assertNull(shadowOf(main).peekNextStartedActivityForResult());

        // The compressed copy reaches the popup as a Pic2Bean, as it reaches this listener.
        TestApp.waitUntil(() -> picked.path != null);
        EventBus.getDefault().unregister(picked);
        click(profile.findViewById(R.id.tv_confirm));
        TestApp.waitForToast("保存成功");
        // The popup then stores the member as the server now has it.
        TestApp.waitUntil(() -> BaseApp.mUtil.getUserinfo().image_head.startsWith("/uploads/"));
    }

    @Test
    public void afterRecreationTheHomeAndHoursTabsHoldEachSectionOnce() throws Exception {
        TestApp.logIn("13800000000", "123456");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        click(controller.get().findViewById(R.id.ll_tab2));
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment tab : controller.get().getSupportFragmentManager().getFragments()) {
            Set<Class<?>> sections = new HashSet<>();
            for (Fragment f : tab.getChildFragmentManager().getFragments()) assertTrue(f.toString(), sections.add(f.getClass()));
        }
    }

    @Test
    public void leavingTheMainScreenTakesItsTabsOffTheEventBus() throws Exception {
        TestApp.logIn("13800000000", "123456");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        click(controller.get().findViewById(R.id.ll_tab2));
        click(controller.get().findViewById(R.id.ll_tab3));
        List<Fragment> tabs = controller.get().getSupportFragmentManager().getFragments();
        controller.pause().stop().destroy();
        for (Fragment tab : tabs) assertFalse(tab.toString(), EventBus.getDefault().isRegistered(tab));
    }
}
