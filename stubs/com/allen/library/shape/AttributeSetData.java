// Stands in for SuperTextView's shape attribute data (not served): the shape's solid colour.
package com.allen.library.shape;

public class AttributeSetData {
    private int solidColor;

    public int getSolidColor() { return solidColor; }

    public void setSolidColor(int color) { solidColor = color; }
}
