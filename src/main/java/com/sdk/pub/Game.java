/*
 * Bridges Unity and native code. U3dToSdk decodes a JSON command from Unity and passes it to
 * UtilsApp, while both addGold overloads send gem amounts back to Unity objects.
 */
package com.sdk.pub;

import android.util.Log;

import com.pelnorio.hcrYC.mi.UtilsApp;
import com.unity3d.player.UnityPlayer;

import org.json.JSONException;
import org.json.JSONObject;

public class Game {

    private static String TAG = "crazyGAME";

    public static String U3dToSdk(String msg) {

        Log.d(TAG, "U3dToSdk, " + msg);
        String strResult = null;
        try {
            JSONObject jsonObj = new JSONObject(msg);
            // Cmd may arrive as 3 or "3". Bad JSON or a missing key makes the method return null.
            int u3dCmd = Integer.parseInt(jsonObj.getString("Cmd"));
            strResult = UtilsApp.getInstance().gameMessage(u3dCmd, jsonObj.getString("Data"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return strResult;
    }

    public static void addGold(int gold){
        UnityPlayer.UnitySendMessage("Main Camera", "NoticePlusGems", String.valueOf(gold));
    }
    public static void addGold(int gold, String gameObject, String method){

        try {
            JSONObject obj = new JSONObject();
            obj.put("Cmd", 3);
            // For 500 gems Unity receives {"Cmd":3,"Data":500}, whereas the first overload sends a
            // bare "500".
            obj.put("Data", gold);
            UnityPlayer.UnitySendMessage(gameObject, method, obj.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
