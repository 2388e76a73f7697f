/*
 * Holds one PureMVC facade under the key "ApplicationFacade", registers the logging and
 * screen-view commands, and opens the app database in startUp. A failure during start-up is sent
 * as a LogCommand notification instead of being thrown.
 */
package com.velbedex.tarifjnesemarang;

import android.app.Activity;

import com.velbedex.tarifjnesemarang.controller.LogCommand;
import com.velbedex.tarifjnesemarang.controller.StartGoogleAnalyticCommand;
import com.velbedex.tarifjnesemarang.model.domain.log.LogFactory;
import com.velbedex.tarifjnesemarang.model.helper.DatabaseManager;

import org.puremvc.java.multicore.patterns.facade.Facade;

public class ApplicationFacade extends Facade {
	public static final String NAME = "ApplicationFacade";
	
	private Activity activity;
	
	protected ApplicationFacade(String key) {
		super(key);
	}
	
	/**
	 * Facade's constructor stores the new instance in instanceMap under its key, so the map
	 * supplies it rather than the discarded result of "new"; synchronized keeps two threads from
	 * both building one.
	 */
	public static synchronized ApplicationFacade getInstance() {
		if (!instanceMap.containsKey(NAME)) {
			new ApplicationFacade(NAME);
		}
		return (ApplicationFacade) instanceMap.get(NAME);
	}
	
	@Override
	protected void initializeController() {
		super.initializeController();
		
		registerCommand(LogCommand.NAME, new LogCommand());
		registerCommand(StartGoogleAnalyticCommand.NAME, new StartGoogleAnalyticCommand());
	}
	
	public void startUp(Activity activity) {
		try {
			this.activity = activity;
			
			DatabaseManager.init(activity.getApplicationContext());
			// Opening the database creates it on the first run, which loads the assets while the splash shows
			DatabaseManager.getHelper().getWritableDatabase();
		} catch (Exception e) {
			// "LogCommand" matches LogCommand.NAME, so that command logs the error.
			sendNotification("LogCommand", LogFactory.newLogError(NAME, "Can't start up", e));
		}
	}
	
	public Activity getActivity() {
		return activity;
	}
}
