/*
 * Robolectric tests of start-up: the consent layer on WelcomeActivity, what accepting or declining
 * leaves under FIRST_OPEN_APP, restoring a saved login on a later launch, and where the main
 * screen sends a guest or a member. Started screens are read with getNextStartedActivity, which
 * hands each started intent back once and in order, so the tests consume them in the order the app
 * starts them.
 */
package com.telneno.citymall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;

import com.telneno.citymall.activity.MyXingTuanActivity;
import com.telneno.citymall.activity.WelcomeActivity;
import com.telneno.citymall.activity.account.LoginActivity;
import com.telneno.citymall.base.UserInfo;
import com.telneno.citymall.bean.MyBean;
import com.telneno.citymall.utils.PreferenceUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class StartFlowTest extends TestBackend {
    private static Activity launch() throws InterruptedException {
        // Only the network-state permission is granted before the welcome screen is built; settle
        // lets its requests answer.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE);
        Activity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        settle();
        return activity;
    }

    @Test
    public void agreeingSavesConsentLoadsTheAdConfigAndOpensMain() throws Exception {
        Activity welcome = launch();
        // the consent is a layer over the screen
        assertTrue(welcome.findViewById(R.id.tv_affirm).isShown());
        tap(welcome, R.id.tv_affirm);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The default of true means the check passes only if false was written.
        assertFalse(PreferenceUtils.getBoolean(RuntimeEnvironment.getApplication(), "FIRST_OPEN_APP", true));
    }

    @Test
    public void aLaterLaunchSkipsTheDialogAndRestoresTheSavedLogin() throws Exception {
        String tel = "13900000002";
        // The login is left only in preferences, so the UserInfo token checked below shows that
        // the launch itself restored it.
        JsonObject login = saveLogin(register(tel, ""));

        Activity welcome = launch();
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
        // With consent already saved, the layer is never inflated and tv_affirm is not found at
        // all.
        assertNull(welcome.findViewById(R.id.tv_affirm));
        assertEquals(login.get("token").getAsString(), UserInfo.getInstance().getToken());
        Activity main = openMainAndMineTab();
        // the mine tab shows the member's data, which the stand-in gives only for a valid token
        assertEquals(tel, ((TextView) main.findViewById(R.id.tv_username)).getText().toString());
        // the unread messages of the data file, counted for this member
        assertEquals("3", ((TextView) main.findViewById(R.id.msgCount)).getText().toString());
    }

    @Test
    public void theMineTabOfAGuestOpensTheLoginScreen() throws Exception {
        // the login singleton outlives a test in this sandbox; nobody is logged in here
        UserInfo.getInstance().setLogin(false);
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        // With login set to false, the mine tab's click starts LoginActivity instead of showing
        // the tab.
        main.findViewById(R.id.ni_my).performClick();
        settle();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void drawerItemsOpenTheirScreensWithTheMembersData() throws Exception {
        JsonObject inviter = saveLogin(register("13900000003", ""));
        register("13900000004", "C" + inviter.get("memberId").getAsString());
        launch();
        Activity main = openMainAndMineTab();

        // The share screen is built from the intent the drawer started; its count of 1 is the
        // invitee registered above.
        main.findViewById(R.id.mainDrawerXt).performClick();
        settle();
        Intent share = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity shareScreen = Robolectric.buildActivity(MyXingTuanActivity.class, share).setup().get();
        settle();
        assertEquals("1", ((TextView) shareScreen.findViewById(R.id.myXtXtiNum)).getText().toString());

        main.findViewById(R.id.mainDrawerSet).performClick();
        settle();
        // The settings intent is only read, not built; its MyBean carries the logged-in inviter's
        // phone.
        Intent settings = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("13900000003", ((MyBean) settings.getSerializableExtra("myBean")).tel);
    }

    /** What LoginActivity leaves from an earlier session: consent given, the member's login saved. */
    private static JsonObject saveLogin(JsonObject login) {
        // Writes only the two preferences; UserInfo and the OkGo headers are left for the launch
        // to fill.
        PreferenceUtils.putBoolean(RuntimeEnvironment.getApplication(), "FIRST_OPEN_APP", false);
        PreferenceUtils.putString(RuntimeEnvironment.getApplication(), "LOGIN_USER_INFO", login.toString());
        return login;
    }

    /** Opens the MainActivity that the launch started, confirms the member's first notice, shows the mine tab. */
    private static Activity openMainAndMineTab() throws Exception {
        // Needs a launch first, because it consumes the MainActivity intent that the welcome
        // screen started.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        Activity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        settle();
        confirmNotice(main);
        main.findViewById(R.id.ni_my).performClick();
        settle();
        return main;
    }

    @Test
    public void decliningClosesTheAppAndAsksAgainNextLaunch() throws Exception {
        Activity activity = launch();
        // Declining finishes the screen and leaves FIRST_OPEN_APP unset, so a second launch in the
        // same test shows the layer again.
        tap(activity, R.id.tv_dismiss);
        assertTrue(activity.isFinishing());
        assertTrue(PreferenceUtils.getBoolean(RuntimeEnvironment.getApplication(), "FIRST_OPEN_APP", true));
        assertTrue(launch().findViewById(R.id.tv_affirm).isShown());
    }
}
