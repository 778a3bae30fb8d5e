/*
 * Models a national team and parses it from a grouped JSON payload whose "groupe" array holds
 * groups, each with French and Arabic names and an "equipe" array of team objects. getEquipesList
 * walks every group, fills each team through init, then tags it with its group's names, its
 * position in the group and the payload's top-level version. getEquipesByID and getListId read the
 * same payload again. setEquipeDetails later adds the coach and the player list, built by Joueur,
 * from a separate detail object.
 */
package com.zenlavel.afrobasket2015.models;

import android.util.Log;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Equipe implements Serializable {

    /**
     * JSON keys read by the parsers below; they are static and not final, so reassigning one
     * changes the lookup for every later parse.
     */
    public static String ID_GROUPE = "id_groupe";
    public static String ID = "id";
    public static String NAME_FR = "namefr";
    public static String NAME_AR = "namear";
    public static String NAME_FLAG = "name_flag";
    public static String URL_FLAG = "url_flag";
    public static String NAME_IMAGE = "name_image";
    public static String URL_IMAGE = "url_image";
    public static String CODE = "code";
    public static String CLASSEMENT_MONDIAL = "classementmondial";
    public static String CLASSEMENT_AFRIQUE = "classementafrique";
    public static String SELECTIONNEUR = "selectionneur";
    public static String UPDATE_VERSION = "updateversion";
    public static String VERSION = "version";
    public static String PALMARES_FR = "palmaresfr";
    public static String PALMARES_AR = "palmaresar";
    private String id;
    private String id_groupe;
    private String namefr;
    private String namear;
    private String url_flag;
    private String name_flag;
    private String url_image;
    private String name_image;
    private String code;
    private String classementmondial;
    private String classementafrique;
    /**
     * Stays null until setEquipeDetails succeeds in reading the coach object.
     */
    private Selectionneur selectionneur;
    private String updateVersion;
    private String version;
    /**
     * Position of the team inside its group, cycling 0 to 3 as set by getEquipesList.
     */
    private int rowNbr = 0;
    /**
     * Group names are copied from the enclosing group object, not read from the team object
     * itself.
     */
    private String groupeNameFR;
    private String groupeNameAR;
    /**
     * Null until setEquipeDetails reads the "joueur" array.
     */
    private ArrayList<Joueur> joueurs;
    private String palmaresFr;
    private String palmaresAr;
    /**
     * Fills the basic fields with optString, so a missing key yields a default string instead of
     * an exception and the call never fails part way. It leaves the coach, players, version, row
     * and group names unset; getEquipesList and setEquipeDetails supply those.
     */
    public void init(JSONObject equipeObject) {
        this.setId(equipeObject.optString(ID));
        this.setId_groupe(equipeObject.optString(ID_GROUPE));
        this.setNamefr(equipeObject.optString(NAME_FR));
        this.setNamear(equipeObject.optString(NAME_AR));
        this.setName_flag(equipeObject.optString(NAME_FLAG));
        this.setUrl_flag(equipeObject.optString(URL_FLAG));
        this.setName_image(equipeObject.optString(NAME_IMAGE));
        this.setUrl_image(equipeObject.optString(URL_IMAGE));
        this.setCode(equipeObject.optString(CODE));
        this.setClassementmondial(equipeObject.optString(CLASSEMENT_MONDIAL));
        this.setClassementafrique(equipeObject.optString(CLASSEMENT_AFRIQUE));
        this.setUpdateVersion(equipeObject.optString(UPDATE_VERSION));
        this.setPalmaresAr(equipeObject.optString(PALMARES_AR));
        this.setPalmaresFr(equipeObject.optString(PALMARES_FR));
    }

    /**
     * Collects team ids into a fixed 16-slot array indexed by group and position, so slots with no
     * team stay null. The layout assumes at most four groups of at most four teams; a computed
     * slot past 15 throws ArrayIndexOutOfBoundsException. A null payload or one without a "groupe"
     * array returns the array with every slot null.
     */
    public static String[] getListId(JSONObject groupedEquipesJson) {
        String[] equipesIds = new String[16];
        if (groupedEquipesJson != null) {
            groupedEquipesJson.optJSONObject(VERSION).optString(VERSION);
            JSONArray groupedEquipesJsonArray = groupedEquipesJson.optJSONArray("groupe");
            if (groupedEquipesJsonArray != null) {
                for (int i = 0; i < groupedEquipesJsonArray.length(); i++) {
                    JSONObject crntGroupeJsonObject = groupedEquipesJsonArray.optJSONObject(i);
                    JSONArray equipesJson = crntGroupeJsonObject.optJSONArray("equipe");
                    for (int j = 0; j < equipesJson.length(); j++) {
                        try {
                             // getString throws when a team has no id, and the catch leaves only
                             // that slot null before moving on to the next team.
                             String id =  equipesJson.optJSONObject(j).getString(ID);
                            // Slot is group index times four plus team index, for example the
                            // third team of the second group gives 1 * 4 + 2 = 6.
                            equipesIds[i * 4 + j] = id;
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                }

            }
        }
        return equipesIds;
    }

    /**
     * Reads only id, Arabic name, French name and flag URL, in that order, with getString. The
     * first missing key stops the reads, so the later fields stay null, and the partly filled team
     * is still returned.
     */
    public static Equipe getEquipeFromJSONObject(JSONObject jsonObject) {
        Equipe equipe = new Equipe();
        try {
            equipe.setId(jsonObject.getString(ID));
            equipe.setNamear(jsonObject.getString(NAME_AR));
            equipe.setNamefr(jsonObject.getString(NAME_FR));
            equipe.setUrl_flag(jsonObject.getString(URL_FLAG));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return equipe;
    }

    /**
     * Mutates the given team rather than returning a new one. The coach and the players sit in
     * separate try blocks, so a missing or malformed coach object does not keep the player list
     * from being read. The Selectionneur constructor receives the Arabic name first and the French
     * name second.
     */
    public static void setEquipeDetails(JSONObject jsonObject, Equipe equipe) {
        try {
            JSONObject selectionneurObject = jsonObject.getJSONObject(SELECTIONNEUR);
            equipe.setSelectionneur(
                    new Selectionneur(
                            selectionneurObject.getString(NAME_AR),
                            selectionneurObject.getString(NAME_FR)));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            // When "joueur" is absent, getJSONArray throws and the players stay null; entries that
            // are not objects are dropped inside Joueur.getEquipeListeJoueur.
            equipe.setJoueurs(Joueur.getEquipeListeJoueur(jsonObject.getJSONArray("joueur")));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns every team of every group as one flat list of Equipe objects typed as Object, in
     * group order and then in team order. A null payload or one without a "groupe" array yields an
     * empty list.
     */
    public static  ArrayList<Object> getEquipesList(JSONObject groupedEquipesJson){
        ArrayList<Object> myData = new ArrayList<Object>();
        if (groupedEquipesJson != null) {
            // The top-level "version" object is read once and its inner value is stamped on every
            // team, so all teams from one payload share the same version.
            String version = groupedEquipesJson.optJSONObject(VERSION).optString(VERSION);
            JSONArray groupedEquipesJsonArray = groupedEquipesJson.optJSONArray("groupe");

            if (groupedEquipesJsonArray != null) {
                for (int i = 0; i < groupedEquipesJsonArray.length(); i++) {
                    JSONObject crntGroupeJsonObject = groupedEquipesJsonArray.optJSONObject(i);
                    String groupeNameFR = crntGroupeJsonObject.optString("namefr");
                    String groupeNameAR = crntGroupeJsonObject.optString("namear");
                    JSONArray equipesJson = crntGroupeJsonObject.optJSONArray("equipe");
                    // Row restarts at 0 for each group and wraps after 3, so the fifth team of a
                    // group would get row 0 again.
                    int row = 0;
                    for (int j = 0; j < equipesJson.length(); j++) {
                        Equipe tmpEquipe = new Equipe();
                        tmpEquipe.setRowNbr(row);
                        if (++row==4) row=0;

                        tmpEquipe.init(equipesJson.optJSONObject(j));
                        Log.d("getId_groupe",tmpEquipe.getClassementafrique()+"test");
                        tmpEquipe.setGroupeNameAR(groupeNameAR);
                        tmpEquipe.setGroupeNameFR(groupeNameFR);
                        tmpEquipe.setVersion(version);
                        myData.add(tmpEquipe);
                    }

                }
            }
        }
        return myData;
    }

    /**
     * Rebuilds the whole team list from the payload on every call and compares each id. The loop
     * has no break, so when ids repeat the last match wins. It returns null when no team matches.
     */
    public static Equipe getEquipesByID(String id,JSONObject groupedEquipesJson){
        ArrayList<Object> allEquipes = getEquipesList(groupedEquipesJson);
        Equipe myData = null;
        if (allEquipes != null) {
            for (int i = 0; i < allEquipes.size(); i++) {
                Equipe crntEquipe = (Equipe) allEquipes.get(i);
                if(crntEquipe.getId().equals(id))
                    myData = crntEquipe;
            }
        }
        return myData;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId_groupe() {
        return id_groupe;
    }

    public void setId_groupe(String id_groupe) {
        this.id_groupe = id_groupe;
    }

    public String getNamefr() {
        return namefr;
    }

    public void setNamefr(String namefr) {
        this.namefr = namefr;
    }

    public String getNamear() {
        return namear;
    }

    public void setNamear(String namear) {
        this.namear = namear;
    }

    public String getUrl_flag() {
        return url_flag;
    }

    public void setUrl_flag(String url_flag) {
        this.url_flag = url_flag;
    }

    public String getName_flag() {
        return name_flag;
    }

    public void setName_flag(String name_flag) {
        this.name_flag = name_flag;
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

    public Selectionneur getSelectionneur() {
        return selectionneur;
    }

    public void setSelectionneur(Selectionneur selectionneur) {
        this.selectionneur = selectionneur;
    }

    public String getClassementafrique() {
        return classementafrique;
    }

    public void setClassementafrique(String classementafrique) {
        this.classementafrique = classementafrique;
    }

    public String getClassementmondial() {
        return classementmondial;
    }

    public void setClassementmondial(String classementmondial) {
        this.classementmondial = classementmondial;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getUpdateVersion() {
        return updateVersion;
    }

    public void setUpdateVersion(String updateVersion) {
        this.updateVersion = updateVersion;
    }

    public int getRowNbr() {
        return rowNbr;
    }

    public void setRowNbr(int rowNbr) {
        this.rowNbr = rowNbr;
    }

    public String getGroupeNameFR() {
        return groupeNameFR;
    }

    public void setGroupeNameFR(String groupeNameFR) {
        this.groupeNameFR = groupeNameFR;
    }

    public String getGroupeNameAR() {
        return groupeNameAR;
    }

    public void setGroupeNameAR(String groupeNameAR) {
        this.groupeNameAR = groupeNameAR;
    }

    public ArrayList<Joueur> getJoueurs() {
        return joueurs;
    }

    public void setJoueurs(ArrayList<Joueur> joueurs) {
        this.joueurs = joueurs;
    }

    public String getPalmaresAr() {
        return palmaresAr;
    }

    public void setPalmaresAr(String palmaresAr) {
        this.palmaresAr = palmaresAr;
    }

    public String getPalmaresFr() {
        return palmaresFr;
    }

    public void setPalmaresFr(String palmaresFr) {
        this.palmaresFr = palmaresFr;
    }
}
