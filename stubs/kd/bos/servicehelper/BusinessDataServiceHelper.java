// Host platform stand-in: rows kept in memory by entity name and primary key.
package kd.bos.servicehelper;

import java.util.HashMap;
import java.util.Map;
import kd.bos.dataentity.entity.DynamicObject;

public class BusinessDataServiceHelper {
    private static final Map<String, DynamicObject> ROWS = new HashMap<>();
    public static void save(String entityName, DynamicObject row) { ROWS.put(entityName + row.getPkValue(), row); }
    public static DynamicObject loadSingleFromCache(Object pk, String entityName) { return ROWS.get(entityName + pk); }
}
