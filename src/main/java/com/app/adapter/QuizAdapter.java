/*
 * Fills a grid of quiz cells for one pack, numbering each from 1, showing a point marker when its
 * Answer has a non-empty point, and colouring cells below the saved level as passed. The level
 * comes from shared preferences under "level" plus the pack id, read in the constructor and again
 * in notifyDataSetChanged, so a new level must be saved before notifying.
 */
package com.app.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.app.model.Answer;
import com.galdaren.english.grammar.test.R;

import java.util.ArrayList;

/**
 * Grid adapter showing the quizzes of a pack; quizzes below the saved level are shown as passed.
 */
public class QuizAdapter extends ArrayAdapter
{

	private ArrayList items;
	
	private String packId;
	
	private SharedPreferences prefs;
	
	private Activity activity;
	
	private int screenWidth;
	
	private int level;

	public QuizAdapter(Context context, int viewResourceId, ArrayList objects, String packId)
	{
		super(context, viewResourceId, objects);
		this.items = objects;
		// The context must be an Activity, or this cast throws.
		this.activity = (Activity) context;
		this.packId = packId;
		screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
		prefs = context.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
		// With no saved value the level is 0, so no cell shows as passed.
		this.level = prefs.getInt("level" + this.packId, 0);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		ViewHolder holder;
		Answer answer = (Answer) items.get(position);
		if (convertView == null)
		{
			holder = new ViewHolder(this);
			LayoutInflater vi = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = vi.inflate(R.layout.list_quiz_item, parent, false);
			holder.sttView = (TextView) convertView.findViewById(R.id.stt);
			holder.pointText = (TextView) convertView.findViewById(R.id.point);
			holder.pointMarker = convertView.findViewById(R.id.pointView);
			holder.levelView = convertView.findViewById(R.id.level);
			convertView.setTag(holder);
			// square cells, four per screen width
			convertView.setLayoutParams(new AbsListView.LayoutParams(screenWidth / 4, screenWidth / 4));

		} else
		{
			holder = (ViewHolder) convertView.getTag();

		}

		holder.sttView.setText("" + (position + 1));
		// A null answer or a null or empty point hides the marker, so a recycled cell does not
		// keep the marker from an earlier quiz.
		if (answer != null && answer.getPoint() != null && !answer.getPoint().equals(""))
		{
			holder.pointMarker.setVisibility(View.VISIBLE);
			holder.pointText.setText(answer.getPoint());
		} else
		{
			holder.pointMarker.setVisibility(View.GONE);
		}

		// With level 3, positions 0 to 2 (cells numbered 1 to 3) show as passed.
		if (position < level)
		{
			holder.levelView.setBackgroundResource(R.drawable.bg_list_quiz_pass);
			holder.sttView.setTextColor(Color.WHITE);
		} else
		{
			holder.levelView.setBackgroundResource(R.drawable.bg_list_quiz);
			holder.sttView.setTextColor(Color.GRAY);
		}

		return convertView;
	}
	
	@Override
	public void notifyDataSetChanged()
	{

		super.notifyDataSetChanged();		
		this.level = prefs.getInt("level" + this.packId, 0);
	}
}
