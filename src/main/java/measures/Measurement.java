/*
 * Carries a measure request's behaviours and dimensions in, and the measurer's size, baseline and
 * flags back, as plain mutable fields.
 */
package measures;

import widgets.DimensionBehaviour;

/** What a measure call is asked, and what the measurer answers. */
public class Measurement {
    public DimensionBehaviour horizontalBehavior, verticalBehavior;
    /**
     * Nothing resets these fields, so a reused instance keeps the previous answers until the
     * measurer overwrites them.
     */
    public int horizontalDimension, verticalDimension, measuredWidth, measuredHeight, measuredBaseline, measureStrategy;
    public boolean measuredHasBaseline, measuredNeedsSolverPass;
}
