// Host platform stand-in: a data row as JSON.
package kd.bos.dataentity.entity;

import com.alibaba.fastjson.JSONObject;
import java.util.List;
import java.util.Map;

public class DynamicObject extends JSONObject {
    public DynamicObject(Map<String, Object> map) { super(map); }
    public Object getPkValue() { return get("id"); }
    public List<DynamicObject> getDynamicObjectCollection(String name) {
        return getJSONArray(name).stream().map(row -> new DynamicObject((JSONObject) row)).toList();
    }
}
