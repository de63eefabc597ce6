/*
 * Stores small integer counters in three SharedPreferences files: a general config file with
 * caller-chosen keys, a mall file, and a free-count file. The mall and free-count files, and the
 * keyless general methods, use the date string from getDay as their key, giving per-day counters.
 * Reads return 0 for a missing key. Writes use apply, so the new value is visible to later reads
 * at once while the disk write happens in the background.
 */
package com.pelnorio.hcrYC.mi;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.Date;

public class SDCard {
    /**
     * Captured once when the class loads, so getDay keeps reporting that day for as long as the
     * process lives.
     */
    private static Date date = new Date();
    /**
     * The yyyy-MM-dd pattern gives one key per calendar day; the same formatter instance is reused
     * for every call.
     */
    private static SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");


    public static String getDay(){
        return sdf.format(date);
    }

    /**
     * Reads a named counter such as prizeCount, which UtilsApp increments after a win and
     * AdManager decrements when a draw is used.
     */
    public static int getInt(String key, Context context){
        SharedPreferences sharedPreferences = context.getSharedPreferences("lyn_game_config", Context.MODE_PRIVATE);
        return sharedPreferences.getInt(key, 0);
    }

    /**
     * Same file as getInt(String, Context), but keyed by today's date rather than a name.
     */
    public static int getInt(Context context){
        SharedPreferences sharedPreferences = context.getSharedPreferences("lyn_game_config", Context.MODE_PRIVATE);
        return sharedPreferences.getInt(SDCard.getDay(), 0);
    }

    /**
     * Daily mall grant count; UtilsApp shows the free widget only while this is below 5.
     */
    public static int getMallCount(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("lyn_config_mall", Context.MODE_PRIVATE);
        return sharedPreferences.getInt(SDCard.getDay(), 0);
    }

    /**
     * Daily free-grant count that ReceiveDiamonds caps at 30.
     */
    public static int getMallFreeCount(Context context){
        SharedPreferences sharedPreferences = context.getSharedPreferences("lyn_config_insert", Context.MODE_PRIVATE);
        return sharedPreferences.getInt(SDCard.getDay(), 0);
    }

    /**
     * A read-modify-write such as prizeCount + 1 is split across getInt and this call.
     */
    public static void putInt(String key, int value, Context context){
        SharedPreferences sharedPreferences = context.getSharedPreferences("lyn_game_config", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public static void putInt(int value, Context context){
        SharedPreferences sharedPreferences = context.getSharedPreferences("lyn_game_config", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(SDCard.getDay(), value);
        editor.apply();
    }

    public static void putMallCount(int value, Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("lyn_config_mall", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(SDCard.getDay(), value);
        editor.apply();
    }

    /**
     * Overwrites today's free-grant count; earlier days' keys are left in the file.
     */
    public static void putMallFreeCount(int value, Context context){
        SharedPreferences sharedPreferences = context.getSharedPreferences("lyn_config_insert", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(SDCard.getDay(), value);
        editor.apply();
    }
}
