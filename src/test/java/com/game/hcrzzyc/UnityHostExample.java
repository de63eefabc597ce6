/*
 * A manual driver, not a check: it asserts nothing and, unlike AppTestBase, resets no static state
 * before building the activity.
 */
package com.game.hcrzzyc;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sdk.pub.Game;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

/**
 * Plays the Unity game's part: starts MainActivity, then passes each line of the file named by
 * -Dmessages (one JSON message a line) to Game.U3dToSdk, printing the log and each answer.
 * Run: mvn -B -q test -Dtest=UnityHostExample -Dmessages=stubs/messages.txt
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {

    @Test
    public void play() throws Exception {
        // Stub log lines print to stdout, between the answers.
        ShadowLog.stream = System.out;
        Robolectric.buildActivity(MainActivity.class).setup();
        // The default path is resolved against the working directory.
        for (String message : Files.readAllLines(Paths.get(System.getProperty("messages", "stubs/messages.txt")))) {
            System.out.println(message + " -> " + Game.U3dToSdk(message));
            // Four seconds per message lets delayed tasks, such as the delayed interstitial, run
            // before the next message.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        }
    }
}
