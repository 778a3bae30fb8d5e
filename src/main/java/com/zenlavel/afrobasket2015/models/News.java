/*
 * Holds one news article in French and Arabic and builds lists of them from JSON. getListNews
 * walks the "news" array, creates a fresh News for each element and calls init on it, and init
 * copies every field with optString. The key constants name the same keys that init writes out as
 * literals.
 */
package com.zenlavel.afrobasket2015.models;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class News implements Serializable {
	
	public static final String ID ="id";
	public static final String TITLE_FR ="titrefr";
	public static final String TITLE_AR ="titrear";
	public static final String DATE_FR ="datefr";
	public static final String DATE_AR ="datear";
	public static final String DATE ="datenews";
	
	
	public static final String HTML_FR ="htmlfr";
	public static final String HTML_AR ="htmalar";
	
	public static final String URL_IMAGE ="url_image";
	public static final String NOM_IMAGE ="name_image";
	
	
	private String id;
	private String titleFR;
	private String titleAR;
	private String dateFR;
	private String dateAR;
	/**
	 * The raw "datenews" value, stored apart from the two localized date strings.
	 */
	private String date;
	private String htmlFR;
	private String htmlAR;
	private String url_Image;
	private String nom_Image;

    /**
     * A missing key does not throw, because optString gives an empty string, so every field ends
     * up non-null. The keys here are literals rather than the constants, so a changed key has to
     * be updated in both places.
     */
    public void init (JSONObject articleObject){
        setId(articleObject.optString("id"));
        setTitleFR(articleObject.optString("titrefr"));
        setTitleAR(articleObject.optString("titrear"));
        setDateFR(articleObject.optString("datefr"));
        setDateAR(articleObject.optString("datear"));
        setDate(articleObject.optString("datenews"));
        setHtmlAR(articleObject.optString("htmalar"));
        setHtmlFR(articleObject.optString("htmlfr"));
        setUrl_Image(articleObject.optString("url_image"));
        setNom_Image(articleObject.optString("name_image"));

    }

    /**
     * Produces one News per element of "news", in array order; none when there is no such array.
     */
    public static ArrayList<News> getListNews(JSONObject newsjsonFILE) {
        ArrayList<News> myData= new ArrayList<News>();
        JSONArray arrayNewsJson = newsjsonFILE.optJSONArray("news");
        // Checking for null in the loop condition covers a "news" value that is missing or is not
        // an array, and the result is then an empty list.
        for(int i=0; arrayNewsJson!=null && i<arrayNewsJson.length(); i++){
        	JSONObject crntNewsObject=arrayNewsJson.optJSONObject(i);
            News mNews = new News();
            mNews.init(crntNewsObject);
            myData.add(mNews);
           
        }
        
		return myData;
    }
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getTitleFR() {
		return titleFR;
	}
	public void setTitleFR(String titleFR) {
		this.titleFR = titleFR;
	}
	public String getTitleAR() {
		return titleAR;
	}
	public void setTitleAR(String titleAR) {
		this.titleAR = titleAR;
	}
	public String getDateFR() {
		return dateFR;
	}
	public void setDateFR(String dateFR) {
		this.dateFR = dateFR;
	}
	public String getDateAR() {
		return dateAR;
	}
	public void setDateAR(String dateAR) {
		this.dateAR = dateAR;
	}
	public String getHtmlFR() {
		return htmlFR;
	}
	public void setHtmlFR(String htmlFR) {
		this.htmlFR = htmlFR;
	}
	public String getHtmlAR() {
		return htmlAR;
	}
	public void setHtmlAR(String htmlAR) {
		this.htmlAR = htmlAR;
	}
	public String getUrl_Image() {
		return url_Image;
	}
	public void setUrl_Image(String url_Image) {
		this.url_Image = url_Image;
	}
	public String getNom_Image() {
		return nom_Image;
	}
	public void setNom_Image(String nom_Image) {
		this.nom_Image = nom_Image;
	}


	public String getDate() {
		return date;
	}
	public void setDate(String date) {
		this.date = date;
	}
	

}
