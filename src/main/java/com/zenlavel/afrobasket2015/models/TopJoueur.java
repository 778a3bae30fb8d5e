/*
 * Parses a JSON array of top-player rows into a list of TopJoueur objects, each a set of string
 * fields for a player's score count, names in two forms and photo values for the player and the
 * team. getListTopJoueurFromJson reads every element with the public key constants and fills a new
 * object through its setters, and the remaining getters and setters give plain access to the
 * fields.
 */
package com.zenlavel.afrobasket2015.models;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TopJoueur implements Serializable{
	
	/**
	 * Of these keys, the parser here reads only NB_BUT, PHOTO_JOUEUR, PHOTO_EQUIPE, NOM_JOUEUR_AR
	 * and NOM_JOUEUR_FR, so rank, player id and the two photo-name fields stay null on parsed
	 * objects unless set afterwards.
	 */
	public static String RANK="rank";
	public static String ID_JOUEUR="idjoueur";
	public static String NOM_JOUEUR_FR="nomjoueurfr";
	public static String NOM_JOUEUR_AR="nomjoueurar";
	public static String NB_BUT="nbbut";
	public static String NOM_PHOTO_JOUEUR="nomphotojoueur";
	public static String PHOTO_JOUEUR="photojoueur";
	public static String NOM_PHOTO_EQUIPE="nomphotoequipe";
	public static String PHOTO_EQUIPE="photoequipe";
	
	private String rank;
	private String idJoueur;
	private String nomJoueurfr;
	private String nomJoueurar;
	private String nomPhotoJoueur;
	private String nbbut;
	private String photoJoueur;
	private String nomPhotoEquipe;
	private String photoEquipe;
	
	public static ArrayList<TopJoueur> getListTopJoueurFromJson(JSONArray topJson)
	{
		ArrayList<TopJoueur>topList=new ArrayList<TopJoueur>();
		// A null array yields an empty list rather than null.
		if (topJson!=null)
		{
			for (int i = 0; i < topJson.length(); i++) {
				TopJoueur topJoueur=new TopJoueur();
				JSONObject top;
				try {
					top = topJson.getJSONObject(i);
					topJoueur.setNbbut(top.getString(NB_BUT));
					topJoueur.setPhotoJoueur(top.getString(PHOTO_JOUEUR));
					topJoueur.setPhotoEquipe(top.getString(PHOTO_EQUIPE));
					topJoueur.setNomJoueurar(top.getString(NOM_JOUEUR_AR));
					topJoueur.setNomJoueurfr(top.getString(NOM_JOUEUR_FR));
					// The add sits inside the try, so an element missing any of the five keys is
					// dropped after its exception is printed; an array of three elements with one
					// bad element gives a list of two.
					topList.add(topJoueur);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
		return topList;
	}
	
	public String getRank() {
		return rank;
	}
	public void setRank(String rank) {
		this.rank = rank;
	}
	public String getIdJoueur() {
		return idJoueur;
	}
	public void setIdJoueur(String idJoueur) {
		this.idJoueur = idJoueur;
	}
	public String getNomJoueurfr() {
		return nomJoueurfr;
	}
	public void setNomJoueurfr(String nomJoueurfr) {
		this.nomJoueurfr = nomJoueurfr;
	}
	public String getNbbut() {
		return nbbut;
	}
	public void setNbbut(String nbbut) {
		this.nbbut = nbbut;
	}
	public String getNomJoueurar() {
		return nomJoueurar;
	}
	public void setNomJoueurar(String nomJoueurar) {
		this.nomJoueurar = nomJoueurar;
	}

	public String getNomPhotoJoueur() {
		return nomPhotoJoueur;
	}

	public void setNomPhotoJoueur(String nomPhotoJoueur) {
		this.nomPhotoJoueur = nomPhotoJoueur;
	}

	public String getPhotoJoueur() {
		return photoJoueur;
	}

	public void setPhotoJoueur(String photoJoueur) {
		this.photoJoueur = photoJoueur;
	}

	public String getNomPhotoEquipe() {
		return nomPhotoEquipe;
	}

	public void setNomPhotoEquipe(String nomPhotoEquipe) {
		this.nomPhotoEquipe = nomPhotoEquipe;
	}

	public String getPhotoEquipe() {
		return photoEquipe;
	}

	public void setPhotoEquipe(String photoEquipe) {
		this.photoEquipe = photoEquipe;
	}
}
