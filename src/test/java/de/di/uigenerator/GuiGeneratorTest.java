/*
 * Checks the generator itself: the order and labels of the drawn rows, the editor used for a null
 * type, how edits drive the save button, and how sizes are loaded from components.properties.
 */
package de.di.uigenerator;

import static de.di.uigenerator.GuiTypeC.*;
import static org.junit.Assert.*;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.List;
import java.util.Properties;

import javax.swing.JLabel;
import javax.swing.JTextField;

import org.apache.log4j.Logger;
import org.junit.Rule;
import org.junit.Test;

public class GuiGeneratorTest {

	@Rule
	public Drawn drawn = new Drawn();

	@Test
	public void drawsEachPropertyInFileOrderWithItsLabel() {
		// A line starting with # is expected to draw nothing, so only two labels follow.
		drawn.lines.add("# comment=skipped");
		// The null type given for a is expected to fall back to a text editor.
		drawn.add("b", BOOLEAN, "TRUE").add("a", null, "x").draw();
		List<JLabel> labels = drawn.all(JLabel.class);
		assertEquals(2, labels.size());
		assertEquals("B label", labels.get(0).getText());
		assertEquals("???a???", labels.get(1).getText());
		// The label of a, the second drawn row, is expected at y = 2 × HEIGHT_DIFFERENCE.
		assertEquals(2 * CONSTANTS.HEIGHT_DIFFERENCE, labels.get(1).getY());
		assertTrue(drawn.editor("a") instanceof GuiTypeText);
	}

	@Test
	public void saveIsEnabledByAnEditAndHeldBackWhileAnEditorHasAnError() {
		drawn.add("text", TEXT, "a").add("name", TEXT_MANDATORY, "b").draw();
		// Disabled by hand so the next edit shows enableSave turning it back on.
		drawn.save.setEnabled(false);
		List<JTextField> fields = drawn.all(JTextField.class);
		fields.get(0).setText("c");
		assertTrue(drawn.save.isEnabled());
		// Emptying the mandatory field gives it an error, so the next edit in the other field
		// keeps save disabled.
		fields.get(1).setText("");
		fields.get(0).setText("d");
		assertFalse(drawn.save.isEnabled());
		fields.get(1).setText("e");
		assertTrue(drawn.save.isEnabled());
		// The panel must hold the very Properties object it was given.
		assertSame(drawn.properties, drawn.panel.getProperties());
		assertEquals("d", drawn.properties.getProperty("text"));
	}

	@Test
	public void sizesAreReadFromComponentsPropertiesInTheWorkingDirectory() throws Exception {
		// Written into the working directory, where CONSTANTS is expected to read it.
		File file = new File("components.properties");
		Properties sizes = new Properties();
		// Every public field of CONSTANTS gets the value 7.
		for (Field field : CONSTANTS.class.getFields()) {
			sizes.setProperty(field.getName(), "7");
		}
		try (FileOutputStream out = new FileOutputStream(file)) {
			sizes.store(out, null);
		}
		// A loader with a null parent and only the code locations of CONSTANTS and log4j loads a
		// fresh copy of the class. Its static initialisation therefore runs again and reads the
		// new file.
		try (URLClassLoader loader = new URLClassLoader(new URL[] {
				CONSTANTS.class.getProtectionDomain().getCodeSource().getLocation(),
				Logger.class.getProtectionDomain().getCodeSource().getLocation() }, null)) {
			Class<?> fresh = Class.forName(CONSTANTS.class.getName(), true, loader);
			assertEquals(7, fresh.getField("LABEL_SIZE").getInt(null));
			assertEquals(7, fresh.getField("BUTTON_WITH_TEXT_SIZE").getInt(null));
		} finally {
			// Deleted in finally so the file does not stay behind for other tests.
			file.delete();
		}
	}
}
