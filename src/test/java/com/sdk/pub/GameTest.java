/*
 * Checks Game's static entry points: parsing and dispatch in U3dToSdk, the message addGold sends,
 * and ReadResource's key=value conversion.
 */
package com.sdk.pub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.game.hcrzzyc.AppTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GameTest extends AppTestBase {

    @Test
    public void u3dToSdkDispatchesGoodMessagesAndAnswersNullToBadOnes() {
        assertNull(Game.U3dToSdk("not json"));
        // Unparsable text and a missing Data both answer null. A Cmd given as the string "4" is
        // still accepted and dispatched.
        assertNull(Game.U3dToSdk("{\"Cmd\":4}"));
        assertEquals("ok", Game.U3dToSdk("{\"Cmd\":\"4\",\"Data\":\"\"}"));
        assertEquals(List.of("interstitial interGame"), logs("Ads"));
    }

    @Test
    public void addGoldSendsCmd3ToTheNamedObject() {
        Game.addGold(120, "Shop", "OnGold");
        assertEquals(List.of("Shop.OnGold: {\"Cmd\":3,\"Data\":120}"), logs("Unity"));
    }

    @Test
    public void readTurnsKeyValueLinesIntoJson() {
        // The asset's header line has no '=' and is skipped.
        assertEquals("{\"name\":\"火柴人\",\"level\":\"1\",\"hp\":\"100\",\"attack\":\"10\"}",
                ReadResource.read("patch/person.dat"));
        // A missing asset yields an empty JSON object, not null.
        assertEquals("{}", ReadResource.read("patch/missing.dat"));
    }
}
