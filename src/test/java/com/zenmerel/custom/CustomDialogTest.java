/*
 * Checks CustomDialog's layout rules. Texts land in the title, message, yes and no views; a button
 * left without text or listener is hidden; and the linear button row disappears when no button was
 * set at all.
 */
package com.zenmerel.custom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.game.hcrzzyc.AppTestBase;
import com.game.hcrzzyc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CustomDialogTest extends AppTestBase {

    @Test
    public void showsTextsAndButtonsAndCallsTheYesListener() {
        CustomDialog[] clicked = new CustomDialog[1];
        CustomDialog dialog = CustomDialog.builder(activity);
        dialog.setTitle("标题");
        dialog.setMessage("内容");
        // Listeners and texts are set before show, so they are applied when the view is built.
        dialog.setYesOnclickListener("确定", d -> clicked[0] = d);
        dialog.setNoOnclickListener("取消", d -> d.dismiss());
        dialog.show();

        View view = dialog.getWindow().getDecorView();
        assertEquals("标题", text(view, R.id.title));
        assertEquals("内容", text(view, R.id.message));
        assertEquals("确定", text(view, R.id.yes));
        assertEquals("取消", text(view, R.id.no));
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.linear).getVisibility());
        dialog.findViewById(R.id.yes).performClick();
        assertSame(dialog, clicked[0]);
        // The yes listener only recorded the dialog, and nothing closed it.
        assertTrue(dialog.isShowing());
    }

    @Test
    public void hidesTheButtonRowWithoutButtonTexts() {
        CustomDialog dialog = CustomDialog.builder(activity);
        dialog.setMessage("内容");
        dialog.show();
        // No button setter was called, so the whole row is gone.
        assertEquals(View.GONE, dialog.findViewById(R.id.linear).getVisibility());
    }

    @Test
    public void hidesAButtonSetWithoutTextOrListenerBeforeShow() {
        CustomDialog dialog = CustomDialog.builder(activity);
        // A null text hides yes and a null listener hides no. The row stays visible because
        // buttons were set.
        dialog.setYesOnclickListener(null, d -> d.dismiss());
        dialog.setNoOnclickListener("取消", null);
        dialog.show();
        assertEquals(View.GONE, dialog.findViewById(R.id.yes).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.no).getVisibility());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.linear).getVisibility());
    }
}
