/*
 * Saves an edit of an existing user. executeUC takes the converted UtilisateurGP, enregistrerUser
 * merges it into the stored user, and a success message carrying the user's codeSas is added. The
 * merge copies changed identity fields, then reconciles profile links. Links the client already
 * knew are matched by id and updated field by field, new ones are attached to the stored user, and
 * stored links the client left out get a deletion date instead of being removed. A single session
 * flush at the end writes everything.
 */
package eai.devass.gestionprestataire.usecase.parametrage;

import eai.devass.gestionprestataire.modele.parametrage.LiaisonUtilisateurProfil;
import eai.devass.gestionprestataire.modele.parametrage.UtilisateurGP;
import eai.devass.gestionprestataire.usecase.FacadeUC;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;
import ma.co.omnidata.framework.services.businessInterface.impl.InfoMessageItem;

import org.hibernate.HibernateException;

public class ModifyUtilisateurUC extends FacadeUC {

	private static final String	MODE_CREATION	= "creation";

	@Override
	protected void executeUC(IValueObject entite, HashMap params) throws Exception {
		UtilisateurGP utilisateur = (UtilisateurGP) getItem(UtilisateurGP.class);
		enregistrerUser(utilisateur);
		addMessageItem(new InfoMessageItem("INFO_MESSAGE_MODIFICATION_UTILISATEUR_REUSSIE", new String[] { utilisateur.getCodeSas() }));
	}

	public boolean isTransactionnal() {
		return true;
	}

	public void enregistrerUser(UtilisateurGP user) throws HibernateException, Exception {

		// Hibernate load may return a proxy, so an id with no row shows up as an exception on
		// first property access rather than as null.
		UtilisateurGP userDB = (UtilisateurGP) getSession().load(UtilisateurGP.class, user.getId());

		// Null-safe change test: a null stored value is replaced only by a non-null one, while a
		// stored value is replaced whenever the client's differs, so a client null clears it.
		if (userDB.getNom() == null ? user.getNom() != null : !userDB.getNom().equals(user.getNom())) {
			userDB.setNom(user.getNom());
		}
		if (userDB.getPrenom() == null ? user.getPrenom() != null : !userDB.getPrenom().equals(user.getPrenom())) {
			userDB.setPrenom(user.getPrenom());
		}
		if (userDB.getMatricule() == null ? user.getMatricule() != null : !userDB.getMatricule().equals(user.getMatricule())) {
			userDB.setMatricule(user.getMatricule());
		}
		if (userDB.getEmail() == null ? user.getEmail() != null : !userDB.getEmail().equals(user.getEmail())) {
			userDB.setEmail(user.getEmail());
		}

		List<LiaisonUtilisateurProfil> listHabs = user.getListLiaisonHabilitations();

		// ids below 10000 are existing links; higher ids are new links sent by the client
		for (LiaisonUtilisateurProfil liaisonClient : listHabs) {
			if (liaisonClient.getId() < 10000) {
				// Matching is by id only, so a client id with no stored counterpart changes
				// nothing.
				for (LiaisonUtilisateurProfil liaisonDB : userDB.getListLiaisonHabilitations()) {
					if (liaisonClient.getId().equals(liaisonDB.getId())) {

						// The relation type is only overwritten by a non-null client value, so a
						// client null keeps the stored one.
						if (liaisonClient.getTypeRelation() != null && liaisonDB.getTypeRelation() != null && !liaisonClient.getTypeRelation().equals(liaisonDB.getTypeRelation())) {
							liaisonDB.setTypeRelation(liaisonClient.getTypeRelation());
						}

						if (liaisonClient.getTypeRelation() != null && liaisonDB.getTypeRelation() == null) {
							liaisonDB.setTypeRelation(liaisonClient.getTypeRelation());
						}

						if (liaisonClient.getTypeRelation() != null && liaisonDB.getTypeRelation() != null && !liaisonClient.getTypeRelation().equals(liaisonDB.getTypeRelation())) {
							liaisonDB.setTypeRelation(liaisonClient.getTypeRelation());
						}
						// The profile is replaced when the client's profile id differs from the
						// stored one.
						if (liaisonClient.getRefProfil() != null && !liaisonClient.getRefProfil().getId().equals(liaisonDB.getRefProfil().getId())) {
							liaisonDB.setRefProfil(liaisonClient.getRefProfil());
						} else if (liaisonClient.getRefActivite() == null && liaisonDB.getRefActivite() != null) {

							liaisonDB.setRefActivite(null);
						}
						// The activity is compared by code: if both are set and differ it is
						// replaced, if the client's is empty it is cleared, and if the stored one
						// is empty it takes the client's.
						if (liaisonClient.getRefActivite() != null && liaisonDB.getRefActivite() != null && !liaisonClient.getRefActivite().getCode().equals(liaisonDB.getRefActivite().getCode())) {
							liaisonDB.setRefActivite(liaisonClient.getRefActivite());
						} else if (liaisonClient.getRefActivite() == null && liaisonDB.getRefActivite() != null) {
							liaisonDB.setRefActivite(null);
						} else if (liaisonClient.getRefActivite() != null && liaisonDB.getRefActivite() == null) {
							liaisonDB.setRefActivite(liaisonClient.getRefActivite());
						}
						// The branch follows the same three cases as the activity, compared by id.
						if (liaisonClient.getRefBranche() != null && liaisonDB.getRefBranche() != null && !liaisonClient.getRefBranche().getId().equals(liaisonDB.getRefBranche().getId()))
							liaisonDB.setRefBranche(liaisonClient.getRefBranche());
						else if (liaisonClient.getRefBranche() == null && liaisonDB.getRefBranche() != null) {
							liaisonDB.setRefBranche(null);

						} else if (liaisonClient.getRefBranche() != null && liaisonDB.getRefBranche() == null) {
							liaisonDB.setRefBranche(liaisonClient.getRefBranche());

						}
					}
				}

			} else {
				// Clearing the temporary client id also changes the object still held in listHabs,
				// and the deletion pass below relies on that.
				liaisonClient.setId(null);
				liaisonClient.setRefUtilisateur(userDB);
				userDB.getListLiaisonHabilitations().add(liaisonClient);

			}
		}

		// suppression les profils du DB
		if (listHabs != null && !listHabs.isEmpty()) {
			for (LiaisonUtilisateurProfil liaisonDB : userDB.getListLiaisonHabilitations()) {
				Boolean profilExiste = Boolean.FALSE;
				for (LiaisonUtilisateurProfil liaisonClient : listHabs) {
					// Links made new above now have a null id, so only links the client already
					// knew count as kept.
					if (liaisonClient.getId() != null && liaisonClient.getId() < 10000) {
						if (liaisonClient.getId().equals(liaisonDB.getId())) {
							profilExiste = Boolean.TRUE;
						}
					}
				}
				// Newly attached links also have a null id and are skipped, so only stored rows
				// missing from the client list get a deletion date.
				if (!profilExiste && liaisonDB.getId() != null) {
					liaisonDB.setDateSuppression(new Date());
				}
			}
		} else {
			// An empty client list means every stored link gets a deletion date.
			for (LiaisonUtilisateurProfil liaisonDB : userDB.getListLiaisonHabilitations()) {
				liaisonDB.setDateSuppression(new Date());
			}
		}

		System.out.println("");
		// Flushing pushes the merged fields and links to the database before the use case returns.
		getSession().flush();
	}

}
