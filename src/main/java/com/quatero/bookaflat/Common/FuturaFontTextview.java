package com.quatero.bookaflat.Common;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView in the light Futura face, from assets/fonts.
 */
public class FuturaFontTextview extends TextView {

    public FuturaFontTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/FuturaLT-Light.ttf"));
    }
}
