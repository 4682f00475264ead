/*
 * Shared fixture for the app's Robolectric tests. Each test gets a new StandInServer on a free
 * port, with ApiGenerator pointed at it, and the host is cleared again afterwards. Requests finish
 * on background threads and post their results to the main looper, so tests wait with waitFor,
 * which pumps the looper and polls. Screens the app starts are only recorded as intents; next and
 * launch build them for real, and click spaces taps one looper-second apart.
 */
package com.dalretec.rabbitapp;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.dalretec.modellib.net.ApiGenerator;

import app.account.LoginHelper;
import app.core.model.repo.UserManager;
import cn.mimilive.sysm.R;
import com.dalretec.rabbitapp.module.MainActivity;
import com.dalretec.rabbitapp.module.mine.MineFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import stub.server.StandInServer;

import static org.junit.Assert.fail;

/**
 * Runs the app under Robolectric against the stand-in server, as a user would: start screens from
 * their intents, type, click, and wait for the server's answers to reach the main thread.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * Created anew in startServer for each test; subclasses seed users through it and read back
     * what the app sent.
     */
    protected StandInServer server;

    @Before
    public void startServer() throws Exception {
        // A new process would start without the last test's tap times.
        forgetLastTap(core.base.lib.utils.ClickUtil.class, "lastClick");
        // Both guards keep their last tap in a static field, which would otherwise carry over from
        // one test to the next in the same JVM.
        forgetLastTap(com.luck.picture.lib.tools.DoubleUtils.class, "lastClickTime");
        // start(0) lets the server choose a free port, and whatever it returns becomes the host
        // that the app's requests go to.
        server = new StandInServer();
        ApiGenerator.setHost(server.start(0));
    }

    /**
     * Sets a private static long by reflection; a null target is used because the field is static.
     */
    private static void forgetLastTap(Class<?> guard, String field) throws ReflectiveOperationException {
        java.lang.reflect.Field lastClick = guard.getDeclaredField(field);
        lastClick.setAccessible(true);
        // Half of Long.MIN_VALUE, so that a current time minus this value stays positive without
        // wrapping; now minus Long.MIN_VALUE itself would overflow into a negative number.
        lastClick.setLong(null, Long.MIN_VALUE / 2);
    }

    @After
    public void stopServer() {
        // Cleared before stopping, so requests made after this test are not aimed at the stopped
        // server's address.
        ApiGenerator.setHost(null);
        server.stop();
    }

    /** Seeds a completed account on the server and logs it in through the app's LoginHelper. */
    protected StandInServer.User signIn() {
        StandInServer.User user = server.addUser("13900000001", "secret1");
        // A one-element array lets the lambda set the flag, because captured locals must be
        // effectively final.
        boolean[] done = {false};
        // Only success is observed, so a failed login surfaces as a timeout in waitFor, with the
        // last toast in the message.
        LoginHelper.loginByAccount(user.phone, user.password, "").subscribe(result -> done[0] = true);
        waitFor(() -> done[0]);
        return user;
    }

    /** Fetches and keeps the signed-in user's profile, as the login screen does before the main screen. */
    protected static void saveProfile(StandInServer.User user) {
        boolean[] done = {false};
        // Waits for the fetch to complete; nothing is read from the result here.
        UserManager.fetchUserInfo(user.userid).subscribe(u -> done[0] = true);
        waitFor(() -> done[0]);
    }

    /** Opens the main screen's Mine tab and waits for its menu rows and for its balance card to show the text. */
    protected static MineFragment openMineTab(MainActivity main, String balance) {
        click(main.findViewById(R.id.tab_mine));
        // The fragment is found by type, not by tag; get throws if the tab click did not add a
        // MineFragment.
        MineFragment mine = (MineFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MineFragment).findFirst().get();
        // Both conditions must hold together: controlView has rows and coin_num_tv shows exactly
        // the expected balance text.
        waitFor(() -> mine.controlView.getChildCount() > 0 && balance.equals(mine.coin_num_tv.getText().toString()));
        return mine;
    }

    /** Runs the main looper until the condition holds, letting background requests finish. */
    protected static void waitFor(BooleanSupplier condition) {
        // Ten seconds of wall-clock time, not looper time.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            // Runs everything that is due now on the main looper, including results that
            // background threads posted since the last pass.
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try {
                // The 10 ms sleep gives background threads time to post their results before the
                // next idle.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        // The latest toast goes into the failure message, so an error the app showed as a toast
        // appears in the report.
        fail("timed out; last toast: " + lastToast());
    }

    /** Lets a second pass on the main looper, so posted and delayed work runs. */
    protected static void idle() {
        // Moves the looper clock forward one second and runs every task due by then.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** A tap, a second later than the last one, so no fast-click guard drops it. */
    protected static void click(View view) {
        idle();
        // performClick calls the listener synchronously; the idle after it runs whatever the
        // listener posted.
        view.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * setText calls text watchers synchronously, so no looper pumping is needed after typing.
     */
    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static <T extends Activity> T launch(Class<T> screen) {
        // setup drives the activity through create, start, postCreate, resume and visible, so it
        // is fully shown when returned.
        return Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    /** The screen that the given one opened last, started for real. */
    protected static Activity next(Activity from) {
        // Looks at the activity first and then at the application, because a screen started from a
        // non-activity context is recorded on the application; each read consumes the intent.
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        if (intent == null) intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null) fail("no screen opened");
        try {
            // The class comes from the intent's component, so an intent without an explicit
            // component fails here.
            return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
