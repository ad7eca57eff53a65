package com.app.util;

import android.graphics.Color;

import com.github.mikephil.charting.charts.PieChart;

/**
 * Fills the result chart with a "Wrong" and a "Correct" slice.
 */
public class ResultPieChart
{

	public ResultPieChart(PieChart chart, int wrong, int correct, float yOffset)
	{
		chart.addSlice("Wrong", wrong, Color.RED);
		chart.addSlice("Correct", correct, Color.BLUE);
		chart.setYOffset(yOffset);
	}
}
