/*
 * Holds one parsed cache record: whether it was stored encrypted, the stored text, a one-character
 * type code and two classes that go with it into deserialization.
 */
package Velbelio;

public final class CacheEntry {

    public final boolean encrypted;
    public final String value;
    public final char typeCode;
    public final Class dataClass;
    public final Class fallbackClass;

    public CacheEntry(String encrypted, char typeCode, String value, Class dataClass, Class fallbackClass) {
        // a flag of "0" marks an encrypted value
        this.encrypted = encrypted.equals("0");
        this.value = value;
        this.dataClass = dataClass;
        this.fallbackClass = fallbackClass;
        this.typeCode = typeCode;
    }
}
