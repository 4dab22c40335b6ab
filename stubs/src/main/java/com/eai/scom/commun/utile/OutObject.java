// Stand-in for the ASAL staff directory (com.eai.scom, outside system reached through the Spring bean "AzalServices"):
// the answer envelope; its body is a RechDetailsVO (ASAL_U_001) or a RechListVO (ASAL_L_009).
package com.eai.scom.commun.utile;

import java.io.Serializable;

public class OutObject implements Serializable {

	private static final long serialVersionUID = 1L;

	private Object body;

	public Object getBody() {
		return body;
	}

	public void setBody(Object body) {
		this.body = body;
	}
}
