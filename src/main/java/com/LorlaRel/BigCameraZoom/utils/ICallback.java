/*
 * Lets a touch handler report when a gesture starts and ends.
 */
package com.LorlaRel.BigCameraZoom.utils;

public interface ICallback {
    void onTouchEvent();

    void onTouchUpEvent();
}
