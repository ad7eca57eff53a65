package app.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import java.util.ArrayList;

/**
 * Sends intents to the receivers registered here, within the app, on the main looper's thread.
 */
public class Updater
{

	private final Context context;

	private final ArrayList receivers = new ArrayList();

	private final ArrayList pending = new ArrayList();

	private final MessageHandler handler;

	public Updater(Context context)
	{
		this.context = context;
		handler = new MessageHandler(this, Looper.getMainLooper());
	}

	public void registerReceiver(BroadcastReceiver receiver, IntentFilter filter)
	{
		synchronized (receivers)
		{
			receivers.add(new ReceiverRecord(filter, receiver));
		}
	}

	/**
	 * Queues the intent for every receiver whose filter matches it; they get it later, when the
	 * handler delivers message 1.
	 *
	 * @return whether any receiver matched
	 */
	public boolean sendBroadcast(Intent intent)
	{
		ArrayList matches = new ArrayList();
		synchronized (receivers)
		{
			for (int index = 0; index < receivers.size(); index++)
			{
				ReceiverRecord record = (ReceiverRecord) receivers.get(index);
				if (record.filter.match(intent.getAction(), intent.resolveTypeIfNeeded(context.getContentResolver()),
						intent.getScheme(), intent.getData(), intent.getCategories(), "Updater") >= 0)
				{
					matches.add(record);
				}
			}
		}
		if (matches.isEmpty())
		{
			return false;
		}
		synchronized (pending)
		{
			pending.add(new IntentEntry(intent, matches));
		}
		if (!handler.hasMessages(1))
		{
			handler.sendEmptyMessage(1);
		}
		return true;
	}

	/**
	 * Hands every queued intent to its receivers.
	 */
	void dispatchPending()
	{
		Object[] entries;
		synchronized (pending)
		{
			entries = pending.toArray();
			pending.clear();
		}
		for (Object item : entries)
		{
			IntentEntry entry = (IntentEntry) item;
			for (int index = 0; index < entry.items.size(); index++)
			{
				((ReceiverRecord) entry.items.get(index)).receiver.onReceive(context, entry.intent);
			}
		}
	}
}
