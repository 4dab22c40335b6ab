/*
 * Validates a new user against its business rules, marks it active, persists it and returns it
 * with an info message. Failures become a FonctionnelleException: Hibernate constraint violations
 * are kept as the cause, and other errors are reduced to their message.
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

public class CreateUserUC extends BaseUC {

  public CreateUserUC() {
  }


  @Override
  protected void executerUC(IValueObject entite, HashMap params) throws Exception {
    try {
      Utilisateur utilisateur = (Utilisateur) entite;
      UtilisateurBR businessRule = new UtilisateurBR();

      // Validation sees the user before actif is set.
      businessRule.validateCreate(utilisateur, null);

      // Every user created here starts with actif "1".
      utilisateur.setActif("1");
      dao.createObject(utilisateur);
      // The flush sends the pending SQL of the parametrage manager's session now, so any errors it
      // raises are converted by the catch blocks below.
      parametrageManager.getSession().flush();

      addResultItem(utilisateur);
      addMessageItem(new InfoMessageItem("INF_CREATE_ENTITE"));

    } catch (ConstraintViolationException e) {
      throw new FonctionnelleException(e);
    } catch (Exception e) {
      throw new FonctionnelleException(e.getMessage());
    }
  }

  @Override
  public boolean isTransactionnal() {
    // Runs inside a transaction that covers both the create and the flush.
    return true;
  }
}
