package com.quatero.bookaflat.Common;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView in the light Futura face, from assets/fonts, loaded once for all of them.
 */
public class FuturaFontTextview extends TextView {

    private static Typeface light;

    public FuturaFontTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (light == null) {
            light = Typeface.createFromAsset(context.getAssets(), "fonts/FuturaLT-Light.ttf");
        }
        setTypeface(light);
    }
}
