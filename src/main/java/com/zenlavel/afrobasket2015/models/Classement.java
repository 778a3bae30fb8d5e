/*
 * Turns a standings JSON object into a flat list of team rows, one row per team across all groups.
 * getListClassmentFromJSON walks the "groupe" array and reads each group's French and Arabic names
 * once. It then builds a Classement for each entry of that group's "classement" array and copies
 * the group names onto every row. Rows come out group by group in input order, so the rows of one
 * group sit next to each other. The static key constants name the JSON fields the parser reads,
 * and the getters and setters are plain accessors.
 */
package com.zenlavel.afrobasket2015.models;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Classement implements Serializable{
	
	public static String GROUP_AR = "namear";
	public static String GROUP_FR = "namefr";
	public static String ORDRE = "ordre";
	public static String ID_EQUIPE = "idequipe";
	public static String CODE_EQUIPE = "codeequipe";
	public static String NOM_EQUIPE_FR = "nomequipefr";
	public static String NOM_EQUIPE_AR = "nomequipear";
	public static String PHOTO_EQUIPE = "photoequipe";
	public static String J = "J";
	public static String G = "G";
	/**
	 * The keys for d and c are "BP" and "BC", so the parser stores the value of "BP" through setD
	 * and the value of "BC" through setC.
	 */
	public static String D = "BP";
	public static String P = "P";
	public static String C = "BC";
	public static String DIFF = "diff";
	public static String PTS = "PTS";
	
	private String namear;
	private String namefr;
	private String ordre;
	private String idequipe;
	private String codeequipe;
	private String nomequipefr;
	private String nomequipear;
	private String photoequipe;
	private String j;
	private String g;
	private String d;
	private String p;
	private String c;
	private String diff;
	private String pts;
	
	public Classement(){
		
	}
	
	/**
	 * Returns an empty list for null input. Every read uses getString, so any missing key throws
	 * JSONException. The catch sits outside both loops, so parsing stops at the first bad row and
	 * the rows built before it are returned. Example: two groups of four teams where the second
	 * team of the second group lacks "PTS" gives five rows.
	 */
	public static ArrayList<Object> getListClassmentFromJSON(JSONObject cententFile) {
		ArrayList<Object> lisEquipeClassment = new ArrayList<Object>();
		if (cententFile != null) {
			try {
				JSONArray groupsJSONArray = cententFile.getJSONArray("groupe");
				for (int i = 0; i < groupsJSONArray.length(); i++) {
					JSONObject group = groupsJSONArray.getJSONObject(i);
					// Group names are read once per group and reused for each of its rows. A group
					// missing either name stops parsing before any of its rows are added.
					String nameGroupFr = group.getString(GROUP_FR);
					String nameGroupAr = group.getString(GROUP_AR);
					JSONArray groupClassment = group.getJSONArray("classement");
					for (int j = 0; j < groupClassment.length(); j++) {
						JSONObject equipeclasemnt = groupClassment
								.getJSONObject(j);

						// A row is added only after every field has been read, so a row that fails
						// partway is never in the list.
						Classement classement = new Classement();
						classement.setNamefr(nameGroupFr);
						classement.setNamear(nameGroupAr);

						classement.setOrdre(equipeclasemnt.getString(ORDRE));
						classement
								.setIdequipe(equipeclasemnt.getString(ID_EQUIPE));
						classement
								.setCodeequipe(equipeclasemnt.getString(CODE_EQUIPE));
						classement
								.setNomequipefr(equipeclasemnt.getString(NOM_EQUIPE_FR));
						classement
								.setNomequipear(equipeclasemnt.getString(NOM_EQUIPE_AR));
						classement
								.setPhotoequipe(equipeclasemnt.getString(PHOTO_EQUIPE));
						classement.setJ(equipeclasemnt.getString(J));
						classement.setG(equipeclasemnt.getString(G));
						classement.setD(equipeclasemnt.getString(D));
						classement.setP(equipeclasemnt.getString(P));
						classement.setC(equipeclasemnt.getString(C));
						classement.setDiff(equipeclasemnt.getString(DIFF));
						classement.setPts(equipeclasemnt.getString(PTS));

						lisEquipeClassment.add(classement);

					}

				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return lisEquipeClassment;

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
	public String getOrdre() {
		return ordre;
	}
	public void setOrdre(String ordre) {
		this.ordre = ordre;
	}
	public String getIdequipe() {
		return idequipe;
	}
	public void setIdequipe(String idequipe) {
		this.idequipe = idequipe;
	}
	public String getCodeequipe() {
		return codeequipe;
	}
	public void setCodeequipe(String codeequipe) {
		this.codeequipe = codeequipe;
	}
	public String getNomequipefr() {
		return nomequipefr;
	}
	public void setNomequipefr(String nomequipefr) {
		this.nomequipefr = nomequipefr;
	}
	public String getNomequipear() {
		return nomequipear;
	}
	public void setNomequipear(String nomequipear) {
		this.nomequipear = nomequipear;
	}
	public String getPhotoequipe() {
		return photoequipe;
	}
	public void setPhotoequipe(String photoequipe) {
		this.photoequipe = photoequipe;
	}
	public String getJ() {
		return j;
	}
	public void setJ(String j) {
		this.j = j;
	}
	public String getG() {
		return g;
	}
	public void setG(String g) {
		this.g = g;
	}
	public String getD() {
		return d;
	}
	public void setD(String d) {
		this.d = d;
	}
	public String getP() {
		return p;
	}
	public void setP(String p) {
		this.p = p;
	}
	public String getC() {
		return c;
	}
	public void setC(String c) {
		this.c = c;
	}
	public String getDiff() {
		return diff;
	}
	public void setDiff(String diff) {
		this.diff = diff;
	}
	public String getPts() {
		return pts;
	}
	public void setPts(String pts) {
		this.pts = pts;
	}
	

}
