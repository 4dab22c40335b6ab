/*
 * Reads mission natures matching one id from a main method, then renames and saves each one in
 * turn. It initialises the environment and searches with action code 500. For each returned nature
 * it prints its fields and attached activity domain, sets a new label and resubmits it with action
 * code 400. It then reports either success or each error message's code and text.
 */
package eai.devass.missionnement.test.usecase.parametrage;

import eai.devass.missionnement.test.TestUC;
import eai.devass.missionnement.valueobjects.parametrage.DomaineActiviteVO;
import eai.devass.missionnement.valueobjects.parametrage.NatureMissionVO;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.IMessageItem;
import ma.co.omnidata.framework.services.businessInterface.IResult;
import ma.co.omnidata.framework.services.businessInterface.impl.ErrorMessageItem;
import ma.co.omnidata.framework.services.securite.impl.GenericActionImpl;

public class TestUpdateEntiteUC extends TestUC {

	public static void main(String[] args) {

		try {


			// Initialisation de l'environnement
			TestUpdateEntiteUC.initConfig();

			NatureMissionVO natureMissionVO = new NatureMissionVO();
			// The id is the only field set on the search object before the call with code 500.
			natureMissionVO.setId("1");
			IResult result = TestUpdateEntiteUC.invokeBusiness(natureMissionVO , new HashMap() , new GenericActionImpl("500"));

			if(result != null && !result.hasErrorMessages()){

				List listResultats = (List) result.getValueObject();
				System.out.println("Résltat de la recherche : ");
				System.out.println(" *****************************************    ");
				// The loop walks listResultats, which was taken from the first result. Reassigning
				// result inside the loop therefore does not change the entries being iterated.
				for( Iterator iter = listResultats.iterator(); iter.hasNext(); ) {
					
					NatureMissionVO natureVO = (NatureMissionVO)iter.next();
					DomaineActiviteVO domaine = natureVO.getRefDomaineActivite();
					System.out.println("Nature - id : " + natureVO.getId() + " , date début : " + natureVO.getDateDebutValidite()  + " , libelle : "
							+ natureVO.getLibelle());
					
					// Affichage du domaine attaché
					if(domaine != null){
						System.out.println("Domaine attaché - code : " + domaine.getCode() + " , libelle : "
								+ domaine.getLibelle());
					}
					System.out.println(" *****************************************    ");
					
					// Modification et sauvegarde des changements
					natureVO.setLibelle("Test8");
					// Each nature is saved as soon as its label is changed, so with several
					// matches there is one update call per element, all setting the same label.
					result = invokeBusiness(natureVO, new HashMap(), new GenericActionImpl("400"));
					if(result != null){
						if(!result.hasErrorMessages()){
							System.out.println("mise à jour ok");
							
						}
						else{
							// Every message item is cast to ErrorMessageItem. A different item
							// type raises ClassCastException, which the outer catch prints, ending
							// main early.
							List list = result.getMessagesItem();
							Iterator iterRes = list.iterator();
							while (iterRes.hasNext()) {
								IMessageItem message = (ErrorMessageItem) iterRes.next();
								System.out.println(message.getCodeMessage()+", "+message.getLibelleMessage());
							}
						}
					}
					
				}
			}			
		} catch (Exception e) {
			// The stack trace is printed and main returns normally without rethrowing.
			e.printStackTrace();
		}

	}
}
