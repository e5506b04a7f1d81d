package com.ixvafen.tangyu.widget;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Locale;

/**
 * A TextView that counts down whole seconds. Each second it shows the remaining time (inserted
 * into the normal text at the "before index") and then calls the tick listener, which may replace
 * the text. The setters return this view so they can be chained.
 */
public class CountDownTextView extends AppCompatTextView {

    public interface OnCountDownTickListener {
        /** time: the seconds left; showTime: the same as shown, "HH:MM:SS" when formatting is on. */
        void onTick(long time, String showTime, CountDownTextView view);
    }

    public interface OnCountDownFinishListener {
        void onFinish();
    }

    private String normalText = "";
    private int beforeIndex;
    private boolean countDownClickable = true;
    private boolean showComplete;
    private boolean showFormatTime;
    private OnCountDownTickListener tickListener;
    private OnCountDownFinishListener finishListener;
    /** SystemClock.elapsedRealtime() at which the count reaches zero; 0 when not counting. */
    private long endTime;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            long left = endTime - SystemClock.elapsedRealtime();
            if (left <= 0) {
                endTime = 0;
                if (showComplete) setText(normalText);
                if (finishListener != null) finishListener.onFinish();
                return;
            }
            long seconds = (left + 999) / 1000;
            String time = showFormatTime ? String.format(Locale.US, "%02d:%02d:%02d",
                    seconds / 3600, seconds / 60 % 60, seconds % 60) : String.valueOf(seconds);
            int i = Math.min(beforeIndex, normalText.length());
            setText(normalText.substring(0, i) + time + normalText.substring(i));
            if (tickListener != null) tickListener.onTick(seconds, time, CountDownTextView.this);
            // The next tick falls when the shown second runs out.
            postDelayed(this, left - (seconds - 1) * 1000);
        }
    };

    public CountDownTextView(Context context) {
        this(context, null);
    }

    public CountDownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Text shown around the time while counting, and alone after the end if show-complete is on. */
    public CountDownTextView setNormalText(String normalText) {
        this.normalText = normalText == null ? "" : normalText;
        return this;
    }

    /** Position in the normal text at which the time is inserted (0 = in front). */
    public CountDownTextView setBeforeIndex(int beforeIndex) {
        this.beforeIndex = Math.max(0, beforeIndex);
        return this;
    }

    /** Whether clicks reach the click listener while counting. */
    public CountDownTextView setCountDownClickable(boolean countDownClickable) {
        this.countDownClickable = countDownClickable;
        return this;
    }

    /** Whether the normal text is shown once the count ends. */
    public CountDownTextView setIsShowComplete(boolean showComplete) {
        this.showComplete = showComplete;
        return this;
    }

    /** true: "HH:MM:SS"; false: the plain number of seconds. */
    public CountDownTextView setShowFormatTime(boolean showFormatTime) {
        this.showFormatTime = showFormatTime;
        return this;
    }

    public CountDownTextView setOnCountDownTickListener(OnCountDownTickListener listener) {
        this.tickListener = listener;
        return this;
    }

    public CountDownTextView setOnCountDownFinishListener(OnCountDownFinishListener listener) {
        this.finishListener = listener;
        return this;
    }

    /** Starts (or restarts) the count from the given number of seconds; the first tick is at once. */
    public void startCountDown(long seconds) {
        removeCallbacks(tick);
        endTime = SystemClock.elapsedRealtime() + seconds * 1000;
        tick.run();
    }

    @Override
    public boolean performClick() {
        return (endTime == 0 || countDownClickable) && super.performClick();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resumes a count that was stopped on detach (e.g. a recycled list row coming back).
        removeCallbacks(tick);
        if (endTime != 0) tick.run();
    }

    @Override
    protected void onDetachedFromWindow() {
        // No ticks while detached, so the pending callback does not keep the screen alive.
        removeCallbacks(tick);
        super.onDetachedFromWindow();
    }
}
