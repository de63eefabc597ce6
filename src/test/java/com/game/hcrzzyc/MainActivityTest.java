/*
 * Robolectric checks of the flow from game messages to widgets, dialogs, stored counts and log
 * lines. Each test starts from AppTestBase's fresh activity. Results are read from what the Unity
 * and Ads stubs log and what SDCard stores, and delayed work is reached by advancing the main
 * looper with idle.
 */
package com.game.hcrzzyc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.bridaro.lucky.LuckyPanView;
import com.pelnorio.hcrYC.mi.SDCard;
import com.pelnorio.hcrYC.mi.UtilsApp;
import com.sdk.pub.Game;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends AppTestBase {

    @Test
    public void startupSendsAssetsAndShopShowsBothWidgets() {
        // The stub's constructor records the activity it was built with.
        assertSame(activity, UnityPlayer.currentActivity);
        openShop(1);
        List<String> unity = logs("Unity");
        // awake sends the person asset as JSON first, then the dialog text.
        assertEquals("MainMenu.pasePersonJson: {\"name\":\"火柴人\",\"level\":\"1\",\"hp\":\"100\",\"attack\":\"10\"}", unity.get(0));
        assertTrue(unity.get(1).startsWith("MainMenu.paseDialogJson: {\"welcome\":"));
        assertEquals(2, player.getChildCount());
        // Splash removal is posted with a delay: it is not logged at once, but it is within 2
        // seconds.
        assertFalse(logs("crazyUtilsApp").contains("removeSplash"));
        idle(2);
        assertTrue(logs("crazyUtilsApp").contains("removeSplash"));
        // A second awake takes both widgets off the player.
        send(0, "awake");
        assertEquals(0, player.getChildCount());
    }

    @Test
    public void screenChangesAddAndRemoveWidgets() {
        UtilsApp.backCode = 1;
        openShop(1);
        assertEquals(0, player.getChildCount());

        UtilsApp.backCode = 3;
        // With no draws, a mall count of 5 leaves the shop empty and 4 shows one widget.
        SDCard.putMallCount(5, activity);
        openShop(0);
        assertEquals(0, player.getChildCount());
        SDCard.putMallCount(4, activity);
        send(2, "Shop");
        assertEquals(1, player.getChildCount());
        send(2, "Map");
        assertEquals(0, player.getChildCount());
        int ads = logs("Ads").size();
        send(2, "Game");
        // The Game screen shows no ad: the Ads log doesn't grow.
        assertEquals(ads, logs("Ads").size());
    }

    @Test
    public void winAddsOneDrawAndBattleEndShowsAnInterstitialLater() throws Exception {
        // The game sends it from the Unity thread, not the UI thread.
        String[] result = new String[1];
        Thread unity = new Thread(() -> result[0] = Game.U3dToSdk("{\"Cmd\":3,\"Data\":\"Win\"}"));
        unity.start();
        // join then idle(0), so the work the call posted to the main looper runs before the
        // checks.
        unity.join();
        idle(0);
        assertEquals("ok", result[0]);
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        // The win dialog's yes adds one draw.
        assertEquals(1, SDCard.getInt("prizeCount", activity));
        // The interstitial is delayed: none shows at once, one after 4 seconds.
        assertEquals(List.of(), logs("Ads"));
        idle(4);
        assertEquals(List.of("interstitial interFinish"), logs("Ads"));
    }

    @Test
    public void prizeVideoSpendsADrawAndOpensTheWheelOnReturn() {
        openShop(2);
        click(player, R.id.start_to_lucky);
        // With two draws, yes spends one and starts the video; the wheel waits for the next
        // resume.
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.yes);
        assertEquals(1, SDCard.getInt("prizeCount", activity));
        assertNull(fragment("lucky"));
        // Pause and resume stand for coming back from the video, which runs the state check in
        // onResume.
        controller.pause().resume();
        idle(0);
        assertNotNull(fragment("lucky"));
        assertEquals(0, UtilsApp.state);
    }

    @Test
    public void luckyButtonWithoutDrawsSaysTheyAreUsedUp() {
        openShop(1);
        SDCard.putInt("prizeCount", 0, activity);
        click(player, R.id.start_to_lucky);
        assertTrue(text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.message).contains("已使用完"));
        assertEquals(0, SDCard.getInt("prizeCount", activity));
        // With no draws left, no reward video is requested.
        assertFalse(logs("Ads").contains("reward video"));
    }

    @Test
    public void wheelSpinsOnceCreditsOneRewardAndCloses() {
        // State 23 is set directly, skipping the video.
        UtilsApp.state = 23;
        controller.pause().resume();
        idle(0);
        View wheel = fragment("lucky").getView();
        LuckyPanView pan = wheel.findViewById(R.id.luckyPan);
        // Opening the wheel sets the fullscreen flag on the activity's decor view.
        assertTrue((activity.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_FULLSCREEN) != 0);

        // Pressed straight, without idling: idling the looper runs the whole animation.
        wheel.findViewById(R.id.start).performClick();
        assertTrue(pan.isStart());
        // The second click stops the spin and credits exactly one of LuckyPanView's labels.
        wheel.findViewById(R.id.start).performClick();
        List<String> unity = logs("Unity");
        assertEquals(1, unity.size());
        assertTrue(List.of("5000", "2500", "1250", "500", "250", "100")
                .contains(unity.get(0).replace("Main Camera.NoticePlusGems: ", "")));
        // Four seconds covers the 3-second slowdown, so its end listener has cleared start.
        idle(4);
        assertFalse(pan.isStart());

        click(wheel, R.id.close);
        assertNull(fragment("lucky"));
    }
}
