/*
 * Plain serializable wallpaper record. The activities receive it whole through the "pojo" Intent
 * extra and read its name, url and premium flag.
 */
package com.elnovo.models;

import java.io.Serializable;

/**
 * One wallpaper as the server lists it. id is overwritten with the list position when shown.
 */
public class WallsPOJO implements Serializable {
    public int id;
    public String name;
    public String url;
    public String categories;
    public boolean premium;

    public int getId() {
        return id;
    }

    /**
     * setId is the only setter; every other field is read through its getter.
     */
    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public String getCategories() {
        return categories;
    }

    public boolean isPremium() {
        return premium;
    }
}
