/*
 * Routes ad requests to a provider chosen by key. ADMOB is the only key handled, and any other key
 * does nothing. Banners use a fresh Admob object, while interstitial load and show both go through
 * Admob.getInstance(). Errors, including a null provider, are logged rather than thrown.
 */
package com.velbedex.tarifjnesemarang.view.component;

import android.app.Activity;

import com.velbedex.tarifjnesemarang.ApplicationFacade;
import com.velbedex.tarifjnesemarang.model.domain.log.LogFactory;
import com.velbedex.tarifjnesemarang.model.helper.Admob;

public class AdFactory {

    //description         : Shows ads from the given provider

    public static final String NAME = "AdFactory";
    public static final String ADMOB = NAME + ".AdMob";

    /**
     * A new Admob is created for each banner call, so no banner state is kept here.
     */
    public static void showBanner(String provider, Activity activity) {
        try{
            if(provider.equals(ADMOB)){
                 Admob ad = new Admob();
                 ad.showAdmob(activity);
           }
        } catch (Exception e) {
            ApplicationFacade
                    .getInstance()
                    .sendNotification("LogCommand", LogFactory.newLogError(NAME, "Can't get instance", e));
        }
    }

    public static void loadInterstitial(String provider, Activity activity) {
        try{
            if(provider.equals(ADMOB)){
                // Loading and showing both use the Admob.getInstance() object, unlike showBanner.
                Admob.getInstance().loadAdmobInterstitial(activity);
            }
        } catch (Exception e) {
            ApplicationFacade
                    .getInstance()
                    .sendNotification("LogCommand", LogFactory.newLogError(NAME, "Can't get instance", e));
        }
    }

    public static void showInterstitial(String provider) {
        try{
            if(provider.equals(ADMOB)){
                Admob.getInstance().showAdmobInterstitial();
            }
        } catch (Exception e) {
            ApplicationFacade
                    .getInstance()
                    .sendNotification("LogCommand", LogFactory.newLogError(NAME, "Can't get instance", e));
        }
    }
}
