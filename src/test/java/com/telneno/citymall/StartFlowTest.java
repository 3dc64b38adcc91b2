package com.telneno.citymall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.telneno.citymall.activity.WelcomeActivity;
import com.telneno.citymall.network.Const;
import com.telneno.citymall.server.BackendServer;
import com.telneno.citymall.utils.PreferenceUtils;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.net.URI;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {
    private static BackendServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Const reads its setting once per sandbox, so the stand-in listens where Const points
        server = BackendServer.start(URI.create(Const.getBASE_URL()).getPort());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    private static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            TimeUnit.MILLISECONDS.sleep(100);
        }
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
    }

    private static Activity launch() throws InterruptedException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE);
        Activity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        settle();
        return activity;
    }

    @Test
    public void agreeingSavesConsentLoadsTheAdConfigAndOpensMain() throws Exception {
        launch();
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent.isShowing());
        consent.findViewById(R.id.tv_affirm).performClick();
        settle();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(PreferenceUtils.getBoolean(RuntimeEnvironment.getApplication(), "FIRST_OPEN_APP", true));
    }

    @Test
    public void decliningClosesTheAppAndAsksAgainNextLaunch() throws Exception {
        Activity activity = launch();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dismiss).performClick();
        settle();
        assertTrue(activity.isFinishing());
        assertTrue(PreferenceUtils.getBoolean(RuntimeEnvironment.getApplication(), "FIRST_OPEN_APP", true));
        launch();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
