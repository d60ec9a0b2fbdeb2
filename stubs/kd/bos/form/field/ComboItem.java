// Host platform stand-in: a drop-down item.
package kd.bos.form.field;

import kd.bos.dataentity.entity.LocaleString;

public record ComboItem(LocaleString caption, String value) {}
