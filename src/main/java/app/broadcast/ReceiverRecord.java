/*
 * Pairs a broadcast receiver with the intent filter it was given, and renders both in one readable
 * string.
 */
package app.broadcast;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;

/**
 * A broadcast receiver together with its intent filter.
 */
class ReceiverRecord
{
	
	final IntentFilter filter;
	
	final BroadcastReceiver receiver;
	
	/**
	 * Starts false; nothing sets it.
	 */
	boolean registered;

	ReceiverRecord(IntentFilter filter, BroadcastReceiver receiver)
	{
		this.filter = filter;
		this.receiver = receiver;
	}

	@Override
	public String toString()
	{
		// The builder starts with room for 128 characters; longer text makes it grow as needed.
		StringBuilder stringbuilder = new StringBuilder(128);
		stringbuilder.append("Receiver{");
		stringbuilder.append(receiver);
		stringbuilder.append(" filter=");
		stringbuilder.append(filter);
		stringbuilder.append("}");
		return stringbuilder.toString();
	}
}
