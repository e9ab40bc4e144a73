/*
 * Builds a labelled combo box of hours "0" to "23", registers it in the parent's mainControls
 * under key, and copies each new selection into the parent's property before enabling save.
 */
package de.di.uigenerator;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JComboBox;
import javax.swing.JLabel;

public class GuiTypeHour extends GuiType {

	public GuiTypeHour(String key, String value, String label, int position, JPanelEnableSave parent) {
		super(key, value, label, position, parent);
	}

	@Override
	public void draw() {
		JLabel jLabel = new JLabel(label);
		int header = CONSTANTS.HEADER_DISTANCE;
		jLabel.setBounds(header, CONSTANTS.HEIGHT_DIFFERENCE * (position + 1), CONSTANTS.LABEL_SIZE, CONSTANTS.HEIGHT_SIZE);
		header += CONSTANTS.LABEL_SIZE + CONSTANTS.PADDING;
		parent.add(jLabel);
		final JComboBox comboBoxHours = new JComboBox();
		comboBoxHours.setBounds(header, CONSTANTS.HEIGHT_DIFFERENCE * (position + 1), CONSTANTS.COMBOBOX_SIZE, CONSTANTS.HEIGHT_SIZE);
		for (int i = 0; i < 24; i++) {
			comboBoxHours.addItem(String.valueOf(i));
		}
		// Items are strings, so value must match exactly, such as "7" and not "07"; an unmatched
		// value leaves "0" selected.
		comboBoxHours.setSelectedItem(value);
		parent.add(comboBoxHours);
		parent.mainControls.put(key, comboBoxHours);
		// Added after the initial selection, so setting it writes no property; each change fires
		// for the deselected and the selected item, and the last call stores the new hour.
		comboBoxHours.addItemListener(new ItemListener() {
			@Override
			public void itemStateChanged(ItemEvent e) {
				parent.setProperty(key, (String) comboBoxHours.getSelectedItem());
				parent.enableSave();
			}
		});
	}
}
