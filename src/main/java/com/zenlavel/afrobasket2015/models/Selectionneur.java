/*
 * Holds a coach's names, ages, image and id in French and Arabic. The constructor sets only the
 * two names; the other fields start null and are set through setters or directly, since all fields
 * are public.
 */
package com.zenlavel.afrobasket2015.models;

import java.io.Serializable;

public class Selectionneur implements Serializable {

    /**
     * Names of the JSON keys for a coach object; this class itself does no parsing with them.
     */
    public static  String ID ="id";
    public static  String NAME_FR ="namefr";
    public static  String NAME_AR ="namear";
    public static  String AGE_FR ="agefr";
    public static String  AGE_AR ="agear";
    public static String   URL_IMAGE  ="url_image";
    public static String   NAME_IMAGE ="name_image";


    public String namefr;
    public String namear;
    public String agefr;
    public String agear;
    public String url_image;
    public String name_image;
    public String id;

    /**
     * Arguments come Arabic first, then French; swapping them at a call site silently swaps the
     * two names.
     */
    public Selectionneur(String namear, String namefr) {
        this.namear = namear;
        this.namefr = namefr;
    }

    public String getName_image() {
        return name_image;
    }

    public void setName_image(String name_image) {
        this.name_image = name_image;
    }

    public String getUrl_image() {
        return url_image;
    }

    public void setUrl_image(String url_image) {
        this.url_image = url_image;
    }

    public String getAgear() {
        return agear;
    }

    public void setAgear(String agear) {
        this.agear = agear;
    }

    public String getAgefr() {
        return agefr;
    }

    public void setAgefr(String agefr) {
        this.agefr = agefr;
    }

    public String getNamear() {
        return namear;
    }

    public void setNamear(String namear) {
        this.namear = namear;
    }

    public String getNamefr() {
        return namefr;
    }

    public void setNamefr(String namefr) {
        this.namefr = namefr;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }


}
