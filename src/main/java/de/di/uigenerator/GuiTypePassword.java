/*
 * Draws a labelled password field on the parent panel in the row given by position. Whenever the
 * caret moves, it passes the field's current text to parent.setProperty under key. redraw only
 * replaces the text shown in the field.
 */
package de.di.uigenerator;

import javax.swing.JLabel;
import javax.swing.JPasswordField;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;

public class GuiTypePassword extends GuiType {
    
    public GuiTypePassword(String key, String value, String label, int position, JPanelEnableSave parent) {
        super(key, value, label, position, parent);
    }
    /**
     * Created with the object rather than in draw, so redraw can reach the same field that draw
     * placed on the panel.
     */
    private final JPasswordField jTextField = new JPasswordField ();
    
    @Override
    public void draw() {
        JLabel jLabel = new JLabel(label);
        int x = CONSTANTS.HEADER_DISTANCE;
        jLabel.setBounds(x, CONSTANTS.HEIGHT_DIFFERENCE*(position + 1), CONSTANTS.LABEL_SIZE, CONSTANTS.HEIGHT_SIZE);
        x += CONSTANTS.LABEL_SIZE + CONSTANTS.PADDING;
        parent.add(jLabel);
        
        jTextField.setBounds(x, CONSTANTS.HEIGHT_DIFFERENCE*(position + 1), CONSTANTS.TEXTFIELD_SIZE, CONSTANTS.HEIGHT_SIZE);
        jTextField.setText(value);
	parent.add(jTextField);
        jTextField.addCaretListener(new CaretListener() {
            @Override
            public void caretUpdate(CaretEvent e) {
                // getPassword returns a char array, turned into a String here. This runs on every
                // caret move, including clicks that leave the text unchanged.
                parent.setProperty(key, String.valueOf(jTextField.getPassword()));
            }
        });
    }
    
    @Override
    public void redraw(String newValue) {
        jTextField.setText(newValue);
    }

}
