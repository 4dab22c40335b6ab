/*
 * Stand-alone main that boots the service layer from the classpath and inserts one Ville with its
 * Pays inside a Hibernate transaction. initConfig fills ServicesFactory.services from the Spring
 * context, and main calls it before looking up the persistence service. The transaction is
 * committed on success and rolled back on any exception. The session is closed in finally either
 * way.
 */
package eai.devass.missionnement.manager;

import eai.devass.missionnement.modele.parametrage.ActivitePrestataire;
import eai.devass.missionnement.modele.parametrage.DomaineActivite;
import eai.devass.missionnement.modele.parametrage.Pays;
import eai.devass.missionnement.modele.parametrage.Ville;

import ma.co.omnidata.framework.services.core.FrameworkConfig;
import ma.co.omnidata.framework.services.core.IServices;
import ma.co.omnidata.framework.services.core.ServicesFactory;
import ma.co.omnidata.framework.services.dao.IPersistenceService;
import ma.co.omnidata.framework.services.validation.impl.ValidationUnitaireInit;

import org.hibernate.Session;
import org.hibernate.Transaction;
import org.springframework.context.ApplicationContext;
import org.springframework.context.support.ClassPathXmlApplicationContext;

public class Test {

	private static IPersistenceService dao = null;

	protected static ParametrageManager parametrageManager = null;

	public static void main(String[] args) {

		initConfig();

		dao = (IPersistenceService) ServicesFactory.getService(IPersistenceService.class);

		Session session = null;
		Transaction tx = null;
		try {
			session = (Session) dao.getSession();
			System.out.println(session);
			tx = session.getTransaction();
			tx.begin();

			ActivitePrestataire activitePrestataire = new ActivitePrestataire();

			activitePrestataire.setRefDomaineActivite(new DomaineActivite("1"));

			activitePrestataire.setLibelle("act1");
			Ville ville = new Ville();

			ville.setCode("5");
			Pays pays = new Pays();
			pays.setCode("MA");

			ville.setRefPays(pays);
			ville.setLibelle("Tanger");

			dao.createObject(ville);

			tx.commit();
		} catch (Exception e) {
			e.printStackTrace();
			// tx is still null if getSession or getTransaction failed, so rollback is attempted
			// only once a transaction object exists.
			if (tx != null) {
				tx.rollback();
			}
		} finally {

			if (session != null) {
				session.close();
			}
		}

	}

	public static void initConfig() {
		try {

			// Returns early once services are set, so repeated calls do not rebuild the Spring
			// context.
			if (ServicesFactory.services != null) {
				return;
			}

			ApplicationContext applicationContext = new ClassPathXmlApplicationContext("services.xml");
			IServices services = (IServices) applicationContext.getBean("services");

			ServicesFactory.services = services;

			// Framework Init
			FrameworkConfig config = new FrameworkConfig();
			config.init();

			// Validation Init
			ValidationUnitaireInit initValid = new ValidationUnitaireInit();
			initValid.initialiser();

			System.out.println("##### Chargement mapping #####");

		} catch (Exception e) {
			// Failures are printed and swallowed, so main goes on, and the problem shows up later
			// at the getService or getSession call.
			e.printStackTrace();
		}
	}
}
