/*
 * Cubic easing curves that divide time by duration and scale by change from start, so a zero
 * duration yields infinity or NaN.
 */
package com.LorlaRel.BigCameraZoom.utils;

public class CubicEasing {
    public static float easeIn(float time, float start, float change, float duration) {
        time /= duration;
        return (change * time * time * time) + start;
    }

    public static float easeInOut(float time, float start, float change, float duration) {
        float progress = time / (duration / 2.0f);
        float halfChange = change / 2.0f;
        // With start 0, change 100 and duration 4: time 1 gives progress 0.5, and 50 × 0.125 =
        // 6.25; time 3 gives progress −0.5, and 50 × 1.875 = 93.75.
        if (progress < 1.0f) {
            time = halfChange * progress * progress * progress;
        } else {
            progress -= 2.0f;
            time = halfChange * ((progress * progress * progress) + 2.0f);
        }
        return time + start;
    }

    public static float easeOut(float time, float start, float change, float duration) {
        time = (time / duration) - 1.0f;
        return (change * ((time * time * time) + 1.0f)) + start;
    }

}
