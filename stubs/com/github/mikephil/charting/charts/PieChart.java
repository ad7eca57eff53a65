/*
 * Stand-in for the chart library's pie chart, which no registry here serves. It keeps the
 * labelled, coloured slices it is given and draws them as arcs of a circle, with their labels.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class PieChart extends View {

    private final List<String> labels = new ArrayList<>();
    private final List<Float> values = new ArrayList<>();
    private final List<Integer> colors = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float yOffset;

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addSlice(String label, float value, int color) {
        labels.add(label);
        values.add(value);
        colors.add(color);
        invalidate();
    }

    /** Moves the drawing down by this many dp. */
    public void setYOffset(float yOffset) {
        this.yOffset = yOffset;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float total = 0;
        for (float value : values) {
            total += value;
        }
        // When no slice has been added, this stub draws nothing. The library's PieChart, when it
        // has no data set, draws its no-data message instead.
        if (total <= 0) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        float radius = Math.min(getWidth(), getHeight()) / 2f - 24 * density;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f + yOffset * density;
        RectF oval = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
        paint.setTextSize(14 * density);
        paint.setTextAlign(Paint.Align.CENTER);
        float angle = -90;
        for (int i = 0; i < values.size(); i++) {
            float sweep = 360 * values.get(i) / total;
            paint.setColor(colors.get(i));
            canvas.drawArc(oval, angle, sweep, true, paint);
            if (sweep > 0) {
                double middle = Math.toRadians(angle + sweep / 2);
                paint.setColor(Color.WHITE);
                canvas.drawText(labels.get(i), cx + (float) Math.cos(middle) * radius / 2,
                        cy + (float) Math.sin(middle) * radius / 2, paint);
            }
            angle += sweep;
        }
    }
}
