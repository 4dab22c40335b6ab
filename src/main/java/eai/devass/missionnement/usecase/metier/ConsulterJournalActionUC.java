/*
 * Lists the action journal entries of one mission. It takes the JournalAction given as input,
 * reads its mission id and adds the list returned by MissionnementManager as the result item.
 */
package eai.devass.missionnement.usecase.metier;

import eai.devass.missionnement.manager.MissionnementManager;
import eai.devass.missionnement.modele.metier.JournalAction;
import eai.devass.missionnement.usecase.BaseUC;

import java.util.HashMap;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;
import ma.co.omnidata.framework.services.core.ServicesFactory;

public class ConsulterJournalActionUC extends BaseUC{

	@Override
	protected void executerUC(IValueObject entite, HashMap params) throws Exception {
		
		// The input item must carry a mission reference. Without one, getRefMission().getId()
		// fails before the try, so that error is not printed.
		JournalAction journal = (JournalAction) getItem(JournalAction.class);

		
		MissionnementManager missionnementManager = ((MissionnementManager)ServicesFactory.getService(MissionnementManager.class));
		try {
			List listResult=missionnementManager.getListJournalActionByMissionId(journal.getRefMission().getId());
			addResultItem(listResult);
		}catch (Exception e) {
			// Lookup failures are printed and passed on to the caller.
			e.printStackTrace();
			throw e;

		}
	}

	public boolean isTransactionnal() {
	
		return false;
	}
}
