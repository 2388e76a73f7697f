/*
 * In-memory ICostData that sends a fixed cost list under the same notification name as CostData,
 * without touching the database.
 */
package com.velbedex.tarifjnesemarang.model.proxy;

import com.velbedex.tarifjnesemarang.ApplicationFacade;
import com.velbedex.tarifjnesemarang.model.domain.jne.Cost;
import com.velbedex.tarifjnesemarang.model.domain.log.LogFactory;

import java.util.ArrayList;

public class CostDataDummy implements ICostData {

    //implements   : ICostData
    //export to    : CostDetailMediator
    //description  : Dummy source for ICostData

    public static final String NAME = "CostDataDummy";

    public CostDataDummy() {
    }

    @Override
    public void getDetailCost(Integer cityId) {
        ArrayList<Cost> cost = new ArrayList<Cost>();
        try {

            // These three rows are sent for every cityId. They are not sorted by service as
            // CostData sorts them.
            cost.add(new Cost(1,1,"REG",6000,6000,"1-2"));
            cost.add(new Cost(2,1,"YES",9000,9000,"1"));
            cost.add(new Cost(3,1,"OKE",5000,5000,"1"));

            ApplicationFacade
                    .getInstance()
                    .sendNotification("CostDetailMediator.ShowCostDetail", cost);

        } catch (Exception e) {
            ApplicationFacade
                    .getInstance()
                    .sendNotification("LogCommand", LogFactory.newLogError(NAME, "Can't Show detail cost", e));
        }
    }
}
