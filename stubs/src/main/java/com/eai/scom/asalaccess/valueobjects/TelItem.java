// Stand-in for the ASAL staff directory (com.eai.scom, outside system reached through the Spring bean "AzalServices"):
// one phone number of a staff member.
package com.eai.scom.asalaccess.valueobjects;

import java.io.Serializable;

public class TelItem implements Serializable {

	private static final long serialVersionUID = 1L;

	private String telno;

	public String getTelno() {
		return telno;
	}

	public void setTelno(String telno) {
		this.telno = telno;
	}
}
