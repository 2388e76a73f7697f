/*
 * Routes cost and city detail requests between the PureMVC facade, the cost and city proxies and a
 * detail view. GET notifications carry an Integer that is passed to a proxy, while SHOW
 * notifications carry results that are pushed into the view component. Each handler catches
 * exceptions and reports them as a "LogCommand" notification instead of throwing.
 */
package com.velbedex.tarifjnesemarang.view.mediator;

import com.velbedex.tarifjnesemarang.ApplicationFacade;
import com.velbedex.tarifjnesemarang.model.domain.jne.City;
import com.velbedex.tarifjnesemarang.model.domain.jne.Cost;
import com.velbedex.tarifjnesemarang.model.domain.log.LogFactory;
import com.velbedex.tarifjnesemarang.model.proxy.CityProxy;
import com.velbedex.tarifjnesemarang.model.proxy.CostProxy;
import com.velbedex.tarifjnesemarang.view.component.IDetailView;

import java.util.ArrayList;

import org.puremvc.java.multicore.interfaces.INotification;
import org.puremvc.java.multicore.patterns.mediator.Mediator;

public class CostDetailMediator extends Mediator {
	public static final String NAME 			= "CostDetailMediator";

	public static final String GET_COST_DETAIL 	= NAME + ".GetCostDetail";
	public static final String SHOW_COST_DETAIL = NAME + ".ShowCostDetail";
	
	public static final String GET_CITY_DETAIL 	= NAME + ".GetCityDetail";
	public static final String SHOW_CITY_DETAIL = NAME + ".ShowCityDetail";
	
	private static CostDetailMediator mediator;
	
	private IDetailView detailView;;
	
	public CostDetailMediator(String mediatorName, Object viewComponent)
	{
		super(mediatorName, viewComponent);
	}
	
	/**
	 * Registers a mediator with a null view component on the first call, then returns whatever the
	 * facade holds under NAME, so a mediator registered elsewhere with a real view is returned
	 * unchanged. If the facade throws, the error is logged and the previously cached value, or
	 * null, is returned.
	 */
	public static CostDetailMediator getInstance()
	{
		try
		{
			if(! ApplicationFacade.getInstance().hasMediator(NAME))
			{
				ApplicationFacade.getInstance().registerMediator(new CostDetailMediator(NAME, null));
			}
			
			mediator = (CostDetailMediator) ApplicationFacade.getInstance().retrieveMediator(NAME);
		}
		catch (Exception e)
		{
			ApplicationFacade.getInstance().sendNotification("LogCommand"
					, LogFactory.newLogError(NAME
							, "Can't get intance"
							, e));
		}
		
		return mediator;
	}

	@Override
	public String[] listNotificationInterests() 
	{
		return new String[]
				{
				 GET_COST_DETAIL
				, SHOW_COST_DETAIL
				, GET_CITY_DETAIL
				, SHOW_CITY_DETAIL
		};
	}
	
	@Override
	public void handleNotification(INotification notification) 
	{
		if(notification.getName().equals(GET_COST_DETAIL))
		{
			try
			{
				// The body must be an Integer; any other type raises ClassCastException, which is
				// caught and logged instead of reaching the proxy.
				Integer arg = (Integer) notification.getBody();
				CostProxy.getInstance().getDetailCost(arg);
			}
			catch (Exception e)
			{
				sendNotification("LogCommand"
						, LogFactory.newLogError(NAME
								, "Can't get all cost"
								, e));
			}
		}

		if(notification.getName().equals(SHOW_COST_DETAIL))
		{
			try
			{
				// This cast checks only that the body is an ArrayList, not its element type, so a
				// list of other objects passes here and could fail only where its elements are
				// used as Cost.
				ArrayList<Cost> args = (ArrayList<Cost>) notification.getBody();

				// The view component is cast on every notification, so it must implement
				// IDetailView by the time results arrive; a null component causes a
				// NullPointerException that is caught and logged.
				detailView = (IDetailView) viewComponent;
				detailView.showDetailCost(args);
			}
			catch (Exception e)
			{
				sendNotification("LogCommand"
						, LogFactory.newLogError(NAME
								, "Can't show all cost"
								, e));
			}
		}
		
		if(notification.getName().equals(GET_CITY_DETAIL))
		{
			try
			{
				Integer arg = (Integer) notification.getBody();
				CityProxy.getInstance().getDetailCity(arg);
			}
			catch (Exception e)
			{
				sendNotification("LogCommand"
						, LogFactory.newLogError(NAME
								, "Can't get detail city"
								, e));
			}
		}
		
		if(notification.getName().equals(SHOW_CITY_DETAIL))
		{
			try
			{
				// Unlike the cost branch, the body here is a single City, not a list.
				City arg = (City) notification.getBody();
				detailView = (IDetailView) viewComponent;
				detailView.showDetailCity(arg);
			}
			catch (Exception e)
			{
				sendNotification("LogCommand"
						, LogFactory.newLogError(NAME
								, "Can't detail city"
								, e));
			}
		}
		
	}

}
