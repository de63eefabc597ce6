/*
 * Adds a lucky-draw button overlay to the Unity view and reacts to taps based on the persisted
 * prizeCount. With at least one draw, the tap hands off to AdManager.prizeShowVideoAd; otherwise
 * an information dialog appears whose two buttons both just dismiss it. UtilsApp creates the
 * single instance and drives initView and closeView, guarded by its luckyClose flag.
 */
package com.pelnorio.hcrYC.mi;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.game.hcrzzyc.R;
import com.zenmerel.custom.CustomDialog;
import com.zenmerel.custom.OnNoOnclickListener;
import com.zenmerel.custom.OnYesOnclickListener;
import com.unity3d.player.UnityPlayer;

/*
幸运抽奖按钮，有抽奖次数时弹出观看视频翻倍奖励的对话框
 */
public class StartToLucky implements View.OnClickListener {
    private UnityPlayer mUnityPlayer;
    private View view;
    private Context context;

    /**
     * The stored context is used only for inflation; dialogs use UnityPlayer.currentActivity
     * instead.
     */
    StartToLucky(Context context, UnityPlayer unityPlayer) {
        this.context = context;
        this.mUnityPlayer = unityPlayer;
    }

    //销毁弹窗
    public void closeView() {
        // Removes the overlay only if initView has run and a player was supplied.
        if (view != null && mUnityPlayer != null) {
            mUnityPlayer.removeView(view);
        }
    }

    /**
     * Calls addView directly, so it must run on the UI thread; UtilsApp.startToLucky posts it
     * there.
     */
    public void initView() {
        LayoutInflater inflater = LayoutInflater.from(context);
        view = inflater.inflate(R.layout.start_reward, null);
        mUnityPlayer.addView(view);
        view.findViewById(R.id.start_to_lucky).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The count is reread on each tap, so wins and draws recorded since the overlay appeared
        // are taken into account.
        int prizeCount = SDCard.getInt("prizeCount", UnityPlayer.currentActivity);
        if (prizeCount >= 1) {
            AdManager.getInstance().prizeShowVideoAd();
        } else {
            final CustomDialog mDialog = CustomDialog.builder(UnityPlayer.currentActivity);
            mDialog.setTitle("火柴人战争遗产:");
            mDialog.setMessage("你的抽奖次数已使用完，请胜利通关一局游戏之后再来吧！");
            mDialog.setYesOnclickListener("好的", new OnYesOnclickListener() {
                @Override
                public void onYesClick(CustomDialog dialog) {
                    dialog.dismiss();
                }
            });
            mDialog.setNoOnclickListener("确定", new OnNoOnclickListener() {
                @Override
                public void onNoClick(CustomDialog dialog) {
                    dialog.dismiss();
                }
            });
            // Unlike AdManager's dialogs this one stays cancelable, so it can also be closed
            // without pressing a button.
            mDialog.show();
        }
    }
}
