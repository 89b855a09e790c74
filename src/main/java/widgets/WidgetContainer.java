/*
 * Lays children out left to right from x = 0 and grows the container to fit them. Each child's
 * width must be set before layout, because positions are running sums of the widths.
 */
package widgets;

import java.util.ArrayList;

/** A widget holding children, laid out in a row from its left edge. */
public class WidgetContainer extends Widget {
    public final ArrayList<Widget> children = new ArrayList<>();
    public final Graph graph = new Graph();
    public int pass;

    public static class Graph {
        public boolean dirty;
    }

    /** Places each child after the one before it, widens the container to hold them and clears the graph's dirty mark. */
    public void layout() {
        int x = 0;
        for (Widget child : children) {
            child.x = x;
            x += child.getWidth();
        }
        // Example: widths 10 and 20 give x values 0 and 10 and a total of 30, so a container of
        // width 25 becomes 30 while one of width 40 keeps 40; the container only grows, and
        // setWidth still applies minWidth.
        if (x > getWidth()) {
            setWidth(x);
        }
        graph.dirty = false;
    }
}
