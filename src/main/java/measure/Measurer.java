/*
 * Results go back by changing the passed Measurement, because measure returns nothing.
 */
package measure;

import measures.Measurement;
import widgets.Widget;

/** The caller's measurer: fills the measured fields of the measurement for the widget. */
public interface Measurer {
    void measure(Widget widget, Measurement measurement);
}
