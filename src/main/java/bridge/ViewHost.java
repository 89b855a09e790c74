/*
 * Holds a fixed reference to one RecyclerView.
 */
package bridge;

import androidx.recyclerview.widget.RecyclerView;

public class ViewHost {
    public final RecyclerView view;

    public ViewHost(RecyclerView view) {
        this.view = view;
    }
}
