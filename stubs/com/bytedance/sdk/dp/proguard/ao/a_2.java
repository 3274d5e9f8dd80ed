// Stand-in for the content SDK's grid spacing decoration (com.bytedance.sdk.dp, not served): a small even gap
// around each cell of a two-column grid.
package com.bytedance.sdk.dp.proguard.ao;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class a_2 extends RecyclerView.ItemDecoration {
    private final int gap;

    public a_2(Context context) {
        gap = Math.round(context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(gap, gap, gap, gap);
    }
}
