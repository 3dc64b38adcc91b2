/*
 * Drives the app under Robolectric against a local BackendServer, which the @BeforeClass hook
 * starts once for the whole class; the app gets the server's address through the citymall.server
 * system property. The test moves through screens with tap and type. After each action, settle
 * runs the main looper while real time passes, so server replies can land. Then follow builds each
 * activity the app asked to start, and print writes every visible text view, with its id, to
 * standard output.
 */
package com.telneno.citymall.start;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import com.telneno.citymall.R;
import com.telneno.citymall.activity.WelcomeActivity;
import com.telneno.citymall.activity.account.LoginActivity;
import com.telneno.citymall.activity.account.RegSecondActivity;
import com.telneno.citymall.server.BackendServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (see README): starts the backend stand-in, launches the app from its launcher
 * under Robolectric, answers the consent dialog with "agree", registers and logs in a member the
 * way a person would, launches the app again with that saved login and prints each screen it
 * reaches: every visible view that shows text, with its view id.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    /**
     * Shared by the whole class: started before the test and stopped after it; the test also reads
     * SMS codes from it.
     */
    private static BackendServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // The citymall.port system property picks the port, and 0 is passed when it is unset; the
        // port in use is read back through port() on the next line.
        server = BackendServer.start(Integer.getInteger("citymall.port", 0));
        System.setProperty("citymall.server", "http://127.0.0.1:" + server.port() + "/");
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void start() throws Exception {
        // the person running the app allows what it asks for
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA);
        // setup() takes the activity through create, start and resume, so the launch screen is
        // live before settle lets its queued work run.
        Activity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        settle();
        print(activity);
        // the consent layer stands over the screen's content
        if (activity.findViewById(R.id.tv_affirm) != null) {
            tap(activity.findViewById(R.id.tv_affirm));
        }
        // follow returns the last activity started, so if the welcome screen starts more than one,
        // main is the last of them.
        Activity main = follow();

        System.out.println("== nobody is logged in: 我的 opens the login screen; register, then log in with an SMS code");
        tap(main.findViewById(R.id.ni_my));
        Activity login = follow();
        tap(login.findViewById(R.id.tv_register));
        Activity register = follow();
        // The same number is used to register, to log in and to look up the code the server last
        // sent to it.
        String tel = "13800000001";
        type(register, R.id.et_phone, tel);
        tap(register.findViewById(R.id.registerGetCode));
        // what the slider page reports through its JavaScript bridge when it is slid to the end
        ((RegSecondActivity) register).sendsms("{\"scene\":\"regist\"}");
        // Lets the code request reach the server and its answer come back before the code is read
        // on the next line.
        settle();
        // The code comes straight from the server, in place of the person reading the SMS.
        type(register, R.id.et_code, server.lastSmsCode(tel));
        ((CheckBox) register.findViewById(R.id.cb)).setChecked(true);
        tap(register.findViewById(R.id.tv_register));
        // Printed after the tap, so the output shows what the register screen shows then, marked
        // "(finishing)" if it closed itself.
        print(register);
        // login is still the instance built before registering, so the login steps go on with that
        // same object.
        tap(login.findViewById(R.id.tv_yanzhengma));
        type(login, R.id.et_pass_phone, tel);
        tap(login.findViewById(R.id.registerGetCode));
        ((LoginActivity) login).sendsms("{\"scene\":\"login\"}");
        settle();
        type(login, R.id.et_code, server.lastSmsCode(tel));
        ((CheckBox) login.findViewById(R.id.cb)).setChecked(true);
        tap(login.findViewById(R.id.tv_login));
        // The result is not kept; follow still builds and prints whatever the login opened.
        follow();

        System.out.println("== a later launch: the saved login is restored");
        // Built in the same application as the first launch, so any state the app stored there is
        // still present.
        activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        settle();
        print(activity);
        main = follow();
        tap(main.findViewById(R.id.ni_my));
        print(main);

        System.out.println("== the side drawer's items");
        // Each item is tapped on main. If the tap opens an activity, that activity is finished so
        // main is in front for the next item; if it opens none, main is printed again to show what
        // changed.
        for (int id : new int[]{R.id.mainDraweshiminglayout, R.id.mainDrawerCf, R.id.mainDrawerOrder, R.id.mainDrawer2Psd,
                R.id.mainDrawerXt, R.id.mainDrawerBb, R.id.mainDrawerYoungLayout, R.id.mainDrawerSet, R.id.mainDrawerShop, R.id.mainDrawerRealLayout,
                R.id.mainDrawerSchool, R.id.mainDrawerKf}) {
            try {
                tap(main.findViewById(id));
                Activity opened = follow();
                if (opened != null) {
                    opened.finish();
                } else {
                    print(main);
                }
            } catch (RuntimeException e) {
                // the screen's own jobs come with its own area; the walk goes on
                System.out.println("!! " + e);
            }
        }
    }

    /** Builds the activities started since the last call, printing each; returns the last one. */
    static Activity follow() throws Exception {
        // Drains the application's queue of started intents: getNextStartedActivity hands out each
        // intent once, and any activity built here may start more, which this same loop then picks
        // up.
        Activity last = null;
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            // An intent without a component (an implicit one) names no class to build, so it is
            // only printed.
            if (next.getComponent() == null) {
                System.out.println(">> intent " + next);
                continue;
            }
            // The intent is passed to buildActivity so the built activity sees its extras through
            // getIntent.
            last = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            settle();
            print(last);
        }
        return last;
    }

    static void tap(View view) throws InterruptedException {
        // Text views are named by their text, other views by their resource entry name.
        System.out.println(">> tap " + (view instanceof TextView ? ((TextView) view).getText() : view.getResources().getResourceEntryName(view.getId())));
        // Counting toasts before the click means only toasts caused by this tap are reported; for
        // example, 2 before and 3 after prints the latest one.
        int toasts = ShadowToast.shownToastCount();
        view.performClick();
        settle();
        if (ShadowToast.shownToastCount() > toasts) {
            Toast toast = ShadowToast.getLatestToast();
            // A toast with a custom view prints that view's text views below this line instead of
            // plain text.
            System.out.println("== toast " + (toast.getView() == null ? ShadowToast.getTextOfLatestToast() : ""));
            if (toast.getView() != null) {
                print(toast.getView(), "  ");
            }
        }
    }

    static void type(Activity activity, int id, String text) {
        // setText sends no key events; only text watchers on the field see the change.
        System.out.println(">> type " + text + " into " + activity.getResources().getResourceEntryName(id));
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Lets the main looper and the stand-in server's answers run until nothing is pending. */
    static void settle() throws InterruptedException {
        // Thirty rounds of idling the main looper, with 100 ms of real sleep in each, give about 3
        // s for work on other threads to post back to the main thread.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            TimeUnit.MILLISECONDS.sleep(100);
        }
        // Then the looper's clock is moved 3 s ahead, so posts delayed by up to that much come due
        // and run.
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
    }

    static void print(Activity activity) {
        // Screens that are already finishing are still printed, so they are marked.
        System.out.println("== screen " + activity.getClass().getSimpleName() + (activity.isFinishing() ? " (finishing)" : ""));
        print(activity.getWindow().getDecorView(), "  ");
        printDialogs(activity);
    }

    static void printDialogs(Activity activity) {
        // ShadowDialog lists dialogs shown anywhere in the test, so a dialog is printed only if it
        // is still showing and its context unwraps to this activity.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            Context context = dialog.getContext();
            // Unwrapping stops at the activity, or at the first context that is not a
            // ContextWrapper.
            while (context != activity && context instanceof ContextWrapper) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            if (dialog.isShowing() && context == activity) {
                System.out.println("== dialog");
                print(dialog.getWindow().getDecorView(), "  ");
            }
        }
    }

    static void print(View view, String indent) {
        // A hidden or gone view hides its whole subtree; since the walk only goes into visible
        // views, ancestors need no check.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty text views are skipped, and a view with no id is shown as "-".
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            String id = view.getId() == View.NO_ID ? "-" : view.getResources().getResourceEntryName(view.getId());
            // Newlines become spaces, so each view takes one output line.
            System.out.println(indent + id + ": " + ((TextView) view).getText().toString().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Children keep the parent's indent, so the output is a flat list, not nested by
                // depth.
                print(group.getChildAt(i), indent);
            }
        }
    }
}
