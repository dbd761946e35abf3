// Stands in for SuperTextView's com.allen.library.shape.ShapeFrameLayout (not served): a plain FrameLayout.
package com.allen.library.shape;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ShapeFrameLayout extends FrameLayout {
    /**
     * Shape attributes from XML are ignored in this stub; the library paints them as the
     * background.
     */
    public ShapeFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
