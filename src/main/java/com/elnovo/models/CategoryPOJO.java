/*
 * Plain serializable record of a category read through getters, with nameKor as a second name
 * alongside name. Being Serializable, it can go into an Intent or Bundle as is.
 */
package com.elnovo.models;

import java.io.Serializable;

/**
 * One category as the server lists it, with three preview images and its wallpaper count.
 */
public class CategoryPOJO implements Serializable {
    public String name;
    public String nameKor;
    public String preview1;
    public String preview2;
    public String preview3;
    public int wallsCount;

    public String getName() {
        return name;
    }

    public String getNameKor() {
        return nameKor;
    }

    public String getPreview1() {
        return preview1;
    }

    public String getPreview2() {
        return preview2;
    }

    public String getPreview3() {
        return preview3;
    }

    public int getWallsCount() {
        return wallsCount;
    }
}
