/*
 * Adds a label, a combo box of the masks from GuiGenerator.eloClient and a warning icon to the
 * parent panel for one setting. The boolean returned by SwingUtils.setItems sets the icon's
 * visibility and hasError. Each selection change rechecks the chosen name against the masks and
 * writes it to the parent's property for key.
 */
package de.di.uigenerator;

import de.elo.ix.client.DocMask;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JLabel;

public class GuiTypeMask extends GuiType {

	public GuiTypeMask(String key, String value, String label, int position, JPanelEnableSave parent) {
		super(key, value, label, position, parent);
	}

	private final JLabel jLabelInvalidMask = new JLabel();
	private final JComboBox masksComboBox = new JComboBox();
	private String maskName;

	@Override
	public void draw() {

		JLabel jLabel = new JLabel(label);
		int header = CONSTANTS.HEADER_DISTANCE;
		jLabel.setBounds(header, CONSTANTS.HEIGHT_DIFFERENCE * (position + 1), CONSTANTS.LABEL_SIZE, CONSTANTS.HEIGHT_SIZE);

		header += CONSTANTS.LABEL_SIZE + CONSTANTS.PADDING;
		parent.add(jLabel);

		masksComboBox.setBounds(header, CONSTANTS.HEIGHT_DIFFERENCE * (position + 1), CONSTANTS.COMBOBOX_SIZE, CONSTANTS.HEIGHT_SIZE);
		header += CONSTANTS.COMBOBOX_SIZE + CONSTANTS.PADDING;

		// Fills the combo with the masks while selecting value; the result is used as "value is
		// one of them" and decides whether the warning starts visible.
		boolean contains = SwingUtils.setItems(masksComboBox, GuiGenerator.eloClient.getMasks(), value);
		parent.add(masksComboBox);

		jLabelInvalidMask.setBounds(header, CONSTANTS.HEIGHT_DIFFERENCE * (position + 1), CONSTANTS.ICONLABEL_SIZE, CONSTANTS.HEIGHT_SIZE);
		jLabelInvalidMask.setToolTipText(bundle.getString("warn.mask.notfound"));
		jLabelInvalidMask.setIcon(new ImageIcon(getClass().getResource("/de/di/uigenerator/resources/warn.png")));
		jLabelInvalidMask.setVisible(!contains);
		hasError = !contains;
		parent.add(jLabelInvalidMask);

		masksComboBox.addItemListener(new ItemListener() {
			@Override
			public void itemStateChanged(ItemEvent e) {
				boolean contains = false;
				// Compares mask names with the selected item's text; the mask list is fetched anew
				// on each change.
				for (DocMask docMask : GuiGenerator.eloClient.getMasks()) {
					if (docMask.getName().equals(masksComboBox.getSelectedItem().toString())) {
						contains = true;
						break;
					}
				}
			jLabelInvalidMask.setVisible(!contains);
			hasError = !contains;
				parent.setProperty(key, masksComboBox.getSelectedItem().toString());
			}
		});
		parent.mainControls.put(key, masksComboBox);
	}

	@Override
	public void setMainComponent() {
		parent.mainControls.put(key, masksComboBox);
	}
}
