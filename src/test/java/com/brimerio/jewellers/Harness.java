package com.brimerio.jewellers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.brimerio.jewellers.Webservices.Base_url_service;
import com.brimerio.jewellers.preferences.UserInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import webservice.LibraryServer;

/** Starts the web-service stand-in on 127.0.0.1 for each test and drives screens as a user does. */
@RunWith(RobolectricTestRunner.class)
public abstract class Harness {
    protected LibraryServer server;

    @Before
    public void startServer() throws Exception {
        server = LibraryServer.start(0);
        Base_url_service.Toppers_Library = server.url();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Stores the seed agent as a Success login does. */
    protected static UserInfo signIn() {
        UserInfo user = new UserInfo(RuntimeEnvironment.getApplication());
        user.setLogoutstate("LogIn");
        user.Username("Asha Verma");
        user.setmobileno("9876543210");
        user.UserId("11");
        user.setCompid(1);
        user.setbranchid(1);
        user.setemail("asha.verma@example.com");
        user.agentId(501);
        return user;
    }

    /** Opens the app as Android does: the LAUNCHER activity of the manifest. */
    protected static Activity launch() throws ClassNotFoundException {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo resolved = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(main, 0);
        return follow(main.setClassName(resolved.activityInfo.packageName, resolved.activityInfo.name));
    }

    protected static <T extends Activity> T open(Class<T> screen) {
        return open(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    protected static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Opens the screen that the given one started last, as Android would. */
    @SuppressWarnings("unchecked")
    protected static Activity follow(Intent started) throws ClassNotFoundException {
        return open((Class<Activity>) Class.forName(started.getComponent().getClassName()), started);
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the main looper run until done holds; requests run on real threads meanwhile. */
    protected static void waitUntil(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 15000;
        idle();
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                fail("timed out");
            }
            Thread.sleep(20);
            idle();
        }
    }

    /** Waits for the next screen that the given one starts. */
    protected static Intent waitForStart(Activity from) throws InterruptedException {
        Intent[] started = new Intent[1];
        waitUntil(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        return started[0];
    }

    /** Pulls the screen's swipe_layout down as a user does, and waits for the list's next adapter. */
    protected static void pullToRefresh(Activity screen, RecyclerView list) throws Exception {
        RecyclerView.Adapter<?> shown = list.getAdapter();
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(screen.findViewById(R.id.swip_layout))).onRefresh();
        waitUntil(() -> list.getAdapter() != shown);
    }

    /** Waits for the notice that the agent has no rows, then refreshes as the seed agent: the list replaces it. */
    protected static void refreshAsSeedAgent(Activity screen, RecyclerView list) throws Exception {
        View notice = screen.findViewById(R.id.no_details);
        waitUntil(() -> notice.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.getVisibility());
        new UserInfo(screen).agentId(501);
        pullToRefresh(screen, list);
        assertEquals(View.GONE, notice.getVisibility());
        assertEquals(View.VISIBLE, list.getVisibility());
    }

    /** Picks a drawer item and gives the class of the screen it opens. */
    protected static String pickDrawerItem(Activity screen, int item) {
        NavigationView drawer = screen.findViewById(R.id.nav_view);
        drawer.getMenu().performIdentifierAction(item, 0);
        return shadowOf(screen).getNextStartedActivity().getComponent().getClassName();
    }

    protected static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    protected static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        idle();
    }

    protected static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The snackbar's text, after which the snackbar is let run out so that the next one shows alone. */
    protected static String snackbar(Activity screen) {
        idle();
        TextView shown = screen.findViewById(R.id.snackbar_text);
        String text = shown == null ? null : shown.getText().toString();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        return text;
    }

    /** The given text view of each row a RecyclerView shows, once it is laid out. */
    protected static List<String> rows(RecyclerView list, int textId) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        List<String> texts = new ArrayList<>();
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            texts.add(((TextView) row.itemView.findViewById(textId)).getText().toString());
        }
        return texts;
    }
}
