/*
 * Contract for the cost detail screen. The get methods send requests for the stored city, and the
 * show methods render the city, the cost list or a message that comes back.
 */
package com.velbedex.tarifjnesemarang.view.component;

import com.velbedex.tarifjnesemarang.model.domain.jne.City;
import com.velbedex.tarifjnesemarang.model.domain.jne.Cost;

import java.util.ArrayList;

public interface IDetailView {

    //implemented by : CostDetailActivity
    //description    : Interface IDetailView

    public void getDetailCity();
    public void showDetailCity(City city);
    public void getDetailCost();
    public void showDetailCost(ArrayList<Cost> cost);
    public void showToast(String message);
}
