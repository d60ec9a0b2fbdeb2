// Host platform stand-in: a control with its key.
package kd.bos.form.control;

public record Control(String key) {
    public String getKey() { return key; }
}
