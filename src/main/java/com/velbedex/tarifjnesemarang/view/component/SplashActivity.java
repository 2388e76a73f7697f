/*
 * Shows the app name with its version and a description for three seconds, then closes itself and
 * opens the main screen. A preference flag under the splash key, reset to false by
 * StartUpActivity, makes onCreate post the delayed STOPSPLASH message only when it reads false.
 * onCreate then sets the flag to true, so a recreated splash instance posts no second timer.
 * splashHandler receives the message, finishes this activity and starts MainActivity through
 * ActivityFactory.
 */
package com.velbedex.tarifjnesemarang.view.component;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import com.velbedex.tarifjnesemarang.ApplicationFacade;
import com.velbedex.tarifjnesemarang.R;
import com.velbedex.tarifjnesemarang.model.domain.analytics.Analytics;
import com.velbedex.tarifjnesemarang.model.domain.log.LogFactory;
import com.velbedex.tarifjnesemarang.view.mediator.SplashMediator;

public class SplashActivity extends Activity {	
	public static final String NAME = "SplashActivity"; 
	
	private static final int STOPSPLASH = 0;
	// MILLISECONDS
	private static final long SPLASHTIME = 3000;	
	// TEXT VIEW
	private TextView title;		
	private TextView description;	
	private TextView development;
	
	/**
	 * The handler is bound to the thread that creates the activity, the main thread, so finishing
	 * this screen and starting the next one happen on the UI thread.
	 */
	@SuppressLint("HandlerLeak")
	private Handler splashHandler = new Handler() {
		
		@Override
		public void handleMessage(Message msg) {
			
			try {
				switch (msg.what) {
					case STOPSPLASH:		
						SplashActivity.this.finish();
						
						ActivityFactory.NewActivity("ActivityFactory.MainActivity");						
						break;			
				}
				super.handleMessage(msg);
			} catch (Exception e) {
				ApplicationFacade.getInstance().sendNotification("LogCommand", LogFactory.newLogError(NAME,"Can't handle message", e));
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
			super.onCreate(savedInstanceState);
			
			setContentView(R.layout.activity_splash);
			
			SplashMediator.getInstance().setViewComponent(this);
			
			// TEXT VIEW
			this.title = (TextView)this.findViewById(R.id.title);
			this.description = (TextView)this.findViewById(R.id.description);
			this.development = (TextView)this.findViewById(R.id.development);
			
			// versionName comes from the installed package info; getPackageInfo can throw
			// NameNotFoundException, which the surrounding catch only logs.
			String versionNumber = this.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionName;
			
			this.title.setText(this.getString(R.string.app_name) + "  " + versionNumber);
			this.description.setText(this.getString(R.string.app_description));
			
			// Two different literals are compared, so this is false and the development label is
			// hidden.
			if("FALSE".equals("TRUE")) {
				this.development.setVisibility(View.VISIBLE);
			} else {
				this.development.setVisibility(View.GONE);
			}

			SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(this.getApplicationContext());
			Boolean isSplash = settings.getBoolean(this.getString(R.string.splash), false);
			
			// The flag is stored as true before posting, so if this activity is created again the
			// splash will not schedule another switch.
			if (!isSplash) {
				SharedPreferences.Editor editor = settings.edit();
				editor.putBoolean(this.getString(R.string.splash), true);
				editor.commit();
				
				Message msg = new Message();
                msg.what = STOPSPLASH;
                splashHandler.sendMessageDelayed(msg, SPLASHTIME);
			}			
		} catch (Exception e) {
			ApplicationFacade.getInstance().sendNotification("LogCommand", LogFactory.newLogError(NAME,"Can't create", e));
		}	
	}
	
	@Override
	protected void onDestroy() {
		
		try {
			super.onDestroy();		
			// Unregisters the mediator named SplashMediator from the facade when this screen is
			// destroyed.
			ApplicationFacade.getInstance().removeMediator("SplashMediator");
		} catch (Exception e) {
			ApplicationFacade.getInstance().sendNotification("LogCommand", LogFactory.newLogError(NAME,"Can't destroy activity", e));
		}		
	}
}
