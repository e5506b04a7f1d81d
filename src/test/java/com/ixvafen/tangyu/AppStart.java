package com.ixvafen.tangyu;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start command (README): starts the stand-in API server, boots the app from its launcher
 * under Robolectric pointed at that server, and prints each screen the start path reaches. On a
 * first run it agrees to the privacy popup, as the user does. Not part of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        System.out.println("API server: " + TestApp.server().baseUrl());
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Class<? extends Activity> screen = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        while (true) {
            System.out.println("screen: " + screen.getSimpleName());
            Robolectric.buildActivity(screen, launch).setup();
            Dialog popup = ShadowDialog.getLatestDialog();
            if (popup != null && popup.isShowing() && popup.findViewById(R.id.tv_login) != null) {
                System.out.println("popup: privacy consent, agreed");
                popup.findViewById(R.id.tv_login).performClick();
            }
            TestApp.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 5000);
            launch = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (launch == null) break;
            screen = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        }
        System.out.println("start path ends here, waiting for the user");
    }
}
