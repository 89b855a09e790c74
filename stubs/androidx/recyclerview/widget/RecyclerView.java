package androidx.recyclerview.widget;

import android.content.Context;
import android.view.ViewGroup;

/**
 * Stand-in for androidx's RecyclerView: the served archive's class cannot be constructed without
 * the R classes an Android Gradle build generates. The code uses only what ViewGroup has.
 */
public class RecyclerView extends ViewGroup {
    public RecyclerView(Context context) {
        super(context);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Each child fills the view here, whereas RecyclerView itself places children through its
        // LayoutManager.
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).layout(0, 0, r - l, b - t);
        }
    }
}
