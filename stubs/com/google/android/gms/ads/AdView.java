// Stand-in for the ad SDK's banner view; no ad network is contacted.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

/**
 * A plain view that layouts can hold where the banner would be; loadAd shows no ad, only a grey
 * bar.
 */
public class AdView extends View {

    /**
     * Unlike the SDK's AdView, this reads no ad size or ad unit id from the attributes.
     */
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest adRequest) {
        setBackgroundColor(Color.LTGRAY);
    }
}
