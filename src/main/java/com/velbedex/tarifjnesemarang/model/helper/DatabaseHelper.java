/*
 * Creates the app's SQLite database through OrmLite and fills it from two bundled asset files. On
 * first creation, onCreate makes the City and Cost tables and then starts two background tasks.
 * Each task reads its asset, wraps the text into a JSON array, and inserts every entry inside one
 * transaction. The tasks depend on shared state from other classes. ApplicationFacade must already
 * hold an activity to open the assets, and DatabaseManager must already hold this helper to supply
 * the DAOs. onCreate returns before the rows are inserted.
 */
package com.velbedex.tarifjnesemarang.model.helper;

import android.app.Activity;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.AsyncTask;

import com.velbedex.tarifjnesemarang.ApplicationFacade;
import com.velbedex.tarifjnesemarang.controller.constant.AppConstants;
import com.velbedex.tarifjnesemarang.model.domain.jne.City;
import com.velbedex.tarifjnesemarang.model.domain.jne.Cost;
import com.velbedex.tarifjnesemarang.model.domain.log.LogFactory;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.misc.TransactionManager;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.io.InputStream;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONArray;
import org.json.JSONObject;

public class DatabaseHelper extends OrmLiteSqliteOpenHelper {

	public static final  String 	NAME = "DatabaseHelper";
	private static final String 	DATABASE_NAME 				= "VelbedexTarifJNESemarangDb.sqlite";
	/**
	 * Raising this value makes the framework call onUpgrade on an existing database instead of
	 * onCreate.
	 */
	private static final Integer 	DATABASE_VERSION 			= AppConstants.DATABASE_VERSION;
	
	public DatabaseHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase sqliteDatabase, ConnectionSource connectionSource) {
		try {
			// Tables are created before the loaders start, because the loaders insert into them.
			TableUtils.createTable(connectionSource, City.class);
			TableUtils.createTable(connectionSource, Cost.class);
			// Runs asynchronously. A failure inside a loader is logged from its own thread and
			// does not reach the catch below.
			LoadCityData loadCityData = new LoadCityData();
			loadCityData.execute(0);
			LoadCostData loadCostData = new LoadCostData();
			loadCostData.execute(0);
		} catch (SQLException e) {
			ApplicationFacade.getInstance().sendNotification("LogCommand", LogFactory.newLogError(DatabaseHelper.class.getName(), "Can't create database", e));
        }
	}

	@Override
	public void onUpgrade(SQLiteDatabase sqliteDatabase, ConnectionSource connectionSource, int oldVersion, int newVersion) {
		// Each statement in allSQL runs in list order. A failing statement stops the rest and is
		// logged, not rethrown.
		List<String> allSQL = new ArrayList<String>();
		
		try {
			if(!allSQL.isEmpty()) {
				for(String sql: allSQL) {
					sqliteDatabase.execSQL(sql);
				}
			}
		} catch(SQLiteException e) {
			ApplicationFacade.getInstance().sendNotification("LogCommand", LogFactory.newLogError(DatabaseHelper.class.getName(), "Can't upgrade database", e));
		}
	}
	
	/**
	 * Turns the asset text into City rows using the "id" and "name" fields of each object.
	 */
	private class LoadCityData extends AsyncTask<Integer, Integer, Integer> {
		@Override
		protected Integer doInBackground(Integer... params) {
			try {
				Activity activity = ApplicationFacade.getInstance().getActivity();
				InputStream is = activity.getAssets().open("cityjson.csv");
				String dataCity = "[";
				dataCity += FileHelper.getStringFromInputStream(is);
				// The text is one string because line breaks are dropped when it is read. Removing
				// backslashes and the last character, then adding "]", turns content such as
				// {"id":1,"name":"A"}, into [{"id":1,"name":"A"}]. This relies on the file ending
				// with exactly one trailing character after the last object.
				dataCity = dataCity.replace("\\", "");
				dataCity =  dataCity.substring(0, dataCity.length() - 1);
				dataCity = dataCity + "]";
				final JSONArray jsonCity = new JSONArray(dataCity);
				// All inserts share one transaction, so an exception on any entry rolls back the
				// whole batch and no cities are stored.
				TransactionManager.callInTransaction(connectionSource, new Callable<Void>() {
				    public Void call() throws Exception {
				    	// Resolved through DatabaseManager rather than this instance, so
				    	// DatabaseManager.init must have run.
				    	Dao<City, Integer> cityDAO = DatabaseManager.getHelper().getDao(City.class);
						for(Integer i = 0; i < jsonCity.length(); i++) {
							JSONObject jsonObject = jsonCity.getJSONObject(i);
							Integer id = jsonObject.getInt("id");
							String name = jsonObject.getString("name");
							cityDAO.create(new City(id, name));
						}
						return null;
				    }
				});			
			} catch(Exception e) {
				ApplicationFacade.getInstance().sendNotification("LogCommand", LogFactory.newLogError(DatabaseHelper.class.getName(), "Can't load data in thread", e));
			}
			return null;
		}	 
	}
	
	/**
	 * Same steps as LoadCityData for Cost rows, reading id, cityId, service, firstkg, secondkg and
	 * estimateArrive.
	 */
	private class LoadCostData extends AsyncTask<Integer, Integer, Integer> {
		@Override
		protected Integer doInBackground(Integer... params) {
			try {
				Activity activity = ApplicationFacade.getInstance().getActivity();
				InputStream is = activity.getAssets().open("costjson.csv");
				String dataCost = "[";
				dataCost += FileHelper.getStringFromInputStream(is);
				dataCost = dataCost.replace("\\", "");
				dataCost =  dataCost.substring(0, dataCost.length() - 1);
				dataCost = dataCost + "]";
				final JSONArray jsonCost = new JSONArray(dataCost);
				TransactionManager.callInTransaction(connectionSource, new Callable<Void>() {
				    public Void call() throws Exception {
				    	Dao<Cost, Integer> costDAO = DatabaseManager.getHelper().getDao(Cost.class);
						for(Integer i = 0; i < jsonCost.length(); i++) {
							JSONObject jsonObject = jsonCost.getJSONObject(i);
							Integer id = jsonObject.getInt("id");
							Integer cityId = jsonObject.getInt("cityId");
							String service = jsonObject.getString("service");
							Integer firstKg = jsonObject.getInt("firstkg");
							Integer secondKg = jsonObject.getInt("secondkg");
							// The stored estimate is the raw value with " hari" appended, for
							// example "2-3" becomes "2-3 hari".
							String estimateArrive = jsonObject.getString("estimateArrive") + " hari";
							costDAO.create(new Cost(id, cityId, service, firstKg, secondKg, estimateArrive));
						}
						return null;
				    }
				});			
			} catch(Exception e) {
				ApplicationFacade.getInstance().sendNotification("LogCommand", LogFactory.newLogError(DatabaseHelper.class.getName(), "Can't load data in thread", e));
			}
			return null;
		}
	}
}
