/*
 * Draws a label, a combo box filled with the template names from GuiGenerator.eloClient, and a
 * warning icon on one row. The icon and hasError show whether the chosen entry is one of those
 * names. They are set first from SwingUtils.setItemsGeneric for value, then after each item change
 * by scanning the names again. Each change also passes the selected text to parent.setProperty
 * under key. The combo box is put into parent.mainControls under key.
 */
package de.di.uigenerator;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JLabel;

public class GuiTypeTemplate extends GuiType {

    public GuiTypeTemplate(String key, String value, String label, int position, JPanelEnableSave parent) {
        super(key, value, label, position, parent);
    }

    @Override
    public void draw() {
            JLabel jLabel = new JLabel(label);
            int x = CONSTANTS.HEADER_DISTANCE;
            jLabel.setBounds(x, CONSTANTS.HEIGHT_DIFFERENCE * (position+1), CONSTANTS.LABEL_SIZE, CONSTANTS.HEIGHT_SIZE);
            parent.add(jLabel);

            final JComboBox templateComboBox = new JComboBox<>();
            x += CONSTANTS.LABEL_SIZE + CONSTANTS.PADDING;
            templateComboBox.setBounds(x, CONSTANTS.HEIGHT_DIFFERENCE * (position+1), CONSTANTS.COMBOBOX_SIZE, CONSTANTS.HEIGHT_SIZE);
            // The returned boolean is treated as whether value was found among the names, and it
            // sets the icon's first visibility and hasError.
            boolean contains = SwingUtils.setItemsGeneric(templateComboBox, GuiGenerator.eloClient.getTemplateNames(), value);
            parent.add(templateComboBox);

            final JLabel jLabelInvalidTemplate = new JLabel();
            x += CONSTANTS.COMBOBOX_SIZE + CONSTANTS.PADDING;
            jLabelInvalidTemplate.setBounds(x, CONSTANTS.HEIGHT_DIFFERENCE * (position+1), CONSTANTS.ICONLABEL_SIZE, CONSTANTS.HEIGHT_SIZE);
            jLabelInvalidTemplate.setToolTipText(bundle.getString("warn.template.notfound"));
            jLabelInvalidTemplate.setIcon(new ImageIcon(getClass().
                    getResource("/de/di/uigenerator/resources/warn.png")));
            jLabelInvalidTemplate.setVisible(!contains);
            hasError = !contains;
            parent.add(jLabelInvalidTemplate);
            
            templateComboBox.addItemListener(new ItemListener() {
                @Override
                public void itemStateChanged(ItemEvent e) {
                    // The name list is fetched again on each change rather than reused from draw.
                    // JComboBox fires item events for both deselection and selection, so this can
                    // run twice per change; both runs read the current selection.
                    boolean contains = false;
                    for (String templateName : GuiGenerator.eloClient.getTemplateNames()) {
                        if (templateName.equals(templateComboBox.getSelectedItem().toString())) {
                            contains = true;
                            break;
                        }
                    }
                    jLabelInvalidTemplate.setVisible(!contains);
                    hasError = !contains;
                    // The selected text is stored even when it matches no template; only the icon
                    // and hasError mark it.
                    parent.setProperty(key, templateComboBox.getSelectedItem().toString());
                }
            });
            parent.mainControls.put(key, templateComboBox);
    }

}
