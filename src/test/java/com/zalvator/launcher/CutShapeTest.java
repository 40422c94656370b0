/*
 * Checks the drawable CutShape.make returns, at xhdpi where 1 dp is 2 px. Only the top-left and
 * bottom-right corners are cut, to the given size, with the given fill. A 1 dp outline appears
 * only when an outline colour is given.
 */
package com.zalvator.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.RectF;

import com.google.android.material.shape.CutCornerTreatment;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xhdpi")
public class CutShapeTest {

    private final Context ctx = RuntimeEnvironment.getApplication();
    /**
     * Corner sizes are queried against 200 by 100 bounds; the expected sizes do not depend on
     * them.
     */
    private final RectF bounds = new RectF(0, 0, 200, 100);

    @Test
    public void cutsTopLeftAndBottomRightWithFill() {
        MaterialShapeDrawable d = (MaterialShapeDrawable) CutShape.make(ctx, 8, 0xFF112233, 0);
        ShapeAppearanceModel shape = d.getShapeAppearanceModel();

        assertTrue(shape.getTopLeftCorner() instanceof CutCornerTreatment);
        assertTrue(shape.getBottomRightCorner() instanceof CutCornerTreatment);
        // 8 dp at xhdpi is 16 px.
        assertEquals(16f, shape.getTopLeftCornerSize().getCornerSize(bounds), 0.01f);
        assertEquals(16f, shape.getBottomRightCornerSize().getCornerSize(bounds), 0.01f);
        assertFalse(shape.getTopRightCorner() instanceof CutCornerTreatment);
        assertEquals(0f, shape.getTopRightCornerSize().getCornerSize(bounds), 0.01f);
        assertFalse(shape.getBottomLeftCorner() instanceof CutCornerTreatment);
        assertEquals(0f, shape.getBottomLeftCornerSize().getCornerSize(bounds), 0.01f);
        assertEquals(0xFF112233, d.getFillColor().getDefaultColor());
        // Outline colour 0 leaves no stroke: width 0 and no stroke colour.
        assertEquals(0f, d.getStrokeWidth(), 0f);
        assertNull(d.getStrokeColor());
    }

    @Test
    public void outlineOfOneDpWhenStrokeGiven() {
        MaterialShapeDrawable d = (MaterialShapeDrawable) CutShape.make(ctx, 8, 0xFF112233, 0xFFAABBCC);

        // The outline is 1 dp, which is 2 px at xhdpi.
        assertEquals(2f, d.getStrokeWidth(), 0.01f);
        assertEquals(0xFFAABBCC, d.getStrokeColor().getDefaultColor());
    }
}
