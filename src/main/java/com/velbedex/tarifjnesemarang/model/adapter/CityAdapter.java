/*
 * Feeds cities into a list row by row and indexes them by first letter for fast scrolling.
 * SECTIONS gives the letters, initial maps a row to its uppercased first character,
 * getSectionForPosition looks that character up in SECTIONS, and getPositionForSection scans the
 * list for the first city under a letter.
 */
package com.velbedex.tarifjnesemarang.model.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.velbedex.tarifjnesemarang.R;
import com.velbedex.tarifjnesemarang.model.domain.jne.City;
import com.velbedex.tarifjnesemarang.model.helper.StringMatcher;

import java.util.ArrayList;

public class CityAdapter extends BaseAdapter implements SectionIndexer {
	public static final String NAME = "CityAdapter";
	
	private static final String SECTIONS = "#ABCDEFGHIJKLMNOPQRSTUVWXYZ";
	
	private ArrayList<City> cityList;
	
	public CityAdapter(ArrayList<City> cityList) {
		this.cityList = cityList;
	}
	
	@Override
	public int getCount() {
		return cityList.size();
	}
	
	@Override
	public Object getItem(int position) {
		return cityList.get(position);
	}
	
	@Override
	public long getItemId(int position) {
		return cityList.get(position).getId();
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// A row is inflated only when the list hands in no recycled one to reuse.
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_city, parent, false);
		}
		City city = cityList.get(position);
		TextView txtName = (TextView) convertView.findViewById(R.id.txtName);
		txtName.setText(city.getName());
		txtName.setTag(city.getId());
		return convertView;
	}
	
	@Override
	public Object[] getSections() {
		String[] sections = new String[SECTIONS.length()];
		for (int i = 0; i < SECTIONS.length(); i++) {
			sections[i] = String.valueOf(SECTIONS.charAt(i));
		}
		return sections;
	}
	
	@Override
	public int getPositionForSection(int section) {
		// A letter without cities leads to the nearest letter before it that has some
		for (int i = section; i > 0; i--) {
			String letter = String.valueOf(SECTIONS.charAt(i));
			for (int position = 0; position < cityList.size(); position++) {
				if (StringMatcher.match(initial(position), letter)) {
					return position;
				}
			}
		}
		return 0;
	}
	
	@Override
	public int getSectionForPosition(int position) {
		// A name starting with a character outside SECTIONS, such as a digit, gives indexOf -1 and
		// falls back to section 0; "Bandung" gives "B", section 2.
		return Math.max(SECTIONS.indexOf(initial(position)), 0);
	}
	
	private String initial(int position) {
		// The name must be non-empty, or substring throws.
		return cityList.get(position).getName().substring(0, 1).toUpperCase();
	}
}
