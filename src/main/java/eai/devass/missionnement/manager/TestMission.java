/*
 * Standalone entry point that boots the service framework from the classpath Spring context. It
 * then opens a Hibernate transaction through the persistence service and builds a Mission in
 * memory, linked to a Prestataire, a NatureMission and a TypeDossier. main depends on initConfig
 * having filled ServicesFactory.services before it looks up IPersistenceService.
 */
package eai.devass.missionnement.manager;

import eai.devass.missionnement.modele.metier.Mission;
import eai.devass.missionnement.modele.parametrage.NatureMission;
import eai.devass.missionnement.modele.parametrage.Prestataire;
import eai.devass.missionnement.modele.parametrage.TypeDossier;

import ma.co.omnidata.framework.services.core.FrameworkConfig;
import ma.co.omnidata.framework.services.core.IServices;
import ma.co.omnidata.framework.services.core.ServicesFactory;
import ma.co.omnidata.framework.services.dao.IPersistenceService;
import ma.co.omnidata.framework.services.validation.impl.ValidationUnitaireInit;

import org.hibernate.Session;
import org.hibernate.Transaction;
import org.springframework.context.ApplicationContext;
import org.springframework.context.support.ClassPathXmlApplicationContext;

public class TestMission {

	/**
	 * Shared persistence service, assigned in main once the factory has been configured.
	 */
	private static IPersistenceService dao = null;
	
	public static void main(String[] args) {
		initConfig();
		
		Transaction tx = null;
		// This lookup has to come after initConfig, because the factory's services are set there.
		dao = (IPersistenceService)ServicesFactory.getService(IPersistenceService.class);
	    try {
	    	// The transaction comes from the DAO's Hibernate session. If this line throws, tx
	    	// stays null, which is why the rollback below is guarded.
	    	tx = ((Session)dao.getSession()).getTransaction();
	    	tx.begin();
	    	
			Mission mission = new Mission();
			mission.setId(new Long("1"));
			mission.setCodeEntiteCreatrice("1");
			mission.setCodeEntiteDestinatrice("1");
			mission.setCodeUtilisateurModif("1");
			mission.setConnecte(true);
			mission.setInstructions("Test Mission");
			mission.setNumDossier("123");
			Prestataire prest = new Prestataire();
			prest.setCode("M0001");
			mission.setRefPrestataire(prest);
			NatureMission refNatureMission =new NatureMission();
			refNatureMission.setId(new Long(1));
			mission.setRefNatureMission(refNatureMission);
			TypeDossier refTypeDossier = new TypeDossier();
			refTypeDossier.setCode("1");
			mission.setRefTypeDossier(refTypeDossier);
			
			tx.commit();
			
			
		} catch (Exception e) {
			e.printStackTrace();
			// Failure can happen before tx is assigned, so rollback runs only when a transaction
			// was actually obtained.
			if (tx != null) {
				tx.rollback();
			}
		}		
		
	}
	public static void initConfig(){
		try {

			// The early return makes repeated calls harmless: once services are set, the Spring
			// context is not rebuilt.
			if (ServicesFactory.services != null) {
				return;
			}

			// Loads services.xml from the classpath. If the "services" bean does not implement
			// IServices, the cast throws ClassCastException, which is caught below.
			ApplicationContext applicationContext = new ClassPathXmlApplicationContext("services.xml");
			
			IServices services = (IServices) applicationContext.getBean("services");

			// Published to the static factory before FrameworkConfig and the validation
			// initialiser run.
			ServicesFactory.services = services;

			FrameworkConfig config = new FrameworkConfig();

			config.init();

			ValidationUnitaireInit initValid = new ValidationUnitaireInit();
			initValid.initialiser();

			System.out.println("##### Chargement mapping #####");
		} catch (Exception ex) {			
			// Any startup failure is printed and swallowed, so main goes on and the service lookup
			// may then fail instead.
			ex.printStackTrace();
		}
	}
}
