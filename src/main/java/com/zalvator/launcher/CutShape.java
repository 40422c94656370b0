/*
 * Builds a background drawable whose top-left and bottom-right corners are cut by the same
 * distance, given in dp. A 1 dp outline is added when a stroke colour is given.
 */
package com.zalvator.launcher;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import com.google.android.material.shape.CornerFamily;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;

/**
 * Фон со срезанными верхним левым и нижним правым углами,
 * с необязательной обводкой в 1 dp.
 */
public final class CutShape {

    private CutShape() {
    }

    /**
     * fill and stroke are ARGB colour ints; a stroke of 0 means no outline, so fully transparent
     * black cannot be chosen as an outline.
     */
    public static Drawable make(Context ctx, float cutDp, int fill, int stroke) {
        float c = dp(ctx, cutDp);
        ShapeAppearanceModel shape = ShapeAppearanceModel.builder()
            .setTopLeftCorner(CornerFamily.CUT, c)
            .setBottomRightCorner(CornerFamily.CUT, c)
            .build();
        MaterialShapeDrawable d = new MaterialShapeDrawable(shape);
        d.setFillColor(ColorStateList.valueOf(fill));
        if (stroke != 0) {
            d.setStroke(dp(ctx, 1), stroke);
        }
        return d;
    }

    /**
     * Converts dp to pixels for the current display; at density 2.0, 8 dp gives 16 px.
     */
    private static float dp(Context ctx, float v) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v,
            ctx.getResources().getDisplayMetrics());
    }
}
