// Stand-in for XUI's CountDownButtonHelper (com.xuexiang:xui, not served): only the members this app calls.
package com.xuexiang.xui.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

public class CountDownButtonHelper {
    private CountDownTimer mCountDownTimer;
    private OnCountDownListener mListener;
    private TextView mButton;
    private final int mCountDownTime;

    public CountDownButtonHelper(TextView button, int countDownTime) {
        mButton = button;
        mCountDownTime = countDownTime;
    }

    public void start() {
        if (mCountDownTimer == null) {
            // The 10 ms less per tick keeps the last second from being skipped; +15 ms rounds the remainder.
            mCountDownTimer = new CountDownTimer(mCountDownTime * 1000L, 1000 - 10) {
                @Override
                public void onTick(long time) {
                    int surplusTime = (int) ((time + 15) / 1000);
                    if (mListener != null) {
                        mListener.onCountDown(surplusTime);
                    } else {
                        mButton.setText(surplusTime + "s");
                    }
                }

                @Override
                public void onFinish() {
                    mButton.setEnabled(true);
                    if (mListener != null) {
                        mListener.onFinished();
                    } else {
                        mButton.setText("重新获取");
                    }
                }
            };
        }
        mButton.setEnabled(false);
        mCountDownTimer.start();
    }

    public CountDownButtonHelper setOnCountDownListener(OnCountDownListener listener) {
        mListener = listener;
        return this;
    }

    public void recycle() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
        mListener = null;
    }

    public interface OnCountDownListener {
        void onCountDown(int time);

        void onFinished();
    }
}
