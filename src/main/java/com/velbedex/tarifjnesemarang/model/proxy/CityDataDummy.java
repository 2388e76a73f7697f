/*
 * In-memory ICityData that answers with fixed City objects instead of querying the database. It
 * uses the same notification names as CityData, so the receiving mediators get the same kinds of
 * payload. Its arguments are ignored.
 */
package com.velbedex.tarifjnesemarang.model.proxy;

import com.velbedex.tarifjnesemarang.ApplicationFacade;
import com.velbedex.tarifjnesemarang.model.domain.jne.City;
import com.velbedex.tarifjnesemarang.model.domain.log.LogFactory;

import java.util.ArrayList;

public class CityDataDummy implements ICityData {

    //implements   : ICityData
    //export to    : MainMediator, CostDetailMediator
    //description  : Dummy source for ICityData

    public static final String NAME = "CityDataDummy";

    public CityDataDummy() {
    }

    @Override
    public void getAllCity(String search) {
        ArrayList<City> city = new ArrayList<City>();
        try {
            // The same five cities are sent whatever the search text is, and in this order rather
            // than sorted by name.
            city.add(new City(1, "Bandung"));
            city.add(new City(2, "Jakarta"));
            city.add(new City(1, "Surabaya"));
            city.add(new City(1, "Semarang"));
            city.add(new City(1, "Yogyakarta"));

            ApplicationFacade
                    .getInstance()
                    .sendNotification("MainMediator.ShowAllCity", city);

        } catch (Exception e) {
            ApplicationFacade
                    .getInstance()
                    .sendNotification("LogCommand", LogFactory.newLogError(NAME, "Can't get all city", e));
        }
    }

    @Override
    public void getDetailCity(Integer cityId) {
        try {
            // The same city is sent for every cityId.
            City _city = new City(1, "bandung");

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
