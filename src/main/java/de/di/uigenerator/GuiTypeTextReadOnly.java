/*
 * Draws a labelled text field that shows value and can't be edited. On each caret move it passes
 * the field's text to parent.setProperty under key.
 */
package de.di.uigenerator;

import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;

public class GuiTypeTextReadOnly extends GuiType {
    
    public GuiTypeTextReadOnly(String key, String value, String label, int position, JPanelEnableSave parent) {
        super(key, value, label, position, parent);
    }
    
    @Override
    public void draw() {
        JLabel jLabel = new JLabel(label);
        int x = CONSTANTS.HEADER_DISTANCE;
        jLabel.setBounds(x, CONSTANTS.HEIGHT_DIFFERENCE*(position + 1), CONSTANTS.LABEL_SIZE, CONSTANTS.HEIGHT_SIZE);
        x += CONSTANTS.LABEL_SIZE + CONSTANTS.PADDING;
        parent.add(jLabel);
        
        final JTextField jTextField = new JTextField();
        jTextField.setBounds(x, CONSTANTS.HEIGHT_DIFFERENCE*(position + 1), CONSTANTS.TEXTFIELD_SIZE, CONSTANTS.HEIGHT_SIZE);
        jTextField.setText(value);
        // This blocks typing, but the caret can still move by clicking or with arrow keys, so the
        // listener below still fires.
        jTextField.setEditable(false);
	parent.add(jTextField);
        jTextField.addCaretListener(new CaretListener() {
            @Override
            public void caretUpdate(CaretEvent e) {
                // The user can't change the text, so each caret move resends the same value.
                parent.setProperty(key, jTextField.getText());
            }
        });
    }
}
