/*
 * Shows one cost per row, with its service, first-kg and second-kg figures and estimated arrival,
 * reusing rows the list recycles.
 */
package com.velbedex.tarifjnesemarang.model.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velbedex.tarifjnesemarang.R;
import com.velbedex.tarifjnesemarang.model.domain.jne.Cost;

import java.util.ArrayList;

public class CostAdapter extends BaseAdapter {
	public static final String NAME = "CostAdapter";
	
	private ArrayList<Cost> costList;
	
	public CostAdapter(ArrayList<Cost> costList) {
		this.costList = costList;
	}
	
	@Override
	public int getCount() {
		return costList.size();
	}
	
	@Override
	public Object getItem(int position) {
		return costList.get(position);
	}
	
	@Override
	public long getItemId(int position) {
		// Ids are list positions, not database ids, so they change whenever the list is rebuilt in
		// another order.
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// A row is inflated only when no recycled one is handed in; otherwise the old row's
			// four texts are all overwritten below.
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_cost, parent, false);
		}
		Cost cost = costList.get(position);
		((TextView) convertView.findViewById(R.id.txtService)).setText(cost.getService());
		((TextView) convertView.findViewById(R.id.txtFirstKg)).setText(String.valueOf(cost.getFirstKg()));
		((TextView) convertView.findViewById(R.id.txtSecondKg)).setText(String.valueOf(cost.getSecondKg()));
		((TextView) convertView.findViewById(R.id.txtEstimateArrive)).setText(cost.getEstimateArrive());
		return convertView;
	}
}
