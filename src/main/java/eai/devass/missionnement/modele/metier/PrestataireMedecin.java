/*
 * Serializable holder pairing a provider code with a Long value named indexM, as returned by
 * PrestataireMedecinIndexUC.
 */
package eai.devass.missionnement.modele.metier;

import java.io.Serializable;

public class PrestataireMedecin implements Serializable {

		private static final long serialVersionUID = 1L;
		private String codePrestataire;
		private Long indexM;

		public String getCodePrestataire() {
			return codePrestataire;
		}
		public void setCodePrestataire(String codePrestataire) {
			this.codePrestataire = codePrestataire;
		}
		public Long getIndexM() {
			return indexM;
		}
		public void setIndexM(Long indexM) {
			this.indexM = indexM;
		}
	
}
