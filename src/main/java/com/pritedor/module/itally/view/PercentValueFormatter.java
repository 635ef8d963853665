package com.pritedor.module.itally.view;

import c.f.a.a.c.e_2;
import c.f.a.a.h.j_2;

import com.github.mikephil.charting.data.Entry;
import com.pritedor.appbase.utils.StringUtil;

/**
 * Chart value formatter that labels entries with their share of a fixed total.
 */
public class PercentValueFormatter implements e_2 {

    private int total;

    public PercentValueFormatter(int total) {
        this.total = total;
    }

    @Override
    public String a(float value, Entry entry, int dataSetIndex, j_2 viewPortHandler) {
        // Hides labels under 4% of the total, e.g. 7 of 200 is 3.5% and shows nothing. A total of
        // 0 always gives a blank label, which also avoids dividing by zero.
        if (total != 0 && !((100*value)/total < 4)){
            return StringUtil.getPercent(total, (int) value);
        }
        return "";
    }
}
