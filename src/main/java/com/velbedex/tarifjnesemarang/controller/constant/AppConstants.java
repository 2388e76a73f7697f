/*
 * Holds one app-wide constant: the database version number, set to 1.
 */
package com.velbedex.tarifjnesemarang.controller.constant;

public class AppConstants {
	
	public static final Integer DATABASE_VERSION = 1;
}
