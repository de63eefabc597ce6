/*
 * Covers the diamond and free-diamond dialogs. It checks which reward they offer, what they credit
 * through NoticePlusGems, and how the counters in SDCard stop further claims.
 */
package com.pelnorio.hcrYC.mi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;

import com.crazy.craft.Ads;
import com.game.hcrzzyc.AppTestBase;
import com.game.hcrzzyc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RewardDialogsTest extends AppTestBase {

    @Test
    public void diamondDialogCreditsSmallClaimsUpToTheDailyCap() {
        // Cmd 1 opens the fragment tagged Diamonds.
        send(1, "");
        View view = fragment("Diamonds").getView();
        assertEquals(activity.getString(R.string.small_reward), text(view, R.id.reward_name));
        // At the default backCode 3, the small reward credits 50 at once, counts one claim and
        // closes the dialog.
        click(view, R.id.diamonds);
        assertEquals(List.of("Main Camera.NoticePlusGems: 50"), logs("Unity"));
        assertEquals(1, SDCard.getMallFreeCount(activity));
        assertNull(fragment("Diamonds"));

        // With 30 stored claims, a click credits nothing and only shows the toast.
        SDCard.putMallFreeCount(30, activity);
        send(1, "");
        click(fragment("Diamonds").getView(), R.id.diamonds);
        assertEquals(1, logs("Unity").size());
        assertEquals("今日领取次数已达到上限，请明天再来！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void diamondDialogOffersTheBigRewardVideoAtBackCode0() {
        UtilsApp.backCode = 0;
        send(1, "");
        View view = fragment("Diamonds").getView();
        assertEquals(activity.getString(R.string.big_reward), text(view, R.id.reward_name));
        // The big reward needs the video dialog's yes before 100 is credited.
        click(view, R.id.diamonds);
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.yes);
        assertEquals(List.of("Main Camera.NoticePlusGems: 100"), logs("Unity"));
    }

    @Test
    public void freeDiamondsCreditTodaysClaimOnlyWhileClaimsAndVideosAreLeft() {
        SDCard.putMallCount(2, activity);
        openShop(0);
        // Clears the asset messages sent on awake, so only this claim's messages are counted.
        ShadowLog.clear();
        click(player, R.id.free_fl);
        View view = fragment("free").getView();
        assertEquals(activity.getString(R.string.this_time2), text(view, R.id.addition));
        assertEquals(activity.getString(R.string.diamonds2), text(view, R.id.gold_size));
        // At mall count 2 the claim credits 240 and raises the count to 3.
        click(view, R.id.yes_ido);
        assertEquals(List.of("Main Camera.NoticePlusGems: 240"), logs("Unity"));
        assertEquals(3, SDCard.getMallCount(activity));

        Ads.rewardReady = false;
        click(player, R.id.free_fl);
        // Without a ready reward video the claim credits nothing and the count stays.
        click(fragment("free").getView(), R.id.yes_ido);
        assertEquals(3, SDCard.getMallCount(activity));

        Ads.rewardReady = true;
        SDCard.putMallCount(6, activity);
        // At count 6 the dialog shows the finished title, and a click changes nothing.
        click(player, R.id.free_fl);
        view = fragment("free").getView();
        assertEquals("今日奖励已领完！", text(view, R.id.mall_title));
        click(view, R.id.yes_ido);
        assertEquals(1, logs("Unity").size());
        assertEquals(6, SDCard.getMallCount(activity));
    }
}
