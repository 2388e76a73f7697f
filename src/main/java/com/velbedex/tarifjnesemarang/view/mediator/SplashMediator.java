/*
 * Holds a mediator that is registered with the facade under NAME and currently reacts to no
 * notifications. getInstance registers it lazily with a null view component and returns the
 * facade's copy, logging any error through a "LogCommand" notification.
 */
package com.velbedex.tarifjnesemarang.view.mediator;

import com.velbedex.tarifjnesemarang.ApplicationFacade;
import com.velbedex.tarifjnesemarang.model.domain.log.LogFactory;

import org.puremvc.java.multicore.interfaces.INotification;
import org.puremvc.java.multicore.patterns.mediator.Mediator;

public class SplashMediator extends Mediator {
		
	public static final String NAME = "SplashMediator";
	private static SplashMediator mediator;
	
	public SplashMediator(String mediatorName, Object viewComponent) 
	{
		super(mediatorName, viewComponent);
	}

	public static SplashMediator getInstance()
	{
		try
		{
			if(! ApplicationFacade.getInstance().hasMediator(NAME))
			{
				ApplicationFacade.getInstance().registerMediator(new SplashMediator(NAME, null));
			}
			
			mediator = (SplashMediator) ApplicationFacade.getInstance().retrieveMediator(NAME);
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
	
	/**
	 * In PureMVC an empty interest list means the view never routes a notification here, so
	 * handleNotification is not reached through normal dispatch.
	 */
	@Override
	public String[] listNotificationInterests() 
	{
		return new String[] {
				
		};
	}

	@Override
	public void handleNotification(INotification notification) 
	{
		if(notification.getName().equals(""))
		{

		}
	}
}
