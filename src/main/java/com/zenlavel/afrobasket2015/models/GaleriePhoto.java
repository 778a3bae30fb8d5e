/*
 * Holds one photo of a gallery, with its titles in Arabic and French and its image name and URL,
 * and builds a list of these from a JSON array.
 */
package com.zenlavel.afrobasket2015.models;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GaleriePhoto implements Serializable {

    /**
     * Key names are static and not final; setID below reassigns ID, which changes the key every
     * later call of getListPhotoFromJson reads.
     */
    public static String ID = "id";
    public static String TITRE_AR = "titrear";
    public static String TITRE_FR = "titrefr";
    public static String NAME_IMAGE = "name_image";
    public static String URL_IMAGE = "url_image";
    private String id;
    private String titrear;
    private String titrefr;
    private String name_image;
    private String url_image;


    /**
     * Builds one photo per array element and adds it even when parsing fails. A missing key stops
     * the getString reads, so the fields after it stay null. A null array yields an empty list.
     */
    public static ArrayList<GaleriePhoto> getListPhotoFromJson(JSONArray photoJson){
        GaleriePhoto p ;
        ArrayList<GaleriePhoto> arrayPhoto = new ArrayList<>();
        if (photoJson != null) {
            for (int i = 0; i < photoJson.length(); i++) {
                p = new GaleriePhoto();
                try {
                    JSONObject photo = photoJson.getJSONObject(i);
                    p.setId(photo.getString(ID));
                    p.setTitrear(photo.getString(TITRE_AR));
                    p.setTitrefr(photo.getString(TITRE_FR));
                    p.setName_image(photo.getString(NAME_IMAGE));
                    p.setUrl_image(photo.getString(URL_IMAGE));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                arrayPhoto.add(p);
            }
        }
        return arrayPhoto;
    }


    public static String getID() {
        return ID;
    }

    public static void setID(String ID) {
        GaleriePhoto.ID = ID;
    }

    public String getUrl_image() {
        return url_image;
    }

    public void setUrl_image(String url_image) {
        this.url_image = url_image;
    }

    public String getName_image() {
        return name_image;
    }

    public void setName_image(String name_image) {
        this.name_image = name_image;
    }

    public String getTitrefr() {
        return titrefr;
    }

    public void setTitrefr(String titrefr) {
        this.titrefr = titrefr;
    }

    public String getTitrear() {
        return titrear;
    }

    public void setTitrear(String titrear) {
        this.titrear = titrear;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

}
