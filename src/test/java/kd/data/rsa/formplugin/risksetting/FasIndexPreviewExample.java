/*
 * Drives the preview plug-in with in-memory stubs. It saves agent index 1, whose entries hold
 * scenes s1 and s2 and whose only sub-entry holds s1 with value type 05. It then sets the form
 * parameters, shows the form, selects an option and clicks OK. Finally it prints the returned data
 * or, failing that, the tip. args[0] supplies the value type.
 */
package kd.data.rsa.formplugin.risksetting;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import java.util.EventObject;
import java.util.Map;
import java.util.Set;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.form.FormShowParameter;
import kd.bos.form.control.Control;
import kd.bos.form.field.ComboItem;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import static kd.bos.portal.util.SerializationUtils.serializeToBase64;

// Does the host's part: saves an index, opens the preview form, chooses the caliber captioned args[1] and clicks OK.
public class FasIndexPreviewExample {
    public static void main(String[] args) {
        BusinessDataServiceHelper.save("faf_agentindex", new DynamicObject(JSON.parseObject("{id:1,entryentity:[{analysisscene:'s1',"
                + "subentryentity:[{analysisscene:'s1',valuetype:'05'}]},{analysisscene:'s2',subentryentity:[]}]}")));
        FormShowParameter parameter = new FormShowParameter();
        // Option keys map to their scene-id sets, serialized as Base64 text.
        parameter.put("mulaspectMap", new JSONObject(Map.of("s1", serializeToBase64(Set.of("s1")), "s1+s2", serializeToBase64(Set.of("s1", "s2")))));
        parameter.put("mulIndexMap", JSON.parseObject("{s1:'101','s1+s2':'102,103'}"));
        parameter.put("valuetype", args[0]);
        parameter.put("agentIndexId", 1L);
        FasIndexPreviewPlugin plugin = new FasIndexPreviewPlugin();
        plugin.show(parameter);
        for (ComboItem item : plugin.getControl("mulaspect").getComboItems()) {
            // Picks the option whose caption is args[1]; if no caption matches, mulaspect stays
            // unset.
            if (item.caption().text().equals(args[1])) {
                plugin.put("mulaspect", item.value());
            }
        }
        plugin.click(new EventObject(new Control("btnok")));
        System.out.println(plugin.getReturnData());
    }
}
