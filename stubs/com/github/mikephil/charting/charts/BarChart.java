// Stand-in for the chart library's bar chart view: draws one plain bar per entry.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.List;

public class BarChart extends View {
    public final o8.a_2 J = new o8.a_2(animation -> invalidate());
    private final r8.i_2 axisLeft = new r8.i_2();
    private final r8.i_2 axisRight = new r8.i_2();
    private final r8.h_2 xAxis = new r8.h_2();
    private final r8.Component description = new r8.Component();
    private final r8.Component legend = new r8.Component();
    private final Paint paint = new Paint();
    private s8.a_2 data;
    private boolean scaleEnabled = true;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(s8.a_2 data) {
        this.data = data;
        invalidate();
    }

    public r8.i_2 getAxisLeft() {
        return axisLeft;
    }

    public r8.i_2 getAxisRight() {
        return axisRight;
    }

    public r8.h_2 getXAxis() {
        return xAxis;
    }

    public r8.Component getDescription() {
        return description;
    }

    public r8.Component getLegend() {
        return legend;
    }

    /**
     * The flag is only stored. This view handles no touches, so unlike the library chart it never
     * pinches or zooms.
     */
    public void setScaleEnabled(boolean scaleEnabled) {
        this.scaleEnabled = scaleEnabled;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Unlike the chart library's BarChart, which also draws axes, labels, legend and
        // description and shows its no-data text, this stub draws only bars. The bars are scaled
        // so that a value equal to the left axis's y fills the view height. Nothing at all is
        // drawn when y is not positive or when there is no data.
        if (data == null || axisLeft.y <= 0) {
            return;
        }
        float width = getWidth();
        float height = getHeight();
        for (s8.e_2 set : data.dataSets) {
            s8.b_2 dataSet = (s8.b_2) set;
            List<s8.c_2> entries = dataSet.values;
            if (entries.isEmpty()) {
                continue;
            }
            float slot = width / entries.size();
            float barWidth = slot * data.j;
            for (int i = 0; i < entries.size(); i++) {
                float left = i * slot + (slot - barWidth) / 2;
                float barHeight = entries.get(i).y / axisLeft.y * height * J.getPhaseY();
                paint.setColor(dataSet.a.get(i % dataSet.a.size()));
                canvas.drawRect(left, height - barHeight, left + barWidth, height, paint);
            }
        }
    }
}
