/*
 * Reads UtilisateurGP records through Hibernate HQL queries on a session obtained from the
 * framework's persistence service. There are lookups by numeric id, by case-insensitive codeSas,
 * and of all rows. Two criteria methods build the same filtered query: one counts the matches and
 * the other returns one page of them. Each criterion is used only when it is non-null and
 * non-empty, and the same test decides both the HQL fragment and the parameter binding. Exceptions
 * from query building or execution reach the caller unchanged.
 */
package eai.devass.gestionprestataire.manager;

import eai.devass.gestionprestataire.modele.parametrage.UtilisateurGP;
import eai.devass.gestionprestataire.valueobjects.parametrage.CritereUtilisateurGPVO;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import ma.co.omnidata.framework.services.core.ServicesFactory;
import ma.co.omnidata.framework.services.dao.IPersistenceService;
import ma.co.omnidata.framework.services.entites.EntiteManagerAbst;

import org.apache.log4j.Logger;
import org.hibernate.HibernateException;
import org.hibernate.Query;
import org.hibernate.Session;

public class UtilisateurManager extends EntiteManagerAbst {
	
/**
 * Resolved once, when the manager is constructed; getSession performs its own lookup on each call.
 */
IPersistenceService dao = (IPersistenceService) ServicesFactory
	.getService(IPersistenceService.class);
private Logger logger = Logger.getLogger("loggerGP");

	@SuppressWarnings("unchecked")
	public List<UtilisateurGP> getUtilisateurByid(Long id)
			throws HibernateException, Exception {
		try {
			StringBuilder requete = new StringBuilder(
					"from UtilisateurGP u where u.id=:id");
			Query q = getSession().createQuery(requete.toString());
			q.setParameter("id", id);

			return q.list();
		} catch (HibernateException e) {
			throw e;

		} catch (Exception e) {

			throw e;
		}
	}

	@SuppressWarnings("unchecked")
	public List<UtilisateurGP> getUtilisateurByid(String code)
			throws HibernateException, Exception {
		try {
			StringBuilder requete = new StringBuilder(
					"from UtilisateurGP u where upper(u.codeSas)=upper(:code)");
			Query q = getSession().createQuery(requete.toString());
			q.setParameter("code", code);

			return q.list();
		} catch (HibernateException e) {
			throw e;

		} catch (Exception e) {

			throw e;
		}
	}

	@SuppressWarnings("unchecked")
	public List<UtilisateurGP> getUtilisateurAll()
			throws HibernateException, Exception {
		try {
			StringBuilder requete = new StringBuilder("from UtilisateurGP u");
			Query q = getSession().createQuery(requete.toString());

			return q.list();
		} catch (HibernateException e) {
			throw e;

		} catch (Exception e) {

			throw e;
		}

	}

	/**
	 * Counts users matching the criteria, which must not be null. With idProfil "3" and nom "x",
	 * the HQL becomes: select count(u.id) from UtilisateurGP u JOIN u.listLiaisonHabilitations as
	 * listProfiles where 1=1 AND listProfiles.refProfil.id=:idProfil AND upper(u.nom)=upper(:nom).
	 */
	public Integer getResultat(CritereUtilisateurGPVO critereUtilisateurGPVO)
			throws HibernateException, Exception {
		Query q = null;

		StringBuilder requete = new StringBuilder(
				"select count(u.id) from UtilisateurGP u");
		Boolean aux1 = Boolean.FALSE;

		if (critereUtilisateurGPVO.getIdProfil() != null
				&& !"".equals(critereUtilisateurGPVO.getIdProfil())) {
			// The join has to come before the where clause, because the profile condition refers
			// to its alias listProfiles.
			requete.append(" JOIN  u.listLiaisonHabilitations as listProfiles");
			aux1 = Boolean.TRUE;
		}
		// The always-true clause lets every optional filter start with AND, whichever filters are
		// present.
		requete.append(" where 1=1");
		if (aux1)
			requete.append(" AND listProfiles.refProfil.id=:idProfil");

		if (critereUtilisateurGPVO.getCodeSas() != null
				&& !"".equals(critereUtilisateurGPVO.getCodeSas())) {
			requete.append(" AND upper(u.codeSas)=upper(:codeSas)");
		}

		if (critereUtilisateurGPVO.getEmail() != null
				&& !"".equals(critereUtilisateurGPVO.getEmail())) {
			requete.append(" AND u.email=:email");
		}

		if (critereUtilisateurGPVO.getMatricule() != null
				&& !"".equals(critereUtilisateurGPVO.getMatricule())) {
			requete.append(" AND u.matricule=:matricule");

		}
		if (critereUtilisateurGPVO.getNom() != null
				&& !"".equals(critereUtilisateurGPVO.getNom())) {
			requete.append(" AND upper(u.nom)=upper(:nom)");

		}
		if (critereUtilisateurGPVO.getPrenom() != null
				&& !"".equals(critereUtilisateurGPVO.getPrenom())) {
			requete.append(" AND upper(u.prenom)=upper(:prenom)");

		}
		if (critereUtilisateurGPVO.getIdDirection() != null
				&& !"".equals(critereUtilisateurGPVO.getIdDirection())) {
			requete.append(" AND u.direction.id=:idDirection");

		}
		try {
			// Each parameter below must be bound under exactly the condition that added its
			// placeholder above; a missing or extra binding makes Hibernate reject the query.
			q = getSession().createQuery(requete.toString());

			if (critereUtilisateurGPVO.getCodeSas() != null
					&& !"".equals(critereUtilisateurGPVO.getCodeSas())) {
				q.setParameter("codeSas", critereUtilisateurGPVO.getCodeSas());
			}
			if (critereUtilisateurGPVO.getEmail() != null
					&& !"".equals(critereUtilisateurGPVO.getEmail())) {
				q.setParameter("email", critereUtilisateurGPVO.getEmail());
			}
			if (critereUtilisateurGPVO.getMatricule() != null
					&& !"".equals(critereUtilisateurGPVO.getMatricule())) {
				q.setParameter("matricule", critereUtilisateurGPVO.getMatricule());
			}

			if (critereUtilisateurGPVO.getNom() != null
					&& !"".equals(critereUtilisateurGPVO.getNom())) {
				q.setParameter("nom", critereUtilisateurGPVO.getNom());
			}
			if (critereUtilisateurGPVO.getPrenom() != null
					&& !"".equals(critereUtilisateurGPVO.getPrenom())) {
				q.setParameter("prenom", critereUtilisateurGPVO.getPrenom());
			}
			if (critereUtilisateurGPVO.getIdDirection() != null
					&& !"".equals(critereUtilisateurGPVO.getIdDirection())) {
				// Long.valueOf throws NumberFormatException if the direction id is not numeric;
				// the same applies to idProfil below.
				q.setParameter("idDirection", Long.valueOf(critereUtilisateurGPVO.getIdDirection()));
			}
			
			if (aux1)
			q.setParameter("idProfil", Long.valueOf(critereUtilisateurGPVO.getIdProfil()));

			// HQL count returns a Long, which is narrowed to int here.
			return ((Long) q.uniqueResult()).intValue();
		} catch (HibernateException e) {
			throw e;

		} catch (Exception e) {

			throw e;
		}

	}

	@SuppressWarnings("unchecked")
	public List<UtilisateurGP> getRechercheMultiCritere(
			CritereUtilisateurGPVO critereUtilisateurGPVO,
			int page, int pageSize) throws HibernateException, Exception {
		Query q = null;

		StringBuilder requete = new StringBuilder(" from UtilisateurGP u");
		Boolean aux1 = Boolean.FALSE;

		if (critereUtilisateurGPVO.getIdProfil() != null
				&& !"".equals(critereUtilisateurGPVO.getIdProfil())) {
			requete.append(" JOIN  u.listLiaisonHabilitations as listProfiles");
			aux1 = Boolean.TRUE;
		}
		
		
		requete.append(" where 1=1");
		if (aux1)
			requete.append(" AND listProfiles.refProfil.id=:idProfil");

		if (critereUtilisateurGPVO.getCodeSas() != null
				&& !"".equals(critereUtilisateurGPVO.getCodeSas())) {
			requete.append(" AND upper(u.codeSas)=upper(:codeSas)");
		}

		if (critereUtilisateurGPVO.getEmail() != null
				&& !"".equals(critereUtilisateurGPVO.getEmail())) {
			requete.append(" AND u.email=:email");
		}

		if (critereUtilisateurGPVO.getMatricule() != null
				&& !"".equals(critereUtilisateurGPVO.getMatricule())) {
			requete.append(" AND u.matricule=:matricule");

		}
		
		if (critereUtilisateurGPVO.getPrenom() != null
				&& !"".equals(critereUtilisateurGPVO.getPrenom())) {
			requete.append(" AND upper(u.prenom)=upper(:prenom)");

		}
		
		if (critereUtilisateurGPVO.getNom() != null
				&& !"".equals(critereUtilisateurGPVO.getNom())) {
			requete.append(" AND upper(u.nom)=upper(:nom)");

		}

		if (critereUtilisateurGPVO.getIdDirection() != null
				&& !"".equals(critereUtilisateurGPVO.getIdDirection())) {
			requete.append(" AND u.direction.id=:idDirection");

		}
		
		try {
			q = getSession().createQuery(requete.toString());

			if (critereUtilisateurGPVO.getCodeSas() != null
					&& !"".equals(critereUtilisateurGPVO.getCodeSas())) {
				q.setParameter("codeSas", critereUtilisateurGPVO.getCodeSas());
			}
			if (critereUtilisateurGPVO.getEmail() != null
					&& !"".equals(critereUtilisateurGPVO.getEmail())) {
				q.setParameter("email", critereUtilisateurGPVO.getEmail());
			}
			if (critereUtilisateurGPVO.getMatricule() != null
					&& !"".equals(critereUtilisateurGPVO.getMatricule())) {
				q.setParameter("matricule", critereUtilisateurGPVO.getMatricule());
			}
			if (critereUtilisateurGPVO.getPrenom() != null
					&& !"".equals(critereUtilisateurGPVO.getPrenom())) {
				q.setParameter("prenom", critereUtilisateurGPVO.getPrenom());
			}
			if (critereUtilisateurGPVO.getNom() != null
					&& !"".equals(critereUtilisateurGPVO.getNom())) {
				q.setParameter("nom", critereUtilisateurGPVO.getNom());
			}
			
			if (critereUtilisateurGPVO.getIdDirection() != null
					&& !"".equals(critereUtilisateurGPVO.getIdDirection())) {
				q.setParameter("idDirection", Long.valueOf(critereUtilisateurGPVO.getIdDirection()));
			}
            if (aux1)
            q.setParameter("idProfil", Long.valueOf(critereUtilisateurGPVO.getIdProfil()));
			
			// For example, page 3 with pageSize 10 skips 20 rows and returns at most 10 (rows 20
			// to 29). A page of 0 or less gives a negative offset.
			q.setFirstResult((page - 1) * pageSize);
			q.setMaxResults(pageSize);

			 List<UtilisateurGP> listResult = new ArrayList<UtilisateurGP>(0);
			 // With a JOIN each row is a tuple whose first element is the user
			 if (requete.toString().contains("JOIN")) {
             Iterator<Object[]> kittensAndMothers = q.list().iterator();
             while (kittensAndMothers.hasNext()) {
            	 Object[] tuple = (Object[]) kittensAndMothers.next();
            	 // Without a select clause, a joined HQL query returns one Object[] per row, with
            	 // the user first and the linked record second.
            	 UtilisateurGP user = (UtilisateurGP) tuple[0];
            	 listResult.add(user);
             }
			 }
			 else {
			 listResult = q.list();
			 } 
			 return listResult;
			
		} catch (HibernateException e) {
			throw e;

		} catch (Exception e) {

			throw e;
		}

	}
	protected Session getSession() throws Exception {
		IPersistenceService dao = (IPersistenceService) ServicesFactory
				.getService(IPersistenceService.class);
		// The persistence service's session is cast to a Hibernate Session on each call, so it
		// must actually be one.
		return (Session) dao.getSession();
	}
}
