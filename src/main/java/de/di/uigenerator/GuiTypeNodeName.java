/*
 * Renders a labelled drop-down of workflow node names, with a warning icon that shows when the
 * chosen name is not found. The choices come from the diagram that setContainedTemplate looks up
 * by name in the client's template map, while draw starts the box with no items and the stored
 * value. Each later selection is checked again against that diagram's nodes, which updates
 * hasError and the icon, and is written to the parent's properties under key.
 */
package de.di.uigenerator;

import de.elo.ix.client.WFDiagram;
import de.elo.ix.client.WFNode;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JLabel;

public class GuiTypeNodeName extends GuiType {

    public GuiTypeNodeName(String key, String value, String label, int position, JPanelEnableSave parent) {
        super(key, value, label, position, parent);
    }
    /**
     * Warning icon whose visibility is set to the same value as hasError at every place either one
     * changes.
     */
    private final JLabel jLabelInvalidNodeName = new JLabel();
    private final JComboBox nodeNamesComboBox = new JComboBox<>();
    /**
     * Template name used for the diagram lookups in the listener and in setContainedTemplate.
     */
    private String containedTemplate = "";

    @Override
    public void draw() {
        JLabel jLabel = new JLabel(label);
        // Widgets sit left to right on one row: x grows by each width plus PADDING, and y is
        // HEIGHT_DIFFERENCE*(position+1), so position 0 lands one row below the top.
        int x = CONSTANTS.HEADER_DISTANCE;
        jLabel.setBounds(x, CONSTANTS.HEIGHT_DIFFERENCE*(position + 1), CONSTANTS.LABEL_SIZE, CONSTANTS.HEIGHT_SIZE);
        x += CONSTANTS.LABEL_SIZE + CONSTANTS.PADDING;
        parent.add(jLabel);

        nodeNamesComboBox.setBounds(x, CONSTANTS.HEIGHT_DIFFERENCE * (position + 1), CONSTANTS.COMBOBOX_SIZE, CONSTANTS.HEIGHT_SIZE);
        x += CONSTANTS.COMBOBOX_SIZE + CONSTANTS.PADDING;
        // Starts the box with an empty item list and value as the wanted selection; the returned
        // flag sets the icon and hasError below.
        boolean contains = SwingUtils.setItemsGeneric(nodeNamesComboBox, new ArrayList<>(), value);
        parent.add(nodeNamesComboBox);

        jLabelInvalidNodeName.setBounds(x, CONSTANTS.HEIGHT_DIFFERENCE * (position + 1), CONSTANTS.ICONLABEL_SIZE, CONSTANTS.HEIGHT_SIZE);
        jLabelInvalidNodeName.setToolTipText(bundle.getString("warn.nodename.notfound"));
        jLabelInvalidNodeName.setIcon(new ImageIcon(getClass().
                getResource("/de/di/uigenerator/resources/warn.png")));
        jLabelInvalidNodeName.setVisible(!contains);
        parent.add(jLabelInvalidNodeName);
        hasError = !contains;
        // Registers the combo box in the parent as the main control for key.
        parent.mainControls.put(key, nodeNamesComboBox);

        nodeNamesComboBox.addItemListener(new ItemListener() {
            @Override
            public void itemStateChanged(ItemEvent e) {
                    // A null selection is ignored, so the flag, the icon and the stored property
                    // all keep their previous state.
                    if (nodeNamesComboBox.getSelectedItem() != null) {
                        WFDiagram diagram = GuiGenerator.eloClient.getTemplatesMap().get(containedTemplate);
                        boolean contains = false;
                        if (diagram != null) {
                            // Matches against every node of the diagram, whatever its type; when
                            // no diagram is found, contains stays false and the warning shows.
                            for (WFNode node : diagram.getNodes()) {
                                if (node.getName().equals(nodeNamesComboBox.getSelectedItem())) {
                                    contains = true;
                                    break;
                                }
                            }
                        }
                        jLabelInvalidNodeName.setVisible(!contains);
                        hasError = !contains;
                        // Stores the selected name in the parent under key.
                        parent.setProperty(key, (String) nodeNamesComboBox.getSelectedItem());
                    }
                }
        });
    }

    @Override
    public void setMainComponent() {
        parent.mainControls.put(key, nodeNamesComboBox);
    }

    public String getContainedTemplate() {
        return containedTemplate;
    }

    public void setContainedTemplate(String containedTemplate) {
        this.containedTemplate = containedTemplate;
        // With no diagram for this name, the items, icon and hasError stay as they were, though
        // containedTemplate has already been replaced.
        WFDiagram diagram = GuiGenerator.eloClient.getTemplatesMap().get(containedTemplate);
        if (diagram != null) {
            List<String> nodeNames = new ArrayList<>();
            for (WFNode wFNode : diagram.getNodes()) {
                // Offers only nodes that have a non-empty name and type 2.
                if (!wFNode.getName().isEmpty() && wFNode.getType() == 2) {
                    nodeNames.add(wFNode.getName());
                }
            }
            // Refills the items and passes the current selection along; the returned flag sets the
            // icon and hasError.
            boolean contains = SwingUtils.setItemsGeneric(nodeNamesComboBox, nodeNames, (String) nodeNamesComboBox.getSelectedItem());
            jLabelInvalidNodeName.setVisible(!contains);
            hasError = !contains;
        }


    }

}
