/*
 * Turns the tournament's JSON feed into Match objects and id lists. The feed nests type entries
 * under "typematch", each holding a "date" array whose entries hold a "match" array, and the
 * static methods walk this nesting. Both teams are resolved against a separate team JSON object,
 * and the venue, state and quarter scores are built through the Salle, EtatMatch and QuartTemp
 * factories. getMatchByID and getMatchByIDForDetail rebuild the whole list on every call and then
 * search it by id; the detail variant also attaches statistics and comment details from a second
 * JSON object. JSON errors are printed and swallowed, so callers get partial results rather than
 * exceptions.
 */
package com.zenlavel.afrobasket2015.models;

import android.util.Log;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serializable, so a whole match can be passed as one object; Java serialization then also needs
 * the nested team, venue, state, referee and quarter-score objects it holds to be serializable.
 */
public class Match implements Serializable{

	  /**
	   * Key names inside each match object of the feed; the parsers below read the match fields
	   * through these constants, while date keys and team sub-keys are written as literals.
	   */
	  public static  String ID="id";
	  public static  String NUMERO_MATCH="numeromatch";
	  public static  String DESCRIPTION_AR="descriptionar"; 
	  public static  String DESCRIPTION_FR="descriptionfr";
	  public static  String EQUIPE_1="equipe1";
	  public static  String EQUIPE_2="equipe2";
	  public static  String ARBITRE="arbitre";
	  public static  String ETAT_MATCH="etatmatch";
	  public static  String SALLE="salle";
	  public static  String HEURE="heure";
	  public static  String SCORE_EQUIPE1="scoreequipe1";
	  public static  String SCORE_EQUIPE2="scoreequipe2";
	  public static  String SCORE_QUARTTEMPS="scorequarttemps";
	  public static  String DETAILS="detail";
	  public static  String STATISTIQUE="statistique";
	
	private String id ;
	private String numeromatch;
	private String descriptionar;
	private String descriptionfr;
	private Equipe equipe1;
	private Equipe equipe2;
	private Arbitre arbitre;
	private EtatMatch etatmatch;
	private Salle salle;
	private String heure;
	private String scoreequipe1;
	private String scoreequipe2;
	private ArrayList<QuartTemp> scorequarttemps;
	/**
	 * Filled only by getMatchByIDForDetail from the detail JSON; the list parsers leave it, and
	 * statistique, null.
	 */
	private ArrayList<Object> detail;
	private ArrayList<Statistique> statistique;
	/**
	 * Copied from the enclosing date entry ("datear", "datefr", "datematch"), not from the match
	 * object itself.
	 */
	private String dateAr;
	private String dateFr;
	private String   date;
	
	
	
	/**
	 * Collects every match id across all type entries, dates and matches, in document order. The
	 * result always has 40 slots, and slots after the last id stay null. Ids past the 40th are
	 * left out. If "typematch" is missing, all 40 slots are null.
	 */
	public static String[] getListMatchIds(JSONObject matchjsons)
	{
		JSONArray arrayTypeMatch=null;
		
		String[] allIds=new String[40];
		int compteur=0;
		
		try {
			arrayTypeMatch= matchjsons.getJSONArray("typematch");
			
		} catch (JSONException e) {
		
			e.printStackTrace();
		}
		
		if(arrayTypeMatch!=null)
		{
			for(int k=0;k<arrayTypeMatch.length();k++)
			{
				

				try {
					JSONArray arrayDates=arrayTypeMatch.getJSONObject(k).getJSONArray("date");
					
				

					for(int i=0;i<arrayDates.length();i++)
					{
						
					

						JSONArray arrayMatchs=arrayDates.getJSONObject(i).getJSONArray("match");
						
						// The compteur bound stops filling at 40, and the outer loops keep running
						// but add nothing. For example, two type entries with 25 matches each fill
						// slots 0–24 from the first and 25–39 from the second, and the last 10 ids
						// are dropped.
						for(int j=0;j<arrayMatchs.length() && compteur<allIds.length;j++)
						{
							

							allIds[compteur]=arrayMatchs.getJSONObject(j).getString(ID);
							compteur++;
						}

				
					}


				} catch (JSONException e) {
				
					// A JSON error inside one type entry drops that entry's remaining ids; ids
					// already stored stay, and later type entries are still read.
					e.printStackTrace();
				}
			}


		}

		
		return allIds;
		
	}
	
	/**
	 * Collects, in document order, the ids of matches whose etatmatch.etat is "2" into a 12-slot
	 * array. Slots after the last such id keep the empty string, not null, and with no "typematch"
	 * array all 12 stay empty strings.
	 */
	public static String[] getListMatchEnCoursIds(JSONObject matchjsons)
	{
		JSONArray arrayTypeMatch=null;
		
		String[] allIds={"","","","","","","","","","","",""};
		int compteur=0;
		
		try {
			arrayTypeMatch= matchjsons.getJSONArray("typematch");
			
		} catch (JSONException e) {
		
			e.printStackTrace();
		}
		
		if(arrayTypeMatch!=null)
		{
			for(int k=0;k<arrayTypeMatch.length();k++)
			{
				

				try {
					JSONArray arrayDates=arrayTypeMatch.getJSONObject(k).getJSONArray("date");
					
				

					for(int i=0;i<arrayDates.length();i++)
					{
						
					

						JSONArray arrayMatchs=arrayDates.getJSONObject(i).getJSONArray("match");
						
						for(int j=0;j<arrayMatchs.length();j++)
						{

							// "2" marks a match in progress
							if(arrayMatchs.getJSONObject(j).getJSONObject("etatmatch").getString("etat").equals("2"))
							{
								allIds[compteur]=arrayMatchs.getJSONObject(j).getString(ID);
								compteur++;
							}
	
						}

				
					}


				} catch (JSONException e) {
				
					// A match without an etatmatch object throws, which ends the scan of that
					// whole type entry; earlier ids are kept.
					e.printStackTrace();
				}
			}


		}

		
		return allIds;
		
	}
	
	  /**
	   * Builds one Match per element of each date's "match" array, taking the three date strings
	   * from the enclosing date entry. The argument is read directly as a list of date entries,
	   * not as the "typematch" list. If either argument is null the result is empty. Elements are
	   * Match objects despite the Object element type.
	   */
	  public static ArrayList<Object> getListMatchFromJsonArray(JSONArray arrayDates,JSONObject equipesJson)
	    {
	    	ArrayList<Object> arrayMatch= new ArrayList<Object>();
	    	if(arrayDates!=null && equipesJson!=null)
	    	{

				for(int i=0;i<arrayDates.length();i++)
				{
					try {
						JSONObject crntDate= arrayDates.getJSONObject(i);
						JSONArray arrayMatchs=arrayDates.getJSONObject(i).getJSONArray("match");
						for(int j=0;j<arrayMatchs.length();j++)
						{

							
							
							Match match= new Match();
							
							match.setId(arrayMatchs.getJSONObject(j).getString(ID));
							// The lookup must come first, because the fallback call that follows
							// only builds a team from the match's own object when this lookup
							// returns null.
							Equipe eq1=Equipe.getEquipesByID(arrayMatchs.getJSONObject(j).getJSONObject(EQUIPE_1).getString("id"),equipesJson);
							eq1=setEquipeInfoForUnknowEquipe(arrayMatchs.getJSONObject(j).getJSONObject(EQUIPE_1),eq1);
							match.setEquipe1(eq1);
							match.setScoreequipe1(arrayMatchs.getJSONObject(j).getString(SCORE_EQUIPE1));
							
							Equipe eq2=Equipe.getEquipesByID(arrayMatchs.getJSONObject(j).getJSONObject(EQUIPE_2).getString("id"),equipesJson);
							eq2=setEquipeInfoForUnknowEquipe(arrayMatchs.getJSONObject(j).getJSONObject(EQUIPE_2),eq2);
							match.setEquipe2(eq2);
							match.setScoreequipe2(arrayMatchs.getJSONObject(j).getString(SCORE_EQUIPE2));
							
							match.setHeure(arrayMatchs.getJSONObject(j).getString(HEURE));
							match.setDateAr(crntDate.getString("datear"));
							match.setDateFr(crntDate.getString("datefr"));
							match.setDate(crntDate.getString("datematch"));

							match.setDescriptionar(arrayMatchs.getJSONObject(j).getString(DESCRIPTION_AR));
							match.setDescriptionfr(arrayMatchs.getJSONObject(j).getString(DESCRIPTION_FR));
							// Uses the names-only venue factory, whereas
							// getListEquipeMatchFromJsonArray reads the full venue.
							match.setSalle(Salle.getSalleFromJSONObjectForMatch(arrayMatchs.getJSONObject(j).getJSONObject(SALLE)));
							match.setEtatmatch(EtatMatch.getEtatFromJSONObject(arrayMatchs.getJSONObject(j).getJSONObject(ETAT_MATCH)));

							match.setScorequarttemps(QuartTemp.getQuartTempfromGsonArray(arrayMatchs.getJSONObject(j).getJSONArray(SCORE_QUARTTEMPS)));
							
							
							// Added only after every field has been read, so a match with a
							// missing key is left out, and the catch then also skips the rest of
							// that date's matches.
							arrayMatch.add(match);
						}
					} catch (JSONException e) {
				
						e.printStackTrace();
					}
					
				}

	       }
	    	
	    	
	    	
	    	return arrayMatch;
	    }	
	  
	  
	  
	  /**
	   * Walks every type entry and returns, in document order, the matches in which idEquipe is
	   * the id of team 1 or team 2. idEquipe must be non-null, since equals is called on it.
	   * Unlike getListMatchFromJsonArray, it takes the "typematch" list and builds the full venue,
	   * including its image and HTML.
	   */
	  public static ArrayList<Object> getListEquipeMatchFromJsonArray(JSONArray arrayTypeMatch,JSONObject equipesJson, String idEquipe)
	    {
		  	
	    	ArrayList<Object> arrayMatch= new ArrayList<Object>();
	    	if(arrayTypeMatch!=null && equipesJson!=null)
	    	{
	    		
	    		for(int l=0;l<arrayTypeMatch.length();l++){
	    	      // Stays empty when the entry has no date array, so that entry adds nothing.
	    	      JSONArray arrayDates=new JSONArray();
				try {
					arrayDates = arrayTypeMatch.getJSONObject(l).getJSONArray("date");
				} catch (JSONException e1) {
				
					e1.printStackTrace();
				}
	    	   
	    		for(int i=0;i<arrayDates.length();i++)
				{
	    			
	    			Log.d("dates.length",arrayDates.length()+"length length");
	    		
	    			
					try {
						JSONObject crntDate= arrayDates.getJSONObject(i);
						JSONArray arrayMatchs=arrayDates.getJSONObject(i).getJSONArray("match");
						for(int j=0;j<arrayMatchs.length();j++)
						{

							
							
							Match match= new Match();
							
							// A match whose team object or team id is missing throws here, which
							// ends the scan of that date's remaining matches.
							if (idEquipe.equals(arrayMatchs.getJSONObject(j).getJSONObject(EQUIPE_1).getString("id")) ||(
							 idEquipe.equals(arrayMatchs.getJSONObject(j).getJSONObject(EQUIPE_2).getString("id"))
									 ))
							{
								match.setId(arrayMatchs.getJSONObject(j).getString(ID));
							
								Log.d("idddddd",arrayMatchs.getJSONObject(j).getJSONObject(EQUIPE_1).getString("id"));
								Log.d("idddddd",arrayMatchs.getJSONObject(j).getJSONObject(EQUIPE_2).getString("id"));
								Equipe eq1=Equipe.getEquipesByID(arrayMatchs.getJSONObject(j).getJSONObject(EQUIPE_1).getString("id"),equipesJson);
								Equipe eq2=Equipe.getEquipesByID(arrayMatchs.getJSONObject(j).getJSONObject(EQUIPE_2).getString("id"),equipesJson);
								eq1=setEquipeInfoForUnknowEquipe(arrayMatchs.getJSONObject(j).getJSONObject(EQUIPE_1),eq1);
								eq2=setEquipeInfoForUnknowEquipe(arrayMatchs.getJSONObject(j).getJSONObject(EQUIPE_2),eq2);
								match.setEquipe1(eq1);
								match.setEquipe2(eq2);
								
								match.setHeure(arrayMatchs.getJSONObject(j).getString(HEURE));
								match.setDateAr(crntDate.getString("datear"));
								match.setDateFr(crntDate.getString("datefr"));
								match.setDate(crntDate.getString("datematch"));

								match.setDescriptionar(arrayMatchs.getJSONObject(j).getString(DESCRIPTION_AR));
								match.setDescriptionfr(arrayMatchs.getJSONObject(j).getString(DESCRIPTION_FR));
								match.setSalle(Salle.getSalleFromJSONObject(arrayMatchs.getJSONObject(j).getJSONObject(SALLE)));
								match.setEtatmatch(EtatMatch.getEtatFromJSONObject(arrayMatchs.getJSONObject(j).getJSONObject(ETAT_MATCH)));

								match.setScoreequipe1(arrayMatchs.getJSONObject(j).getString(SCORE_EQUIPE1));
								match.setScoreequipe2(arrayMatchs.getJSONObject(j).getString(SCORE_EQUIPE2));
								
								match.setScorequarttemps(QuartTemp.getQuartTempfromGsonArray(arrayMatchs.getJSONObject(j).getJSONArray(SCORE_QUARTTEMPS)));
								
								
								arrayMatch.add(match);
							}
							
						}
					} catch (JSONException e) {
				
						e.printStackTrace();
					}
					
				}

	       }
	    	}
	    	
	    	Log.d("arrayMatch.size",arrayMatch.size()+"length length");
	    	
	    	return arrayMatch;
	    }	
	  // Builds a team from the match's own data when it is not found in the team list
	  private static  Equipe setEquipeInfoForUnknowEquipe(JSONObject eqObj,Equipe eq )
	  {
		  Equipe myEq;
		  // The fallback team gets an empty id rather than the feed's id. If a name key is
		  // missing, that field and the later ones stay unset, but the team is still returned,
		  // never null.
		  if(eq== null)
		  {
			  myEq= new Equipe();
			  try {
				myEq.setId("");
				myEq.setCode(eqObj.getString("code"));
				myEq.setNamefr(eqObj.getString("namefr"));
				myEq.setNamear(eqObj.getString("namear"));
				  
			} catch (JSONException e) {
		
				e.printStackTrace();
			}
			  
			  
		  }else
		  {
			  myEq=eq;
		  }
		  return myEq;
	  }
	  
	
	  
	  
	  
	  /**
	   * Parses the whole array on each call, then returns the first match whose id equals matchID,
	   * or null when none does. arrayTypeMatch is handed to getListMatchFromJsonArray, so it is
	   * read as a list of date entries.
	   */
	  public static Match getMatchByID(String matchID,JSONObject equipesJson,JSONArray arrayTypeMatch)
	  {
		  ArrayList<Object> allMatchs=getListMatchFromJsonArray(arrayTypeMatch,equipesJson);
		  
		  Log.d("allMatchs.size",allMatchs.size()+"length length");
		  Match myData= null;
		  if(allMatchs!=null)
		  {
			  for(int i=0;i<allMatchs.size();i++)
			  {
				  Match crntMatch=(Match)allMatchs.get(i);
				  Log.d("crntMatch",crntMatch.getId()+"length length");
				  if(crntMatch.getId().equals(matchID))
				  {
					  myData=crntMatch;
					  break;
				  }
					 
			  }
		  }

		  return myData; 
		   
	  }
	  
	  /**
	   * Runs the same search as getMatchByID; on a hit it also reads the "statistique" and
	   * "detail" arrays from DetailFille's "match" object. DetailFille must be non-null whenever
	   * the id is found.
	   */
	  public static Match getMatchByIDForDetail(String matchID,JSONObject equipesJson,JSONArray arrayTypeMatch,JSONObject DetailFille)
	  {
		  ArrayList<Object> allMatchs=getListMatchFromJsonArray(arrayTypeMatch,equipesJson);
		  
		  Log.d("allMatchs.size",allMatchs.size()+"length length");
		  Match myData= null;
		  if(allMatchs!=null)
		  {
			  for(int i=0;i<allMatchs.size();i++)
			  {
				  Match crntMatch=(Match)allMatchs.get(i);
				  Log.d("crntMatch",crntMatch.getId()+"length length");
				  if(crntMatch.getId().equals(matchID))
				  {
					  myData=crntMatch;
					  break;
				  }
					 
			  }
			  // An id that is not among the parsed matches gives null, with no detail to fill.
			  if(myData!=null)
			  {
				  try {
					 Log.d("myData.myData",""+DetailFille.toString());
					// Statistics are set first. If that array is missing, the catch also skips the
					// detail list, which stays null, but the found match is still returned.
					myData.setStatistique(Statistique.getListStatistique(DetailFille.getJSONObject("match").getJSONArray(STATISTIQUE)));
					myData.setDetail(	CommentDetail.getDetailsFromJson( DetailFille.getJSONObject("match").getJSONArray(DETAILS)));
					Log.d("myData.getStatistique",""+myData.getStatistique().size());
				} catch (JSONException e) {
			
					e.printStackTrace();
				}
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



	public String getNumeromatch() {
		return numeromatch;
	}



	public void setNumeromatch(String numeromatch) {
		this.numeromatch = numeromatch;
	}



	public String getDescriptionar() {
		return descriptionar;
	}



	public void setDescriptionar(String descriptionar) {
		this.descriptionar = descriptionar;
	}



	public String getDescriptionfr() {
		return descriptionfr;
	}



	public void setDescriptionfr(String descriptionfr) {
		this.descriptionfr = descriptionfr;
	}



	public Equipe getEquipe1() {
		return equipe1;
	}



	public void setEquipe1(Equipe equipe1) {
		this.equipe1 = equipe1;
	}



	public Equipe getEquipe2() {
		return equipe2;
	}



	public void setEquipe2(Equipe equipe2) {
		this.equipe2 = equipe2;
	}



	public Arbitre getArbitre() {
		return arbitre;
	}



	public void setArbitre(Arbitre arbitre) {
		this.arbitre = arbitre;
	}



	public EtatMatch getEtatmatch() {
		return etatmatch;
	}



	public void setEtatmatch(EtatMatch etatmatch) {
		this.etatmatch = etatmatch;
	}



	public Salle getSalle() {
		return salle;
	}



	public void setSalle(Salle salle) {
		this.salle = salle;
	}



	public String getHeure() {
		return heure;
	}



	public void setHeure(String heure) {
		this.heure = heure;
	}



	public String getScoreequipe1() {
		return scoreequipe1;
	}



	public void setScoreequipe1(String scoreequipe1) {
		this.scoreequipe1 = scoreequipe1;
	}



	public String getScoreequipe2() {
		return scoreequipe2;
	}



	public void setScoreequipe2(String scoreequipe2) {
		this.scoreequipe2 = scoreequipe2;
	}



	public ArrayList<QuartTemp> getScorequarttemps() {
		return scorequarttemps;
	}



	public void setScorequarttemps(ArrayList<QuartTemp> scorequarttemps) {
		this.scorequarttemps = scorequarttemps;
	}



	public ArrayList<Object> getDetail() {
		return detail;
	}



	public void setDetail(ArrayList<Object> detail) {
		this.detail = detail;
	}



	public String getDateAr() {
		return dateAr;
	}



	public void setDateAr(String dateAr) {
		this.dateAr = dateAr;
	}



	public String getDateFr() {
		return dateFr;
	}



	public void setDateFr(String dateFr) {
		this.dateFr = dateFr;
	}



	public ArrayList<Statistique> getStatistique() {
		return statistique;
	}



	public void setStatistique(ArrayList<Statistique> statistique) {
		this.statistique = statistique;
	}


	public String getDate() {
		return date;
	}


	public void setDate(String date) {
		this.date = date;
	}
	
	

	

}
