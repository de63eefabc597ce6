package com.sdk.pub;

import android.util.Log;

import com.unity3d.player.UnityPlayer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.json.JSONObject;

public class ReadResource {

    /**
     * Reads an asset of key=value lines into a JSON object string whose values are all strings. It
     * returns "{}" if the asset cannot be opened.
     */
    public static String read(String lpzRelFilePath) {

        JSONObject obj = new JSONObject();
        BufferedReader br = null;
        try {
            InputStream is = UnityPlayer.currentActivity.getResources().getAssets().open(lpzRelFilePath);

            InputStreamReader isr = new InputStreamReader(is);
            br = new BufferedReader(isr);
            String line = "";

            while ((line = br.readLine()) != null) {

                // Lines without exactly one '=' are skipped. "a=b=c" splits into three parts, and
                // "key=" into one because split drops trailing empty strings. A repeated key keeps
                // its last value.
                String[] keyValue = line.split("=");
                if (keyValue.length != 2) {
                    String lpzFormat = "%s,length=1";
                    String s = String.format(lpzFormat, line);
                    Log.w("crazyReadResource", s);
                } else {
                    String key = keyValue[0];
                    String value = keyValue[1];
                    obj.put(key, value);

                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        if (null != br) {
            try {
                br.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return obj.toString();

    }
}
