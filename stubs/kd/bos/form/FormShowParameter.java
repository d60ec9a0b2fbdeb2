// Host platform stand-in: a form's custom parameters.
package kd.bos.form;

import java.util.HashMap;
import java.util.Map;

public class FormShowParameter extends HashMap<String, Object> {
    public Object getCustomParam(String key) { return get(key); }
    public Map<String, Object> getCustomParams() { return this; }
}
