/*
 * ORMLite mapping of the "cost" table, where each row ties a service to a city through cityId,
 * with first-kg and second-kg figures and an arrival estimate. Only the fields the list shows have
 * getters.
 */
package com.velbedex.tarifjnesemarang.model.domain.jne;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "cost")
public class Cost {
	
	@DatabaseField(id = true, columnName = "id")
	private Integer id;
	
	/**
	 * Indexed so that queries filtering costs by city need no full table scan.
	 */
	@DatabaseField(columnName = "cityId", index = true)
	private Integer cityId;
	
	@DatabaseField(columnName = "service")
	private String service;
	
	@DatabaseField(columnName = "firstKg")
	private Integer firstKg;
	
	@DatabaseField(columnName = "secondKg")
	private Integer secondKg;
	
	@DatabaseField(columnName = "estimateArrive")
	private String estimateArrive;
	
	/**
	 * ORMLite needs this no-argument constructor to create objects from rows.
	 */
	public Cost() {
	}
	
	public Cost(Integer id, Integer cityId, String service, Integer firstKg, Integer secondKg, String estimateArrive) {
		this.id = id;
		this.cityId = cityId;
		this.service = service;
		this.firstKg = firstKg;
		this.secondKg = secondKg;
		this.estimateArrive = estimateArrive;
	}
	
	public String getService() {
		return service;
	}
	
	public Integer getFirstKg() {
		return firstKg;
	}
	
	public Integer getSecondKg() {
		return secondKg;
	}
	
	public String getEstimateArrive() {
		return estimateArrive;
	}
}
