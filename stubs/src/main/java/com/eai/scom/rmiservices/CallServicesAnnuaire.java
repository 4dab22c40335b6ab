// Stand-in for the ASAL staff directory (com.eai.scom, outside system reached through the Spring bean "AzalServices"):
// answers the two services the code calls from the directory file: ASAL_U_001 (one staff member by SAS code, null
// body when unknown) and ASAL_L_009 (the staff members of a section).
package com.eai.scom.rmiservices;

import com.eai.scom.asalaccess.AnnuaireAsal;
import com.eai.scom.asalaccess.valueobjects.ObjetInVO;
import com.eai.scom.asalaccess.valueobjects.RechListVO;
import com.eai.scom.commun.utile.OutObject;

public class CallServicesAnnuaire implements ICallServices {

	private static final String ASAL_U_001 = "ASAL_U_001";

	private static final String ASAL_L_009 = "ASAL_L_009";

	private AnnuaireAsal annuaire;

	public CallServicesAnnuaire() throws Exception {
		annuaire = new AnnuaireAsal();
	}

	public Object invokeServices(ObjetInVO objetInVO) throws Exception {
		OutObject outObject = new OutObject();
		if (ASAL_U_001.equals(objetInVO.getService())) {
			outObject.setBody(annuaire.getSalarie(objetInVO.getCodeSas()));
		} else if (ASAL_L_009.equals(objetInVO.getService())) {
			RechListVO rechListVO = new RechListVO();
			rechListVO.setLstSalarie(annuaire.getSalariesSection(objetInVO.getCodeSection()));
			outObject.setBody(rechListVO);
		} else {
			throw new IllegalArgumentException("Service ASAL inconnu : " + objetInVO.getService());
		}
		return outObject;
	}
}
