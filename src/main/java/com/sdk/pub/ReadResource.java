/*
 * Reads a text file from the app's assets and turns each key=value line into a JSON field,
 * returning the result as a string. If opening or reading fails, it returns whatever fields were
 * read before the failure.
 */
package com.sdk.pub;

import android.util.Log;

import com.unity3d.player.UnityPlayer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.json.JSONObject;

public class ReadResource {

    public static String read(String relFilePath) {

        JSONObject obj = new JSONObject();
        BufferedReader br = null;
        try {
            InputStream is = UnityPlayer.currentActivity.getResources().getAssets().open(relFilePath);

            br = new BufferedReader(new InputStreamReader(is));
            String line = "";

            while ((line = br.readLine()) != null) {

                String[] keyValue = line.split("=");
                // Lines that do not split into exactly two parts are logged and skipped: "a=b=c"
                // gives three parts, while "key=" or a blank line gives one. A repeated key keeps
                // its last value.
                if (keyValue.length != 2) {
                    Log.w("crazyReadResource", String.format("%s,length=1", line));
                } else {
                    obj.put(keyValue[0], keyValue[1]);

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
