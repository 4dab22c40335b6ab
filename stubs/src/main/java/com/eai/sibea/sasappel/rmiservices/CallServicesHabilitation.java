// Stand-in for the SAS authorisation service (com.eai.sibea.sasappel, outside system reached through the Spring bean
// "sasServices"): use case UC-SASTR02 answers, for the identifier of the request, each resource asked about with a
// list holding 1 when it is the profile resource "SP<profile on 3 digits>MIS" of the user's profile in the directory
// file (annuaire/utilisateurs.csv), 0 otherwise. One profile a user; no password, no key.
package com.eai.sibea.sasappel.rmiservices;

import com.eai.scom.asalaccess.AnnuaireAsal;
import com.eai.sibea.sasappel.authentixcopy.valueobjects.SetRessourcesVO;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CallServicesHabilitation implements ICallServices {

	private static final String UC_SASTR02 = "UC-SASTR02";

	private AnnuaireAsal annuaire;

	public CallServicesHabilitation() throws Exception {
		annuaire = new AnnuaireAsal();
	}

	public Object invokeServices(Object objetIn, String useCase) throws Exception {
		if (!UC_SASTR02.equals(useCase)) {
			throw new IllegalArgumentException("Cas d'utilisation SAS inconnu : " + useCase);
		}
		SetRessourcesVO demande = (SetRessourcesVO) objetIn;
		String ressourceProfil = null;
		String profil = annuaire.getProfil(demande.getIdsIdentifiant());
		if (profil != null) {
			ressourceProfil = "SP" + new DecimalFormat("000").format(Integer.valueOf(profil)) + "MIS";
		}
		HashMap reponse = new HashMap();
		if (demande.getMapRessourcesAutor() != null) {
			for (Object ressource : demande.getMapRessourcesAutor().keySet()) {
				List<Integer> autorisation = new ArrayList<Integer>();
				autorisation.add(ressource.equals(ressourceProfil) ? 1 : 0);
				reponse.put(ressource, autorisation);
			}
		}
		SetRessourcesVO setRessourcesVO = new SetRessourcesVO();
		setRessourcesVO.setIdsIdentifiant(demande.getIdsIdentifiant());
		setRessourcesVO.setMapRessourcesAutor(reponse);
		return setRessourcesVO;
	}
}
