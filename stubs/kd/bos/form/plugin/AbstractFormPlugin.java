// Host platform stand-in: a form plug-in that is also its form's view and model, the values being its entries.
package kd.bos.form.plugin;

import java.util.EventObject;
import java.util.HashMap;
import kd.bos.entity.datamodel.IDataModel;
import kd.bos.form.FormShowParameter;
import kd.bos.form.field.ComboEdit;

public class AbstractFormPlugin extends HashMap<String, Object> implements IDataModel {
    private final ComboEdit comboEdit = new ComboEdit();
    private FormShowParameter formShowParameter;
    private Object returnData, tip;
    public void show(FormShowParameter formShowParameter) {
        this.formShowParameter = formShowParameter;
        registerListener(new EventObject(this));
        afterCreateNewData(new EventObject(this));
    }
    public AbstractFormPlugin getView() { return this; }
    public IDataModel getModel() { return this; }
    public FormShowParameter getFormShowParameter() { return formShowParameter; }
    /**
     * Ignores the key and gives the same drop-down for every key, unlike the platform, which looks
     * up the control by its key.
     */
    public ComboEdit getControl(String key) { return comboEdit; }
    public void addClickListeners(String... keys) {}
    public Object getValue(String name) { return get(name); }
    public void showTipNotification(String text) { tip = text; }
    public void returnDataToParent(Object data) { returnData = data; }
    public Object getReturnData() { return returnData != null ? returnData : tip; }
    public void close() {}
    public void registerListener(EventObject e) {}
    public void afterCreateNewData(EventObject e) {}
    public void click(EventObject evt) {}
}
