/*
 * Puts a UnityPlayer view in as the whole content and hands it, with the activity, to
 * UtilsApp.addSplash. Each resume checks UtilsApp.state to open the wheel dialog.
 */
package com.game.hcrzzyc;

import android.app.Activity;
import android.os.Bundle;

import com.bridaro.lucky.Luckyfragment;
import com.pelnorio.hcrYC.mi.UtilsApp;
import com.unity3d.player.UnityPlayer;

/**
 * Launcher: shows the Unity player view and hands it to UtilsApp for the widgets.
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UnityPlayer player = new UnityPlayer(this);
        setContentView(player);
        UtilsApp.getInstance().addSplash(player, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // state 23 is set when a prize video starts: back from it, the wheel opens.
        if (UtilsApp.state == 23) {
            // Cleared before showing, so a later resume opens no second wheel.
            UtilsApp.state = 0;
            new Luckyfragment().show(getFragmentManager(), "lucky");
        }
    }
}
