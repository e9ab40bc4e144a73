/*
 * Builds a labelled spinner for an integer setting, records it in the parent's spinners map under
 * key, and writes each new spinner value back as a string property; redraw sets a new value on the
 * same spinner.
 */
package de.di.uigenerator;

import javax.swing.JLabel;
import javax.swing.JSpinner;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class GuiTypeInteger extends GuiType {

	public GuiTypeInteger(String key, String value, String label, int position, JPanelEnableSave parent) {
		super(key, value, label, position, parent);
	}

	/**
	 * A field, not a local, so redraw reaches the spinner that draw placed.
	 */
	final private JSpinner spinner = new JSpinner();

	@Override
	public void draw() {

		JLabel jLabel = new JLabel(label);
		int header = CONSTANTS.HEADER_DISTANCE;
		jLabel.setBounds(header, CONSTANTS.HEIGHT_DIFFERENCE * (position + 1), CONSTANTS.LABEL_SIZE, CONSTANTS.HEIGHT_SIZE);

		parent.add(jLabel);

		header += CONSTANTS.LABEL_SIZE + CONSTANTS.PADDING;
		spinner.setBounds(header, CONSTANTS.HEIGHT_DIFFERENCE * (position + 1), CONSTANTS.SPINNER_SIZE, CONSTANTS.HEIGHT_SIZE);
		// parseInt throws NumberFormatException when value is not a whole decimal number.
		spinner.setValue(Integer.parseInt(value));
		parent.add(spinner);
		spinner.addChangeListener(new ChangeListener() {
			@Override
			public void stateChanged(ChangeEvent e) {
				parent.setProperty(key, spinner.getValue().toString());
			}
		});
		parent.spinners.put(key, spinner);
	}

	@Override
	public void redraw(String value) {
		// Once draw has added the listener, a changed value here fires it and rewrites the
		// property.
		spinner.setValue(Integer.parseInt(value));
	}
}
