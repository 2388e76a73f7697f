package org.puremvc.java.multicore.interfaces;

/**
 * Callback invoked with a notification.
 */
public interface IFunction {
	/**
	 * Returns nothing, so any result must be passed on through other means.
	 */
	public void onNotification(INotification notification);
}
