// Stands in for SuperTextView's com.allen.library.shape.ShapeTextView (not served): a TextView with its shape builder and data.
package com.allen.library.shape;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class ShapeTextView extends TextView {
    public ShapeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private final ShapeBuilder shapeBuilder = new ShapeBuilder();

    public ShapeBuilder getShapeBuilder() {
        return shapeBuilder;
    }

    private final AttributeSetData attributeSetData = new AttributeSetData();

    public AttributeSetData getAttributeSetData() {
        return attributeSetData;
    }
}
