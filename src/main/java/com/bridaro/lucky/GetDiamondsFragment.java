/*
 * Shows a no-title dialog offering free diamonds, with texts that depend on how many rewards were
 * already claimed. The claim count is read once in onCreate, and onCreateView then finds the views
 * and fills them through diamondsNumber. The confirm button asks AdManager for a rewarded ad
 * tagged with that count while it is 5 or less, and either button closes the dialog.
 */
package com.bridaro.lucky;

import android.app.DialogFragment;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelnorio.hcrYC.mi.AdManager;
import com.pelnorio.hcrYC.mi.SDCard;
import com.game.hcrzzyc.R;
import com.unity3d.player.UnityPlayer;

/**
 * 获取免费钻石的弹窗Fragment
 */
public class GetDiamondsFragment extends DialogFragment implements View.OnClickListener {

    private static String TAG = "crazyGetDiamondsFragment";
    private TextView thisTime;
    private TextView next;
    private TextView goldSize;
    /**
     * Claim count from SDCard.getMallCount; it selects the texts and decides whether an ad is
     * requested.
     */
    private int count;
    private TextView mallTitle;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.myStyle);
        // Read here rather than in onCreateView, so the value stays the same for this instance
        // even if the view is rebuilt.
        count = SDCard.getMallCount(UnityPlayer.currentActivity);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.getgold_layout, container, false);
        View yes = view.findViewById(R.id.yes_ido);
        View no = view.findViewById(R.id.no_thanks);
        thisTime = view.findViewById(R.id.addition);
        next = view.findViewById(R.id.promote);
        goldSize = view.findViewById(R.id.gold_size);
        mallTitle = view.findViewById(R.id.mall_title);
        // Must run after the findViewById calls above, because the TextView fields stay null until
        // then and setText on them would throw.
        diamondsNumber(count);
        yes.setOnClickListener(this);
        no.setOnClickListener(this);
        Log.d(TAG, "onCreateView: MallCount--" + count);
        return view;
    }

    /**
     * 根据领取的次数对文本进行设置
     *
     * @param number
     */
    public void diamondsNumber(int number) {
        // Counts 0 to 5 pick matching string resources for all three texts; for example, 2 uses
        // this_time2, next2 and diamonds2. A count of 6 changes only the title, and any other
        // value, negatives included, leaves the layout texts as they are.
        switch (number) {//diamonds code '0'-5
            case 0: {
                thisTime.setText(R.string.this_time);
                next.setText(R.string.next);
                goldSize.setText(R.string.diamonds);
                break;
            }
            case 1: {
                thisTime.setText(R.string.this_time1);
                next.setText(R.string.next1);
                goldSize.setText(R.string.diamonds1);
                break;
            }
            case 2: {
                thisTime.setText(R.string.this_time2);
                next.setText(R.string.next2);
                goldSize.setText(R.string.diamonds2);
                break;
            }
            case 3: {
                thisTime.setText(R.string.this_time3);
                next.setText(R.string.next3);
                goldSize.setText(R.string.diamonds3);
                break;
            }
            case 4: {
                thisTime.setText(R.string.this_time4);
                next.setText(R.string.next4);
                goldSize.setText(R.string.diamonds4);
                break;
            }
            case 5: {
                thisTime.setText(R.string.this_time5);
                next.setText(R.string.next5);
                goldSize.setText(R.string.diamonds5);
                break;
            }
            case 6:{
                // At 6 the other three texts keep their layout values, and only the title changes,
                // to a 24sp message saying today's rewards are used up.
                mallTitle.setText("今日奖励已领完！");
                mallTitle.setTextSize(24);
                mallTitle.setTextColor(getResources().getColor(R.color.diamonds));
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.yes_ido:
                Log.d(TAG, "onClick: " + count);
                // Counts above 5 request no ad, so at 6 the confirm button only closes the dialog.
                if (count <= 5) {
                    AdManager.getInstance().showRewardAd(count);
                }
                dismiss();
                break;
            case R.id.no_thanks:
                dismiss();
                break;


        }
    }
}
