/*
 * Tests the editors that open a dialog frame from a button. Each test draws one or two properties
 * through Drawn, presses the first panel button to open the dialog, then works the buttons,
 * checkboxes, fields or comboboxes found in panel.lastFrame. It then checks the joined value
 * written to the Properties after Save or Cancel. The Drawn rule runs each test body on the event
 * dispatch thread.
 */
package de.di.uigenerator;

import static de.di.uigenerator.GuiTypeC.*;
import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JTextField;

import org.junit.Rule;
import org.junit.Test;

public class DialogEditorsTest {

	@Rule
	public Drawn drawn = new Drawn();

	private void open() {
		// Takes the first JButton lying directly in the panel. In the mask and template tests the
		// first combobox belongs to the MASK or TEMPLATE property, so the first button is still
		// the dialog editor's. doClick(0) presses it with no visible pause.
		drawn.all(JButton.class).get(0).doClick(0);
	}

	private List<JComboBox> comboBoxes() {
		// Reads only the direct children of the content pane of the frame opened last. Call it
		// again after each open() so the list refers to the current dialog.
		return Drawn.all(drawn.panel.lastFrame.getContentPane(), JComboBox.class);
	}

	@Test
	public void hoursAreSavedInOrderAndReopenAsSaved() {
		// Checking 3 on top of the stored 1;8;12 must give 1;3;8;12, so hours are stored in
		// numeric order, not click order. Reopening must show 3 checked. Unchecking 1 and then
		// pressing Cancel must leave the property as it was.
		drawn.add("hours", HOURS, "1;8;12").draw();
		open();
		drawn.inDialog("3").doClick(0);
		drawn.inDialog("Save").doClick(0);
		assertEquals("1;3;8;12", drawn.properties.getProperty("hours"));
		open();
		assertTrue(drawn.inDialog("3").isSelected());
		drawn.inDialog("1").doClick(0);
		drawn.inDialog("Cancel").doClick(0);
		assertEquals("1;3;8;12", drawn.properties.getProperty("hours"));
	}

	@Test
	public void textsAreJoinedWithoutBlankOnes() {
		// The stored value has a blank entry between a and b. After Add, the new field is at index
		// 3. Joining must drop the blank entry to give a|b|c, and on reopening b sits at index 1.
		drawn.add("texts", MULTIPLE_TEXTS, "a| |b").draw();
		open();
		drawn.inDialog("Add").doClick(0);
		List<JTextField> fields = Drawn.all(drawn.panel.lastFrame.getContentPane(), JTextField.class);
		fields.get(3).setText("c");
		drawn.inDialog("Save").doClick(0);
		assertEquals("a|b|c", drawn.properties.getProperty("texts"));
		open();
		assertEquals("b", Drawn.all(drawn.panel.lastFrame.getContentPane(), JTextField.class).get(1).getText());
	}

	@Test
	public void maskLinesOfferTheFieldsOfTheSelectedMask() {
		// Maps the dependent key fields to the mask key, before draw(), so the dialog takes its
		// choices from the mask property's value.
		drawn.panel.getMaskLinesMapper().put("fields", "mask");
		drawn.add("mask", MASK, "Letter").add("fields", MULTIPLE_MASKLINE, "DATE").draw();
		open();
		// Letter is not among the masks passed in Drawn.draw, so the only items are a blank entry
		// and the stored DATE.
		assertEquals(Arrays.asList("", "DATE"), Drawn.items(comboBoxes().get(0)));
		drawn.all(JComboBox.class).get(0).setSelectedItem("Contract");
		open();
		// With Contract chosen, the first row offers PARTNER, END and the blank, then its stored
		// DATE appended because Contract lacks it. The next row has no extra item.
		assertEquals(Arrays.asList("PARTNER", "END", "", "DATE"), Drawn.items(comboBoxes().get(0)));
		assertEquals(Arrays.asList("PARTNER", "END", ""), Drawn.items(comboBoxes().get(1)));
		comboBoxes().get(0).setSelectedItem("");
		comboBoxes().get(1).setSelectedItem("END");
		comboBoxes().get(2).setSelectedItem("PARTNER");
		drawn.inDialog("Save").doClick(0);
		// The first row was blanked, so only END and PARTNER are joined; blank rows are left out.
		assertEquals("END|PARTNER", drawn.properties.getProperty("fields"));
		open();
		assertEquals("PARTNER", comboBoxes().get(1).getSelectedItem());
	}

	@Test
	public void nodesOfferTheTaskNodesOfTheSelectedTemplate() {
		drawn.panel.getMaskLinesMapper().put("nodes", "template");
		drawn.add("template", TEMPLATE, "Old").add("nodes", MULTIPLE_NODENAME, "Check").draw();
		open();
		assertEquals(Arrays.asList("", "Check"), Drawn.items(comboBoxes().get(0)));
		drawn.all(JComboBox.class).get(0).setSelectedItem("Approval");
		open();
		// For Approval only Check and Sign are offered, the nodes created with type 2, while
		// Start, created with type 0, is not.
		assertEquals(Arrays.asList("Check", "Sign", ""), Drawn.items(comboBoxes().get(0)));
		comboBoxes().get(1).setSelectedItem("Sign");
		drawn.inDialog("Save").doClick(0);
		assertEquals("Check|Sign", drawn.properties.getProperty("nodes"));
		open();
		assertEquals("Sign", comboBoxes().get(1).getSelectedItem());
	}
}
