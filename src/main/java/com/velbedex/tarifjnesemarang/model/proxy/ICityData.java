package com.velbedex.tarifjnesemarang.model.proxy;

/**
 * Both methods return nothing; results are delivered as facade notifications.
 */
public interface ICityData {

    //implemented by : CityProxy, CityData, CityDataDummy
    //description    : Interface ICityData

    public void getAllCity(String search);
    public void getDetailCity(Integer cityId);
}
