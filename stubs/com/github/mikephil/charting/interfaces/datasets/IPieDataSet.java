// Stand-in for MPAndroidChart 3.0.x (not served): what a pie chart reads from its data set.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.utils.MPPointF;

public interface IPieDataSet {
    int getEntryCount();

    PieEntry getEntryForIndex(int index);

    int getColor(int index);

    float getSliceSpace();

    float getSelectionShift();

    boolean isDrawIconsEnabled();

    MPPointF getIconsOffset();

    String getLabel();
}
