/*
 * Renders the prestataire-assignment notification mail template with Velocity for a sample mission
 * whose id is 887777, and prints the text, as a manual check run from main.
 */
package eai.devass.missionnement.test;

import eai.devass.missionnement.modele.metier.Mission;

import java.util.HashMap;
import java.util.Map;

import org.apache.velocity.app.VelocityEngine;
import org.apache.velocity.runtime.resource.loader.ClasspathResourceLoader;
import org.springframework.ui.velocity.VelocityEngineUtils;

public class TestVelocity {
	

	public static void main(String[] args){
		try {
			 VelocityEngine ve = new VelocityEngine();
			 // Templates resolve through the classpath loader, so the path below is a classpath
			 // resource path, not a file path.
			 ve.setProperty(VelocityEngine.RESOURCE_LOADER, "class");
			 ve.setProperty("class.resource.loader.class", ClasspathResourceLoader.class.getName());
			 ve.init();
			 Mission mission = new Mission();
			 mission.setId(new Long("887777"));
			 Map model =new HashMap();
			 model.put("mission", mission);
			 
			 String path = "eai/devass/missionnement/utils/mail/template/notificationPrestataire-Affectation.vm";
			 
			 String text =  VelocityEngineUtils.mergeTemplateIntoString(ve,path,model);
			 
			 System.out.println(text);	 
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
}
