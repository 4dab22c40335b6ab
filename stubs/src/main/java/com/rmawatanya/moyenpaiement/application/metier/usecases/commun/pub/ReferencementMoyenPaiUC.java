// Stand-in for the payment means reference system (com.rmawatanya.moyenpaiement, outside system reached over RMI as "listMoyenPaiement"):
// reads the payment means (code=libellé) from moyenpaiement/moyens-paiement.properties, in file order, and answers
// them as the callers read them: the value object is a list whose first element is the list of MoyenPaiementVO.
package com.rmawatanya.moyenpaiement.application.metier.usecases.commun.pub;

import eai.devass.missionnement.valueobjects.parametrage.MoyenPaiementVO;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.IResult;
import ma.co.omnidata.framework.services.businessInterface.impl.Result;

public class ReferencementMoyenPaiUC implements IReferencementMoyenPaiUC {

	private static final String FICHIER = "moyenpaiement/moyens-paiement.properties";

	public IResult listMoyenPaiementReglement(Long contexte) throws Exception {
		List<MoyenPaiementVO> listMoyenPaiement = new ArrayList<MoyenPaiementVO>();
		InputStream in = getClass().getClassLoader().getResourceAsStream(FICHIER);
		if (in == null) {
			throw new IllegalStateException("Fichier introuvable dans le classpath : " + FICHIER);
		}
		BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
		try {
			String ligne;
			while ((ligne = reader.readLine()) != null) {
				int egal = ligne.indexOf('=');
				if (ligne.trim().startsWith("#") || egal < 0) {
					continue;
				}
				listMoyenPaiement.add(new MoyenPaiementVO(ligne.substring(0, egal).trim(), ligne.substring(egal + 1).trim()));
			}
		} finally {
			reader.close();
		}
		List valeur = new ArrayList();
		valeur.add(listMoyenPaiement);
		Result result = new Result();
		result.setValueObject(valeur);
		return result;
	}
}
