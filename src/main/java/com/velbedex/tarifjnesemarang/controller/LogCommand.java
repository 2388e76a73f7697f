/*
 * Writes the Log carried by a notification to Android's logcat, choosing the level from its
 * LogType and using its class name as the tag.
 */
package com.velbedex.tarifjnesemarang.controller;

import com.velbedex.tarifjnesemarang.model.domain.log.Log;

import org.puremvc.java.multicore.interfaces.INotification;
import org.puremvc.java.multicore.patterns.command.SimpleCommand;

public class LogCommand extends SimpleCommand {
	public static final String NAME = "LogCommand";
	
	@Override
	public void execute(INotification notification) {
		Log log = (Log) notification.getBody();
		// The data is passed on as a stack trace only when it is a Throwable; any other data is
		// dropped here.
		Throwable exception = log.getData() instanceof Throwable ? (Throwable) log.getData() : null;
		
		switch (log.getLogType()) {
			case ERROR_LOG:
				android.util.Log.e(log.getNameClass(), log.getMessage(), exception);
				break;
			case DEBUG_LOG:
				android.util.Log.d(log.getNameClass(), log.getMessage(), exception);
				break;
			case VERBOSE_LOG:
				android.util.Log.v(log.getNameClass(), log.getMessage(), exception);
				break;
			// INFO_LOG lands here.
			default:
				android.util.Log.i(log.getNameClass(), log.getMessage(), exception);
		}
	}
}
