/*
 * Checks the single-component editors one type at a time. Each test adds properties, draws them,
 * changes the drawn component as a user would, and reads back the value in the Properties, the
 * editor's hasError flag, the warning icon and the save button. Components are found by class in
 * drawing order, so the indices follow the order of the add calls.
 */
package de.di.uigenerator;

import static de.di.uigenerator.GuiTypeC.*;
import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JPasswordField;
import javax.swing.JSpinner;
import javax.swing.JTextField;

import org.junit.Rule;
import org.junit.Test;

public class EditorsTest {

	@Rule
	public Drawn drawn = new Drawn();

	/**
	 * Reads the Properties object handed to drawParameters, which the editors write into.
	 */
	private String property(String key) {
		return drawn.properties.getProperty(key);
	}

	@Test
	public void textAndPasswordEditsLandInTheProperties() {
		drawn.add("text", TEXT, "a").add("password", PASSWORD, "b").draw();
		// The assertions expect the value to be written on setText itself, with no focus change or
		// Enter.
		drawn.all(JTextField.class).get(0).setText("new text");
		drawn.all(JPasswordField.class).get(0).setText("new secret");
		assertEquals("new text", property("text"));
		assertEquals("new secret", property("password"));
	}

	@Test
	public void readOnlyTextCannotBeEdited() {
		drawn.add("fixed", TEXT_READONLY, "a").draw();
		assertFalse(drawn.all(JTextField.class).get(0).isEditable());
	}

	@Test
	public void mandatoryTextWarnsWhenEmptyOrExisting() {
		// mine is among the constraints but is the ignored one, so it must be accepted while taken
		// is refused.
		drawn.panel.constraints = Arrays.asList("taken", "mine");
		drawn.panel.ignoredConstraint = "mine";
		drawn.add("name", TEXT_MANDATORY, "").draw();
		GuiType editor = drawn.editor("name");
		assertTrue(editor.hasError && drawn.warning().isVisible());
		assertEquals(editor.bundle.getString("warn.text.empty"), drawn.warning().getToolTipText());
		JTextField field = drawn.all(JTextField.class).get(0);
		field.setText("taken");
		assertTrue(editor.hasError && drawn.warning().isVisible());
		assertEquals(editor.bundle.getString("warn.text.existing"), drawn.warning().getToolTipText());
		// A refused value is not written, so the property keeps its empty start value.
		assertEquals("", property("name"));
		field.setText("mine");
		assertFalse(editor.hasError || drawn.warning().isVisible());
		assertEquals("mine", property("name"));
	}

	@Test
	public void booleanIsTrueOrFalse() {
		drawn.add("flag", BOOLEAN, "true").draw();
		JCheckBox checkBox = drawn.all(JCheckBox.class).get(0);
		// The stored value is lower case true, but edits write upper case FALSE and TRUE.
		assertTrue(checkBox.isSelected());
		checkBox.doClick(0);
		assertEquals("FALSE", property("flag"));
		checkBox.doClick(0);
		assertEquals("TRUE", property("flag"));
	}

	@Test
	public void integerFollowsTheSpinner() {
		drawn.add("count", INTEGER, "3").draw();
		drawn.all(JSpinner.class).get(0).setValue(7);
		assertEquals("7", property("count"));
	}

	@Test
	public void hourIsChosenFromTheDay() {
		drawn.add("hour", HOUR, "8").draw();
		JComboBox comboBox = drawn.all(JComboBox.class).get(0);
		// The hour list has 24 entries, and the stored 8 is selected as a String.
		assertEquals(24, comboBox.getItemCount());
		assertEquals("8", comboBox.getSelectedItem());
		comboBox.setSelectedItem("23");
		assertEquals("23", property("hour"));
	}

	@Test
	public void daysAreSortedAndSeparated() {
		// Day 5 checks the box at index 4, so day numbers count from 1. Checking index 1 gives
		// 2;5, sorted and joined by semicolons, and unchecking every box gives an empty string.
		drawn.add("days", DAYS, "5").draw();
		List<JCheckBox> days = drawn.panel.days.get("days");
		assertEquals(7, days.size());
		assertTrue(days.get(4).isSelected());
		days.get(1).doClick(0);
		assertEquals("2;5", property("days"));
		days.get(1).doClick(0);
		days.get(4).doClick(0);
		assertEquals("", property("days"));
	}

	@Test
	public void prioritiesKeepTheirOrder() {
		// The value is a string of letters. From C, adding B gives BC, adding A gives ABC and
		// removing B gives AC, so the letters keep box order whatever the click order.
		drawn.add("priorities", PRIORITIES, "C").draw();
		List<JCheckBox> checkBoxes = drawn.all(JCheckBox.class);
		checkBoxes.get(1).doClick(0);
		assertEquals("BC", property("priorities"));
		checkBoxes.get(0).doClick(0);
		assertEquals("ABC", property("priorities"));
		checkBoxes.get(1).doClick(0);
		assertEquals("AC", property("priorities"));
	}

	@Test
	public void fileAndFolderWarnWhenMissingAndTakeTheChosenPath() throws Exception {
		File folder = Files.createTempDirectory("folder").toFile();
		File file = File.createTempFile("file", ".txt", folder);
		// missing names a file that is never created inside the temp folder, so the FILE editor
		// starts in error while FOLDER does not.
		String missing = new File(folder, "missing").getPath();
		drawn.add("file", FILE, missing).add("folder", FOLDER, folder.getPath()).draw();
		assertTrue(drawn.editor("file").hasError && drawn.warning().isVisible());
		assertFalse(drawn.editor("folder").hasError);
		List<JButton> buttons = drawn.all(JButton.class);
		// Buttons follow drawing order: index 0 belongs to file, index 1 to folder.
		Drawn.choose(folder.getParentFile(), buttons.get(1));
		assertEquals(folder.getParentFile().getAbsolutePath(), property("folder"));
		// Save stays disabled after the folder is chosen, because the file editor still has its
		// error.
		assertFalse(drawn.save.isEnabled());
		Drawn.choose(file, buttons.get(0));
		assertEquals(file.getAbsolutePath(), property("file"));
		assertFalse(drawn.editor("file").hasError || drawn.warning().isVisible());
		assertTrue(drawn.save.isEnabled());
		// A second fixture where both paths start missing. Choosing the file alone leaves the
		// folder's error, so save waits for both.
		Drawn missingFolder = new Drawn().add("file", FILE, missing).add("folder", FOLDER, missing).draw();
		buttons = missingFolder.all(JButton.class);
		Drawn.choose(file, buttons.get(0));
		assertFalse(missingFolder.save.isEnabled());
		Drawn.choose(folder, buttons.get(1));
		assertTrue(missingFolder.save.isEnabled());
	}

	@Test
	public void fileWithParentIsLookedForInTheFolderAndSavedByName() throws Exception {
		File folder = Files.createTempDirectory("folder").toFile();
		File file = File.createTempFile("file", ".txt", folder);
		File other = File.createTempFile("other", ".txt", folder);
		drawn.add("name", FILE_WITH_PARENT, file.getName()).add("flag", BOOLEAN, "FALSE").draw();
		GuiTypeFileWithParent editor = (GuiTypeFileWithParent) drawn.editor("name");
		// Only the file name is stored and no folder has been set, so the file cannot be found.
		assertTrue(editor.hasError);
		editor.setFolderProperty(folder.getPath());
		assertFalse(editor.hasError || drawn.warning().isVisible());
		// The parent of the temp folder does not hold the file, so the error returns.
		editor.setFolderProperty(folder.getParent());
		assertTrue(editor.hasError && drawn.warning().isVisible());
		// Clicking the BOOLEAN box is an edit, so the save state is computed again while the name
		// editor is in error.
		drawn.all(JCheckBox.class).get(0).doClick();
		assertFalse(drawn.save.isEnabled());
		Drawn.choose(other, drawn.all(JButton.class).get(0));
		// Only the name of the chosen file is written, not its path.
		assertEquals(other.getName(), property("name"));
		assertFalse(editor.hasError);
		assertTrue(drawn.save.isEnabled());
	}

	@Test
	public void comboboxWarnsForAValueOutsideTheList() {
		// Allowed values are put into the panel before draw so the combobox can offer them.
		drawn.panel.comboBoxes.put("colour", Arrays.asList("red", "green"));
		drawn.add("colour", COMBOBOX, "pink").draw();
		JComboBox comboBox = drawn.all(JComboBox.class).get(0);
		// The unknown stored pink is appended last and flagged as an error.
		assertEquals(Arrays.asList("red", "green", "pink"), Drawn.items(comboBox));
		assertTrue(drawn.editor("colour").hasError && drawn.warning().isVisible());
		comboBox.setSelectedItem("green");
		assertFalse(drawn.editor("colour").hasError || drawn.warning().isVisible());
		assertEquals("green", property("colour"));
		// The panel's own list stays without pink; the appended item lives only in the combobox
		// model.
		assertEquals(Arrays.asList("red", "green"), drawn.panel.comboBoxes.get("colour"));
	}

	@Test
	public void redrawShowsTheNewValue() {
		drawn.add("flag", BOOLEAN, "FALSE").add("count", INTEGER, "1").add("text", TEXT, "a").draw();
		// redraw takes each value as a String and sets the matching component to it.
		drawn.editor("flag").redraw("TRUE");
		drawn.editor("count").redraw("5");
		drawn.editor("text").redraw("b");
		assertTrue(drawn.all(JCheckBox.class).get(0).isSelected());
		assertEquals(5, drawn.all(JSpinner.class).get(0).getValue());
		assertEquals("b", drawn.all(JTextField.class).get(0).getText());
	}
}
