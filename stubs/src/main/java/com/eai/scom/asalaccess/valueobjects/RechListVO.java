// Stand-in for the ASAL staff directory (com.eai.scom, outside system reached through the Spring bean "AzalServices"):
// the staff members of one section (answer of ASAL_L_009).
package com.eai.scom.asalaccess.valueobjects;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RechListVO implements Serializable {

	private static final long serialVersionUID = 1L;

	private List<RechDetailsVO> lstSalarie = new ArrayList<RechDetailsVO>();

	public List<RechDetailsVO> getLstSalarie() {
		return lstSalarie;
	}

	public void setLstSalarie(List<RechDetailsVO> lstSalarie) {
		this.lstSalarie = lstSalarie;
	}
}
