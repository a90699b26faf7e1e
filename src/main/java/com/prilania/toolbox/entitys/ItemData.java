/*
 * Immutable name and value pair, shown as one row by the device data list adapter.
 */
package com.prilania.toolbox.entitys;

public class ItemData {
    private String name;
    private String value;

    public ItemData(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
