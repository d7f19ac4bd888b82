/*
 * TextView that applies the Lato_Regular.ttf asset font from each of its three constructors, so
 * the font is set whether the view is inflated from XML, styled, or built in code.
 */
package com.valrelor.shaketounlock.comman;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class TextViewRegular extends TextView {
    public TextViewRegular(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyFont();
    }

    public TextViewRegular(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFont();
    }

    public TextViewRegular(Context context) {
        super(context);
        applyFont();
    }


    public void applyFont() {
        // In the layout editor preview the asset is not loaded and the default typeface stays.
        if (!isInEditMode()) {
            Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "Lato_Regular.ttf");
            setTypeface(typeface, Typeface.NORMAL);
        }
    }
}
