/*
 * Handles the game's GameInterface messages, dispatching on the msg code: 0 sets up or resets, 1
 * opens the diamond dialog, 2 handles a screen change, 3 ends a level, and 4 shows an
 * interstitial. It owns the lucky-draw and free-reward overlays and tracks whether each is shown
 * with luckyClose and freeClose. addSplash must run before the first msg 0, because the overlays
 * are built with the player stored there. The static backCode is shared with ReceiveDiamonds and
 * selects both reward wording and ad behaviour.
 */
package com.pelnorio.hcrYC.mi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.crazy.craft.Ads;
import com.zenmerel.custom.CustomDialog;
import com.zenmerel.custom.OnNoOnclickListener;
import com.zenmerel.custom.OnYesOnclickListener;
import com.sdk.pub.GameInterface;
import com.sdk.pub.ReadResource;
import com.unity3d.player.UnityPlayer;

import java.util.Random;

public class UtilsApp implements GameInterface {
    private static final String TAG = "crazyUtilsApp";
    /**
     * Eagerly created, so getInstance never returns null.
     */
    private static UtilsApp instance = new UtilsApp();
    public static int state = 0;
    /**
     * With the default 3, screen-change overlays and interstitials are enabled; 0 or 1 disables
     * them in msg 2, and 0 also disables the win dialog and selects the big reward.
     */
    public static int backCode = 3;
    private UnityPlayer unityPlayer;
    private StartToLucky start;
    private StartToFreeReward freeReward;
    /**
     * Each name ends with ';' and the screen name is formatted with ';' appended before the
     * contains check, so "Game" becomes "Game;" and matches.
     */
    private final String NO_POPUP_SCREENS = "Game;Armory;";

    private boolean isInit;
    private boolean freeClose = true;
    /**
     * luckyClose and freeClose are true while the matching widget is not shown. They stop a second
     * view from being added.
     */
    private boolean luckyClose = true;

    public static UtilsApp getInstance() {
        return instance;
    }

    @Override
    public String gameMessage(int msg, String json) {
        // The two patch files are sent to the MainMenu object on every msg 0, while the overlay
        // objects and the delayed removeSplash call are set up only the first time.
        if (msg == 0) {
            UnityPlayer.UnitySendMessage("MainMenu", "pasePersonJson", ReadResource.read("patch/person.dat"));
            UnityPlayer.UnitySendMessage("MainMenu", "paseDialogJson", ReadResource.read("patch/dialog.dat"));
            if (!isInit) {
                start = new StartToLucky(UnityPlayer.currentActivity, unityPlayer);
                freeReward = new StartToFreeReward(unityPlayer);
                isInit = true;

                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        removeSplash();
                    }
                }, 2000);
            }

            // An "awake" message hides any shown overlay and resets its flag, so the next Shop
            // message can show it again.
            if (json.equals("awake") && !luckyClose) {
                stopToLucky();
                luckyClose = true;
            }

            if (json.equals("awake") && !freeClose) {
                stopToFree();
                freeClose = true;
            }

        } else if (msg == 1) {
            new ReceiveDiamonds().show(UnityPlayer.currentActivity.getFragmentManager(), "Diamonds");
        } else if (msg == 2) {
            // backCode 0 or 1 returns before any overlay or interstitial logic.
            if (backCode <= 1) {
                return "ok";
            }

            int prizeCount = SDCard.getInt("prizeCount", UnityPlayer.currentActivity);
            int mallCount = SDCard.getMallCount(UnityPlayer.currentActivity);

            // The lucky overlay appears only while draws remain; the free overlay appears while
            // today's mall count is below 5, for example at 4 but not at 5.
            if (json.equals("Shop") && prizeCount > 0 && luckyClose) {
                startToLucky();
                luckyClose = false;
            }

            if (json.equals("Shop") && mallCount < 5 && freeClose) {
                startToFree();
                freeClose = false;
            }

            // Leaving to the map hides whichever overlays are shown.
            if (json.equals("Map") && !luckyClose) {
                stopToLucky();
                luckyClose = true;
            }

            if (json.equals("Map") && !freeClose) {
                stopToFree();
                freeClose = true;
            }

            if (NO_POPUP_SCREENS.contains(String.format("%s;", json))) {
                return "ok";
            }

            // needShow(25) is true for 26 of the 100 possible draws, so about one screen change in
            // four shows an interstitial.
            if (!needShow(25)) {
                return "ok";
            }

            Ads.showInterstitial("interButton");
        } else if (msg == 3) {
            // The interstitial is posted 4000 ms later on the main looper for every msg 3,
            // whatever backCode or json is.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    Ads.showInterstitial("interFinish");
                }
            }, 4000);

            if (backCode != 0) {
                // Both buttons add one to prizeCount, so any way of closing the dialog records the
                // draw; for example, 0 becomes 1.
                if (json.equals("Win")) {
                    // The dialog must be built on the UI thread, since messages can arrive from the
                    // Unity thread.
                    UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            final CustomDialog mDialog = CustomDialog.builder(UnityPlayer.currentActivity);
                            mDialog.setTitle("火柴人战争遗产:");
                            mDialog.setMessage("你获得了一次幸运大抽奖的机会，最高可获得一百倍钻石！从首页进入商店即可开启抽奖");
                            mDialog.setYesOnclickListener("确定", new OnYesOnclickListener() {
                                @Override
                                public void onYesClick(CustomDialog dialog) {
                                    SDCard.putInt("prizeCount", SDCard.getInt("prizeCount", UnityPlayer.currentActivity) + 1, UnityPlayer.currentActivity);
                                    dialog.dismiss();
                                }
                            });
                            mDialog.setNoOnclickListener("好的", new OnNoOnclickListener() {
                                @Override
                                public void onNoClick(CustomDialog dialog) {
                                    SDCard.putInt("prizeCount", SDCard.getInt("prizeCount", UnityPlayer.currentActivity) + 1, UnityPlayer.currentActivity);
                                    dialog.dismiss();
                                }
                            });
                            mDialog.setCancelable(false);
                            mDialog.show();
                        }
                    });
                }
            }
        } else if (msg == 4) {
            AdManager.getInstance().showInteraction();
        }
        return "ok";
    }

    /**
     * Only stores the player; the context argument is not used.
     */
    public void addSplash(UnityPlayer unityPlayer, Context context) {
        Log.d(TAG, "addSplash");
        this.unityPlayer = unityPlayer;
    }


    public void removeSplash() {
        Log.d(TAG, "removeSplash");
    }

    /**
     * nextInt(100) yields 0 to 99 and the test is <=, so per gives per + 1 winning outcomes: 25
     * gives 26, 0 still gives 1, and 99 or more always returns true.
     */
    public static boolean needShow(int per) {
        Log.d(TAG, "needShow, " + per);
        return new Random().nextInt(100) <= per;
    }

    /**
     * Maps 2 to 30, 3 and 4 to 50, 5 to 70, and any other level to 0, which needShow still turns
     * into a 1 in 100 chance.
     */
    public static int showChance(int level) {
        Log.d(TAG, "showChance, " + level);
        if (level == 2) {
            return 30;
        }
        if (level == 3) {
            return 50;
        }

        if (level == 4) {
            return 50;
        }

        if (level == 5) {
            return 70;
        }
        return 0;
    }


    //展示幸运抽奖
    private void startToLucky() {
        // Relies on the first msg 0 having created start; the callers in msg 2 run only after
        // that.
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                start.initView();
            }
        });
    }

    //展示免费送钻石
    private void startToFree() {
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                freeReward.initView();
            }
        });
    }

    //销毁幸运抽奖
    private void stopToLucky() {
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The null check covers an "awake" or "Map" message arriving before msg 0 has
                // created the overlay objects.
                if (start != null) {
                    start.closeView();
                }
            }
        });
    }

    //销毁免费送钻石
    private void stopToFree() {
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Same guard as stopToLucky, for the free-reward overlay.
                if (freeReward != null) {
                    freeReward.closeView();
                }
            }
        });
    }
}
