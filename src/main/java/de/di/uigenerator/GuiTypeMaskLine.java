/*
 * Adds a label, a combo box of mask line keys and a warning icon to the parent panel for one
 * setting. The combo starts with no items. setContainedMask fills it with the keys of the named
 * mask's lines, optionally limited to one elotype and followed by an empty entry when blankOption
 * is set, so setElotype and setBlankOption only take effect if called before it. Each selection
 * change checks the chosen key against that mask's lines, updates the warning icon and hasError,
 * and writes the key to the parent's property for key.
 */
package de.di.uigenerator;

import de.elo.ix.client.DocMask;
import de.elo.ix.client.DocMaskLine;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JLabel;

public class GuiTypeMaskLine extends GuiType {

	private boolean blankOption = false;
	/**
	 * -1 means no type filter; any other value keeps only lines whose getType() equals it.
	 */
	private int elotype = -1;

	public GuiTypeMaskLine(String key, String value, String label, int position, JPanelEnableSave parent) {
		super(key, value, label, position, parent);
	}

	private final JLabel jLabelInvalidMaskLine = new JLabel();
	private final JComboBox maskLinesComboBox = new JComboBox();
	private String containedMask = "";

	@Override
	public void draw() {

		JLabel jLabel = new JLabel(label);
		int header = CONSTANTS.HEADER_DISTANCE;
		jLabel.setBounds(header, CONSTANTS.HEIGHT_DIFFERENCE * (position + 1), CONSTANTS.LABEL_SIZE, CONSTANTS.HEIGHT_SIZE);
		parent.add(jLabel);

		header += CONSTANTS.LABEL_SIZE + CONSTANTS.PADDING;
		maskLinesComboBox.setBounds(header, CONSTANTS.HEIGHT_DIFFERENCE * (position + 1), CONSTANTS.COMBOBOX_SIZE, CONSTANTS.HEIGHT_SIZE);
		boolean contains = SwingUtils.setItemsGeneric(maskLinesComboBox, new ArrayList(), value);
		parent.add(maskLinesComboBox);
		header += CONSTANTS.COMBOBOX_SIZE + CONSTANTS.PADDING;
		jLabelInvalidMaskLine.setBounds(header, CONSTANTS.HEIGHT_DIFFERENCE * (position + 1), CONSTANTS.ICONLABEL_SIZE, CONSTANTS.HEIGHT_SIZE);
		jLabelInvalidMaskLine.setToolTipText(bundle.getString("warn.maskline.notfound"));
		jLabelInvalidMaskLine.setIcon(new ImageIcon(getClass().getResource("/de/di/uigenerator/resources/warn.png")));
		jLabelInvalidMaskLine.setVisible(!contains);
		parent.add(jLabelInvalidMaskLine);
		parent.mainControls.put(key, maskLinesComboBox);
		hasError = !contains;

		maskLinesComboBox.addItemListener(new ItemListener() {
			@Override
			public void itemStateChanged(ItemEvent e) {
				if (maskLinesComboBox.getSelectedItem() != null) {
					// A mask name not in the map leaves an empty line list, so any key except an
					// allowed blank is flagged.
					DocMask docMask = GuiGenerator.eloClient.getMasksAsMap().get(containedMask);
					List<DocMaskLine> lines = docMask != null ? Arrays.asList(docMask.getLines()) : new ArrayList<DocMaskLine>();
					boolean contains = false;
					for (DocMaskLine line : lines) {
						if (line.getKey().equals(maskLinesComboBox.getSelectedItem())) {
							contains = true;
							break;
						}
					}
					// An empty selection counts as valid only when blankOption is on, matching the
					// empty entry that setContainedMask appends.
					if (!contains && maskLinesComboBox.getSelectedItem().equals("") && blankOption) {
						contains = true;
					}
					jLabelInvalidMaskLine.setVisible(!contains);
					hasError = !contains;
					parent.setProperty(key, (String) maskLinesComboBox.getSelectedItem());
				}
			}
		});
	}

	@Override
	public void setMainComponent() {
		parent.mainControls.put(key, maskLinesComboBox);
	}

	public String getContainedMask() {
		return containedMask;
	}

	public void setContainedMask(String containedMask) {
		this.containedMask = containedMask;
		// An unknown mask name is stored but leaves the items and the warning unchanged.
		DocMask docMask = GuiGenerator.eloClient.getMasksAsMap().get(containedMask);
		if (docMask != null) {
			List<String> values = new ArrayList<String>();
			for (DocMaskLine dml : docMask.getLines()) {
				if (getElotype() == -1 || dml.getType() == getElotype()) {
					values.add(dml.getKey());
				}
			}
			if (blankOption) {
				values.add("");
			}
			// Passes the current selection so it stays selected if the new mask still has that
			// key; the result resets the warning and hasError.
			boolean contains = SwingUtils.setItemsGeneric(maskLinesComboBox, values, (String) maskLinesComboBox.getSelectedItem());
			jLabelInvalidMaskLine.setVisible(!contains);
			hasError = !contains;
		}
	}

	public boolean isBlankOption() {
		return blankOption;
	}

	public void setBlankOption(boolean blankOption) {
		this.blankOption = blankOption;
	}

	public int getElotype() {
		return elotype;
	}

	public void setElotype(int elotype) {
		this.elotype = elotype;
	}
}
