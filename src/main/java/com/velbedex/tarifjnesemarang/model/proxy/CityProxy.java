/*
 * PureMVC proxy registered under NAME that serves as the single access point for city data.
 * getInstance registers it with the facade on first use and then retrieves it. Each data call
 * delegates to a new CityData, which delivers results by notification.
 */
package com.velbedex.tarifjnesemarang.model.proxy;

import com.velbedex.tarifjnesemarang.ApplicationFacade;
import com.velbedex.tarifjnesemarang.model.domain.log.LogFactory;

import org.puremvc.java.multicore.patterns.proxy.Proxy;

public class CityProxy extends Proxy implements ICityData {

    //implements   : ICityData
    //export to    : CityData
    //description  : Proxy for ICityData

    public static final String NAME = "CityProxy";
    /**
     * Caches the last instance retrieved from the facade. If a later lookup throws, getInstance
     * still returns this value, which stays null until a lookup has succeeded.
     */
    private static CityProxy cityProxy;
    private ICityData cityData;

    public CityProxy(String name) {
        super(name);
    }

    public static CityProxy getInstance() {
        try {
            if (!ApplicationFacade.getInstance().hasProxy(NAME)) {
                ApplicationFacade.getInstance().registerProxy(new CityProxy(NAME));
            }
            cityProxy = (CityProxy) ApplicationFacade.getInstance().retrieveProxy(NAME);
        } catch (Exception e) {
            ApplicationFacade
                    .getInstance()
                    .sendNotification("LogCommand", LogFactory.newLogError(NAME, "Can't get city proxy", e));
        }

        return cityProxy;
    }

    @Override
    public void getAllCity(String search) {
        try {
            // A new CityData is created on every call, so the field holds only the latest
            // delegate. This proxy always uses the database source, never the dummy.
            cityData = new CityData();
            cityData.getAllCity(search);
        } catch (Exception e) {
            sendNotification("LogCommand", LogFactory.newLogError(NAME, "Can't get all city", e));
        }
    }

    @Override
    public void getDetailCity(Integer cityId) {
        try {
            cityData = new CityData();
            cityData.getDetailCity(cityId);
        } catch (Exception e) {
            sendNotification("LogCommand", LogFactory.newLogError(NAME, "Can't get detail city", e));
        }
    }

}
