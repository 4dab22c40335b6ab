/*
 * Validates an existing user against the update business rules, saves it and returns it with an
 * info message. Unlike creation, actif is left as supplied. Errors become a
 * FonctionnelleException: Hibernate constraint violations are wrapped whole, and others by their
 * message.
 */
package eai.devass.missionnement.usecase.authentification;

import eai.devass.missionnement.authentification.Utilisateur;
import eai.devass.missionnement.businessrule.authentification.UtilisateurBR;
import eai.devass.missionnement.exception.FonctionnelleException;
import eai.devass.missionnement.usecase.BaseUC;

import java.util.HashMap;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;
import ma.co.omnidata.framework.services.businessInterface.impl.InfoMessageItem;

import org.hibernate.exception.ConstraintViolationException;

public class UpdateUserUC extends BaseUC {

  public UpdateUserUC() {
  }


  @Override
  protected void executerUC(IValueObject entite, HashMap params) throws Exception {
    try {
      Utilisateur utilisateur = (Utilisateur) entite;
      UtilisateurBR businessRule = new UtilisateurBR();

      businessRule.validateUpdate(utilisateur, null);


      dao.updateObject(utilisateur);
      // The flush pushes the pending writes of the parametrage manager's session to the database
      // inside the try block, so failures are converted below.
      parametrageManager.getSession().flush();

      addResultItem(utilisateur);
      // Uses the same message key as creation.
      addMessageItem(new InfoMessageItem("INF_CREATE_ENTITE"));

    } catch (ConstraintViolationException e) {
      throw new FonctionnelleException(e);
    } catch (Exception e) {
      throw new FonctionnelleException(e.getMessage());
    }
  }

  @Override
  public boolean isTransactionnal() {
    // Runs inside a transaction that covers both the update and the flush.
    return true;
  }
}
