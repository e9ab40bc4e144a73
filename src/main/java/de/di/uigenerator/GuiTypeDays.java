package de.di.uigenerator;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import javax.swing.JCheckBox;
import javax.swing.JLabel;

/**
 * The GuiTypeDays class draws checkboxes on the parent UiGeneratingJPanel in
 * order to be able to show and modify the selected days of items of type day
 * in the Properties object. Each day is represented using its numeric
 * value as in java.util.Calendar: 1-Sunday, 2-Monday, 3-Tuesday, ... The days parameter is
 * represented in a String which contains the day values separated by <b>;</b>.
 *
 *
 */
public class GuiTypeDays extends GuiType {

	private final List<String> selectedValues = new ArrayList<>();

	private static final String SEPARATOR = ";";

	/**
	 * Constructor method for the GuiTypeDays implementation.
	 *
	 * @param key The key of the value that will be set using implementation of
	 * this class
	 * @param value The value of the property that needs to be set (edited)
	 * using the UI.
	 * @param label The label for showing the parameter to the user.
	 * @param position The position of this element in the parent
	 * UiGeneratingJPanel (on <b>y</b> axis, multiple of CONSTANTS.HEIGHT_DIFFERENCE).
	 * @param parent The parent UiGeneratingJPanel.
	 */
	public GuiTypeDays(String key, String value, String label, int position, JPanelEnableSave parent) {
		super(key, value, label, position, parent);
		// An empty value or doubled separators give empty parts, which are skipped.
		for (String selectedValue : value.split(SEPARATOR)) {
			if (!selectedValue.isEmpty()) {
				this.selectedValues.add(selectedValue);
			}
		}
	}

	private void updateValue() {
		// Sorting is done on strings, which matches numeric order only because the days are the
		// single digits 1 to 7. For example, checking 5 and then 2 stores "2;5".
		Collections.sort(selectedValues);
		StringBuilder result = new StringBuilder();
		for (String selectedValue : selectedValues) {
			result.append(selectedValue).append(SEPARATOR);
		}
		String text = result.toString();
		// Drops the trailing separator, and an empty selection stores "".
		this.parent.setProperty(this.key, text.isEmpty() ? "" : text.substring(0, text.length() - SEPARATOR.length()));

	}

	private void addCheckbox(String text, final int value) {
		JCheckBox checkBox = new JCheckBox();
		int header = CONSTANTS.HEADER_DISTANCE + CONSTANTS.LABEL_SIZE + CONSTANTS.PADDING;
		// Each day is placed 45 pixels further right, with Sunday (1) at the start.
		checkBox.setBounds(header + 45 * (value - 1), CONSTANTS.HEIGHT_DIFFERENCE * (this.position + 1),
				CONSTANTS.CHECKBOX_DAY_SIZE, CONSTANTS.HEIGHT_SIZE);
		// Stored parts must be exactly "1" to "7"; any padding leaves the box unchecked.
		checkBox.setSelected(this.selectedValues.contains(String.valueOf(value)));
		checkBox.setText(text);
		this.parent.days.get(key).add(checkBox);

		checkBox.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				if (checkBox.isSelected()) {
					selectedValues.add(String.valueOf(value));
				} else {
					selectedValues.remove(String.valueOf(value));
				}
				updateValue();
			}
		});
		this.parent.add(checkBox);
	}

	@Override
	public void draw() {
		JLabel jLabel = new JLabel(this.label);
		jLabel.setBounds(CONSTANTS.HEADER_DISTANCE, CONSTANTS.HEIGHT_DIFFERENCE * (this.position + 1),
				CONSTANTS.LABEL_SIZE, CONSTANTS.HEIGHT_SIZE);
		this.parent.add(jLabel);
		DateFormatSymbols symbols = new DateFormatSymbols(Locale.getDefault());
		// The array follows java.util.Calendar numbering: index 0 is empty, and 1 is Sunday
		// through 7 for Saturday. Empty entries still advance the counter, so each checkbox gets
		// its Calendar day number.
		String[] dayNames = symbols.getShortWeekdays();
		int curent = 0;
		this.parent.days.put(key, new ArrayList<>());
		for (String s : dayNames) {
			if (s.isEmpty()) {
				curent++;
			} else {
				addCheckbox(s, curent);
				curent++;
			}
		}
	}

}
