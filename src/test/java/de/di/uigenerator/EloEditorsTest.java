/*
 * Covers the editors that choose from the archive passed in Drawn.draw: masks and their fields,
 * workflow templates and node names. Dependent editors find their MASK or TEMPLATE property
 * through the panel's mask lines mapper and are expected to refill their items when that
 * property's combobox changes. A value missing from the archive is kept as an extra item and
 * flagged as an error.
 */
package de.di.uigenerator;

import static de.di.uigenerator.GuiTypeC.*;
import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.swing.JComboBox;

import org.junit.Rule;
import org.junit.Test;

public class EloEditorsTest {

	@Rule
	public Drawn drawn = new Drawn();

	@Test
	public void maskIsChosenFromTheArchive() {
		drawn.add("mask", MASK, "Letter").draw();
		JComboBox comboBox = drawn.all(JComboBox.class).get(0);
		// Letter is not a mask in the archive, so it is appended after Invoice and Contract and
		// puts the editor in error.
		assertEquals(Arrays.asList("Invoice", "Contract", "Letter"), Drawn.items(comboBox));
		assertTrue(drawn.editor("mask").hasError && drawn.warning().isVisible());
		comboBox.setSelectedItem("Contract");
		assertFalse(drawn.editor("mask").hasError || drawn.warning().isVisible());
		assertEquals("Contract", drawn.properties.getProperty("mask"));
	}

	@Test
	public void maskLineOffersTheFieldsOfTheShownMask() {
		drawn.panel.getMaskLinesMapper().put("field", "mask");
		drawn.panel.getMaskLinesMapper().put("date", "mask");
		// date may only offer fields whose ELO type is 2, and field is allowed to be blank.
		drawn.panel.eloTypes = Collections.singletonMap("date", 2);
		drawn.panel.allowedBlanks = Arrays.asList("field");
		drawn.add("mask", MASK, "Invoice").add("field", MASKLINE, "AMOUNT").add("date", MASKLINE, "AMOUNT").draw();
		List<JComboBox> comboBoxes = drawn.all(JComboBox.class);
		// field offers every Invoice field plus a blank, since it is in allowedBlanks; the stored
		// AMOUNT is among them, so there is no error.
		assertEquals(Arrays.asList("AMOUNT", "DATE", ""), Drawn.items(comboBoxes.get(1)));
		assertFalse(drawn.editor("field").hasError);
		// date offers only DATE, the Invoice field of type 2, then the stored AMOUNT appended, so
		// it is in error.
		assertEquals(Arrays.asList("DATE", "AMOUNT"), Drawn.items(comboBoxes.get(2)));
		assertTrue(drawn.editor("date").hasError);
		comboBoxes.get(0).setSelectedItem("Contract");
		// Switching to Contract refills field with Contract's fields and the blank and keeps
		// AMOUNT selected as an appended item, which now counts as an error.
		assertEquals(Arrays.asList("PARTNER", "END", "", "AMOUNT"), Drawn.items(comboBoxes.get(1)));
		assertEquals("AMOUNT", comboBoxes.get(1).getSelectedItem());
		assertTrue(drawn.editor("field").hasError);
		comboBoxes.get(1).setSelectedItem("");
		assertFalse(drawn.editor("field").hasError);
		assertEquals("", drawn.properties.getProperty("field"));
		// A second fixture that starts on the unknown mask Letter. After switching to Invoice and
		// back, DATE can still be chosen and is written, yet the editor stays in error.
		Drawn unknown = new Drawn();
		unknown.panel.getMaskLinesMapper().put("field", "mask");
		unknown.add("mask", MASK, "Letter").add("field", MASKLINE, "AMOUNT").draw();
		comboBoxes = unknown.all(JComboBox.class);
		comboBoxes.get(0).setSelectedItem("Invoice");
		comboBoxes.get(0).setSelectedItem("Letter");
		comboBoxes.get(1).setSelectedItem("DATE");
		assertTrue(unknown.editor("field").hasError);
		assertEquals("DATE", unknown.properties.getProperty("field"));
	}

	@Test
	public void templateIsChosenFromTheArchive() {
		drawn.add("template", TEMPLATE, "Old").draw();
		JComboBox comboBox = drawn.all(JComboBox.class).get(0);
		// Old is not a template, so it is appended after Approval and Review, which keep their map
		// order.
		assertEquals(Arrays.asList("Approval", "Review", "Old"), Drawn.items(comboBox));
		assertTrue(drawn.editor("template").hasError);
		comboBox.setSelectedItem("Review");
		assertFalse(drawn.editor("template").hasError || drawn.warning().isVisible());
		assertEquals("Review", drawn.properties.getProperty("template"));
	}

	@Test
	public void nodeNameOffersTheTaskNodesOfTheShownTemplate() {
		drawn.panel.getMaskLinesMapper().put("node", "template");
		drawn.add("template", TEMPLATE, "Approval").add("node", NODE_NAME, "Start").draw();
		JComboBox comboBox = drawn.all(JComboBox.class).get(1);
		// Approval offers its nodes of type 2, then the stored Start appended because it is not
		// among them, so the editor is in error.
		assertEquals(Arrays.asList("Check", "Sign", "Start"), Drawn.items(comboBox));
		assertTrue(drawn.editor("node").hasError);
		comboBox.setSelectedItem("Sign");
		assertFalse(drawn.editor("node").hasError);
		assertEquals("Sign", drawn.properties.getProperty("node"));
		drawn.all(JComboBox.class).get(0).setSelectedItem("Review");
		// Switching to Review refills the same combobox with Read and keeps the selected Sign as
		// an appended item.
		assertEquals(Arrays.asList("Read", "Sign"), Drawn.items(comboBox));
	}
}
