/*
 * ORMLite mapping of the "city" table; id is the primary key and comes from the caller, not
 * generated. The empty constructor lets ORMLite build rows.
 */
package com.velbedex.tarifjnesemarang.model.domain.jne;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "city")
public class City {
	
	@DatabaseField(id = true, columnName = "id")
	private Integer id;
	
	@DatabaseField(columnName = "name")
	private String name;
	
	public City() {
	}
	
	public City(Integer id, String name) {
		this.id = id;
		this.name = name;
	}
	
	public Integer getId() {
		return id;
	}
	
	public String getName() {
		return name;
	}
}
