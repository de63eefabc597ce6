/*
 * One-method callback for game messages, returning a String result.
 */
package com.sdk.pub;

/**
 * Handles one message from the game: msg is the Cmd, json the Data. UtilsApp implements it.
 */
public interface GameInterface {
    String gameMessage(int msg, String json);
}
