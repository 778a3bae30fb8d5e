/*
 * Models one player of a team and builds a team's player list from a JSON array;
 * Equipe.setEquipeDetails passes it the team's "joueur" array. Each player carries its number,
 * name, position, age and height as strings in both Arabic and French, along with an image name
 * and URL. The fields are public as well as reachable through the accessors.
 */
package com.zenlavel.afrobasket2015.models;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Joueur implements Serializable{
    /**
     * JSON keys used by getJoueurFromObject; they are static and not final, so a reassignment
     * affects every later parse.
     */
    public static String ID = "id";
    public static String NUMERO = "numero";
    public static String POSTE_FR = "postefr";
    public static String POSTE_AR = "postear";
    public static String NAME_FR = "namefr";
    public static String NAME_AR = "namear";
    public static String AGE_FR = "agefr";
    public static String AGE_AR = "agear";
    public static String TAILLE_AR = "taillear";
    public static String TAILLE_FR = "taillefr";
    public static String URL_IMAGE = "url_image";
    public static String NAME_IMAGE = "name_image";
    public String id;
    public String agear;
    public String agefr;
    public String name_image;
    public String url_image;
    public String taillear;
    public String taillefr;
    public String numero;
    public String postefr;
    public String postear;
    public String namefr;
    public String namear;

    /**
     * Reads twelve keys with getString in a fixed order from id to image name. The first missing
     * key throws and ends the reads, so every field after it stays null, yet the partly filled
     * player is still returned rather than null.
     */
    public static Joueur getJoueurFromObject(JSONObject jsonObject){
        Joueur joueur = new Joueur();
        try {
            joueur.setId(jsonObject.getString(ID));
            joueur.setNumero(jsonObject.getString(NUMERO));
            joueur.setNamear(jsonObject.getString(NAME_AR));
            joueur.setNamefr(jsonObject.getString(NAME_FR));
            joueur.setPostear(jsonObject.getString(POSTE_AR));
            joueur.setPostefr(jsonObject.getString(POSTE_FR));
            joueur.setAgear(jsonObject.getString(AGE_AR));
            joueur.setAgefr(jsonObject.getString(AGE_FR));
            joueur.setTaillear(jsonObject.getString(TAILLE_AR));
            joueur.setTaillefr(jsonObject.getString(TAILLE_FR));
            joueur.setUrl_image(jsonObject.getString(URL_IMAGE));
            joueur.setName_image(jsonObject.getString(NAME_IMAGE));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return joueur;
    }

    /**
     * Keeps the array's order. An element that is not a JSON object makes getJSONObject throw
     * before the add, so that element is skipped and the list can come out shorter than the array.
     * Unlike the photo parser, it has no null check on the array.
     */
    public static ArrayList<Joueur> getEquipeListeJoueur(JSONArray jsonJoueursArray) {
        ArrayList<Joueur> listJoueur = new ArrayList<>();
        for (int i = 0 ; i<jsonJoueursArray.length() ;i++ ) {
            try {
                listJoueur.add(getJoueurFromObject(jsonJoueursArray.getJSONObject(i)));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return listJoueur;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNumero() {
        return numero;
    }

    public void setNumero(String numero) {
        this.numero = numero;
    }

    public String getNamefr() {
        return namefr;
    }

    public void setNamefr(String namefr) {
        this.namefr = namefr;
    }

    public String getPostear() {
        return postear;
    }

    public void setPostear(String postear) {
        this.postear = postear;
    }

    public String getPostefr() {
        return postefr;
    }

    public void setPostefr(String postefr) {
        this.postefr = postefr;
    }

    public String getNamear() {
        return namear;
    }

    public void setNamear(String namear) {
        this.namear = namear;
    }

    public String getAgear() {
        return agear;
    }

    public void setAgear(String agear) {
        this.agear = agear;
    }

    public String getTaillear() {
        return taillear;
    }

    public void setTaillear(String taillear) {
        this.taillear = taillear;
    }

    public String getTaillefr() {
        return taillefr;
    }

    public void setTaillefr(String taillefr) {
        this.taillefr = taillefr;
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

    public String getAgefr() {
        return agefr;
    }

    public void setAgefr(String agefr) {
        this.agefr = agefr;
    }
}
