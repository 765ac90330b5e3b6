package cn.leancloud;

import java.util.Map;

/** Stand-in for LeanCloud's LCObject: one stored object's fields. */
public class LCObject {

    private final Map<String, Object> fields;

    LCObject(Map<String, Object> fields) {
        this.fields = fields;
    }

    /** A missing or non-numeric field reads as 0, as in the SDK. */
    public int getInt(String key) {
        Object value = fields.get(key);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    public String getString(String key) {
        Object value = fields.get(key);
        return value instanceof String ? (String) value : null;
    }
}
