package de.di.uigenerator;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;
import javax.swing.JLabel;

import org.apache.log4j.Logger;

/**
 * <p>The GuiTypeBoolean class draws a checkbox on the parent panel to show
 * the boolean values <i>TRUE; FALSE;</i> that can be included in the
 * Properties object.</p>
 *
 *
 */
public class GuiTypeBoolean extends GuiType {

	private static final Logger logger = Logger.getLogger(GuiTypeBoolean.class);
	private final JCheckBox checkBox = new JCheckBox();

	/**
	 * <p>Constructor for GuiTypeBoolean.</p>
	 *
	 * @param key a {@link java.lang.String} object.
	 * @param value a {@link java.lang.String} object.
	 * @param label a {@link java.lang.String} object.
	 * @param position a int.
	 * @param parent a {@link de.di.uigenerator.JPanelEnableSave} object.
	 */
	public GuiTypeBoolean(String key, String value, String label, int position,
			JPanelEnableSave parent) {
		super(key, value, label, position, parent);
	}

	@Override
	public void draw() {
		JLabel jLabel = new JLabel(this.label);
		jLabel.setBounds(CONSTANTS.HEADER_DISTANCE,
				CONSTANTS.HEIGHT_DIFFERENCE * (this.position + 1),
				CONSTANTS.LABEL_SIZE, CONSTANTS.HEIGHT_SIZE);
		this.parent.add(jLabel);
		checkBox.setBounds(CONSTANTS.LABEL_SIZE + CONSTANTS.HEADER_DISTANCE
				+ CONSTANTS.PADDING,
				CONSTANTS.HEIGHT_DIFFERENCE * (this.position + 1),
				CONSTANTS.CHECKBOX_SIZE, CONSTANTS.HEIGHT_SIZE);
		this.checkBox.setSelected(super.value.toUpperCase().startsWith("TRUE"));
		this.parent.add(checkBox);
		this.checkBox.addActionListener(
				new ActionListener() {
					@Override
					public void actionPerformed(ActionEvent e) {
						GuiTypeBoolean.this.parent.setProperty(
								GuiTypeBoolean.this.key,
								GuiTypeBoolean.this.checkBox.isSelected()
								? "TRUE" : "FALSE");
						GuiTypeBoolean.this.parent.enableSave();
					}
				}
		);

	}

	/**
	 * <p>redraw.</p>
	 *
	 * @param value a {@link java.lang.String} object.
	 */
	@Override
	public void redraw(String value)
	{
		this.checkBox.setSelected(value.toUpperCase().startsWith("TRUE"));
	}
}
