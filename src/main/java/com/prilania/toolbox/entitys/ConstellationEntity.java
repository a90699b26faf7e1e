/*
 * Holds a name, a date text and an icon resource id. After construction only the name can be read
 * and only the icon can be changed.
 */
package com.prilania.toolbox.entitys;

public class ConstellationEntity {
    private String name;
    private String date;
    private int iconRes;

    public ConstellationEntity(String name, String date, int iconRes) {
        this.name = name;
        this.date = date;
        this.iconRes = iconRes;
    }

    public String getName() {
        return name;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }
}
