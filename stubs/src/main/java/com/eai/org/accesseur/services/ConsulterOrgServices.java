// Stand-in for the ORG organisation directory (com.eai.org.accesseur, outside system reached over RMI as "consulterOrg"):
// answers from the organisation units of annuaire/entites.csv. The object asked about is the last part of
// idBorneInf ("fede/banque/code"). With resultatMulti "O" the answer is a ListeOrgVO of the objects of the kind
// radObjetInterroge ("ENT" entities, "PDV" points of sale) found under it, kept within
// borneInfResultat..borneSupResultat when given and sorted by code when tri is "O"; otherwise it is the object
// itself (EntiteVO or PointVenteVO). An unknown object gives an error message.
package com.eai.org.accesseur.services;

import com.eai.org.accesseur.valueObject.ConsultationVO;
import com.eai.org.accesseur.valueObject.EntiteVO;
import com.eai.org.accesseur.valueObject.ListeOrgVO;
import com.eai.org.accesseur.valueObject.PointVenteVO;
import com.eai.org.accesseur.valueObject.SimpleOrgVO;
import com.eai.scom.asalaccess.AnnuaireAsal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import ma.co.omnidata.framework.services.businessInterface.IResult;
import ma.co.omnidata.framework.services.businessInterface.impl.ErrorMessageItem;
import ma.co.omnidata.framework.services.businessInterface.impl.Result;

public class ConsulterOrgServices implements IConsulterOrg {

	private static final String ENTITE = "ENT";

	private static final String POINT_VENTE = "PDV";

	/**
	 * Lines of the entities file by code: code;codeParent;type;libelle
	 */
	private Map<String, String[]> objets = new LinkedHashMap<String, String[]>();

	public ConsulterOrgServices() throws Exception {
		for (String[] ligne : AnnuaireAsal.lireFichier(AnnuaireAsal.FICHIER_ENTITES)) {
			objets.put(ligne[0], ligne);
		}
	}

	public IResult consulterOrg(ConsultationVO consultationVO) throws Exception {
		Result result = new Result();
		String[] borne = consultationVO.getIdBorneInf() == null ? new String[0] : consultationVO.getIdBorneInf().split("/");
		String code = borne.length == 0 ? null : borne[borne.length - 1];
		String[] objet = code == null ? null : objets.get(code);
		if (objet == null) {
			result.addMessageItem(new ErrorMessageItem("ORG_OBJET_INCONNU", String.valueOf(consultationVO.getIdBorneInf())));
			return result;
		}
		if ("O".equals(consultationVO.getResultatMulti())) {
			List<String[]> trouves = new ArrayList<String[]>();
			for (String[] ligne : objets.values()) {
				if (ligne[2].equals(consultationVO.getRadObjetInterroge()) && estSous(ligne, code)
						&& dansBornes(ligne[0], consultationVO.getBorneInfResultat(), consultationVO.getBorneSupResultat())) {
					trouves.add(ligne);
				}
			}
			if ("O".equals(consultationVO.getTri())) {
				Collections.sort(trouves, new Comparator<String[]>() {
					public int compare(String[] l1, String[] l2) {
						return l1[0].compareTo(l2[0]);
					}
				});
			}
			ListeOrgVO listeOrgVO = new ListeOrgVO();
			for (String[] ligne : trouves) {
				SimpleOrgVO simpleOrgVO = new SimpleOrgVO();
				if (borne.length == 3) {
					simpleOrgVO.setIdGroupe(borne[0]);
					simpleOrgVO.setIdEtabl(borne[1]);
				}
				if (POINT_VENTE.equals(ligne[2])) {
					simpleOrgVO.setIdPdv(ligne[0]);
					simpleOrgVO.setIdEntite(ligne[1]);
				} else {
					simpleOrgVO.setIdEntite(ligne[0]);
				}
				simpleOrgVO.setLibelleLong(ligne[3]);
				listeOrgVO.getListeSimpleOrg().add(simpleOrgVO);
			}
			result.setValueObject(listeOrgVO);
		} else if (ENTITE.equals(objet[2])) {
			EntiteVO entiteVO = new EntiteVO();
			entiteVO.setId(objet[0]);
			entiteVO.setIdObjetParent(objet[1]);
			entiteVO.setLibelleLong(objet[3]);
			result.setValueObject(entiteVO);
		} else {
			PointVenteVO pointVenteVO = new PointVenteVO();
			pointVenteVO.setId(objet[0]);
			pointVenteVO.setLibelleObjet(objet[3]);
			result.setValueObject(pointVenteVO);
		}
		return result;
	}

	/**
	 * True when the object has the object coded "code" among its parents, at any depth.
	 */
	private boolean estSous(String[] ligne, String code) {
		String parent = ligne[1];
		while (parent != null) {
			if (parent.equals(code)) {
				return true;
			}
			String[] ligneParent = objets.get(parent);
			parent = ligneParent == null ? null : ligneParent[1];
		}
		return false;
	}

	private boolean dansBornes(String code, String borneInf, String borneSup) {
		if (borneInf != null && !borneInf.isEmpty() && code.compareTo(borneInf) < 0) {
			return false;
		}
		return borneSup == null || borneSup.isEmpty() || code.compareTo(borneSup) <= 0;
	}
}
