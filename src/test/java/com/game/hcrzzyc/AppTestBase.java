/*
 * Gives each test a newly built MainActivity and helpers that talk to it the way the game does.
 * startApp resets the singleton and the shared statics before the activity is built, because
 * values left by an earlier test in the same JVM would change what the widgets show. Helpers send
 * JSON through Game.U3dToSdk and then run the main looper, so work posted to the UI thread is done
 * before assertions. logs reads back what the stubs wrote under a tag.
 */
package com.game.hcrzzyc;

import static org.robolectric.Shadows.shadowOf;

import android.app.DialogFragment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.crazy.craft.Ads;
import com.pelnorio.hcrYC.mi.SDCard;
import com.pelnorio.hcrYC.mi.UtilsApp;
import com.sdk.pub.Game;
import com.unity3d.player.UnityPlayer;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Starts MainActivity with a fresh UtilsApp (a singleton that outlives each test's activity) and
 * speaks to it as the game does.
 */
public abstract class AppTestBase {
    protected ActivityController<MainActivity> controller;
    protected MainActivity activity;
    protected UnityPlayer player;

    @Before
    public void startApp() throws Exception {
        // The new instance must be in place before setup, because MainActivity.onCreate calls
        // UtilsApp.getInstance().
        Field instance = UtilsApp.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, new UtilsApp());
        UtilsApp.state = 0;
        // Tests that need another backCode or rewardReady set it after this.
        UtilsApp.backCode = 3;
        Ads.rewardReady = true;
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // setContentView received the player directly, so it is the only child of the content
        // frame.
        player = (UnityPlayer) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    protected void openShop(int draws) {
        // The draw count is saved before the messages, so the screen change already sees it.
        SDCard.putInt("prizeCount", draws, activity);
        send(0, "awake");
        send(2, "Shop");
    }

    protected DialogFragment fragment(String tag) {
        return (DialogFragment) activity.getFragmentManager().findFragmentByTag(tag);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected String send(int cmd, String data) {
        // Data is inserted without escaping, so it must hold no quote or backslash.
        String result = Game.U3dToSdk("{\"Cmd\":" + cmd + ",\"Data\":\"" + data + "\"}");
        idle(0);
        return result;
    }

    protected void idle(int seconds) {
        // The main looper is paused, so only tasks due within this many seconds run; idle(0) runs
        // what is already posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    protected void click(View root, int id) {
        root.findViewById(id).performClick();
        idle(0);
    }

    protected static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }
}
