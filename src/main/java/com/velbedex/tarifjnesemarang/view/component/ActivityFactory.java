/*
 * Maps a string key to an activity class and starts it from the activity the facade currently
 * holds. Callers pass one of the three constants, and a failure is logged instead of thrown.
 */
package com.velbedex.tarifjnesemarang.view.component;

import android.app.Activity;
import android.content.Intent;

import com.velbedex.tarifjnesemarang.ApplicationFacade;
import com.velbedex.tarifjnesemarang.model.domain.log.LogFactory;

public class ActivityFactory {

    //description         : Starts activities by name

    public static final String NAME = "ActivityFactory";

    /**
     * Keys are prefixed with NAME, so SPLASH is "ActivityFactory.Splash".
     */
    public static final String SPLASH = NAME + ".Splash";
    public static final String MAIN_ACTIVITY = NAME + ".MainActivity";
    public static final String COST_DETAIL_ACTIVITY = NAME + ".CostDetailActivity";

    /**
     * A null key throws NullPointerException at the first equals check, which is caught and
     * logged.
     */
    public static void NewActivity(String activity) {
        try {
            Activity currentActivity = ApplicationFacade.getInstance().getActivity();
            Intent intent = null;

            // The checks are independent, but the keys differ, so at most one intent is built.
            if(activity.equals(SPLASH)){
                intent = new Intent(currentActivity.getApplicationContext(), SplashActivity.class);
            }

            if(activity.equals(MAIN_ACTIVITY)){
                intent = new Intent(currentActivity.getApplicationContext(), MainActivity.class);
            }

            if(activity.equals(COST_DETAIL_ACTIVITY)){
                intent = new Intent(currentActivity.getApplicationContext(), CostDetailActivity.class);
            }

            currentActivity.startActivity(intent);

        } catch (Exception e) {
            ApplicationFacade
                    .getInstance()
                    .sendNotification("LogCommand", LogFactory.newLogError(NAME, "Can't create cost detail activity", e));
        }
    }
}
