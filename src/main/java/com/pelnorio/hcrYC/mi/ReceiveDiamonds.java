/*
 * A dialog fragment offering diamonds, whose text and behaviour depend on UtilsApp.backCode. With
 * backCode 0 it shows the big-reward string and hands off to AdManager.rewardShowVideo. Otherwise
 * it shows the small-reward string and grants 50 gold directly, limited to 30 grants per day by
 * SDCard's date-keyed free counter. After a grant it may show an interstitial by chance.
 */
package com.pelnorio.hcrYC.mi;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.crazy.craft.Ads;
import com.game.hcrzzyc.R;
import com.sdk.pub.Game;
import com.unity3d.player.UnityPlayer;

//钻石领取弹窗
public class ReceiveDiamonds extends DialogFragment implements View.OnClickListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Removes the title bar and applies the app's dialog style before the view is created.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Mdialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.money_fragment, container, false);
        View diamonds = view.findViewById(R.id.diamonds);
        TextView rewardName = view.findViewById(R.id.reward_name);
        Activity activity = getActivity();
        Resources res = activity.getResources();
        String ns = activity.getPackageName();
        // The string resource is looked up by name at runtime, and setText(int) resolves the
        // returned id to the text.
        if (UtilsApp.backCode == 0) {
            rewardName.setText(res.getIdentifier("big_reward", "string", ns));
        } else {
            rewardName.setText(res.getIdentifier("small_reward", "string", ns));
        }
        diamonds.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        // The chance comes from backCode through showChance; with the default backCode 3 this
        // gives 50, so needShow is true for 51 of its 100 possible draws.
        boolean showAd = UtilsApp.needShow(UtilsApp.showChance(UtilsApp.backCode));
        if (v.getId() == R.id.diamonds) {
            if (UtilsApp.backCode == 0) {
                AdManager.getInstance().rewardShowVideo();
            } else {
                // The counter is stored under today's date key, so each day starts again from 0.
                int currentCount = SDCard.getMallFreeCount(UnityPlayer.currentActivity);
                // At the cap the dialog closes and a toast is shown; the return skips the shared
                // dismiss below.
                if (currentCount >= 30) {
                    dismiss();
                    Toast.makeText(getActivity(), "今日领取次数已达到上限，请明天再来！", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    currentCount++;
                    SDCard.putMallFreeCount(currentCount, UnityPlayer.currentActivity);
                    Game.addGold(50);

                    if (showAd && UtilsApp.backCode != 0) {
                        Ads.showInterstitial("interReward");
                    }
                }
            }
            // Both the video path and a successful direct grant close the dialog here.
            dismiss();
        }
    }
}
