/*
 * Contract for a main screen that requests cities with a search string and receives the city list
 * or a message to show.
 */
package com.velbedex.tarifjnesemarang.view.component;

import com.velbedex.tarifjnesemarang.model.domain.jne.City;

import java.util.ArrayList;

public interface IMainView {

    //description  : Interface IMainView

    public void getAllCity(String search);
    public void showAllCity(ArrayList<City> city);
    public void showToast(String message);
}
