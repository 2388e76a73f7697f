/*
 * A log record, set once in the constructor, sent as the body of "LogCommand" notifications;
 * LogCommand picks the Android level from logType and tags the entry with nameClass.
 */
package com.velbedex.tarifjnesemarang.model.domain.log;

public class Log {
	
	public enum LogType {
		INFO_LOG, ERROR_LOG, DEBUG_LOG, VERBOSE_LOG
	}
	
	private String nameClass;
	private String message;
	private LogType logType;
	/**
	 * Becomes the stack trace only when it is a Throwable.
	 */
	private Object data;
	
	public Log(String nameClass, String message, LogType logType, Object data) {
		this.nameClass = nameClass;
		this.message = message;
		this.logType = logType;
		this.data = data;
	}
	
	public String getNameClass() {
		return nameClass;
	}
	
	public String getMessage() {
		return message;
	}
	
	public LogType getLogType() {
		return logType;
	}
	
	public Object getData() {
		return data;
	}
}
