/*
 * Loads a .properties file, given as the first argument or else a sample path relative to the
 * working directory, and shows it as an editable Swing form. It registers an ELO client with two
 * masks and one workflow template and configures the panel's combobox values, dependencies and
 * constraints. Only then does the generator draw the properties. Pressing Save prints the
 * Properties object to standard output.
 */
import de.di.dokinform.elo.ELOClientNG;
import de.di.uigenerator.GuiGenerator;
import de.di.uigenerator.GuiTypeC;
import de.di.uigenerator.GuiTypeFileWithParent;
import de.di.uigenerator.JPanelEnableSave;
import de.elo.ix.client.DocMask;
import de.elo.ix.client.DocMaskLine;
import de.elo.ix.client.WFDiagram;
import de.elo.ix.client.WFNode;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.PropertyResourceBundle;

import javax.swing.JButton;
import javax.swing.JFrame;

/**
 * Does the part of a calling program: loads a .properties file (the first
 * argument, else the sample beside this class), draws it with the library and
 * prints the edited properties when Save is pressed.
 *
 */
public class Example {

	public static void main(String[] args) throws IOException {
		// ISO-8859-1 matches the encoding Properties uses for streams, and the raw lines are kept
		// for drawParameters.
		List<String> lines = Files.readAllLines(Paths.get(args.length > 0 ? args[0] : "example/sample.properties"),
				StandardCharsets.ISO_8859_1);
		final Properties properties = new Properties();
		// Joining with "\n" gives the loader the same text as the kept lines.
		properties.load(new StringReader(String.join("\n", lines)));
		Map<String, GuiTypeC> types = new HashMap<String, GuiTypeC>();
		for (GuiTypeC type : GuiTypeC.values()) {
			types.put(type.name(), type);
		}
		// A second name, "OLD_MASK", maps to the same GuiTypeC as "MASK".
		types.put("OLD_MASK", GuiTypeC.MASK);

		// LinkedHashMap keeps the templates in insertion order.
		Map<String, WFDiagram> templates = new LinkedHashMap<String, WFDiagram>();
		templates.put("Approval", new WFDiagram(new WFNode("Start", 0), new WFNode("Check", 2), new WFNode("Sign", 2)));
		GuiGenerator.setEloClient(new ELOClientNG(Arrays.asList(
				new DocMask("Invoice", new DocMaskLine("AMOUNT", 1), new DocMaskLine("DATE", 2)),
				new DocMask("Contract", new DocMaskLine("PARTNER", 1), new DocMaskLine("END", 2))), templates));

		final JButton save = new JButton("Save");
		JPanelEnableSave panel = new JPanelEnableSave(save);
		panel.comboBoxes.put("COMBOBOX", Arrays.asList("red", "green", "blue"));
		// Each dependent property key maps to the key of the MASK or TEMPLATE property it follows.
		panel.getMaskLinesMapper().put("MASKLINE", "MASK");
		panel.getMaskLinesMapper().put("MULTIPLE_MASKLINE", "MASK");
		panel.getMaskLinesMapper().put("NODE_NAME", "TEMPLATE");
		panel.getMaskLinesMapper().put("MULTIPLE_NODENAME", "TEMPLATE");
		// A TEXT_MANDATORY property may not take the value "Taken".
		panel.constraints = Arrays.asList("Taken");
		new GuiGenerator(panel).drawParameters(properties,
				new PropertyResourceBundle(new FileInputStream("example/labels.properties")), types, lines);
		// The instanceof check is also false when nothing was drawn under this key.
		if (panel.implementations.get("FILE_WITH_PARENT") instanceof GuiTypeFileWithParent) {
			((GuiTypeFileWithParent) panel.implementations.get("FILE_WITH_PARENT"))
					.setFolderProperty(properties.getProperty("FOLDER"));
		}

		save.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				try {
					// The null comment means store writes no comment line of its own before its
					// timestamp line.
					properties.store(System.out, null);
				} catch (IOException ex) {
					ex.printStackTrace();
				}
			}
		});
		JFrame frame = new JFrame("uigenerator example");
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.add(panel, BorderLayout.CENTER);
		frame.add(save, BorderLayout.SOUTH);
		frame.setSize(800, 720);
		frame.setVisible(true);
	}
}
