package app.broadcast;

import android.content.Intent;

import java.util.ArrayList;

/**
 * An intent together with its list of items.
 */
class IntentEntry
{
	
	final Intent intent;
	
	/**
	 * Raw list, so element types are not checked when compiled.
	 */
	final ArrayList items;

	IntentEntry(Intent intent, ArrayList items)
	{
		this.intent = intent;
		this.items = items;
	}
}
