package de.di.uigenerator;

import de.elo.ix.client.DocMask;

import java.util.ArrayList;
import java.util.List;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;

/**
 * Helpers for filling the comboboxes of the implementations.
 *
 */
public class SwingUtils {

	/**
	 * Offers the names of the masks in the combobox and selects the value.
	 *
	 * @param comboBox The combobox to fill.
	 * @param masks The masks to offer.
	 * @param value The value to select.
	 * @return If one of the masks has the value as its name.
	 */
	public static boolean setItems(JComboBox comboBox, List<DocMask> masks, String value) {
		List<String> names = new ArrayList<String>();
		for (DocMask docMask : masks) {
			names.add(docMask.getName());
		}
		return setItemsGeneric(comboBox, names, value);
	}

	/**
	 * Replaces the items of the combobox with the list and selects the value.
	 * A value the list lacks is added as well, so that it stays shown.
	 *
	 * @param comboBox The combobox to fill.
	 * @param items The items to offer.
	 * @param value The value to select.
	 * @return If the list holds the value.
	 */
	public static boolean setItemsGeneric(JComboBox comboBox, List<String> items, String value) {
		DefaultComboBoxModel model = new DefaultComboBoxModel(items.toArray());
		boolean contains = items.contains(value);
		if (!contains) {
			model.addElement(value);
		}
		model.setSelectedItem(value);
		comboBox.setModel(model);
		return contains;
	}
}
