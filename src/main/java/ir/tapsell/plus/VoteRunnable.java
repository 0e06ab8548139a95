/*
 * Animates a spinning wheel view, gardoone_b2 for kind 0 or gardoone_m2 otherwise, by stepping its
 * angle on the current thread, then posts a ShowAdTask with the same kind and the stored icon,
 * label, caption and container once it stops. The text, parsed as an integer, sets how far the
 * wheel turns. Because the loop sleeps between steps, run belongs on a worker thread; the view is
 * touched only through postInvalidate and post, which Android allows from any thread.
 */
package ir.tapsell.plus;

import allah.reza.portegal.gardoone_b2;
import allah.reza.portegal.gardoone_m2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class VoteRunnable implements Runnable {
    public final int kind;
    public final View view;
    public final String text;
    public final ImageView icon;
    public final TextView label;
    public final String caption;
    public final LinearLayout container;

    public VoteRunnable(View view, String str, ImageView imageView, TextView textView, String str2, LinearLayout linearLayout, int kind) {
        this.kind = kind;
        this.view = view;
        this.text = str;
        this.icon = imageView;
        this.label = textView;
        this.caption = str2;
        this.container = linearLayout;
    }

    @Override // java.lang.Runnable
    public final void run() {
        float progress = 0.0f;
        float step = 0.1f;
        String str = this.text;
        View view = this.view;
        switch (this.kind) {
            case 0: {
                int state = gardoone_b2.STATE_IDLE;
                gardoone_b2 wheel = (gardoone_b2) view;
                wheel.getClass();
                // Non-numeric text throws NumberFormatException here, before any movement.
                int parseInt = Integer.parseInt(str);
                int slice = 360 / wheel.labels.length;
                // Total turn in degrees: for text "3", 2 × 45 + 382 = 472, with acceleration
                // ending at 70% of that, 330.4 degrees.
                float lowerBound = (float) ((parseInt - 1) * 45 + 382);
                float lowerBound_Near = lowerBound * 0.7f;
                // speed up at first, then slow down over the last part of the turn
                while (true) {
                    if (progress >= lowerBound) {
                        break;
                    } else if (progress < lowerBound_Near) {
                        // Starting from 0.1, the step grows to 0.6 then 1.1 and stays there; in
                        // the slowing phase it shrinks to 1.056, 1.014, 0.973 and then holds just
                        // under one degree.
                        if (step < 1.0f) {
                            step += 0.5f;
                        }
                    } else if (step > 1.0f) {
                        step = (float) (((double) step) * 0.96d);
                    }
                    wheel.angle += step;
                    wheel.postInvalidate();
                    progress = progress + step;
                    try {
                        // Each step waits 10 ms, so a turn of about 470 degrees at roughly one
                        // degree per step takes several seconds.
                        Thread.sleep(10);
                    } catch (InterruptedException e) {
                        // An interrupt is only printed; the loop keeps going until the full turn
                        // is done.
                        e.printStackTrace();
                    }
                }
                // Wraps a positive accumulated angle back into 0 to 360 before the result is
                // shown.
                wheel.angle %= 360.0f;
                wheel.post(new ShowAdTask(wheel, this.icon, this.label, this.caption, this.container, 0));
                return;
            }
            // Same motion for gardoone_m2; only the wheel type and the kind passed to ShowAdTask
            // differ.
            default: {
                int state = gardoone_m2.STATE_IDLE;
                gardoone_m2 wheel = (gardoone_m2) view;
                wheel.getClass();
                int parseInt = Integer.parseInt(str);
                int slice = 360 / wheel.labels.length;
                float lowerBound = (float) ((parseInt - 1) * 45 + 382);
                float lowerBound_Near = lowerBound * 0.7f;
                // speed up at first, then slow down over the last part of the turn
                while (true) {
                    if (progress >= lowerBound) {
                        break;
                    } else if (progress < lowerBound_Near) {
                        if (step < 1.0f) {
                            step += 0.5f;
                        }
                    } else if (step > 1.0f) {
                        step = (float) (((double) step) * 0.96d);
                    }
                    wheel.angle += step;
                    wheel.postInvalidate();
                    progress = progress + step;
                    try {
                        Thread.sleep(10);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                wheel.angle %= 360.0f;
                wheel.post(new ShowAdTask(wheel, this.icon, this.label, this.caption, this.container, 1));
                return;
            }
        }
    }
}
