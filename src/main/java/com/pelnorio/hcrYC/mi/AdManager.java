/*
 * Shows reward-video confirmation dialogs and credits the reward for whichever scene is pending.
 * Each public entry point sets the instance field scene (1 mall reward, 2 lucky-draw doubling, 3
 * fixed 100 gold) and calls showVideo. showVideo runs onVideoComplete only when Ads reports a
 * reward video ready; onVideoComplete credits that scene and then resets scene to 0. The mall
 * index and the draw count are static and persisted through SDCard, and the single instance comes
 * from getInstance.
 */
package com.pelnorio.hcrYC.mi;

import com.crazy.craft.Ads;
import com.zenmerel.custom.CustomDialog;
import com.zenmerel.custom.OnNoOnclickListener;
import com.zenmerel.custom.OnYesOnclickListener;
import com.sdk.pub.Game;
import com.unity3d.player.UnityPlayer;

public class AdManager {
    /**
     * Created on the first getInstance call and never replaced afterwards.
     */
    private static AdManager adManager;
    private static int prizeCount;
    private static int mallFreeCount;
    /**
     * Selects which branch onVideoComplete credits; 0 means no reward is pending.
     */
    private int scene;
    /**
     * Gold per mall grant, indexed by mallFreeCount, so only indexes 0 to 5 are in range.
     */
    private int[] mallReward = {200, 220, 240, 260, 280, 300};

    public static AdManager getInstance() {
        if (adManager == null) {
            adManager = new AdManager();
        }
        return adManager;
    }

    /**
     * Because the dialog is non-cancelable, the user must press one of the two buttons; only
     * confirm sets a scene and requests the video.
     */
    public void prizeShowVideoAd() {
        CustomDialog mDialog = CustomDialog.builder(UnityPlayer.currentActivity);
        mDialog.setTitle("火柴人战争遗产:");
        mDialog.setMessage("是否观看完整视频获取翻倍奖励\n当前翻倍的钻石基础数量：50");
        mDialog.setYesOnclickListener("确定", new OnYesOnclickListener() {
            @Override
            public void onYesClick(CustomDialog dialog) {
                // scene must be set before showVideo, because onVideoComplete reads it
                // synchronously inside that call.
                scene = 2;
                showVideo();
                dialog.dismiss();
            }
        });
        mDialog.setNoOnclickListener("取消", new OnNoOnclickListener() {
            @Override
            public void onNoClick(CustomDialog dialog) {
                dialog.dismiss();
            }
        });
        mDialog.setCancelable(false);
        mDialog.show();
    }

    public void rewardShowVideo() {
        CustomDialog mDialog = CustomDialog.builder(UnityPlayer.currentActivity);
        mDialog.setTitle("火柴人战争:");
        mDialog.setMessage("观看完整视频即可领取100钻石奖励！");
        mDialog.setYesOnclickListener("确定", new OnYesOnclickListener() {
            @Override
            public void onYesClick(CustomDialog dialog) {
                scene = 3;
                showVideo();
                dialog.dismiss();
            }
        });
        mDialog.setNoOnclickListener("取消", new OnNoOnclickListener() {
            @Override
            public void onNoClick(CustomDialog dialog) {
                dialog.dismiss();
            }
        });
        mDialog.setCancelable(false);
        mDialog.show();
    }

    public void showInteraction() {
        Ads.showInterstitial("interGame");
    }

    /**
     * The caller's count becomes the mallReward index; for example 2 grants 240 gold and stores 3
     * as the new mall count.
     */
    public void showRewardAd(int mallFreeCount) {
        AdManager.mallFreeCount = mallFreeCount;
        scene = 1;
        showVideo();
    }

    private void showVideo() {
        // When no video is ready, nothing is credited and scene keeps its value until the next
        // entry point overwrites it.
        if (Ads.isRewardReady()) {
            onVideoComplete();
            Ads.showRewardVideo();
        }
    }

    private void onVideoComplete() {
        if (scene == 1) {
            // Gold is added first, then the index advances and is saved under today's key in the
            // mall preferences, which UtilsApp reads to decide whether to show the free-reward
            // widget.
            Game.addGold(mallReward[mallFreeCount]);
            mallFreeCount++;
            SDCard.putMallCount(mallFreeCount, UnityPlayer.currentActivity);
        }

        if (scene == 2) {
            // Besides setting the shared state to 23, this branch consumes one lucky draw: for
            // example, a stored prizeCount of 2 becomes 1.
            UtilsApp.state = 23;
            prizeCount = SDCard.getInt("prizeCount", UnityPlayer.currentActivity);
            prizeCount--;
            SDCard.putInt("prizeCount", prizeCount, UnityPlayer.currentActivity);
        }

        if (scene == 3) {
            Game.addGold(100);
        }
        // Resetting here means a later showVideo cannot credit the same scene twice unless an
        // entry point sets it again.
        scene = 0;
    }
}
