/*
 * Saves a provider tariff. It takes the TarifPrestationNovass item matching the entity's business
 * class, persists it with saveOrUpdate on the missionnement manager's session, and returns that
 * same object as the result item. Hibernate constraint violations are wrapped whole in
 * FonctionnelleException, while any other failure passes on only its message.
 */
package eai.devass.missionnement.modele.metier;

import eai.devass.missionnement.exception.FonctionnelleException;
import eai.devass.missionnement.usecase.BaseUC;
import eai.devass.missionnement.valueobjects.serialisation.PagerVO;

import java.util.HashMap;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;

import org.hibernate.exception.ConstraintViolationException;

public class SavePrestataireNovassUC extends BaseUC{

     @Override
    @SuppressWarnings("unchecked")
    protected void executerUC(IValueObject entite, HashMap params) throws Exception {
     
        TarifPrestationNovass prestataire = (TarifPrestationNovass) getItem(converterTools.getClassObjectBO(entite)); 
       
         PagerVO pagerVO = (PagerVO) params.get("pager");
         HashMap mapDates = (HashMap) getItem(HashMap.class);
         
         try {
           
              // mise a jour du prestataire           
             missionnementManager.getSession().saveOrUpdate(prestataire);

             addResultItem(prestataire);
             return;
         } catch (ConstraintViolationException e) {
             throw new FonctionnelleException(e);
         } catch (Exception e) {
             throw new FonctionnelleException(e.getMessage());
         }

     }
     
     /**
      * Always answers true, flagging this save as transactional.
      */
     public boolean isTransactionnal() {
        return true;
    }
}
