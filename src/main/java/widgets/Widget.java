/*
 * Holds a box's size, position and layout flags. Width and height are private, so every change
 * goes through setWidth and setHeight, which clamp the value to the current minimum.
 */
package widgets;

/** A laid-out box; a width or height set below its minimum is raised to the minimum. */
public class Widget {
    /**
     * One entry per dimension, both FIXED until changed.
     */
    public final DimensionBehaviour[] dimensionBehaviors = {DimensionBehaviour.FIXED, DimensionBehaviour.FIXED};
    public final int[] resolvedMatchDefault = new int[2];
    public float dimensionRatio;
    public boolean hasBaseline;
    public int minWidth, minHeight, x, baselineDistance;
    private int width, height;

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public void setWidth(int width) {
        // The minimum is read at call time: with minWidth 50, setWidth(30) stores 50, and raising
        // minWidth to 80 afterwards leaves 50 until the next setWidth.
        this.width = Math.max(width, minWidth);
    }

    public void setHeight(int height) {
        this.height = Math.max(height, minHeight);
    }

    public void setBaselineDistance(int distance) {
        baselineDistance = distance;
    }
}
