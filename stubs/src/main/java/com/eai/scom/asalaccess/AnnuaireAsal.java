// Stand-in for the ASAL staff directory (com.eai.scom, outside system reached through the Spring bean "AzalServices"):
// the directory itself, read from the small files annuaire/utilisateurs.csv (one staff member a line, with his
// organisation unit and his SAS profile) and annuaire/entites.csv (the organisation units). No password is kept.
package com.eai.scom.asalaccess;

import com.eai.scom.asalaccess.valueobjects.RechDetailsVO;
import com.eai.scom.asalaccess.valueobjects.TelItem;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AnnuaireAsal {

	public static final String FICHIER_UTILISATEURS = "annuaire/utilisateurs.csv";

	public static final String FICHIER_ENTITES = "annuaire/entites.csv";

	/**
	 * Lines of the users file by SAS code in upper case:
	 * codeSas;nom;prenom;email;telephone;matricule;codeEntite;profil
	 */
	private Map<String, String[]> utilisateurs = new LinkedHashMap<String, String[]>();

	/**
	 * Label of each organisation unit by its code, from the entities file: code;codeParent;type;libelle
	 */
	private Map<String, String> libellesEntites = new HashMap<String, String>();

	public AnnuaireAsal() throws Exception {
		for (String[] ligne : lireFichier(FICHIER_UTILISATEURS)) {
			utilisateurs.put(ligne[0].toUpperCase(), ligne);
		}
		for (String[] ligne : lireFichier(FICHIER_ENTITES)) {
			libellesEntites.put(ligne[0], ligne[3]);
		}
	}

	/**
	 * Reads a ";" separated file of the classpath; empty lines and lines starting with "#" are skipped, empty
	 * fields become null.
	 */
	public static List<String[]> lireFichier(String nom) throws Exception {
		List<String[]> lignes = new ArrayList<String[]>();
		InputStream in = AnnuaireAsal.class.getClassLoader().getResourceAsStream(nom);
		if (in == null) {
			throw new IllegalStateException("Fichier introuvable dans le classpath : " + nom);
		}
		BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
		try {
			String ligne;
			while ((ligne = reader.readLine()) != null) {
				if (ligne.trim().isEmpty() || ligne.trim().startsWith("#")) {
					continue;
				}
				String[] champs = ligne.split(";", -1);
				for (int i = 0; i < champs.length; i++) {
					champs[i] = champs[i].trim().isEmpty() ? null : champs[i].trim();
				}
				lignes.add(champs);
			}
		} finally {
			reader.close();
		}
		return lignes;
	}

	/**
	 * The staff member with this SAS code, or null when the directory does not know him.
	 */
	public RechDetailsVO getSalarie(String codeSas) {
		if (codeSas == null) {
			return null;
		}
		String[] ligne = utilisateurs.get(codeSas.toUpperCase());
		return ligne == null ? null : toRechDetailsVO(ligne);
	}

	/**
	 * The staff members whose organisation unit is codeSection, in file order.
	 */
	public List<RechDetailsVO> getSalariesSection(String codeSection) {
		List<RechDetailsVO> salaries = new ArrayList<RechDetailsVO>();
		for (String[] ligne : utilisateurs.values()) {
			if (ligne[6] != null && ligne[6].equals(codeSection)) {
				salaries.add(toRechDetailsVO(ligne));
			}
		}
		return salaries;
	}

	/**
	 * The SAS profile code of the staff member, or null when he is unknown.
	 */
	public String getProfil(String codeSas) {
		if (codeSas == null) {
			return null;
		}
		String[] ligne = utilisateurs.get(codeSas.toUpperCase());
		return ligne == null ? null : ligne[7];
	}

	private RechDetailsVO toRechDetailsVO(String[] ligne) {
		RechDetailsVO rechDetailsVO = new RechDetailsVO();
		rechDetailsVO.setCodeSas(ligne[0].toUpperCase());
		rechDetailsVO.setNom(ligne[1]);
		rechDetailsVO.setPrenom(ligne[2]);
		rechDetailsVO.setEmail(ligne[3]);
		if (ligne[4] != null) {
			TelItem telItem = new TelItem();
			telItem.setTelno(ligne[4]);
			rechDetailsVO.getLstTels().add(telItem);
		}
		rechDetailsVO.setMatricule(ligne[5]);
		rechDetailsVO.setCodeObjOrg(ligne[6]);
		rechDetailsVO.setLibObjOrg(libellesEntites.get(ligne[6]));
		return rechDetailsVO;
	}
}
