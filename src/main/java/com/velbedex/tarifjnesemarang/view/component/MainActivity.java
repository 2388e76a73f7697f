/*
 * Lists cities in a fast-scroll list, lets the user filter them by name, and opens the cost detail
 * screen for a tapped city. Each search goes through getAllCity, which checks the network, turns
 * on the title-bar spinner and hands the filter text to MainMediator. Results come back through
 * showAllCity, which builds a new adapter and turns the spinner off. onCreate, the enter key in
 * the filter box and the refresh menu item all start searches this way. The chosen city id is
 * passed on through default shared preferences, and the first back press shows an interstitial ad.
 */
package com.velbedex.tarifjnesemarang.view.component;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.velbedex.tarifjnesemarang.ApplicationFacade;
import com.velbedex.tarifjnesemarang.R;
import com.velbedex.tarifjnesemarang.model.adapter.CityAdapter;
import com.velbedex.tarifjnesemarang.model.domain.analytics.Analytics;
import com.velbedex.tarifjnesemarang.model.domain.jne.City;
import com.velbedex.tarifjnesemarang.model.domain.log.LogFactory;
import com.velbedex.tarifjnesemarang.model.helper.NetworkHelper;
import com.velbedex.tarifjnesemarang.view.mediator.MainMediator;
import com.sbstrm.appirater.Appirater;

import java.util.ArrayList;

public class MainActivity extends SherlockActivity implements IMainView {
	public static final String NAME = "MainActivity"; 
	
	private IndexableListView lstData;
	private CityAdapter cityAdapter;
	/**
	 * Set on the first back press, so the interstitial is shown only once per activity instance
	 * and later presses go to the default back handling.
	 */
	private boolean isShownInterstitial = false;
	
	private TextView txtNameFilter;
	private TextView txtName;
	
	 /**
	  * Only an enter key-down starts a search, and it re-reads the filter box so the current text
	  * is used; any other key returns false so the text field still handles it.
	  */
	 private View.OnKeyListener onKeyListener = new View.OnKeyListener() {
			
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				
				try {
					if ((event.getAction() == KeyEvent.ACTION_DOWN) &&
			                (keyCode == KeyEvent.KEYCODE_ENTER)) 
					{
						txtNameFilter = (TextView) MainActivity.this.findViewById(R.id.txtNameFilter);
						
						getAllCity(txtNameFilter.getText().toString());
						
						return true;
					}
				} catch (Exception e) {
					ApplicationFacade.getInstance().sendNotification("LogCommand", LogFactory.newLogError(NAME,"Can't search city", e));
				}
				return false;
			}
	 };
	 
	 /**
	  * Reads the city id from the tag of the row's txtName view, saves it under share_city_id in
	  * default preferences, then opens the cost detail screen. commit() writes synchronously, so
	  * the value is stored before the next activity starts. A tag that is not an Integer throws,
	  * and the exception is only logged.
	  */
	 private AdapterView.OnItemClickListener onItemClick = new AdapterView.OnItemClickListener() {
			
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				
				try {
					 txtName = (TextView) view.findViewById(R.id.txtName);
					 
					 SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
					 SharedPreferences.Editor editor = settings.edit();
					 editor.putInt(MainActivity.this.getString(R.string.share_city_id), (Integer)txtName.getTag());				 
					 editor.commit();
					 
					 ActivityFactory.NewActivity("ActivityFactory.CostDetailActivity");
				} catch (Exception e) {
					ApplicationFacade.getInstance().sendNotification("LogCommand", LogFactory.newLogError(NAME,"Can't click item in list", e));
				}
			}
		};
		
	@Override
	protected void onStart() {

		try {
			super.onStart();
			 
			 Analytics analytics = new Analytics(this, NAME);
			 ApplicationFacade.getInstance().sendNotification("StartGoogleAnalyticCommand", analytics);
		} catch (Exception e) {
			ApplicationFacade.getInstance().sendNotification("LogCommand", LogFactory.newLogError(NAME,"Can't start", e));
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		try {
			// Window features must be requested before the content view is set; this one lets
			// getAllCity and showAllCity toggle the title-bar progress spinner.
			requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
			
			super.onCreate(savedInstanceState);
			setContentView(R.layout.activity_main);
			
			// Registers this activity with the mediator before the first search is sent to it.
			MainMediator.getInstance().setViewComponent(this);
					
			getSupportActionBar().setTitle("");
			// Starts an initial search with an empty name filter.
			this.getAllCity("");
			
			txtNameFilter = (TextView) this.findViewById(R.id.txtNameFilter);
			txtNameFilter.setImeActionLabel("Cari", KeyEvent.KEYCODE_ENTER);
			txtNameFilter.setOnKeyListener(onKeyListener);
			
			AdFactory.showBanner("AdFactory.AdMob", this);
			AdFactory.loadInterstitial("AdFactory.AdMob", this);
			
			Appirater.appLaunched(this);
		} catch (Exception e) {
			ApplicationFacade.getInstance().sendNotification("LogCommand", LogFactory.newLogError(NAME,"Can't create activity", e));
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		try {
			menu.add(R.string.refresh)
			.setIcon(R.drawable.ic_refresh)
			.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM | MenuItem.SHOW_AS_ACTION_WITH_TEXT);			
		} catch (Exception e) {
			ApplicationFacade.getInstance().sendNotification("LogCommand", LogFactory.newLogError(NAME,"Can't create option menu", e));
		}
		return super.onCreateOptionsMenu(menu);
	}
	
	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item) {
		
		try {
			// The refresh item is recognised by its title text, and it reruns the search with
			// whatever is in the filter box.
			if (item.getTitle().equals(this.getString(R.string.refresh))) {
				txtNameFilter = (TextView) this.findViewById(R.id.txtNameFilter);
				this.getAllCity(txtNameFilter.getText().toString());
			} 
		} catch (Exception e) {
			ApplicationFacade.getInstance().sendNotification("LogCommand", LogFactory.newLogError(NAME,"Can't select option menu", e));
		}
		return super.onMenuItemSelected(featureId, item);
	}

	@Override
	public void showAllCity(ArrayList<City> cityList) {
		
		try {
			// A new adapter is built for every result list, replacing the previous one, and the
			// click listener is reattached each time.
			cityAdapter = new CityAdapter(cityList);
			
			lstData = (IndexableListView) this.findViewById(R.id.lstData);
			lstData.setFastScrollEnabled(true);
			lstData.setAdapter(cityAdapter);

			lstData.setOnItemClickListener(onItemClick);			
		} catch (Exception e) {
			ApplicationFacade.getInstance().sendNotification("LogCommand", LogFactory.newLogError(NAME,"Can't select option menu", e));
		}
		
		// Sits outside the try so the spinner is turned off even when building the list fails.
		setSupportProgressBarIndeterminateVisibility(false);
	}

	@Override
	public void getAllCity(String cityName) {
		
		try {
			// Without a connection no request is sent and the spinner stays off; the user only
			// sees a toast.
			if (NetworkHelper.hasConnection(this.getApplicationContext())) {
				setSupportProgressBarIndeterminateVisibility(true);			
				MainMediator.getInstance().sendNotification("MainMediator.GetAllCity", cityName);
			} else {
				showToast(this.getResources().getString(R.string.check_network_connection));				
			}	
		} catch (Exception e) {
			ApplicationFacade.getInstance().sendNotification("LogCommand", LogFactory.newLogError(NAME,"Can't get all currency", e));
		}
	}

	@Override
	public void showToast(String message) {
		try {
			Toast.makeText(this, message, Toast.LENGTH_LONG).show();	
		} catch (Exception e) {
			ApplicationFacade.getInstance().sendNotification("LogCommand", LogFactory.newLogError(NAME,"Can't show toast", e));
		}
	}
	
	@Override
	    public boolean onKeyDown(int keyCode, KeyEvent event) {
		try {
			// Show the interstitial once on the first back press
			if (keyCode == KeyEvent.KEYCODE_BACK) {
	 	        if(!isShownInterstitial)
	 	        {
	 	        	isShownInterstitial =  true;
	 	        	AdFactory.showInterstitial("AdFactory.AdMob");
	 	        	// Returning without calling super means this first back press does not close
	 	        	// the activity; the next one reaches super.onKeyDown.
	 	        	return false;
	 	        }
	 	    }
		} catch (Exception e) {
			ApplicationFacade.getInstance().sendNotification("LogCommand", LogFactory.newLogError(NAME,"Can't keydown event", e));
		}
		return super.onKeyDown(keyCode, event);
	    }
}
