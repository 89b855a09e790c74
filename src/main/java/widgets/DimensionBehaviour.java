/*
 * Names four sizing modes; Widget starts both of its dimensions as FIXED.
 */
package widgets;

public enum DimensionBehaviour {
    FIXED, WRAP_CONTENT, MATCH_CONSTRAINT, MATCH_PARENT
}
