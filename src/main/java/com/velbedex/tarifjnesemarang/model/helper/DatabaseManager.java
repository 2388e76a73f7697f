/*
 * Holds one process-wide DatabaseHelper behind static accessors. init creates it once from the
 * given context, and later calls are ignored. Before init, both getters return null. Every getter
 * call also sends a debug log.
 */
package com.velbedex.tarifjnesemarang.model.helper;

import android.content.Context;

import com.velbedex.tarifjnesemarang.ApplicationFacade;
import com.velbedex.tarifjnesemarang.model.domain.log.LogFactory;

/**
*
* Class Utility untuk mempermudah panggilan ke OrmLite Database
* 
*/

public class DatabaseManager {
	public static final String 		NAME = "DatabaseManager";	
	
	private static DatabaseHelper 	helper;
	private static DatabaseManager 	instance;
    
	/**
	 * The constructor writes the static helper field, so the helper shares the lifetime of the
	 * single instance.
	 */
	private DatabaseManager(Context context) {
        helper = new DatabaseHelper(context);
    }
    
    public static void init(Context context) {
    	if (instance == null) {
            instance = new DatabaseManager(context);
            ApplicationFacade.getInstance().sendNotification("LogCommand", LogFactory.newLogDebug(NAME, "Initialize"));
        }
    }
    
    /**
     * Returns null until init has been called.
     */
    public static DatabaseManager getInstance() {
    	ApplicationFacade.getInstance().sendNotification("LogCommand", LogFactory.newLogDebug(NAME, "Get Instance"));
    	return instance;
    }

    public static DatabaseHelper getHelper() {
    	ApplicationFacade.getInstance().sendNotification("LogCommand", LogFactory.newLogDebug(NAME, "Get Helper"));
        return helper;
    }    
}
