/*
 * Builds the fixture the tests share. add() records a key, its type and its value, and draw()
 * hands them to GuiGenerator.drawParameters together with an archive of two masks and two workflow
 * templates. The finders then look up drawn components by class, text or icon. As a JUnit rule it
 * runs each test body inside SwingUtilities.invokeAndWait and rethrows what the body threw. The
 * same Properties object is drawn and asserted on, so component edits show up in it directly.
 */
package de.di.uigenerator;

import de.di.dokinform.elo.ELOClientNG;
import de.elo.ix.client.DocMask;
import de.elo.ix.client.DocMaskLine;
import de.elo.ix.client.WFDiagram;
import de.elo.ix.client.WFNode;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListResourceBundle;
import java.util.Map;
import java.util.Properties;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

import org.junit.rules.TestRule;
import org.junit.runner.Description;
import org.junit.runners.model.Statement;

/**
 * Draws properties onto a JPanelEnableSave through GuiGenerator.drawParameters
 * as a calling program does, and runs each test on the event dispatch thread.
 */
public class Drawn implements TestRule {

	/**
	 * The save button handed to the panel; tests read its enabled state to see what enableSave
	 * decided.
	 */
	final JButton save = new JButton();
	final JPanelEnableSave panel = new JPanelEnableSave(save);
	final Properties properties = new Properties();
	/**
	 * Lines as key=value in the order added, which sets the drawing order; tests may also append
	 * other lines, such as comments.
	 */
	final List<String> lines = new ArrayList<String>();
	/**
	 * The editor type for each key; null may be stored.
	 */
	private final Map<String, GuiTypeC> types = new HashMap<String, GuiTypeC>();

	Drawn add(String key, GuiTypeC type, String value) {
		// Each call feeds three inputs of drawParameters at once. A repeated key adds a second
		// line but overwrites the value and the type.
		lines.add(key + "=" + value);
		properties.setProperty(key, value);
		types.put(key, type);
		return this;
	}

	Drawn draw() {
		Map<String, WFDiagram> templates = new LinkedHashMap<String, WFDiagram>();
		// The LinkedHashMap keeps Approval before Review, the order the template comboboxes are
		// expected to show.
		templates.put("Approval", new WFDiagram(new WFNode("Start", 0), new WFNode("Check", 2), new WFNode("Sign", 2)));
		templates.put("Review", new WFDiagram(new WFNode("Read", 2)));
		// The client is set through a static call, so it also serves a second Drawn drawn later in
		// the same test.
		GuiGenerator.setEloClient(new ELOClientNG(Arrays.asList(
				new DocMask("Invoice", new DocMaskLine("AMOUNT", 1), new DocMaskLine("DATE", 2)),
				new DocMask("Contract", new DocMaskLine("PARTNER", 1), new DocMaskLine("END", 2))), templates));
		// The bundle only knows key b; GuiGeneratorTest expects the label ???a??? for key a.
		new GuiGenerator(panel).drawParameters(properties, new ListResourceBundle() {
			@Override
			protected Object[][] getContents() {
				return new Object[][] { { "b", "B label" } };
			}
		}, types, lines);
		return this;
	}

	GuiType editor(String key) {
		return panel.implementations.get(key);
	}

	/** The components of the type directly in the panel, in drawing order. */
	<T> List<T> all(Class<T> type) {
		return all(panel, type);
	}

	static <T> List<T> all(Container container, Class<T> type) {
		List<T> found = new ArrayList<T>();
		// getComponents returns only direct children, so components inside nested containers are
		// not found.
		for (Component component : container.getComponents()) {
			if (type.isInstance(component)) {
				found.add(type.cast(component));
			}
		}
		return found;
	}

	/** The first warning icon drawn on the panel. */
	JLabel warning() {
		for (JLabel label : all(JLabel.class)) {
			// A label counts as a warning when it has an icon, whether it is visible or not. The
			// method returns null when there is none.
			if (label.getIcon() != null) {
				return label;
			}
		}
		return null;
	}

	/** The button or checkbox with the text in the dialog frame opened last. */
	AbstractButton inDialog(String text) {
		for (AbstractButton button : all(panel.lastFrame.getContentPane(), AbstractButton.class)) {
			// Returns the first exact text match, or null.
			if (button.getText().equals(text)) {
				return button;
			}
		}
		return null;
	}

	static List<Object> items(JComboBox comboBox) {
		List<Object> items = new ArrayList<Object>();
		for (int i = 0; i < comboBox.getItemCount(); i++) {
			items.add(comboBox.getItemAt(i));
		}
		return items;
	}

	/** Presses the button and approves the file in the file chooser it opens. */
	static void choose(final File file, JButton button) {
		// The timer fires on the event dispatch thread every 100 ms. The test body holds that
		// thread, so the timer gets its turn only while doClick is blocked in the file chooser's
		// modal dialog.
		Timer timer = new Timer(100, new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				for (Window window : Window.getWindows()) {
					// The first showing JDialog is taken as the chooser, with the JFileChooser as
					// its first content component. The timer is stopped first so it does not fire
					// again after the dialog closes.
					if (window.isShowing() && window instanceof JDialog) {
						((Timer) e.getSource()).stop();
						JFileChooser fileChooser = (JFileChooser) ((JDialog) window).getContentPane().getComponent(0);
						fileChooser.setSelectedFile(file);
						// approveSelection closes the dialog with the approve option, so doClick
						// returns with the file chosen.
						fileChooser.approveSelection();
					}
				}
			}
		});
		// Started before the click, because doClick does not return until the dialog closes.
		timer.start();
		button.doClick(0);
	}

	@Override
	public Statement apply(final Statement base, Description description) {
		return new Statement() {
			@Override
			public void evaluate() throws Throwable {
				// A one-element array lets the anonymous Runnable hand the throwable back, since
				// it can only capture final locals.
				final Throwable[] thrown = new Throwable[1];
				SwingUtilities.invokeAndWait(new Runnable() {
					@Override
					public void run() {
						try {
							base.evaluate();
						} catch (Throwable t) {
							// Catching here avoids the InvocationTargetException wrapping of
							// invokeAndWait; rethrowing below gives JUnit the original assertion
							// error.
							thrown[0] = t;
						}
					}
				});
				if (thrown[0] != null) {
					throw thrown[0];
				}
			}
		};
	}
}
