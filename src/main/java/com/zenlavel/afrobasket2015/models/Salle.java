/*
 * Describes a venue and builds it from JSON in one of two ways. getSalleFromJSONObject reads both
 * names, the image URL and both HTML texts, while getSalleFromJSONObjectForMatch reads only the
 * two names. Neither factory sets id, address, description, coordinates or image name, so those
 * keep their defaults of 0 or null.
 */
package com.zenlavel.afrobasket2015.models;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class Salle implements Serializable {
	
	
	private int id;
	private String namefr;
	private String namear;
	private String adressefr;
	private String adressear;
	private String descriptionfr;
	private String descriptionar;
	private String latitude;
	private String longitude;
	private String name_image;
	private String htmlar;
	private String htmlfr;
	private String url_image;
	
	
	public static Salle getSalleFromJSONObject(JSONObject salleObj)
	{
		Salle s = new Salle();
		try {
			// Keys are read in this order, and the first missing key ends the reads, leaving that
			// field and the later ones null; a Salle is still returned.
			s.setNamear(salleObj.getString("namear"));
			s.setNamefr(salleObj.getString("namefr"));
			s.setUrl_image(salleObj.getString("url_image"));
			s.setHtmlar(salleObj.getString("htmlar"));
			s.setHtmlfr(salleObj.getString("htmlfr"));
		} catch (JSONException e) {
		
			e.printStackTrace();
		}
		return s;
		
	}
	
	public static Salle getSalleFromJSONObjectForMatch(JSONObject salleObj)
	{
		Salle s = new Salle();
		try {
			// The Arabic name is read first, so when it is missing the French name is not set
			// either; the result is never null.
			s.setNamear(salleObj.getString("namear"));
			s.setNamefr(salleObj.getString("namefr"));
		

		} catch (JSONException e) {
		
			e.printStackTrace();
		}
		return s;
		
	}


	public int getId() {
		return id;
	}


	public void setId(int id) {
		this.id = id;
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


	public String getAdressefr() {
		return adressefr;
	}


	public void setAdressefr(String adressefr) {
		this.adressefr = adressefr;
	}


	public String getAdressear() {
		return adressear;
	}


	public void setAdressear(String adressear) {
		this.adressear = adressear;
	}


	public String getDescriptionfr() {
		return descriptionfr;
	}


	public void setDescriptionfr(String descriptionfr) {
		this.descriptionfr = descriptionfr;
	}


	public String getDescriptionar() {
		return descriptionar;
	}


	public void setDescriptionar(String descriptionar) {
		this.descriptionar = descriptionar;
	}


	public String getLatitude() {
		return latitude;
	}


	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}


	public String getLongitude() {
		return longitude;
	}


	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}


	public String getName_image() {
		return name_image;
	}


	public void setName_image(String name_image) {
		this.name_image = name_image;
	}


	public String getHtmlar() {
		return htmlar;
	}


	public void setHtmlar(String htmlar) {
		this.htmlar = htmlar;
	}


	public String getHtmlfr() {
		return htmlfr;
	}


	public void setHtmlfr(String htmlfr) {
		this.htmlfr = htmlfr;
	}


	public String getUrl_image() {
		return url_image;
	}


	public void setUrl_image(String url_image) {
		this.url_image = url_image;
	}

	
	
	

}
