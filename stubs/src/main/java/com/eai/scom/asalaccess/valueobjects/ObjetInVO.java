// Stand-in for the ASAL staff directory (com.eai.scom, outside system reached through the Spring bean "AzalServices"):
// the request: the service asked for and its criteria.
package com.eai.scom.asalaccess.valueobjects;

import java.io.Serializable;

public class ObjetInVO implements Serializable {

	private static final long serialVersionUID = 1L;

	private String service;
	private String codeBanque;
	private String codeFede;
	private String codeSas;
	private String codeSection;

	public String getService() {
		return service;
	}

	public void setService(String service) {
		this.service = service;
	}

	public void setCodeBanque(String codeBanque) {
		this.codeBanque = codeBanque;
	}

	public void setCodeFede(String codeFede) {
		this.codeFede = codeFede;
	}

	public String getCodeSas() {
		return codeSas;
	}

	public void setCodeSas(String codeSas) {
		this.codeSas = codeSas;
	}

	public String getCodeSection() {
		return codeSection;
	}

	public void setCodeSection(String codeSection) {
		this.codeSection = codeSection;
	}
}
