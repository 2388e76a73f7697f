/*
 * Database-backed ICityData that loads City rows through the ORMLite DAO from DatabaseManager.
 * Neither method returns a result. Each sends it to the facade as a notification for MainMediator
 * or CostDetailMediator. Any failure, including a bad argument, is caught and sent to LogCommand
 * instead, so the caller never sees an exception.
 */
package com.velbedex.tarifjnesemarang.model.proxy;

import com.velbedex.tarifjnesemarang.ApplicationFacade;
import com.velbedex.tarifjnesemarang.model.domain.jne.City;
import com.velbedex.tarifjnesemarang.model.domain.log.LogFactory;
import com.velbedex.tarifjnesemarang.model.helper.DatabaseManager;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;

import java.util.ArrayList;

public class CityData implements ICityData {

    //implements   : ICityData
    //use by       : CityProxy
    //export to    : MainMediator, CostDetailMediator
    //description  : Database source for ICityData

    public static final String NAME = "CityData";

    public CityData() {
    }

    @Override
    public void getAllCity(String search) {
        try {
            Dao<City, Integer> dao = DatabaseManager.getHelper().getDao(City.class);
            QueryBuilder<City, Integer> queryBuilder = dao.queryBuilder();

            // An empty search adds no where clause, so every city is returned. Otherwise the text
            // is upper-cased and used as a LIKE prefix, so "sem" becomes "SEM%". A null search
            // throws NullPointerException here, which the catch below logs.
            if (search.length() > 0) {
                queryBuilder.where().like("name", search.toUpperCase() + "%");
            }

            // The results are sorted by name ascending, with or without a filter.
            queryBuilder.orderBy("name", true);

            PreparedQuery<City> preparedQuery = queryBuilder.prepare();

            ArrayList<City> city = new ArrayList<City>();
            city.addAll(dao.query(preparedQuery));


            // The list goes out even when it is empty.
            ApplicationFacade
                    .getInstance()
                    .sendNotification("MainMediator.ShowAllCity", city);

        } catch (Exception e) {
            ApplicationFacade
                    .getInstance()
                    .sendNotification("LogCommand", LogFactory.newLogError(NAME, "Can't get city list", e));
        }
    }

    @Override
    public void getDetailCity(Integer cityId) {
        try {
            Dao<City, Integer> dao = DatabaseManager.getHelper().getDao(City.class);
            QueryBuilder<City, Integer> queryBuilder = dao.queryBuilder();

            queryBuilder.where().eq("id", cityId);
            queryBuilder.orderBy("name", true);

            PreparedQuery<City> preparedQuery = queryBuilder.prepare();

            ArrayList<City> city = new ArrayList<City>();
            city.addAll(dao.query(preparedQuery));

            // If no row has this id, get(0) throws IndexOutOfBoundsException. The catch then logs
            // the error, and no ShowCityDetail notification is sent.
            City _city = city.get(0);

            ApplicationFacade
                    .getInstance()
                    .sendNotification("CostDetailMediator.ShowCityDetail", _city);

        } catch (Exception e) {
            ApplicationFacade
                    .getInstance()
                    .sendNotification("LogCommand", LogFactory.newLogError(NAME, "Can't get detail city", e));
        }
    }
}
