// Host platform stand-in: a drop-down.
package kd.bos.form.field;

import java.util.List;

public class ComboEdit {
    private List<ComboItem> comboItems;
    public void setComboItems(List<ComboItem> comboItems) { this.comboItems = comboItems; }
    public List<ComboItem> getComboItems() { return comboItems; }
}
