// Stands in for SuperTextView's shape builder (not served): paints a view's background as a solid rounded shape.
package com.allen.library.shape;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

public class ShapeBuilder {
    private int solidColor;

    public ShapeBuilder setShapeSolidColor(int color) {
        solidColor = color;
        return this;
    }

    /**
     * Corners are always 8dp in this stub; the library sets the radius through its corner setters.
     */
    public void into(View view) {
        GradientDrawable shape = new GradientDrawable();
        shape.setCornerRadius(8 * view.getResources().getDisplayMetrics().density);
        shape.setColor(solidColor);
        view.setBackground(shape);
    }

    /** Paints [view] from its attribute data, as after the data was changed. */
    public void init(View view, AttributeSetData data) {
        setShapeSolidColor(data.getSolidColor()).into(view);
    }
}
