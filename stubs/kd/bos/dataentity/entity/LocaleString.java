// Host platform stand-in: a text.
package kd.bos.dataentity.entity;

public record LocaleString(String text) {}
