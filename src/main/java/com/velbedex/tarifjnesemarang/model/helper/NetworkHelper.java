/*
 * Reports whether the device has a connected network. It checks Wi-Fi first, then mobile, then
 * whatever network is active, and returns true as soon as one of them reports connected. An
 * exception, such as a missing connectivity service, is logged and yields false.
 */
package com.velbedex.tarifjnesemarang.model.helper;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.velbedex.tarifjnesemarang.ApplicationFacade;
import com.velbedex.tarifjnesemarang.model.domain.log.LogFactory;

public class NetworkHelper {

	public static final String NAME = "NetworkHelper";
	
	public static boolean hasConnection(Context context) {
		Boolean isConnected = false;
		try {
			ConnectivityManager connectivityManager = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
			ApplicationFacade.getInstance().sendNotification("LogCommand", LogFactory.newLogDebug(NAME, "Check WIFI Network"));
			// getNetworkInfo may return null when the device has no such network type, so every
			// result is checked for null before isConnected.
			NetworkInfo wifiNetworkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
			if (wifiNetworkInfo != null && wifiNetworkInfo.isConnected()) {
				isConnected = true;
			} else {
				ApplicationFacade.getInstance().sendNotification("LogCommand", LogFactory.newLogDebug(NAME, "Check Mobile Network"));
				NetworkInfo mobileNetworkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
				if (mobileNetworkInfo != null && mobileNetworkInfo.isConnected()) {
					isConnected = true;
				} else {
					ApplicationFacade.getInstance().sendNotification("LogCommand", LogFactory.newLogDebug(NAME, "Check Active Network"));
					// The last fallback covers connection types other than Wi-Fi and mobile, such
					// as Ethernet.
					NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
					if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
						isConnected = true;
					}
				}
			}
		} catch(Exception e) {
			ApplicationFacade.getInstance().sendNotification("LogCommand", LogFactory.newLogError(DatabaseHelper.class.getName(), "Can't check network connection", e));
		}
		// Unboxed from the Boolean, which starts false and becomes true only on a connected
		// network.
		return isConnected;
	}
}
