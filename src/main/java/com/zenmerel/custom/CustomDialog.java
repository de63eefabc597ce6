/*
 * Builds a two-button message dialog from text and listeners stored through setters before it is
 * first shown. On first show, onCreate inflates the layout, copies the stored values into the
 * views, wires the buttons, and hides the button row if no label was stored. The buttons do not
 * close the dialog themselves; each listener receives the dialog and decides.
 */
package com.zenmerel.custom;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.game.hcrzzyc.R;

public class CustomDialog extends Dialog {
    private static CustomDialog cd;
    private Button no;
    private Button yes;
    private LinearLayout linearLayout;
    private OnNoOnclickListener noOnclickListener;
    private OnYesOnclickListener yesOnclickListener;
    private TextView title;
    private TextView message;
    private String yesStr;
    private String noStr;
    private String messageStr;
    private String titleStr;
    /**
     * Set by the listener setters when a label or listener is missing, after which initData hides
     * that button.
     */
    private boolean yesHidden;
    private boolean noHidden;

    private CustomDialog(Context context) {
        // Private, so instances come only from builder().
        super(context, R.style.MyDialog);
    }

    /**
     * 调用Builder这个方法来生成CustomDialog这个对象的
     *
     * @param context
     * @return
     */
    public static CustomDialog builder(Context context) {
        // Each call replaces the static cd. The click handlers pass their own dialog to the
        // listeners.
        cd = new CustomDialog(context);
        return cd;
    }

    /**
     * 初始化数据的方法
     */
    private void initData() {

        // Setters only store values. Text and hidden buttons set before the dialog is first shown
        // are copied into the views here, during onCreate.
        if (title != null) {
            title.setText(this.titleStr);
        }
        if (message != null) {
            message.setText(this.messageStr);
        }
        if (yes != null) {
            yes.setText(this.yesStr);
            if (yesHidden) {
                yes.setVisibility(View.GONE);
            }
        }

        if (no != null) {
            no.setText(this.noStr);
            if (noHidden) {
                no.setVisibility(View.GONE);
            }
        }
    }


    /**
     * 初始化监听事件的方法
     */

    private void initEvent() {
        // The listener fields are read at click time, so a listener set after showing still runs,
        // though the button label will not update.
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (yesOnclickListener != null)
                    yesOnclickListener.onYesClick(CustomDialog.this);
            }
        });
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (noOnclickListener != null)
                    noOnclickListener.onNoClick(CustomDialog.this);
            }
        });
    }


    /**
     * 用来初始化控件的方法
     */
    private void initView() {
        yes = findViewById(R.id.yes);
        no = findViewById(R.id.no);
        title = findViewById(com.alipay.sdk.R.id.title);
        message = findViewById(R.id.message);
        linearLayout = findViewById(R.id.linear);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.customlayout);
        // Touches outside the window do not close it, but the back key still can, since the dialog
        // stays cancelable.
        setCanceledOnTouchOutside(false);
        initView();
        initData();
        initEvent();
        // For example, setYesOnclickListener("OK", null) stores no yesStr, so if no No label was
        // set either, the whole row is hidden.
        if (noStr == null && yesStr == null) {
            linearLayout.setVisibility(View.GONE);
        }

    }


    public void setMessage(String s) {
        this.messageStr = s;
    }

    /**
     * Unlike the Yes setter, this stores the label and listener even when the button will be
     * hidden, so a label with a null listener still keeps the button row visible.
     */
    public void setNoOnclickListener(String noStr, OnNoOnclickListener noOnclickListener) {
        if (noStr == null || noOnclickListener == null) {
            noHidden = true;
        }
        this.noStr = noStr;
        this.noOnclickListener = noOnclickListener;
    }

    public void setTitle(String titleStr) {
        this.titleStr = titleStr;
    }

    public void setYesOnclickListener(String yesStr, OnYesOnclickListener yesOnclickListener) {
        if (yesStr != null && yesOnclickListener != null) {
            this.yesStr = yesStr;
            this.yesOnclickListener = yesOnclickListener;
        } else {
            yesHidden = true;
        }

    }
}
