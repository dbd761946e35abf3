// Stands in for SuperTextView's com.allen.library.helper.ShapeBuilder (not served): a solid fill
// with rounded corners, applied as the view's background.
package com.allen.library.helper;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

public class ShapeBuilder {
    private final GradientDrawable drawable = new GradientDrawable();

    public ShapeBuilder() {
        drawable.setCornerRadius(12f);
    }

    public ShapeBuilder setShapeSolidColor(int color) {
        drawable.setColor(color);
        return this;
    }

    public void into(View view) {
        view.setBackground(drawable);
    }
}
