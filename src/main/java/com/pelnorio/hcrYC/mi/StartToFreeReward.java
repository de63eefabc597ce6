/*
 * Adds an inflated free-diamonds overlay on top of the Unity view; tapping it opens
 * GetDiamondsFragment. UtilsApp owns the single instance, calls initView on the UI thread and
 * closeView later, and uses its freeClose flag so the overlay is not added twice.
 */
package com.pelnorio.hcrYC.mi;

import android.view.LayoutInflater;
import android.view.View;

import com.game.hcrzzyc.R;
import com.bridaro.lucky.GetDiamondsFragment;
import com.unity3d.player.UnityPlayer;

//商店页中展示的免费送钻石入口
public class StartToFreeReward implements View.OnClickListener {
    private UnityPlayer mUnityPlayer;
    private View view;

    /**
     * Package-private, so only classes in this package create it; UtilsApp passes the player it
     * stored in addSplash.
     */
    StartToFreeReward(UnityPlayer unityPlayer) {
        this.mUnityPlayer = unityPlayer;
    }


    //销毁弹窗
    public void closeView() {
        // The field keeps its reference after removal, and the next initView replaces it with a
        // new inflation.
        if (view != null && mUnityPlayer != null) {
            mUnityPlayer.removeView(view);
        }
    }

    public void initView() {
        LayoutInflater inflater = LayoutInflater.from(UnityPlayer.currentActivity);
        // It is inflated with no parent, so the layout root's own layout parameters are not
        // applied.
        view = inflater.inflate(R.layout.free_recive_diamonds, null);
        // Only addView is posted to the UI thread; setting the listener below works immediately
        // because the view already exists after inflation.
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mUnityPlayer.addView(view);
            }
        });
        view.findViewById(R.id.free_fl).setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // A new fragment is created on every tap and shown with the tag "free".
        new GetDiamondsFragment().show(UnityPlayer.currentActivity.getFragmentManager(), "free");
    }
}
