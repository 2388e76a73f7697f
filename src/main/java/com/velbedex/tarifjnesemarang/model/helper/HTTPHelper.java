/*
 * Fetches a URL with HttpURLConnection and returns the response body as one string. It sends a
 * fixed browser User-Agent and an Accept of text/html. It returns an empty string when the status
 * is not 200 or when any exception is thrown, and the exception is logged.
 */
package com.velbedex.tarifjnesemarang.model.helper;

import com.velbedex.tarifjnesemarang.ApplicationFacade;
import com.velbedex.tarifjnesemarang.model.domain.log.LogFactory;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class HTTPHelper {
	
	public static final String NAME = "HTTPHelper";
	
	public static String getHTML (String urlAddress) {
	    String result = "";
		try{
	    	URL objUrl = new URL(urlAddress);
			HttpURLConnection objHttpUrlConnection = (HttpURLConnection)objUrl.openConnection();
			objHttpUrlConnection.setRequestProperty("User-Agent", "Mozilla/5.0 (Windows; U; Windows NT 5.1; en-US; rv:1.9.2.12) Gecko/20101026 Firefox/3.6.12 GTB7.1 GTBA"); //Set User-Agent
			objHttpUrlConnection.setRequestProperty("Accept", "text/html");
			objHttpUrlConnection.connect();
			int status = objHttpUrlConnection.getResponseCode();
		    // Only HTTP 200 is read. Any other status, including redirects that were not followed,
		    // leaves result empty.
		    if (status == HttpURLConnection.HTTP_OK){
		    	InputStream objStream = objHttpUrlConnection.getInputStream();
				BufferedReader objBuffer = new BufferedReader (new InputStreamReader (objStream));
				StringBuilder str = new StringBuilder();
				for (String temp = objBuffer.readLine(); temp != null; temp = objBuffer.readLine()) {
					// Lines are joined without separators, so the line breaks in the body are
					// lost.
					str.append(temp);
				}
				result = str.toString();
				objStream.close();
				objHttpUrlConnection.disconnect();
			}
    	} catch (Exception e) {
    		ApplicationFacade.getInstance().sendNotification("LogCommand", LogFactory.newLogError(NAME, "Can't get HTML", e));
    	}
		return result;
	}
	
}
