package app.broadcast;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Handler that lets its updater deliver pending work when message 1 arrives.
 */
class MessageHandler extends Handler
{

	final Updater updater;

	/**
	 * The looper chooses the thread on which dispatchPending runs.
	 */
	MessageHandler(Updater updater, Looper looper)
	{
		super(looper);
		this.updater = updater;
	}

	@Override
	public void handleMessage(Message message)
	{
		// Only what 1 triggers pending delivery; every other code is passed to the base Handler
		// unchanged.
		switch (message.what)
		{
		case 1:
			updater.dispatchPending();
			break;

		default:
			super.handleMessage(message);
			break;
		}
	}
}
