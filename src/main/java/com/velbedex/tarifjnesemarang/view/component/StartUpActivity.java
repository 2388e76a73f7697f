/*
 * Entry screen that shows the app title, version and description, prepares shared state and
 * immediately hands over to the splash screen. onCreate resets the splash preference flag to false
 * so SplashActivity will schedule its timed switch. It then logs a start message, starts up the
 * ApplicationFacade with this activity and opens the splash through ActivityFactory.
 */
package com.velbedex.tarifjnesemarang.view.component;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import com.velbedex.tarifjnesemarang.ApplicationFacade;
import com.velbedex.tarifjnesemarang.R;
import com.velbedex.tarifjnesemarang.model.domain.analytics.Analytics;
import com.velbedex.tarifjnesemarang.model.domain.log.LogFactory;

public class StartUpActivity extends Activity {
	public static final String NAME = "StartUpActivity"; 

	// TEXT VIEW
	private TextView title;		
	private TextView description;	
	private TextView development;
	
	private ApplicationFacade facade;
	
	/**
	 * The facade singleton is fetched at construction so onCreate can call startUp on it.
	 */
	public StartUpActivity() {
		super();
		
		facade = ApplicationFacade.getInstance();
	}
	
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
			super.onCreate(savedInstanceState);
			
			setContentView(R.layout.activity_start_up);
			
			// TEXT VIEW
			this.title = (TextView)this.findViewById(R.id.title);
			this.description = (TextView)this.findViewById(R.id.description);
			this.development = (TextView)this.findViewById(R.id.development);
			
			String versionNumber = this.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionName;
			
			this.title.setText(this.getString(R.string.app_name) + "  " + versionNumber);
			this.description.setText(this.getString(R.string.app_description));
			
			// The literals never match, so the development label ends up hidden.
			if("FALSE".equals("TRUE")) {
				this.development.setVisibility(View.VISIBLE);
			} else {
				this.development.setVisibility(View.GONE);				
			}
			
			// Reset before the splash opens; SplashActivity only posts its delayed switch when
			// this flag reads false.
			SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(this.getApplicationContext());				 
			SharedPreferences.Editor editor = settings.edit();
			editor.putBoolean(this.getString(R.string.splash), false);				 
			editor.commit();
			
			facade.sendNotification("LogCommand", LogFactory.newLogDebug(NAME, "START APPLICATION"));
			// Called before ActivityFactory is used, so facade start-up has run before the splash
			// is requested.
			facade.startUp(this);
			
			ActivityFactory.NewActivity("ActivityFactory.Splash");						
		} catch (Exception e) {
			ApplicationFacade.getInstance().sendNotification("LogCommand", LogFactory.newLogError(NAME,"Can't create activity", e));
		}
	}
}
