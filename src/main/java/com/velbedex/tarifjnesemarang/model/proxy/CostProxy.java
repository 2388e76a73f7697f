/*
 * PureMVC proxy under NAME for cost data, built the same way as the city proxy. getInstance
 * registers it with the facade once and retrieves it. getDetailCost delegates to a new CostData
 * each call.
 */
package com.velbedex.tarifjnesemarang.model.proxy;

import com.velbedex.tarifjnesemarang.ApplicationFacade;
import com.velbedex.tarifjnesemarang.model.domain.log.LogFactory;

import org.puremvc.java.multicore.patterns.proxy.Proxy;

public class CostProxy extends Proxy implements ICostData {

    //implements   : ICostData
    //export to    : CostData
    //description  : Proxy for ICostData

    public static final String NAME = "CostProxy";
    private static CostProxy costProxy;
    private ICostData costData;

    public CostProxy(String name) {
        super(name);
    }

    /**
     * On an exception, the error is logged and the previously cached instance is returned, which
     * is null if none was ever retrieved.
     */
    public static CostProxy getInstance() {
        try {
            if (!ApplicationFacade.getInstance().hasProxy(NAME)) {
                ApplicationFacade.getInstance().registerProxy(new CostProxy(NAME));
            }
            costProxy = (CostProxy) ApplicationFacade.getInstance().retrieveProxy(NAME);
        } catch (Exception e) {
            ApplicationFacade
                    .getInstance()
                    .sendNotification("LogCommand", LogFactory.newLogError(NAME, "Can't get cost proxy", e));
        }

        return costProxy;
    }

    @Override
    public void getDetailCost(Integer cityId) {
        try {
            // Always delegates to the database source, never the dummy.
            costData = new CostData();
            costData.getDetailCost(cityId);
        } catch (Exception e) {
            sendNotification("LogCommand", LogFactory.newLogError(NAME, "Can't get data", e));
        }
    }
}
