/*
 * Turns a string-array resource into a list of filters. The list starts with a ReturnFilter,
 * followed by one Filter per comma-separated entry.
 */
package com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.surface.operation.filter;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class FilterHelper {
	private Context context;

	public FilterHelper(Context context) {

		this.context = context;
	}

	public List getFilters(int id) {

		List filters = new ArrayList();
		String[] filterStrings = context.getResources().getStringArray(id);
		// The ReturnFilter always sits at index 0, so the parsed filters begin at index 1; an
		// empty array yields a one-element list.
		filters.add(new ReturnFilter());
		// each entry: contrast, brightness, saturation, vignette, red, green, blue, thumb, name
		for (String filterString : filterStrings) {
			// An entry with fewer than nine fields throws ArrayIndexOutOfBoundsException, and a
			// non-numeric first seven throws NumberFormatException. Fields 7 and 8 are not
			// trimmed, so spaces after commas stay in the thumbnail name and display name.
			String[] props = filterString.split(",");
			Filter filter = new Filter(Float.parseFloat(props[0].trim()),
					Float.parseFloat(props[1].trim()), Float.parseFloat(props[2].trim()),
					Float.parseFloat(props[3].trim()), Float.parseFloat(props[4].trim()),
					Float.parseFloat(props[5].trim()), Float.parseFloat(props[6].trim()),
					props[7], props[8]);

			filters.add(filter);
		}

		return filters;
	}
}
