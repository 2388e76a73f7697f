/*
 * Database-backed ICostData that loads the Cost rows for one city through the ORMLite DAO. It
 * sends them to CostDetailMediator as a ShowCostDetail notification. Errors are caught and sent to
 * LogCommand.
 */
package com.velbedex.tarifjnesemarang.model.proxy;

import com.velbedex.tarifjnesemarang.ApplicationFacade;
import com.velbedex.tarifjnesemarang.model.domain.jne.Cost;
import com.velbedex.tarifjnesemarang.model.domain.log.LogFactory;
import com.velbedex.tarifjnesemarang.model.helper.DatabaseManager;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;

import java.util.ArrayList;

public class CostData implements ICostData {

    //implements   : ICostData
    //use by       : CostProxy
    //export to    : CostDetailMediator
    //description  : Database source for ICostData

    public static final String NAME = "CostData";

    public CostData() {
    }

    @Override
    public void getDetailCost(Integer cityId) {
        try {
            Dao<Cost, Integer> dao = DatabaseManager.getHelper().getDao(Cost.class);
            QueryBuilder<Cost, Integer> queryBuilder = dao.queryBuilder();

            // Only rows whose cityId column equals the argument are kept.
            queryBuilder.where().eq("cityId", cityId);
            // Rows are sorted by service ascending.
            queryBuilder.orderBy("service", true);

            PreparedQuery<Cost> preparedQuery = queryBuilder.prepare();

            ArrayList<Cost> cost = new ArrayList<Cost>();
            cost.addAll(dao.query(preparedQuery));

            // Unlike the city detail lookup, no match still sends a notification, carrying an
            // empty list.
            ApplicationFacade
                    .getInstance()
                    .sendNotification("CostDetailMediator.ShowCostDetail", cost);

        } catch (Exception e) {
            ApplicationFacade
                    .getInstance()
                    .sendNotification("LogCommand", LogFactory.newLogError(NAME, "Can't get cost list", e));
        }
    }
}
