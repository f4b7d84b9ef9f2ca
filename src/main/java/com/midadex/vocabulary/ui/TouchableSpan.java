/*
 * Clickable text span whose subclasses must also handle raw touch events and define how the span
 * is painted.
 */
package com.midadex.vocabulary.ui;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;

public abstract class TouchableSpan extends ClickableSpan {
    public abstract boolean onTouch(View widget, MotionEvent event);

    @Override
    public abstract void updateDrawState(TextPaint ds);
}
