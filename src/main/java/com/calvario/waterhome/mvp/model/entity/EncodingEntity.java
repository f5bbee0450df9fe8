/*
 * Holds one brand name for the encoding picker, filled by Gson from "brand_name".
 */
package com.calvario.waterhome.mvp.model.entity;

/**
 * One entry of the encoding picker: a brand, shown by its name.
 */
public class EncodingEntity {

    private String brand_name;

    public String getBrand_name() {
        return brand_name;
    }
}
