/*
 * Runs a single-spin prize wheel in a full-screen dialog. onCreate hides the system bars and sets
 * the style, and onCreateView wires the start and close buttons. A start click draws a weighted
 * prize index, hands it to LuckyPanView and sends the gem amount for that index to Unity through
 * Game.addGold.
 */
package com.bridaro.lucky;

import android.app.Activity;
import android.app.DialogFragment;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.game.hcrzzyc.R;
import com.sdk.pub.Game;

import java.util.Random;

/**
 * 转盘的
 */
public class Luckyfragment extends DialogFragment implements View.OnClickListener {

    private static String TAG = "crazyLuckyfragment";
    /**
     * Set after the first spin and never cleared, so each fragment instance pays out at most once.
     */
    private boolean isStart = false;
    private LuckyPanView mLuckyPanView;
    /**
     * Upper bounds on a draw from 0 to 999, one for each prize index 0 to 5; levelReward holds the
     * gem amount for the same index.
     */
    private int[] chanceAll = {1, 2, 5, 20, 200, 500};
    private int[] levelReward = {5000, 2500, 1250, 500, 250, 100};

    public static void NavigationBarStatusBar(Activity context, boolean show) {
        // Passing false changes nothing, and the immersive sticky flag needs API 19 (KITKAT) or
        // later.
        if (show && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int uiOptions =
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_FULLSCREEN;


            context.getWindow().getDecorView().setSystemUiVisibility(uiOptions);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.start:
                // Both the view's running flag and this fragment's flag must be clear, so clicks
                // during a spin or after the first spin are ignored.
                if (!mLuckyPanView.isStart() && !this.isStart) {
                    int prize = prize(chanceAll);
                    Log.d(TAG, "onClick: index-" + prize);
                    mLuckyPanView.luckyStart(prize);
                    mLuckyPanView.luckyEnd();
                    Game.addGold(levelReward[prize]);
                    isStart = true;
                }

                break;
            case R.id.close:
                dismiss();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NavigationBarStatusBar(this.getActivity(), true);
        setStyle(STYLE_NO_TITLE, R.style.myStyle);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.luckyfragment, container, false);
        mLuckyPanView = view.findViewById(R.id.luckyPan);
        View close = view.findViewById(R.id.close);
        View start = view.findViewById(R.id.start);
        start.setOnClickListener(this);
        close.setOnClickListener(this);

        return view;
    }

    /**
     * 根据权重计算概率
     *
     * @param chanceAll
     * @return
     */
    private int prize(int[] chanceAll) {
        // Indexes are checked in order, and the first bound at or above the draw wins: 0–1 gives
        // index 0 (5000), 2 gives 1, 3–5 gives 2, 6–20 gives 3 and 21–200 gives 4. Every draw from
        // 201 to 999 gives index 5 (100), which is 799 chances in 1000.
        int chances = new Random().nextInt(1000);
        Log.d(TAG, "prize: random-" + chances);

        for (int i = 0; i < chanceAll.length; i++) {
            if (chances <= chanceAll[i]) {
                Log.d(TAG, "prize: rewardIndex-" + i);
                return i;
            }
        }
        return 5;

    }


}
