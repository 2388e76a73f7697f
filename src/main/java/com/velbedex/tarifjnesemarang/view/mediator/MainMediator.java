/*
 * Connects a main view to the city proxy through PureMVC notifications. A GET_ALL_CITY request
 * passes its String body to the proxy, and SHOW_ALL_CITY and SHOW_TOAST push a city list or a
 * message into the view component. Failures in any handler are caught and sent as a "LogCommand"
 * notification.
 */
package com.velbedex.tarifjnesemarang.view.mediator;

import com.velbedex.tarifjnesemarang.ApplicationFacade;
import com.velbedex.tarifjnesemarang.model.domain.jne.City;
import com.velbedex.tarifjnesemarang.model.domain.log.LogFactory;
import com.velbedex.tarifjnesemarang.model.proxy.CityProxy;
import com.velbedex.tarifjnesemarang.view.component.IMainView;

import java.util.ArrayList;

import org.puremvc.java.multicore.interfaces.INotification;
import org.puremvc.java.multicore.patterns.mediator.Mediator;

public class MainMediator extends Mediator
{
	public static final String NAME 		= "MainMediator";
	
	public static final String GET_ALL_CITY = NAME + ".GetAllCity";
	public static final String SHOW_ALL_CITY= NAME + ".ShowAllCity";
	public static final String SHOW_TOAST	= NAME + ".ShowToast";

	private static MainMediator mediator;

	private IMainView mainView;
	
	public MainMediator(String mediatorName, Object viewComponent)
	{
		super(mediatorName, viewComponent);
	}
	
	/**
	 * Uses the same lazy register-then-retrieve lookup as the other mediators: the facade entry
	 * under NAME wins, and on error the cached value, possibly null, is returned.
	 */
	public static MainMediator getInstance()
	{
		try
		{
			if(! ApplicationFacade.getInstance().hasMediator(NAME))
			{
				ApplicationFacade.getInstance().registerMediator(new MainMediator(NAME, null));
			}
			
			mediator = (MainMediator) ApplicationFacade.getInstance().retrieveMediator(NAME);
		}
		catch (Exception e)
		{
			ApplicationFacade.getInstance().sendNotification("LogCommand"
					, LogFactory.newLogError(NAME
							, "Can't get instance"
							, e));
		}
		
		return mediator;
	}
	
	@Override
	public String[] listNotificationInterests() 
	{
		return new String[] 
				{
					 GET_ALL_CITY
					,SHOW_ALL_CITY
					,SHOW_TOAST
				};
	}
	
	@Override
	public void handleNotification(INotification notification)
	{
		if(notification.getName().equals(GET_ALL_CITY))
		{
			try
			{
				// The body must be a String; null also passes the cast and is handed to the proxy
				// as is.
				String arg = (String) notification.getBody();
				CityProxy.getInstance().getAllCity(arg);
			}
			catch (Exception e)
			{
				sendNotification("LogCommand"
						, LogFactory.newLogError(NAME
								, "Can't get all city"
								, e));
			}
		}
		
		if(notification.getName().equals(SHOW_TOAST))
		{
			try
			{
				// The view is cast before the body is read, so a component that is not an
				// IMainView is reported even when the body is valid.
				mainView = (IMainView) viewComponent;
				
				String arg = (String) notification.getBody();
				mainView.showToast(arg);
			}
			catch (Exception e)
			{
				sendNotification("LogCommand"
						, LogFactory.newLogError(NAME
								, "Can't show toast"
								, e));
			}
		}
		
		if(notification.getName().equals(SHOW_ALL_CITY))
		{
			try
			{
				// Only the ArrayList type is checked at this cast; the element type is not.
				ArrayList<City> args = (ArrayList<City>) notification.getBody();

				mainView = (IMainView) viewComponent;
				mainView.showAllCity(args);
			}
			catch (Exception e)
			{
				sendNotification("LogCommand"
						, LogFactory.newLogError(NAME
								, "Can't show all city"
								, e));
			}
		}
	}
}
