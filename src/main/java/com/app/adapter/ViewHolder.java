package com.app.adapter;

import android.view.View;
import android.widget.TextView;

/**
 * Holds the views of one quiz cell.
 */
class ViewHolder
{
	
	TextView sttView;
	
	View levelView;
	
	View pointMarker;
	
	TextView pointText;
	
	/**
	 * The adapter that created this holder; nothing reads it.
	 */
	final QuizAdapter adapter;

	ViewHolder(QuizAdapter adapter)
	{
		super();
		this.adapter = adapter;
	}

}
