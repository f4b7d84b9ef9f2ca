/*
 * Abstract clickable text span whose subclasses must supply their own draw styling and an onTouch
 * method that takes the view and the motion event and returns a boolean.
 */
package com.apps.vocabulary.ui;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;

public abstract  class TouchableSpan extends ClickableSpan{
	
    @Override
    public abstract void updateDrawState(TextPaint ds) ;
    public abstract boolean onTouch(View view, MotionEvent motionEvent);

}
