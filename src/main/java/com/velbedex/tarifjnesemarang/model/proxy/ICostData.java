package com.velbedex.tarifjnesemarang.model.proxy;

/**
 * Returns nothing; the cost list arrives as a CostDetailMediator.ShowCostDetail notification.
 */
public interface ICostData {

    //implemented by : CostProxy, CostData, CostDataDummy
    //description    : Interface ICostData

    public void getDetailCost(Integer cityId);
}
