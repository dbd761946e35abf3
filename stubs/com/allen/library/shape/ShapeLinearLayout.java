// Stands in for SuperTextView's com.allen.library.shape.ShapeLinearLayout (not served): a plain LinearLayout.
package com.allen.library.shape;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ShapeLinearLayout extends LinearLayout {
    public ShapeLinearLayout(Context context, AttributeSet attrs) {
        // Applies none of the shape attributes in attrs, unlike the library's ShapeLinearLayout.
        super(context, attrs);
    }

    private final ShapeBuilder shapeBuilder = new ShapeBuilder();

    public ShapeBuilder getShapeBuilder() {
        return shapeBuilder;
    }
}
