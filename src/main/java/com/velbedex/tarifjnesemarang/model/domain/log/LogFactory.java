/*
 * Static factory methods that build the Log objects which the helpers send with the "LogCommand"
 * notification. Each method hands its class name and message straight to the Log constructor. The
 * named variants fix the LogType to info, error, debug or verbose. The overloads without a data
 * argument pass null for it.
 */
package com.velbedex.tarifjnesemarang.model.domain.log;

public class LogFactory {

	public static Log newLog(String nameClass, String message, Log.LogType logType, Object data) {
		return new Log(nameClass, message, logType, data);
	}
	
	public static Log newLogInfo(String nameClass, String message, Object data) {
		return new Log(nameClass, message, Log.LogType.INFO_LOG, data);
	}
	
	public static Log newLogError(String nameClass, String message, Object data) {
		return new Log(nameClass, message, Log.LogType.ERROR_LOG, data);
	}
	
	public static Log newLogDebug(String nameClass, String message, Object data) {
		return new Log(nameClass, message, Log.LogType.DEBUG_LOG, data);
	}
	
	public static Log newLogVerbose(String nameClass, String message, Object data) {
		return new Log(nameClass, message, Log.LogType.VERBOSE_LOG, data);
	}
	
	/**
	 * Same as the four-argument form but with data null, for callers that have no exception or
	 * payload to attach.
	 */
	public static Log newLog(String nameClass, String message, Log.LogType logType) {
		return new Log(nameClass, message, logType, null);
	}
	
	public static Log newLogInfo(String nameClass, String message) {
		return new Log(nameClass, message, Log.LogType.INFO_LOG, null);
	}
	
	public static Log newLogError(String nameClass, String message) {
		return new Log(nameClass, message, Log.LogType.ERROR_LOG, null);
	}
	
	public static Log newLogDebug(String nameClass, String message) {
		return new Log(nameClass, message, Log.LogType.DEBUG_LOG, null);
	}
	
	public static Log newLogVerbose(String nameClass, String message) {
		return new Log(nameClass, message, Log.LogType.VERBOSE_LOG, null);
	}
	
}
