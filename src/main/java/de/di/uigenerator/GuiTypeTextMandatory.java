/*
 * Draws a labelled text field with a warning icon beside it. The entry is flagged when it is
 * empty, or when it appears in parent.constraints and differs from parent.ignoredConstraint. draw
 * runs the check once on the starting value, and the caret listener runs it again on each caret
 * move. Each run sets the icon's visibility and tooltip and hasError. Only text that passes is
 * sent to parent.setProperty under key.
 */
package de.di.uigenerator;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;

public class GuiTypeTextMandatory extends GuiType {
    
    public GuiTypeTextMandatory(String key, String value, String label, int position, JPanelEnableSave parent) {
        super(key, value, label, position, parent);
    }
    /**
     * Kept as a field so that draw and its caret listener work on the same icon label.
     */
    private final JLabel jLabelInvalidText = new JLabel();

    
    @Override
    public void draw() {
        JLabel jLabel = new JLabel(label);
        int x = CONSTANTS.HEADER_DISTANCE;
        jLabel.setBounds(x, CONSTANTS.HEIGHT_DIFFERENCE*(position + 1), CONSTANTS.LABEL_SIZE, CONSTANTS.HEIGHT_SIZE);
        x += CONSTANTS.LABEL_SIZE + CONSTANTS.PADDING;
        parent.add(jLabel);
        
        final JTextField jTextField = new JTextField();
        jTextField.setBounds(x, CONSTANTS.HEIGHT_DIFFERENCE*(position + 1), CONSTANTS.TEXTFIELD_SIZE, CONSTANTS.HEIGHT_SIZE);
        x += CONSTANTS.TEXTFIELD_SIZE + CONSTANTS.PADDING;
        jTextField.setText(value);
	parent.add(jTextField);
        
        jLabelInvalidText.setBounds(x, CONSTANTS.HEIGHT_DIFFERENCE*(position + 1), CONSTANTS.ICONLABEL_SIZE, CONSTANTS.HEIGHT_SIZE);
        jLabelInvalidText.setIcon(new ImageIcon(getClass().
                    getResource("/de/di/uigenerator/resources/warn.png")));
        jLabelInvalidText.setVisible(false);
        // An empty starting value is flagged at once, before the user types anything.
        if (value.isEmpty()) {
            jLabelInvalidText.setVisible(true);
            jLabelInvalidText.setToolTipText(bundle.getString("warn.text.empty"));
            hasError = true;
        } else {
            // A value found in constraints is still accepted when it equals ignoredConstraint. If
            // constraints is null, only emptiness is checked.
            if ((parent.constraints != null && parent.constraints.contains(value))
                    && (!value.equals(parent.ignoredConstraint))) {
                jLabelInvalidText.setVisible(true);
                jLabelInvalidText.setToolTipText(bundle.getString("warn.text.existing"));
                hasError = true;
            } else {
                jLabelInvalidText.setVisible(false);
                hasError = false;
            }
        }
        parent.add(jLabelInvalidText);
        
        jTextField.addCaretListener(new CaretListener() {

            @Override
            public void caretUpdate(CaretEvent e) {
                // The checks follow draw's order, so an empty entry shows the empty warning even
                // if the empty string is in constraints.
                if (jTextField.getText().isEmpty()) {
                    jLabelInvalidText.setVisible(true);
                    jLabelInvalidText.setToolTipText(bundle.getString("warn.text.empty"));
                    hasError = true;
                } else if ((parent.constraints != null && parent.constraints.contains(jTextField.getText()))
                        && (!jTextField.getText().equals(parent.ignoredConstraint))){
                    jLabelInvalidText.setVisible(true);
                    jLabelInvalidText.setToolTipText(bundle.getString("warn.text.existing"));
                    hasError = true;
                } else {
                    jLabelInvalidText.setVisible(false);
                    hasError = false;
                    // Only this branch hands the text on; when a check fails, setProperty isn't
                    // called.
                    parent.setProperty(key, jTextField.getText());
                }
            }
        });
    }
}
